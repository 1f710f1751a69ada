/*
 * Robolectric tests of the goods page, DetailActivity, run against a ShopServer that is started
 * before each test and stopped after it. Each test opens a page through open, which builds the
 * activity with a goodsid extra and settles. It then drives views by id with tap or performClick.
 * It checks toasts, view visibility, the intents the page starts and the server's own user
 * records. The shared detail field holds the page opened last, so calling open again replaces it.
 */
package com.bellanix.goods;

import static com.bellanix.AppRunner.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ScrollView;

import com.bellanix.AppRunner;
import com.bellanix.R;
import com.bellanix.fragment.comment.GoodsCommentActivity;
import com.bellanix.login.LoginActivity;
import com.bellanix.mainfragment.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import shop.ShopServer;

/**
 * The w360dp-h1500dp qualifier fixes the screen size that every layout in these tests is measured
 * at.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1500dp")
public class DetailActivityTest {

    private ShopServer server;
    private DetailActivity detail;

    @Before
    public void startServer() {
        server = ShopServer.start();
    }

    @After
    public void stopServer() {
        // settle runs before stop, so the work left by a test's last step is drained while the
        // server is still up.
        AppRunner.settle();
        server.stop();
    }

    /** The goods page shows the goods, its offers, comments and related goods and description; its buttons act. */
    @Test
    public void showsTheGoodsAndItsButtonsAct() {
        open(1003);
        List<String> shown = AppRunner.texts(detail.findViewById(android.R.id.content));
        // Passing shown.toString() as the message prints every text on the page if any expected
        // text is missing.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Blackmores 深海鱼油 400粒", "169", "219.0", "澳洲直邮仓",
                "澳洲保健满199减20", "新人券 满99减10", "GNC 深海鱼油 1000mg 100粒", "鱼油没有腥味，吃了一个月精神好多了。")));
        View gallery = detail.findViewById(R.id.top_pic_bannerview);
        assertEquals(View.VISIBLE, gallery.getVisibility());

        // pulled up past the end of the first page, the second page shows the description
        ((ScrollView) ((ViewGroup) detail.findViewById(R.id.first)).getChildAt(0)).fullScroll(View.FOCUS_DOWN);
        View drag = detail.findViewById(R.id.draglayout);
        // All four events share downTime t and are 50 ms apart. y falls from 900 to 300, which
        // makes a 600-pixel upward drag after the first page has been scrolled to its end.
        long t = SystemClock.uptimeMillis();
        drag.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 900, 0));
        drag.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 700, 0));
        drag.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 300, 0));
        drag.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, 300, 0));
        WebView description = (WebView) detail.findViewById(R.id.webview);
        // The shadow records the last loadDataWithBaseURL call, so the description HTML is checked
        // without rendering it.
        assertTrue(shadowOf(description).getLastLoadDataWithBaseURL().data.contains("富含Omega-3"));

        tap(R.id.btn_addcar);
        assertEquals("已加入购物车", ShadowToast.getTextOfLatestToast());
        // texts of the badge view comes back as a one-element list, so "[1]" means it shows
        // exactly "1".
        assertEquals("[1]", AppRunner.texts(detail.findViewById(R.id.cart_number_textview)).toString());
        tap(R.id.btn_buy);
        // The intent that Buy started is used to build the MainActivity, and that activity must
        // open on pager item 3.
        MainActivity cart = Robolectric.buildActivity(MainActivity.class, nextStarted(detail, MainActivity.class)).setup().get();
        assertEquals(3, ((ViewPager) cart.findViewById(R.id.pager)).getCurrentItem());
        tap(R.id.open_cart_btn);
        // getIntExtra defaults to 0, so a missing "data" extra fails here rather than passing.
        assertEquals(2, nextStarted(detail, MainActivity.class).getIntExtra("data", 0));
        // The list is looked up from the window's root view, not only under relevant_layout.
        RecyclerView related = (RecyclerView) detail.findViewById(R.id.relevant_layout).getRootView().findViewById(R.id.recycler_view);
        // Position 0 must already be bound. Otherwise findViewHolderForAdapterPosition returns
        // null and this line throws.
        related.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_layout).performClick();
        assertEquals(1005, nextStarted(detail, DetailActivity.class).getIntExtra("goodsid", 0));
        detail.findViewById(R.id.btn_all_comment).performClick();
        nextStarted(detail, GoodsCommentActivity.class);

        // a signed-in user adds it to the favourites and takes it out again
        AppRunner.logIn("13800000000", "123456");
        // The page is reopened after logging in, so it loads as the signed-in user.
        open(1003);
        tap(R.id.btn_favourite);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // The server's collects count goes to 1 and then back to 0, which shows that each tap
        // reached the server.
        assertEquals(1, server.user("13800000000").get("collects").getAsInt());
        tap(R.id.btn_favourite);
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.user("13800000000").get("collects").getAsInt());
    }

    /** A guest who taps the favourite is told to log in and sent to the login screen. */
    @Test
    public void guestIsAskedToLogInToFavourite() {
        open(1003);
        tap(R.id.btn_favourite);
        assertEquals("请登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** A goods the server doesn't know shows the error page, and its cart buttons do nothing. */
    @Test
    public void unknownGoodsCannotBeBought() {
        // Goods 9999 is not one the server knows, so the page shows error_layout.
        open(9999);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.error_layout).getVisibility());
        tap(R.id.btn_addcar);
        tap(R.id.btn_buy);
        // Neither tap started an activity, because the application's queue of started activities
        // is empty.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * Settling after setup lets the page's requests to the server finish before anything is
     * checked.
     */
    private void open(int goodsId) {
        detail = Robolectric.buildActivity(DetailActivity.class, new Intent().putExtra("goodsid", goodsId)).setup().get();
        AppRunner.settle();
    }

    /**
     * Unlike performClick, this goes through AppRunner.click.
     */
    private void tap(int id) {
        AppRunner.click(detail.findViewById(id));
    }
}
