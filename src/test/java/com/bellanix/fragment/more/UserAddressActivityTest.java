/*
 * Checks address management against a ShopServer with the default account logged in. btn_bottom
 * both opens a new address form and submits it; region fills the province, city and district
 * pickers by tapping visible texts, and addresses reads the list back from the server, so each
 * step is checked on stored data and not only on screen. The second test stores an address through
 * the API and opens the screen as if called for a result.
 */
package com.bellanix.fragment.more;

import static com.bellanix.AppRunner.answer;
import static com.bellanix.AppRunner.made;
import static com.bellanix.login.UserSteps.body;
import static com.bellanix.login.UserSteps.click;
import static com.bellanix.login.UserSteps.row;
import static com.bellanix.login.UserSteps.tap;
import static com.bellanix.login.UserSteps.text;
import static com.bellanix.login.UserSteps.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import com.bellanix.AppRunner;
import com.bellanix.R;
import com.bellanix.api.UserApi2;
import com.bellanix.dao.AddressData;
import com.bellanix.dao.AddressListResult;
import com.bellanix.mainfragment.MainActivity;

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
public class UserAddressActivityTest {

    private ShopServer server;

    @Before
    public void startServer() {
        server = ShopServer.start();
        // Logging in right after the server starts gives every test here the same signed-in
        // account.
        AppRunner.logIn("13800000000", "123456");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * From the account settings: add two addresses with the region picker (no name, a name not in Chinese and a bad
     * phone are refused), make the second the default, edit the first, delete the second.
     */
    @Test
    public void addEditDefaultDelete() {
        Activity settings = Robolectric.buildActivity(UserSettingActivity.class).setup().get();
        click(settings, R.id.address_Layout);
        Activity a = Robolectric.buildActivity(UserAddressActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        AppRunner.settle();
        assertEquals("管理收货地址", text(a, R.id.title_text));

        click(a, R.id.btn_bottom);
        // Typing a non-Chinese name raises its toast on entry, before any submit; the submit that
        // follows, with only the name wrong, reports an incomplete address.
        type(a, R.id.name_EditText, "Tom");
        assertEquals("姓名只能是汉字", ShadowToast.getTextOfLatestToast());
        type(a, R.id.phone_EditText, "13800000000");
        type(a, R.id.address_EditText, "人民路1号");
        region(a, "广东", "广州", "天河区");
        click(a, R.id.btn_bottom);
        assertEquals("请填写完整地址", ShadowToast.getTextOfLatestToast());
        type(a, R.id.name_EditText, "张三");
        // A seven-digit phone is refused at submit even though every other field is filled.
        type(a, R.id.phone_EditText, "1380000");
        click(a, R.id.btn_bottom);
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        type(a, R.id.phone_EditText, "13800000000");
        click(a, R.id.btn_bottom);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // The summary joins province, city, district and street, with the picked 广东 and 广州 shown
        // as 广东省 and 广州市.
        assertEquals("广东省广州市天河区人民路1号", text(a, R.id.address_textview));

        click(a, R.id.btn_bottom);
        type(a, R.id.name_EditText, "李四");
        type(a, R.id.phone_EditText, "13900000000");
        type(a, R.id.address_EditText, "长安街2号");
        region(a, "北京", "北京", "朝阳区");
        click(a, R.id.btn_bottom);
        // The first address saved became the default; the second was added as not default.
        assertEquals("[张三 广州 true, 李四 北京 false]", addresses());

        // Checking the second row's box moves the default to it and clears it on the first.
        row(a, "李四").findViewById(R.id.check_address).performClick();
        AppRunner.settle();
        assertEquals("[张三 广州 false, 李四 北京 true]", addresses());

        row(a, "张三").findViewById(R.id.editer_button).performClick();
        AppRunner.settle();
        region(a, "上海", "上海", "浦东新区");
        click(a, R.id.btn_bottom);
        assertEquals("[张三 上海 false, 李四 北京 true]", addresses());

        // Deleting the default address leaves the remaining one as the default.
        row(a, "李四").findViewById(R.id.delete_button).performClick();
        AppRunner.settle();
        assertEquals("[张三 上海 true]", addresses());
    }

    /** Opened for a result (from checkout), a tap on an address hands it back. */
    @Test
    public void pickOneForCheckout() {
        // The address is stored through the API before the activity is built, so the list it loads
        // already holds it; the province, city and district ids are passed as they stand.
        made(cb -> UserApi2.getInstance().saveAddress(cb, body("address_id", "", "consignee", "王五", "mobile", "13800000000",
                "address", "人民路1号", "province", "3", "city", "31", "district", "311"), "test"));
        ActivityController<UserAddressActivity> c = Robolectric.buildActivity(UserAddressActivity.class, new Intent());
        // The calling activity is set on the controller's instance before setup, so it is in place
        // during the lifecycle calls; with it the screen opens in selection mode, titled 选择收货地址
        // instead of 管理收货地址.
        shadowOf(c.get()).setCallingActivity(new ComponentName(c.get(), MainActivity.class));
        Activity a = c.setup().get();
        AppRunner.settle();
        assertEquals("选择收货地址", text(a, R.id.title_text));
        tap(a, "王五");
        // A tap on the row ends selection with RESULT_ADDRESS_SELECTED and the chosen AddressData
        // serialized under the "data" extra.
        assertEquals(UserAddressActivity.RESULT_ADDRESS_SELECTED, shadowOf(a).getResultCode());
        AddressData picked = (AddressData) shadowOf(a).getResultIntent().getSerializableExtra("data");
        assertEquals("王五 人民路1号", picked.getConsignee() + " " + picked.getAddress());
    }

    /**
     * Each picker is opened by clicking its field and closed by tapping the wanted text, in the
     * order province, city, district.
     */
    private static void region(Activity a, String province, String city, String district) {
        click(a, R.id.shenfen_EditText);
        tap(a, province);
        click(a, R.id.city_EditText);
        tap(a, city);
        click(a, R.id.quxian_EditText);
        tap(a, district);
    }

    /**
     * Formats each stored address as consignee, city name and default flag, separated by ", " in
     * list order and wrapped in brackets; an empty list gives [].
     */
    private static String addresses() {
        AddressListResult list = answer(AddressListResult.class, cb -> UserApi2.getInstance().getAddressList(cb, "test"));
        StringBuilder s = new StringBuilder();
        for (AddressData d : list.getData()) {
            s.append(s.length() > 0 ? ", " : "").append(d.getConsignee()).append(' ').append(d.getCityName()).append(' ').append(d.isdef());
        }
        return "[" + s + "]";
    }
}
