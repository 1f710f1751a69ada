/*
 * Checks that links open WebViewActivity: the home popup and the header ad of an edited catalogue,
 * and a URL passed to MainActivity as a deep link. The test edits the catalogue resource before
 * starting ShopServer with it and finds each launch with webPage. It then builds the web page
 * screen and checks the loaded URL, the title taken from the page and the back button.
 */
package com.bellanix.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.bellanix.AppRunner;
import com.bellanix.R;
import com.bellanix.mainfragment.MainActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import shop.ShopServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1500dp")
public class WebViewActivityTest {

    private ShopServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    /** The web page screen started for {@code url}. */
    private static Intent webPage(Activity from, String url) {
        // Pops started launches until one matches. The skipped launches are dropped, so pages must
        // be looked up in the order they were opened.
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (WebViewActivity.class.getName().equals(i.getComponent().getClassName())
                    && url.equals(i.getStringExtra("url"))) {
                return i;
            }
        }
        throw new AssertionError("no web page opened for " + url);
    }

    @Test
    public void linksOpenTheirPageInTheApp() throws Exception {
        JsonObject catalogue;
        try (InputStream in = ShopServer.class.getResourceAsStream("/shop/catalogue.json")) {
            // The \A delimiter makes the Scanner return the whole stream as a single token.
            catalogue = JsonParser.parseString(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getAsJsonObject();
        }
        // Only the first ad of the first ads entry gets a link, and the header ad tap below is
        // expected to open that link.
        catalogue.getAsJsonArray("ads").get(0).getAsJsonObject().getAsJsonArray("ad").get(0).getAsJsonObject()
                .addProperty("ad_link", "http://m.shop.example/help.html");
        JsonObject popup = catalogue.getAsJsonObject("popup");
        popup.addProperty("ad_link", "http://m.shop.example/sale.html");
        popup.addProperty("bonus_id", "");
        popup.addProperty("media_type", 5);
        // The server then serves the edited catalogue, with the popup pointing at the sale page.
        server = ShopServer.start(catalogue.toString());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRunner.showTab(main, 0);
        // Showing tab 0 is enough to open the popup's page; no tap is made.
        webPage(main, "http://m.shop.example/sale.html");
        main.findViewById(R.id.header_ad_imageview).performClick();
        webPage(main, "http://m.shop.example/help.html");

        Intent deepLink = new Intent(main, MainActivity.class).putExtra(MainActivity.URL_KEY, "http://m.shop.example/topic-301.html");
        MainActivity linked = Robolectric.buildActivity(MainActivity.class, deepLink).setup().get();
        Intent page = webPage(linked, "http://m.shop.example/topic-301.html");
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        WebView view = (WebView) web.findViewById(R.id.webview);
        ShadowWebView shadow = shadowOf(view);
        assertEquals("http://m.shop.example/topic-301.html", shadow.getLastLoadedUrl());
        // A title handed to the chrome client must appear in the screen's title bar.
        shadow.getWebChromeClient().onReceivedTitle(view, "男士活力方案");
        assertEquals("男士活力方案", ((TextView) web.findViewById(R.id.title_text)).getText().toString());
        // a link followed inside the page: back returns to the first page, then closes the screen
        shadow.pushEntryToHistory("http://m.shop.example/topic-301.html");
        shadow.pushEntryToHistory("http://m.shop.example/goods-1001.html");
        web.onBackPressed();
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(web.isFinishing());
        web.onBackPressed();
        assertTrue(web.isFinishing());
    }
}
