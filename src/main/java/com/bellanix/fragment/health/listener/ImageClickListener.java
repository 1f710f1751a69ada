/*
 * Callback given the path of a tapped image, such as a grid image path in HealthCommentAdapter.
 */
package com.bellanix.fragment.health.listener;

public interface ImageClickListener {
    void onImageClick(String imageUrl);
}
