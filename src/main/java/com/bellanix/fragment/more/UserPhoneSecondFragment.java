/*
 * Second step of the contact change: takes the verification code sent to the account saved by the
 * first step, lets the user ask for it again, and submits it. The account and the login type are
 * read from UserApi2 on each request rather than passed in. A VerifyCodeTimer on the resend button
 * is started through a Handler 500 ms after the view is built, and it is started again after each
 * successful resend. A successful submit writes the new phone or email into the stored UserData,
 * saves it and reports this fragment's tag to its listener; onDestroy drops the pending start and
 * cancels the timer.
 */
package com.bellanix.fragment.more;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.android.volley.VolleyError;
import com.bellanix.R;
import com.bellanix.api.ApiCallback;
import com.bellanix.api.UserApi;
import com.bellanix.api.UserApi2;
import com.bellanix.dao.MyResult;
import com.bellanix.dao.UserData;
import com.bellanix.dao.VerifyResult;
import com.bellanix.fragment.BaseFragment;
import com.bellanix.login.ButtonEnableWatcher;
import com.bellanix.login.VerifyCodeTimer;
import com.bellanix.network.error.ParamsSigner;
import com.bellanix.util.DeviceInfo;
import com.bellanix.util.ToastUtil;

import java.util.HashMap;

/**
 * 修改手机号或邮箱时的验证码验证
 * 参数
 * 	参数名	参数说明
 * 	mobile_phone	 手机号或邮箱
 * 	sec_code	验证码
 */
public class UserPhoneSecondFragment extends BaseFragment implements
        View.OnClickListener {
    private EditText codeEdit;
    private Button submitButton;
    private Button againButton;
    private VerifyCodeTimer countDownTimer;
    /**
     * Created with the field, so it is bound to the looper of the thread that constructs the
     * fragment; it only schedules the first timer start.
     */
    private Handler handler = new Handler();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(
                R.layout.user_info_phone_second_fragment_layout, container, false);
        codeEdit = (EditText) view.findViewById(R.id.verify_EditText);
        submitButton = (Button) view.findViewById(R.id.submit_button);
        submitButton.setText(getResources().getString(R.string.user_info_mobile_second_submit));
        submitButton.setOnClickListener(this);
        againButton = (Button) view.findViewById(R.id.again_button);
        againButton.setOnClickListener(this);

        // Hands the submit button to a ButtonEnableWatcher on the code field, as the first step
        // does for its input.
        codeEdit.addTextChangedListener(new ButtonEnableWatcher(
                submitButton));
        codeEdit.requestFocus();

        if(UserApi2.getInstance().getLoginType() == 0){
            view.findViewById(R.id.tip_Textview).setVisibility(View.VISIBLE);
        }else{
            view.findViewById(R.id.tip_Textview).setVisibility(View.GONE);
        }
        // The timer is created inside the delayed task, so countDownTimer stays null for the first
        // 500 ms; this is why onDestroy checks it for null.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 30000 ms in total with a 1000 ms interval gives a 30-second countdown in
                // one-second steps on againButton.
                countDownTimer = new VerifyCodeTimer(30000L, 1000L,
                        againButton);
                countDownTimer.start();
            }
        }, 500L);
        return view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit_button:
                hideKeyboard();
                submitVerifyCode();
                break;
            case R.id.again_button:
                requestVerifyCode();
                break;
        }
    }


    /**
     * Resend uses the same key choice as the first step: the saved account goes under mobile_phone
     * for type 0 and under email otherwise, plus the device IMEI.
     */
    private void requestVerifyCode() {
        final HashMap<String, String> params = new HashMap<>();
        if(UserApi2.getInstance().getLoginType() == 0){
            params.put("mobile_phone", UserApi2.getInstance().getAccount());
        }else{
            params.put("email", UserApi2.getInstance().getAccount());
        }
        params.put("imei", DeviceInfo.getInstance(getContext()).getImei());
        // The response is parsed as VerifyResult here, while the first step parses the same call
        // as MyResult; only getCode and getMessage are read.
        UserApi2.getInstance().sendVerifyCode(new ApiCallback<VerifyResult>() {
            @Override
            public Class<VerifyResult> getResultClass() {
                return VerifyResult.class;
            }

            @Override
            public void onStart() {
                UserPhoneSecondFragment.this.showLoading("正在获取验证码...");
            }

            @Override
            public void onSuccess(VerifyResult response, boolean isFromCache) {
                UserPhoneSecondFragment.this.hideLoading();
                // On code 1 the resend button is disabled and the timer made in onCreateView is
                // started again; no new timer is created.
                if (response.getCode() == 1) {
                    againButton.setEnabled(false);
                    countDownTimer.start();
                } else {
                    ToastUtil.show(getActivity(),
                            response.getMessage().toString());
                }
            }

            @Override
            public void onError(VolleyError error) {
                UserPhoneSecondFragment.this.hideLoading();
            }
        }, ParamsSigner.sign(params), fragmentTag);
    }

    /**
     * An empty or all-space code is stopped locally with a prompt and never sent.
     */
    private void submitVerifyCode() {
        String code = codeEdit.getText().toString().trim();

        if (TextUtils.isEmpty(code)) {
            ToastUtil.show(getActivity(), "请输入验证码");
            return;
        }
        final HashMap<String, String> params = new HashMap<>();
            // The saved account goes under mobile_phone here for both login types, and the trimmed
            // code goes under sec_code.
            params.put("mobile_phone", UserApi2.getInstance().getAccount());
        params.put("sec_code", "" + code);
        UserApi2.getInstance().updateContact(new ApiCallback<MyResult>() {
            @Override
            public Class<MyResult> getResultClass() {
                return MyResult.class;
            }

            @Override
            public void onStart() {
                UserPhoneSecondFragment.this.showLoading("正在设置...");
            }

            @Override
            public void onSuccess(MyResult response, boolean isFromCache) {
                UserPhoneSecondFragment.this.hideLoading();
                // On code 1 the stored UserData is updated by login type (type 0 sets mobile, any
                // other sets email) and saved before the result goes out, so later screens read
                // the new value.
                if (response.getCode() == 1) {
                        UserData userData = UserApi2.getInstance().getUser();
                    if(UserApi2.getInstance().getLoginType() == 0){
                        userData.setMobile(UserApi2.getInstance().getAccount());
                    }else {
                        userData.setEmail(UserApi2.getInstance().getAccount());
                    }
                        UserApi2.getInstance().saveUser(userData);
                        ToastUtil.show(getActivity(), "设置成功");

                        UserPhoneSecondFragment.this.sendResult(fragmentTag, null);
                } else {
                    // On failure the server message is shown, and the field and timer are left as
                    // they are so the code can be entered again.
                    ToastUtil.show(getActivity(), response.getMessage());
                }
            }

            @Override
            public void onError(VolleyError error) {
                UserPhoneSecondFragment.this.hideLoading();
            }
        }, ParamsSigner.sign(params), fragmentTag);

    }


    @Override
    public void onDestroy() {
        // Passing null removes every pending callback and message, so a delayed timer start cannot
        // run after destruction; the timer is then cancelled if it was ever created.
        handler.removeCallbacksAndMessages(null);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
