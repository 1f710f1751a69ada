package com.bellanix.fragment.order.fragment;

import com.bellanix.AppRunner;
import com.bellanix.api.UserApi2;
import com.bellanix.mainfragment.MainActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** Test data: orders of the logged-in user, made and moved on through the shop server's own requests. */
public final class Orders {

    private Orders() {
    }

    /** Starts the app from its launcher and logs in the sample user, whose orders these are. */
    public static MainActivity logIn() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRunner.settle();
        AppRunner.logIn("13800000000", "123456");
        return main;
    }

    /** Puts one of each goods into the cart and checks out to a new address: one order per warehouse. */
    public static List<String> place(int... goodsIds) {
        // The address is added before the cart is filled and checked out, so the submit has
        // somewhere to ship. Each id goes in with number 1.
        call("POST", "/app/user/address/action", "{\"consignee\":\"张三\",\"mobile\":\"13900000000\","
                + "\"address\":\"建国路1号\",\"province\":2,\"city\":21,\"district\":211}");
        for (int id : goodsIds) {
            call("POST", "/app/cart/add", "{\"goodsId\":" + id + ",\"number\":1}");
        }
        List<String> sns = new ArrayList<>();
        // The submit answers one order per warehouse under "order". The serial numbers keep that
        // array's order, so get(0) is its first order.
        for (JsonElement o : call("POST", "/app/checkout/submit", "{}").getAsJsonObject().getAsJsonArray("order")) {
            sns.add(o.getAsJsonObject().get("order_sn").getAsString());
        }
        return sns;
    }

    /** The pay-done request Alipay's success leads to (goods that need no ID card ship at once). */
    public static void pay(String sn) {
        call("PUT", "/app/user/pay/doneok/" + sn + "?payment_id=8&payment_name=%E6%94%AF%E4%BB%98%E5%AE%9D", null);
    }

    public static void receive(String sn) {
        call("POST", "/app/user/order/received/" + sn, null);
    }

    /** Sends a request with the app user's token; answers the envelope's data (code 1, or 2 for a paid order that ships). */
    public static JsonElement call(String method, String path, String body) {
        // The token is read from the current user on every call, so logIn must come first.
        JsonObject env = AppRunner.serverCall(method, path, body, UserApi2.getInstance().getUser().getToken());
        // Any other code throws with the whole envelope, so a test fails at the request that went
        // wrong, not at a later assertion.
        if (env.get("code").getAsInt() != 1 && env.get("code").getAsInt() != 2) {
            throw new IllegalStateException(path + ": " + env);
        }
        return env.get("data");
    }
}
