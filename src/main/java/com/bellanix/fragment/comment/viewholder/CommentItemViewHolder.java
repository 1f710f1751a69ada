/*
 * Holds the views of one comment row in a RecyclerView: head image, phone and day text, rating
 * bar, comment text and grid, buy data and spec text, an append block with its own phone, day,
 * content and grid, a userful button and a more layout. The constructor binds every annotated
 * field from the item view with ButterKnife, so all of them are set before the holder is used.
 */
package com.bellanix.fragment.comment.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellanix.R;
import com.bellanix.view.home.HomeGridView;
import com.custom.ratingbar.RatingBar;

public class CommentItemViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.item_layout)
    public LinearLayout item_layout;

    @BindView(R.id.head_imageview)
    public ImageView headImageView;

    @BindView(R.id.phone_textview)
    public TextView phoneTextview;

    @BindView(R.id.day_textview)
    public TextView dayTextview;

    @BindView(R.id.ratingbar)
    public RatingBar ratingbar;

    @BindView(R.id.comment_content_textview)
    public TextView commentContentTextview;

    @BindView(R.id.gridview)
    public HomeGridView gridview;

    @BindView(R.id.buydata_textview)
    public TextView buydataTextview;

    @BindView(R.id.buyspec_textview)
    public TextView buyspecTextview;

    /**
     * The fields ending in Append repeat the phone, day, content and grid views for a second block
     * of the same row.
     */
    @BindView(R.id.phone_textview_append)
    public TextView phoneTextviewAppend;

    @BindView(R.id.day_textview_append)
    public TextView dayTextviewAppend;

    @BindView(R.id.gridview_append)
    public HomeGridView gridviewAppend;

    @BindView(R.id.content_textview_append)
    public TextView contentTextviewAppend;

    @BindView(R.id.comment_append_layout)
    public LinearLayout commentAppendLayout;

    @BindView(R.id.spec_layout)
    public LinearLayout specLayout;

    @BindView(R.id.userful_textview)
    public TextView userfulTextview;

    /**
     * Bound as a FrameLayout here, while the hot-comment holder binds the same id as a TextView.
     */
    @BindView(R.id.btn_userful)
    public FrameLayout btnUserful;

    @BindView(R.id.more_layout)
    public LinearLayout moreLayout;

    public CommentItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
