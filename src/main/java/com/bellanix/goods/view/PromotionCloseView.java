/*
 * Collapsed summary of a goods' preferential info. It shows the first promotion's tag and name.
 * When there are no promotions, it shows the first bonus under the fixed title "红包" instead. When
 * both promotions and bonuses exist, a small "红包" tag is appended to promotionLayout. The three
 * views are bound by ButterKnife right after the layout is inflated into this view.
 */
package com.bellanix.goods.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellanix.R;
import com.bellanix.dao.GoodsBonuses;
import com.bellanix.dao.GoodsPreferential;
import com.bellanix.dao.GoodsPromotions;
import com.bellanix.util.DensityUtil;

/**
 * Description:优惠界面（关闭状态）
 */
public class PromotionCloseView extends FrameLayout {

    private Context context;

    @BindView(R.id.promotion_title)
    TextView promotionTitle;
    @BindView(R.id.promotion_content)
    TextView promotionContent;
    @BindView(R.id.promotion_layout)
    LinearLayout promotionLayout;

    public PromotionCloseView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public PromotionCloseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.goods_detail_top_promotion_close_layout, this, true);
        // Must run after inflate, because the bound ids are looked up inside this view's own
        // children.
        ButterKnife.bind(this, this);
    }

    /**
     * Set once either branch fills the title, and never cleared here. The bonus fallback runs only
     * while it is still false.
     */
    private boolean promotionShown;

    public void setPreferential(GoodsPreferential preferential) {
        if (preferential != null) {
            if (preferential.getPromotions() != null && preferential.getPromotions().size() > 0) {
                promotionShown = true;
                promotionTitle.setText(((GoodsPromotions) preferential.getPromotions().get(0)).getTag());
                promotionContent.setText(((GoodsPromotions) preferential.getPromotions().get(0)).getName());

                // The extra tag appears only when bonuses exist alongside a promotion, since the
                // title and content already show the promotion.
                if (preferential.getBonuses() != null && preferential.getBonuses().size() > 0) {
                    promotionLayout.addView(createTagView("红包"));
                }
            }

            // Example: with no promotions and two bonuses, the title becomes "红包" and the content
            // shows the first bonus's name.
            if (!promotionShown) {
                if (preferential.getBonuses() != null && preferential.getBonuses().size() > 0) {
                    promotionShown = true;
                    promotionTitle.setText("红包");
                    promotionContent.setText(((GoodsBonuses) preferential.getBonuses().get(0)).getName());
                }
            }
        }
    }

    private TextView createTagView(String text) {
        // A 36x18dp tag with an 8dp top margin and a 5dp right margin. The dp values are converted
        // to pixels so the tag keeps its size across screen densities.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtil.dip2px(getContext(), 36), DensityUtil.dip2px(getContext(), 18));
        layoutParams.setMargins(0, DensityUtil.dip2px(getContext(), 8), DensityUtil.dip2px(getContext(), 5), 0);
        TextView tv = new TextView(getContext());
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        tv.setTextColor(getResources().getColor(R.color.white));
        tv.setBackgroundResource(R.drawable.bg_c_org);
        tv.setLayoutParams(layoutParams);
        tv.setText(text);
        return tv;
    }
}
