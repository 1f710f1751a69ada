/*
 * Callback that receives the index of the tapped banner page.
 */
package com.bellanix.view.bannerview;

public interface BannerClickListener {

    void onBannerClick(int position);
}
