/*
 * Handles the first step of registering or resetting a password: it reads a mobile number, checks
 * its format, and asks the server through UserApi to send an SMS code, with the parameters signed
 * by ParamsSigner. The UserApi singleton's type decides which extra views appear. A successful
 * send stores the number as the user id and reports up through sendResult under this fragment's
 * tag. A 404 reply opens QuickLoginDialogFragment instead, and that dialog's result is forwarded
 * to the host the same way.
 */
package com.bellanix.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.bellanix.R;
import com.bellanix.api.ApiCallback;
import com.bellanix.api.UserApi;
import com.bellanix.dao.VerifyResult;
import com.bellanix.util.DensityUtil;
import com.bellanix.util.DeviceInfo;
import com.bellanix.util.ToastUtil;
import com.bellanix.fragment.BaseFragment;
import com.bellanix.fragment.FragmentResultListener;
import com.bellanix.network.error.ParamsSigner;
import com.bellanix.webview.WebViewActivity;

import java.util.HashMap;
import java.util.Map;

public class RegisterFirstFragment extends BaseFragment implements View.OnClickListener, FragmentResultListener{

    @BindView(R.id.mobile_EditText)
    EditText mobileEditText;
    @BindView(R.id.submit_button)
    Button submitButton;
    @BindView(R.id.forget_tag)
    TextView forgetTag;
    @BindView(R.id.agree_btn)
    LinearLayout agreeBtn;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.register_first_fragment_layout, container, false);
        ButterKnife.bind(this,v);
        mobileEditText.addTextChangedListener(new ButtonEnableWatcher(submitButton));
        mobileEditText.requestFocus();
        // The forget tag shows only for TYPE_FORGET and the agreement link only for TYPE_REGISTER,
        // so any other type hides both.
        forgetTag.setVisibility(UserApi.getInstance().getType() == UserApi.TYPE_FORGET ? View.VISIBLE : View.GONE);
        if (UserApi.getInstance().getType() == UserApi.TYPE_REGISTER) {
            agreeBtn.setVisibility(View.VISIBLE);
        } else {
            agreeBtn.setVisibility(View.GONE);
        }
        return v;
    }

    /**
     * ButterKnife routes clicks on both bound views here, and each path hides the keyboard first
     * so it does not cover the loading dialog or the next screen.
     */
    @OnClick({R.id.submit_button,R.id.agree_btn})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_button:
                hideKeyboard();
                requestVerifyCode();
                break;
            case R.id.agree_btn:
                hideKeyboard();

                Intent aboutIntent = new Intent(getActivity(),WebViewActivity.class);
                aboutIntent.putExtra("url", "http://app.shop.example:86/user_license.html");
                startActivity(aboutIntent);
                break;
        }
    }

    /**
     * An invalid number stops here with a toast, so no request is sent and no loading dialog
     * appears.
     */
    private void requestVerifyCode() {
        final String strMobile = mobileEditText.getText().toString().trim();

        //检查手机号码格式是否正确
        if (!DensityUtil.isMobileNumber(strMobile)) {
            ToastUtil.show(RegisterFirstFragment.this.getActivity(), "请输入正确手机号");
        }else {

            Map<String, Object> smsMap = new HashMap<String, Object>();
            smsMap.put("mobile_phone", strMobile);
            smsMap.put("imei", DeviceInfo.getInstance(getContext()).getImei());


            if (!TextUtils.isEmpty(strMobile)) {
                // The callback is built before the signed map is passed, so the map's contents at
                // signing time are what the server receives.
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
                        // Code 1 means the SMS was sent; the number is saved as the user id for
                        // later steps, and a null-data result tells the host to move on.
                        if (object.getCode() == 1) {
                            UserApi.getInstance().setUserId(strMobile);
                            sendResult(fragmentTag, null);
                        } else {
                            // On a 404, the dialog is shown with this fragment as its listener, so
                            // its outcome comes back through onFragmentResult.
                            if (object.getCode() == 404) {
                                QuickLoginDialogFragment tipDialogFragment = new QuickLoginDialogFragment();
                                tipDialogFragment.setResultListener(RegisterFirstFragment.this);
                                FragmentManager fm = RegisterFirstFragment.this.getFragmentManager();
                                tipDialogFragment.show(fm, fragmentTag);
                            }else {
                                // Any other code shows the server's own message as a toast.
                                ToastUtil.show(RegisterFirstFragment.this.getActivity(), object.getMessage().toString());
                            }
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {
                        // A network error only closes the loading dialog and shows no message.
                        dismissLoading();
                    }
                }, ParamsSigner.sign(smsMap), fragmentTag);
            }
        }
    }

    @Override
    public void onFragmentResult(String tag, Bundle data) {
        // Only the dialog's result is forwarded, and it keeps the dialog's tag rather than
        // fragmentTag, so the host can tell this path from a normal SMS send.
        if (tag.equals("QuickLoginDialogFragment")) {
            sendResult(tag,null);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

}
