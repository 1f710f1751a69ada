/*
 * Hosts the app's five main tabs in a ViewPager and keeps a tab indicator, the pager and a camera
 * button in step. onCreate builds the fragment list first, because the pager adapter reads that
 * list for its pages. It then wires the indicator, refreshes the cart badge, starts an update
 * check and a popup load, and last acts on the launch intent. Indicator taps move the pager, and
 * page selections move the indicator back, so either side can drive the other. Intent extras can
 * open a web page or the order list, or jump to the home or cart tab, both at creation and when a
 * new intent arrives.
 */
package com.bellanix.mainfragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellanix.R;
import com.bellanix.api.GoodsCartApi;
import com.bellanix.api.HomeDataApi;
import com.bellanix.api.UpdateManager;
import com.bellanix.api.UserApi;
import com.bellanix.api.UserApi2;
import com.bellanix.util.PermissionUtil;
import com.bellanix.util.ToastUtil;
import com.bellanix.fragment.BackPressExitHelper;
import com.bellanix.fragment.BaseFragment;
import com.bellanix.fragment.BaseFragmentActivity;
import com.bellanix.fragment.health.send.activity.HealthCommentSendWayFragment;
import com.bellanix.fragment.order.fragment.OrderListActivity;
import com.bellanix.view.main.FragmentIndicator;
import com.bellanix.webview.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseFragmentActivity implements ViewPager.OnPageChangeListener {
    /**
     * Intent extra key; a non-empty value under it opens WebViewActivity with that value as its
     * "url" extra.
     */
    public static final String URL_KEY = "url_key";

    @BindView(R.id.btn_camera)
    ImageButton   btnCamera;
    private ViewPager          viewPager;
    private FragmentIndicator  indicator;
    /**
     * Index of the last selected page, set in onPageSelected; onBackPressed asks the fragment at
     * this index how back is handled.
     */
    private int                currentPosition;
    private BackPressExitHelper navigator;
    /**
     * List order fixes the page positions: 0 home, 1 category, 2 health, 3 cart, 4 more. goHome,
     * goToCategory, goToCart and the indicator switch all depend on these indices.
     */
    private List<BaseFragment> fragments = new ArrayList<>();

    /**
     * Set in onCreate to the newest activity, so getInstance returns null until one has been
     * created.
     */
    private static MainActivity instance;

    public static MainActivity getInstance() {
        return instance;
    }

    /**
     * Values of the "data" intent extra that handleIntentExtras dispatches on.
     */
    public static final int DATA_HOME  = 0;
    public static final int DATA_ORDER = 1;
    public static final int DATA_CART  = 2;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so handleIntentExtras reads the new extras, not the ones the
        // activity was created with.
        setIntent(intent);
        // Here a missing "data" extra defaults to home, so a new intent without it returns to the
        // first tab.
        handleIntentExtras(DATA_HOME);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = MainActivity.this;
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        navigator = new BackPressExitHelper(this);
        // Must run before the adapter is set, since MyPagerAdapter reads this list for its count
        // and pages.
        initFragments();
        viewPager = (ViewPager) findViewById(R.id.pager);
        // With five pages the farthest is four away, so a limit of 5 keeps every page alive while
        // switching tabs.
        viewPager.setOffscreenPageLimit(5);
        viewPager.addOnPageChangeListener(this);
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        setupTabs(0);
        // Runs after setupTabs because updateCartBadge does nothing while indicator is still null.
        updateCartBadge();
        UpdateManager.getInstance().checkUpdate(this, false, null);
        reportLaunch();

        // -1 matches no DATA_ constant, so at creation a missing "data" extra causes no navigation
        // and the first tab from setupTabs stays.
        handleIntentExtras(-1);
    }

    /** Opens what the intent asks for; with no "data", defaultData says where to go. */
    private void handleIntentExtras(int defaultData) {
        if (getIntent() != null) {
            String url = getIntent().getStringExtra(URL_KEY);
            // A URL and a "data" value can both be present; the web page opens and the dispatch
            // below still runs.
            if (!TextUtils.isEmpty(url)) {
                Intent webIntent = new Intent(this, WebViewActivity.class);
                webIntent.putExtra("url", url);
                this.startActivity(webIntent);
            }
            // Example: data 1 starts OrderListActivity with data_type 0 on top of this activity,
            // leaving the tab unchanged.
            int data = getIntent().getIntExtra("data", defaultData);
            if (data == DATA_HOME) {
                goHome();
            } else if (data == DATA_ORDER) {
                Intent orderListIntent = new Intent(this, OrderListActivity.class);
                orderListIntent.putExtra("data_type", 0);
                this.startActivity(orderListIntent);
            } else if (data == DATA_CART) {
                goToCart();
            }
        }
    }

    /**
     * The position parameter sets the starting tab; inside the listener, onIndicate's own position
     * parameter shadows it and means the tapped tab.
     */
    private void setupTabs(int position) {
        indicator = (FragmentIndicator) findViewById(R.id.tabs);
        indicator.setOnIndicateListener(new FragmentIndicator.OnIndicateListener() {
            @Override
            public void onIndicate(View view, int position) {
                // The camera button is only shown on the health tab
                switch (position) {
                    // Positions outside 0 to 4 fall through the switch and change nothing.
                    case 0:
                        viewPager.setCurrentItem(0);
                        btnCamera.setVisibility(View.GONE);
                        break;
                    case 1:
                        viewPager.setCurrentItem(1);
                        btnCamera.setVisibility(View.GONE);
                        break;
                    case 2:
                        viewPager.setCurrentItem(2);
                        btnCamera.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        viewPager.setCurrentItem(3);
                        btnCamera.setVisibility(View.GONE);
                        break;
                    case 4:
                        viewPager.setCurrentItem(4);
                        btnCamera.setVisibility(View.GONE);
                        break;
                }
            }
        });
        // Starts the indicator and the pager on the same position.
        indicator.setIndicator(position);
        viewPager.setCurrentItem(position);
    }

    private void initFragments() {
        //首页
        MainNewHomeFragment mainNewHomeFragment = new MainNewHomeFragment();
        //品类
        MainCategoryFragment mainCategoryFragment = new MainCategoryFragment();
        //好孕
        MainNewHealthFragment mainNewHealthFragment = new MainNewHealthFragment();
        //购物车
        MainCartFragment mainCartFragment = new MainCartFragment();
        //更多
        MainMoreFragment mainMoreFragment = new MainMoreFragment();

        fragments.add(mainNewHomeFragment);
        fragments.add(mainCategoryFragment);
        fragments.add(mainNewHealthFragment);
        fragments.add(mainCartFragment);
        fragments.add(mainMoreFragment);
    }

    public void updateCartBadge() {
        if (indicator != null) {
            // indicator is private, so the badge changes only through this method; before
            // setupTabs has run the call is skipped.
            indicator.setCatNumber(GoodsCartApi.getInstance().getCartNumber());
        }
    }

    public void goHome() {
        viewPager.setCurrentItem(0);
    }

    public void goToCart() {
        // Position 3 is the cart fragment in initFragments order.
        viewPager.setCurrentItem(3);
    }

    public void onTabsIdle() {

    }

    public void goToCategory() {
        viewPager.setCurrentItem(1);
        // Finds the fragment by its tag, not by position, then asks it to sync its count; the cast
        // relies on that tag belonging to a MainCategoryFragment.
        for (int i = 0; i < fragments.size(); i++) {
            if (fragments.get(i).getFragmentTag().equals("MainCategoryFragment")) {
                ((MainCategoryFragment) fragments.get(i)).syncCategoryCount();
            }
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Stored so onBackPressed consults the fragment on screen; swipes also move the indicator
        // here.
        currentPosition = position;
        indicator.setIndicator(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Pages come straight from the fragments list, so its size and order set the page count and
     * positions.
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
    public void onBackPressed() {
        // The current page may consume the back press itself
        if ((fragments.get(currentPosition)).getOnBackType() != BaseFragment.ON_BACK_TYPE.TYPE_IGNORE) {
            // For TYPE_IGNORE nothing happens; otherwise BackPressExitHelper handles it as a back
            // key with a null event.
            navigator.handleKeyEvent(KeyEvent.KEYCODE_BACK, null);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Only request code 1 is handled; grantResults is read index by index alongside
        // permissions.
        if (requestCode == 1) {
            List<String> deniedPermissions = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    deniedPermissions.add(permissions[i]);
                }
            }
            // Example: three permissions with one denied gives a one-item list and a single toast
            // built by PermissionUtil.
            if (deniedPermissions.size() > 0) {
                ToastUtil.showToast(this, PermissionUtil.buildDeniedMessage(deniedPermissions));
            }
        }
    }

    @OnClick(R.id.btn_camera)
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.btn_camera:

                // Login is checked through UserApi2, but the redirect goes through UserApi; the
                // sending screen starts with request code 12.
                if (UserApi2.getInstance().isLoggedIn()) {
                    startActivityForResult(new Intent(this, HealthCommentSendWayFragment.class), 12);

                } else {
                    UserApi.getInstance().redirectToLogin();
                }
                break;

        }

    }

    private void reportLaunch() {
        // Called once from onCreate; the result goes to HomeDataApi's own favorableCallback, not
        // to this activity.
        HomeDataApi.getInstance().loadPopup(HomeDataApi.getInstance().favorableCallback, popupTag);

    }
}
