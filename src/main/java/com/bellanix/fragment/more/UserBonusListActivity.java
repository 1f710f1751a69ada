/*
 * Hosts two UserBonusListFragment pages in a ViewPager: page 0 holds unused bonuses and page 1
 * holds used ones. Two tab buttons and their underline images are kept in step with the selected
 * page. Both pages get their data from one UserApi2.getBonusList call, whose result goes to each
 * fragment with a flag choosing its list. The fragments start loads through the
 * AddressActionListener methods, both of which just call loadBonusData. An authorization failure
 * sends the user to login, and the LoginCallback methods then either reload or close the screen.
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

import com.android.volley.AuthFailureError;
import com.android.volley.VolleyError;
import com.bellanix.R;
import com.bellanix.api.ApiCallback;
import com.bellanix.api.UserApi;
import com.bellanix.api.UserApi2;
import com.bellanix.dao.BonusList;
import com.bellanix.dao.BonusResult;
import com.bellanix.fragment.BaseFragmentActivity;
import com.bellanix.fragment.more.address.AddressActionListener;
import com.bellanix.login.callback.LoginCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的优惠券列表界面
 */
public class UserBonusListActivity extends BaseFragmentActivity implements ViewPager.OnPageChangeListener, View.OnClickListener, AddressActionListener, LoginCallback {
    private static final String TAG = "UserBonusListActivity";

    @Override
    public String getPageName() {
        return TAG;
    }

    private FrameLayout firstTabButton;
    private FrameLayout secondTabButton;
    private ImageView firstTabLine;
    private ImageView secondTabLine;
    private TextView unusedCountText;

    private boolean isLoaded = false;

    private ViewPager viewPager;
    private UserBonusListFragment unusedFragment;
    private UserBonusListFragment usedFragment;
    private BonusList bonusList;

    /**
     * Pages in order. initFragments has to fill this before the adapter is set in onCreate, since
     * MyPagerAdapter reads its size and items straight from this list.
     */
    List<Fragment> fragments = new ArrayList<Fragment>();

    /**
     * Serves pages straight from the fragments list, so the page count always equals its size.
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
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.user_bonuslist_layout);

        findViewById(R.id.left_btn).setOnClickListener(this);
        TextView titleText = (TextView) findViewById(R.id.title_text);
        titleText.setText("我的红包/优惠卷");

        firstTabButton = (FrameLayout) findViewById(R.id.bonuslist_first_btn);
        secondTabButton = (FrameLayout) findViewById(R.id.bonuslist_second_btn);
        unusedCountText = (TextView) findViewById(R.id.bonus_unused_textview);
        firstTabLine = (ImageView) findViewById(R.id.bonuslist_bottom_first_line);
        secondTabLine = (ImageView) findViewById(R.id.bonuslist_bottom_second_line);

        firstTabButton.setOnClickListener(this);
        secondTabButton.setOnClickListener(this);

        viewPager = (ViewPager) findViewById(R.id.pager);
        // With a limit of 5 and only two pages, the second page is built together with the first
        // rather than on the first swipe.
        viewPager.setOffscreenPageLimit(5); //增加预加载数量
        viewPager.addOnPageChangeListener(this);
        initFragments();

        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        viewPager.setCurrentItem(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Puts both underlines back to the plain image, and onPageSelected then marks the selected
     * one.
     */
    private void resetTabLines() {
        firstTabLine.setBackgroundResource(R.mipmap.line_bot_full);
        secondTabLine.setBackgroundResource(R.mipmap.line_bot_full);
    }

    /**
     * Login callback registered in onError: a successful login reloads the lists, and a failed one
     * closes the screen.
     */
    @Override
    public void onSuccess() {
        loadBonusData();
    }

    @Override
    public void onFailure() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the login listener that onError may have added.
        UserApi.getInstance().removeLoginListener(this);
    }

    /**
     * Fetches all bonuses once and passes the same response to both fragments, and each fragment
     * picks its own list from it.
     */
    private void loadBonusData() {
        UserApi2.getInstance().getBonusList(new ApiCallback<BonusResult>() {

            @Override
            public void onStart() {
                unusedFragment.showLoadingView();
                usedFragment.showLoadingView();
            }

            @Override
            public void onSuccess(BonusResult response, boolean isCache) {

                // The unused count falls to 0 on a failing code or on missing data. It is then
                // overwritten with the size of not_use whenever that list is present, even with a
                // failing code; for example, data holding three unused items shows 3.
                if (response.getCode() != 1) {
                    unusedCountText.setText("0");
                }

                if (response.getData() == null) {
                    unusedCountText.setText("0");
                }

                if (response.getData() != null && response.getData().getNot_use() != null)
                    unusedCountText.setText(response.getData().getNot_use().size() + "");

                unusedFragment.showBonusResult(response, false);
                usedFragment.showBonusResult(response, true);
            }

            @Override
            public void onError(VolleyError error) {
                // An AuthFailureError registers this activity for the login result before
                // redirecting, so onSuccess or onFailure above decides whether to reload or
                // finish. Other errors show the error state on both pages.
                if (error instanceof AuthFailureError) {
                    UserApi.getInstance().addLoginListener(UserBonusListActivity.this);
                    UserApi.getInstance().redirectToLogin();
                } else {
                    unusedFragment.showError();
                    usedFragment.showError();
                }
            }

            @Override
            public Class<BonusResult> getResponseClass() {
                return BonusResult.class;
            }
        }, TAG);
    }

    @Override
    public void onClick(View v) {

        // Back finishes the activity, and the two tab buttons switch the pager to page 0 or 1,
        // which then updates the underlines through onPageSelected.
        if (v.getId() == R.id.left_btn) {
            finish();
        }

        if (v.getId() == R.id.bonuslist_first_btn) {
            viewPager.setCurrentItem(0);
        }

        if (v.getId() == R.id.bonuslist_second_btn) {
            viewPager.setCurrentItem(1);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        resetTabLines();

        if (position == 0) {
            firstTabLine.setBackgroundResource(R.mipmap.line_bot_zi);
        } else if (position == 1) {
            secondTabLine.setBackgroundResource(R.mipmap.line_bot_zi);
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Both fragments report their actions to this activity, which is what triggers loadBonusData.
     * The order added here makes unused page 0 and used page 1.
     */
    private void initFragments() {

        unusedFragment = new UserBonusListFragment();
        unusedFragment.setActionListener(this);

        usedFragment = new UserBonusListFragment();
        usedFragment.setActionListener(this);

        fragments.add(unusedFragment);
        fragments.add(usedFragment);
    }

    /**
     * Both list actions lead to a full reload: onEdit is raised by a refresh, and onDelete when a
     * page's view is created.
     */
    @Override
    public void onEdit() {
        loadBonusData();
    }

    @Override
    public void onDelete() {
        loadBonusData();
    }
}
