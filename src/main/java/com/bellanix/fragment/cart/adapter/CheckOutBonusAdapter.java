/*
 * Binds BonusData rows. Each row shows the coupon name with its amount and the minimum order
 * amount. When checkboxes are on, a row is ticked if its bonus_id matches the selected coupon.
 * Tapping a row then records it as selected and reports it to the listener.
 */
package com.bellanix.fragment.cart.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.bellanix.R;
import com.bellanix.dao.BonusData;
import com.bellanix.fragment.cart.listener.BonusSelectListener;
import com.bellanix.fragment.cart.viewholder.CheckOutBonusViewHolder;
import com.bellanix.view.common.recyclerview.HeaderFooterRecyclerAdapter;

/**
 * 结算时的优惠券列表，可用的那一页带单选框
 */
public class CheckOutBonusAdapter extends HeaderFooterRecyclerAdapter {

    private BonusSelectListener listener;
    /**
     * When false, rows hide the checkbox and ignore taps. The value is read at bind time, so a
     * change affects only rows bound afterwards.
     */
    private boolean showCheckbox;
    private BonusData selectedBonus;

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new CheckOutBonusViewHolder(getLayoutInflater(parent).inflate(R.layout.checkout_bonus_item_layout, parent, false));
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CheckOutBonusViewHolder holder = (CheckOutBonusViewHolder) viewHolder;
        final BonusData bonus = (BonusData) getItem(position);
        holder.nameTextview.setText(bonus.getName() + "  ¥" + bonus.getMoneyDoubleTrans());
        holder.typeTextview.setText(bonus.getMinMoneyDoubleTrans() + "元以上可用");
        holder.checkview.setVisibility(showCheckbox ? View.VISIBLE : View.GONE);
        // Matching is by bonus_id, not by object identity, so a different object with the same id
        // still ticks its row.
        holder.checkview.setChecked(selectedBonus != null && selectedBonus.getBonus_id() == bonus.getBonus_id());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (showCheckbox && listener != null) {
                    // Only this selection field changes here; the list is not rebound, so ticks
                    // update when rows are next bound.
                    selectedBonus = bonus;
                    listener.onBonusSelected(bonus);
                }
            }
        });
    }

    public void setListener(BonusSelectListener listener) {
        this.listener = listener;
    }

    public void setShowCheckbox(boolean showCheckbox) {
        this.showCheckbox = showCheckbox;
    }

    public void setSelectedBonus(BonusData selectedBonus) {
        this.selectedBonus = selectedBonus;
    }
}
