/*
 * Robolectric checks of the order detail actions against a local ShopServer, logged in through
 * Orders before each test. Each test places and pays orders through Orders, opens the order list,
 * taps the order's row and builds OrderDetailActivity from the intent the list started for a
 * result. Then it taps the detail's buttons and reasons and compares the toast, the visible
 * buttons and the order's state read straight from the server. The static tap, text and
 * dialogButton helpers take either a View or a FragmentActivity and are shared with other tests.
 */
package com.bellanix.fragment.order.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bellanix.AppRunner;
import com.bellanix.R;
import com.bellanix.dao.OrderListData;
import com.bellanix.fragment.order.adapter.OrderListAdapter;
import com.bellanix.mainfragment.MainActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import shop.ShopServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1500dp")
public class OrderDetailActivityTest {

    private ShopServer server;
    /**
     * The start-for-result that detail() last took from a list; its intent is needed to hand the
     * detail's result back to that list.
     */
    private ShadowActivity.IntentForResult opened;

    @Before
    public void startServer() {
        server = ShopServer.start();
        Orders.logIn();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** An unpaid order is cancelled with a reason; back in the list, its row deletes it. */
    @Test
    public void cancelWithReasonThenDelete() {
        // Orders.place returns the new order numbers, and the first is used.
        String sn = Orders.place(1003).get(0);
        OrderListActivity list = list();
        OrderDetailActivity detail = detail(list, sn);
        // buttons() lists the texts of the visible left, middle and right buttons, so an unpaid
        // order shows cancel and pay.
        assertEquals("[取消订单, 立即付款]", buttons(detail).toString());
        tap(detail, R.id.btn_left);
        // A reason has to be ticked before btn_sure, or the cancel is refused, as the last test
        // shows.
        tap(detail, R.id.check02);
        tap(detail, R.id.btn_sure);
        AppRunner.settle();
        assertEquals("取消订单成功", ShadowToast.getTextOfLatestToast());
        assertEquals("cancelled", state(sn));
        assertEquals("已取消", text(detail, R.id.order_status_textview));
        // "[]" means all three buttons are hidden once the order is cancelled.
        assertEquals("[]", buttons(detail).toString());

        detail.onBackPressed();
        // Robolectric does not pass results between activities built on their own, so the detail's
        // result code and intent are handed to the list by hand.
        shadowOf(list).receiveResult(opened.intent, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        AppRunner.settle();
        View row = OrderListActivityTest.firstRow(list);
        assertEquals("删除订单", text(row, R.id.submit_button));
        tap(row, R.id.submit_button);
        // Deleting asks for confirmation in a DialogFragment; dialogButton finds its sure button.
        AppRunner.click(dialogButton(list, R.id.sure_button));
        AppRunner.settle();
        assertEquals("删除订单成功", ShadowToast.getTextOfLatestToast());
        assertEquals("deleted", state(sn));
        // With its only order deleted, the list shows its empty layout.
        assertEquals(View.VISIBLE, list.findViewById(R.id.empty_layout).getVisibility());
    }

    /** A paid order awaiting customs is refunded; a shipped one returns only the goods picked. */
    @Test
    public void refundAndReturnPickedGoods() {
        String paid = Orders.place(1005).get(0);
        Orders.pay(paid);
        OrderDetailActivity detail = detail(list(), paid);
        // A paid order still awaiting customs offers a refund and adding an ID card.
        assertEquals("[申请退款, 补充身份证]", buttons(detail).toString());
        tap(detail, R.id.btn_left);
        tap(detail, R.id.check01);
        tap(detail, R.id.btn_sure);
        AppRunner.settle();
        assertEquals("申请退款成功", ShadowToast.getTextOfLatestToast());
        assertEquals("refunded", state(paid));
        assertEquals("[]", buttons(detail).toString());

        String shipped = Orders.place(1001, 1003).get(0);
        Orders.pay(shipped);
        // The ID card goes in through the API, and after that the detail offers return or exchange
        // and confirm receipt.
        Orders.call("PUT", "/app/user/pay/idcard/" + shipped + "?idcard=11010519491231002X", null);
        detail = detail(list(), shipped);
        assertEquals("[申请退换货, 确认收货]", buttons(detail).toString());
        giveBack(detail, R.id.check_return, R.id.check_return_02);
        assertEquals("申请退货成功", ShadowToast.getTextOfLatestToast());
        assertEquals("returned", state(shipped));
        // Only the goods at index 1, the one giveBack ticks, is flagged returned; the other stays
        // 0.
        assertEquals("[0, 1]", returned(shipped));
    }

    /** Picking 换货 asks for an exchange, and the order's tracking says so. */
    @Test
    public void exchangeIsAskedForAsExchange() {
        String sn = Orders.place(1001, 1003).get(0);
        Orders.pay(sn);
        Orders.call("PUT", "/app/user/pay/idcard/" + sn + "?idcard=11010519491231002X", null);
        OrderDetailActivity detail = detail(list(), sn);
        giveBack(detail, R.id.check_change, R.id.check_return_01);
        assertEquals("申请换货成功", ShadowToast.getTextOfLatestToast());
        // The first entry of the waybill's data must be the exchange request together with its
        // reason.
        JsonElement step = Orders.call("GET", "/app/user/order/waybill/" + sn, null).getAsJsonObject().getAsJsonArray("data").get(0);
        assertEquals("换货申请已提交：没收到货", step.getAsJsonObject().get("context").getAsString());
    }

    /** A shipped order is confirmed received; buying it again fills the cart and shows the cart tab. */
    @Test
    public void confirmReceiptThenBuyAgain() {
        // Goods 1011 goes straight to awaiting receipt once paid, with no ID step (state
        // unreceipt, as the last test shows).
        String sn = Orders.place(1011).get(0);
        Orders.pay(sn);
        OrderDetailActivity detail = detail(list(), sn);
        tap(detail, R.id.btn_right);
        // Confirming receipt also goes through a DialogFragment.
        AppRunner.click(dialogButton(detail, R.id.sure_button));
        AppRunner.settle();
        assertEquals("确认收货成功", ShadowToast.getTextOfLatestToast());
        // Confirmation moves the order to awaiting evaluation, and btn_right becomes buy again.
        assertEquals("unevaluation", state(sn));
        assertEquals("[评价晒单, 再次购买]", buttons(detail).toString());

        tap(detail, R.id.btn_right);
        AppRunner.settle();
        assertEquals("已加入购物车", ShadowToast.getTextOfLatestToast());
        // Buying again starts MainActivity, which must open on the cart page, pager item 3.
        Intent home = shadowOf(detail).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        AppRunner.settle();
        assertEquals(3, ((ViewPager) main.findViewById(R.id.pager)).getCurrentItem());
        assertTrue(AppRunner.showTab(main, 3).contains("花王 珂润 保湿面霜 40g"));
    }

    /** The cancel needs a reason, the refund's own reason needs text, the return needs goods picked. */
    @Test
    public void actionsSayWhatIsMissing() {
        // Three orders: 1003 stays unpaid, while 1005 and 1011 are paid, so each one offers a
        // different left button.
        List<String> sns = Orders.place(1003, 1005, 1011);
        Orders.pay(sns.get(1));
        Orders.pay(sns.get(2));
        OrderDetailActivity detail = detail(list(), sns.get(0));
        tap(detail, R.id.btn_left);
        // Submitting with no reason ticked.
        tap(detail, R.id.btn_sure);
        assertEquals("请选择原因", ShadowToast.getTextOfLatestToast());

        detail = detail(list(), sns.get(1));
        tap(detail, R.id.btn_left);
        // check05 is the reason that needs its own text, so ticking it without typing is refused.
        tap(detail, R.id.check05);
        tap(detail, R.id.btn_sure);
        assertEquals("请填写退款原因", ShadowToast.getTextOfLatestToast());

        detail = detail(list(), sns.get(2));
        tap(detail, R.id.btn_left);
        // Submitting a return with no goods ticked.
        tap(detail, R.id.submit_button);
        assertEquals("请选择退换货商品", ShadowToast.getTextOfLatestToast());
        // None of the refused actions changed an order's server state.
        assertEquals("[unpay, unbaoguan, unreceipt]", "[" + state(sns.get(0)) + ", " + state(sns.get(1)) + ", "
                + state(sns.get(2)) + "]");
    }

    /** 申请退换货 on a shipped order: picks its second goods, then 退货 or 换货 and a reason, and sends it. */
    private void giveBack(OrderDetailActivity detail, int choice, int reason) {
        tap(detail, R.id.btn_left);
        AppRunner.settle();
        // Ticks the goods in row 1, so the order must hold at least two goods.
        tap(((RecyclerView) detail.findViewById(R.id.recycler_view)).getChildAt(1), R.id.check_goods);
        tap(detail, R.id.submit_button);
        tap(detail, choice);
        tap(detail, reason);
        tap(detail, R.id.btn_sure);
        AppRunner.settle();
    }

    private OrderListActivity list() {
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        AppRunner.settle();
        return list;
    }

    /** Taps the list row of the order and opens the detail it asks for. */
    private OrderDetailActivity detail(OrderListActivity list, String sn) {
        // Only rows laid out are searched; the tall w360dp-h1500dp screen keeps every order on
        // screen.
        RecyclerView rows = OrderListActivityTest.rows(list);
        OrderListAdapter adapter = (OrderListAdapter) rows.getAdapter();
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (((OrderListData) adapter.getItem(i)).getOrder_sn().equals(sn)) {
                // If no row matches, nothing is tapped and opened is null, so the build below
                // fails.
                tap(rows.getChildAt(i), R.id.item_layout);
            }
        }
        opened = shadowOf(list).getNextStartedActivityForResult();
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, opened.intent).setup().get();
        AppRunner.settle();
        return detail;
    }

    private JsonObject order(String sn) {
        // Order records of this account as the server holds them; an unknown order number fails
        // with that number as the message.
        for (JsonElement o : server.orders("13800000000")) {
            if (o.getAsJsonObject().get("order_sn").getAsString().equals(sn)) {
                return o.getAsJsonObject();
            }
        }
        throw new AssertionError(sn);
    }

    private String state(String sn) {
        return order(sn).get("state").getAsString();
    }

    /** Each goods' is_returned, in the order's order. */
    private String returned(String sn) {
        List<Integer> flags = new ArrayList<>();
        for (JsonElement it : order(sn).getAsJsonArray("items")) {
            // Goods without an is_returned field count as 0.
            flags.add(it.getAsJsonObject().has("is_returned") ? it.getAsJsonObject().get("is_returned").getAsInt() : 0);
        }
        return flags.toString();
    }

    /** Taps a view and lets what it starts finish (ButterKnife's click handlers take one tap per main-loop turn). */
    public static void tap(Object root, int id) {
        // Any root that is neither a View nor a FragmentActivity throws ClassCastException.
        AppRunner.click(root instanceof View ? ((View) root).findViewById(id) : ((FragmentActivity) root).findViewById(id));
    }

    public static String text(Object root, int id) {
        View v = root instanceof View ? ((View) root).findViewById(id) : ((FragmentActivity) root).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    /** A button of the dialog the activity shows. */
    static View dialogButton(FragmentActivity activity, int id) {
        for (android.support.v4.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Returns the first DialogFragment that has a view holding the id; dialogs whose view
            // is not yet created are skipped.
            if (f instanceof DialogFragment && f.getView() != null && f.getView().findViewById(id) != null) {
                return f.getView().findViewById(id);
            }
        }
        throw new AssertionError("no dialog");
    }

    private static List<String> buttons(OrderDetailActivity detail) {
        List<String> shown = new ArrayList<>();
        // The fixed left, middle and right order is what the asserted lists rely on.
        for (int id : new int[]{R.id.btn_left, R.id.btn_middle, R.id.btn_right}) {
            if (detail.findViewById(id).getVisibility() == View.VISIBLE) {
                shown.add(text(detail, id));
            }
        }
        return shown;
    }
}
