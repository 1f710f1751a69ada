/*
 * Confirmation dialog that deletes one order. The order number comes from the arguments under
 * DATA_KEY; cancel just dismisses, and confirm calls OrderCommentApi.deleteOrder. On result code 1
 * the dialog dismisses itself and reports through notifyResult keyed by TAG; other codes toast the
 * server message and leave the dialog open.
 */
package com.bellanix.fragment.order.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import com.android.volley.VolleyError;
import com.bellanix.R;
import com.bellanix.api.ApiCallback;
import com.bellanix.api.OrderCommentApi;
import com.bellanix.dao.MyResult;
import com.bellanix.util.ToastUtil;
import com.bellanix.fragment.BaseDialogFragment;

public class DeleteOrderDialogFragment extends BaseDialogFragment {
    /**
     * Serves as the dialog tag, the API request tag and the notifyResult key, so listeners match
     * the delete result by this value.
     */
    public static final String TAG = "DeleteOrderDialogFragment";
    public static final String DATA_KEY = "data";
    private Button sureButton;
    private String orderSn;


    @Override
    public String getDialogTag() {
        return TAG;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requestWindowFeature has to run before the dialog's content is set, so it comes ahead of
        // inflation; the transparent window background lets the layout's own background show.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View root = inflater.inflate(R.layout.order_delete_dialog_layout, container, false);

        sureButton = (Button) root.findViewById(R.id.sure_button);
        root.findViewById(R.id.cancle_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.findViewById(R.id.sure_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteOrder();
            }
        });
        // Read here rather than in onCreate; it is set before either button can be clicked, since
        // clicks come only after the view is shown.
        orderSn=getArguments().getString(DATA_KEY);
        return root;
    }

    private void deleteOrder(){
        OrderCommentApi.getInstance().deleteOrder(new ApiCallback<MyResult>() {
            @Override
            public void onSuccess(MyResult data, boolean fromDb) {
                hideLoading();
                if (data.getCode()==1){
                    ToastUtil.show(getActivity(),"删除订单成功");
                    DeleteOrderDialogFragment.this.dismiss();
                    notifyResult(TAG,null);
                }
                else{
                    ToastUtil.show(getActivity(),data.getMessage());
                }
            }

            @Override
            public void onError(VolleyError error) {
                hideLoading();
            }

            @Override
            public void onStart() {
                showLoading("请稍后...");
            }

            @Override
            public Class<MyResult> getResultClass() {
                return MyResult.class;
            }
        },orderSn,TAG);
    }
}
