/*
 * Row holder for a comment-send image list that exposes one image view, filled by ButterKnife from
 * the row view in the constructor.
 */
package com.bellanix.fragment.health.send.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellanix.R;

public class healthCommentSendImageViewViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.imageview)
    public ImageView imageview;

    public healthCommentSendImageViewViewHolder(View itemView)
    {
        super(itemView);
        ButterKnife.bind(this,itemView);

    }
}
