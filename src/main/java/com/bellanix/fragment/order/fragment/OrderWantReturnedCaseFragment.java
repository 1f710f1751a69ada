/*
 * Collects a return-or-exchange request for goods in one order and submits it. The order serial
 * and goods ids come from the fragment arguments. Taps on the option views keep one choice in each
 * of two groups: return versus exchange, and four reasons. On confirm, the chosen options become a
 * signed parameter map sent through OrderCommentApi. On success the fragment closes itself and
 * reports the result under fragmentTag.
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
import com.bellanix.util.ToastUtil;
import com.bellanix.fragment.BaseFragment;
import com.bellanix.network.error.ParamsSigner;

import java.util.HashMap;

/**
 * 填写退换货原因
 */
public class OrderWantReturnedCaseFragment extends BaseFragment {


    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.check_return)
    CheckedTextView checkReturn;
    @BindView(R.id.check_change)
    CheckedTextView checkChange;
    @BindView(R.id.check_return_01)
    CheckedTextView checkReturn01;
    @BindView(R.id.check_return_02)
    CheckedTextView checkReturn02;
    @BindView(R.id.check_return_03)
    CheckedTextView checkReturn03;
    @BindView(R.id.check_return_04)
    CheckedTextView checkReturn04;
    @BindView(R.id.case_Edittext)
    EditText caseEdittext;

    /**
     * Argument keys: the creator must put an int array of goods ids under ARG_DATA_ID and the
     * order serial string under ARG_DATA_SN.
     */
    public static final String ARG_DATA_ID = "data_id";
    public static final String ARG_DATA_SN  = "data_sn";

    private int[] goodsIds;
    private String orderSn;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null here; both values are read once and reused for every
        // submission.
        goodsIds = getArguments().getIntArray(ARG_DATA_ID);
        orderSn = getArguments().getString(ARG_DATA_SN);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.order_want_returned_case_layout, container, false);
        ButterKnife.bind(this, view);
        // The free-text reason stays hidden until the fourth reason option is tapped.
        caseEdittext.setVisibility(View.GONE);
        titleText.setText("退换货");
        return view;
    }


    /**
     * Each option handler clears its own group before checking the tapped view, so repeated taps
     * leave at most one checked view per group.
     */
    @OnClick({R.id.btn_sure, R.id.btn_cancel, R.id.check_return, R.id.check_change,R.id.check_return_01,R.id.check_return_02,
    R.id.check_return_03,R.id.check_return_04,R.id.left_btn})
    public  void OnClick(View view){
        if (view.getId() == R.id.btn_sure) {
            submitReturn();
        }
        if (view.getId() == R.id.btn_cancel) {
            goBack();
        }
        if (view.getId() == R.id.left_btn) {
            goBack();
        }
        if (view.getId() == R.id.check_return) {
            resetChangeCheckBoxes();
            checkReturn.setChecked(true);
        }
        if (view.getId() == R.id.check_change) {
            resetChangeCheckBoxes();
            checkChange.setChecked(true);
        }
        if (view.getId() == R.id.check_return_01) {
            resetReturnCheckBoxes();
            checkReturn01.setChecked(true);
            caseEdittext.setVisibility(View.GONE);
        }
        if (view.getId() == R.id.check_return_02) {
            resetReturnCheckBoxes();
            checkReturn02.setChecked(true);
            caseEdittext.setVisibility(View.GONE);
        }
        if (view.getId() == R.id.check_return_03) {
            resetReturnCheckBoxes();
            checkReturn03.setChecked(true);
            caseEdittext.setVisibility(View.GONE);
        }
        if (view.getId() == R.id.check_return_04) {
            resetReturnCheckBoxes();
            checkReturn04.setChecked(true);
            // Only the fourth reason shows the text field. Hiding it for the others leaves any
            // typed text in place, but the preset reason replaces that text at submit.
            caseEdittext.setVisibility(View.VISIBLE);
        }
    }

    private void submitReturn() {
        String reason = caseEdittext.getText().toString().trim();
        // Typed text is required only when the fourth reason is checked; every other combination
        // goes straight to the request.
        if (checkReturn04.isChecked() && TextUtils.isEmpty(reason)) {
            ToastUtil.show(getActivity(), "请填写退款原因");
        } else {
            // A checked preset reason overwrites the typed text. If no reason is checked, the
            // trimmed field text is sent, even when it is empty.
            if (checkReturn01.isChecked()){
                reason = "没收到货";
            }
            if (checkReturn02.isChecked()){
                reason = "货物破损";
            }
            if (checkReturn03.isChecked()){
                reason = "货物有缺失";
            }

            // The type is the exchange label only when checkChange is checked; otherwise,
            // including when neither is checked, it is the return label.
            final String type = checkChange.isChecked() ? "换货" : "退货";
            HashMap<String, Object> map = new HashMap<>();
            map.put("sn", orderSn);
            map.put("goods_ids", goodsIds);
            map.put("reason",reason);
            map.put("type", type);

            // onStart shows the loading dialog and both onSuccess and onError dismiss it. Errors
            // show nothing else, and the parameter map is signed before sending.
            OrderCommentApi.getInstance().requestRepair(new ApiCallback<MyResultBoolean>() {
                @Override
                public void onSuccess(MyResultBoolean result, boolean isFromeCache) {
                    dismissLoading();
                    // Code 1 with a false data flag only dismisses the loading dialog. Any other
                    // code shows the server message and leaves the form open for another try.
                    if (result.getCode() == 1) {
                        if (result.isData()) {
                            ToastUtil.show(getActivity(), "申请" + type + "成功");
                            goBack();
                            // Completion is reported under this fragment's tag with no payload,
                            // after goBack has been called.
                            notifyResult(fragmentTag, null);
                        }
                    } else {
                        ToastUtil.show(getActivity(), result.getMessage());
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    dismissLoading();
                }

                @Override
                public Class<MyResultBoolean> getResultType() {
                    return MyResultBoolean.class;
                }

                @Override
                public void onStart() {
                    showLoading("请稍后....");
                }
            }, ParamsSigner.sign(map), fragmentTag);
        }
    }

    /**
     * Clears the return/exchange pair so the click handler can then check exactly one of them.
     */
    private void resetChangeCheckBoxes(){
        checkReturn.setChecked(false);
        checkChange.setChecked(false);
    }

    /**
     * Clears all four reason options; the field visibility is set separately by each click branch.
     */
    private void resetReturnCheckBoxes(){
        checkReturn01.setChecked(false);
        checkReturn02.setChecked(false);
        checkReturn03.setChecked(false);
        checkReturn04.setChecked(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
