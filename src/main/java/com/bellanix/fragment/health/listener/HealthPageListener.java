/*
 * Callbacks for choosing a category by position and name, refreshing, and loading more.
 */
package com.bellanix.fragment.health.listener;

public interface HealthPageListener {

    void onItemChosen(int position, String categoryName);

    void onRefresh();

    void onLoadMore();
}
