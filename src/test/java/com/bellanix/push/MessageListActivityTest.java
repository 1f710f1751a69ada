/*
 * Checks push messages end to end on Robolectric. Messages handed to JPushInterface.receiveMessage
 * must light the unread icon on the home tab and appear in MessageListActivity newest first.
 * Opening the list must clear the icon, a message whose extras carry a url must open a
 * WebViewActivity, and a long press or the clear button must remove messages. openMessages turns
 * the launch from MainActivity into a built MessageListActivity, and each test then reads the
 * list's adapter and the activities that the list starts.
 */
package com.bellanix.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.bellanix.AppRunner;
import com.bellanix.R;
import com.bellanix.goods.DetailActivity;
import com.bellanix.mainfragment.MainActivity;
import com.bellanix.webview.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import cn.jpush.android.api.JPushInterface;
import shop.ShopServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1500dp")
public class MessageListActivityTest {

    private ShopServer server;

    @Before
    public void startServer() {
        server = ShopServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static MessageListActivity openMessages(MainActivity main) {
        main.findViewById(R.id.top_messgae_button).performClick();
        // Robolectric only records the launch, so the list activity is built from the intent that
        // MainActivity started.
        MessageListActivity list = Robolectric.buildActivity(MessageListActivity.class,
                AppRunner.started(main, MessageListActivity.class)).setup().get();
        AppRunner.settle();
        // Drains every launch that MainActivity still has queued, so none is left behind for later
        // reads.
        while (shadowOf(main).getNextStartedActivity() != null) {
        }
        return list;
    }

    @Test
    public void pushedMessageIsCountedListedOpenedAndDeleted() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRunner.showTab(main, 0);
        View unread = main.findViewById(R.id.new_message_icon);
        assertEquals(View.GONE, unread.getVisibility());
        // Two messages are sent: the first carries a url in its JSON extras and the second has
        // empty extras. The second is received later, so it is listed first.
        JPushInterface.receiveMessage(RuntimeEnvironment.getApplication(), "鱼油限时8折", "{\"url\":\"http://m.shop.example/topic-303.html\"}");
        JPushInterface.receiveMessage(RuntimeEnvironment.getApplication(), "您的订单已发货", "{}");
        AppRunner.settle();
        assertEquals(View.VISIBLE, unread.getVisibility());

        MessageListActivity list = openMessages(main);
        List<String> shown = AppRunner.texts(list.findViewById(R.id.listview));
        // The message texts sit at positions 1 and 3 of the texts collected from the list, with
        // the newest message first.
        assertEquals(Arrays.asList("您的订单已发货", "鱼油限时8折"), Arrays.asList(shown.get(1), shown.get(3)));
        assertEquals(View.GONE, unread.getVisibility());
        Intent goods = new Intent().putExtra("goodsid", 1003);
        // A goods page built afterwards also hides its unread icon, so the read state reaches
        // beyond the list screen.
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, goods).setup().get();
        assertEquals(View.GONE, detail.findViewById(R.id.new_message_icon).getVisibility());
        ListView listView = (ListView) list.findViewById(R.id.listview);
        // Position 1 holds the older message, the one with a url, so tapping it opens that url in
        // a WebViewActivity.
        shadowOf(listView).performItemClick(1);
        Intent web = shadowOf(list).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://m.shop.example/topic-303.html", web.getStringExtra("url"));

        // A long press on row 0 removes the newer message, which has no link, and leaves only the
        // one with a url.
        listView.getOnItemLongClickListener().onItemLongClick(listView, listView.getChildAt(0), 0, 0);
        AppRunner.settle();
        assertEquals(Arrays.asList("鱼油限时8折"), AppRunner.texts(list.findViewById(R.id.listview)).subList(1, 2));
        assertEquals(1, listView.getAdapter().getCount());
    }

    @Test
    public void messageWithoutLinkOpensNothingAndClearingEmptiesTheList() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRunner.showTab(main, 0);
        JPushInterface.receiveMessage(RuntimeEnvironment.getApplication(), "您的订单已发货", "{}");
        AppRunner.settle();
        MessageListActivity list = openMessages(main);
        ListView listView = (ListView) list.findViewById(R.id.listview);
        // A message with empty extras starts no activity when it is tapped.
        shadowOf(listView).performItemClick(0);
        assertNull(shadowOf(list).getNextStartedActivity());
        list.findViewById(R.id.btn_clear).performClick();
        assertEquals(0, listView.getAdapter().getCount());
        assertEquals(View.VISIBLE, list.findViewById(R.id.empty_textview).getVisibility());
    }
}
