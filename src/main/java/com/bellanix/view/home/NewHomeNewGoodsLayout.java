/*
 * Shows the new goods section: one top ad image and a grid of ads, both taken from the AdListData
 * passed to bindAds. The whole section hides only when both lists are null, and each part hides on
 * its own when its data is missing. A click on either part becomes a call to the ItemErrorCallback
 * set by setListener, carrying that ad's goods id and link.
 */
package com.bellanix.view.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellanix.R;
import com.bellanix.dao.AdData;
import com.bellanix.dao.AdListData;
import com.bellanix.fragment.home.adapter.NutritionGridAdapter;
import com.bellanix.fragment.home.callback.ItemErrorCallback;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 首页新品区：顶部一张广告图 + 商品广告网格
 */
public class NewHomeNewGoodsLayout extends FrameLayout {
    @BindView(R.id.new_goods_top_imageview)
    ImageView newGoodsTopImageview;
    @BindView(R.id.home_new_goods_gridview)
    HomeGridView homeNewGoodsGridview;

    public static final String TAG = "NewHomeNewGoodsLayout";

    /**
     * May be set before or after bindAds, because onAdClick reads it only when a click happens.
     */
    private ItemErrorCallback listener;
    private NutritionGridAdapter gridAdapter;

    public void setListener(ItemErrorCallback listener) {
        this.listener = listener;
    }

    public NewHomeNewGoodsLayout(final Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.new_home_new_goods_layout, this, true);
        // Needs the inflate above to have run, since it looks up the @BindView ids among this
        // view's children.
        ButterKnife.bind(this, this);
    }

    public void bindAds(final AdListData topAd, final AdListData gridAd) {
        // Both lists null hides the whole section. An empty but non-null grid list still leaves
        // the section and the grid visible.
        if (topAd.getAd() == null && gridAd.getAd() == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);

        // The top image needs at least one ad and always uses element 0.
        if (topAd.getAd() != null && !topAd.getAd().isEmpty()) {
            newGoodsTopImageview.setVisibility(VISIBLE);
            ImageLoader.getInstance().displayImage(topAd.getAd().get(0).getAd_code(), newGoodsTopImageview);
            newGoodsTopImageview.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onAdClick(topAd.getAd().get(0));
                }
            });
        } else {
            newGoodsTopImageview.setVisibility(GONE);
        }

        if (gridAd.getAd() != null) {
            homeNewGoodsGridview.setVisibility(VISIBLE);
            // A new adapter is made on every bind. The item listener reads the gridAdapter field,
            // so it resolves positions against the latest data.
            gridAdapter = new NutritionGridAdapter();
            gridAdapter.setData(gridAd.getAd());
            homeNewGoodsGridview.setAdapter(gridAdapter);
            homeNewGoodsGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    onAdClick(gridAdapter.getAdData(position));
                }
            });
        } else {
            homeNewGoodsGridview.setVisibility(GONE);
        }
    }

    private void onAdClick(AdData adData) {
        if (listener != null) {
            listener.onError(adData.getGoods_id(), adData.getAd_link());
        }
    }
}
