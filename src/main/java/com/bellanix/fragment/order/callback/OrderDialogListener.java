/*
 * Callbacks reporting a chosen option as a tab index, and dialog dismissal.
 */
package com.bellanix.fragment.order.callback;

public interface OrderDialogListener {
    void onOptionSelected(int showTab);
    void onDialogDismissed();
}
