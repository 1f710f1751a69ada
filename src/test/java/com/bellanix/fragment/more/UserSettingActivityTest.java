/*
 * Exercises the settings of the default account, which is logged in before each test: avatar
 * upload from camera and album, the profile fields, then mobile number, password and logout. Each
 * change is confirmed in up to three places: the toast, the server's user record read through
 * ShopServer.user, and the texts on screen or the user cached in UserApi2. Dialog buttons are
 * found through ShadowDialog.getLatestDialog, so the wanted dialog must be the last one shown when
 * its button is looked up.
 */
package com.bellanix.fragment.more;

import static com.bellanix.login.UserSteps.click;
import static com.bellanix.login.UserSteps.text;
import static com.bellanix.login.UserSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.bellanix.AppRunner;
import com.bellanix.R;
import com.bellanix.api.UserApi2;
import com.bellanix.mainfragment.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import shop.ShopServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1500dp")
public class UserSettingActivityTest {

    private ShopServer server;

    @Before
    public void startServer() {
        server = ShopServer.start();
        AppRunner.logIn("13800000000", "123456");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** My page's avatar takes a photo; its user block opens the account settings, where one from the album is chosen; both are uploaded. */
    @Test
    public void avatarTakenOrChosen() throws Exception {
        // Camera and storage permissions are granted on the application before either avatar
        // action starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRunner.showTab(main, 4);
        main.findViewById(R.id.head_imageview_login).performClick();
        AppRunner.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.take_photo_button).performClick();
        // Taking a photo launches ACTION_IMAGE_CAPTURE for a result; the result is faked with a 64
        // by 48 bitmap in the "data" extra, the form in which camera apps return a thumbnail.
        Intent camera = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888)));
        AppRunner.settle();
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        String taken = server.user("13800000000").get("avatar").getAsString();
        // The stored avatar must be a URL on this server, which shows the bitmap was uploaded.
        assertTrue(taken, taken.startsWith(server.url()));

        main.findViewById(R.id.userinfo_layout).performClick();
        Activity a = Robolectric.buildActivity(UserSettingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        click(a, R.id.head_Layout);
        ShadowDialog.getLatestDialog().findViewById(R.id.choose_album_button).performClick();
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        // A real PNG is written to the files directory so that the returned file Uri points at
        // readable image data.
        File image = new File(a.getFilesDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        AppRunner.settle();
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        String chosen = server.user("13800000000").get("avatar").getAsString();
        // The second upload must give a new server URL and must also update the user cached in
        // UserApi2.
        assertTrue(chosen, chosen.startsWith(server.url()) && !chosen.equals(taken));
        assertEquals(chosen, UserApi2.getInstance().getUser().getAvatar());
    }

    /** Nickname (an empty one is refused), sex and birthday are saved. */
    @Test
    public void nicknameSexBirthday() {
        Activity a = Robolectric.buildActivity(UserSettingActivity.class).setup().get();
        click(a, R.id.info_Layout);
        assertEquals("示例用户", text(a, R.id.user_info_name));
        click(a, R.id.name_Layout);
        // A single space counts as an empty name.
        type(a, R.id.name_EditText, " ");
        click(a, R.id.submit_button);
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        type(a, R.id.name_EditText, "小明");
        click(a, R.id.submit_button);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        click(a, R.id.left_btn);

        click(a, R.id.sex_Layout);
        click(a, R.id.woman_layout);
        click(a, R.id.left_btn);
        click(a, R.id.birthday_Layout);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 4 is May and the saved birthday reads
        // 1990-5-12.
        picker.updateDate(1990, 4, 12);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRunner.settle();
        // Sex is stored as 2 after the woman row is chosen and shown on screen as 女.
        assertEquals("[小明, 2, 1990-5-12]", "[" + server.user("13800000000").get("userName").getAsString() + ", "
                + server.user("13800000000").get("sex") + ", " + server.user("13800000000").get("birthday").getAsString() + "]");
        assertEquals("小明", text(a, R.id.user_info_name));
        assertEquals("女", text(a, R.id.user_info_sex));
        assertEquals("1990-5-12", text(a, R.id.user_info_birthday));
    }

    /** A new mobile number with its SMS code (a bad number and a wrong code are refused), a new password, log out. */
    @Test
    public void mobilePasswordLogout() {
        Activity a = Robolectric.buildActivity(UserSettingActivity.class).setup().get();
        click(a, R.id.info_Layout);
        click(a, R.id.mobile_Layout);
        type(a, R.id.mobile_EditText, "1391111");
        // A seven-digit number is refused; a valid number on the same submit button sends the
        // code, and the form then takes it in verify_EditText.
        click(a, R.id.submit_button);
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        type(a, R.id.mobile_EditText, "13911112222");
        click(a, R.id.submit_button);
        type(a, R.id.verify_EditText, "000000");
        click(a, R.id.submit_button);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // server.lastSmsCode returns the code the server sent to that number, so the test needs no
        // fixed code.
        type(a, R.id.verify_EditText, server.lastSmsCode("13911112222"));
        click(a, R.id.submit_button);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        // The server record is now found under the new number.
        assertEquals("13911112222", server.user("13911112222").get("mobile").getAsString());
        assertEquals("资料管理", text(a, R.id.title_text));
        click(a, R.id.left_btn);

        click(a, R.id.password_Layout);
        type(a, R.id.password_old, "123456");
        type(a, R.id.password_new, "abcdef");
        // The repeat differs from the new password by one letter and is refused; once it matches,
        // the change goes through.
        type(a, R.id.password_new_again, "abcdeg");
        click(a, R.id.submit_button);
        assertEquals("新密码不一致", ShadowToast.getTextOfLatestToast());
        type(a, R.id.password_new_again, "abcdef");
        click(a, R.id.submit_button);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // btn_bottom logs out: the activity finishes and UserApi2 reports no login, then signing
        // in with the new number and the new password depends on both earlier changes.
        click(a, R.id.btn_bottom);
        assertTrue(a.isFinishing());
        assertFalse(UserApi2.getInstance().isLoggedIn());
        AppRunner.logIn("13911112222", "abcdef");
    }
}
