/*
 * Drives the avatar photo dialog of a logged-in user through a Robolectric MainActivity against a
 * ShopServer, and checks the avatar that the server keeps for that user. Each test builds the
 * activity and opens the dialog with openPhotoDialog. It then taps a button with tap to catch the
 * camera or album intent that was launched, feeds a result back with receiveResult and waits with
 * AppRunner.settle. A delivered photo must become a new upload URL on the server, while a
 * cancelled camera must leave the avatar empty and show a toast.
 */
package com.bellanix.photoalbum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import com.bellanix.AppRunner;
import com.bellanix.R;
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

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import shop.ShopServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1500dp")
public class TakePhotoDialogFragmentTest {

    /**
     * Started before and stopped after each test; the assertions read the user record from it.
     */
    private ShopServer server;

    @Before
    public void startServer() {
        server = ShopServer.start();
        // Camera and storage permissions are granted to the application up front, so the app's
        // permission checks pass without a prompt during the test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Tab 4, logged in: taps the avatar and returns the photo dialog it opens. */
    private TakePhotoDialogFragment openPhotoDialog(MainActivity main) {
        AppRunner.showTab(main, 4);
        main.findViewById(R.id.head_imageview_login).performClick();
        // Settling first lets the pending fragment transaction run, so the dialog is already in
        // the fragment manager when the loop below searches it.
        AppRunner.settle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TakePhotoDialogFragment) {
                return (TakePhotoDialogFragment) f;
            }
        }
        throw new AssertionError("no photo dialog");
    }

    /** Taps a button of the dialog and returns the activity it starts (camera or album). */
    private static Intent tap(MainActivity main, TakePhotoDialogFragment dialog, int button, String action) {
        // getView needs the dialog to have been shown, so pass only the fragment that
        // openPhotoDialog returned.
        dialog.getView().findViewById(button).performClick();
        return AppRunner.started(main, action);
    }

    @Test
    public void takenOrChosenPhotoBecomesTheAvatar() throws Exception {
        AppRunner.logIn("13800000000", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent camera = tap(main, openPhotoDialog(main), R.id.take_photo_button, MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera answer carries a 120x80 bitmap in the data extra, which is the thumbnail form
        // of an ACTION_IMAGE_CAPTURE result.
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888)));
        AppRunner.settle();
        String taken = server.user("13800000000").get("avatar").getAsString();
        assertTrue(taken, taken.startsWith(server.url() + "/upload/"));

        Intent album = tap(main, openPhotoDialog(main), R.id.choose_album_button, Intent.ACTION_PICK);
        Uri picked = Uri.parse("content://media/external/images/media/7");
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // The shadow content resolver serves the 60x60 JPEG bytes for the picked URI, so reading
        // the album pick yields a real image.
        shadowOf(main.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(jpeg.toByteArray()));
        shadowOf(main).receiveResult(album, Activity.RESULT_OK, new Intent().setData(picked));
        AppRunner.settle();
        String chosen = server.user("13800000000").get("avatar").getAsString();
        // The second upload must both sit under /upload/ and differ from the camera upload, which
        // shows that the avatar was replaced rather than kept.
        assertTrue(chosen, chosen.startsWith(server.url() + "/upload/") && !chosen.equals(taken));
    }

    @Test
    public void cancelledCameraSaysSo() {
        AppRunner.logIn("13800000000", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent camera = tap(main, openPhotoDialog(main), R.id.take_photo_button, MediaStore.ACTION_IMAGE_CAPTURE);
        shadowOf(main).receiveResult(camera, Activity.RESULT_CANCELED, null);
        AppRunner.settle();
        assertEquals("打开图片失败", ShadowToast.getTextOfLatestToast());
        assertEquals("", server.user("13800000000").get("avatar").getAsString());
    }
}
