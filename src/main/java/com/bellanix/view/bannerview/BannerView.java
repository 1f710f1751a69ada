/*
 * A FrameLayout around a BannerViewPager whose pages are ImageViews built from a list of URLs and
 * loaded asynchronously by Universal Image Loader. setData and showImages rebuild the page list
 * and jump to page 0. A self-reposting task advances the pages every 5 seconds between
 * startAutoPlay and stopAutoPlay.
 */
package com.bellanix.view.bannerview;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bellanix.dao.AdData;
import com.bellanix.image.ImageConfig;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告轮播图：左右滑动翻页，点击回调页序号，可自动轮播
 */
public class BannerView extends FrameLayout {

    private static final long AUTO_PLAY_DELAY = 5000;

    private final BannerViewPager viewPager;
    private final List<ImageView> views = new ArrayList<>();
    /**
     * The last list passed to setData, returned unchanged by getData.
     */
    private List<AdData> data;

    private final PagerAdapter adapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager drop and recreate every page on notifyDataSetChanged,
            // so a replaced image list actually shows.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page object is the ImageView itself, matching the identity check in
            // isViewFromObject.
            ImageView view = views.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    };

    /**
     * 自动翻到下一页
     */
    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            if (views.size() > 1) {
                // Wraps after the last page: with 3 pages, index 2 moves to 0.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % views.size());
            }
            // Reposts even with one page or none, so playing continues once images arrive; only
            // stopAutoPlay ends it.
            postDelayed(this, AUTO_PLAY_DELAY);
        }
    };

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new BannerViewPager(context);
        viewPager.setAdapter(adapter);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setData(List<AdData> data) {
        this.data = data;
        List<String> images = new ArrayList<>();
        for (AdData ad : data) {
            // The getAd_code value of each ad is used as the image URL.
            images.add(ad.getAd_code());
        }
        showImages(images);
    }

    public List<AdData> getData() {
        return data;
    }

    public void setBannerListener(BannerClickListener listener) {
        viewPager.setOnSingleTouchListener(listener);
    }

    protected void showImages(List<String> urls) {
        views.clear();
        for (String url : urls) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The view is added as a page before its image has finished loading.
            ImageLoader.getInstance().displayImage(url, image, ImageConfig.getInstance().getBannerOptions());
            views.add(image);
        }
        adapter.notifyDataSetChanged();
        viewPager.setCurrentItem(0);
    }

    public void startAutoPlay() {
        // Removing any pending task first keeps repeated calls from running two timers.
        stopAutoPlay();
        postDelayed(autoPlayTask, AUTO_PLAY_DELAY);
    }

    public void stopAutoPlay() {
        removeCallbacks(autoPlayTask);
    }
}
