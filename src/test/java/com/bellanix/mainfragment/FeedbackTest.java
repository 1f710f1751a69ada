/*
 * Two tests of the tab 4 feedback entry on MainActivity: one with the RECORD_AUDIO and CAMERA
 * permissions granted before launch, one without them. With the permissions granted, a click must
 * start the feedback SDK's FeedbackActivity. Without them, the click must request exactly MEDIA,
 * and a denied result must show a toast and start nothing. feedbackOpened checks the started
 * intents for that screen.
 */
package com.bellanix.mainfragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.alibaba.sdk.android.feedback.impl.FeedbackActivity;
import com.bellanix.AppRunner;
import com.bellanix.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import shop.ShopServer;

/** Tab 4's feedback entry: it asks for the microphone and camera, then opens the feedback SDK's screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1500dp")
public class FeedbackTest {

    /**
     * The order here must match the order the app requests them in, because assertArrayEquals
     * compares element by element.
     */
    private static final String[] MEDIA = {Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA};

    private ShopServer server;

    @Before
    public void startServer() {
        server = ShopServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * It drains the activity's queue of started intents until null and returns true at the first
     * FeedbackActivity. Intents without a component are skipped, and any intents after a match
     * stay queued.
     */
    private static boolean feedbackOpened(MainActivity main) {
        for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && FeedbackActivity.class.getName().equals(i.getComponent().getClassName())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void feedbackOpensWithPermissions() {
        // Permissions are granted before the activity is built, so the click finds them already
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MEDIA);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRunner.showTab(main, 4);
        main.findViewById(R.id.feedback_layout).performClick();
        AppRunner.settle();
        assertTrue(feedbackOpened(main));
    }

    @Test
    public void deniedPermissionsSaySo() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRunner.showTab(main, 4);
        main.findViewById(R.id.feedback_layout).performClick();
        AppRunner.settle();
        assertArrayEquals(MEDIA, shadowOf(main).getLastRequestedPermission().requestedPermissions);
        // Robolectric only records a permission request, so the test delivers the denied result
        // itself.
        main.onRequestPermissionsResult(1, MEDIA, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("缺少录音、摄像头权限，请在设置中开启", ShadowToast.getTextOfLatestToast());
        assertFalse(feedbackOpened(main));
    }
}
