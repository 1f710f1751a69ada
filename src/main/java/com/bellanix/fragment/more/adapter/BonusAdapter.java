/*
 * Binds BonusData items into bonus rows with name, amount, scope label, minimum-spend text and
 * validity dates. Each row also gets a header image composed from one of two backgrounds, which
 * the constructor decodes once. An edit-mode flag switches the whole list between the grey
 * background with text_737373 prices and the blue background with text_f6525d prices, and it shows
 * only after rows are rebound. Row taps reach the inherited itemClickListener only for items with
 * a non-empty link URL, and the icon is shown under the same condition.
 */
package com.bellanix.fragment.more.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bellanix.MyApplication;
import com.bellanix.R;
import com.bellanix.dao.BonusData;
import com.bellanix.util.DeviceInfo;
import com.bellanix.util.ImageUtils;
import com.bellanix.fragment.more.viewholder.BonusItemViewHoder;
import com.bellanix.view.common.recyclerview.HeaderFooterRecyclerAdapter;

public class BonusAdapter extends HeaderFooterRecyclerAdapter{

    /**
     * Decoded once from resources and shared by every bind instead of being decoded per row.
     */
    private Bitmap blueBackground;
    private Bitmap greyBackground;
    private boolean editMode;

    public BonusAdapter() {
        this.blueBackground=BitmapFactory.decodeResource(MyApplication.getInstance().getResources(), R.mipmap.bg_top_blue);
        this.greyBackground=BitmapFactory.decodeResource(MyApplication.getInstance().getResources(), R.mipmap.bg_top_grey);;
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemViewHolder only returns BonusItemViewHoder instances.
        bindBonusItem((BonusItemViewHoder) holder, position);
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int position) {
        return createBonusViewHolder(parent, position);
    }

    public void setEditMode(boolean editMode) {
        this.editMode=editMode;
    }

    protected BonusItemViewHoder createBonusViewHolder(ViewGroup parent, int position) {
        return new BonusItemViewHoder(getLayoutInflater(parent).inflate(R.layout.user_bonus_item_layout, parent, false));
    }

    protected void bindBonusItem(final BonusItemViewHoder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Items whose link URL is null or empty ignore taps; the listener receives only
                // the position captured at bind time.
                if (itemClickListener != null&&!TextUtils.isEmpty(((BonusData) getItem(position)).getLink_url())) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
        holder.nameTextView.setText(((BonusData) getItem(position)).getName());
        // String concatenation turns the getMoneyDoubleTrans value into display text.
        holder.priceTextview.setText("" + ((BonusData) getItem(position)).getMoneyDoubleTrans());
        // Maps scope code 0 to "全场通用" (all items), 1 to "分类商品" (category items), 2 to "品牌商品"
        // (brand items) and 3 to "指定商品" (specified items); any other code leaves the label with
        // whatever text it already had.
        switch (((BonusData) getItem(position)).getRang()){
            case 0:
                holder.rangTextview.setText("全场通用");
                break;
            case 1:
                holder.rangTextview.setText("分类商品");
                break;
            case 2:
                holder.rangTextview.setText("品牌商品");
                break;
            case 3:
                holder.rangTextview.setText("指定商品");
                break;
        }
        // INVISIBLE rather than GONE keeps the icon's space, so rows line up whether or not they
        // have a link.
        if(TextUtils.isEmpty(((BonusData) getItem(position)).getLink_url())){
            holder.iconImageview.setVisibility(View.INVISIBLE);
        }else{
            holder.iconImageview.setVisibility(View.VISIBLE);
        }
        // Example: a minimum of 100.0 reads "100.0元以上可用", meaning usable from 100.0 upward.
        holder.minNowPriceTip.setText(""+((BonusData) getItem(position)).getMinMoneyDoubleTrans()+"元以上可用");
        holder.startTimeTextview.setText(((BonusData) getItem(position)).getStartTime());
        holder.endTimeTextview.setText(((BonusData) getItem(position)).getEndtime());
        if(editMode){
            // The header image is composed again on every bind from the device save path and the
            // background chosen by editMode.
            holder.topImageview.setImageBitmap(ImageUtils.composeBitmap(DeviceInfo.from(MyApplication.getInstance()).getSavePath(),greyBackground));
            holder.priceTip.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.text_737373));
            holder.priceTextview.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.text_737373));
        }else{
            holder.topImageview.setImageBitmap(ImageUtils.composeBitmap(DeviceInfo.from(MyApplication.getInstance()).getSavePath(),blueBackground));
            holder.priceTip.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.text_f6525d));
            holder.priceTextview.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.text_f6525d));
        }
    }
}
