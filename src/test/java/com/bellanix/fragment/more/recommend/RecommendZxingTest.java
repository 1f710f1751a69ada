/*
 * Checks the invitation pages of 我的推荐: the VIP page's QR code, copied link and SMS intent, then
 * the bozhu page's QR codes and saved image. Each QR code is read back with zxing and must hold
 * LINK followed by the invite code the page prints. Codes shown on screen are read from the
 * ImageView's bitmap, and the saved one from its file through ImageIO. The VIP code is then used
 * in a real registration, which shows the server issued it.
 */
package com.bellanix.fragment.more.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellanix.AppRunner;
import com.bellanix.R;
import com.bellanix.photoalbum.BitmapUtils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import shop.ShopServer;

/** 我的推荐 → 邀请: the invitation QR codes, copying the link, the SMS, saving the image. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1500dp")
public class RecommendZxingTest {

    /**
     * Prefix of every invitation link. The pages print only the code, so the tests rebuild the
     * full link as LINK + code.
     */
    private static final String LINK = "http://m.shop.example/invite?code=";

    private ShopServer server;

    @Before
    public void startServer() {
        server = ShopServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void invitesVipAndBozhuWithQrCodes() throws Exception {
        AppRunner.logIn(Referral.USER, "123456");
        MyRecommendActivity activity = Robolectric.buildActivity(MyRecommendActivity.class).setup().get();
        AppRunner.settle();
        activity.findViewById(R.id.invite_btn).performClick();
        AppRunner.settle();
        Referral.top(activity).findViewById(R.id.vip_layout).performClick();
        AppRunner.settle();
        View vip = Referral.top(activity);
        // The code is read from the page rather than fixed, since the server issues it.
        String code = text(vip, R.id.invite_code_textview);
        assertEquals(LINK + code, decode(vip));
        assertEquals("邀请链接：" + LINK + code, text(vip, R.id.copy_textview));
        // Copy puts the same 邀请链接 text the page shows onto the clipboard and confirms with a
        // toast.
        vip.findViewById(R.id.copy_btn).performClick();
        AppRunner.settle();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("邀请链接：" + LINK + code, clipboard.getText().toString());
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
        vip.findViewById(R.id.send_btn).performClick();
        // ACTION_SENDTO with a bare smsto: leaves the recipient open, and the invitation text
        // travels in sms_body.
        Intent sms = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:", sms.getDataString());
        assertEquals("邀请链接：" + LINK + code, sms.getStringExtra("sms_body"));
        // the code is the server's: a member registering with it becomes the user's VIP
        Referral.call("POST", "/app/user/reg/sms", "{\"mobile_phone\":\"" + Referral.MEMBER + "\"}", null);
        Referral.call("POST", "/app/user/reg", "{\"mobile_phone\":\"" + Referral.MEMBER + "\",\"code\":\""
                + server.lastSmsCode(Referral.MEMBER) + "\",\"password\":\"abc123\",\"invite_code\":\"" + code + "\"}", null);
        assertEquals("VIP会员", server.user(Referral.MEMBER).get("rank_name").getAsString());

        // Goes back to the page that offers both kinds of invitation.
        activity.onBackPressed();
        AppRunner.settle();
        Referral.top(activity).findViewById(R.id.bozhu_layout).performClick();
        AppRunner.settle();
        // bozhu_layout starts a separate activity, which is built here from the recorded intent.
        RecommendZxingBoZhuListActivity bozhu = Robolectric.buildActivity(RecommendZxingBoZhuListActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        AppRunner.settle();
        // The first fragment holds one invitation, and its code must start with R2.
        View only = bozhu.getSupportFragmentManager().getFragments().get(0).getView();
        assertEquals(LINK + text(only, R.id.invite_code_textview), decode(only));
        assertTrue(text(only, R.id.invite_code_textview).startsWith("R2"));
        // more_btn adds a second fragment with another code. AppRunner's clock is advanced by 1000
        // before that fragment is read.
        bozhu.findViewById(R.id.more_btn).performClick();
        AppRunner.advance(1000);
        View more = bozhu.getSupportFragmentManager().getFragments().get(1).getView();
        String single = text(more, R.id.invite_code_textview);
        assertEquals(LINK + single, decode(more));
        more.findViewById(R.id.btn_bottom).performClick();
        AppRunner.settle();
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast());
        // Saving must leave exactly one file in BitmapUtils.dir. The file is read with ImageIO and
        // decoded the same way as the on-screen codes.
        File[] saved = BitmapUtils.dir.listFiles();
        assertEquals(1, saved.length);
        BufferedImage image = ImageIO.read(saved[0]);
        // getRGB with a scan size equal to the width packs one ARGB int per pixel, row after row,
        // which is the layout RGBLuminanceSource takes.
        int[] px = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
        assertEquals(LINK + single, decode(new RGBLuminanceSource(image.getWidth(), image.getHeight(), px)));
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** The text of the QR code the page's image view shows, read back with zxing. */
    private static String decode(View page) throws Exception {
        // The ImageView must hold a BitmapDrawable, or the cast fails.
        Bitmap b = ((BitmapDrawable) ((ImageView) page.findViewById(R.id.imageview)).getDrawable()).getBitmap();
        int[] px = new int[b.getWidth() * b.getHeight()];
        // Offset 0 and a stride equal to the width pack the rows end to end in px.
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return decode(new RGBLuminanceSource(b.getWidth(), b.getHeight(), px));
    }

    private static String decode(LuminanceSource source) throws Exception {
        // HybridBinarizer turns luminance into black and white before QRCodeReader decodes. When
        // no code is found zxing throws, and the test fails.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }
}
