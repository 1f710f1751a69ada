/*
 * Lets the user pick one refund reason for an order and send a refund request. onCreate reads the
 * order from the arguments, and onCreateView binds the views and hides the free-text field. The
 * click handler checks only the tapped option and shows the field only for the fifth one.
 * submitRefund builds the request from whichever option is checked. On a confirmed success the
 * screen goes back and tells the result listener with a null Bundle.
 */
package com.bellanix.fragment.order.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.bellanix.R;
import com.bellanix.api.ApiCallback;
import com.bellanix.api.OrderCommentApi;
import com.bellanix.dao.MyResultBoolean;
import com.bellanix.dao.OrderDetailData;
import com.bellanix.util.ToastUtil;
import com.bellanix.fragment.BaseFragment;
import com.bellanix.network.error.ParamsSigner;

import java.util.HashMap;

/**
 * 申请退款
 */
public class OrderWantRefundFragment extends BaseFragment {


    /**
     * Argument key for the Serializable OrderDetailData. Callers must set it, because onCreate
     * reads it without any check.
     */
    public static final String ARG_DATA = "data";
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.check01)
    CheckedTextView check01;
    @BindView(R.id.check02)
    CheckedTextView check02;
    @BindView(R.id.check03)
    CheckedTextView check03;
    @BindView(R.id.check04)
    CheckedTextView check04;
    @BindView(R.id.check05)
    CheckedTextView check05;
    @BindView(R.id.case_Edittext)
    EditText caseEdittext;

    /**
     * Order being refunded. Only its order number is sent with the request.
     */
    private OrderDetailData order;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws if the fragment was created without arguments. The cast assumes the stored value
        // is an OrderDetailData.
        order = (OrderDetailData) getArguments().getSerializable(ARG_DATA);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.order_want_refund_layout, container, false);
        ButterKnife.bind(this, view);
        // Hidden at the start because free text is only asked for with the fifth option.
        caseEdittext.setVisibility(View.GONE);
        titleText.setText("退款原因");

        return view;
    }

    /**
     * Each branch compares the view id on its own; the ids differ, so one tap runs one branch.
     * Tapping an option clears all five before checking it, so they act as one single-choice
     * group.
     */
    @OnClick({R.id.btn_sure, R.id.btn_cancel, R.id.left_btn, R.id.check01, R.id.check02, R.id.check03, R.id.check04, R.id.check05})
    public void OnClick(View view) {
        if (view.getId() == R.id.btn_sure) {
            submitRefund();
        }
        if (view.getId() == R.id.btn_cancel) {
            goBack();
        }
        if (view.getId() == R.id.left_btn) {
            goBack();
        }
        if (view.getId() == R.id.check01) {
            resetCheckBoxes();
            check01.setChecked(true);
            caseEdittext.setVisibility(View.GONE);
        }
        if (view.getId() == R.id.check02) {
            resetCheckBoxes();
            check02.setChecked(true);
            caseEdittext.setVisibility(View.GONE);
        }
        if (view.getId() == R.id.check03) {
            resetCheckBoxes();
            check03.setChecked(true);
            caseEdittext.setVisibility(View.GONE);
        }
        if (view.getId() == R.id.check04) {
            resetCheckBoxes();
            check04.setChecked(true);
            caseEdittext.setVisibility(View.GONE);
        }
        if (view.getId() == R.id.check05) {
            resetCheckBoxes();
            check05.setChecked(true);
            // Only the fifth option shows the field. Picking another option hides it again, but
            // any text typed into it stays there.
            caseEdittext.setVisibility(View.VISIBLE);
        }
    }

    /**
     * If the fifth option is checked and the trimmed text is blank, the request stops with a
     * toast. Otherwise a checked first to fourth option replaces the typed text with its fixed
     * wording. If nothing is checked, the trimmed field text is sent as it is.
     */
    private void submitRefund() {
        String reason = caseEdittext.getText().toString().trim();
        if (check05.isChecked() && TextUtils.isEmpty(reason)) {
            ToastUtil.show(getActivity(), "请填写退款原因");
        } else {
            if (check01.isChecked()) {
                reason = "我买错了";
            }
            if (check02.isChecked()) {
                reason = "我看到有更便宜的";
            }
            if (check03.isChecked()) {
                reason = "收货地址错误";
            }
            if (check04.isChecked()) {
                reason = "我不想要了";
            }
            // The request map holds the order number under sn and the chosen reason. It goes
            // through ParamsSigner.sign, and fragmentTag is passed as the request's tag.
            HashMap<String, Object> map = new HashMap<>();
            map.put("sn", order.getOrder_sn());
            map.put("reason", reason);
            OrderCommentApi.getInstance().requestRefund(new ApiCallback<MyResultBoolean>() {
                @Override
                public void onSuccess(MyResultBoolean result, boolean isFromeCache) {
                    dismissLoading();
                    // Only code 1 with a true data flag closes the screen. Code 1 with a false
                    // flag just hides the loading dialog, and any other code shows the server's
                    // message.
                    if (result.getCode() == 1) {
                        if (result.isData()) {
                            ToastUtil.show(getActivity(), "申请退款成功");
                            goBack();
                            notifyResult(fragmentTag, null);
                        }
                    } else {
                        ToastUtil.show(getActivity(), result.getMessage());
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    // A network failure only dismisses the loading dialog, so the screen stays
                    // open for another try.
                    dismissLoading();
                }

                @Override
                public Class<MyResultBoolean> getResultType() {
                    return MyResultBoolean.class;
                }

                @Override
                public void onStart() {
                    // Shown when the request starts. Each callback path above dismisses it.
                    showLoading("请稍后....");
                }
            }, ParamsSigner.sign(map), fragmentTag);
        }
    }

    /**
     * Unchecks all five options before the tapped one is checked.
     */
    private void resetCheckBoxes() {
        check01.setChecked(false);
        check02.setChecked(false);
        check03.setChecked(false);
        check04.setChecked(false);
        check05.setChecked(false);
    }

    /**
     * Adds nothing to BaseFragment's teardown.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
