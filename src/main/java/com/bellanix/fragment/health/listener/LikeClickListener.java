/*
 * Callback given the adapter position of the row whose like button was tapped.
 */
package com.bellanix.fragment.health.listener;

public interface LikeClickListener {
    void onLikeClick(int position);
}
