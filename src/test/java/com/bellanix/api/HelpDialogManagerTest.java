/*
 * Checks the help dialog from the fifth main tab: its two items either dial the hotline or open
 * the chat screen, and the chat button on a goods page opens the chat too. A fresh test shop
 * server runs for each test.
 */
package com.bellanix.api;

import static com.bellanix.AppRunner.started;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.bellanix.AppRunner;
import com.bellanix.R;
import com.bellanix.goods.DetailActivity;
import com.bellanix.mainfragment.MainActivity;
import com.customer.chat.ChatActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import shop.ShopServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1500dp")
public class HelpDialogManagerTest {

    private ShopServer server;

    @Before
    public void startServer() {
        server = ShopServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void helpDialogDialsTheHotlineOrOpensTheChat() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRunner.showTab(main, 4);
        main.findViewById(R.id.online_service_layout).performClick();
        AlertDialog help = (AlertDialog) ShadowDialog.getLatestDialog();
        assertArrayEquals(new CharSequence[]{"在线客服", "客服热线 4000000000"}, shadowOf(help).getItems());
        // Item 1 is the hotline; the dial intent carries a tel: URI of the number shown in the
        // item.
        shadowOf(help).clickOnItem(1);
        assertEquals("tel:4000000000", started(main, Intent.ACTION_DIAL).getDataString());

        // Settles before reopening the dialog so the second tap on the same entry is handled.
        AppRunner.settle();
        main.findViewById(R.id.online_service_layout).performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        started(main, ChatActivity.class);

        // The goods page is built straight from an intent with goods id 1003 and settled so its
        // data loads before the tap.
        DetailActivity goods = Robolectric.buildActivity(DetailActivity.class, new Intent().putExtra("goodsid", 1003)).setup().get();
        AppRunner.settle();
        goods.findViewById(R.id.chat_btn).performClick();
        AppRunner.settle();
        started(goods, ChatActivity.class);
    }
}
