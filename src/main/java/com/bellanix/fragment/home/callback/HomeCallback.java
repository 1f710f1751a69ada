/*
 * Callback through which home content reports navi and ad clicks, errors and failures with a code
 * and message, refreshes, navigation and an empty result.
 */
package com.bellanix.fragment.home.callback;

import com.bellanix.dao.AdData;
import com.bellanix.dao.HomeNaviData;

public interface HomeCallback {

    void onNaviClick(HomeNaviData naviData);

    void onAdClick(AdData adData);

    void onError(int code, String msg);

    void onFailure(int code, String msg);

    void onRefresh();

    void onNavigate(String action, int type, String content);

    void onEmpty();

}
