/*
 * Shows the user's browsing history as two swipeable pages, goods at index 0 and topics at index
 * 1, with a tab button for each page and a clear action in the title bar. The pager adapter reads
 * its pages from the shared fragments list, which initFragments fills and the clear callback
 * rebuilds. Tab clicks move the pager, and page-selection events repaint the two underline images
 * so that the chosen tab is the one highlighted. Clearing calls the server, and on success the
 * activity installs two new fragment instances behind a new adapter.
 */
package com.bellanix.fragment.more;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.bellanix.R;
import com.bellanix.api.ApiCallback;
import com.bellanix.api.UserApi2;
import com.bellanix.dao.GoodsBrowseResult;
import com.bellanix.util.ToastUtil;
import com.bellanix.fragment.BaseFragmentActivity;

import java.util.ArrayList;
import java.util.List;

public class UserBrowseListActivity extends BaseFragmentActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
    /**
     * Serves pages by index from the activity's fragments list, so its page count is that list's
     * size.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    private static final String TAG = "UserBrowseListActivity";

    private FrameLayout goodsButton;
    private FrameLayout planButton;
    private ImageView goodsBottomLine;
    private ImageView planBottomLine;

    private ViewPager viewPager;

    private UserBrowseListGoodsFragment goodsFragment;
    private UserBrowseListTopicsFragment topicsFragment;


    /**
     * Read by the adapter and rebuilt by the clear callback. After initFragments it holds two
     * entries, goods first and topics second, and the tab indices in onClick and onPageSelected
     * depend on that order.
     */
    List<Fragment> fragments = new ArrayList<Fragment>();

    @Override
    public String getPageName() {
        return TAG;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_browselist_layout);
        // The left button closes the screen, and the right button, made visible below, starts the
        // history clear. Both go through onClick.
        findViewById(R.id.left_btn).setOnClickListener(this);
        ((TextView) findViewById(R.id.title_text)).setText("浏览记录");

        ((TextView) findViewById(R.id.right_btn)).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.right_btn)).setText("清空");
        findViewById(R.id.right_btn).setOnClickListener(this);


        goodsButton = (FrameLayout) findViewById(R.id.goods_btn);

        planButton = (FrameLayout) findViewById(R.id.plan_btn);

        goodsBottomLine = (ImageView) findViewById(R.id.goods_bottom_first_line);
        planBottomLine = (ImageView) findViewById(R.id.plan_bottom_second_line);

        viewPager = (ViewPager) findViewById(R.id.pager);
        // The limit is above the two pages, so neither fragment is detached when the other page is
        // shown.
        viewPager.setOffscreenPageLimit(5);
        viewPager.addOnPageChangeListener(this);

        // This must run before setAdapter, because getCount reads the list size.
        initFragments();
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));

        goodsButton.setOnClickListener(this);
        planButton.setOnClickListener(this);

        viewPager.setCurrentItem(0);
    }

    /**
     * A progress dialog covers the clear request. onError only removes the dialog and shows no
     * message.
     */
    private ApiCallback<GoodsBrowseResult> browseCallback = new ApiCallback<GoodsBrowseResult>() {
        @Override
        public void onSuccess(GoodsBrowseResult result, boolean isCached) {
            dismissProgress();
            // Code 1 means the clear succeeded. The list is emptied first so that initFragments
            // leaves two entries rather than four, then a new adapter is set and the pager goes
            // back to the first page.
            if (result.getCode() == 1) {
                fragments.clear();
                initFragments();
                viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));

                viewPager.setCurrentItem(0);
            } else {
                // Any other code shows the server's message and leaves the pages as they were.
                ToastUtil.showToast(UserBrowseListActivity.this, result.getMessage());
            }
        }

        @Override
        public void onError(VolleyError error) {
            dismissProgress();
        }

        @Override
        public void onStart() {
            showProgress("请稍后...");
        }

        @Override
        public Class<GoodsBrowseResult> getResultClass() {
            return GoodsBrowseResult.class;
        }
    };

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.left_btn) {
            finish();
        }

        if (v.getId() == R.id.right_btn) {
            UserApi2.getInstance().clearBrowseHistory(browseCallback, TAG);
        }

        if (v.getId() == R.id.goods_btn) {
            viewPager.setCurrentItem(0);
        }

        if (v.getId() == R.id.plan_btn) {
            viewPager.setCurrentItem(1);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Both underlines are reset first, then only the selected page's underline is highlighted.
        updateTabIndicators();
        if (position == 0) {
            goodsBottomLine.setBackgroundResource(R.mipmap.line_bot_zi);
        } else if (position == 1) {
            planBottomLine.setBackgroundResource(R.mipmap.line_bot_zi);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void updateTabIndicators() {
        planBottomLine.setBackgroundResource(R.mipmap.line_bot_full);
        goodsBottomLine.setBackgroundResource(R.mipmap.line_bot_full);
    }

    private void initFragments() {
        goodsFragment = new UserBrowseListGoodsFragment();
        topicsFragment = new UserBrowseListTopicsFragment();
        fragments.add(goodsFragment);
        fragments.add(topicsFragment);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The adapter reads this field, so nothing may query the adapter after the list is dropped
        // here.
        fragments = null;
    }
}
