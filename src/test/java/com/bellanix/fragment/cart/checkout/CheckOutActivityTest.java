/*
 * Drives the cart-to-order flow end to end under Robolectric, against a ShopServer that is started
 * before each test and stopped after it, so each test begins from the server's seeded state. The
 * main test opens the cart through MainCartFragmentTest helpers and feeds each screen's result
 * back by hand with shadowOf(...).receiveResult, because Robolectric only records started
 * activities and does not run them. It then checks both the rendered texts and the orders the
 * server stored. addAddress is public static and is also used by the payment test in this package.
 */
package com.bellanix.fragment.cart.checkout;

import static com.bellanix.AppRunner.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bellanix.AppRunner;
import com.bellanix.R;
import com.bellanix.dao.AddressData;
import com.bellanix.dao.CheckOutSubmitOrderData;
import com.bellanix.fragment.more.UserAddressActivity;
import com.bellanix.fragment.order.fragment.OrderListActivity;
import com.bellanix.login.LoginActivity;
import com.bellanix.mainfragment.MainActivity;
import com.bellanix.mainfragment.MainCartFragmentTest;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import shop.ShopServer;

/** From the cart's submit through the address hand-off to the checkout screen and the orders it creates. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1500dp")
public class CheckOutActivityTest {

    /**
     * A new server for each test; stopServer stops it so state does not carry into the next test.
     */
    private ShopServer server;

    @Before
    public void startServer() {
        server = ShopServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Adds an address to the user's account on the server (what the address screen would do). */
    public static AddressData addAddress(String consignee, String street) {
        // Posts straight to the server's address endpoint instead of going through the address
        // screen. The values are joined into JSON without escaping, so consignee and street must
        // not contain quotes. The reply is mapped onto AddressData so it can be passed as the
        // address screen's result extra.
        JsonObject a = MainCartFragmentTest.post("/app/user/address/action", "{\"consignee\":\"" + consignee + "\",\"mobile\":\"13900000000\","
                + "\"address\":\"" + street + "\",\"province\":\"2\",\"city\":\"21\",\"district\":\"211\"}");
        return new Gson().fromJson(a, AddressData.class);
    }

    /**
     * Collects every visible text in the window through the decor view, so assertions can check
     * content without knowing view ids.
     */
    private static List<String> texts(android.app.Activity a) {
        return AppRunner.texts(a.getWindow().getDecorView());
    }

    @Test
    public void checkoutPicksAddressCouponPointsAndCreatesOrders() throws Exception {
        // A logged-in cart with goods 1003 and 1007. The bonus post gives the account coupons 1
        // and 2, which the checkout screen then counts as two usable.
        MainActivity main = MainCartFragmentTest.openCart(true, 1003, 1007);
        MainCartFragmentTest.post("/app/user/sendbonus", "{\"ids\":\"1,2\"}");
        MainCartFragmentTest.cartPage(main).findViewById(R.id.submit_button).performClick();
        // Lets pending server replies and main-thread work run before checking which screen was
        // started.
        AppRunner.settle();

        // 还没有收货地址：去地址页，选了地址回来再结算
        ShadowActivity.IntentForResult toAddress = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(UserAddressActivity.class.getName(), toAddress.intent.getComponent().getClassName());
        Intent picked = new Intent().putExtra(UserAddressActivity.EXTRA_DATA, addAddress("张三", "建国路1号"));
        // Plays the address screen returning a newly created address. main then goes on and starts
        // checkout, which started(...) asserts and returns.
        shadowOf(main).receiveResult(toAddress.intent, UserAddressActivity.RESULT_ADDRESS_SELECTED, picked);
        AppRunner.settle();
        Intent toCheckout = started(CheckOutActivity.class);

        // setup() runs create, start and resume, so the order summary has loaded before its texts
        // are read.
        CheckOutActivity checkout = Robolectric.buildActivity(CheckOutActivity.class, toCheckout).setup().get();
        List<String> shown = texts(checkout);
        assertTrue(shown.toString(), shown.contains("张三") && shown.contains("共2件") && shown.contains("2张可用")
                && shown.contains("奶粉专享券"));
        assertEquals("455.6", text(checkout, R.id.pay_money_textview));   // 437+10运费+52关税-13.4折扣-30券

        checkout.findViewById(R.id.goods_layout).performClick();
        Intent toGoods = started(CheckOutGoodsListActivity.class);
        List<String> goods = texts(Robolectric.buildActivity(CheckOutGoodsListActivity.class, toGoods).setup().get());
        assertTrue(goods.toString(), goods.contains("Blackmores 深海鱼油 400粒") && goods.contains("a2 Platinum 婴儿奶粉 1段 900g"));

        // 换成新人券
        checkout.findViewById(R.id.bouns_layout).performClick();
        ShadowActivity.IntentForResult toBonus = shadowOf(checkout).getNextStartedActivityForResult();
        CheckOutBonusListActivity bonusList = Robolectric.buildActivity(CheckOutBonusListActivity.class, toBonus.intent).setup().get();
        AppRunner.settle();
        // find returns the coupon's label, and its parent is the clickable row, so the click goes
        // to the parent.
        View newcomer = find(bonusList.getWindow().getDecorView(), "新人券  ¥10");
        ((View) newcomer.getParent()).performClick();
        // The confirm button sits in the list's first fragment, not in the activity's own layout.
        bonusList.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.btn_bottom).performClick();
        AppRunner.settle();
        // Hands the bonus list's own result code and intent back to checkout, as the system would
        // when the list finishes.
        shadowOf(checkout).receiveResult(toBonus.intent, shadowOf(bonusList).getResultCode(), shadowOf(bonusList).getResultIntent());
        assertEquals("新人券", text(checkout, R.id.bons_textview));
        // Swapping the 30 coupon for the 10 one raises the amount due by 20: 455.6 + 20 = 475.6.
        assertEquals("475.6", text(checkout, R.id.pay_money_textview));

        // 换一个收货地址
        checkout.findViewById(R.id.address_Layout).performClick();
        AppRunner.settle();
        ShadowActivity.IntentForResult toOther = shadowOf(checkout).getNextStartedActivityForResult();
        // Reopening the address screen passes the address chosen so far, the first one, as its
        // preselection.
        assertEquals("张三", ((AddressData) toOther.intent.getSerializableExtra(UserAddressActivity.EXTRA_DATA)).getConsignee());
        picked = new Intent().putExtra(UserAddressActivity.EXTRA_DATA, addAddress("李四", "中关村2号"));
        shadowOf(checkout).receiveResult(toOther.intent, UserAddressActivity.RESULT_ADDRESS_SELECTED, picked);
        assertEquals("李四", text(checkout, R.id.name_textview));

        // 用积分（120积分抵1.2元），留言，提交
        checkout.findViewById(R.id.user_pay_points_switchButton).performClick();
        // Turning points on takes 1.2 off: 475.6 − 1.2 = 474.4.
        assertEquals("474.4", text(checkout, R.id.pay_money_textview));
        ((TextView) checkout.findViewById(R.id.postscript_EditText)).setText("请尽快发货");
        checkout.findViewById(R.id.submit_button).performClick();
        AppRunner.settle();

        // Read back straight from the server for the account the cart was opened with.
        JsonArray orders = server.orders("13800000000");
        assertEquals(2, orders.size());   // 两个仓库，两个订单
        double due = 0;
        for (int i = 0; i < 2; i++) {
            JsonObject o = orders.get(i).getAsJsonObject();
            assertTrue(o.toString(), o.toString().contains("请尽快发货") && o.toString().contains("中关村2号"));
            // The amounts of the two orders must add up to the figure shown on the checkout
            // screen.
            due += o.get("amount").getAsDouble();
        }
        assertEquals(474.4, due, 0.001);   // 与确认订单页的应付金额一致
        // The applied coupon appears as a -10.0 entry in the stored order breakdown.
        assertTrue(orders.toString(), orders.toString().contains("{\"key\":\"优惠券\",\"value\":-10.0}"));
        // A successful submit empties the server-side cart.
        assertEquals("[]", server.cart("13800000000").toString());
        Intent toOrders = started(OrderListActivity.class);
        ArrayList<?> sns = (ArrayList<?>) toOrders.getSerializableExtra(OrderListActivity.EXTRA_DATA_SN);
        // Comparing index 1 checks that the order list gets the serials in the server's order, not
        // only the right set of serials.
        assertEquals(orders.get(1).getAsJsonObject().get("order_sn").getAsString(), ((CheckOutSubmitOrderData) sns.get(1)).getOrder_sn());
    }

    @Test
    public void checkoutAsGuestAsksToLogIn() throws Exception {
        // A guest cart (false) with one goods. Submitting it must start the login screen, and
        // started fails if it does not.
        MainActivity main = MainCartFragmentTest.openCart(false, 1011);
        MainCartFragmentTest.cartPage(main).findViewById(R.id.submit_button).performClick();
        AppRunner.settle();
        started(LoginActivity.class);
    }

    /**
     * The cast is unchecked, so the id must name a TextView in the activity, or the call throws.
     */
    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Searches depth-first for the first TextView whose text equals the given string exactly. It
     * returns null when none matches, so a caller that uses the result then gets a
     * NullPointerException.
     */
    static View find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
