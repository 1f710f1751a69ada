/*
 * Shows the checkout order as one row per supplier group. Each row holds the supplier address,
 * guanshui and shipping amounts, a rounded goods total and one view per goods item. All positions
 * share one layout and view type. The rows come from the list last passed to setCheckOutList, and
 * setting it does not notify the adapter.
 */
package com.bellanix.fragment.cart.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellanix.MyApplication;
import com.bellanix.R;
import com.bellanix.dao.CheckOutGoodS;
import com.bellanix.dao.GoodsData;
import com.bellanix.image.ImageConfig;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.math.BigDecimal;
import java.util.ArrayList;

public class CheckOutAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private final LayoutInflater inflater;
    /**
     * Null until set; getItemCount then reports 0, so nothing binds.
     */
    private ArrayList<CheckOutGoodS> checkOutList;


    public static class SupplierViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout goodsLayout;
        private TextView addressView;
        private TextView totalPayView;
        private TextView shippingMoneyView;
        private TextView guanshuiMoneyView;

        public SupplierViewHolder(View itemView) {
            super(itemView);
            goodsLayout = (LinearLayout) itemView.findViewById(R.id.group_goods_layout);
            addressView = (TextView) itemView.findViewById(R.id.suppliers_address_textview);
            totalPayView = (TextView) itemView.findViewById(R.id.total_pay_textview);
            shippingMoneyView = (TextView) itemView.findViewById(R.id.shipping_money_textview);
            guanshuiMoneyView = (TextView) itemView.findViewById(R.id.guanshui_money_textview);
        }
    }

    public ArrayList<CheckOutGoodS> getCheckOutList() {
        return checkOutList;
    }

    public void setCheckOutList(ArrayList<CheckOutGoodS> checkOutList) {
        this.checkOutList = checkOutList;
    }

    /**
     * The inflater comes from the application context, not from the context passed in.
     */
    public CheckOutAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(MyApplication.getInstance());
    }

    /**
     * With only one view type, every row inflates the same supplier layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.cart_item_type3_layout, parent, false);
        return new SupplierViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((SupplierViewHolder) holder).guanshuiMoneyView.setText("" + checkOutList.get(position).getGuanshui_money());
        ((SupplierViewHolder) holder).shippingMoneyView.setText("" + checkOutList.get(position).getShipping_money());
        ((SupplierViewHolder) holder).addressView.setText("" + checkOutList.get(position).getSuppliers_address());
        // The total is rounded to two decimals with half-up, then printed through doubleValue, so
        // trailing zeros drop: 19.996 becomes 20.00 and shows as 20.0.
        BigDecimal bdTotal = new BigDecimal(checkOutList.get(position).getGoods_total());
        ((SupplierViewHolder) holder).totalPayView.setText("" + bdTotal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());

        // a recycled holder still contains the goods views of its previous binding
        ((SupplierViewHolder) holder).goodsLayout.removeAllViews();
        for (int i = 0; i < checkOutList.get(position).getGoods().size(); i++) {
            ((SupplierViewHolder) holder).goodsLayout.addView(createGoodsView(checkOutList.get(position).getGoods().get(i)));
        }
    }

    /**
     * Builds a display-only goods line showing name, price, quantity and image, with no controls
     * or listeners.
     */
    private View createGoodsView(final GoodsData goods) {
        View goodsView = inflater.inflate(R.layout.checkout_good_item_layout, null);
        ImageView goodImageView = (ImageView) goodsView.findViewById(R.id.goods_imageview);
        TextView nameText = (TextView) goodsView.findViewById(R.id.name_textview);
        TextView priceText = (TextView) goodsView.findViewById(R.id.price_textview);
        TextView numberText = (TextView) goodsView.findViewById(R.id.number_textview);

        nameText.setText(goods.getGoods_name());
        priceText.setText("" + goods.getGoodsPriceDoubleTrans());
        numberText.setText("" + goods.getGoods_number());
        ImageLoader.getInstance().displayImage(goods.getGoods_img(), goodImageView, ImageConfig.getInstance().getDisplayOptions());
        return goodsView;
    }

    /**
     * A single view type, 0, for every position.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }


    @Override
    public int getItemCount() {
        if (null == checkOutList) {
            return 0;
        }
        return checkOutList.size();
    }


}
