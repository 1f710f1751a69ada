/*
 * Single-method callback that delivers one int index, named second_position, to its implementer.
 */
package com.bellanix.fragment.category.listener;

public interface CategoryItemClickListener {

    public void onItemClick(int second_position);

}
