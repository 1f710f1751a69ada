/*
 * Robolectric checks of the withdrawal flow under 我的推荐 against a local ShopServer, which
 * Referral.memberBuys prepares before each test. One test completes the withdrawal details with a
 * real SMS code, withdraws 10 to Alipay and 5 to a bank card, and then reads the withdrawals and
 * balances back from the server. The other walks through the validation toasts and confirms that
 * nothing was recorded. The helpers open the screen (start), fill and submit a withdrawal (apply),
 * and read, type and click by view id on whichever page Referral.top reports as showing.
 */
package com.bellanix.fragment.more.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bellanix.AppRunner;
import com.bellanix.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import shop.ShopServer;

/** 我的推荐 → 提现: withdrawal details, then withdrawals to Alipay and to a bank card. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1500dp")
public class TixianFragmentTest {

    private ShopServer server;
    /**
     * Set by start(); the tests reuse it to reopen withdrawal and to ask Referral.top for the page
     * now on top.
     */
    private MyRecommendActivity activity;

    @Before
    public void startServer() {
        server = ShopServer.start();
        // Gives the referral account the balance the withdrawals draw on; the 10 and 5 withdrawn
        // below add up to the 15 later checked as frozen.
        Referral.memberBuys(server);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void fillsDetailsThenWithdrawsToAlipayAndToABank() {
        View info = start();
        // The first visit shows the page for completing withdrawal details, not the withdrawal
        // itself.
        assertEquals("完善提现资料", text(info, R.id.title_text));
        type(info, R.id.name_EditText, "张三");
        type(info, R.id.idcard_EditText, "11010519491231002X");
        type(info, R.id.phone_EditText, Referral.USER);
        // The resend button makes the server issue a code, and lastSmsCode reads it back so the
        // real code can be typed.
        click(info, R.id.again_button);
        type(info, R.id.verify_EditText, server.lastSmsCode(Referral.USER));
        click(info, R.id.btn_bottom);
        // Submitting the details replaces the top page with the withdrawal page.
        View page = Referral.top(activity);
        assertEquals("提现", text(page, R.id.title_text));
        click(page, R.id.type_textview);
        // The type picker opens as a new top page; the choice must then show on the withdrawal
        // page itself.
        click(Referral.top(activity), R.id.type_zhifubao);
        assertEquals("支付宝", text(page, R.id.type_textview));
        type(page, R.id.zhifubao_name_EditText, "张三");
        type(page, R.id.zhifubao_alipayAccount_EditText, "zhang@example.com");
        apply(page, "10");

        // Withdrawal is opened again from the activity for the second, bank-card withdrawal.
        activity.findViewById(R.id.tixian_btn).performClick();
        AppRunner.settle();
        page = Referral.top(activity);
        click(page, R.id.type_textview);
        click(Referral.top(activity), R.id.type_yinhang);
        assertEquals("银行卡", text(page, R.id.type_textview));
        // Opens the bank list; the row at index 1 is clicked next, and its bank name must then
        // fill yinhang_textview.
        click(page, R.id.yinhang_textview);
        ((RecyclerView) Referral.top(activity).findViewById(R.id.recycler_view)).getChildAt(1).performClick();
        AppRunner.settle();
        assertEquals("中国建设银行", text(page, R.id.yinhang_textview));
        type(page, R.id.yinhang_name_EditText, "张三");
        type(page, R.id.yinhang_card_EditText, "6227000000000000");
        apply(page, "5");

        String me = Referral.login();
        // The newest entry comes first: the bank withdrawal, made second, sits at index 0, with
        // its account as bank name, a space and the card number.
        JsonArray withdraws = Referral.call("GET", "/app/user/withdraw/list/1", "", me).getAsJsonArray();
        assertEquals("中国建设银行 6227000000000000", withdraws.get(0).getAsJsonObject().get("account").getAsString());
        assertEquals("zhang@example.com", withdraws.get(1).getAsJsonObject().get("account").getAsString());
        assertEquals("张三", withdraws.get(1).getAsJsonObject().get("realname").getAsString());
        JsonObject balances = Referral.call("GET", "/app/user/recommend", "", me).getAsJsonObject();
        // Doubles are compared with a tolerance of 0.001.
        assertEquals(1.8, balances.get("balance").getAsDouble(), 0.001);
        assertEquals(15, balances.get("frozen_money").getAsDouble(), 0.001);
    }

    @Test
    public void saysWhatIsWrong() {
        View info = start();
        type(info, R.id.name_EditText, "张三");
        // This ID number differs from the one accepted above only in its last character, and it is
        // refused locally.
        type(info, R.id.idcard_EditText, "110105194912310021");
        type(info, R.id.phone_EditText, Referral.USER);
        type(info, R.id.verify_EditText, "123456");
        click(info, R.id.btn_bottom);
        assertEquals("请输入正确身份证信息", ShadowToast.getTextOfLatestToast());

        // fillInfo completes the details on the server; after going back, reopening lands straight
        // on the withdrawal page.
        Referral.fillInfo(server);
        activity.onBackPressed();
        activity.findViewById(R.id.tixian_btn).performClick();
        AppRunner.settle();
        View page = Referral.top(activity);
        click(page, R.id.btn_bottom);
        // Submitting before a type is chosen is refused first.
        assertEquals("请选择提现方式", ShadowToast.getTextOfLatestToast());
        click(page, R.id.type_textview);
        click(Referral.top(activity), R.id.type_zhifubao);
        // A five-digit number is refused when the code is requested, not at submit.
        type(page, R.id.phone_EditText, "12345");
        click(page, R.id.again_button);
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        type(page, R.id.amount_EditText, "20");
        // 20 is over the available balance: a toast shows and the field is emptied; 100 gets the
        // same treatment, so only the cleared field is checked.
        assertEquals("所用余额不得大于可用余额", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(page, R.id.amount_EditText));
        type(page, R.id.amount_EditText, "100");
        assertEquals("", text(page, R.id.amount_EditText));
        type(page, R.id.zhifubao_name_EditText, "张三");
        type(page, R.id.zhifubao_alipayAccount_EditText, "zhang@example.com");
        type(page, R.id.amount_EditText, "10");
        type(page, R.id.phone_EditText, Referral.USER);
        click(page, R.id.again_button);
        // Types whichever of 000000 and 111111 is not the code sent, so the code is wrong for
        // sure.
        type(page, R.id.verify_EditText, server.lastSmsCode(Referral.USER).equals("000000") ? "111111" : "000000");
        click(page, R.id.btn_bottom);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // After all these refusals the server's withdrawal list is JSON null, so none of them
        // recorded a withdrawal.
        assertTrue(Referral.call("GET", "/app/user/withdraw/list/1", "", Referral.login()).isJsonNull());
    }

    /** Opens 我的推荐 and taps 提现; returns the page it opens. */
    private View start() {
        AppRunner.logIn(Referral.USER, "123456");
        activity = Robolectric.buildActivity(MyRecommendActivity.class).setup().get();
        AppRunner.settle();
        activity.findViewById(R.id.tixian_btn).performClick();
        AppRunner.settle();
        return Referral.top(activity);
    }

    /** Types the amount, the mobile and the SMS code the server sent, and submits. */
    private void apply(View page, String amount) {
        type(page, R.id.amount_EditText, amount);
        type(page, R.id.phone_EditText, Referral.USER);
        click(page, R.id.again_button);
        type(page, R.id.verify_EditText, server.lastSmsCode(Referral.USER));
        click(page, R.id.btn_bottom);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /**
     * setText still fires the field's text watchers, which is why typing an amount alone can raise
     * the balance toast.
     */
    private static void type(View page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    private static void click(View page, int id) {
        AppRunner.click(page.findViewById(id));
    }
}
