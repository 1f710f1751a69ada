/*
 * Lets the user pick one of six cancellation reasons and cancel an order. Six CheckedTextViews act
 * as a single-choice group: each tap clears all of them, checks the tapped one and stores its
 * number in selectedReason. The confirm button sends the order number and that number to
 * OrderCommentApi.cancelOrder; success pops the screen and reports through notifyResult under
 * requestTag.
 */
package com.bellanix.fragment.order.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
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

public class OrderCancelFragment extends BaseFragment {

    public static final String DATA_KEY = "data";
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
    @BindView(R.id.check06)
    CheckedTextView check06;

    /**
     * Stays -1 until a reason is tapped, then holds 1 to 6 matching check01 to check06;
     * submitCancel refuses to send while it is -1.
     */
    private int selectedReason = -1;
    /**
     * Comes from the arguments Bundle under DATA_KEY, which must be present when onCreate runs.
     */
    private String orderSn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderSn=getArguments().getString(DATA_KEY);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.order_cancel_layout, container, false);
        ButterKnife.bind(this, root);
        titleText.setText("取消订单原因");
        return root;
    }

    /**
     * Each branch compares against a different id, so a click runs at most one of these
     * independent ifs.
     */
    @OnClick({R.id.left_btn, R.id.check01, R.id.check02, R.id.check03, R.id.check04, R.id.check05, R.id.check06, R.id.btn_cancel, R.id.btn_sure})
    public void OnClick(View v) {
        if (v.getId() == R.id.left_btn) {
            popBack();
        }
        if (v.getId() == R.id.btn_sure) {
            submitCancel();
        }
        if (v.getId() == R.id.btn_cancel) {
            popBack();
        }
        if (v.getId() == R.id.check01) {
            // Clearing then checking keeps exactly one box ticked: tapping check03 then check05
            // leaves only check05 checked and selectedReason at 5.
            clearCheckedReasons();
            check01.setChecked(true);
            selectedReason=1;
        }
        if (v.getId() == R.id.check02) {
            clearCheckedReasons();
            check02.setChecked(true);
            selectedReason=2;
        }
        if (v.getId() == R.id.check03) {
            clearCheckedReasons();
            check03.setChecked(true);
            selectedReason=3;
        }
        if (v.getId() == R.id.check04) {
            clearCheckedReasons();
            check04.setChecked(true);
            selectedReason=4;
        }
        if (v.getId() == R.id.check05) {
            clearCheckedReasons();
            check05.setChecked(true);
            selectedReason=5;
        }
        if (v.getId() == R.id.check06) {
            clearCheckedReasons();
            check06.setChecked(true);
            selectedReason=6;
        }
    }
    private void clearCheckedReasons(){
        check01.setChecked(false);
        check02.setChecked(false);
        check03.setChecked(false);
        check04.setChecked(false);
        check05.setChecked(false);
        check06.setChecked(false);
    }

    private void submitCancel(){
        // A reason is required; with none picked only a prompt is shown and no request is made.
        if (selectedReason == -1) {
            ToastUtil.show(getActivity(), "请选择原因");
        } else {
            // onStart shows the loading view that onSuccess and onError hide.
            OrderCommentApi.getInstance().cancelOrder(new ApiCallback<MyResultBoolean>() {
                @Override
                public void onSuccess(MyResultBoolean data, boolean fromDb) {
                    hideLoading();
                    if (data.getCode() == 1) {
                        // Success needs code 1 and a true data flag; code 1 with false only hides
                        // the loading view and keeps the screen open.
                        if (data.isData()) {
                            ToastUtil.show(getActivity(), "取消订单成功");
                            popBack();
                            notifyResult(requestTag,null);
                        }
                    } else {
                        // Other codes show the server message, or a generic failure text when the
                        // message is empty or null.
                        if (!TextUtils.isEmpty(data.getMessage())) {
                            ToastUtil.show(getActivity(), data.getMessage());
                        } else {
                            ToastUtil.show(getActivity(), "取消订单失败");
                        }
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    // Network errors only hide the loading view; no message is shown.
                    hideLoading();
                }

                @Override
                public void onStart() {
                    showLoading("请稍后....");
                }

                @Override
                public Class<MyResultBoolean> getResultClass() {
                    return MyResultBoolean.class;
                }
            },orderSn,selectedReason,requestTag);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
