/*
 * Shows two pages of bonus entries during checkout in a ViewPager. The first page is built from
 * the "yes" list, with checkboxes and the current selection. The second is built from the "no"
 * list, without them. The CheckOutBouns payload is read from the launching intent, and the
 * fragments are created before the pager adapter is set. updateBonusLists pushes data into both
 * pages when the second fragment, which holds this activity as its Refreshable, has created its
 * view. The tab buttons and swipes both drive the pager, and onPageSelected keeps the underline in
 * sync.
 */
package com.bellanix.fragment.cart.checkout;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellanix.R;
import com.bellanix.dao.BonusData;
import com.bellanix.dao.CheckOutBouns;
import com.bellanix.fragment.BaseFragmentActivity;
import com.bellanix.fragment.FragmentResultListener;
import com.bellanix.fragment.Refreshable;

import java.util.ArrayList;
import java.util.List;

public class CheckOutBonusListActivity extends BaseFragmentActivity implements ViewPager.OnPageChangeListener, FragmentResultListener, Refreshable {

    private static final String TAG = "UserBonusListActivity";
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.bonuslist_first_btn)
    FrameLayout bonuslistFirstBtn;
    @BindView(R.id.bonuslist_second_btn)
    FrameLayout bonuslistSecondBtn;
    @BindView(R.id.bonuslist_bottom_first_line)
    ImageView bonuslistBottomFirstLine;
    @BindView(R.id.bonuslist_bottom_second_line)
    ImageView bonuslistBottomSecondLine;
    @BindView(R.id.bonus_unused_textview)
    TextView bonusUnusedTextview;
    @BindView(R.id.right_imageview_btn)
    ImageButton rightImageviewBtn;
    @BindView(R.id.title_text)
    TextView titleText;
    /**
     * Pages in adapter order: index 0 is unusedFragment and index 1 is usedFragment.
     * MyPagerAdapter reads this list directly, so it must be filled before setAdapter.
     */
    List<Fragment> fragments = new ArrayList<>();
    /**
     * updateBonusLists dereferences this without a null check, so the launching intent must carry
     * EXTRA_DATA.
     */
    private CheckOutBouns bonusInfo;
    public static final String EXTRA_DATA = "data";
    private CheckOutBonusListFragment unusedFragment;
    private CheckOutBonusListFragment usedFragment;

    @Override
    public String getPageName() {
        return TAG;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_bonuslist_layout);
        ButterKnife.bind(this);
        // Must run before any fragment asks for a refresh, because updateBonusLists reads
        // bonusInfo.
        readIntentData();
        TextView titleText = (TextView) this.findViewById(R.id.title_text);
        titleText.setText("选择优惠卷/红包");
        // A limit of 5 covers both pages, so neither fragment's view is torn down while swiping.
        // updateBonusLists touches views in both fragments.
        pager.setOffscreenPageLimit(5);
        pager.addOnPageChangeListener(this);
        // The list must be filled before setAdapter, because the adapter takes getCount from it.
        initFragments();
        pager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        pager.setCurrentItem(0);
    }

    private void readIntentData() {
        if (getIntent() != null) {
            bonusInfo = (CheckOutBouns) getIntent().getSerializableExtra(EXTRA_DATA);
        }
    }

    @Override
    public void onDataChanged() {
        updateBonusLists();
    }

    /**
     * Puts both underlines back to the unselected image so onPageSelected can then highlight just
     * one.
     */
    private void resetBottomLines() {
        bonuslistBottomFirstLine.setBackgroundResource(R.mipmap.line_bot_full);
        bonuslistBottomSecondLine.setBackgroundResource(R.mipmap.line_bot_full);
    }

    /**
     * The counter shows the size of the yes list, e.g. 3 entries gives "3", and null or empty
     * gives "0". The first page gets that list with the preselected bonus and checkboxes on. The
     * second gets the no list with no selection and no checkboxes. It is reached through
     * onDataChanged from the second fragment.
     */
    public void updateBonusLists() {
        if (null != bonusInfo.getYes() && 0 != bonusInfo.getYes().size()) {
            bonusUnusedTextview.setText(bonusInfo.getYes().size() + "");
        } else {
            bonusUnusedTextview.setText("0");
        }

        unusedFragment.setBonusData(bonusInfo.getYes(), bonusInfo.getSelectBonusData(), true);
        usedFragment.setBonusData(bonusInfo.getNo(), null, false);
    }

    /**
     * Back closes the screen, and the tab buttons jump to page 0 or 1. When the page actually
     * changes, onPageSelected then moves the underline.
     */
    @OnClick({R.id.left_btn, R.id.bonuslist_first_btn, R.id.bonuslist_second_btn})
    public void onClick(View v) {
        if (v.getId() == R.id.left_btn) {
            finish();
        }
        if (v.getId() == R.id.bonuslist_first_btn) {
            pager.setCurrentItem(0);
        }

        if (v.getId() == R.id.bonuslist_second_btn) {
            pager.setCurrentItem(1);
        }
    }

    /**
     * Serves the prebuilt fragments by position instead of creating new ones, so the references
     * used by updateBonusLists are the ones shown.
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
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Position 0 highlights the first underline and 1 the second. Any other position leaves
        // both reset.
        resetBottomLines();
        if (position == 0) {
            bonuslistBottomFirstLine.setBackgroundResource(R.mipmap.line_bot_zi);
        } else if (position == 1) {
            bonuslistBottomSecondLine.setBackgroundResource(R.mipmap.line_bot_zi);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Only the first fragment reports results here, and only the second triggers the data refresh
     * from its onViewCreated.
     */
    private void initFragments() {
        unusedFragment = new CheckOutBonusListFragment();
        unusedFragment.setResultListener(this);
        usedFragment = new CheckOutBonusListFragment();
        usedFragment.setRefreshable((Refreshable) this);

        fragments.add(unusedFragment);
        fragments.add(usedFragment);
    }

    @Override
    public void onFragmentResult(String tag, Bundle bundle) {
        // Acts only on a non-null bundle whose tag equals usedFragment's fragmentTag. It returns
        // result code 2 with the BonusData under "data" when the bundle holds one, otherwise an
        // intent without it, and then closes.
        if (tag.equals(usedFragment.fragmentTag) && bundle != null) {
            Intent data = new Intent();
            if (bundle.getSerializable("data") != null) {
                data.putExtra("data", (BonusData) bundle.getSerializable("data"));
            }
            setResult(2, data);
            finish();
        }
    }

}
