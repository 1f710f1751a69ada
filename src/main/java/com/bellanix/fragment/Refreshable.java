/*
 * A single callback with no arguments and no return value; callers decide when to fire it.
 */
package com.bellanix.fragment;

/**
 * 数据变化后需要刷新的页面
 */
public interface Refreshable {

    void onDataChanged();

}
