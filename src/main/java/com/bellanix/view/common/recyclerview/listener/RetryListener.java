/*
 * Single-method callback, taking no arguments, invoked to request a retry.
 */
package com.bellanix.view.common.recyclerview.listener;

/**
 * 列表底部“加载失败，点击重试”
 */
public interface RetryListener {

    void onRetry();
}
