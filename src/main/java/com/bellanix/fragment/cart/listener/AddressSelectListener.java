/*
 * Single callback that hands the chosen AddressData to its listener.
 */
package com.bellanix.fragment.cart.listener;

import com.bellanix.dao.AddressData;

public interface AddressSelectListener {

    void onAddressSelected(AddressData data);
}
