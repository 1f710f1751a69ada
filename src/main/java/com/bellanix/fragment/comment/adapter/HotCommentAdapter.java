/*
 * Lists popular comments, each with a view count and an optional image grid, plus one load-more
 * footer created up front. The constructor inflates the footer, and every createFooterViewHolder
 * call hands back that same holder. So the holder exposed by getFooterViewHolder is the one shown
 * at the end of the list, and callers can change its state through it. Row taps go to the
 * inherited itemClickListener and grid image taps go to imageListener.
 */
package com.bellanix.fragment.comment.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.bellanix.MyApplication;
import com.bellanix.R;
import com.bellanix.dao.Comment;
import com.bellanix.fragment.comment.viewholder.HotCommentItemViewHolder;
import com.bellanix.fragment.health.listener.ImageClickListener;
import com.bellanix.image.ImageConfig;
import com.bellanix.view.common.recyclerview.CommonFooterViewHolder;
import com.bellanix.view.common.recyclerview.HeaderFooterRecyclerAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;

public class HotCommentAdapter extends HeaderFooterRecyclerAdapter<RecyclerView.ViewHolder, Integer, Comment, Integer> {

    /**
     * The single footer holder built in the constructor; no other footer holder is ever created.
     */
    private CommonFooterViewHolder footerViewHolder = null;

    private ImageClickListener imageListener;

    public void setImageListener(ImageClickListener imageListener) {
        this.imageListener = imageListener;
    }

    public HotCommentAdapter() {
        // Inflated with the application context and no parent, so no parent supplies layout
        // params; the next line sets full width and wrap-content height.
        View footerView = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.loadmore_layout, null);
        footerView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        footerViewHolder = new CommonFooterViewHolder(footerView);
        // Passes 1 as the footer value to the base adapter; this class never reads the value.
        setFooter(1);
    }

    public CommonFooterViewHolder getFooterViewHolder() {
        return footerViewHolder;
    }


    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater(parent).inflate(R.layout.health_list_comment_item_layout, parent, false);
        return new HotCommentItemViewHolder(view);
    }

    /**
     * The casts below rely on item rows having been created by createItemViewHolder, which always
     * returns HotCommentItemViewHolder.
     */
    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {


        ((HotCommentItemViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });

        // The avatar uses head options, and the view count below is concatenated with an empty
        // string so that it is set as text, not as a resource ID.
        ImageLoader.getInstance().displayImage(getItem(position).getComment_user_photo(), ((HotCommentItemViewHolder) holder).headImageview, ImageConfig.getInstance().getHeadOptions());

        ((HotCommentItemViewHolder) holder).phoneTextview.setText(getItem(position).getComment_user_name());
        ((HotCommentItemViewHolder) holder).readNumberTextview.setText(""+getItem(position).getComment_views());
        ((HotCommentItemViewHolder) holder).contentTextview.setText(getItem(position).getComment_comment());

        // A null or empty image list hides the grid, and both branches set the visibility so
        // recycled rows don't keep old images.
        if (getItem(position).getComment_imgs() != null && getItem(position).getComment_imgs().size() > 0) {
            ((HotCommentItemViewHolder) holder).gridview.setVisibility(View.VISIBLE);
            final ImageGridAdapter imageGridAdapter = new ImageGridAdapter();
            ((HotCommentItemViewHolder) holder).gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                // Inside this listener, position is the index of the tapped grid cell and shadows
                // the row position.
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (imageListener != null) {
                        imageListener.onImageClick(imageGridAdapter.getImagePath(position));
                    }
                }
            });
            imageGridAdapter.setImagePaths(getItem(position).getComment_imgs());
            ((HotCommentItemViewHolder) holder).gridview.setAdapter(imageGridAdapter);
        } else {
            ((HotCommentItemViewHolder) holder).gridview.setVisibility(View.GONE);
        }


    }

    @Override
    protected RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent, int viewType) {
        // Returns the prebuilt holder instead of inflating a new one, ignoring both parent and
        // viewType.
        return footerViewHolder;
    }

}
