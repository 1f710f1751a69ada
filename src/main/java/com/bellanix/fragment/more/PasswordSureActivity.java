/*
 * Binds a WeChat account to the signed-in user after the user confirms their login password.
 * Tapping submit trims and stores the password, then starts WeChat authorization through
 * WeChatLoginManager; the auth callback passes the returned openId to bindWeixin, which sends the
 * password and openid as signed parameters. On server code 1 the openId is saved on the locally
 * stored user and the screen returns RESULT_OK. Activity results are forwarded to
 * WeChatLoginManager so the authorization flow can report back.
 */
package com.bellanix.fragment.more;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.bellanix.R;
import com.bellanix.api.ApiCallback;
import com.bellanix.api.UserApi2;
import com.bellanix.dao.MyResult;
import com.bellanix.dao.UserData;
import com.bellanix.fragment.BaseFragmentActivity;
import com.bellanix.login.ButtonEnableWatcher;
import com.bellanix.network.error.ParamsSigner;
import com.bellanix.util.ToastUtil;
import com.bellanix.weixin.WeChatLoginManager;
import com.bellanix.weixin.callback.WeiXinAuthCallback;

import java.util.HashMap;

/**
 * 绑定微信账号：确认登录密码后调起微信授权，再提交绑定
 * 参数
 * 	password	登录密码
 * 	openid	微信openid
 */
public class PasswordSureActivity extends BaseFragmentActivity implements View.OnClickListener {
    public static final String TAG = "PasswordSureActivity";

    private EditText passwordEdit;
    private Button submitButton;
    /**
     * Captured at the tap and read later in bindWeixin, after the async authorization returns.
     */
    private String password;

    @Override
    public String getPageName() {
        return TAG;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.password_sure_layout);
        ((TextView) findViewById(R.id.title_text)).setText("绑定微信账号");
        findViewById(R.id.left_btn).setOnClickListener(this);
        passwordEdit = (EditText) findViewById(R.id.password_EditText);
        submitButton = (Button) findViewById(R.id.submit_button);
        submitButton.setOnClickListener(this);
        // The submit button's enabled state follows the password text through this watcher.
        passwordEdit.addTextChangedListener(new ButtonEnableWatcher(submitButton));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn:
                finish();
                break;
            case R.id.submit_button:
                // Whitespace-only input counts as empty and stops before WeChat is opened.
                password = passwordEdit.getText().toString().trim();
                if (TextUtils.isEmpty(password)) {
                    ToastUtil.show(this, "请输入密码");
                } else {
                    hideSoftKeyboard();
                    // Results arrive in weiXinAuthCallback below, not in this method.
                    WeChatLoginManager.getInstance().login(this, weiXinAuthCallback);
                }
                break;
        }
    }

    /**
     * Each outcome dismisses the loading shown in onStart; only onError shows a message, and a
     * cancel is silent.
     */
    private WeiXinAuthCallback weiXinAuthCallback = new WeiXinAuthCallback() {
        @Override
        public void onStart() {
            showLoading("正在调起微信...");
        }

        @Override
        public void onSuccess(String avatar, String openId) {
            dismissLoading();
            // The avatar is ignored; only the openId is used for binding.
            bindWeixin(openId);
        }

        @Override
        public void onError() {
            dismissLoading();
            ToastUtil.show(PasswordSureActivity.this, "微信授权失败");
        }

        @Override
        public void onCancel() {
            dismissLoading();
        }
    };

    private void bindWeixin(final String openId) {
        HashMap<String, String> params = new HashMap<>();
        // Uses the password stored at tap time together with the openid from authorization.
        params.put("password", password);
        params.put("openid", openId);
        UserApi2.getInstance().bindWeixin(new ApiCallback<MyResult>() {
            @Override
            public Class<MyResult> getResultClass() {
                return MyResult.class;
            }

            @Override
            public void onStart() {
                showLoading("请稍后...");
            }

            @Override
            public void onSuccess(MyResult result, boolean isFromCache) {
                dismissLoading();
                if (result.getCode() == 1) {
                    UserData user = UserApi2.getInstance().getUser();
                    // The openId is written to the local user through setAiteId and persisted with
                    // saveUser.
                    user.setAiteId(openId);
                    UserApi2.getInstance().saveUser(user);
                    ToastUtil.show(PasswordSureActivity.this, "绑定成功");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    // Any code other than 1 shows the server message and keeps the screen open.
                    ToastUtil.show(PasswordSureActivity.this, result.getMessage());
                }
            }

            @Override
            public void onError(VolleyError error) {
                // Network errors only dismiss the loading indicator with no message.
                dismissLoading();
            }
        }, ParamsSigner.sign(params), TAG);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the authorization result from the WeChat flow reaches the manager and then
        // weiXinAuthCallback.
        WeChatLoginManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }
}
