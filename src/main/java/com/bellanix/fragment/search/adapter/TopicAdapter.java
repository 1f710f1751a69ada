/*
 * Shows HealthHomeTopic entries as rows with a title and an optional thumbnail, and reports row
 * clicks by position through the inherited itemClickListener. A header comes only from a view
 * supplied with setCustomHeadView, which createHeaderViewHolder wraps. setShowImage switches
 * between loading small_pic into the image view and hiding that view.
 */
package com.bellanix.fragment.search.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.bellanix.R;
import com.bellanix.dao.HealthHomeTopic;
import com.bellanix.fragment.search.viewholder.HeaderViewHolder;
import com.bellanix.fragment.search.viewholder.TopicItemViewHolder;
import com.bellanix.image.ImageConfig;
import com.bellanix.view.common.recyclerview.HeaderFooterRecyclerAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;

public class TopicAdapter    extends HeaderFooterRecyclerAdapter<RecyclerView.ViewHolder, Integer, HealthHomeTopic,Integer> {

    private View customHeadView;
    /**
     * true by default, so thumbnails load unless this is turned off.
     */
    private boolean showImage = true;
    public TopicAdapter(){

    }
    /**
     * Read on each bind, so existing rows pick up the change only when they are bound again.
     */
    public void setShowImage(boolean showImage){
        this.showImage = showImage;
    }
    public void setCustomHeadView(View v){
        customHeadView = v;
    }

    @Override
    protected RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
        if(customHeadView!=null){
            return new HeaderViewHolder(customHeadView);
        }
        return null;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new TopicItemViewHolder(getLayoutInflater(parent).inflate(R.layout.topic_item_layout, parent,false));
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // With images on, ImageLoader fetches getSmall_pic with the shared display options. With
        // them off, the image view is set to GONE, which collapses its space.
        if(showImage) {
            ImageLoader.getInstance().displayImage(getItem(position).getSmall_pic(), ((TopicItemViewHolder) viewHolder).imageview, ImageConfig.getInstance().getDisplayOptions());
        }else{
            ((TopicItemViewHolder)viewHolder).imageview.setVisibility(View.GONE);
        }
        ((TopicItemViewHolder) viewHolder).nameTextview.setText(getItem(position).getTitle());
        ((TopicItemViewHolder) viewHolder).item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(itemClickListener!=null){
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }



}
