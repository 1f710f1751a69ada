/*
 * Expanded list of a goods' preferential entries: one inflated row per promotion, then one per
 * bonus. Each row shows a title and content, and a blank title falls back to "红包". contentLayout
 * is bound by ButterKnife after the layout is inflated into this view.
 */
package com.bellanix.goods.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellanix.R;
import com.bellanix.dao.GoodsBonuses;
import com.bellanix.dao.GoodsPreferential;
import com.bellanix.dao.GoodsPromotions;

/**
 * Description:优惠界面(打开状态)
 */
public class PromotionOpenView extends FrameLayout {

    private Context context;

    @BindView(R.id.content_layout)
    LinearLayout contentLayout;

    public PromotionOpenView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public PromotionOpenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.goods_detail_top_promotion_open_layout, this, true);
        ButterKnife.bind(this, this);
    }


    /**
     * Rows are appended and never cleared here, promotions first. For example, two promotions and
     * one bonus give three rows, with the bonus last. A null preferential, or null lists, add
     * nothing.
     */
    public void setPreferential(GoodsPreferential preferential) {
        if (preferential != null) {
            if (preferential.getPromotions() != null) {
                for (int i = 0; i < preferential.getPromotions().size(); i++) {
                    contentLayout.addView(createPromotionItem(((GoodsPromotions) preferential.getPromotions().get(i)).getTag(),
                            ((GoodsPromotions) preferential.getPromotions().get(i)).getName()));
                }
            }

            if (preferential.getBonuses() != null) {
                for (int i = 0; i < preferential.getBonuses().size(); i++) {
                    contentLayout.addView(createPromotionItem(((GoodsBonuses) preferential.getBonuses().get(i)).getTag(),
                            ((GoodsBonuses) preferential.getBonuses().get(i)).getName()));
                }
            }
        }
    }

    private View createPromotionItem(String title,String content){
        // Inflated without a parent, so when added to contentLayout the row gets LinearLayout's
        // default layout params.
        View itemView= LayoutInflater.from(context).inflate(R.layout.goods_detail_top_promotion_open_item_layout,null);
        TextView titleText= (TextView) itemView.findViewById(R.id.promotion_title) ;
        TextView contentText= (TextView) itemView.findViewById(R.id.promotion_content) ;
        TextView detailText= (TextView) itemView.findViewById(R.id.promotion_detail_textview) ;

        // TextUtils.isEmpty is true for both null and "", so any entry without a tag, such as a
        // bonus, is titled "红包".
        if (TextUtils.isEmpty(title)){
            titleText.setText("红包");
        }else {
            titleText.setText(title);
        }

        contentText.setText(content);
        return itemView;
    }
}
