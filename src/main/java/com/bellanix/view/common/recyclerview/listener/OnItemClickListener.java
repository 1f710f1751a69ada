/*
 * Single-method callback that receives the position of a clicked item.
 */
package com.bellanix.view.common.recyclerview.listener;

public interface OnItemClickListener {

    void onItemClick(int position);
}
