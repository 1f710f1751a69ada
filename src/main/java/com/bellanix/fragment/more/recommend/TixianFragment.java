/*
 * Runs the withdrawal application screen. The user's balance is read from the arguments once, and
 * the amount field is held to two decimals and to that balance. The payout type and bank are
 * picked in child fragments, and their results come back through onFragmentResult, which sets
 * paymentType and bankName and switches between the Alipay and bank card layouts. paymentType must
 * be set before a verification code can be requested or the form submitted. Both requests send
 * signed parameter maps through UserApi2. A successful submit stops the countdown and leaves the
 * screen.
 */
package com.bellanix.fragment.more.recommend;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.bellanix.api.UserApi2;
import com.bellanix.dao.MyResult;
import com.bellanix.dao.VerifyResult;
import com.bellanix.util.DensityUtil;
import com.bellanix.util.DeviceInfo;
import com.bellanix.util.ToastUtil;
import com.bellanix.fragment.BaseFragment;
import com.bellanix.fragment.FragmentResultListener;
import com.bellanix.login.ButtonEnableWatcher;
import com.bellanix.login.VerifyCodeTimer;
import com.bellanix.network.error.ParamsSigner;
import com.bellanix.view.InputMethodRelativeLayout;

import java.util.HashMap;

/**
 * 提现申请界面
 */

public class TixianFragment extends BaseFragment implements FragmentResultListener {


    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.type_textview)
    TextView typeTextview;
    @BindView(R.id.phone_EditText)
    EditText phoneEditText;
    @BindView(R.id.verify_EditText)
    EditText verifyEditText;
    @BindView(R.id.again_button)
    Button againButton;
    @BindView(R.id.zhifubao_name_EditText)
    EditText zhifubaoNameEditText;
    @BindView(R.id.zhifubao_alipayAccount_EditText)
    EditText zhifubaoAlipayAccountEditText;
    @BindView(R.id.zhifubao_layout)
    LinearLayout zhifubaoLayout;
    @BindView(R.id.yinhang_textview)
    TextView yinhangTextview;
    @BindView(R.id.yinhang_name_EditText)
    EditText yinhangNameEditText;
    @BindView(R.id.yinhang_card_EditText)
    EditText yinhangCardEditText;
    @BindView(R.id.yinhang_layout)
    LinearLayout yinhangLayout;
    @BindView(R.id.amount_EditText)
    EditText amountEditText;
    @BindView(R.id.btn_bottom)
    Button btnBottom;
    /**
     * Created anew on each tap of the type label; its fragmentTag is what onFragmentResult
     * compares against to recognise a payout-type result.
     */
    private TixianTypeChoiceFragment typeChoiceFragment;
    /**
     * Raw string returned by the type picker; null until the user picks. Any value containing 支付宝
     * selects the Alipay branch, and every other value selects the bank card branch.
     */
    private String paymentType;
    /**
     * Created anew on each tap of the bank label; its fragmentTag identifies a bank-name result in
     * onFragmentResult.
     */
    private YinhangFragment yinhangFragment;
    private String bankName;
    /**
     * Bundle key under which both child fragments return their choice to onFragmentResult.
     */
    public static final String ARG_DATA = "data";
    /**
     * Argument key for the available balance that caps the amount field.
     */
    public static final String ARG_USER_MONEY = "data_user_money";
    @BindView(R.id.inputRelativeLayout)
    InputMethodRelativeLayout inputRelativeLayout;


    /**
     * Countdown bound to the resend button; started after a code is sent and cancelled after a
     * successful submit.
     */
    private VerifyCodeTimer verifyTimer;
    private double userMoney;//用户余额

    public TixianFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be set, or getArguments() returns null. If the key is absent,
        // Bundle.getDouble yields 0.0, so any positive amount would then be rejected as over the
        // balance.
        userMoney = getArguments().getDouble(ARG_USER_MONEY);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mRootView = inflater.inflate(R.layout.tixian_apply_layout, container, false);
        ButterKnife.bind(this, mRootView);
        titleText.setText("提现");
        btnBottom.setText("提交提现申请");
        // The watcher is attached before any text is set, so it also governs later programmatic
        // setText calls on the amount field.
        setupAmountWatcher();
        phoneEditText.addTextChangedListener(new ButtonEnableWatcher(againButton));
        // Both payee-name fields are prefilled with the account's real name, so only the account
        // or card number usually needs typing.
        zhifubaoNameEditText.setText(UserApi2.getInstance().getUserInfo().getRealName());
        yinhangNameEditText.setText(UserApi2.getInstance().getUserInfo().getRealName());
        inputRelativeLayout.setOnSizeChangedListenner(new InputMethodRelativeLayout.OnSizeChangedListener() {
            @Override
            public void onSizeChanged(boolean keyBoardShow, int oldH, int h) {
                // Hides the submit button while the soft keyboard is open and shows it again once
                // the layout reports the keyboard closed.
                if (keyBoardShow) {
                    btnBottom.setVisibility(View.GONE);
                } else {
                    btnBottom.setVisibility(View.VISIBLE);
                }
            }
        });
        // Built once per view with 30000 and 1000 and the resend button; requestVerifyCode starts
        // it only after the server accepts the request.
        verifyTimer = new VerifyCodeTimer(30000, 1000, againButton);
        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the same type-dependent label and layout as onFragmentResult, so the visible
        // fields follow paymentType each time the fragment resumes.
        if (paymentType != null) {
            if (paymentType.contains("支付宝")) {
                typeTextview.setText("支付宝");
                zhifubaoLayout.setVisibility(View.VISIBLE);
                yinhangLayout.setVisibility(View.GONE);
            } else {
                typeTextview.setText("银行卡");
                zhifubaoLayout.setVisibility(View.GONE);
                yinhangLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    private void setupAmountWatcher() {
        amountEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Trims input to two decimals. For "12.345" the dot is at index 2, and 6 - 1 - 2 =
                // 3 > 2, so the text becomes "12.34". The setText call runs this watcher again,
                // and the second pass passes unchanged.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        amountEditText.setText(s);
                        amountEditText.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0.", with the cursor placed after the dot at index 2.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    amountEditText.setText(s);
                    amountEditText.setSelection(2);
                }

                // Blocks leading zeros. For "05" the text starts with 0 and the second character
                // is not ".", so it is cut back to "0". "0.5" is kept.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        amountEditText.setText(s.subSequence(0, 1));
                        amountEditText.setSelection(1);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                //判断所用余额是否大于余额
                if (!s.toString().contains(".") || s.length() - 1 - s.toString().indexOf(".") <= 2) {
                    if (s.length() <= 0)
                        return;
                    double amount = Double.valueOf(s.toString());
                    // With a balance of 10, typing "12.5" parses to 12.5, shows the toast and
                    // clears the whole field.
                    if (amount > userMoney) {
                        ToastUtil.show(getActivity(), "所用余额不得大于可用余额");
                        amountEditText.setText("");
                    }
                }
            }
        });
    }

    @OnClick({R.id.left_btn, R.id.type_textview, R.id.again_button, R.id.btn_bottom, R.id.yinhang_textview})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                goBack();
                break;
            case R.id.type_textview:
                // Each tap makes a new picker and registers this fragment as its result listener.
                // It is then added into root_layout with this fragment's tag and the picker's tag.
                typeChoiceFragment = new TixianTypeChoiceFragment();
                typeChoiceFragment.setOnFragmentResultListener(this);
                addFragment(R.id.root_layout, typeChoiceFragment, fragmentTag, typeChoiceFragment.fragmentTag);

                break;
            case R.id.yinhang_textview:
                yinhangFragment = new YinhangFragment();
                yinhangFragment.setOnFragmentResultListener(this);
                addFragment(R.id.root_layout, yinhangFragment, fragmentTag, yinhangFragment.fragmentTag);
                break;
            case R.id.again_button:
                requestVerifyCode();
                break;
            case R.id.btn_bottom:
                submitWithdraw();
                break;
        }
    }

    /**
     * Checks run in order: payout type chosen, phone not empty, and phone accepted by
     * DensityUtil.isMobile. The first failure shows a toast and sends nothing.
     */
    private void requestVerifyCode() {
        if (paymentType == null) {
            ToastUtil.show(getActivity(), "请选择提现方式");
            return;
        }
        String phone = phoneEditText.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show(getActivity(), "请输入手机号");
            return;
        }
        if (!DensityUtil.isMobile(phone)) {
            ToastUtil.show(getActivity(), "请输入正确手机号");
            return;
        }
        // Only mobile and the device IMEI are sent. ParamsSigner.sign processes the map before the
        // call, and fragmentTag travels with the request.
        HashMap paramsMap = new HashMap();
        paramsMap.put("mobile", phone);
        paramsMap.put("imei", DeviceInfo.getInstance(getContext()).getImei());
        UserApi2.getInstance().getVerifyCode(new ApiCallback<VerifyResult>() {
            @Override
            public void onSuccess(VerifyResult result, boolean fromCache) {
                dismissLoading();
                // A code of 1 counts as success. The resend button is disabled and the countdown
                // starts. Any other code shows the server message.
                if (result.getCode() == 1) {
                    againButton.setEnabled(false);
                    verifyTimer.start();
                } else {
                    ToastUtil.show(getActivity(), result.getMessage().toString());
                }
            }

            @Override
            public void onError(VolleyError error) {
                // Errors only dismiss the loading dialog. No toast is shown, and the button and
                // timer are left as they were.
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

    private void submitWithdraw() {
        HashMap paramsMap = new HashMap();
        String verifyCodeInput;
        String phone = phoneEditText.getText().toString().trim();
        verifyCodeInput = verifyEditText.getText().toString().trim();
        String anmout = amountEditText.getText().toString().trim();
        phoneEditText.getText().toString().trim();
        verifyEditText.getText().toString().trim();

        // The payout type is checked first, because the branch below depends on paymentType.
        if (paymentType == null) {
            ToastUtil.show(getActivity(), "请选择提现方式");
            return;
        }

        if (paymentType.contains("支付宝")) {
            String zhifubaoNameInput = zhifubaoNameEditText.getText().toString().trim();
            String zhifubaoAccountInput = zhifubaoAlipayAccountEditText.getText().toString().trim();
            // In Alipay mode, the name, account, amount, phone and code must all be non-empty.
            // Only the account is added to the params; the name is required but not sent.
            if (TextUtils.isEmpty(zhifubaoNameInput)
                    || TextUtils.isEmpty(zhifubaoAccountInput)
                    || TextUtils.isEmpty(anmout)
                    || TextUtils.isEmpty(phone)
                    || TextUtils.isEmpty(verifyCodeInput)) {
                ToastUtil.show(getActivity(), "请输入完整信息");
                return;
            }
            paramsMap.put("alipayAccount", zhifubaoAccountInput);
        } else {
            // The bank name comes from the label that onFragmentResult fills from the bank picker,
            // and the holder name is required but not sent. The card number and bank name go into
            // the params, and bankAddress is always sent empty.
            String yinhangNameInput = yinhangTextview.getText().toString().trim();
            String yinhangHostInput = yinhangNameEditText.getText().toString().trim();
            String yinhangCardInput = yinhangCardEditText.getText().toString().trim();
            if (TextUtils.isEmpty(yinhangNameInput)
                    || TextUtils.isEmpty(yinhangHostInput)
                    || TextUtils.isEmpty(yinhangCardInput)
                    || TextUtils.isEmpty(anmout)
                    || TextUtils.isEmpty(phone)
                    || TextUtils.isEmpty(verifyCodeInput)) {
                ToastUtil.show(getActivity(), "请输入完整信息");
                return;
            }
            paramsMap.put("card", yinhangCardInput);
            paramsMap.put("bankName", yinhangNameInput);
            paramsMap.put("bankAddress", "");
        }
        // Fields shared by both payout types. The amount is sent as the trimmed text that the
        // watcher has already limited to two decimals and to the balance.
        paramsMap.put("payment", paymentType);
        paramsMap.put("amount", anmout);
        paramsMap.put("userNote", "");
        paramsMap.put("code", verifyCodeInput);
        paramsMap.put("mobile", phone);
        paramsMap.put("imei", DeviceInfo.getInstance(getContext()).getImei());

        UserApi2.getInstance().applyWithdraw(new ApiCallback<MyResult>() {
            @Override
            public void onSuccess(MyResult result, boolean fromCache) {
                dismissLoading();
                // A code of 1 means the request was accepted. The countdown is cancelled before
                // leaving, and any other code shows the server message while the form stays
                // filled.
                if (result.getCode() == 1) {
                    verifyTimer.cancel();
                    ToastUtil.show(getActivity(), "提交成功");
                    goBack();
                } else {
                    ToastUtil.show(getActivity(), result.getMessage().toString());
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

    @Override
    public void onFragmentResult(String s, Bundle bundle) {
        // Results are routed by comparing the sender's tag with the tag of the child fragment
        // created in onClick. The type result sets paymentType and switches the visible layout.
        if (s.equals(typeChoiceFragment.fragmentTag)) {
            paymentType = bundle.getString(ARG_DATA);

            if (paymentType.contains("支付宝")) {
                typeTextview.setText("支付宝");
                zhifubaoLayout.setVisibility(View.VISIBLE);
                yinhangLayout.setVisibility(View.GONE);
            } else {
                typeTextview.setText("银行卡");
                zhifubaoLayout.setVisibility(View.GONE);
                yinhangLayout.setVisibility(View.VISIBLE);
            }

        } else if (s.equals(yinhangFragment.fragmentTag)) {
            // The bank result is kept in bankName and shown in the bank label, which
            // submitWithdraw reads as the bankName parameter.
            bankName = bundle.getString(ARG_DATA);
            yinhangTextview.setText(bankName);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
