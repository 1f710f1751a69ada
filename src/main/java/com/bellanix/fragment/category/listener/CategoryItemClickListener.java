package com.bellanix.fragment.category.listener;

public interface CategoryItemClickListener {

    public void onCategoryItemClick(int second_position);

}
