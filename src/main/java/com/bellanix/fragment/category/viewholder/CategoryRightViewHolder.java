/*
 * Holds one category row's views: a name label, an "open all" layout and a nested RecyclerView for
 * the row's items. Once ButterKnife has bound the views, the constructor sets up that nested list
 * as a three-column grid with spacing.
 */
package com.bellanix.fragment.category.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellanix.MyApplication;
import com.bellanix.R;
import com.bellanix.util.DensityUtil;
import com.bellanix.view.good.FullyGridLayoutManager;
import com.bellanix.view.home.GridSpacingDecoration;

public class CategoryRightViewHolder extends RecyclerView.ViewHolder {


    @BindView(R.id.name_textview)
    public TextView nameTextview;
    @BindView(R.id.open_all_layout)
    public RelativeLayout openAllLayout;
    @BindView(R.id.chiled_layout)
    public RecyclerView item_recyclerview;

    public CategoryRightViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
        // Uses the application context rather than the row's; the column count 3 is repeated in
        // the spacing decoration below, so the two must change together.
        FullyGridLayoutManager categoryLinearLayoutManager = new FullyGridLayoutManager(MyApplication.getInstance(), 3);
        item_recyclerview.setLayoutManager(categoryLinearLayoutManager);
        item_recyclerview.addItemDecoration(new GridSpacingDecoration(3, DensityUtil.dip2px(MyApplication.getInstance(), 10.0F), false));
    }
}
