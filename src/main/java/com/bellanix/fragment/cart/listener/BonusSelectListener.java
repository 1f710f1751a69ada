/*
 * Paired callbacks reporting a BonusData being selected or deselected.
 */
package com.bellanix.fragment.cart.listener;

import com.bellanix.dao.BonusData;

public interface BonusSelectListener {

    void onBonusSelected(BonusData data);

    void onBonusDeselected(BonusData data);
}
