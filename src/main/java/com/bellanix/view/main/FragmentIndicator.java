/*
 * Builds a bottom tab bar in code: one equal-width FrameLayout per name in TAB_NAMES, each holding
 * a centred label. A count badge sits in the top right corner of the cart tab. A tap recolours the
 * labels through setIndicator, then reports the tab's index to the OnIndicateListener if one is
 * set. setIndicator can also be called directly to follow a page change without firing the
 * listener.
 */
package com.bellanix.view.main;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellanix.R;

/**
 * 首页底部的五个标签，购物车标签上显示商品数量
 */
public class FragmentIndicator extends LinearLayout implements View.OnClickListener {

    private static final String[] TAB_NAMES = {"首页", "品类", "好孕", "购物车", "更多"};
    /**
     * An index into TAB_NAMES. It must stay below the array's length, or cartItem stays null and
     * the constructor fails when adding the badge.
     */
    private static final int CART_TAB = 3;

    private final TextView[] tabViews = new TextView[TAB_NAMES.length];
    private final TextView cartNumberView;
    private OnIndicateListener onIndicateListener;

    public FragmentIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        FrameLayout cartItem = null;
        for (int i = 0; i < TAB_NAMES.length; i++) {
            FrameLayout item = new FrameLayout(context);
            // The tag holds the tab index, which onClick casts back to an Integer.
            item.setTag(i);
            item.setOnClickListener(this);
            TextView tab = new TextView(context);
            tab.setText(TAB_NAMES[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            item.addView(tab, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            // Width 0 with weight 1 splits the bar evenly, giving each of the five tabs a fifth of
            // the width.
            addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            tabViews[i] = tab;
            if (i == CART_TAB) {
                cartItem = item;
            }
        }
        cartNumberView = new TextView(context);
        cartNumberView.setTextColor(Color.WHITE);
        cartNumberView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        cartNumberView.setBackgroundColor(getResources().getColor(R.color.text_f6525d));
        cartNumberView.setVisibility(GONE);
        cartItem.addView(cartNumberView, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
        setIndicator(0);
    }

    public void setOnIndicateListener(OnIndicateListener listener) {
        this.onIndicateListener = listener;
    }

    /**
     * 选中第 which 个标签
     */
    public void setIndicator(int which) {
        for (int i = 0; i < tabViews.length; i++) {
            // An index outside 0 to 4, such as -1, leaves every label in the unselected colour.
            tabViews[i].setTextColor(getResources().getColor(i == which ? R.color.text_f6525d : R.color.text_737373));
        }
    }

    /**
     * 购物车数量，0 时不显示
     */
    public void setCatNumber(int number) {
        cartNumberView.setText(String.valueOf(number));
        // The text is set even when the badge is hidden. A count of 0 or any negative number hides
        // it.
        cartNumberView.setVisibility(number > 0 ? VISIBLE : GONE);
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();
        setIndicator(position);
        if (onIndicateListener != null) {
            onIndicateListener.onIndicate(v, position);
        }
    }

    public interface OnIndicateListener {
        void onIndicate(View view, int position);
    }
}
