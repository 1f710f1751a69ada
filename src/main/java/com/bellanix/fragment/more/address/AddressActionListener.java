/*
 * Declares two argument-free callbacks, one for an edit action and one for a delete action.
 */
package com.bellanix.fragment.more.address;

public interface AddressActionListener {
    void onEdit();

    void onDelete();
}
