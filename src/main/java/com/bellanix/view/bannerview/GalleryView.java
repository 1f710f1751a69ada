/*
 * A Gallery that appears endless: it reports Integer.MAX_VALUE items whenever the data is
 * non-empty and maps each position onto the data with a modulo. setBannerData swaps the list,
 * refreshes the adapter and selects a position near the middle that maps to the first ad.
 */
package com.bellanix.view.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.bellanix.dao.AdData;
import com.bellanix.image.ImageConfig;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * 社区顶部的广告画廊，首尾相接循环滑动；
 * 点击回调的 position 需要对 getData().size() 取余
 */
public class GalleryView extends Gallery {

    private ArrayList<AdData> data;

    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            // Null or empty data gives zero items, which also keeps the modulo in getItem from
            // dividing by zero.
            return data == null || data.isEmpty() ? 0 : Integer.MAX_VALUE;
        }

        @Override
        public Object getItem(int position) {
            // Example: with 5 ads, position 12 shows ad 2.
            return data.get(position % data.size());
        }

        @Override
        public long getItemId(int position) {
            // The id is the raw endless position, not the data index.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled views are reused as they are; only the image is reloaded.
            ImageView image = (ImageView) convertView;
            if (image == null) {
                image = new ImageView(parent.getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setLayoutParams(new Gallery.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            ImageLoader.getInstance().displayImage(((AdData) getItem(position)).getAd_code(), image, ImageConfig.getInstance().getBannerOptions());
            return image;
        }
    };

    public GalleryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(adapter);
    }

    public void setBannerData(ArrayList<AdData> data) {
        this.data = data;
        adapter.notifyDataSetChanged();
        if (data != null && !data.isEmpty()) {
            // 从中间开始，左右都能滑
            int middle = Integer.MAX_VALUE / 2;
            // Example: with 5 ads, middle 1073741823 has remainder 3, so the selection is
            // 1073741820, which maps to ad 0.
            setSelection(middle - middle % data.size());
        }
    }

    public ArrayList<AdData> getData() {
        return data;
    }

    public void setBannerListener(AdapterView.OnItemClickListener listener) {
        setOnItemClickListener(listener);
    }
}
