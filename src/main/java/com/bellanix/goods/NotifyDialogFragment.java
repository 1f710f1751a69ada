/*
 * Dialog that collects a mobile number and submits it through GoodsCartApi.loadOutStockGoods for
 * the product currently held by GoodsCartApi. onCreateView removes the title and background and
 * attaches a ButtonEnableWatcher that ties the confirm button to the number field. It links cancel
 * to dismiss and confirm to submitMobile. submitMobile sends the trimmed number with the goods id
 * and reports the outcome by toast.
 */
package com.bellanix.goods;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.android.volley.VolleyError;
import com.bellanix.R;
import com.bellanix.api.ApiCallback;
import com.bellanix.api.GoodsCartApi;
import com.bellanix.dao.MyResult;
import com.bellanix.util.ToastUtil;
import com.bellanix.fragment.BaseDialogFragment;
import com.bellanix.login.ButtonEnableWatcher;

import java.util.HashMap;
import java.util.Map;

public class NotifyDialogFragment extends BaseDialogFragment {
    public static final String TAG = "NotifyDialogFragment";

    @Override
    public String getDialogTag() {
        return TAG;
    }

    private Button sureButton;
    private EditText mobileEditText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The title feature must be requested before the dialog gets its content, which happens
        // after onCreateView returns; the transparent window lets the inflated layout supply its
        // own frame.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);


        View rootView = inflater.inflate(R.layout.goods_detail_notify_layout, container, false);
        sureButton = (Button) rootView.findViewById(R.id.sure_button);
        mobileEditText = (EditText) rootView.findViewById(R.id.mobile_EditText);
        mobileEditText.addTextChangedListener(new ButtonEnableWatcher(sureButton));
        rootView.findViewById(R.id.cancle_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        rootView.findViewById(R.id.sure_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitMobile();
            }
        });
        return rootView;
    }

    /**
     * Reads the goods id from GoodsCartApi's stored goods data, so that data must be set before
     * confirming. Result code 1 means success and closes the dialog. Any other code shows the
     * server message and leaves the dialog open for another try, while a network error only hides
     * the loading indicator.
     */
    private void submitMobile(){
        Map<String,String> did = new HashMap<>();
        did.put("mobile", mobileEditText.getText().toString().trim());
        GoodsCartApi.getInstance().loadOutStockGoods(new ApiCallback<MyResult>(){

            @Override
            public void onSuccess(MyResult then, boolean isJson) {
                dismissLoading();
                if ( then.getCode() == 1) {
                    ToastUtil.show(getActivity(),"设置通知成功");
                    dismiss();
                } else {
                    ToastUtil.show(getActivity(),then.getMessage());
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
        },GoodsCartApi.getInstance().getGoodsData().getGoods_id(),did,TAG);
    }
}
