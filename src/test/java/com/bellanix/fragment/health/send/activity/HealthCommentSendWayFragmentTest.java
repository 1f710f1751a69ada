/*
 * Tests posting to the community from the community tab's camera button, which starts
 * HealthCommentSendWayFragment as an activity. The post test types text and picks a photo through
 * the photo dialog, by writing a small PNG to the cache dir and returning its Uri as the album
 * result. It then submits, waits for the upload, and checks the server's hot-comment list and the
 * refreshed tab. The blank test shows that whitespace-only text is refused before anything is
 * sent. main is set by openFromCommunityTab and only holds a screen after it runs.
 */
package com.bellanix.fragment.health.send.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.GridView;

import com.bellanix.AppRunner;
import com.bellanix.R;
import com.bellanix.mainfragment.MainActivity;
import com.bellanix.photoalbum.TakePhotoDialogFragment;
import com.bellanix.view.SwipyRefreshLayout.SwipyRefreshLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import shop.ShopServer;

/** The camera button on the community tab opens the post screen; text and photos go to the community. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1500dp")
public class HealthCommentSendWayFragmentTest {

    private ShopServer server;
    private MainActivity main;

    @Before
    public void start() {
        server = ShopServer.start();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void postsTextAndPhotoToTheCommunity() throws IOException {
        AppRunner.logIn("13800000000", "123456");
        HealthCommentSendWayFragment send = openFromCommunityTab();
        ((EditText) send.findViewById(R.id.comment_edittext)).setText("宝宝营养套餐很好用");
        GridView grid = (GridView) send.findViewById(R.id.gridview);
        // Cell 0 of the empty grid is the add button; its image opens the photo dialog, which is
        // found under the screen's TAG.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.imageview).performClick();
        AppRunner.settle();
        TakePhotoDialogFragment dialog = (TakePhotoDialogFragment) send.getSupportFragmentManager()
                .findFragmentByTag(HealthCommentSendWayFragment.TAG);
        dialog.getView().findViewById(R.id.choose_album_button).performClick();
        AppRunner.settle();
        // An 8×8 PNG is enough to be a decodable image for the picker result.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "album.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answers the album picker's started intent with RESULT_OK and the file Uri, as a gallery
        // app would.
        shadowOf(send).receiveResult(shadowOf(send).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        AppRunner.settle();
        assertEquals(2, grid.getAdapter().getCount());   // the photo and the add button
        send.findViewById(R.id.btn_bottom).performClick();
        // Polls at most 100 times at 50 ms each, about 5 seconds, and stops as soon as the screen
        // finishes after the post succeeds.
        for (int k = 0; k < 100 && !send.isFinishing(); k++) {   // the multipart post runs on lite-http's threads
            AppRunner.advance(50);
        }
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(send).getResultCode());
        // the community feed's list (hot comments) now holds the post, its photo served by the server
        JsonObject post = null;
        // Keeps the last hot comment whose text matches. If none matches, post stays null and the
        // next line throws.
        for (JsonElement c : AppRunner.serverGet("/app/hjk/hotcomment/1").getAsJsonArray()) {
            post = c.getAsJsonObject().get("comment_comment").getAsString().equals("宝宝营养套餐很好用") ? c.getAsJsonObject() : post;
        }
        assertEquals("示例用户", post.get("comment_user_name").getAsString());
        assertEquals(1, post.getAsJsonArray("comment_imgs").size());
        // The image URL points at this server's upload path, which shows the photo was uploaded.
        assertTrue(post.getAsJsonArray("comment_imgs").get(0).getAsString().startsWith(server.url() + "/upload/"));
        // pulled to refresh, the community tab shows it
        ((SwipyRefreshLayout.OnRefreshListener) main.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":2")).onPullRefresh();
        // The feed fragment is told to refresh directly, then showTab returns the tab's texts.
        assertTrue(AppRunner.showTab(main, 2).contains("宝宝营养套餐很好用"));
    }

    @Test
    public void blankTextIsNotPosted() {
        AppRunner.logIn("13800000000", "123456");
        HealthCommentSendWayFragment send = openFromCommunityTab();
        ((EditText) send.findViewById(R.id.comment_edittext)).setText("   ");
        send.findViewById(R.id.btn_bottom).performClick();
        AppRunner.settle();
        // Whitespace-only text counts as empty.
        assertEquals("请填写内容", ShadowToast.getTextOfLatestToast());
        assertFalse(send.isFinishing());
        // The server still holds its 3 seeded hot comments, so nothing was posted.
        assertEquals(3, AppRunner.serverGet("/app/hjk/hotcomment/1").getAsJsonArray().size());
    }

    private HealthCommentSendWayFragment openFromCommunityTab() {
        // A fresh MainActivity each time; it is kept in main for the refresh step.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRunner.showTab(main, 2);
        main.findViewById(R.id.btn_camera).performClick();
        AppRunner.settle();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(HealthCommentSendWayFragment.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(HealthCommentSendWayFragment.class, intent).setup().get();
    }
}
