/*
 * Callback for ad-driven navigation, which takes an action, type and content, and for refresh
 * requests.
 */
package com.bellanix.fragment.home.callback;

public interface AdCallback {

    void onNavigate(String action, int type, String content);

    void onRefresh();

}
