/*
 * Tests the review detail screen reached from the community tab of MainActivity, with a fresh
 * ShopServer and a logged-in main screen from Orders.logIn before each test. open taps the feed
 * row that holds a given review text and builds the detail activity from the intent that tap
 * started. Another user's review offers a helpful button, whose count is checked on screen and on
 * the server through helpful. The user's own review hides that button and offers sharing instead.
 */
package com.bellanix.fragment.comment;

import static com.bellanix.fragment.order.fragment.OrderDetailActivityTest.tap;
import static com.bellanix.fragment.order.fragment.OrderDetailActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.bellanix.AppRunner;
import com.bellanix.R;
import com.bellanix.fragment.order.fragment.Orders;
import com.bellanix.mainfragment.MainActivity;
import com.bellanix.share.ShareBoardActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import shop.ShopServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1500dp")
public class CommentDetailActivityTest {

    private ShopServer server;
    private MainActivity main;

    @Before
    public void startServer() {
        server = ShopServer.start();
        main = Orders.logIn();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Someone else's review from the community feed is marked helpful once (a second tap says so); the feed is told. */
    @Test
    public void markHelpfulOnce() {
        CommentDetailActivity detail = open("鱼油没有腥味，吃了一个月精神好多了。");
        // Name and helpful count are joined with a space so one assertion checks both.
        assertEquals("Blackmores 深海鱼油 400粒 12", text(detail, R.id.name_textview) + " " + text(detail, R.id.zan_number_textview));
        tap(detail, R.id.btn_userful);
        assertEquals("赞成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13", text(detail, R.id.zan_number_textview));
        // Review 1 on the server went from 12 to 13.
        assertEquals(13, helpful(1));

        tap(detail, R.id.btn_userful);
        assertEquals("已经赞过了", ShadowToast.getTextOfLatestToast());
        // The second tap is refused, so the server count stays at 13.
        assertEquals(13, helpful(1));
        detail.onBackPressed();
        // Going back reports to the caller that the helpful count changed.
        assertEquals(CommentDetailActivity.RESULT_ZAN_CHANGED, shadowOf(detail).getResultCode());
    }

    /** My own review offers share instead: the share board gets the review's link and id. */
    @Test
    public void shareOwnReview() {
        // Creates a review by the logged-in user on the server. The commentId in the reply is the
        // id the share intent must carry.
        String id = Orders.call("POST", "/app/user/comment/new",
                "{\"order_sn\":\"0\",\"goods_id\":1003,\"rating\":5,\"content\":\"我的鱼油心得：坚持吃三个月。\"}")
                .getAsJsonObject().get("commentId").getAsString();
        CommentDetailActivity detail = open("我的鱼油心得：坚持吃三个月。");
        assertEquals(View.GONE, detail.findViewById(R.id.btn_userful).getVisibility());
        tap(detail, R.id.btn_share);
        Intent share = shadowOf(detail).getNextStartedActivity();
        assertEquals(ShareBoardActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("http://m.shop.example/show_comment.php?id=" + id, share.getStringExtra("share_url"));
        assertEquals(Integer.parseInt(id), share.getIntExtra("comment_id", 0));
        // getBooleanExtra defaults to true here, so this fails if the extra is missing as well as
        // when it is true.
        assertEquals(false, share.getBooleanExtra("normal_share", true));
    }

    /** Taps the community feed's review with this text and opens the detail it asks for. */
    private CommentDetailActivity open(String content) {
        // Tab 2 is the community feed. Its fragment is found under the tag FragmentPagerAdapter
        // gives it: android:switcher, the pager id, then the position.
        AppRunner.showTab(main, 2);
        AppRunner.click(row(main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":2").getView(),
                content));
        CommentDetailActivity detail = Robolectric.buildActivity(CommentDetailActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        AppRunner.settle();
        return detail;
    }

    private static View row(View v, String content) {
        // A row is a direct child of a RecyclerView whose texts include the content. The search is
        // depth-first and stops at the first match, or returns null if none matches.
        if (v.getParent() instanceof RecyclerView && AppRunner.texts(v).contains(content)) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = row(((ViewGroup) v).getChildAt(i), content);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Reads the helpful_count of the review with this id straight from the server.
     */
    private static int helpful(int id) {
        return Orders.call("GET", "/app/comment/" + id, null).getAsJsonObject().getAsJsonObject("comment")
                .get("helpful_count").getAsInt();
    }
}
