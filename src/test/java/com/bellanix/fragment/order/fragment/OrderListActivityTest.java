/*
 * Robolectric tests of the order list reached from the main screen's order buttons. One test
 * builds orders in four states on a fresh ShopServer and checks that each state button opens
 * OrderListActivity with matching rows. The other checks the login redirect when logged out. The
 * static helpers rows, firstRow and statusAndActions read the list's RecyclerView, and the other
 * order tests in this package reuse them.
 */
package com.bellanix.fragment.order.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bellanix.AppRunner;
import com.bellanix.MyApplication;
import com.bellanix.R;
import com.bellanix.fragment.cart.checkout.CheckOutChoiceActivity;
import com.bellanix.login.LoginActivity;
import com.bellanix.mainfragment.MainActivity;
import com.bellanix.view.common.recyclerview.RecyclerViewContentView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import shop.ShopServer;

/**
 * The very tall screen lets every order row be laid out, since RecyclerView.getChildAt only
 * reaches rows that are attached.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1500dp")
public class OrderListActivityTest {

    /**
     * Started before and stopped after every test.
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

    /** My page's order buttons open the list of that state; each row shows its status and its action. */
    @Test
    public void orderButtonsListOrdersByState() {
        MainActivity main = Orders.logIn();
        // One goods id per warehouse, so checkout returns three order numbers, kept in the order
        // they come back from the reply.
        List<String> sns = Orders.place(1003, 1005, 1011);   // three warehouses: three orders
        Orders.pay(sns.get(1));                               // needs an ID card: to declare
        Orders.pay(sns.get(2));                               // no ID card needed: shipped
        // A fourth order taken through payment to received, so the to-review list has a row.
        String received = Orders.place(1011).get(0);
        Orders.pay(received);
        Orders.receive(received);
        // Tab index 4 holds the order buttons clicked below.
        AppRunner.showTab(main, 4);

        int[] buttons = {R.id.btn_order_all, R.id.btn_order_pay, R.id.btn_order_baoguan, R.id.btn_order_reciver,
                R.id.btn_order_comment};
        // Each string is the list title followed by one status and action pair per row. In the all
        // list the rows run newest first: the received order, then sns 2, 1 and 0.
        String[] shown = {
                "[我的订单, 待评价, 评价晒单, 待收货, 确认收货, 待报关, 补充身份证, 待付款, 立即付款]",
                "[待付款, 待付款, 立即付款]",
                "[待报关, 待报关, 补充身份证]",
                "[待收货, 待收货, 确认收货]",
                "[待评价晒单, 待评价, 评价晒单]"};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            // The click only starts an intent, so the list is built from that intent to get the
            // state the button put in it.
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(OrderListActivity.class.getName(), intent.getComponent().getClassName());
            OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class, intent).setup().get();
            AppRunner.settle();
            assertEquals(shown[i], statusAndActions(list).toString());
            // Index 1 is the to-pay list, whose single row is sns.get(0), the one order left
            // unpaid.
            if (i == 1) {   // a row's pay action goes to the pay choice for its order
                firstRow(list).findViewById(R.id.submit_button).performClick();
                Intent pay = shadowOf(list).getNextStartedActivity();
                assertEquals(CheckOutChoiceActivity.class.getName(), pay.getComponent().getClassName());
                assertEquals(sns.get(0), pay.getStringExtra("data_sn"));
            }
        }
    }

    /** Logged out, the to-pay button leads to the login screen instead of the list; all orders asks for it too. */
    @Test
    public void orderButtonNeedsLogin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRunner.showTab(main, 4);
        // Logged out, the login screen is started from the application context, so it is read from
        // the application's shadow, not from main's.
        main.findViewById(R.id.btn_order_pay).performClick();
        AppRunner.settle();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(MyApplication.getInstance()).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.btn_order_all).performClick();
        AppRunner.settle();
        // The all-orders button still starts the list; building that list is what then asks for
        // login.
        Robolectric.buildActivity(OrderListActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        AppRunner.settle();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(MyApplication.getInstance()).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * RecyclerViewContentView wraps the list; callers need its inner RecyclerView.
     */
    static RecyclerView rows(OrderListActivity list) {
        return ((RecyclerViewContentView) list.findViewById(R.id.result_layout)).getRecyclerView();
    }

    static View firstRow(OrderListActivity list) {
        return rows(list).getChildAt(0);
    }

    /**
     * Returns the title's texts, then the status and action text of each attached row, e.g. [待付款,
     * 待付款, 立即付款] for the to-pay title and one row.
     */
    static List<String> statusAndActions(OrderListActivity list) {
        List<String> texts = AppRunner.texts(list.findViewById(R.id.title_text));
        RecyclerView rows = rows(list);
        for (int i = 0; i < rows.getChildCount(); i++) {
            texts.add(((TextView) rows.getChildAt(i).findViewById(R.id.status_textview)).getText().toString());
            texts.add(((TextView) rows.getChildAt(i).findViewById(R.id.submit_button)).getText().toString());
        }
        return texts;
    }
}
