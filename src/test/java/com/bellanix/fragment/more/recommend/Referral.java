package com.bellanix.fragment.more.recommend;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.bellanix.AppRunner;
import com.bellanix.api.UserApi2;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import shop.ShopServer;

/** Test data for the referral screens, made through the stand-in server's own requests. */
final class Referral {

    /**
     * USER is the account the app logs in with. MEMBER is registered with USER's invite codes.
     */
    static final String USER = "13800000000", MEMBER = "13900000001";

    private Referral() {
    }

    /**
     * A member registers with the test user's VIP invite code, orders goods 1011 (168 元, no ID card
     * needed), pays and signs for it: the test user gets a paid direct rebate of 16.8 元.
     * Returns the order sn.
     */
    static String memberBuys(ShopServer server) {
        String me = login();
        // This is the code the member registers with, which makes the member USER's VIP.
        String code = call("POST", "/app/user/invite", "{\"rank\":\"1\",\"issingle\":\"\"}", me)
                .getAsJsonObject().get("invite_code").getAsString();
        // The SMS code must be requested before registering. lastSmsCode then reads the latest
        // code sent to that number.
        call("POST", "/app/user/reg/sms", "{\"mobile_phone\":\"" + MEMBER + "\"}", null);
        String t = call("POST", "/app/user/reg", "{\"mobile_phone\":\"" + MEMBER + "\",\"code\":\""
                + server.lastSmsCode(MEMBER) + "\",\"password\":\"abc123\",\"invite_code\":\"" + code + "\"}", null)
                .getAsJsonObject().get("token").getAsString();
        call("POST", "/app/user/address/action", "{\"consignee\":\"李四\",\"mobile\":\"" + MEMBER
                + "\",\"address\":\"天河路1号\",\"province\":3,\"city\":31,\"district\":311}", t);
        call("POST", "/app/cart/add", "{\"goodsId\":1011,\"number\":1}", t);
        // The checkout answers with a list of orders. The sn of the first one is used.
        String sn = call("POST", "/app/checkout/submit", "{\"postscript\":\"周末送\"}", t)
                .getAsJsonObject().getAsJsonArray("order").get(0).getAsJsonObject().get("order_sn").getAsString();
        // Payment comes before signing for the order. Both are needed for the rebate to count as
        // paid.
        call("PUT", "/app/user/pay/doneok/" + sn + "?payment_name=alipay", "", t);
        call("POST", "/app/user/order/received/" + sn, "", t);
        return sn;
    }

    /** The test user fills in his withdrawal details and asks for {@code amount} 元 to his Alipay account. */
    static void withdraw(ShopServer server, String amount) {
        // The withdrawal details are filled in first. Each SMS code is read right after it is
        // requested, because lastSmsCode returns only the latest one.
        String me = fillInfo(server);
        call("POST", "/app/user/withdraw/sms/take", "{\"mobile\":\"" + USER + "\"}", me);
        call("POST", "/app/user/withdraw/apply", "{\"payment\":\"支付宝/网银\",\"amount\":\"" + amount
                + "\",\"code\":\"" + server.lastSmsCode(USER) + "\",\"mobile\":\"" + USER
                + "\",\"alipayAccount\":\"zhang@example.com\"}", me);
    }

    /** The test user fills in his withdrawal details (real name, ID card, mobile); returns his token. */
    static String fillInfo(ShopServer server) {
        String me = login();
        call("POST", "/app/user/withdraw/sms/fillinfo", "{\"mobile\":\"" + USER + "\"}", me);
        call("POST", "/app/user/withdraw/fillinfo", "{\"realname\":\"张三\",\"idcard\":\"11010519491231002X\",\"mobile\":\""
                + USER + "\",\"code\":\"" + server.lastSmsCode(USER) + "\"}", me);
        return me;
    }

    static String login() {
        return call("POST", "/app/user/login", "{\"username\":\"" + USER + "\",\"password\":\"123456\"}", null)
                .getAsJsonObject().get("token").getAsString();
    }

    /** The token the app holds for its logged-in user. */
    static String token() {
        return UserApi2.getInstance().getUser().getToken();
    }

    /** One request to the server; returns the envelope's data. */
    static JsonElement call(String method, String path, String body, String token) {
        JsonObject env = AppRunner.serverCall(method, path, body, token);
        // An envelope code of 0 is taken as failure. The failing request then stops the setup with
        // its path, instead of a later assertion failing.
        if (env.get("code").getAsInt() == 0) {
            throw new IllegalStateException(path + ": " + env);
        }
        return env.get("data");
    }

    /** The view of the page on top of the activity's page stack. */
    static View top(FragmentActivity activity) {
        List<Fragment> list = activity.getSupportFragmentManager().getFragments();
        // The fragment list may hold null slots, so the scan walks back to the last non-null
        // entry. If the list is empty or all null, get() throws IndexOutOfBoundsException.
        for (int i = list.size() - 1; ; i--) {
            if (list.get(i) != null) {
                return list.get(i).getView();
            }
        }
    }
}
