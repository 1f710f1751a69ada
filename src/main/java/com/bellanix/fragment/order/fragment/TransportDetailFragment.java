/*
 * Shows shipment tracking for one order. Once the view exists, the waybill data argument is sent
 * to OrderCommentApi.getWaybill. The response fills in the courier name, number, phone, a status
 * label and a list of tracking entries. The RecyclerViewContentView switches between loading,
 * content and error states as the request goes on. A top-level code other than 1 shows an error in
 * place, while a lookup error inside the data shows a toast and leaves the screen through goBack.
 */
package com.bellanix.fragment.order.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.bellanix.R;
import com.bellanix.api.ApiCallback;
import com.bellanix.api.OrderCommentApi;
import com.bellanix.dao.TransportDetailResult;
import com.bellanix.util.ToastUtil;
import com.bellanix.fragment.BaseFragment;
import com.bellanix.fragment.order.adapter.TransportDetailAdapter;
import com.bellanix.view.common.recyclerview.RecyclerViewContentView;
import com.bellanix.view.home.SpaceItemDecoration;

/**
 * 物流详情
 *
 */
public class TransportDetailFragment extends BaseFragment {
	public static final String EXTRA_DATA = "data";
	/**
	 * Waybill request parameter taken from the arguments in onCreate; a missing arguments bundle
	 * fails there.
	 */
	private String dataValue;
	@BindView(R.id.title_text)
	TextView titleText;
	@BindView(R.id.right_btn)
	TextView rightBtn;
	@BindView(R.id.result_layout)
	RecyclerViewContentView resultLayout;
	@BindView(R.id.right_imageview_btn)
	ImageButton rightImageviewBtn;

	@BindView(R.id.left_btn)
	FrameLayout leftBtn;

	@BindView(R.id.transport_name_textview)
	TextView transportNameTextview;
	@BindView(R.id.transport_number_textview)
	TextView transportNumberTextview;
	@BindView(R.id.transport_phone_textview)
	TextView transportPhoneTextview;
	@BindView(R.id.transport_status_textview)
	TextView transportStatusTextview;

	private TransportDetailAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		dataValue = getArguments().getString(EXTRA_DATA);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.transport_detail_layout, container, false);
		ButterKnife.bind(this, rootView);
		// Pull-to-refresh is turned off, so the detail is loaded only once per view creation.
		resultLayout.getSwipe_container().setEnabled(false);
		resultLayout.getRecyclerView().addItemDecoration(new SpaceItemDecoration(1));
		// The adapter starts empty and is filled only when the request succeeds.
		adapter = new TransportDetailAdapter();
		resultLayout.getRecyclerView().setAdapter(adapter);

		return rootView;

	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Requested here so the bound views exist by the time onStart switches the layout to its
		// loading state.
		loadTransportDetail();
	}

	@OnClick({R.id.left_btn})
	public void OnClick(View v) {
		if (v.getId() == R.id.left_btn) {

			goBack();

		}
	}

	private void loadTransportDetail() {
		OrderCommentApi.getInstance().getWaybill(new ApiCallback<TransportDetailResult>() {
			@Override
			public void onSuccess(TransportDetailResult result, boolean isNetWorkDaTa) {
				if (result.getCode() == 1) {
					
					// There are two levels of status: code 1 means the request succeeded, and
					// errCode 0 inside data means the tracking lookup itself succeeded.
					if (result.getData()!=null&&result.getData().getErrCode() == 0) {
						resultLayout.showContent();
						transportNameTextview.setText(result.getData().getExpSpellName());
						// Concatenating with an empty string turns the value into text, so a null
						// value shows as the word null rather than throwing.
						transportNumberTextview.setText(result.getData().getNu() + "");
						transportPhoneTextview.setText(result.getData().getTel() + "");
						
						// Statuses 1 and 2 share one label; a status outside 0 to 5 leaves the
						// text view as it was.
						switch (result.getData().getStatus()) {
						case 0:
							transportStatusTextview.setText("查询失败");
							
							break;
						case 1:
							transportStatusTextview.setText("派送中");
							
							break;
						case 2:
							transportStatusTextview.setText("派送中");
							break;
						case 3:
							transportStatusTextview.setText("已签收");
							break;
						case 4:
							transportStatusTextview.setText("退回");
							break;
						case 5:
							transportStatusTextview.setText("其他问题");
							break;
						}
						
						
						// The inner tracking list replaces the adapter's items, and the whole list
						// is redrawn.
						adapter.setItems(result.getData().getData());
						adapter.notifyDataSetChanged();
					
					}else{
						// The lookup's own message is preferred, falling back to a fixed failure
						// text when data is null or its message is empty.
						if (result.getData() != null && !TextUtils.isEmpty(result.getData().getMessage())) {
							ToastUtil.show(getActivity(), result.getData().getMessage()+"");
						}else{
							ToastUtil.show(getActivity(), "获取物流信息失败");
						}
						
						// Without usable tracking data the screen is closed instead of being left
						// empty.
						goBack();
					}


				} else {

					resultLayout.showError(result.getMessage());

				}

			}

			@Override
			public void onError(final VolleyError volleyError) {

				// Network errors show the error state with an empty message.
				resultLayout.showError("");

			}

			@Override
			public Class<TransportDetailResult> getResultClass() {
				return TransportDetailResult.class;
			}

			@Override
			public void onStart() {
				resultLayout.showLoading();
			}
		},dataValue,fragmentTag);
	}

	

	@Override
	public void onDestroyView() {
		super.onDestroyView();

	}

}
