/*
 * Image carousel built on a BannerViewPager whose pages are ImageViews held in a list that the
 * inner PagerAdapter reads directly. updateData rebuilds that list from HomeNiceData, the left and
 * right buttons step through the pages, and auto play schedules a background task that advances
 * the page. All three paths change the shared currentPosition and then post a message to a
 * Handler, which applies it on the view's own thread; swipes feed back into currentPosition
 * through the page change listener.
 */
package com.bellanix.view.home;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bellanix.R;
import com.bellanix.dao.HomeNiceData;
import com.bellanix.util.LogUtil;
import com.bellanix.util.PreferenceHelper;
import com.bellanix.image.ImageConfig;
import com.bellanix.view.bannerview.BannerClickListener;
import com.bellanix.view.bannerview.BannerViewPager;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class SubjectNiceView extends FrameLayout {

    private BannerViewPager viewPager;
    private List<ImageView> views = new ArrayList<>();
    private ScheduledExecutorService scheduler;
    private Button leftButton;
    private Button rightButton;
    private BannerPagerAdapter adapter;
    private int currentPosition = 0;
    private List<HomeNiceData> data;


    private Context context;

    public SubjectNiceView(Context context) {
        super(context);
    }

    public SubjectNiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.home_subject_viewpager_layout, this, true);
        viewPager = (BannerViewPager) findViewById(R.id.vp);
        leftButton = (Button) findViewById(R.id.left_button);
        leftButton.setOnClickListener(arrowClickListener);
        rightButton = (Button) findViewById(R.id.right_button);
        rightButton.setOnClickListener(arrowClickListener);

        // Runs once, giving the pager a single placeholder page before any data arrives.
        for (int i = 0; i < 1; i++) {
            ImageView image = new ImageView(this.context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setImageResource(R.mipmap.d_680_248);
            views.add(image);
        }
        adapter = new BannerPagerAdapter();
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(new PageChangeListener());
    }

    public List<HomeNiceData> getData() {
        return data;
    }

    public void setListener(BannerClickListener listener) {
        viewPager.setOnSingleTouchListener(listener);
    }

    public void updateData(List<HomeNiceData> list) {
        LogUtil.log("-------------banner刷新------------");
        data = list;
        // An empty list still replaces data but keeps the existing pages.
        if (list.size() > 0) {
            views.clear();
            for (int i = 0; i < list.size(); i++) {
                ImageView image = new ImageView(context);
                image.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Images are loaded only while the load_image preference is false, which is its
                // default; otherwise the pages stay blank.
                if (!PreferenceHelper.getInstance(context).getBoolean("load_image",false)){
                    ImageLoader.getInstance().displayImage(list.get(i).getImage(), image, ImageConfig.getInstance().getBannerOptions());
                }
                views.add(image);
            }
            // Because getItemPosition returns POSITION_NONE, this makes the pager drop and
            // re-create every page from the new list.
            adapter.notifyDataSetChanged();
            viewPager.setCurrentItem(0);
        }

    }


    /**
     * 启动ViewPager自动滚屏
     */
    public void startAutoPlay() {
        // First advance comes after 3 seconds, then one every 7 seconds, on a new single-thread
        // scheduler.
        scheduler = Executors.newSingleThreadScheduledExecutor();
        scheduler.scheduleAtFixedRate(new AutoScrollTask(), 3, 7, TimeUnit.SECONDS);
    }

    /**
     * 使ViewPager中止自动滚屏
     */
    public void stopAutoPlay() {
        // Needs a prior startAutoPlay, since scheduler is only set there; shutdown stops further
        // periodic runs.
        scheduler.shutdown();
    }

    private class BannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public Parcelable saveState() {
            return null;
        }

        /**
         * Adds the prebuilt ImageView itself and returns it as the page key, which
         * isViewFromObject matches by identity.
         */
        @Override
        public Object instantiateItem(View container, int position) {
            ImageView view = views.get(position);
            ((ViewPager) container).addView(view);
            return view;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

    }

    private class AutoScrollTask implements Runnable {

        @Override
        public void run() {
            synchronized (viewPager) {
                // Runs on the scheduler thread, so it only computes the next index and leaves
                // setCurrentItem to the handler; with 3 pages, index 2 advances to 0.
                currentPosition = (currentPosition + 1) % views.size();
                handler.sendEmptyMessage(1);
            }
        }

    }

    /**
     * 如果有新消息则取得页面切换
     */
    private Handler handler = new Handler() {
        // Created without a Looper argument, this Handler runs on the thread that built the view;
        // only message 1 moves the pager.
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                viewPager.setCurrentItem(currentPosition);
            }
        }
    };


    /**
     * 当ViewPager中页面的状态发生改变时调用
     */
    private class PageChangeListener implements ViewPager.OnPageChangeListener {

        private int pageIndex = 0;

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        /**
         * 载入新的页面的时候，把页面的序号赋给Index
         */
        @Override
        public void onPageSelected(int position) {
            // Keeps currentPosition in step with swipes, so the next auto or arrow step starts
            // from the page actually shown.
            currentPosition = position;
            pageIndex = position;
        }
    }

    private OnClickListener arrowClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            if (v == leftButton) {
                // Adding the page count first keeps the value non-negative, since Java's % can
                // return negatives: with 3 pages, 0 becomes (0 - 1 + 3) % 3 = 2.
                currentPosition = (currentPosition - 1 + views.size()) % views.size();
                handler.sendEmptyMessage(1);
            } else if (v == rightButton) {
                currentPosition = (currentPosition + 1) % views.size();
                handler.sendEmptyMessage(1);
            }
        }
    };
}
