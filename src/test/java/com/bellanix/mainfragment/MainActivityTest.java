/*
 * A launch test for MainActivity against ShopServer. After setup it adds one unit of goods 1003 to
 * the cart through GoodsCartApi, with parameters signed by ParamsSigner that include the device
 * mark. It then shows each of the five tabs in turn and checks the texts each one must show. The
 * cart add comes before the loop, so tab 3 has a goods row to display.
 */
package com.bellanix.mainfragment;

import static org.junit.Assert.assertTrue;

import com.bellanix.AppRunner;
import com.bellanix.MyApplication;
import com.bellanix.api.ApiCallback;
import com.bellanix.api.GoodsCartApi;
import com.bellanix.dao.AddCartResult;
import com.bellanix.network.error.ParamsSigner;
import com.bellanix.util.DeviceInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.List;

import shop.ShopServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1500dp")
public class MainActivityTest {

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
    public void launchShowsEachTabFromTheCatalogue() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRunner.settle();
        HashMap<String, Object> params = new HashMap<>();
        params.put("goodsId", 1003);
        params.put("number", 1);
        params.put("mark", DeviceInfo.getInstance(MyApplication.getInstance()).getMark());
        // The callback only overrides getResultClass. Its result is not checked here, and the
        // settle that follows lets the add finish before the tabs are read.
        GoodsCartApi.getInstance().addToCart(new ApiCallback<AddCartResult>() {
            @Override
            public Class<AddCartResult> getResultClass() {
                return AddCartResult.class;
            }
        }, ParamsSigner.sign(params), "test");
        AppRunner.settle();

        // Row i lists the texts that tab i must show, in tab order 0 to 4.
        String[][] shown = {
                {"营养保健", "a2 Platinum 婴儿奶粉 1段 900g", "268"},
                {"品牌导航", "维生素", "益生菌"},
                {"签到", "鱼油没有腥味，吃了一个月精神好多了。"},
                {"Blackmores 深海鱼油 400粒"},
                {"登录/注册"}};
        for (int i = 0; i < shown.length; i++) {
            List<String> texts = AppRunner.showTab(activity, i);
            for (String text : shown[i]) {
                // The message names the tab and includes all of its texts, so a failure shows what
                // was there instead.
                assertTrue("tab " + i + " shows " + text + ": " + texts, texts.contains(text));
            }
        }
    }
}
