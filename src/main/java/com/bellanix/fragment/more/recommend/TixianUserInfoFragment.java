/*
 * The fragment inflates its own layout and wires three click targets through its onClick: back,
 * again_button for an SMS request, and btn_bottom for submission. requestVerifyCode checks the
 * phone format, sends a signed request, and on success disables the button and starts verifyTimer.
 * submitUserInfo requires all four trimmed fields to be non-empty and the id card to pass
 * IdCardValidator, then sends a signed request. On success it cancels the timer, leaves the screen
 * and reports to the caller. Both requests use the same pattern: loading is shown in onStart, and
 * loading is dismissed in both onSuccess and onError.
 */
package com.bellanix.fragment.more.recommend;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.bellanix.R;
import com.bellanix.api.ApiCallback;
import com.bellanix.api.UserApi2;
import com.bellanix.dao.MyResult;
import com.bellanix.dao.VerifyResult;
import com.bellanix.fragment.BaseFragment;
import com.bellanix.login.ButtonEnableWatcher;
import com.bellanix.login.VerifyCodeTimer;
import com.bellanix.network.error.ParamsSigner;
import com.bellanix.util.DensityUtil;
import com.bellanix.util.IdCardValidator;
import com.bellanix.util.ToastUtil;

import java.util.HashMap;

/**
 * 提现资料填写界面：真实姓名、身份证号、手机号和短信验证码，提交成功后回调结果
 */

public class TixianUserInfoFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Views are kept as fields because the click handlers and the request callbacks read and
     * change them after onCreateView has returned.
     */
    private EditText nameEditText;
    private EditText idcardEditText;
    private EditText phoneEditText;
    private EditText verifyEditText;
    private Button againButton;
    /**
     * A new timer is created on every onCreateView. It is started only after a successful SMS
     * request and cancelled only after a successful submit.
     */
    private VerifyCodeTimer verifyTimer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated with attachToRoot false, so the returned root is attached by the
        // fragment machinery and not by this call.
        View mRootView = inflater.inflate(R.layout.tixian_userinfo_layout, container, false);
        ((TextView) mRootView.findViewById(R.id.title_text)).setText("完善提现资料");
        nameEditText = (EditText) mRootView.findViewById(R.id.name_EditText);
        idcardEditText = (EditText) mRootView.findViewById(R.id.idcard_EditText);
        phoneEditText = (EditText) mRootView.findViewById(R.id.phone_EditText);
        verifyEditText = (EditText) mRootView.findViewById(R.id.verify_EditText);
        againButton = (Button) mRootView.findViewById(R.id.again_button);
        Button btnBottom = (Button) mRootView.findViewById(R.id.btn_bottom);
        btnBottom.setText("提交");
        // The watcher is given againButton, so the button's enabled state is tied to the contents
        // of the phone field.
        phoneEditText.addTextChangedListener(new ButtonEnableWatcher(againButton));
        mRootView.findViewById(R.id.left_btn).setOnClickListener(this);
        againButton.setOnClickListener(this);
        btnBottom.setOnClickListener(this);
        // The timer receives 30000 and 1000 along with againButton. It is the counterpart to the
        // setEnabled(false) call made when an SMS request succeeds.
        verifyTimer = new VerifyCodeTimer(30000, 1000, againButton);
        return mRootView;
    }

    @Override
    public void onClick(View view) {
        // The method dispatches on the view id. Clicks from any other view fall through the switch
        // without effect.
        switch (view.getId()) {
            case R.id.left_btn:
                goBack();
                break;
            case R.id.again_button:
                requestVerifyCode();
                break;
            case R.id.btn_bottom:
                submitUserInfo();
                break;
        }
    }

    private void requestVerifyCode() {
        // The phone is trimmed before validation and before it is sent, so surrounding spaces
        // neither fail the check nor reach the request.
        String phone = phoneEditText.getText().toString().trim();
        // If the phone fails DensityUtil.isMobile, the request is never sent and the user only
        // sees a toast.
        if (!DensityUtil.isMobile(phone)) {
            ToastUtil.show(getActivity(), "请输入正确手机号");
            return;
        }
        // The raw map holds one entry, keyed "mobile". ParamsSigner.sign turns it into the
        // argument the API call expects.
        HashMap paramsMap = new HashMap();
        paramsMap.put("mobile", phone);
        UserApi2.getInstance().sendWithdrawSms(new ApiCallback<VerifyResult>() {
            @Override
            public void onSuccess(VerifyResult result, boolean fromCache) {
                dismissLoading();
                // A result code of 1 is treated as success. The button is disabled before the
                // timer starts so it cannot be pressed again during the countdown. Any other code
                // shows the server's message and leaves the button as it was.
                if (result.getCode() == 1) {
                    againButton.setEnabled(false);
                    verifyTimer.start();
                } else {
                    ToastUtil.show(getActivity(), result.getMessage());
                }
            }

            @Override
            public void onError(VolleyError error) {
                dismissLoading();
            }

            @Override
            public void onStart() {
                showLoading("正在获取验证码...");
            }

            @Override
            public Class<VerifyResult> getResultClass() {
                return VerifyResult.class;
            }
        }, ParamsSigner.sign(paramsMap), fragmentTag);
    }

    private void submitUserInfo() {
        String name = nameEditText.getText().toString().trim();
        String idcard = idcardEditText.getText().toString().trim();
        String phone = phoneEditText.getText().toString().trim();
        // All four inputs are trimmed, so a field that holds only spaces counts as empty in the
        // check below.
        String code = verifyEditText.getText().toString().trim();
        // If any of the four fields is empty, submission stops with a single toast. The phone is
        // not checked with isMobile here, only for being non-empty.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(idcard)
                || TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
            ToastUtil.show(getActivity(), "请输入完整信息");
            return;
        }
        // The id card is validated only after all fields are known to be non-empty. For example, a
        // filled form with an id rejected by IdCardValidator shows the id-card toast and sends
        // nothing.
        if (!IdCardValidator.isValidIdCard(idcard)) {
            ToastUtil.show(getActivity(), "请输入正确身份证信息");
            return;
        }
        // Four keys are sent: realname, idcard, mobile and code. As with the SMS request, the map
        // goes through ParamsSigner.sign before it is passed.
        HashMap paramsMap = new HashMap();
        paramsMap.put("realname", name);
        paramsMap.put("idcard", idcard);
        paramsMap.put("mobile", phone);
        paramsMap.put("code", code);
        UserApi2.getInstance().fillWithdrawInfo(new ApiCallback<MyResult>() {
            @Override
            public void onSuccess(MyResult result, boolean fromCache) {
                dismissLoading();
                // On code 1 the countdown is cancelled first. Then the screen shows a toast,
                // goBack is called, and finally sendResult reports completion with tag and a null
                // payload. Any other code keeps the user on the form with the server's message.
                if (result.getCode() == 1) {
                    verifyTimer.cancel();
                    ToastUtil.show(getActivity(), "提交成功");
                    goBack();
                    sendResult(tag, null);
                } else {
                    ToastUtil.show(getActivity(), result.getMessage());
                }
            }

            @Override
            public void onError(VolleyError error) {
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
        }, ParamsSigner.sign(paramsMap), fragmentTag);
    }
}
