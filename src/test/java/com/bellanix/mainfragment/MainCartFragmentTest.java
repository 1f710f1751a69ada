/*
 * Tests of the cart tab of MainActivity. openCart logs in or stays a guest, adds each goods
 * through post straight to the server's cart endpoint, then builds MainActivity and shows tab 3.
 * cartPage finds that tab's fragment by its ViewPager tag, and row finds a goods row by name.
 * Edits go through row buttons and are checked on the shown totals, the tab badge and the server's
 * copy of the cart. The static helpers can be reused by other tests in this package.
 */
package com.bellanix.mainfragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bellanix.AppRunner;
import com.bellanix.MyApplication;
import com.bellanix.R;
import com.bellanix.api.UserApi2;
import com.bellanix.fragment.more.UserAddressActivity;
import com.bellanix.util.DeviceInfo;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import shop.ShopServer;

/** The cart tab: select, quantities, delete, totals, shipping and tax, the badge. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1500dp")
public class MainCartFragmentTest {

    private ShopServer server;
    private MainActivity activity;
    /**
     * The cart field is set from cartPage after openCart and is read by shown and click.
     */
    private View cart;

    @Before
    public void startServer() {
        server = ShopServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Logs in (or not), puts goods into the cart by the server's own requests, and opens the cart tab. */
    public static MainActivity openCart(boolean logIn, int... goodsIds) {
        if (logIn) {
            AppRunner.logIn("13800000000", "123456");
        }
        for (int id : goodsIds) {
            // Each id is added once with number 1, so passing the same id twice would post it
            // twice.
            post("/app/cart/add", "{\"goodsId\":" + id + ",\"number\":1,\"mark\":\""
                    + DeviceInfo.getInstance(MyApplication.getInstance()).getMark() + "\"}");
        }
        // Settling before the activity is built means it loads a cart that already holds these
        // goods.
        AppRunner.settle();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRunner.settle();
        AppRunner.showTab(activity, 3);
        return activity;
    }

    /** POSTs JSON to the stand-in server as the logged-in user or a guest (data the test makes); answers the envelope's data. */
    public static JsonObject post(String path, String json) {
        // The logged-in user's token is sent when there is one. Otherwise null is sent and the
        // call is made as a guest.
        JsonObject env = AppRunner.serverCall("POST", path, json,
                UserApi2.getInstance().isLoggedIn() ? UserApi2.getInstance().getUser().getToken() : null);
        // null is returned whenever the envelope's data is not a JSON object.
        return env.get("data").isJsonObject() ? env.getAsJsonObject("data") : null;
    }

    /** The cart tab's page. */
    public static View cartPage(MainActivity activity) {
        // "android:switcher:<pager id>:3" is the tag FragmentPagerAdapter gives the page at
        // position 3. It exists only once that page has been created.
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":3").getView();
    }

    /** The cart row showing the goods named {@code name}. */
    static View row(View v, String name) {
        // This is a depth-first search. A group counts as a row only when a direct child is
        // name_textview with exactly this text and the group also contains check_goods, which
        // skips other places that show the same name. The first match wins, and null is returned
        // when there is none.
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View child = g.getChildAt(i);
                if (child.getId() == R.id.name_textview && ((TextView) child).getText().toString().equals(name)
                        && g.findViewById(R.id.check_goods) != null) {
                    return g;
                }
                View found = row(child, name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private String shown(int id) {
        return ((TextView) cart.findViewById(id)).getText().toString();
    }

    private String badge() {
        List<String> tabs = AppRunner.texts(activity.findViewById(R.id.tabs).findViewWithTag(3));
        // The tab tagged 3 shows its label first and the badge second, so "" means no badge is
        // shown.
        return tabs.size() > 1 ? tabs.get(1) : "";
    }

    private void click(String goods, int id) {
        // If no row matches, row returns null and this throws a NullPointerException.
        AppRunner.click(row(cart, goods).findViewById(id));
    }

    private String serverCart() {
        return server.cart("13800000000").toString();
    }

    @Test
    public void editCartUpdatesTotalsShippingAndBadge() throws Exception {
        activity = openCart(true, 1003, 1011);
        cart = cartPage(activity);
        List<String> texts = AppRunner.texts(cart);
        assertTrue(texts.toString(), texts.contains("Blackmores 深海鱼油 400粒") && texts.contains("花王 珂润 保湿面霜 40g"));
        // The totals are worked from the two goods: 1003 is 169, so 337.0 puts 1011 at 168. Later,
        // 506.0 = 337 + 169, 486.0 = 506 − 20, 338.0 = 2 × 169, and 358.22 = 338 + 40.22 tax + 0.0
        // shipping, where 40.22 = 2 × 20.11.
        assertEquals("337.0", shown(R.id.goods_all_money_textview));
        assertEquals("10.0", shown(R.id.shipping_money_textview));     // 澳洲仓不满199收运费，国内仓包邮
        assertEquals("20.11", shown(R.id.guanshui_money_textview));
        // The badge counts units, not rows: 2 here, then 3 after the add.
        assertEquals("2", badge());

        // 编辑：鱼油加一件，满199减20
        assertFalse(row(cart, "Blackmores 深海鱼油 400粒").findViewById(R.id.btn_add).isShown());
        cart.findViewById(R.id.right_btn).performClick();
        AppRunner.settle();
        click("Blackmores 深海鱼油 400粒", R.id.btn_add);
        assertEquals("506.0", shown(R.id.goods_all_money_textview));
        assertEquals("20.0", shown(R.id.sale_money_textview));
        assertEquals("486.0", shown(R.id.all_money_textview));
        assertEquals("3", badge());

        // 不选面霜：500 ms 后同步到服务器
        click("花王 珂润 保湿面霜 40g", R.id.check_goods);
        // 700 ms is waited to leave margin past the delay before the change is synced, and settle
        // then runs the sync.
        Thread.sleep(700);
        AppRunner.settle();
        assertEquals("338.0", shown(R.id.goods_all_money_textview));
        // total_textview_buy counts only checked units, which is 2 fish oil.
        assertEquals("2", shown(R.id.total_textview_buy));
        // The server keeps the unchecked goods with checked set to false instead of removing it.
        assertTrue(serverCart(), serverCart().contains("\"goods_id\":1011,\"number\":1,\"checked\":false"));

        // 全选，再删除面霜
        cart.findViewById(R.id.check_all).performClick();
        Thread.sleep(700);
        AppRunner.settle();
        assertEquals("506.0", shown(R.id.goods_all_money_textview));
        click("花王 珂润 保湿面霜 40g", R.id.delete_button);
        // The delete is checked on the server straight away, with no wait: 1011 is gone and the
        // fish oil keeps number 2.
        assertTrue(serverCart(), !serverCart().contains("1011") && serverCart().contains("\"number\":2"));
        assertEquals("338.0", shown(R.id.goods_all_money_textview));
        assertEquals("2", badge());

        // 算运费和关税：满199包邮
        assertEquals("0.0", shown(R.id.shipping_money_textview));
        ((View) cart.findViewById(R.id.shipping_money_textview).getParent()).performClick();
        AppRunner.settle();
        View shipping = cart.findViewById(R.id.root_child_layout);
        assertEquals("40.22", ((TextView) shipping.findViewById(R.id.guanshui_all_money_textview)).getText().toString());
        assertEquals("358.22", ((TextView) shipping.findViewById(R.id.all_money_textview)).getText().toString());
        shipping.findViewById(R.id.submit_button).performClick();
        AppRunner.settle();
        // Submitting the breakdown starts UserAddressActivity for a result.
        assertEquals(UserAddressActivity.class.getName(), shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void quantityBeyondStockIsRefused() throws Exception {
        activity = openCart(true, 1004);
        cart = cartPage(activity);
        cart.findViewById(R.id.right_btn).performClick();
        // The quantity is already 1, so reducing it is refused and it stays at 1.
        click("Blackmores 益生菌 30粒", R.id.btn_reduce);          // 已是 1 件：不再减
        for (int n = 1; n <= 12; n++) {
            click("Blackmores 益生菌 30粒", R.id.btn_add);
        }
        // Starting from 1, twelve adds would reach 13. The server cart stops at 12 and the last
        // toast is the failure, so only the final add is refused.
        assertEquals("修改数量失败", ShadowToast.getTextOfLatestToast());
        assertTrue(serverCart(), serverCart().contains("\"number\":12"));
        assertEquals("12", badge());
    }
}
