/*
 * Builds the home list header from an inflated layout: a banner, a navigation grid, one ad image
 * and three ad sections, each filled by its own setter. Clicks from every part become calls on one
 * HomeCallback, which setHomeHeaderListener stores and each click handler reads at click time. The
 * setters only pass data down to child views or to the navigation adapter, so they can run in any
 * order and again on refresh. adData is the one piece of state the header keeps itself.
 */
package com.bellanix.view.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bellanix.R;
import com.bellanix.dao.AdData;
import com.bellanix.dao.AdListData;
import com.bellanix.dao.HomeNaviData;
import com.bellanix.fragment.home.adapter.HomeNaviAdapter;
import com.bellanix.fragment.home.callback.HomeCallback;
import com.bellanix.fragment.home.callback.ItemErrorCallback;
import com.bellanix.fragment.home.callback.NaviCallback;
import com.bellanix.view.bannerview.BannerClickListener;
import com.bellanix.view.bannerview.BannerView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 新首页列表头部：轮播图、导航、单张广告和新品/营养/话题三个广告区
 */
public class NewHomeHeaderLayout extends FrameLayout {

    private BannerView bannerView;
    private HomeGridView naviGridView;
    private ImageView adImageView;
    private NewHomeNewGoodsLayout newGoodsLayout;
    private NewHomeNutritionLayout nutritionLayout;
    private NewHomeTopicLayout topicLayout;
    /**
     * Created with the field and attached in the constructor, so setNavigation can fill it whether
     * or not the grid is on screen yet.
     */
    private HomeNaviAdapter naviAdapter = new HomeNaviAdapter();

    private HomeCallback callback;
    /**
     * The ad behind adImageView. It is null whenever the image is hidden, so a click on it then
     * does nothing.
     */
    private AdData adData;

    public NewHomeHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaching to this FrameLayout must happen before the findViewById calls below, or they
        // would all return null.
        LayoutInflater.from(context).inflate(R.layout.new_home_header_layout, this, true);
        bannerView = (BannerView) findViewById(R.id.header_banner_view);
        naviGridView = (HomeGridView) findViewById(R.id.header_navi_gridview);
        adImageView = (ImageView) findViewById(R.id.header_ad_imageview);
        newGoodsLayout = (NewHomeNewGoodsLayout) findViewById(R.id.header_new_goods_layout);
        nutritionLayout = (NewHomeNutritionLayout) findViewById(R.id.header_nutrition_layout);
        topicLayout = (NewHomeTopicLayout) findViewById(R.id.header_topic_layout);
        naviGridView.setAdapter(naviAdapter);
    }

    /**
     * Each call installs fresh listeners on all child views. They look up the callback field when
     * clicked, so while it is null, clicks are dropped.
     */
    public void setHomeHeaderListener(HomeCallback homeCallback) {
        this.callback = homeCallback;
        bannerView.setBannerListener(new BannerClickListener() {
            @Override
            public void onBannerClick(int pos) {
                if (callback != null && bannerView.getData() != null) {
                    // pos indexes bannerView's current data list; a null list drops the click.
                    callback.onAdClick(bannerView.getData().get(pos));
                }
            }
        });
        naviGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (callback != null) {
                    callback.onNaviClick(naviAdapter.getNavi(position));
                }
            }
        });
        adImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null && adData != null) {
                    callback.onAdClick(adData);
                }
            }
        });
        // Shared by the new goods and nutrition sections. NewHomeNewGoodsLayout sends a clicked
        // ad's goods id and link through onError, and they are passed on unchanged.
        ItemErrorCallback goodsAdListener = new ItemErrorCallback() {
            @Override
            public void onError(int goodsId, String link) {
                if (callback != null) {
                    callback.onError(goodsId, link);
                }
            }
        };
        newGoodsLayout.setListener(goodsAdListener);
        nutritionLayout.setListener(goodsAdListener);
        topicLayout.setListener(new NaviCallback() {
            @Override
            public void onFailure(int goodsId, String link) {
                if (callback != null) {
                    callback.onFailure(goodsId, link);
                }
            }

            @Override
            public void onRetry() {
                // 话题区的“更多”
                if (callback != null) {
                    callback.onEmpty();
                }
            }
        });
    }

    /**
     * 轮播图
     */
    public void setAds(List<AdData> ads) {
        bannerView.setData(ads);
    }

    public void setNavigation(ArrayList<HomeNaviData> navigation) {
        naviAdapter.setData(navigation);
        naviAdapter.notifyDataSetChanged();
    }

    /**
     * 导航下方的单张广告
     */
    public void setAdList(AdListData adList) {
        // Only the first ad is used: a list of three ads shows and links to element 0. A null or
        // empty list hides the image and clears adData.
        if (adList != null && adList.getAd() != null && adList.getAd().size() > 0) {
            adData = adList.getAd().get(0);
            adImageView.setVisibility(VISIBLE);
            ImageLoader.getInstance().displayImage(adData.getAd_code(), adImageView);
        } else {
            adData = null;
            adImageView.setVisibility(GONE);
        }
    }

    public void setTopAds(AdListData left, AdListData right) {
        // NewHomeNewGoodsLayout takes left as its top image ad and right as its grid ads.
        newGoodsLayout.bindAds(left, right);
    }

    public void setMiddleAds(AdListData left, AdListData right) {
        nutritionLayout.bindAds(left, right);
    }

    public void setBottomAds(AdListData left, AdListData right) {
        topicLayout.bindAds(left, right);
    }

    public void startAutoPlay() {
        bannerView.startAutoPlay();
    }

    public void stopAutoPlay() {
        bannerView.stopAutoPlay();
    }
}
