/*
 * Covers the ID card form shown for an order awaiting customs. Setup places goods 1005, pays for
 * it and taps 补充身份证 on its row in the order list. Each test therefore starts with the form open in
 * the list activity and the order in state unbaoguan. A valid number moves the order on, while an
 * empty or wrong one is refused on screen.
 */
package com.bellanix.fragment.order.fragment;

import static com.bellanix.fragment.order.fragment.OrderDetailActivityTest.tap;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.bellanix.AppRunner;
import com.bellanix.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import shop.ShopServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1500dp")
public class ComplementedUserInfoFragmentTest {

    private ShopServer server;
    private OrderListActivity list;

    @Before
    public void startServer() {
        server = ShopServer.start();
        Orders.logIn();
        // place returns the new order sns. 1005 needs the buyer's ID card, so once paid the order
        // stays unbaoguan.
        Orders.pay(Orders.place(1005).get(0));   // paid, the customs need the buyer's ID card
        list = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        AppRunner.settle();
        // The form opens within the list activity, so list.findViewById finds its fields.
        tap(OrderListActivityTest.firstRow(list), R.id.submit_button);   // 补充身份证
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The ID card goes to the customs: the order ships and the list shows it to receive. */
    @Test
    public void idCardClearsCustoms() {
        ((EditText) list.findViewById(R.id.idcard_EditText)).setText("11010519491231002X");
        tap(list, R.id.btn_bottom);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // unreceipt means the order has shipped and waits to be received.
        assertEquals("unreceipt", server.orders("13800000000").get(0).getAsJsonObject().get("state").getAsString());
        assertEquals("[我的订单, 待收货, 确认收货]", OrderListActivityTest.statusAndActions(list).toString());
    }

    /** An empty or wrong ID card number is refused on the screen and nothing is sent. */
    @Test
    public void idCardNumberIsChecked() {
        tap(list, R.id.btn_bottom);
        assertEquals("请输入完整信息", ShadowToast.getTextOfLatestToast());
        ((EditText) list.findViewById(R.id.idcard_EditText)).setText("110105194912310021");
        tap(list, R.id.btn_bottom);
        assertEquals("请输入正确身份证信息", ShadowToast.getTextOfLatestToast());
        // The order is still unbaoguan, so neither tap reached the server.
        assertEquals("unbaoguan", server.orders("13800000000").get(0).getAsJsonObject().get("state").getAsString());
    }
}
