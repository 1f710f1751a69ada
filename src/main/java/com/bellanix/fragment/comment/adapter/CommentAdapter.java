/*
 * Binds a list of Comment objects into rows of a recycler adapter whose header and footer handling
 * comes from HeaderFooterRecyclerAdapter. Each bind fills in the author photo, name, dates, text,
 * star rating and helpful count. It then shows or hides an image grid for the first comment, and a
 * whole follow-up section with its own grid. Taps go to three callbacks: the inherited
 * itemClickListener for the row, commentListener for the helpful button and imageListener for a
 * tapped grid image. Each is checked for null at tap time, so it may be set before or after
 * binding.
 */
package com.bellanix.fragment.comment.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.bellanix.R;
import com.bellanix.dao.Comment;
import com.bellanix.fragment.comment.listener.CommentListener;
import com.bellanix.fragment.comment.viewholder.CommentItemViewHolder;
import com.bellanix.fragment.health.listener.ImageClickListener;
import com.bellanix.image.ImageConfig;
import com.bellanix.view.common.recyclerview.HeaderFooterRecyclerAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;

public class CommentAdapter extends HeaderFooterRecyclerAdapter<CommentItemViewHolder, String, Comment, String> {
    /**
     * Receives the path of a tapped image from either the main grid or the follow-up grid, and may
     * stay null.
     */
    private ImageClickListener imageListener;
    /**
     * Receives the whole Comment of the row whose helpful button was tapped.
     */
    private CommentListener commentListener;

    public void setImageListener(ImageClickListener imageListener) {
        this.imageListener = imageListener;
    }

    public void setCommentListener(CommentListener commentListener) {
        this.commentListener = commentListener;
    }

    @Override
    protected CommentItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new CommentItemViewHolder(
                getLayoutInflater(parent).inflate(R.layout.goods_comment_list_item_layout, parent, false));
    }

    @Override
    protected void bindItemViewHolder(final CommentItemViewHolder itemViewHolder, final int position) {

        // Listeners are set again on every bind because holders are recycled, and the final
        // position is the one captured at bind time.
        itemViewHolder.item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null){
                    itemClickListener.onItemClick(position);
                }
            }
        });

        ImageLoader.getInstance().displayImage(getItem(position).getComment_user_photo(), itemViewHolder.headImageView, ImageConfig.getInstance().getHeadOptions());
        itemViewHolder.phoneTextview.setText(getItem(position).getComment_user_name());
        itemViewHolder.dayTextview.setText(getItem(position).getComment_time());
        itemViewHolder.commentContentTextview.setText(getItem(position).getComment_comment());
        // The rating bar only displays the rank here, so taps must not change the shown stars.
        itemViewHolder.ratingbar.setStar(getItem(position).getComment_rank());
        itemViewHolder.ratingbar.setmClickable(false);
        itemViewHolder.buydataTextview.setText(getItem(position).getOrder_time());
        // Concatenating with an empty string passes text, so a numeric count does not reach the
        // setText overload that takes a resource ID.
        itemViewHolder.userfulTextview.setText(""+getItem(position).getHelpful_count());

        itemViewHolder.btnUserful.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commentListener != null){
                    commentListener.onComment(getItem(position));
                }
            }
        });


        // Both branches set the visibility, so a recycled row never keeps the grid of an earlier
        // comment; a null or empty list hides it.
        if (getItem(position).getComment_imgs()!=null&&getItem(position).getComment_imgs().size()>0){
            itemViewHolder.gridview.setVisibility(View.VISIBLE);
            // A fresh grid adapter is made on each bind, and the listener below closes over it to
            // map a tapped cell to its path.
            final ImageGridAdapter imageGridAdapter = new ImageGridAdapter();
            itemViewHolder.gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (imageListener != null){
                        imageListener.onImageClick(imageGridAdapter.getImagePath(position));
                    }
                }
            });
            imageGridAdapter.setImagePaths(getItem(position).getComment_imgs());
            itemViewHolder.gridview.setAdapter(imageGridAdapter);
        }else{
            itemViewHolder.gridview.setVisibility(View.GONE);
        }




        // TextUtils.isEmpty is true for both null and an empty string, so either one hides the
        // whole follow-up section.
        if (TextUtils.isEmpty(getItem(position).getComment_two())){
            itemViewHolder.commentAppendLayout.setVisibility(View.GONE);
        }else{
            itemViewHolder.commentAppendLayout.setVisibility(View.VISIBLE);
            // The follow-up is shown under the same author name as the first comment.
            itemViewHolder.phoneTextviewAppend.setText(getItem(position).getComment_user_name());
            itemViewHolder.dayTextviewAppend.setText(getItem(position).getComment_two_time());
            itemViewHolder.contentTextviewAppend.setText(getItem(position).getComment_two());

            // The first grid's show-or-hide rule applies here to the follow-up's own image list,
            // again setting visibility in both branches for recycled rows.
            if (getItem(position).getComment_append_imgs()!=null&&getItem(position).getComment_append_imgs().size()>0){
                itemViewHolder.gridviewAppend.setVisibility(View.VISIBLE);
                final ImageGridAdapter imageGridAdapter = new ImageGridAdapter();
                itemViewHolder.gridviewAppend.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (imageListener != null){
                            imageListener.onImageClick(imageGridAdapter.getImagePath(position));
                        }
                    }
                });
                imageGridAdapter.setImagePaths(getItem(position).getComment_append_imgs());
                itemViewHolder.gridviewAppend.setAdapter(imageGridAdapter);
            }else{
                itemViewHolder.gridviewAppend.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public LayoutInflater getLayoutInflater(ViewGroup parent) {
        // The inflater comes from the parent's context, so inflated rows use that context's theme.
        return LayoutInflater.from(parent.getContext());
    }
}
