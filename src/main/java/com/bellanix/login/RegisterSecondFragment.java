/*
 * Second step of the phone flow: it takes the SMS code, lets the user ask for another one, and
 * then either logs in at once (fast mobile login) or keeps the code and moves on (register and
 * password reset). onCreateView wires both buttons to onClick, labels the submit button by the
 * UserApi type and starts a countdown on the resend button. Both network calls build a map with
 * the phone number from UserApi.getUserId and the device IMEI, pass it through ParamsSigner.sign,
 * and tag the request with fragmentTag. Each call shows a loading message on start and dismisses
 * it on success or error.
 */
package com.bellanix.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.android.volley.VolleyError;
import com.bellanix.R;
import com.bellanix.api.ApiCallback;
import com.bellanix.api.CacheManager;
import com.bellanix.api.UserApi;
import com.bellanix.api.UserApi2;
import com.bellanix.dao.UserResult;
import com.bellanix.dao.VerifyResult;
import com.bellanix.fragment.BaseFragment;
import com.bellanix.network.error.ParamsSigner;
import com.bellanix.util.DeviceInfo;
import com.bellanix.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 第二步：输入短信验证码
 * 快速登录时提交验证码直接登录，注册和找回密码时验证码正确后进入下一步
 * 参数
 * 	mobile_phone	手机号
 * 	code	验证码
 */
public class RegisterSecondFragment extends BaseFragment implements View.OnClickListener {

    private EditText codeEdit;
    private Button submitButton;
    private Button againButton;
    /**
     * Countdown bound to againButton: created and started in onCreateView, started again after
     * each accepted resend, and cancelled in onDestroy.
     */
    private VerifyCodeTimer countDownTimer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.register_second_fragment_layout, container, false);
        codeEdit = (EditText) view.findViewById(R.id.verify_EditText);
        submitButton = (Button) view.findViewById(R.id.submit_button);
        againButton = (Button) view.findViewById(R.id.again_button);
        // Fast login submits the code straight to the server, so the button reads as a login; the
        // other flows read as a next step.
        submitButton.setText(UserApi.getInstance().getType() == UserApi.TYPE_MOBILE_FAST ? "登录" : "下一步");
        submitButton.setOnClickListener(this);
        againButton.setOnClickListener(this);
        codeEdit.addTextChangedListener(new ButtonEnableWatcher(submitButton));
        codeEdit.requestFocus();

        // 60000 ms in total with a 1000 ms interval, so sixty ticks; it starts as soon as the view
        // is built, before any resend.
        countDownTimer = new VerifyCodeTimer(60000L, 1000L, againButton);
        countDownTimer.start();
        return view;
    }

    @Override
    public void onClick(View v) {
        // Dispatch is by view id, so clicks from any other view fall through and do nothing.
        switch (v.getId()) {
            case R.id.submit_button:
                hideKeyboard();
                submitVerifyCode();
                break;
            case R.id.again_button:
                requestVerifyCode();
                break;
        }
    }

    private void requestVerifyCode() {
        Map<String, Object> smsMap = new HashMap<String, Object>();
        // The same two keys, mobile_phone and imei, are sent here and in submitVerifyCode; only
        // the submit adds code.
        smsMap.put("mobile_phone", UserApi.getInstance().getUserId());
        smsMap.put("imei", DeviceInfo.getInstance(getContext()).getImei());
        UserApi.getInstance().sendSmsCode(new ApiCallback<VerifyResult>() {
            @Override
            public Class<VerifyResult> getResultClass() {
                return VerifyResult.class;
            }

            @Override
            public void onStart() {
                showLoading("正在获取验证码...");
            }

            @Override
            public void onSuccess(VerifyResult object, boolean isCachedData) {
                dismissLoading();
                // Only server code 1 counts as sent and restarts the countdown; any other code
                // shows the server's message and leaves the timer alone.
                if (object.getCode() == 1) {
                    countDownTimer.start();
                } else {
                    ToastUtil.show(getActivity(), object.getMessage());
                }
            }

            @Override
            public void onError(VolleyError error) {
                // A network failure only drops the loading message: no toast, and the timer is not
                // restarted.
                dismissLoading();
            }
        }, ParamsSigner.sign(smsMap), fragmentTag);
    }

    private void submitVerifyCode() {
        // Trimming makes a code of spaces only count as empty, so it never reaches the server.
        String code = codeEdit.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.show(getActivity(), "请输入验证码");
            return;
        }
        // 注册和找回密码：验证码随新密码一起提交，由服务器校验
        if (UserApi.getInstance().getType() != UserApi.TYPE_MOBILE_FAST) {
            // The code is not checked here; it is parked in UserApi's access-token slot, and
            // sendResult gets a null bundle to advance the flow.
            UserApi.getInstance().setAccessToken(code);
            sendResult(fragmentTag, null);
            return;
        }
        // From here on, the flow is fast login only.
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("mobile_phone", UserApi.getInstance().getUserId());
        paramsMap.put("code", code);
        paramsMap.put("imei", DeviceInfo.getInstance(getContext()).getImei());
        UserApi.getInstance().submitVerification(new ApiCallback<UserResult>() {
            @Override
            public Class<UserResult> getResultClass() {
                return UserResult.class;
            }

            @Override
            public void onStart() {
                showLoading("正在登录...");
            }

            @Override
            public void onSuccess(UserResult object, boolean isCachedData) {
                dismissLoading();
                if (object.getCode() == 1) {
                    // On success the cache is cleared and forceLogout is set on UserApi2 before
                    // the returned user is saved; the bundle from createLoginSuccessBundle then
                    // goes out under fragmentTag.
                    CacheManager.getInstance().clear();
                    UserApi2.getInstance().setForceLogout(true);
                    UserApi2.getInstance().saveUser(object.getData());
                    sendResult(fragmentTag, UserApi.getInstance().createLoginSuccessBundle());
                } else {
                    // A rejected code keeps the user on this step with the server's message.
                    ToastUtil.show(getActivity(), object.getMessage());
                }
            }

            @Override
            public void onError(VolleyError error) {
                dismissLoading();
            }
        }, ParamsSigner.sign(paramsMap), fragmentTag);
    }

    @Override
    public void onDestroy() {
        // The timer is only set in onCreateView, so it can still be null if the view was never
        // created.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
