/*
 * Asks the user in a dialog to confirm receipt of an order. cancle_button dismisses the dialog,
 * and sure_button sends the order data from the arguments to OrderCommentApi.confirmReceipt. The
 * callback shows a loading indicator on start and hides it on success or error. A result code of 1
 * shows a toast, dismisses the dialog and sends a result tagged FRAGMENT_TAG so the caller can
 * react; any other code shows the server message.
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

public class ReceiveDialogFragment extends BaseDialogFragment{
	public static final String	FRAGMENT_TAG = "ReceiveDialogFragment";
	public static final String EXTRA_DATA = "data";
	
	private Button sureButton;

	private String receiveData;

	
	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// requestWindowFeature only works before the dialog's content is set, so the window is
		// configured before the layout is inflated.
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);		
		View rootView = inflater.inflate(R.layout.order_receive_dialog_layout, container, false);
		sureButton = (Button) rootView.findViewById(R.id.sure_button);
		
		rootView.findViewById(R.id.cancle_button).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ReceiveDialogFragment.this.dismiss();
				
				
			}
		});
	
		rootView.findViewById(R.id.sure_button).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				submitReceipt();
				
				
			}
		});
		
		// Read before the view is returned, so it is in place before any click can reach
		// submitReceipt; a missing arguments bundle fails here.
		receiveData = getArguments().getString(EXTRA_DATA);
		
		
			
		
		return rootView;
	}



	@Override
	public String getFragmentTag() {
		return FRAGMENT_TAG;
	}
	


	private void submitReceipt() {
		
		OrderCommentApi.getInstance().confirmReceipt(new ApiCallback<MyResult>() {

			@Override
			public void onError(VolleyError volleyError) {
				// On failure only the loading indicator is removed, and the dialog stays open for
				// another try.
				hideLoading();
			}

			@Override
			public void onSuccess(MyResult result, boolean isNetWorkData) {
				hideLoading();
				if (result.getCode()==1) {

					ToastUtil.show(getActivity(), "确认收货成功");
					dismiss();
					// The result bundle is null; receivers recognise this result only by its tag.
					sendResult(FRAGMENT_TAG, null);
				}else{
					ToastUtil.show(getActivity(), result.getMessage());
				}

			}

			@Override
			public Class<MyResult> getResultClass() {
				return MyResult.class;
			}

			@Override
			public void onStart() {
				showLoading("请稍后...");
			}
		},receiveData,FRAGMENT_TAG);
		
		
	}


	
	

}
