/*
 * Adapts a list of Comment items for a RecyclerView, with one header and one load-more footer that
 * the constructor inflates once and that the base class gets back as the same holder objects each
 * time it asks. Each comment row shows the author photo, name, view count and text. It also shows
 * a like button whose look depends on the helpful count and on CommentHelpManager, and an image
 * grid when the comment has images. Row taps go by position to itemClickListener, like taps by
 * position to LikeClickListener, and image taps by path to ImageClickListener. A listener left
 * null is ignored.
 */
package com.bellanix.fragment.health.adapter;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.bellanix.MyApplication;
import com.bellanix.R;
import com.bellanix.dao.Comment;
import com.bellanix.fragment.comment.CommentHelpManager;
import com.bellanix.fragment.comment.adapter.ImageGridAdapter;
import com.bellanix.fragment.comment.viewholder.HotCommentItemViewHolder;
import com.bellanix.fragment.health.listener.ImageClickListener;
import com.bellanix.fragment.health.listener.LikeClickListener;
import com.bellanix.fragment.health.viewholder.HealthHeaderV2ViewHolder;
import com.bellanix.image.ImageConfig;
import com.bellanix.view.common.recyclerview.CommonFooterViewHolder;
import com.bellanix.view.common.recyclerview.HeaderFooterRecyclerAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;

public class HealthCommentAdapter
        extends HeaderFooterRecyclerAdapter<RecyclerView.ViewHolder, Integer, Comment, Integer> {

    private CommonFooterViewHolder footerViewHolder = null;
    private HealthHeaderV2ViewHolder headerViewHolder;


    /**
     * Loaded once when the class is first used and shared by every row of every instance, so
     * MyApplication.getInstance() must already be available at that point. Bounds are set again on
     * each bind because setCompoundDrawables draws with whatever bounds the drawable has.
     */
    private static Drawable zanNormalIcon = ContextCompat.getDrawable(MyApplication.getInstance(),
            R.mipmap.icon_zan_normal);
    private static Drawable zanPressedIcon = ContextCompat.getDrawable(MyApplication.getInstance(),
            R.mipmap.icon_zan_pressed);

    private LikeClickListener likeClickListener;
    private ImageClickListener imageClickListener;

    /**
     * Can be set or replaced at any time: the row listeners read this field when clicked, not when
     * bound, so rows that are already bound use the new listener.
     */
    public void setLikeClickListener(LikeClickListener likeClickListener) {
        this.likeClickListener = likeClickListener;
    }

    public void setImageClickListener(ImageClickListener imageClickListener) {
        this.imageClickListener = imageClickListener;
    }

    /**
     * The header and footer views are inflated with the application context and no parent, so no
     * layout params from the XML root are applied to them.
     */
    public HealthCommentAdapter() {

        LayoutInflater layoutInflater = LayoutInflater.from(MyApplication.getInstance());
        View headerView = layoutInflater.inflate(R.layout.health_header_layout_v2, null);

        View footerView = layoutInflater.inflate(R.layout.loadmore_layout, null);
        // Without these params the footer would have no RecyclerView layout params; here it spans
        // the list width and wraps its height.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        footerView.setLayoutParams(layoutParams);


        headerViewHolder = new HealthHeaderV2ViewHolder(headerView);
        footerViewHolder = new CommonFooterViewHolder(footerView);

        // Passes 1 to the base class as header and footer value; the holders built above are what
        // createHeaderViewHolder and createFooterViewHolder return.
        setHeader(1);
        setFooter(1);
    }

    /**
     * Returns the single header holder built in the constructor, so a caller can fill the header
     * views directly.
     */
    public HealthHeaderV2ViewHolder hasItems() {
        return headerViewHolder;
    }

    public CommonFooterViewHolder getFooterViewHolder() {
        return footerViewHolder;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {

        // Passing the parent with attachToRoot false keeps the item layout params from the XML and
        // leaves attaching the view to the RecyclerView.
        View view = getLayoutInflater(parent).inflate(R.layout.health_list_comment_item_layout, parent, false);
        return new HotCommentItemViewHolder(view);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder viewHolder,final int position) {

        ((HotCommentItemViewHolder) viewHolder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });

        ImageLoader.getInstance().displayImage(getItem(position).getComment_user_photo(),
                ((HotCommentItemViewHolder) viewHolder).headImageview, ImageConfig.getInstance().getHeadOptions());
        ((HotCommentItemViewHolder) viewHolder).phoneTextview.setText(getItem(position).getComment_user_name());
        ((HotCommentItemViewHolder) viewHolder).readNumberTextview.setText("" + getItem(position).getComment_views());
        ((HotCommentItemViewHolder) viewHolder).contentTextview.setText(getItem(position).getComment_comment());

        // A count of 0 shows the zan string in grey with the normal icon, whatever
        // CommentHelpManager says. Otherwise the count is shown and isHelped(comment_id) picks the
        // look: with count 3 and already helped, the button shows "3" with the pressed icon in the
        // text_d5b6e6 colour.
        if (getItem(position).getHelpful_count() == 0) {
            ((HotCommentItemViewHolder) viewHolder).btnUserful.setText(MyApplication.getInstance().getResources().getString(R.string.zan));
            zanNormalIcon.setBounds(0, 0, zanNormalIcon.getMinimumWidth(), zanNormalIcon.getMinimumHeight());
            ((HotCommentItemViewHolder) viewHolder).btnUserful.setCompoundDrawables(zanNormalIcon, null, null, null);
            ((HotCommentItemViewHolder) viewHolder).btnUserful.setTextColor(ContextCompat.getColor(MyApplication.getInstance(), R.color.text_999999));
        } else {
            ((HotCommentItemViewHolder) viewHolder).btnUserful.setText("" + getItem(position).getHelpful_count());
            if (!CommentHelpManager.getInstance().isHelped(getItem(position).getComment_id())) {
                zanNormalIcon.setBounds(0, 0, zanNormalIcon.getMinimumWidth(), zanNormalIcon.getMinimumHeight());
                ((HotCommentItemViewHolder) viewHolder).btnUserful.setCompoundDrawables(zanNormalIcon, null, null, null);
                ((HotCommentItemViewHolder) viewHolder).btnUserful
                        .setTextColor(ContextCompat.getColor(MyApplication.getInstance(), R.color.text_999999));
            } else {
                zanPressedIcon.setBounds(0, 0, zanNormalIcon.getMinimumWidth(), zanNormalIcon.getMinimumHeight());
                ((HotCommentItemViewHolder) viewHolder).btnUserful.setCompoundDrawables(zanPressedIcon, null, null, null);
                ((HotCommentItemViewHolder) viewHolder).btnUserful
                        .setTextColor(ContextCompat.getColor(MyApplication.getInstance(), R.color.text_d5b6e6));
            }
        }

        ((HotCommentItemViewHolder) viewHolder).btnUserful.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               if (likeClickListener != null){
                   likeClickListener.onLikeClick(position);
               }
            }
        });

        // With null or empty images the grid is hidden and binding stops here. A recycled row
        // keeps its earlier grid adapter and listener, only hidden.
        if (getItem(position).getComment_imgs() == null || getItem(position).getComment_imgs().size() <= 0) {
            ((HotCommentItemViewHolder) viewHolder).gridview.setVisibility(View.GONE);
            return;
        }
        ((HotCommentItemViewHolder) viewHolder).gridview.setVisibility(View.VISIBLE);
        // A new grid adapter is made on each bind. The click listener closes over it, so a grid
        // position maps to this comment's image path.
        final ImageGridAdapter imageGridAdapter = new ImageGridAdapter();

        ((HotCommentItemViewHolder) viewHolder).gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                if (imageClickListener != null){
                    imageClickListener.onImageClick(imageGridAdapter.getImagePath(position1));
                }
            }
        });

        imageGridAdapter.setImagePaths(getItem(position).getComment_imgs());
        ((HotCommentItemViewHolder) viewHolder).gridview.setAdapter(imageGridAdapter);
    }

    @Override
    protected RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent, int viewType) {
        // Returns the same footer instance on every call, so only one footer row can be shown at a
        // time.
        return footerViewHolder;
    }

    @Override
    protected RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {

        return headerViewHolder;
    }

    @Override
    protected void bindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        // Adds nothing to the base binding; header content can be set through the holder returned
        // by hasItems().
        super.bindHeaderViewHolder(viewHolder, position);
    }

}
