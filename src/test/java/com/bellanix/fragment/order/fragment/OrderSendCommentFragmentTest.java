/*
 * Robolectric tests of the review screen, an activity started for result. In one test a received
 * order's goods get a review with stars, text and a photo, then an append; in another a VIP shares
 * goods without an order; in a third a too-short review is refused. Each test opens the screen
 * from a list, goods page or comment detail, fills it, taps btn_bottom and waits with until for it
 * to finish. It then hands the screen's result back to the opener with receiveResult, so the
 * opener's refresh can be checked.
 */
package com.bellanix.fragment.order.fragment;

import static com.bellanix.fragment.order.fragment.OrderDetailActivityTest.tap;
import static com.bellanix.fragment.order.fragment.OrderDetailActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.bellanix.AppRunner;
import com.bellanix.R;
import com.bellanix.fragment.comment.CommentDetailActivity;
import com.bellanix.goods.DetailActivity;
import com.bellanix.view.common.recyclerview.RecyclerViewContentView;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import shop.ShopServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1500dp")
public class OrderSendCommentFragmentTest {

    private ShopServer server;
    /**
     * Holds the opener's started-for-result request, whose intent is passed back to the opener
     * along with the review screen's result.
     */
    private ShadowActivity.IntentForResult write;

    @Before
    public void startServer() {
        server = ShopServer.start();
        // Every test here runs logged in as the sample user.
        Orders.logIn();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** A received order's goods get a review with stars, text and a photo; then the review gets an append. */
    @Test
    public void reviewWithPhotoThenAppend() throws IOException {
        OrderListActivity list = toReview();
        OrderSendCommentFragment send = write(list);
        // Four stars, which the server then reports as comment_rank 4.
        starTap(send, 4);
        ((EditText) send.findViewById(R.id.comment_edittext)).setText("面霜很滋润，冬天也不干。");
        addPhoto(send);
        tap(send, R.id.btn_bottom);
        // The send finishes the screen, so waiting on isFinishing covers the whole upload.
        until(send);
        assertEquals("发表评论成功", ShadowToast.getTextOfLatestToast());
        // The new comment's id comes back in the result intent and is looked up directly on the
        // server.
        String id = shadowOf(send).getResultIntent().getStringExtra("data_comment_id");
        JsonObject comment = Orders.call("GET", "/app/comment/" + id, null).getAsJsonObject().getAsJsonObject("comment");
        // Rank, text and photo count joined by spaces: 4, the typed text and 1 for the one added
        // photo.
        assertEquals("4 面霜很滋润，冬天也不干。 1", comment.get("comment_rank") + " "
                + comment.get("comment_comment").getAsString() + " " + comment.getAsJsonArray("comment_imgs").size());
        // Reviewing moves the order to the done state on the server.
        assertEquals("done", server.orders("13800000000").get(0).getAsJsonObject().get("state").getAsString());

        // Handing the result back refreshes the list, after which the goods action reads 评价详情
        // instead of 评价.
        shadowOf(list).receiveResult(write.intent, shadowOf(send).getResultCode(), shadowOf(send).getResultIntent());
        AppRunner.settle();
        View goods = goodsRow(list);
        assertEquals("评价详情", text(goods, R.id.submit_button));
        tap(goods, R.id.submit_button);
        CommentDetailActivity detail = Robolectric.buildActivity(CommentDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        AppRunner.settle();
        assertEquals("面霜很滋润，冬天也不干。", text(detail, R.id.content_textview));
        // One grid cell, the photo added in addPhoto.
        assertEquals(1, ((GridView) detail.findViewById(R.id.gridview)).getCount());

        tap(detail, R.id.btn_zhuiping);
        // The append reuses the review screen, opened for result from the comment detail.
        ShadowActivity.IntentForResult append = shadowOf(detail).getNextStartedActivityForResult();
        send = Robolectric.buildActivity(OrderSendCommentFragment.class, append.intent).setup().get();
        ((EditText) send.findViewById(R.id.comment_edittext)).setText("用了一个月，依然好用。");
        tap(send, R.id.btn_bottom);
        until(send);
        assertEquals("发表追评成功", ShadowToast.getTextOfLatestToast());
        // After this result the detail shows the append text, and its append layout becomes
        // visible.
        shadowOf(detail).receiveResult(append.intent, shadowOf(send).getResultCode(), shadowOf(send).getResultIntent());
        AppRunner.settle();
        assertEquals("用了一个月，依然好用。", text(detail, R.id.content_textview_append));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.comment_append_layout).getVisibility());
    }

    /** A VIP shares goods from the goods page: the post is a review without an order, shown in detail after. */
    @Test
    public void vipSharePost() {
        DetailActivity goods = Robolectric.buildActivity(DetailActivity.class, new Intent().putExtra("goodsid", 1003))
                .setup().get();
        AppRunner.settle();
        // Sharing opens the review screen for result, showing the goods' name and a count of 1
        // with no order behind it.
        tap(goods, R.id.btn_detail_vip_share);
        write = shadowOf(goods).getNextStartedActivityForResult();
        OrderSendCommentFragment send = Robolectric.buildActivity(OrderSendCommentFragment.class, write.intent)
                .setup().get();
        assertEquals("Blackmores 深海鱼油 400粒 1", text(send, R.id.name_textview) + " " + text(send, R.id.number_textview));
        ((EditText) send.findViewById(R.id.comment_edittext)).setText("博主推荐：这款鱼油很好吃。");
        tap(send, R.id.btn_bottom);
        until(send);
        // After the result the goods page starts the comment detail, read here as a plain started
        // activity.
        shadowOf(goods).receiveResult(write.intent, shadowOf(send).getResultCode(), shadowOf(send).getResultIntent());
        CommentDetailActivity detail = Robolectric.buildActivity(CommentDetailActivity.class,
                shadowOf(goods).getNextStartedActivity()).setup().get();
        AppRunner.settle();
        assertEquals("博主推荐：这款鱼油很好吃。", text(detail, R.id.content_textview));
        assertEquals("Blackmores 深海鱼油 400粒", text(detail, R.id.name_textview));
    }

    /** Too short a review is refused on the screen and nothing is sent. */
    @Test
    public void reviewTooShortIsRefused() {
        OrderListActivity list = toReview();
        OrderSendCommentFragment send = write(list);
        ((EditText) send.findViewById(R.id.comment_edittext)).setText("好用");
        tap(send, R.id.btn_bottom);
        // Two characters are refused by the screen itself, with a toast and no upload.
        assertEquals("评价内容过短", ShadowToast.getTextOfLatestToast());
        // The order stays unevaluation, showing that no review reached the server.
        assertEquals("unevaluation", server.orders("13800000000").get(0).getAsJsonObject().get("state").getAsString());
    }

    /** A received order, and its row's 评价晒单 tapped in the to-review list. */
    private OrderListActivity toReview() {
        // One goods from one warehouse, so one order, then paid and received.
        String sn = Orders.place(1011).get(0);
        Orders.pay(sn);
        Orders.receive(sn);
        // data_type 4 opens the to-review list.
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class,
                new Intent().putExtra("data_type", 4)).setup().get();
        AppRunner.settle();
        // The row's 评价晒单 opens the order's goods page inside the list activity, where goodsRow
        // reads it.
        tap(OrderListActivityTest.firstRow(list), R.id.submit_button);
        return list;
    }

    /** Taps 评价 on the order's goods and opens the screen it asks for. */
    private OrderSendCommentFragment write(OrderListActivity list) {
        View goods = goodsRow(list);
        // Before a review, the goods action is 评价.
        assertEquals("评价", text(goods, R.id.submit_button));
        tap(goods, R.id.submit_button);
        write = shadowOf(list).getNextStartedActivityForResult();
        return Robolectric.buildActivity(OrderSendCommentFragment.class, write.intent).setup().get();
    }

    private static View goodsRow(OrderListActivity list) {
        // The goods page is a fragment found by its tag; its first row is the order's one goods.
        View page = list.getSupportFragmentManager().findFragmentByTag("OrderListActivity-OrdeCommentListFragment").getView();
        return ((RecyclerViewContentView) page.findViewById(R.id.result_layout)).getRecyclerView().getChildAt(0);
    }

    /** Touches the k-th of the five stars. */
    private static void starTap(Activity activity, int k) {
        View bar = activity.findViewById(R.id.ratingbar);
        // The centre of the k-th fifth of the bar: for k = 4, x = width * 3.5 / 5, which is 70%
        // across, inside the fourth star.
        float x = bar.getWidth() * (k - 0.5f) / 5;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point and time make one tap; y is 1, so the touch stays
        // inside the bar.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 1, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 1, 0));
    }

    /** The add slot opens the photo dialog; the album answers with an image file. */
    private static void addPhoto(FragmentActivity send) throws IOException {
        // Cell 0 of the photo grid is the add slot while no photo has been added.
        tap(((GridView) send.findViewById(R.id.gridview)).getChildAt(0), R.id.imageview);
        AppRunner.click(OrderDetailActivityTest.dialogButton(send, R.id.choose_album_button));
        File photo = File.createTempFile("photo", ".jpg");
        // A real 64 by 48 JPEG file, so the picked Uri points at a decodable image.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        ShadowActivity.IntentForResult pick = shadowOf(send).getNextStartedActivityForResult();
        // Answers the album pick as a gallery would: RESULT_OK with the file's Uri as data.
        shadowOf(send).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        AppRunner.settle();
    }

    /** Lets the upload (lite-http, off the volley queue) answer until the screen closes. */
    private static void until(Activity send) {
        // At most 100 rounds of AppRunner.advance(100), stopping early once the screen is
        // finishing. It asserts nothing itself, so a timeout shows up in the caller's next
        // assertion.
        for (int i = 0; i < 100 && !send.isFinishing(); i++) {
            AppRunner.advance(100);
        }
    }
}
