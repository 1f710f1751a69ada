/*
 * Shows the user's followed items as two swipeable pages, goods at index 0 and topics at index 1,
 * reusing the browse-list layout and its two tab buttons. The pager adapter reads its pages from
 * the fragments list, which initFragments fills in onCreate. Tab clicks move the pager, and
 * page-selection events repaint the underline images. No right-hand title button is wired here, so
 * this screen has no clear action.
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

import com.bellanix.R;
import com.bellanix.fragment.BaseFragmentActivity;

import java.util.ArrayList;
import java.util.List;

public class UserFavouriteActivity extends BaseFragmentActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
    /**
     * Returns pages by index from the fragments list, so its page count is that list's size, two
     * after initFragments.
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

    private static final String TAG = "UserFavouriteActivity";

    private FrameLayout goodsButton;
    private FrameLayout planButton;
    private ImageView goodsBottomLine;
    private ImageView planBottomLine;

    private ViewPager viewPager;

    private UserFavouriteGoodsFragment goodsFragment;
    private UserFavouriteTopicsFragment topicsFragment;


    /**
     * Goods must be at index 0 and topics at index 1, because onClick and onPageSelected use those
     * indices.
     */
    List<Fragment> fragments = new ArrayList<Fragment>();

    @Override
    public String getPageName() {
        return TAG;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This shares the browse-history layout, so the same view ids for tabs, underlines and
        // pager are looked up below.
        setContentView(R.layout.user_browselist_layout);
        findViewById(R.id.left_btn).setOnClickListener(this);
        ((TextView) findViewById(R.id.title_text)).setText("我的关注");

        goodsButton = (FrameLayout) findViewById(R.id.goods_btn);

        planButton = (FrameLayout) findViewById(R.id.plan_btn);

        goodsBottomLine = (ImageView) findViewById(R.id.goods_bottom_first_line);
        planBottomLine = (ImageView) findViewById(R.id.plan_bottom_second_line);

        viewPager = (ViewPager) findViewById(R.id.pager);
        // The limit is above the two pages, so neither fragment is detached when the other page is
        // shown.
        viewPager.setOffscreenPageLimit(5);
        viewPager.addOnPageChangeListener(this);

        // The list is filled before the adapter is attached, because getCount reads its size.
        initFragments();
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));

        goodsButton.setOnClickListener(this);
        planButton.setOnClickListener(this);

        viewPager.setCurrentItem(0);
    }

    @Override
    public void onClick(View v) {
        // Only the ids wired in onCreate reach here, and each matches at most one check.
        if (v.getId() == R.id.left_btn) {
            finish();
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
        // Both underlines are reset, then the one for the selected page is highlighted, so only
        // the current tab is marked.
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
        goodsFragment = new UserFavouriteGoodsFragment();
        topicsFragment = new UserFavouriteTopicsFragment();
        fragments.add(goodsFragment);
        fragments.add(topicsFragment);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The adapter reads this field, so the adapter must not be queried after the list is
        // dropped here.
        fragments = null;
    }
}
