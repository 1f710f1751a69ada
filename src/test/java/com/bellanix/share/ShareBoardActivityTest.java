/*
 * Checks sharing through ShareBoardActivity against a ShopServer with a logged-in user. The goods
 * page, a topic plan and a review each launch the board with their own share_url or comment id,
 * and the board then shares to Weixin. Robolectric only records launches, so each test builds the
 * board from the intent that the screen started. myReview creates a review through
 * OrderCommentApi, and shared asks the server whether that review's share was recorded. When
 * Weixin is missing, the share must fail, keep the board open and record nothing.
 */
package com.bellanix.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.PopupWindow;

import com.bellanix.AppRunner;
import com.bellanix.R;
import com.bellanix.api.OrderCommentApi;
import com.bellanix.dao.HealthHomeTopic;
import com.bellanix.dao.MyResultBoolean;
import com.bellanix.fragment.comment.CommentDetailActivity;
import com.bellanix.fragment.health.TopicDetailActivity;
import com.bellanix.goods.DetailActivity;
import com.bellanix.model.SendCommentResult;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import shop.ShopServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1500dp")
public class ShareBoardActivityTest {

    private ShopServer server;

    @Before
    public void startServer() {
        server = ShopServer.start();
        // Logging in happens here once per test, because both tests create a review for this user.
        AppRunner.logIn("13800000000", "123456");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static void installWeixin() {
        PackageInfo weixin = new PackageInfo();
        weixin.packageName = "com.tencent.mm";
        // Registering a package named com.tencent.mm makes Weixin appear installed to the
        // application's package manager.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weixin);
    }

    /** The user's own review (a share from the goods page, without an order), made through the app's api. */
    private static int myReview() {
        // Submits a five-star review of goods 1003 with order id 0 and no pictures, and turns the
        // comment id in the answer into an int.
        return Integer.valueOf(AppRunner.answer(SendCommentResult.class, cb -> OrderCommentApi.getInstance().submitComment(
                "0", 1003, 5, "鱼油没有腥味，推荐购买", new ArrayList<String>(), cb)).getData().getCommentId());
    }

    private static boolean shared(int commentId) {
        // Reads the server's shared flag for the comment through the app's api, passing the id as
        // a string.
        return AppRunner.answer(MyResultBoolean.class,
                cb -> OrderCommentApi.getInstance().isCommentShared(cb, String.valueOf(commentId), "test")).isData();
    }

    @Test
    public void goodsPlanAndReviewAreSharedAndTheReviewShareIsRecorded() {
        installWeixin();
        DetailActivity goods = Robolectric.buildActivity(DetailActivity.class, new Intent().putExtra("goodsid", 1003)).setup().get();
        AppRunner.settle();
        goods.findViewById(R.id.btn_share).performClick();
        Intent goodsShare = AppRunner.started(goods, ShareBoardActivity.class);
        // The goods page shares its own page URL, built from goodsid 1003.
        assertEquals("http://m.shop.example/goods-1003.html", goodsShare.getStringExtra("share_url"));
        ShareBoardActivity board = Robolectric.buildActivity(ShareBoardActivity.class, goodsShare).setup().get();
        board.findViewById(R.id.btn_weixin_circle).performClick();
        AppRunner.settle();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        // A successful share closes the board and shows the success toast.
        assertTrue(board.isFinishing());

        HealthHomeTopic topic = new Gson().fromJson("{\"topic_id\":301,\"title\":\"男士活力方案\"}", HealthHomeTopic.class);
        TopicDetailActivity plan = Robolectric.buildActivity(TopicDetailActivity.class,
                new Intent().putExtra(TopicDetailActivity.DATA_KEY, topic)).setup().get();
        AppRunner.settle();
        // This tap opens a popup menu, and its share entry is reached through the latest popup
        // window that Robolectric recorded.
        plan.findViewById(R.id.new_message_layout).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.share_textview).performClick();
        // The plan's share URL follows its topic_id, which is 301.
        assertEquals("http://m.shop.example/topic-301.html", AppRunner.started(plan, ShareBoardActivity.class).getStringExtra("share_url"));

        int review = myReview();
        CommentDetailActivity detail = Robolectric.buildActivity(CommentDetailActivity.class,
                new Intent().putExtra("data_comment_id", review).putExtra("data_good_id", 1003)).setup().get();
        AppRunner.settle();
        detail.findViewById(R.id.btn_share).performClick();
        Intent reviewShare = AppRunner.started(detail, ShareBoardActivity.class);
        // Launching the board records nothing by itself; only the Weixin share below must mark the
        // review as shared.
        assertFalse(shared(review));
        board = Robolectric.buildActivity(ShareBoardActivity.class, reviewShare).setup().get();
        board.findViewById(R.id.btn_weixin).performClick();
        AppRunner.settle();
        assertTrue(shared(review));
    }

    @Test
    public void withoutWeixinTheShareFailsAndIsNotRecorded() {
        int review = myReview();
        // The board's intent is built by hand here, carrying the review id and normal_share set to
        // false.
        Intent reviewShare = new Intent().putExtra("comment_id", review).putExtra("normal_share", false);
        ShareBoardActivity board = Robolectric.buildActivity(ShareBoardActivity.class, reviewShare).setup().get();
        board.findViewById(R.id.btn_weixin).performClick();
        AppRunner.settle();
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        assertFalse(board.isFinishing());
        assertFalse(shared(review));
    }
}
