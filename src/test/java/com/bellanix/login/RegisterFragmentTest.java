/*
 * Robolectric checks of registration and password reset, run through LoginActivity against a local
 * ShopServer, using the UserSteps helpers that act on whichever page is showing. Registration
 * first fails and then succeeds, and the server's user record and the saved user are checked. The
 * reset test then logs in with the new password and expects LoginActivity to finish.
 */
package com.bellanix.login;

import static com.bellanix.login.UserSteps.click;
import static com.bellanix.login.UserSteps.text;
import static com.bellanix.login.UserSteps.top;
import static com.bellanix.login.UserSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.bellanix.R;
import com.bellanix.api.UserApi2;
import com.bellanix.webview.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import shop.ShopServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1500dp")
public class RegisterFragmentTest {

    private ShopServer server;

    @Before
    public void startServer() {
        server = ShopServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Register in three steps: the agreement link, the SMS code, a password typed twice; the server refuses a wrong code. */
    @Test
    public void register() {
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        Activity a = login.get();
        // right_btn on the login page opens registration.
        click(a, R.id.right_btn);
        assertEquals("注册", text(a, R.id.title_text));
        click(a, R.id.agree_btn);
        // The agreement link starts WebViewActivity with the licence page as its url extra.
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://app.shop.example:86/user_license.html", web.getStringExtra("url"));

        type(a, R.id.mobile_EditText, "13800000000");
        // A number that is already registered is refused at the first step.
        click(a, R.id.submit_button);
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
        type(a, R.id.mobile_EditText, "13900000003");
        click(a, R.id.submit_button);
        // A wrong code still passes the SMS step, because outside fast login the code is only kept
        // and is checked by the server with the password.
        type(a, R.id.verify_EditText, "000000");
        click(a, R.id.submit_button);
        type(a, R.id.password_EditText, "abc123");
        type(a, R.id.password_again_EditText, "abc124");
        click(a, R.id.submit_button);
        // Mismatched passwords are caught locally before anything is sent.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(a, R.id.password_again_EditText, "abc123");
        click(a, R.id.submit_button);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // The refused registration created no user on the server.
        assertNull(server.user("13900000003"));

        // Going back and tapping right_btn starts registration over, this time with the real code.
        a.onBackPressed();
        click(a, R.id.right_btn);
        type(a, R.id.mobile_EditText, "13900000003");
        click(a, R.id.submit_button);
        type(a, R.id.verify_EditText, server.lastSmsCode("13900000003"));
        click(a, R.id.submit_button);
        type(a, R.id.password_EditText, "abc123");
        type(a, R.id.password_again_EditText, "abc123");
        click(a, R.id.submit_button);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // A successful registration leaves the new user saved as the logged-in user, with the
        // default rank on the server.
        assertEquals("13900000003", UserApi2.getInstance().getUser().getMobile());
        assertEquals("普通会员", server.user("13900000003").get("rank_name").getAsString());
        login.destroy();
    }

    /** A forgotten password is reset with the SMS code; the new password then logs in. */
    @Test
    public void resetForgottenPassword() {
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        Activity a = login.get();
        // btn_forget opens password recovery, marked by the visible forget_tag.
        click(a, R.id.btn_forget);
        assertEquals("找回密码", text(a, R.id.title_text));
        assertEquals(View.VISIBLE, top(a, R.id.forget_tag).getVisibility());
        type(a, R.id.mobile_EditText, "13800000000");
        click(a, R.id.submit_button);
        type(a, R.id.verify_EditText, server.lastSmsCode("13800000000"));
        click(a, R.id.submit_button);
        type(a, R.id.password_EditText, "newpass");
        type(a, R.id.password_again_EditText, "newpass");
        click(a, R.id.submit_button);
        assertEquals("密码已重置，请重新登录", ShadowToast.getTextOfLatestToast());
        // A reset logs the user out instead of logging them in.
        assertFalse(UserApi2.getInstance().isLoggedIn());

        type(a, R.id.phone_EditText, "13800000000");
        type(a, R.id.password_EditText, "newpass");
        click(a, R.id.login_btn);
        // A successful login finishes LoginActivity.
        assertTrue(a.isFinishing());
        login.destroy();
    }
}
