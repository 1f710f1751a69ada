/*
 * Tests of the restock notice on a signed-in goods page for goods 1002. openNotice opens that page
 * and asserts that available_layout is GONE, because the goods is out of stock. It then taps
 * btn_notify and returns the decor view of the DialogFragment registered under
 * DetailActivity.requestTag. Both tests work on that dialog's own views, which live in its own
 * window.
 */
package com.bellanix.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;

import com.bellanix.AppRunner;
import com.bellanix.R;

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
public class NotifyDialogFragmentTest {

    private ShopServer server;
    private DetailActivity detail;

    @Before
    public void startServer() {
        server = ShopServer.start();
        // Every test here runs signed in.
        AppRunner.logIn("13800000000", "123456");
    }

    @After
    public void stopServer() {
        AppRunner.settle();
        server.stop();
    }

    /** Out of stock, the goods page offers the notice instead of buying; the number given reaches the server. */
    @Test
    public void restockNoticeReachesTheServer() {
        View dialog = openNotice();
        ((EditText) dialog.findViewById(R.id.mobile_EditText)).setText("13900001111");
        dialog.findViewById(R.id.sure_button).performClick();
        AppRunner.settle();
        assertEquals("设置通知成功", ShadowToast.getTextOfLatestToast());
        // The server's outstock list must hold exactly one entry with the goods id and the number
        // that was typed.
        assertEquals("[{\"goods_id\":1002,\"mobile\":\"13900001111\"}]", server.outstock().toString());
        // After a successful send the fragment is no longer under requestTag, so the dialog has
        // been dismissed.
        assertEquals(null, detail.getSupportFragmentManager().findFragmentByTag(DetailActivity.requestTag));
    }

    /** The send button stays off while the phone number is empty. */
    @Test
    public void emptyPhoneCannotBeSent() {
        View dialog = openNotice();
        EditText mobile = (EditText) dialog.findViewById(R.id.mobile_EditText);
        View sure = dialog.findViewById(R.id.sure_button);
        // Setting the text alone toggles the button: "139" enables it and a single space disables
        // it again, so a whitespace-only number counts as empty.
        assertFalse(sure.isEnabled());
        mobile.setText("139");
        assertTrue(sure.isEnabled());
        mobile.setText(" ");
        assertFalse(sure.isEnabled());
    }

    private View openNotice() {
        detail = Robolectric.buildActivity(DetailActivity.class, new Intent().putExtra("goodsid", 1002)).setup().get();
        AppRunner.settle();
        // This precondition fails early if goods 1002 is shown as in stock, because then the
        // notify button would not apply.
        assertEquals(View.GONE, detail.findViewById(R.id.available_layout).getVisibility());
        detail.findViewById(R.id.btn_notify).performClick();
        AppRunner.settle();
        DialogFragment notice = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag(DetailActivity.requestTag);
        // The dialog has its own window, so its views are searched from that window's decor view
        // and not from the activity.
        return notice.getDialog().getWindow().getDecorView();
    }
}
