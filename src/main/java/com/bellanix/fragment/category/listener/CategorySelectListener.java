/*
 * CategoryRightAdapter calls this with the tapped category or one of its child categories.
 */
package com.bellanix.fragment.category.listener;

import com.bellanix.dao.CategoryFirst;

public interface CategorySelectListener {

    void onCategorySelected(CategoryFirst firstCategory);

}
