/*
 * Shows the goods of an order as recycler rows with name, spec, price, count and image, plus a
 * check mark the user toggles to pick goods. The list is passed in through setGoodsList and read
 * back through getGoodsList. Because the selection flag written on click lives on each GoodsData
 * object, the caller sees the user's picks in that same list. Each bind reads the item by
 * position, and a click flips that item's flag and redraws every row.
 */
package com.bellanix.fragment.order.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellanix.MyApplication;
import com.bellanix.R;
import com.bellanix.image.ImageConfig;
import com.bellanix.dao.GoodsData;
import com.bellanix.view.common.recyclerview.listener.OnItemClickListener;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class CartGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Shared with the caller by reference; while it is null, getItemCount reports zero rows.
     */
    private ArrayList<GoodsData> goodsList;
    private Context context;
    private final LayoutInflater inflater;
    private OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public ArrayList<GoodsData> getGoodsList() {
        return goodsList;
    }

    /**
     * Only stores the reference, so the caller has to notify the adapter afterwards for the rows
     * to change.
     */
    public void setGoodsList(ArrayList<GoodsData> goodsList) {
        this.goodsList = goodsList;
    }

    public CartGoodsAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(MyApplication.getInstance());
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new CartGoodsViewHolder(inflater.inflate(R.layout.cart_item_goods_layout, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int positon) {
        ((CartGoodsViewHolder) viewHolder).nameTextView.setText(goodsList.get(positon).getGoods_name());
        ((CartGoodsViewHolder) viewHolder).specTextView.setText(goodsList.get(positon).getGoods_spec());
        ((CartGoodsViewHolder) viewHolder).priceTextView.setText(goodsList.get(positon).getGoodsPriceDoubleTrans() + "");
        ((CartGoodsViewHolder) viewHolder).numberTextView.setText(goodsList.get(positon).getGoods_count() + "");
        // The image loader fills the recycled ImageView from the item's image URL using the shared
        // display options.
        ImageLoader.getInstance().displayImage(goodsList.get(positon).getGoods_img(), ((CartGoodsViewHolder) viewHolder).imageView, ImageConfig.getInstance().getDisplayOptions());
        ((CartGoodsViewHolder) viewHolder).checkBox.setChecked(goodsList.get(positon).isReturnOrderSelect());
        ((CartGoodsViewHolder) viewHolder).checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the model flag first and then mirrors it on the view; notifyDataSetChanged
                // then rebinds all rows, and each bind sets the check mark from the model again.
                goodsList.get(positon).setIsReturnOrderSelect(!goodsList.get(positon).isReturnOrderSelect());
                ((CheckedTextView) v).setChecked(goodsList.get(positon).isReturnOrderSelect());
                notifyDataSetChanged();
            }
        });
        // An is_returned of 1 hides the check mark but keeps its space (INVISIBLE), and 0 shows
        // it. Any other value leaves whatever visibility the recycled holder last had.
        if (goodsList.get(positon).getIs_returned() == 1) {
            ((CartGoodsViewHolder) viewHolder).checkBox.setVisibility(View.INVISIBLE);
        } else if (goodsList.get(positon).getIs_returned() == 0) {
            ((CartGoodsViewHolder) viewHolder).checkBox.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // One row type for every position, so any holder can be reused for any item.
        return 0;
    }

    @Override
    public int getItemCount() {
        return goodsList == null ? 0 : goodsList.size();
    }

    /**
     * Looks up the row's views once per inflated layout, so binding only sets values.
     */
    public static class CartGoodsViewHolder extends RecyclerView.ViewHolder {
        private CheckedTextView checkBox;
        private ImageView imageView;
        private TextView nameTextView;
        private TextView specTextView;
        private TextView priceTextView;
        private TextView numberTextView;

        public CartGoodsViewHolder(View containerView) {
            super(containerView);
            checkBox = (CheckedTextView) containerView.findViewById(R.id.check_goods);
            imageView = (ImageView) containerView.findViewById(R.id.goods_imageview);
            nameTextView = (TextView) containerView.findViewById(R.id.name_textview);
            specTextView = (TextView) containerView.findViewById(R.id.spec_textview);
            priceTextView = (TextView) containerView.findViewById(R.id.price_textview);
            numberTextView = (TextView) containerView.findViewById(R.id.number_textview);

        }
    }

}
