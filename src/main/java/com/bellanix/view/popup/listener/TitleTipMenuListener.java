/*
 * Callbacks for the three items of the title bar pop-up menu.
 */
package com.bellanix.view.popup.listener;

/**
 * 标题栏弹出菜单（GoodsTitleTipWindow）：消息、搜索、分享
 */
public interface TitleTipMenuListener {

    void onMessageClick();

    void onSearchClick();

    void onShareClick();
}
