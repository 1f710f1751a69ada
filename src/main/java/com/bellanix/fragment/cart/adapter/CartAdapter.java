/*
 * Renders the shopping cart as RecyclerView rows: an optional header of favorable offers, one row
 * per goods group, and a footer with shipping and guanshui amounts that starts checkout. The
 * constructor creates the header and footer holders once, and onCreateViewHolder returns those
 * same holders. That lets updateFooter edit the views the list shows. Goods lines are rebuilt on
 * each bind by createGoodsView. Quantity, remove, check and checkout clicks go to a
 * CartActionListener. Positions shift by one when favorableList has entries, and the footer is
 * counted only for logged-in users.
 */
package com.bellanix.fragment.cart.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellanix.MyApplication;
import com.bellanix.R;
import com.bellanix.api.UserApi2;
import com.bellanix.dao.CartFavorable;
import com.bellanix.dao.CartGoodsList;
import com.bellanix.dao.CartPrompt;
import com.bellanix.dao.GoodsData;
import com.bellanix.fragment.cart.listener.CartActionListener;
import com.bellanix.goods.DetailActivity;
import com.bellanix.image.ImageConfig;
import com.bellanix.util.ToastUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class CartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private final LayoutInflater inflater;
    private CartActionListener actionListener;
    /**
     * View type codes that onCreateViewHolder switches on. Header and footer map to the shared
     * holders rather than to new views.
     */
    private static final int TYPE_GOODS = 1;
    private static final int TYPE_GROUP = 2;
    private static final int TYPE_GROUP_ALT = 3;
    private static final int TYPE_HEADER = 4;
    private static final int TYPE_FOOTER = 5;
    /**
     * One entry per row between header and footer. A group whose prompt list is null is drawn as a
     * plain goods row; any other group is drawn with prompt lines.
     */
    private ArrayList<CartGoodsList> goodsGroups;
    /**
     * When null or empty, there is no header row and no position offset.
     */
    private ArrayList<CartFavorable> favorableList;

    /**
     * These single instances are reused at every header and footer position, so updateFooter's
     * text changes need no rebind.
     */
    private FooterViewHolder footerHolder;
    private HeaderViewHolder headerHolder;


    /**
     * Read only when goods views are built, so a change appears on rows bound after it.
     */
    private boolean editMode = false;

    public static class GoodsViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout goodsLayout;

        public GoodsViewHolder(View itemView) {
            super(itemView);
            goodsLayout = (LinearLayout) itemView.findViewById(R.id.group_goods_layout);
        }
    }

    public static class GroupViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout goodsLayout;
        private LinearLayout topLayout;

        public GroupViewHolder(View itemView) {
            super(itemView);
            topLayout = (LinearLayout) itemView.findViewById(R.id.group_top_layout);
            goodsLayout = (LinearLayout) itemView.findViewById(R.id.group_goods_layout);
        }
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout topLayout;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            // Layout params are set by hand because the view was inflated without a parent and so
            // has none; the footer holder does the same. This makes the row full width.
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            itemView.setLayoutParams(params);
            topLayout = (LinearLayout) itemView.findViewById(R.id.top_layout);
        }
    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder {

        private TextView shippingMoneyView;
        private TextView guanshuiMoneyView;
        private LinearLayout loadingLayout;
        private LinearLayout contentLayout;

        public FooterViewHolder(View itemView) {
            super(itemView);
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            itemView.setLayoutParams(params);
            loadingLayout = (LinearLayout) itemView.findViewById(R.id.loading_layout);
            contentLayout = (LinearLayout) itemView.findViewById(R.id.content_layout);
            shippingMoneyView = (TextView) itemView.findViewById(R.id.shipping_money_textview);
            guanshuiMoneyView = (TextView) itemView.findViewById(R.id.guanshui_money_textview);
        }
    }

    public ArrayList<CartFavorable> getFavorableList() {
        return favorableList;
    }

    public void setFavorableList(ArrayList<CartFavorable> favorableList) {
        this.favorableList = favorableList;
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    /**
     * Header and footer views are inflated here once, and the footer content is wired to the
     * checkout click handler.
     */
    public CartAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(MyApplication.getInstance());
        headerHolder = new HeaderViewHolder(inflater.inflate(R.layout.cart_item_type_headview_layout, null));
        footerHolder = new FooterViewHolder(inflater.inflate(R.layout.cart_item_type_footerview_layout, null));
        footerHolder.contentLayout.setOnClickListener(calculateClickListener);
    }

    public ArrayList<CartGoodsList> getGoodsGroups() {
        return goodsGroups;
    }

    public void setGoodsGroups(ArrayList<CartGoodsList> goodsGroups) {
        this.goodsGroups = goodsGroups;
    }

    /**
     * Header and footer types return the prebuilt holders, goods and group types inflate new rows,
     * and any other type yields null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return headerHolder;
        }
        if (viewType == TYPE_FOOTER) {
            return footerHolder;
        }
        if (viewType == TYPE_GOODS) {
            View itemGoods = inflater.inflate(R.layout.cart_item_type1_layout, parent, false);
            return new GoodsViewHolder(itemGoods);
        }
        if (viewType == TYPE_GROUP) {
            View itemView = inflater.inflate(R.layout.cart_item_type2_layout, parent, false);
            return new GroupViewHolder(itemView);
        }
        // Inflates the group layout but wraps it in GoodsViewHolder, so the row binds as a
        // single-goods row.
        if (viewType == TYPE_GROUP_ALT) {
            View itemView = inflater.inflate(R.layout.cart_item_type2_layout, parent, false);
            return new GoodsViewHolder(itemView);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Turns the adapter position into a goodsGroups index. With 2 offers and 3 groups,
        // positions 1 to 3 become indices 0 to 2.
        if (null != favorableList && 0 != favorableList.size()) {
            position -= 1;
        }

        // The header is rebuilt on every bind, with one inflated line per favorable entry showing
        // its name.
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).topLayout.removeAllViews();

            for (int i = 0; i < favorableList.size(); i++) {
                View topView = inflater.inflate(R.layout.cart_item_headview_item_layout, null);
                TextView contentText = (TextView) topView.findViewById(R.id.content_textview);
                contentText.setText(favorableList.get(i).getName());
                ((HeaderViewHolder) holder).topLayout.addView(topView);
            }
        }

        if (holder instanceof FooterViewHolder) {

        }

        // A plain goods row shows only the first item of its group. The old views are removed
        // first because a recycled holder still holds them.
        if (holder instanceof GoodsViewHolder) {
            ((GoodsViewHolder) holder).goodsLayout.removeAllViews();
            ((GoodsViewHolder) holder).goodsLayout.addView(createGoodsView(goodsGroups.get(position).getGoods().get(0)));
        }

        // Both layouts are cleared because a recycled holder keeps its previous group's lines.
        // Then one line is added per prompt and one goods view per item.
        if (holder instanceof GroupViewHolder) {
            ((GroupViewHolder) holder).topLayout.removeAllViews();
            ((GroupViewHolder) holder).goodsLayout.removeAllViews();

            for (int i = 0; i < goodsGroups.get(position).getPrompt().size(); i++) {
                View topView = inflater.inflate(R.layout.cart_item_top_item_layout, null);
                TextView nameText = (TextView) topView.findViewById(R.id.name_textview);
                TextView contentText = (TextView) topView.findViewById(R.id.content_textview);
                ImageView iconImageView = (ImageView)topView.findViewById(R.id.icon_imageview);

                // act_type picks the label. Types 3 and 0 also show the icon and store the
                // prompt's goods id as the row tag, so goodsClickListener can open that product.
                // Any other value leaves the inflated label and icon as they are.
                switch (goodsGroups.get(position).getPrompt().get(i).getAct_type()) {
                    case 1://满减优惠
                    	nameText.setText("满减优惠:");
                    	iconImageView.setVisibility(View.GONE);
                        break;
                    case 2://折扣优惠
                    	nameText.setText("折扣优惠:");
                    	iconImageView.setVisibility(View.GONE);
                        break;
                    case 3://送赠品
                        nameText.setText("赠送本品:");
                        iconImageView.setVisibility(View.VISIBLE);
                        topView.setTag(goodsGroups.get(position).getPrompt().get(i).getGoods_id());
                        topView.setClickable(true);
                        topView.setOnClickListener(goodsClickListener);
                        break;
                    case 0:
                        nameText.setText("赠品:");
                        iconImageView.setVisibility(View.VISIBLE);
                        topView.setTag(goodsGroups.get(position).getPrompt().get(i).getGoods_id());
                        topView.setClickable(true);
                        topView.setOnClickListener(goodsClickListener);
                        break;
                }
                contentText.setText(goodsGroups.get(position).getPrompt().get(i).getName());
                ((GroupViewHolder) holder).topLayout.addView(topView);
            }

            for (int i = 0; i < goodsGroups.get(position).getGoods().size(); i++) {
                ((GroupViewHolder) holder).goodsLayout.addView(createGoodsView(goodsGroups.get(position).getGoods().get(i)));
            }
        }
    }

    /**
     * Reads the goods id that prompt rows stored as the view tag and opens DetailActivity with it
     * under the goodsid extra. The cast requires the tag to be an Integer.
     */
    private View.OnClickListener goodsClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int goodid = (Integer) (v.getTag());
            Intent intent = new Intent(context, DetailActivity.class);
            intent.putExtra("goodsid",goodid);
            context.startActivity(intent);
        }
    };

    /**
     * While the footer's loading layout is visible, a click shows a please-wait toast instead of
     * calling onCheckout. With no listener set, a click does nothing.
     */
    private View.OnClickListener calculateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (null != actionListener) {
                if (footerHolder.loadingLayout.getVisibility() == View.VISIBLE) {
                    ToastUtil.show(MyApplication.getInstance(),"计算中，请稍后");
                } else {
                    actionListener.onCheckout();
                }
            }
        }
    };

    /**
     * Builds one goods line bound to a single GoodsData. The listeners capture that object, so
     * every click reads its current values.
     */
    private View createGoodsView(final GoodsData goods) {

        View goodsView = inflater.inflate(R.layout.cart_item_goods_layout, null);
        final CheckedTextView checkGoods = (CheckedTextView) goodsView.findViewById(R.id.check_goods);
        ImageView goodImageView = (ImageView) goodsView.findViewById(R.id.goods_imageview);
        TextView nameText = (TextView) goodsView.findViewById(R.id.name_textview);
        TextView specText = (TextView) goodsView.findViewById(R.id.spec_textview);
		LinearLayout specLayout = (LinearLayout)goodsView.findViewById(R.id.spec_layout);
        TextView priceText = (TextView) goodsView.findViewById(R.id.price_textview);
        TextView priceTextTip = (TextView) goodsView.findViewById(R.id.price_textview_tip);
        TextView numberText = (TextView) goodsView.findViewById(R.id.number_textview);
        ImageLoader.getInstance().displayImage(goods.getGoods_img(), goodImageView, ImageConfig.getInstance().getDisplayOptions());

        nameText.setText(goods.getGoods_name());
        // An empty or null spec hides the spec layout with INVISIBLE, which keeps its space so
        // lines stay the same height.
        if(TextUtils.isEmpty(goods.getGoods_spec())){
        	specLayout.setVisibility(View.INVISIBLE);
        }else{
    		specLayout.setVisibility(View.VISIBLE);
    		specText.setText(goods.getGoods_spec());
        }
        priceText.setText("" + goods.getGoodsPriceDoubleTrans());
        numberText.setText("" + goods.getGoods_number());

        //刪除
        LinearLayout numberLayout = (LinearLayout) goodsView.findViewById(R.id.number_layout);
        Button deleteButton = (Button) goodsView.findViewById(R.id.delete_button);
        // Quantity controls appear only if edit mode was on when this view was built.
        if (isEditMode()) {
            numberLayout.setVisibility(View.VISIBLE);
        } else {
            numberLayout.setVisibility(View.GONE);
        }
        checkGoods.setChecked(goods.isChecked());

        ImageButton btnReduce = (ImageButton) goodsView.findViewById(R.id.btn_reduce);
        ImageButton btnAdd = (ImageButton) goodsView.findViewById(R.id.btn_add);
        TextView editerNumberText = (TextView) goodsView.findViewById(R.id.editer_number_textview);
        editerNumberText.setText("" + goods.getGoods_number());
        //商品减小数量
        btnReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != actionListener) {
                    // Only quantities of at least 1 are requested: at 3 it asks for 2, and at 1
                    // the click is ignored. The goods count itself is not changed here.
                    if (goods.getGoods_number() - 1 > 0) {
                        actionListener.onQuantityChanged(goods.get_id(), goods.getGoods_number() - 1);
                    }
                }
            }
        });
        //商品添加数量
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != actionListener) {
                    // The bound is exclusive: at 97 it asks for 98, and at 98 nothing is sent, so
                    // 98 is the highest this button reaches.
                    if (goods.getGoods_number() + 1 < 99){
                        actionListener.onQuantityChanged(goods.get_id(), goods.getGoods_number() + 1);
                    }
                }
            }
        });
        //删除商品
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != actionListener) {
                    actionListener.onRemove(goods.get_id());
                }
            }
        });
        //选择商品
        checkGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check state lives on the GoodsData itself. The view is set from it after the
                // toggle, and then onRefresh is called.
                goods.setChecked(!goods.isChecked());
                ((CheckedTextView) v).setChecked(goods.isChecked());
                if(null != actionListener){
                    actionListener.onRefresh();
                }
            }
        });
        return goodsView;
    }


    /**
     * Matches the offset in onBindViewHolder. With a header, position 0 is the header, size+1 is
     * the footer, and other positions map to position-1; without a header, position size is the
     * footer. A null prompt list gives TYPE_GOODS, and any non-null list, even an empty one, gives
     * TYPE_GROUP.
     */
    @Override
    public int getItemViewType(int position) {
        if (null != favorableList && 0 != favorableList.size()){
            if (position == 0) {
                return TYPE_HEADER;
            }

            if (position == goodsGroups.size() + 1) {
                return TYPE_FOOTER;
            }
            if(goodsGroups.get(position - 1).getPrompt() == null){
                return TYPE_GOODS;
            }else if (goodsGroups.get(position - 1).getPrompt() != null){
                return TYPE_GROUP;
            }
        }else {
            if (position == goodsGroups.size()) {
                return TYPE_FOOTER;
            }
            if(goodsGroups.get(position).getPrompt() == null){
                return TYPE_GOODS;
            }else if (goodsGroups.get(position).getPrompt() != null){
                return TYPE_GROUP;
            }
        }

        return 0;
    }


    /**
     * The count is groups, plus the header when offers exist, plus the footer when logged in. For
     * 3 groups and 2 offers that is 5 logged in, or 4 with no footer logged out. A null
     * goodsGroups gives 0.
     */
    @Override
    public int getItemCount() {
        if (null == goodsGroups) {
            return 0;
        }
        if (null != favorableList && 0 != favorableList.size()){
            if (UserApi2.getInstance().isLoggedIn()){
                return goodsGroups.size() + 2;
            }else {
                return goodsGroups.size() + 1;
            }
        }else {
            if (UserApi2.getInstance().isLoggedIn()) {
                return goodsGroups.size() + 1;
            }
            return goodsGroups.size();
        }
    }

    public void setActionListener(CartActionListener listener) {
        this.actionListener = listener;
    }

    /**
     * When loading, this hides the amounts and shows the loading layout, which also blocks
     * checkout clicks. Otherwise it writes both amounts through string concatenation (12.5 shows
     * as 12.5) and shows the content.
     */
    public void updateFooter(boolean isLoading, double shippingMoney, double guanshuiMoney) {
        if (null != footerHolder) {
            if (isLoading) {
                footerHolder.contentLayout.setVisibility(View.GONE);
                footerHolder.loadingLayout.setVisibility(View.VISIBLE);
            } else {
                footerHolder.shippingMoneyView.setText("" + shippingMoney);
                footerHolder.guanshuiMoneyView.setText("" + guanshuiMoney);
                footerHolder.contentLayout.setVisibility(View.VISIBLE);
                footerHolder.loadingLayout.setVisibility(View.GONE);
            }
        }
    }
}
