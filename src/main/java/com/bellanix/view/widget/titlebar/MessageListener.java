/*
 * Title bar callbacks that also meet TitleTipMenuListener, so one object can serve both the title
 * bar and its pop-up menu.
 */
package com.bellanix.view.widget.titlebar;

import com.bellanix.view.popup.listener.TitleTipMenuListener;

/**
 * 标题栏的消息 / 搜索入口，也是弹出菜单 GoodsTitleTipWindow 的回调：
 * 菜单的消息、搜索、分享分别交给 openMessageList()、openSearch()、onMessageEmpty()（详情页在这里分享）。
 */
public interface MessageListener extends TitleTipMenuListener {

    void onMessageEmpty();

    void openMessageList();

    void openSearch();

    void onListEmpty();

    @Override
    default void onMessageClick() {
        openMessageList();
    }

    @Override
    default void onSearchClick() {
        openSearch();
    }

    @Override
    default void onShareClick() {
        onMessageEmpty();
    }
}
