/*
 * Row holder for the second header cart list with an image and a frame layout, whose width the
 * constructor fixes to a quarter of the screen width after binding.
 */
package com.bellanix.fragment.health.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellanix.R;
import com.bellanix.util.DeviceInfo;

public class HealthHeaderSecondCartViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.imageview)
    public ImageView imageview;
    @BindView(R.id.item_layout)
    public FrameLayout itemLayout;

    public HealthHeaderSecondCartViewHolder(View itemview)
    {
        super(itemview);
        ButterKnife.bind(this,itemview);
        // This must follow ButterKnife.bind, since itemLayout is null before it; a 1080 px wide
        // screen gives 270 px, and integer division drops any remainder, so 1082 px also gives
        // 270.
        ViewGroup.LayoutParams lp = itemLayout.getLayoutParams();
        //item布局的width = (屏幕宽度)/(总列数)
        lp.width = DeviceInfo.getInstance(itemview.getContext()).getScreenWidth() / 4;
        itemLayout.setLayoutParams(lp);

    }
}
