/*
 * First step of the contact change: collects a phone number or an email, depending on whether
 * UserApi2 reports login type 0, and asks the server to send a verification code to it. The input
 * field feeds a ButtonEnableWatcher bound to the submit button. A tap on submit hides the
 * keyboard, validates the trimmed input and posts a signed request with the contact and the device
 * IMEI. On a response code of 1 the input is stored with UserApi2.setAccount, where
 * UserPhoneSecondFragment later reads it, and this fragment reports its own tag to its result
 * listener so the host can move on.
 */
package com.bellanix.fragment.more;

import android.os.Bundle;
import android.text.InputType;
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
import com.bellanix.fragment.BaseFragment;
import com.bellanix.fragment.FragmentResultListener;
import com.bellanix.login.ButtonEnableWatcher;
import com.bellanix.network.error.ParamsSigner;
import com.bellanix.util.DensityUtil;
import com.bellanix.util.DeviceInfo;
import com.bellanix.util.ToastUtil;

import java.util.HashMap;

/**
 * 修改手机号或邮箱时发送验证码
 * 参数
 * 	参数名	参数说明
 * 	mobile_phone / email	手机或邮箱
 * 	imei	设备标识
 */
public class UserPhoneFirstFragment extends BaseFragment implements
        View.OnClickListener, FragmentResultListener {
    private EditText inputEdit;
    private Button submitButton;
    private TextView titleText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(
                R.layout.user_info_phone_first_fragment_layout, container, false);
        titleText = (TextView) view.findViewById(R.id.title_text);

        inputEdit = (EditText) view.findViewById(R.id.mobile_EditText);
        submitButton = (Button) view.findViewById(R.id.submit_button);
        submitButton.setOnClickListener(this);
        // Hands the submit button to a ButtonEnableWatcher attached to this field's text changes.
        inputEdit.addTextChangedListener(new ButtonEnableWatcher(
                submitButton));
        inputEdit.requestFocus();

        // Login type 0 gets the phone setup (tip shown, phone title, phone hint and phone keypad);
        // any other value gets the email texts with the tip hidden.
        if(UserApi2.getInstance().getLoginType() == 0){
            view.findViewById(R.id.tip_Textview).setVisibility(View.VISIBLE);
            titleText.setText(getResources().getString(R.string.register_mobile));
            inputEdit.setHint(getResources().getString(R.string.user_info_mobile_hint));
            inputEdit.setInputType(InputType.TYPE_CLASS_PHONE);
        }else{
            titleText.setText(getResources().getString(R.string.user_info_email_title));
            inputEdit.setHint(getResources().getString(R.string.user_info_email_hint));
            view.findViewById(R.id.tip_Textview).setVisibility(View.GONE);
            inputEdit.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        }
        return view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit_button:
                hideKeyboard();
                submitContact();
                break;
        }
    }

    private void submitContact() {
        final String input = inputEdit.getText().toString().trim();

        // Validation is keyed to the login type: type 0 must pass isMobile and type 1 must pass
        // isEmail, while for any other type neither check applies.
        if (!DensityUtil.isMobile(input)&&UserApi2.getInstance().getLoginType() == 0) {
            ToastUtil.show(getActivity(), "请输入正确手机号");
            return;
        }
        if (!DensityUtil.isEmail(input)&&UserApi2.getInstance().getLoginType() == 1) {
            ToastUtil.show(getActivity(), "请输入正确邮箱");
            return;
        }
        // Type 0 sends the input under mobile_phone and any other type under email, with the
        // device IMEI added under imei.
        final HashMap<String, String> params = new HashMap<>();
        if(UserApi2.getInstance().getLoginType() == 0){
            params.put("mobile_phone", input);
        }else{
            params.put("email", input);
        }
        params.put("imei", DeviceInfo.getInstance(getContext()).getImei());
        // An empty input sends no request and shows no message.
        if (!TextUtils.isEmpty(input)) {
            UserApi2.getInstance().sendVerifyCode(new ApiCallback<MyResult>() {
                @Override
                public Class<MyResult> getResultClass() {
                    return MyResult.class;
                }

                @Override
                public void onStart() {
                    UserPhoneFirstFragment.this.showLoading("正在获取验证码...");
                }

                @Override
                public void onSuccess(MyResult response, boolean isFromCache) {
                    UserPhoneFirstFragment.this.hideLoading();
                    if (response.getCode() == 1) {
                        // The account is stored before the result is sent, because the next step
                        // reads it with getAccount both for resends and for the final update.
                        UserApi2.getInstance().setAccount(input);
                        UserPhoneFirstFragment.this.sendResult(fragmentTag, null);
                    } else {
                        // On any code other than 1 the server's message is shown as is, and the
                        // flow stays on this step.
                        ToastUtil.show(
                                getActivity(),
                                response.getMessage().toString());
                    }

                }

                @Override
                public void onError(VolleyError error) {
                    UserPhoneFirstFragment.this.hideLoading();
                }

            }, ParamsSigner.sign(params), fragmentTag);
        }
    }

    /**
     * Results from a QuickLoginDialogFragment are passed up under that same tag, so this
     * fragment's listener sees the dialog's tag, not this fragment's.
     */
    @Override
    public void onFragmentResult(String tag, Bundle bundle) {
        if (tag.equals("QuickLoginDialogFragment")) {
            sendResult(tag, null);
        }
    }

}
