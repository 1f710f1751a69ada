/*
 * Tests the full comment list of goods 1003, opened the way the goods detail screen opens it,
 * through its all-comments button. Each test gets a fresh ShopServer and a list built in
 * startServer. stopServer settles pending work before it stops the server. The helpers reach rows
 * by adapter position in the RecyclerView and read each row's helpful count from its text.
 */
package com.bellanix.fragment.comment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bellanix.AppRunner;
import com.bellanix.R;
import com.bellanix.goods.DetailActivity;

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
public class GoodsCommentActivityTest {

    private ShopServer server;
    private GoodsCommentActivity comments;

    @Before
    public void startServer() {
        server = ShopServer.start();
        // The goodsid extra picks which goods loads; settle lets it load before the button is
        // pressed.
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, new Intent().putExtra("goodsid", 1003)).setup().get();
        AppRunner.settle();
        detail.findViewById(R.id.btn_all_comment).performClick();
        comments = Robolectric.buildActivity(GoodsCommentActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        AppRunner.settle();
    }

    @After
    public void stopServer() {
        AppRunner.settle();
        server.stop();
    }

    /** All comments of the goods, newest first; one marked helpful counts on the server; a tap opens its detail. */
    @Test
    public void listsCommentsMarksOneHelpfulAndOpensIt() {
        // All texts on the screen, in order: two reviews with the newer first, each with name,
        // date, text, helpful count and button label.
        assertEquals("[返回, 商品评价, 王**, 2017-04-15 18:05:00, 包装完好，物流很快。, 3, 有用, 林**, 2017-04-02 10:20:00, 鱼油没有腥味，吃了一个月精神好多了。, 12, 有用]",
                AppRunner.texts(comments.findViewById(android.R.id.content)).toString());
        markHelpful(1);
        assertEquals("13", helpful(comments, 1));
        // A second list built without an intent still shows 13, so the count came from the server
        // and not only from the first screen's view.
        GoodsCommentActivity again = Robolectric.buildActivity(GoodsCommentActivity.class).setup().get();
        AppRunner.settle();
        assertEquals("13", helpful(again, 1));

        // Row 1 is the second review; its comment id 1 and goods id 1003 travel as extras.
        list(comments).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_layout).performClick();
        Intent detail = shadowOf(comments).getNextStartedActivity();
        assertEquals(CommentDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("data_comment_id", 0));
        assertEquals(1003, detail.getIntExtra("data_good_id", 0));
    }

    /** Marking the same comment helpful twice is refused and counts once. */
    @Test
    public void helpfulTwiceCountsOnce() {
        markHelpful(0);
        markHelpful(0);
        assertEquals("已经赞过了", ShadowToast.getTextOfLatestToast());
        // Row 0 started at 3 and counted once: 4.
        assertEquals("4", helpful(comments, 0));
    }

    /**
     * The row must already be laid out, because findViewHolderForAdapterPosition returns null for
     * a row that is not bound.
     */
    private void markHelpful(int position) {
        AppRunner.click(list(comments).findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.btn_userful));
    }

    private static RecyclerView list(GoodsCommentActivity screen) {
        return (RecyclerView) screen.findViewById(R.id.recycler_view);
    }

    private static String helpful(GoodsCommentActivity screen, int position) {
        return ((TextView) list(screen).findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.userful_textview)).getText().toString();
    }
}
