/*
 * Robolectric tests of the login screen's flows against ShopServer. They cover password login
 * reached from the main activity's tab 4, SMS quick login, and WeChat sign-in followed by binding
 * or registering. Each WeChat test first calls UMShareAPI.setWeixinAccount. UserSteps.type and
 * click act on the topmost shown view with a given id, so the same ids work on whichever page is
 * in front. Results are read from toasts, isFinishing, the user that UserApi2 holds, and the
 * server's user records.
 */
package com.bellanix.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.bellanix.login.UserSteps.click;
import static com.bellanix.login.UserSteps.text;
import static com.bellanix.login.UserSteps.type;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.bellanix.AppRunner;
import com.bellanix.R;
import com.bellanix.api.UserApi2;
import com.bellanix.mainfragment.MainActivity;
import com.umeng.socialize.UMShareAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import shop.ShopServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1500dp")
public class LoginActivityTest {

    private ShopServer server;

    @Before
    public void startServer() {
        server = ShopServer.start();
    }

    @After
    public void stopServer() {
        // The WeChat account is reset after each test, so one test's account cannot leak into the
        // next.
        UMShareAPI.setWeixinAccount(null, null);
        server.stop();
    }

    /** My page's login button opens the login screen; a wrong password is refused, the right one logs in. */
    @Test
    public void passwordLoginFromMyPage() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        AppRunner.showTab(main.get(), 4);
        main.get().findViewById(R.id.btn_goto_login).performClick();
        // The intent that the login button started is reused to build LoginActivity, so the screen
        // starts with whatever extras the main page gave it.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        // The main page is paused while the login screen runs and resumed afterwards, following
        // the real lifecycle order.
        main.pause();

        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class, started).setup();
        type(login.get(), R.id.phone_EditText, "13800000000");
        type(login.get(), R.id.password_EditText, "654321");
        click(login.get(), R.id.login_btn);
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        // A refused password leaves nobody logged in, not just a toast.
        assertFalse(UserApi2.getInstance().isLoggedIn());

        type(login.get(), R.id.password_EditText, "123456");
        click(login.get(), R.id.login_btn);
        // A successful login closes the screen, which is seen as isFinishing.
        assertTrue(login.get().isFinishing());
        login.destroy();
        main.resume();
        // Showing tab 4 again after the resume returns its texts, which must now include the
        // user's name and points.
        List<String> shown = AppRunner.showTab(main.get(), 4);
        assertTrue(shown.toString(), shown.contains("示例用户") && shown.contains("120积分"));
    }

    /** Quick login with an SMS code: a bad number and a wrong code are refused; an unknown number is offered to register. */
    @Test
    public void smsQuickLogin() {
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        Activity a = login.get();
        // This switches the login screen to its SMS page, where submit_button first sends the code
        // and then checks it.
        click(a, R.id.btn_quick_login);
        type(a, R.id.mobile_EditText, "12345");
        click(a, R.id.submit_button);
        // A 5-digit number is refused with a toast.
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());

        type(a, R.id.mobile_EditText, "13800000000");
        click(a, R.id.submit_button);
        type(a, R.id.verify_EditText, "000000");
        click(a, R.id.submit_button);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(UserApi2.getInstance().isLoggedIn());

        // lastSmsCode reads the code the server issued for this number, so the test does not need
        // to know it.
        type(a, R.id.verify_EditText, server.lastSmsCode("13800000000"));
        click(a, R.id.submit_button);
        assertTrue(a.isFinishing());
        assertEquals("示例用户", UserApi2.getInstance().getUser().getUserName());
        login.destroy();

        // A new controller starts the second scenario from a fresh screen.
        login = Robolectric.buildActivity(LoginActivity.class).setup();
        a = login.get();
        click(a, R.id.btn_quick_login);
        type(a, R.id.mobile_EditText, "13900000001");
        click(a, R.id.submit_button);
        // An unregistered number brings up a dialog, and its register button switches the screen
        // to the register page, shown by the title.
        ShadowDialog.getLatestDialog().findViewById(R.id.register_btn).performClick();
        AppRunner.settle();
        assertEquals("注册", text(a, R.id.title_text));
        login.destroy();
    }

    /** WeChat sign-in of an account no shop user has: bind it to an existing account by its password; next time WeChat alone logs in. */
    @Test
    public void weixinBindThenLogin() {
        UMShareAPI.setWeixinAccount("wx-open-1", "http://img.shop.example/wx1.jpg");
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        Activity a = login.get();
        click(a, R.id.weixin_icon);
        ShadowDialog.getLatestDialog().findViewById(R.id.weixin_bind_btn).performClick();
        // Choosing to bind asks for an existing account, and the password login that follows
        // performs the bind.
        assertEquals("请输入已有账户绑定微信", ShadowToast.getTextOfLatestToast());
        type(a, R.id.phone_EditText, "13800000000");
        type(a, R.id.password_EditText, "123456");
        click(a, R.id.login_btn);
        assertTrue(a.isFinishing());
        // The bind stores the WeChat id as aiteId on the existing server user.
        assertEquals("wx-open-1", server.user("13800000000").get("aiteId").getAsString());
        login.destroy();
        // clearUser logs out locally, so the second login below must succeed through WeChat alone.
        UserApi2.getInstance().clearUser();

        login = Robolectric.buildActivity(LoginActivity.class).setup();
        click(login.get(), R.id.weixin_icon);
        // A bound WeChat account finishes the screen at once, with no dialog.
        assertTrue(login.get().isFinishing());
        assertEquals("示例用户", UserApi2.getInstance().getUser().getUserName());
        login.destroy();
    }

    /** WeChat sign-in, then "register": the three register steps make a new account bound to that WeChat account. */
    @Test
    public void weixinRegister() {
        UMShareAPI.setWeixinAccount("wx-open-2", "http://img.shop.example/wx2.jpg");
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        Activity a = login.get();
        click(a, R.id.weixin_icon);
        // The register button from the WeChat dialog leads into the same three submit_button
        // steps: number, SMS code, then the password twice.
        ShadowDialog.getLatestDialog().findViewById(R.id.weixin_register_btn).performClick();
        AppRunner.settle();
        type(a, R.id.mobile_EditText, "13900000002");
        click(a, R.id.submit_button);
        type(a, R.id.verify_EditText, server.lastSmsCode("13900000002"));
        click(a, R.id.submit_button);
        type(a, R.id.password_EditText, "abc123");
        type(a, R.id.password_again_EditText, "abc123");
        click(a, R.id.submit_button);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // The new server user carries the WeChat id, and the app's current user is the new mobile.
        assertEquals("wx-open-2", server.user("13900000002").get("aiteId").getAsString());
        assertEquals("13900000002", UserApi2.getInstance().getUser().getMobile());
        login.destroy();
    }
}
