/*
 * Lets a logged-in user turn notification flags on or off and bind or unbind a WeChat account,
 * with state held in the cached UserData from UserApi2. onCreate fills the WeChat labels and the
 * switches from that user. For a logged-in user a switch tap sends the opposite of the stored flag
 * through updateNotifySetting; the server's answer either updates and saves the user and redraws
 * all switches, or puts the tapped switch back. The WeChat row opens PasswordSureActivity to bind,
 * or calls unbindWeixin, and the labels refresh afterwards.
 */
package com.bellanix.fragment.more;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.bellanix.R;
import com.bellanix.api.ApiCallback;
import com.bellanix.api.UserApi;
import com.bellanix.api.UserApi2;
import com.bellanix.dao.MyResult;
import com.bellanix.dao.UserData;
import com.bellanix.util.ToastUtil;
import com.bellanix.fragment.BaseFragmentActivity;
import com.kyleduo.switchbutton.SwitchButton;
import com.umeng.socialize.UMShareAPI;

public class NotfiyActivity extends BaseFragmentActivity{
    public static final String TAG = "NotfiyActivity";
    /**
     * Request code for PasswordSureActivity; onActivityResult uses it to refresh the WeChat
     * labels.
     */
    public static final int REQUEST_CODE_PASSWORD=1;


    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.right_imageview_btn)
    ImageButton rightImageviewBtn;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.sms_button)
    SwitchButton smsButton;
    @BindView(R.id.weixin_status_textview)
    TextView weixinStatusTextview;
    @BindView(R.id.weixin_action_textview)
    TextView weixinActionTextview;
    @BindView(R.id.weixin_layout)
    RelativeLayout weixinLayout;
    @BindView(R.id.weixin_button)
    SwitchButton weixinButton;
    @BindView(R.id.other_layout)
    LinearLayout otherLayout;
    @BindView(R.id.order_button)
    SwitchButton orderButton;
    @BindView(R.id.pay_button)
    SwitchButton payButton;
    @BindView(R.id.reg_button)
    SwitchButton regButton;
    @BindView(R.id.money_button)
    SwitchButton moneyButton;
    @BindView(R.id.left_btn)
    FrameLayout leftBtn;
    private UMShareAPI shareApi;

    @Override
    public String getPageName() {
        return TAG;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notfiy_setting_layout);
        ButterKnife.bind(this);
        titleText.setText("通知设置");

        updateWeixinStatus();
        updateSwitches();

    }

    /**
     * A null user and an empty aite id both show the unbound labels; TextUtils.isEmpty treats null
     * and "" alike, so clearing the id to "" after unbinding reads as unbound.
     */
    private void updateWeixinStatus() {
        if(UserApi2.getInstance().getUser() != null) {
            if(TextUtils.isEmpty(UserApi2.getInstance().getUser().getAiteId())){
                //未绑定
                weixinStatusTextview.setText("未绑定微信账号");
                weixinActionTextview.setText("绑定微信账号");
            } else {
                //已绑定
                weixinStatusTextview.setText("已绑定微信账号");
                weixinActionTextview.setText("解除绑定");
            }
        } else {
            //未绑定
            weixinStatusTextview.setText("未绑定微信账号");
            weixinActionTextview.setText("绑定微信账号");
        }
    }

    private void updateSwitches() {
        if(UserApi2.getInstance().getUser() != null) {
            UserData user = UserApi2.getInstance().getUser();
            // Users with rank 1 or 22 do not see the extra reminder switches in otherLayout;
            // nothing in this class makes the layout visible again.
            if (user.getUserRank() == 1 || user.getUserRank() == 22) {
                otherLayout.setVisibility(View.GONE);
            }
            // A switch is on only when its flag equals 1; 0 or any other value leaves it off.
            smsButton.setChecked(user.getSms_notice()==1);
            weixinButton.setChecked(user.getWeixin_notice()==1);
            orderButton.setChecked(user.getOrder_sms()==1);
            payButton.setChecked(user.getPay_sms()==1);
            regButton.setChecked(user.getReg_sms()==1);
            moneyButton.setChecked(user.getDz_sms()==1);
        } else {
            // With no logged-in user every switch shows off.
            smsButton.setChecked(false);
            weixinButton.setChecked(false);
            orderButton.setChecked(false);
            payButton.setChecked(false);
            regButton.setChecked(false);
            moneyButton.setChecked(false);
        }
    }

    @OnClick({R.id.left_btn,R.id.sms_button, R.id.weixin_layout, R.id.weixin_button, R.id.order_button, R.id.pay_button, R.id.reg_button, R.id.money_button})
    public void initListener(View v) {

        if(v.getId() == R.id.left_btn){//返回键--销毁当前activity
            finish();
        }


        // Logged out: send the user to login and set every switch off, undoing any toggle the tap
        // made on the switch itself.
        if(UserApi2.getInstance().getUser() == null){
            UserApi.getInstance().redirectToLogin();
            smsButton.setChecked(false);
            weixinButton.setChecked(false);
            orderButton.setChecked(false);
            payButton.setChecked(false);
            regButton.setChecked(false);
            moneyButton.setChecked(false);
        } else {
            final UserData user = UserApi2.getInstance().getUser();

            if (v.getId() == R.id.weixin_layout) {
                //微信绑定图层
                if (TextUtils.isEmpty(user.getAiteId())) {
                    //跳转到绑定页面
                    Intent intent = new Intent(this, PasswordSureActivity.class);
                    // The result comes back to onActivityResult with REQUEST_CODE_PASSWORD.
                    startActivityForResult(intent,REQUEST_CODE_PASSWORD);
                } else {
                    unbindWeixin();
                }
            }
            if (v.getId() == R.id.sms_button) {
                // The new value is the opposite of the saved flag: 1 becomes 0, while 0 or any
                // other value becomes 1. The same rule applies to each switch below, keyed by the
                // server field name.
                updateNotifySetting("sms_notice",user.getSms_notice() == 1?0:1);
            }
            if (v.getId() == R.id.weixin_button) {
                //微信通知
                updateNotifySetting("weixin_notice",user.getWeixin_notice() == 1?0:1);
            }
            if (v.getId() == R.id.order_button) {
                //订单提醒
                updateNotifySetting("order_sms",user.getOrder_sms() == 1?0:1);
            }
            if (v.getId() == R.id.pay_button) {
                //支付提醒
                updateNotifySetting("pay_sms",user.getPay_sms() == 1?0:1);
            }
            if (v.getId() == R.id.reg_button) {
                updateNotifySetting("reg_sms",user.getReg_sms() == 1?0:1);
            }
            if (v.getId() == R.id.money_button) {
                updateNotifySetting("dz_sms",user.getDz_sms() == 1?0:1);
            }
        }

    }

    /**
     * Sends one flag change to the server through UserApi2.getNotice with key and value, showing a
     * loading dialog while the request runs. The key must be one of the six field names used
     * below; any other key is sent but changes no local field or switch.
     */
    private void updateNotifySetting(final String key, final int value) {
        UserApi2.getInstance().getNotice(new ApiCallback<MyResult>() {
            @Override
            public void onSuccess(MyResult result, boolean cache) {
                dismissLoading();
                // Code 1 means accepted: write the value into the matching field of the cached
                // user, save it, then redraw all switches from that saved user.
                if (result.getCode() == 1) {
                    UserData user = UserApi2.getInstance().getUser();
                    int newValue = value;
                    if (key.equals("sms_notice")) {
                        user.setSms_notice(newValue);
                    }
                    if (key.equals("weixin_notice")) {
                        user.setWeixin_notice(newValue);
                    }
                    if (key.equals("order_sms")) {
                        user.setOrder_sms(newValue);
                    }
                    if (key.equals("pay_sms")) {
                        user.setPay_sms(newValue);
                    }
                    if (key.equals("reg_sms")) {
                        user.setReg_sms(newValue);
                    }
                    if (key.equals("dz_sms")) {
                        user.setDz_sms(newValue);
                    }
                    UserApi2.getInstance().saveUser(user);
                    updateSwitches();
                } else {
                    ToastUtil.showToast(NotfiyActivity.this, "设置失败");
                    // Rejected: value != 1 restores the switch to its state before the tap; for
                    // example a tap that sent 0 came from an on switch, so it is set checked
                    // again.
                    if (key.equals("sms_notice")) {
                        smsButton.setChecked(value!=1);
                    }
                    if (key.equals("weixin_notice")) {
                        weixinButton.setChecked(value!=1);
                    }
                    if (key.equals("order_sms")) {
                        orderButton.setChecked(value!=1);
                    }
                    if (key.equals("pay_sms")) {
                        payButton.setChecked(value!=1);
                    }
                    if (key.equals("reg_sms")) {
                        regButton.setChecked(value!=1);
                    }
                    if (key.equals("dz_sms")) {
                        moneyButton.setChecked(value!=1);
                    }

                }
            }

            @Override
            public void onError(VolleyError error) {
                dismissLoading();
                // A request error restores the tapped switch the same way, without a toast.
                if (key.equals("sms_notice")) {
                    smsButton.setChecked(value!=1);
                }
                if (key.equals("weixin_notice")) {
                    weixinButton.setChecked(value!=1);
                }
                if (key.equals("order_sms")) {
                    orderButton.setChecked(value!=1);
                }
                if (key.equals("pay_sms")) {
                    payButton.setChecked(value!=1);
                }
                if (key.equals("reg_sms")) {
                    regButton.setChecked(value!=1);
                }
                if (key.equals("dz_sms")) {
                    moneyButton.setChecked(value!=1);
                }
            }

            @Override
            public void onStart() {
                showLoading("请稍后...");
            }

            @Override
            public Class<MyResult> getResultClass() {
                return MyResult.class;
            }
        }, key, value, TAG);
    }

    /**
     * Asks the server to unbind the WeChat account; the loading dialog shown in onStart stays up
     * until the delayed runnable below or onError dismisses it.
     */
    private void unbindWeixin() {
        UserApi2.getInstance().unbindWeixin(new ApiCallback<MyResult>() {
            @Override
            public void onSuccess(MyResult result, boolean cache) {
                if (result.getCode() == 1) {
                    UserData user = UserApi2.getInstance().getUser();
                    // An empty aite id is what updateWeixinStatus and the click handler read as
                    // not bound.
                    user.setAiteId("");
                    UserApi2.getInstance().saveUser(user);
                }
                // The user is updated at once, but the dialog, label refresh and toast wait 1500
                // ms; on any code other than 1 the server message is shown and the labels are left
                // as they were.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        if (result.getCode() == 1) {
                            updateWeixinStatus();
                            ToastUtil.showToast(NotfiyActivity.this, "已解除绑定");
                        } else {
                            ToastUtil.showToast(NotfiyActivity.this, result.getMessage());
                        }
                    }
                }, 1500);


            }

            @Override
            public void onError(VolleyError error) {
                // On a request error only the dialog closes; the labels and the saved user are
                // unchanged.
                dismissLoading();
            }

            @Override
            public void onStart() {
                showLoading("请稍后...");
            }

            @Override
            public Class<MyResult> getResultClass() {
                return MyResult.class;
            }
        }, TAG);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The WeChat labels are refreshed for REQUEST_CODE_PASSWORD whatever resultCode is, so a
        // cancelled bind simply redraws the current state.
        switch (requestCode){
            case REQUEST_CODE_PASSWORD:
                updateWeixinStatus();
                break;
        }
    }
}
