/*
 * Declares callbacks that pass an AddressData item for a click, a long click or a set-as-default
 * action; clicks also carry the item position.
 */
package com.bellanix.fragment.more.address;

import com.bellanix.dao.AddressData;

public interface AddressCallback {
    void onItemClick(AddressData addressData, int position);

    void onSetDefault(AddressData addressData);

    void onItemLongClick(AddressData addressData, int position);
}
