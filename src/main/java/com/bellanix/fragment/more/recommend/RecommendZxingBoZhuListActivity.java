/*
 * Hosts a two-page ViewPager of QR invite fragments and is opened by RecommendZxingChooseFragment
 * with the data from its invite request. onCreate binds the views and reads that
 * RecommendPeopleData from the intent. It then builds both fragments and attaches the adapter.
 * Only the first page gets the data as arguments. onClick handles the header and tab buttons, and
 * onPageSelected moves the highlight line under the tab of the current page.
 */
package com.bellanix.fragment.more.recommend;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellanix.R;
import com.bellanix.dao.RecommendPeopleData;
import com.bellanix.fragment.BaseFragmentActivity;

import java.util.ArrayList;
import java.util.List;

public class RecommendZxingBoZhuListActivity extends BaseFragmentActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
    public static final String TAG = "RecommendZxingBoZhuListActivity";

    /**
     * Extra key for the serialized RecommendPeopleData. RecommendZxingChooseFragment uses it when
     * it starts this activity, and initData reads the value back under the same key.
     */
    public static final String DATA_KEY = "data";

    /**
     * ButterKnife binds this method for all four ids, and onCreate also registers only_btn and
     * more_btn with setOnClickListener. The id checks are separate ifs, but a view has a single
     * id, so at most one branch runs per click.
     */
    @OnClick({R.id.left_btn, R.id.right_btn, R.id.only_btn, R.id.more_btn})
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.left_btn){
            finish();
        }

        if (view.getId() == R.id.right_btn){
            // Pushes the invite-record fragment into root_layout, passing this activity's TAG and
            // the new fragment's own tag to addFragment.
            MyRecommendVipRecordFragment fragment = new MyRecommendVipRecordFragment();
            addFragment(R.id.root_layout, fragment, TAG, fragment.tag);
        }

        if (view.getId() == R.id.only_btn){
            // Tab clicks only switch the page. The underline changes in onPageSelected when the
            // pager reports the new position.
            viewPager.setCurrentItem(0);
        }

        if (view.getId() == R.id.more_btn){
            viewPager.setCurrentItem(1);
        }
    }


    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // Both lines are reset to line_bot_full first so that exactly one then shows line_bot_zi.
        // For example, selecting page 1 leaves the first line full and highlights the second. Any
        // position other than 0 or 1 leaves both lines reset.
        resetBottomLines();
        if (i == 0) {
            goodsBottomFirstLine.setBackgroundResource(R.mipmap.line_bot_zi);
        } else if (i == 1) {
            planBottomSecondLine.setBackgroundResource(R.mipmap.line_bot_zi);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }


    /**
     * Serves pages straight from the outer fragments list, so the list must be filled before the
     * adapter is set. After initFragments it holds two entries and getCount returns 2.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }
    }

    private void resetBottomLines() {
        goodsBottomFirstLine.setBackgroundResource(R.mipmap.line_bot_full);
        planBottomSecondLine.setBackgroundResource(R.mipmap.line_bot_full);
    }
    @Override
    public String getPageName() {
        return TAG;
    }

    /**
     * These view fields are injected by ButterKnife.bind in onCreate and are null until that call.
     */
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.pager)
    ViewPager viewPager;
    @BindView(R.id.only_btn)
    FrameLayout onlyBtn;
    @BindView(R.id.more_btn)
    FrameLayout moreBtn;
    @BindView(R.id.goods_bottom_first_line)
    ImageView goodsBottomFirstLine;
    @BindView(R.id.plan_bottom_second_line)
    ImageView planBottomSecondLine;


    private RecommendZxingBoZhuOnlyFragment onlyFragment;
    private RecommendZxingBoZhuMoreFragment moreFragment;

    @BindView(R.id.left_btn)
    FrameLayout leftBtn;

    /**
     * List order defines the pager positions: index 0 is the only fragment and index 1 is the more
     * fragment.
     */
    List<Fragment> fragments = new ArrayList<>();

    /**
     * Null when the activity starts without the extra. The first page then receives null and its
     * generateQrCode does nothing.
     */
    private RecommendPeopleData recommendData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recommend_zxing_bozhu_layout);
        ButterKnife.bind(RecommendZxingBoZhuListActivity.this);
        // Must run before initFragments, which copies recommendData into the first fragment's
        // arguments.
        initData();

        titleText.setText("邀请舶主");
        rightBtn.setText("邀请记录");


        // There are only two pages, so a limit of 5 keeps both fragments alive while swiping.
        viewPager.setOffscreenPageLimit(5);
        viewPager.addOnPageChangeListener(this);



        initFragments();
        // Set after initFragments so that getCount already sees both fragments.
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));

        onlyBtn.setOnClickListener(this);
        moreBtn.setOnClickListener(this);

        viewPager.setCurrentItem(0);
    }

    public void initData() {
        if (getIntent() != null) {
            recommendData = (RecommendPeopleData) getIntent().getSerializableExtra(DATA_KEY);
        }
    }

    private void initFragments() {
        // Clearing keeps the list at exactly two entries if this method runs again.
        fragments.clear();
        onlyFragment = new RecommendZxingBoZhuOnlyFragment();
        Bundle bundle = new Bundle();
        // Only the first page receives the passed data. The second fragment fetches its own over
        // the network.
        bundle.putSerializable(RecommendZxingBoZhuOnlyFragment.ARG_DATA, recommendData);
        onlyFragment.setArguments(bundle);
        moreFragment = new RecommendZxingBoZhuMoreFragment();

        fragments.add(onlyFragment);
        fragments.add(moreFragment);
    }
}
