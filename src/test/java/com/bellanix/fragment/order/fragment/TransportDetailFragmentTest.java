/*
 * Robolectric test of the waybill on a received order. The order's detail shows the carrier and
 * number, and tapping the waybill opens TransportDetailFragment with the carrier, the state and
 * each logistics step. The expected waybill number is read from the server's stored order rather
 * than fixed in the test.
 */
package com.bellanix.fragment.order.fragment;

import static com.bellanix.fragment.order.fragment.OrderDetailActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bellanix.AppRunner;
import com.bellanix.R;
import com.bellanix.view.common.recyclerview.RecyclerViewContentView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import shop.ShopServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1500dp")
public class TransportDetailFragmentTest {

    private ShopServer server;

    @Before
    public void startServer() {
        server = ShopServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** A received order's detail shows its waybill; tapping it shows the carrier, the state and each step. */
    @Test
    public void waybillShowsCarrierAndSteps() {
        Orders.logIn();
        String sn = Orders.place(1011).get(0);
        Orders.pay(sn);
        Orders.receive(sn);
        // Built without extras, the list shows the new order as its first row.
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        AppRunner.settle();
        tap(OrderListActivityTest.firstRow(list), R.id.item_layout);
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        AppRunner.settle();
        // The server picks the waybill number, so it is read back from the sample user's stored
        // order.
        String waybill = server.orders("13800000000").get(0).getAsJsonObject()
                .getAsJsonObject("transport").get("number").getAsString();
        assertEquals("圆通速递 " + waybill, OrderDetailActivityTest.text(detail, R.id.transport_name_textview) + " "
                + OrderDetailActivityTest.text(detail, R.id.transport_number_textview));

        // The fragment is added under a tag, which is how its view is found below.
        tap(detail, R.id.transport_layout);
        View page = detail.getSupportFragmentManager()
                .findFragmentByTag("OrderDetailActivity-TransportDetailFragment").getView();
        // Only the last four texts of the page are checked: carrier, waybill, a fixed number and
        // the state.
        List<String> shown = AppRunner.texts(page);
        assertEquals(Arrays.asList("圆通速递", waybill, "95554", "已签收"), shown.subList(shown.size() - 4, shown.size()));
        RecyclerView steps = ((RecyclerViewContentView) page.findViewById(R.id.result_layout)).getRecyclerView();
        List<String> contexts = new ArrayList<>();
        for (int i = 0; i < steps.getChildCount(); i++) {
            contexts.add(OrderDetailActivityTest.text(steps.getChildAt(i), R.id.context_textview));
        }
        // Steps are listed newest first, from signed-for back to the order being submitted.
        assertEquals(Arrays.asList("已签收", "已清关，圆通速递已揽件，运单号 " + waybill, "订单已支付（支付宝）", "订单已提交，等待付款"),
                contexts);
    }
}
