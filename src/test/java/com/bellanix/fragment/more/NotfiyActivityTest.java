/*
 * Checks the notice switches and the WeChat binding against a ShopServer whose catalogue adds a
 * second account, with the role 普通用户, beside the default one. The switch states and the binding
 * are read back from the server's user record as well as from the views, so each UI step is
 * checked against what it saved. Logging in as each account and building a fresh activity shows
 * the screen as that account sees it.
 */
package com.bellanix.fragment.more;

import static com.bellanix.login.UserSteps.catalogueWithUser;
import static com.bellanix.login.UserSteps.click;
import static com.bellanix.login.UserSteps.text;
import static com.bellanix.login.UserSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.Checkable;

import com.bellanix.AppRunner;
import com.bellanix.R;
import com.umeng.socialize.UMShareAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import shop.ShopServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1500dp")
public class NotfiyActivityTest {

    private ShopServer server;

    @Before
    public void startServer() {
        server = ShopServer.start(catalogueWithUser("13700000000", "123456", "普通用户"));
    }

    @After
    public void stopServer() {
        // The WeChat account is set through a static call in a test, so it is reset here to keep
        // it from reaching later tests.
        UMShareAPI.setWeixinAccount(null, null);
        server.stop();
    }

    /** A notice switch is saved on the server; the blogger sees the other switches, a rank 1 user does not. */
    @Test
    public void noticeSwitches() {
        AppRunner.logIn("13800000000", "123456");
        Activity a = Robolectric.buildActivity(NotfiyActivity.class).setup().get();
        // The SMS switch starts on; one click on it and one on the pay switch turn both off while
        // the order switch stays at 1, which gives "0 0 1" for sms_notice, pay_sms and order_sms.
        assertTrue(((Checkable) a.findViewById(R.id.sms_button)).isChecked());
        click(a, R.id.sms_button);
        click(a, R.id.pay_button);
        assertEquals("0 0 1", server.user("13800000000").get("sms_notice") + " " + server.user("13800000000").get("pay_sms")
                + " " + server.user("13800000000").get("order_sms"));
        assertFalse(((Checkable) a.findViewById(R.id.sms_button)).isChecked());
        // isShown is true only when the view and all its ancestors are visible, so this checks
        // that the order switch is offered to this account, and below that it is hidden for the
        // second one.
        assertTrue(a.findViewById(R.id.order_button).isShown());

        AppRunner.logIn("13700000000", "123456");
        a = Robolectric.buildActivity(NotfiyActivity.class).setup().get();
        assertFalse(a.findViewById(R.id.order_button).isShown());
    }

    /** WeChat is bound after the login password (a wrong one is refused), and unbound again. */
    @Test
    public void bindAndUnbindWeixin() {
        AppRunner.logIn("13800000000", "123456");
        UMShareAPI.setWeixinAccount("wx-open-3", "http://img.shop.example/wx3.jpg");
        Activity a = Robolectric.buildActivity(NotfiyActivity.class).setup().get();
        assertEquals("未绑定微信账号", text(a, R.id.weixin_status_textview));
        click(a, R.id.weixin_layout);
        // Tapping the row while unbound opens PasswordSureActivity for a result; that intent is
        // used to build the password screen and later to route its result back.
        ShadowActivity.IntentForResult bind = shadowOf(a).getNextStartedActivityForResult();
        Activity sure = Robolectric.buildActivity(PasswordSureActivity.class, bind.intent).setup().get();
        // A wrong password leaves the screen open with an error toast; only the right one finishes
        // it and stores the WeChat open id as aiteId on the server.
        type(sure, R.id.password_EditText, "111111");
        click(sure, R.id.submit_button);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        type(sure, R.id.password_EditText, "123456");
        click(sure, R.id.submit_button);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertTrue(sure.isFinishing());
        assertEquals("wx-open-3", server.user("13800000000").get("aiteId").getAsString());
        // Robolectric does not pass results between separately built activities, so the password
        // screen's result code and intent are handed to the first activity by hand, after which it
        // shows the bound state.
        shadowOf(a).receiveResult(bind.intent, shadowOf(sure).getResultCode(), shadowOf(sure).getResultIntent());
        assertEquals("已绑定微信账号", text(a, R.id.weixin_status_textview));

        // A second tap on the same row, now bound, unbinds; the clock is advanced 1500 ms before
        // the toast, the status text and the emptied aiteId are checked.
        click(a, R.id.weixin_layout);
        AppRunner.advance(1500);
        assertEquals("已解除绑定", ShadowToast.getTextOfLatestToast());
        assertEquals("未绑定微信账号", text(a, R.id.weixin_status_textview));
        assertEquals("", server.user("13800000000").get("aiteId").getAsString());
    }
}
