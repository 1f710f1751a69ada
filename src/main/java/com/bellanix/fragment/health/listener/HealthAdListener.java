/*
 * Callback for an ad request: either loaded AdData, or nothing to show.
 */
package com.bellanix.fragment.health.listener;

import com.bellanix.dao.AdData;

public interface HealthAdListener {
    void onAdLoaded(AdData adData);

    void onAdEmpty();
}
