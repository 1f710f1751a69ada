/*
 * Tests paying a submitted order with the Alipay button on CheckOutChoiceActivity and the result
 * screen that follows. Each test gets a fresh ShopServer. PayTask.setPaid decides whether the
 * Alipay call reports payment; it is set through a static method, so stopServer resets it to
 * unpaid to keep it from carrying into the next test. Orders come either from the full checkout
 * flow or from payScreenFor, which posts to the cart and submit endpoints and then builds the pay
 * screen with the extras the app passes. The server's stored order state is checked after each
 * payment.
 */
package com.bellanix.fragment.cart.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.alipay.sdk.app.PayTask;
import com.bellanix.AppRunner;
import com.bellanix.R;
import com.bellanix.dao.GoodsData;
import com.bellanix.fragment.order.fragment.PayResultActivity;
import com.bellanix.mainfragment.MainActivity;
import com.bellanix.mainfragment.MainCartFragmentTest;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import shop.ShopServer;

/** Pay an order with Alipay (a stand-in that answers unpaid unless the test says paid) and see the result. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1500dp")
public class CheckOutChoiceActivityTest {

    private ShopServer server;

    @Before
    public void startServer() {
        server = ShopServer.start();
    }

    @After
    public void stopServer() {
        PayTask.setPaid(false);
        server.stop();
    }

    /** The phone has the Alipay app (the app checks for it before paying). */
    private static void installAlipay(Activity activity) {
        // Registers a package under the Alipay package name in the shadow package manager. Without
        // it the pay button starts nothing, as the unpaid test asserts.
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        shadowOf(activity.getPackageManager()).installPackage(alipay);
    }

    /** An unpaid order of one goods made by the server's own requests, and the pay screen opened on it as the order list does. */
    private CheckOutChoiceActivity payScreenFor(int goodsId) throws Exception {
        // Adds one unit of the goods, then submits checkout with an empty body, which needs a
        // logged-in account that has an address. The serial is taken from the first order in the
        // reply.
        MainCartFragmentTest.post("/app/cart/add", "{\"goodsId\":" + goodsId + ",\"number\":1,\"mark\":\"\"}");
        JsonObject created = MainCartFragmentTest.post("/app/checkout/submit", "{}");
        String sn = created.getAsJsonArray("order").get(0).getAsJsonObject().get("order_sn").getAsString();
        // The last order in the server's list is taken as the one just created, and its items and
        // amount fill the extras.
        JsonObject order = server.orders("13800000000").get(server.orders("13800000000").size() - 1).getAsJsonObject();
        ArrayList<GoodsData> goods = new ArrayList<>();
        goods.add(new Gson().fromJson(order.getAsJsonArray("items").get(0), GoodsData.class));
        // The same three extras the app sends: the serial, the amount as a double, and the goods
        // list.
        Intent intent = new Intent().putExtra(CheckOutChoiceActivity.EXTRA_SN, sn)
                .putExtra(CheckOutChoiceActivity.EXTRA_MONEY, order.get("amount").getAsDouble())
                .putExtra(CheckOutChoiceActivity.EXTRA_GOODS, goods);
        return Robolectric.buildActivity(CheckOutChoiceActivity.class, intent).setup().get();
    }

    /**
     * Index is the position in the server's order list for the account, not an order id.
     */
    private String state(int order) {
        return server.orders("13800000000").get(order).getAsJsonObject().get("state").getAsString();
    }

    private static Intent pay(CheckOutChoiceActivity choice) {
        // Earlier starts are cleared at application level, so a null return means this click
        // started nothing.
        shadowOf(choice.getApplication()).clearNextStartedActivities();
        choice.findViewById(R.id.btn_alipay).performClick();
        AppRunner.settle();
        return shadowOf(choice.getApplication()).getNextStartedActivity();
    }

    private static List<String> shown(PayResultActivity page) {
        return AppRunner.texts(page.getWindow().getDecorView());
    }

    @Test
    public void paidOrdersShowSuccessAndAskForIdCardWhereCustomsNeedIt() throws Exception {
        // One goods, 1011, makes a single order, so checkout goes straight to the pay choice.
        // 168.0 is that order's amount.
        MainActivity main = MainCartFragmentTest.openCart(true, 1011);
        CheckOutActivityTest.addAddress("张三", "建国路1号");
        MainCartFragmentTest.cartPage(main).findViewById(R.id.submit_button).performClick();
        AppRunner.settle();
        CheckOutActivity checkout = Robolectric.buildActivity(CheckOutActivity.class, AppRunner.started(CheckOutActivity.class)).setup().get();
        checkout.findViewById(R.id.submit_button).performClick();
        AppRunner.settle();

        // 一个订单：直接去选支付方式
        Intent toPay = AppRunner.started(CheckOutChoiceActivity.class);
        assertEquals(server.orders("13800000000").get(0).getAsJsonObject().get("order_sn").getAsString(),
                toPay.getStringExtra(CheckOutChoiceActivity.EXTRA_SN));
        assertEquals(168.0, toPay.getDoubleExtra(CheckOutChoiceActivity.EXTRA_MONEY, 0), 0.001);
        CheckOutChoiceActivity choice = Robolectric.buildActivity(CheckOutChoiceActivity.class, toPay).setup().get();
        installAlipay(choice);
        // From here on, the Alipay call reports success.
        PayTask.setPaid(true);

        // 国内仓不用身份证：支付成功，已发货
        Intent result = pay(choice);
        assertTrue(result.getBooleanExtra(PayResultActivity.EXTRA_PAY_RESULT, false));
        // For this domestic-warehouse order the id-card flag is true; for the customs order below
        // it is false, and that page asks for id-card details.
        assertTrue(result.getBooleanExtra(PayResultActivity.EXTRA_PAY_IDCARD, false));
        // A paid domestic order moves to unreceipt on the server.
        assertEquals("unreceipt", state(0));
        assertTrue(server.orders("13800000000").toString().contains("\"pay_name\":\"支付宝\""));
        PayResultActivity page = Robolectric.buildActivity(PayResultActivity.class, result).setup().get();
        assertTrue(shown(page).toString(), shown(page).contains("支付成功"));
        page.findViewById(R.id.btn_order).performClick();
        AppRunner.settle();
        // The result page's buttons reopen MainActivity with a data extra that picks the orders
        // tab or the home tab.
        assertEquals(MainActivity.DATA_ORDER, AppRunner.started(MainActivity.class).getIntExtra("data", -1));
        page.findViewById(R.id.btn_buy).performClick();
        AppRunner.settle();
        assertEquals(MainActivity.DATA_HOME, AppRunner.started(MainActivity.class).getIntExtra("data", -1));

        // 澳洲仓要报关：支付成功，请补充身份证
        result = pay(payScreenFor(1003));
        assertFalse(result.getBooleanExtra(PayResultActivity.EXTRA_PAY_IDCARD, true));
        assertEquals("unbaoguan", state(1));
        List<String> texts = shown(Robolectric.buildActivity(PayResultActivity.class, result).setup().get());
        assertTrue(texts.toString(), texts.contains("支付成功") && texts.contains("5 秒后填写身份证信息"));
    }

    @Test
    public void unpaidOrderShowsFailureAndStaysUnpaid() throws Exception {
        // Logs in directly because payScreenFor needs an account. setPaid(true) is never called
        // here, so the Alipay call answers unpaid.
        AppRunner.logIn("13800000000", "123456");
        CheckOutActivityTest.addAddress("张三", "建国路1号");
        CheckOutChoiceActivity choice = payScreenFor(1011);
        assertNull(pay(choice));                 // 没装支付宝：不去支付
        installAlipay(choice);
        Intent result = pay(choice);
        assertFalse(result.getBooleanExtra(PayResultActivity.EXTRA_PAY_RESULT, true));
        PayResultActivity page = Robolectric.buildActivity(PayResultActivity.class, result).setup().get();
        assertTrue(shown(page).toString(), shown(page).contains("支付失败") && shown(page).contains("我的订单"));
        // A failed payment leaves the order unpay on the server.
        assertEquals("unpay", state(0));
        // On the failure page, right_btn also leads to the orders tab.
        page.findViewById(R.id.right_btn).performClick();
        AppRunner.settle();
        assertEquals(MainActivity.DATA_ORDER, AppRunner.started(MainActivity.class).getIntExtra("data", -1));
    }
}
