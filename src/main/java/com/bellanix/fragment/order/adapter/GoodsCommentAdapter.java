/*
 * Lists an order's goods with name, price, quantity and image, each with one button that either
 * opens the existing comment or starts a new one. The choice depends on the item's
 * getGoods_ext().isEvaluation() flag. That flag is read once to set the label and again when the
 * button is clicked. The click is reported by position through CommentActionListener.
 */
package com.bellanix.fragment.order.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellanix.MyApplication;
import com.bellanix.R;
import com.bellanix.image.ImageConfig;
import com.bellanix.dao.GoodsData;
import com.bellanix.fragment.order.callback.CommentActionListener;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class GoodsCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null until setGoodsList is called, which makes getItemCount report zero.
     */
    private ArrayList<GoodsData> goodsList;
    private Context context;
    private final LayoutInflater inflater;
    private CommentActionListener listener;

    public void setListener(CommentActionListener listener) {
        this.listener = listener;
    }

    public ArrayList<GoodsData> getGoodsList() {
        return goodsList;
    }

    /**
     * Stores the reference only; callers notify the adapter so the rows are redrawn.
     */
    public void setGoodsList(ArrayList<GoodsData> goodsList) {
        this.goodsList = goodsList;
    }

    public GoodsCommentAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(MyApplication.getInstance());
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new GoodsViewHolder(inflater.inflate(R.layout.order_comment_item_goods_layout, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int positon) {
        ((GoodsViewHolder) viewHolder).nameTextView.setText(goodsList.get(positon).getGoods_name());
        ((GoodsViewHolder) viewHolder).priceTextView.setText(goodsList.get(positon).getGoodsPriceDoubleTrans() + "");
        ((GoodsViewHolder) viewHolder).numberTextView.setText(goodsList.get(positon).getGoods_number() + "");
        // An evaluated item labels the button 评价详情, any other item 评价. The quantity shown above
        // comes from getGoods_number, not getGoods_count as in the cart rows.
        if (goodsList.get(positon).getGoods_ext().isEvaluation()) {
            ((GoodsViewHolder) viewHolder).submitButton.setText("评价详情");
        } else {
            ((GoodsViewHolder) viewHolder).submitButton.setText("评价");
        }
        // Loads the item's image into the recycled ImageView with the shared display options.
        ImageLoader.getInstance().displayImage(goodsList.get(positon).getGoods_img(), ((GoodsViewHolder) viewHolder).imageView, ImageConfig.getInstance().getDisplayOptions());
        ((GoodsViewHolder) viewHolder).submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The flag is read again at click time, so if the model changed after binding,
                    // the action follows the model rather than the label.
                    if (goodsList.get(positon).getGoods_ext().isEvaluation()) {
                        listener.showCommentDetail(positon);
                    } else {
                        listener.openSendComment(positon);
                    }
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // One row type for every position.
        return 0;
    }

    @Override
    public int getItemCount() {
        return goodsList == null ? 0 : goodsList.size();
    }

    /**
     * Keeps the row's views after a single lookup per inflated layout.
     */
    public static class GoodsViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private TextView nameTextView;
        private TextView priceTextView;
        private TextView numberTextView;
        private Button submitButton;

        public GoodsViewHolder(View containerView) {
            super(containerView);
            imageView = (ImageView) containerView.findViewById(R.id.goods_imageview);
            nameTextView = (TextView) containerView.findViewById(R.id.name_textview);
            priceTextView = (TextView) containerView.findViewById(R.id.price_textview);
            numberTextView = (TextView) containerView.findViewById(R.id.number_textview);
            submitButton = (Button) containerView.findViewById(R.id.submit_button);

        }
    }
}
