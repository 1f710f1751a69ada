/*
 * Drives the code scanner end to end against the test shop server: each test paints a code into
 * the frame the camera delivers, opens the scanner from the home tab, and feeds that frame through
 * the preview callback until the scanner opens a screen or shows a dialog. The frame field is
 * shared state, so replacing it before a dialog button is pressed changes what the next scan
 * reads. Before each test the camera permission is granted and played media reports a 200 ms
 * length with no preparation delay.
 */
package com.bellanix.Zxing;

import static com.bellanix.AppRunner.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Camera;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceView;

import com.bellanix.AppRunner;
import com.bellanix.R;
import com.bellanix.dao.GoodsData;
import com.bellanix.goods.DetailActivity;
import com.bellanix.mainfragment.MainActivity;
import com.bellanix.photoalbum.PictureDetailActivity;
import com.bellanix.view.common.recyclerview.RecyclerViewContentView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import shop.ShopServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1500dp")
public class QRCodeScanActivityTest {

    private ShopServer server;
    private byte[] frame;

    @Before
    public void startServer() throws Exception {
        server = ShopServer.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Puts a code in front of the camera: its preview frame's Y plane (640x480, Robolectric's preview size). */
    private void showCamera(BarcodeFormat format, String text) throws Exception {
        // QR codes are drawn 300x300, other formats 300x150. The code goes at column 170 and row
        // 90, which centres a 300x300 QR code in the 640x480 frame ((640-300)/2, (480-300)/2); a
        // 150-high barcode covers rows 90 to 239.
        BitMatrix m = new MultiFormatWriter().encode(text, format, 300, format == BarcodeFormat.QR_CODE ? 300 : 150);
        frame = new byte[640 * 480];
        // 255 is white in the Y plane and 0 is black, so everything outside the code reads as
        // blank.
        Arrays.fill(frame, (byte) 255);
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) {
                frame[(y + 90) * 640 + x + 170] = m.get(x, y) ? 0 : (byte) 255;
            }
        }
    }

    /** Opens the scanner from the home tab with a code in front of the camera and lets it read frames. */
    private QRCodeScanActivity scan(BarcodeFormat format, String text) throws Exception {
        showCamera(format, text);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRunner.showTab(main, 0);
        main.findViewById(R.id.top_sao_button).performClick();
        Intent intent = started(main, QRCodeScanActivity.class);
        // Drains any further starts from the home screen so none are left in its queue.
        while (shadowOf(main).getNextStartedActivity() != null) {
        }
        QRCodeScanActivity scanner = Robolectric.buildActivity(QRCodeScanActivity.class, intent).setup().get();
        SurfaceView preview = (SurfaceView) scanner.findViewById(R.id.preview_view);
        // Hands the preview surface to the scanner directly, as its holder callback would when the
        // surface appears.
        scanner.surfaceCreated(preview.getHolder());
        waitForAnswer(scanner, null);
        return scanner;
    }

    private static Camera camera(QRCodeScanActivity scanner) throws Exception {
        // CameraManager keeps its Camera in a private field named camera; every test reaches it
        // through here.
        Field f = CameraManager.class.getDeclaredField("camera");
        f.setAccessible(true);
        return (Camera) f.get(scanner.getCameraManager());
    }

    /** The camera delivers frames, as a device does, until the scanner answers. */
    private void waitForAnswer(QRCodeScanActivity scanner, Dialog shown) throws Exception {
        AppRunner.settle();
        // At most 50 frames, each followed by 200 ms of app time. Passing null stops at the first
        // dialog; passing the dialog on screen waits for a newer one. Running out of frames does
        // not fail here; the assertions after it do.
        for (int i = 0; i < 50 && shadowOf(scanner).peekNextStartedActivity() == null
                && ShadowDialog.getLatestDialog() == shown; i++) {
            shadowOf(camera(scanner)).invokePreviewCallback(frame);
            AppRunner.advance(200);
        }
    }

    @Test
    public void goodsLinkOpensTheGoodsAndIsKeptInTheRecords() throws Exception {
        QRCodeScanActivity scanner = scan(BarcodeFormat.QR_CODE, "http://m.shop.example/goods-1003.html");
        Intent detail = started(scanner, DetailActivity.class);
        assertEquals("Blackmores 深海鱼油 400粒", ((GoodsData) detail.getSerializableExtra("saoma_data")).getGoods_name());

        // The history list should hold this one scan: its heading, a count of 1 and the goods
        // name.
        scanner.findViewById(R.id.right_history_btn).performClick();
        AppRunner.settle();
        List<String> records = AppRunner.texts(scanner.findViewById(R.id.root_layout));
        assertTrue(records.toString(), records.containsAll(Arrays.asList("扫码记录", "1", "Blackmores 深海鱼油 400粒")));
        RecyclerView list = ((RecyclerViewContentView) scanner.findViewById(R.id.result_layout)).getRecyclerView();
        // Tapping the first record opens the detail screen again, this time by goods id.
        list.getChildAt(0).performClick();
        assertEquals(1003, started(scanner, DetailActivity.class).getIntExtra("goodsid", 0));
    }

    @Test
    public void barcodeShowsTheLabelPicture() throws Exception {
        // An EAN-13 code is looked up as a product label and opens its picture by path.
        QRCodeScanActivity scanner = scan(BarcodeFormat.EAN_13, "9311770589123");
        assertEquals("http://img.shop.example/label/1001.jpg", started(scanner, PictureDetailActivity.class).getStringExtra("path"));
    }

    @Test
    public void otherCodesSaySo() throws Exception {
        QRCodeScanActivity scanner = scan(BarcodeFormat.QR_CODE, "http://m.othershop.com/goods-1003.html");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("对不起，只能识别自己产品！", shadowOf(dialog).getMessage().toString());
        // The frame is swapped before the dialog is dismissed, so the scan that resumes reads this
        // unknown barcode.
        showCamera(BarcodeFormat.EAN_13, "4006381333931");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRunner.settle();
        // The light button toggles both its icon and the camera's torch.
        scanner.findViewById(R.id.lights_btn).performClick();
        assertEquals(R.mipmap.icon_lights_b, shadowOf(scanner.findViewById(R.id.lights_btn).getBackground()).getCreatedFromResId());
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera(scanner).getParameters().getFlashMode());
        // Lets the main loop turn before the second tap, as AppRunner.click does for tap handlers
        // that take one tap per turn.
        AppRunner.settle();
        scanner.findViewById(R.id.lights_btn).performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, camera(scanner).getParameters().getFlashMode());
        // Passing the first dialog makes the wait end only when a newer one appears.
        waitForAnswer(scanner, dialog);
        AlertDialog label = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(shadowOf(label).getMessage().toString().contains("未能查到此产品的中文标签"));
        // a goods link the server doesn't know is answered in a dialog, whose button scans again
        showCamera(BarcodeFormat.QR_CODE, "http://m.shop.example/goods-9999.html");
        label.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForAnswer(scanner, label);
        assertEquals("商品不存在", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
    }
}
