/*
 * Holds the views of one hot-comment row: head image, phone, content and read number text, item
 * and tip layouts, a userful button and an image grid. The constructor binds them all from the
 * item view with ButterKnife.
 */
package com.bellanix.fragment.comment.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellanix.R;
import com.bellanix.view.home.HomeGridView;

public class HotCommentItemViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.head_imageview)
    public ImageView headImageview;

    @BindView(R.id.phone_textview)
    public TextView phoneTextview;

    @BindView(R.id.content_textview)
    public TextView contentTextview;

    @BindView(R.id.read_number_textview)
    public TextView readNumberTextview;

    @BindView(R.id.item_layout)
    public LinearLayout itemLayout;

    @BindView(R.id.tip_layout)
    public LinearLayout tipLayout;

    /**
     * Typed as TextView, so btn_userful in this row's layout must be a TextView.
     */
    @BindView(R.id.btn_userful)
    public TextView btnUserful;

    @BindView(R.id.gridview)
    public HomeGridView gridview;

    public HotCommentItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
