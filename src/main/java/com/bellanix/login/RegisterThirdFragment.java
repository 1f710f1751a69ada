/*
 * Runs the password step that ends registration or password recovery, choosing the mode from
 * UserApi's type. submit checks the two password entries, builds a map with the phone, the stored
 * code, the password and the IMEI, signs it with ParamsSigner and posts it with one shared
 * callback. Registration may add an invite code and, when UserApi reports a logged-in user, the
 * WeChat fields and the weixinRegister endpoint; every other case goes through submitVerification.
 * On success registration saves the returned user, recovery only shows a notice, and both pass a
 * null result up through sendResult.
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
import com.bellanix.fragment.BaseFragment;
import com.bellanix.network.error.ParamsSigner;
import com.bellanix.util.DeviceInfo;
import com.bellanix.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 第三步：设置密码，提交注册或找回密码
 * 参数
 * 	mobile_phone	手机号
 * 	code	验证码
 * 	password	密码
 * 	imei	设备标识
 * 	invite_code	邀请码（注册时选填）
 * 	openid / avatar	微信注册时的微信账号
 */
public class RegisterThirdFragment extends BaseFragment implements View.OnClickListener {

    private EditText passwordEdit;
    private EditText passwordAgainEdit;
    private EditText inviteEdit;
    private Button submitButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.register_third_fragment_layout, container, false);
        passwordEdit = (EditText) view.findViewById(R.id.password_EditText);
        passwordAgainEdit = (EditText) view.findViewById(R.id.password_again_EditText);
        inviteEdit = (EditText) view.findViewById(R.id.invite_EditText);
        submitButton = (Button) view.findViewById(R.id.submit_button);
        submitButton.setOnClickListener(this);
        // Only the first password field drives the button; a mismatch with the second field is
        // caught in submit.
        passwordEdit.addTextChangedListener(new ButtonEnableWatcher(submitButton));
        passwordEdit.requestFocus();
        // 邀请码只在注册时填写
        inviteEdit.setVisibility(UserApi.getInstance().getType() == UserApi.TYPE_REGISTER ? View.VISIBLE : View.GONE);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_button:
                hideKeyboard();
                submit();
                break;
        }
    }

    private void submit() {
        String password = passwordEdit.getText().toString().trim();
        String passwordAgain = passwordAgainEdit.getText().toString().trim();
        // Both entries are trimmed before comparing, so " abc" and "abc " count as the same
        // password and "abc" is what is sent.
        if (TextUtils.isEmpty(password)) {
            ToastUtil.show(getActivity(), "请输入密码");
            return;
        }
        if (!password.equals(passwordAgain)) {
            ToastUtil.show(getActivity(), "两次输入的密码不一致");
            return;
        }
        // Final so the anonymous callback can read it; the mode is fixed at the moment of submit.
        final boolean register = UserApi.getInstance().getType() == UserApi.TYPE_REGISTER;
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("mobile_phone", UserApi.getInstance().getUserId());
        paramsMap.put("code", UserApi.getInstance().getAccessToken());
        paramsMap.put("password", password);
        paramsMap.put("imei", DeviceInfo.getInstance(getContext()).getImei());
        String inviteCode = inviteEdit.getText().toString().trim();
        // An empty invite code is left out of the map rather than sent as an empty string.
        if (register && !TextUtils.isEmpty(inviteCode)) {
            paramsMap.put("invite_code", inviteCode);
        }
        ApiCallback<UserResult> callback = new ApiCallback<UserResult>() {
            @Override
            public Class<UserResult> getResultClass() {
                return UserResult.class;
            }

            @Override
            public void onStart() {
                showLoading("请稍后...");
            }

            @Override
            public void onSuccess(UserResult object, boolean isCachedData) {
                dismissLoading();
                if (object.getCode() == 1) {
                    // Both branches end in sendResult with a null bundle; only registration stores
                    // the returned user, after clearing the cache and setting the force-logout
                    // flag.
                    if (register) {
                        // 注册成功即登录
                        CacheManager.getInstance().clear();
                        UserApi2.getInstance().setForceLogout(true);
                        UserApi2.getInstance().saveUser(object.getData());
                        ToastUtil.show(getActivity(), "注册成功");
                    } else {
                        ToastUtil.show(getActivity(), "密码已重置，请重新登录");
                    }
                    sendResult(fragmentTag, null);
                } else {
                    ToastUtil.show(getActivity(), object.getMessage());
                }
            }

            @Override
            public void onError(VolleyError error) {
                dismissLoading();
            }
        };
        // 微信登录后选择注册新账户：注册并绑定微信
        if (register && UserApi.getInstance().isLoggedIn()) {
            // These two fields are added after the callback is built but before signing, so the
            // sign covers them too.
            paramsMap.put("openid", UserApi.getInstance().getWeixinOpenId());
            paramsMap.put("avatar", UserApi.getInstance().getWeixinUnionId());
            UserApi.getInstance().weixinRegister(callback, ParamsSigner.sign(paramsMap), fragmentTag);
        } else {
            UserApi.getInstance().submitVerification(callback, ParamsSigner.sign(paramsMap), fragmentTag);
        }
    }
}
