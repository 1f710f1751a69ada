/*
 * Reuses the banner's page building with a plain URL list, leaving getData untouched because
 * setData is never called.
 */
package com.bellanix.view.bannerview;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;

/**
 * 商品详情顶部的商品图片轮播
 */
public class BannerViewGoodDetail extends BannerView {

    public BannerViewGoodDetail(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImages(ArrayList<String> images) {
        showImages(images);
    }
}
