/*
 * A "customer says" block that inflates its own layout and rebuilds a column of comment rows on
 * each setComments call. Each row shows an avatar, user name, time, text, star rating and an
 * optional thumbnail grid, and divider images sit between rows. Taps on the title bar, the
 * all-comments button or any row go to one shared listener, which forwards to
 * OpenAllCommentListener when one is set. Tapping a thumbnail instead opens PictureDetailActivity
 * for that image path.
 */
package com.bellanix.goods.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellanix.R;
import com.bellanix.dao.Comment;
import com.bellanix.fragment.comment.adapter.ImageGridAdapter;
import com.bellanix.image.ImageConfig;
import com.bellanix.photoalbum.PictureDetailActivity;
import com.custom.ratingbar.RatingBar;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * Description:顾客说
 */
public class CustomerSayView extends FrameLayout {

    private TextView commentNumberText;
    private TextView commentRateText;
    private TextView commentCountText;
    private LinearLayout commentLayout;
    /**
     * Kept from the constructor for inflation in initViews and setComments. Each constructor
     * assigns it before calling initViews, which reads it.
     */
    private Context context;

    private LinearLayout extraLayout;

    // 打开评价界面
    public interface OpenAllCommentListener {
        void onOpenAllClick();
    }

    private OpenAllCommentListener openAllListener;

    public void setOpenAllComment(OpenAllCommentListener openAllListener) {
        this.openAllListener = openAllListener;
    }


    /**
     * One instance is shared by the title, the button and every row. It reads openAllListener only
     * when clicked, so setOpenAllComment can come before or after setComments.
     */
    private android.view.View.OnClickListener itemClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (openAllListener != null) {
                openAllListener.onOpenAllClick();
            }
        }
    };

    public CustomerSayView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public CustomerSayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.goods_detail_top_customer_say_layout, this, true);

        commentNumberText = (TextView) this.findViewById(R.id.comment_number_textview);
        commentRateText = (TextView) this.findViewById(R.id.comment_rate_textview);
        commentCountText = (TextView) this.findViewById(R.id.comment_count_textview);

        commentLayout = (LinearLayout) this.findViewById(R.id.comment_layout);

        findViewById(R.id.btn_all_comment).setOnClickListener(itemClickListener);
        findViewById(R.id.customer_title_layout).setOnClickListener(itemClickListener);
    }

    public void setComments(ArrayList<Comment> lst, int commentNumber, String commentRate) {

        // Clears the previous rows and dividers so repeated calls replace the content instead of
        // stacking it.
        commentLayout.removeAllViews();

        // lst must be non-null. An empty list leaves the column empty but still updates the count
        // and rate texts below.
        for (int i = 0; i < lst.size(); i++) {
            // Inflated without a parent, so the item root's layout attributes are not applied.
            // addView then gives the row LinearLayout's default params.
            View itemView = LayoutInflater.from(context).inflate(R.layout.goods_comment_item_layout, null);
            itemView.setOnClickListener(itemClickListener);

            ImageView headImage = (ImageView) itemView.findViewById(R.id.head_imageview);
            TextView phoneText = (TextView) itemView.findViewById(R.id.phone_textview);
            TextView dayText = (TextView) itemView.findViewById(R.id.day_textview);
            TextView commentText = (TextView) itemView.findViewById(R.id.comment_content_textview);
            RatingBar ratingBar = (RatingBar) itemView.findViewById(R.id.ratingbar);
            GridView extraImageLayout = (GridView) itemView.findViewById(R.id.gridview);

            // The grid is shown only when the comment has at least one image path. Otherwise it is
            // GONE and takes no space in the row.
            if (lst.get(i).getComment_imgs() != null && lst.get(i).getComment_imgs().size() > 0) {
                extraImageLayout.setVisibility(View.VISIBLE);

                // Declared final so the click callback can read the tapped image's path from this
                // row's adapter.
                final ImageGridAdapter adapter = new ImageGridAdapter();
                extraImageLayout.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        final String filePath= adapter.getImagePath(position);

                        // The extras passed are the image path plus false under both "type" and
                        // "delete".
                        Intent intent = new Intent(getContext(), PictureDetailActivity.class);
                        intent.putExtra("path", filePath);
                        intent.putExtra("type", false);
                        intent.putExtra("delete", false);
                        getContext().startActivity(intent);
                    }
                });
                adapter.setImagePaths(lst.get(i).getComment_imgs());
                extraImageLayout.setAdapter(adapter);
            } else {
                extraImageLayout.setVisibility(View.GONE);
            }


            ImageLoader.getInstance().displayImage(lst.get(i).getComment_user_photo(), headImage, ImageConfig
            .getInstance().getAvatarOptions());
            phoneText.setText(lst.get(i).getComment_user_name());
            dayText.setText(lst.get(i).getComment_time());
            commentText.setText(lst.get(i).getComment_comment());
            ratingBar.setStar(lst.get(i).getComment_rank());

            commentLayout.addView(itemView);

            // A divider goes after every row except the last. Three comments give rows 0, 1 and 2
            // with dividers after rows 0 and 1, so five children in all.
            if (i<lst.size()-1){
                ImageView imv=new ImageView(getContext());
                imv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams.WRAP_CONTENT));
                imv.setBackgroundResource(R.mipmap.line_bot_full);
                commentLayout.addView(imv);
            }
        }

        // The same number fills both count views. Appending "" makes it text rather than a
        // resource id.
        commentNumberText.setText(commentNumber + "");
        commentCountText.setText(commentNumber + "");
        commentRateText.setText(commentRate + "");

    }
}
