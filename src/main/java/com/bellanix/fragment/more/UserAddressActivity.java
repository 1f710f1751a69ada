/*
 * Shows the address list in a RecyclerViewContentView and sets it to loading, error, empty or
 * content from loadAddressList. That method runs again after pull-to-refresh, a click on the
 * content view, any form result and any successful set-default or delete. The adapter reports item
 * actions to this activity, which either opens UserAddressAddFragment or sends a UserApi2 request
 * answered by the shared actionCallback. Select mode is fixed in onCreate from getCallingActivity,
 * which is non-null only when the screen was started for a result.
 */
package com.bellanix.fragment.more;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.bellanix.R;
import com.bellanix.api.ApiCallback;
import com.bellanix.api.UserApi2;
import com.bellanix.dao.AddressData;
import com.bellanix.dao.AddressListResult;
import com.bellanix.dao.MyResult;
import com.bellanix.fragment.BaseFragmentActivity;
import com.bellanix.fragment.FragmentResultListener;
import com.bellanix.fragment.cart.listener.AddressSelectListener;
import com.bellanix.fragment.more.adapter.AddressAdapter;
import com.bellanix.fragment.more.address.AddressCallback;
import com.bellanix.util.ToastUtil;
import com.bellanix.view.SwipyRefreshLayout.SwipyRefreshLayout;
import com.bellanix.view.SwipyRefreshLayout.SwipyRefreshLayoutDirection;
import com.bellanix.view.common.recyclerview.RecyclerViewContentView;

/**
 * 收货地址列表：新增、编辑、删除、设为默认
 * 从结算页打开（startActivityForResult）时点选地址后带回（data），结果码 RESULT_ADDRESS_SELECTED
 */
public class UserAddressActivity extends BaseFragmentActivity implements View.OnClickListener,
        AddressCallback, AddressSelectListener, FragmentResultListener, SwipyRefreshLayout.OnRefreshListener {
    public static final String TAG = "UserAddressActivity";
    /**
     * Key used in both directions: the caller's pre-selected address arrives under it, and the
     * picked address is returned under it.
     */
    public static final String EXTRA_DATA = "data";
    /**
     * Passed to setResult in place of RESULT_OK; this activity sets no other result code.
     */
    public static final int RESULT_ADDRESS_SELECTED = 11;

    private RecyclerViewContentView resultLayout;
    private AddressAdapter adapter;

    @Override
    public String getPageName() {
        return TAG;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_address_layout);
        // 结算页打开时为选择模式
        boolean selectMode = getCallingActivity() != null;
        ((TextView) findViewById(R.id.title_text)).setText(selectMode ? "选择收货地址" : "管理收货地址");
        findViewById(R.id.left_btn).setOnClickListener(this);
        findViewById(R.id.btn_bottom).setOnClickListener(this);
        ((TextView) findViewById(R.id.btn_bottom)).setText("新增收货地址");

        resultLayout = (RecyclerViewContentView) findViewById(R.id.result_layout);
        resultLayout.setDirection(SwipyRefreshLayoutDirection.TOP);
        resultLayout.getSwipe_container().setOnRefreshListener(this);
        // Clicks registered here reach onClick, and any view other than left_btn or btn_bottom
        // takes its last branch and reloads.
        resultLayout.setLayoutClick(this);

        adapter = new AddressAdapter();
        adapter.setEditMode(selectMode);
        adapter.setSelectedAddress((AddressData) getIntent().getSerializableExtra(EXTRA_DATA));
        adapter.setActionListener(this);
        adapter.setSelectListener(this);
        resultLayout.getRecyclerView().setAdapter(adapter);

        // onStart in loadAddressList is empty, so the loading view must be switched on before
        // calling it.
        resultLayout.showLoading();
        loadAddressList();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.left_btn) {
            finish();
        } else if (v.getId() == R.id.btn_bottom) {
            showAddressForm(null);
        } else {
            // 加载失败时点击重试
            resultLayout.showLoading();
            loadAddressList();
        }
    }

    @Override
    public void onRefresh() {
        loadAddressList();
    }

    /**
     * A reply code other than 1 shows the server message as an error. Code 1 with a null or empty
     * list shows the empty view. Otherwise the items are replaced and the list is redrawn. Network
     * failures show the error view with an empty message.
     */
    private void loadAddressList() {
        UserApi2.getInstance().getAddressList(new ApiCallback<AddressListResult>() {
            @Override
            public Class<AddressListResult> getResultClass() {
                return AddressListResult.class;
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(AddressListResult result, boolean isFromCache) {
                if (result.getCode() != 1) {
                    resultLayout.showError(result.getMessage());
                } else if (result.getData() == null || result.getData().isEmpty()) {
                    resultLayout.showEmpty();
                } else {
                    resultLayout.showContent();
                    adapter.setItems(result.getData());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(VolleyError error) {
                resultLayout.showError("");
            }
        }, TAG);
    }

    /**
     * 新增或编辑地址（address 为 null 时新增）
     */
    private void showAddressForm(AddressData address) {
        UserAddressAddFragment fragment = new UserAddressAddFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(UserAddressAddFragment.ARG_DATA, address);
        fragment.setArguments(bundle);
        // Registering this activity as listener is what brings a saved form back through
        // onFragmentResult, which refreshes the list.
        fragment.setResultListener(this);
        addFragment(R.id.root_layout, fragment, TAG, fragment.tag);
    }

    /**
     * Both tag and data are ignored, so any result from the form, add or edit, just reloads the
     * list without the loading view.
     */
    @Override
    public void onFragmentResult(String tag, Bundle data) {
        // 地址保存后刷新列表
        loadAddressList();
    }

    @Override
    public void onAddressSelected(AddressData data) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_DATA, data);
        setResult(RESULT_ADDRESS_SELECTED, intent);
        finish();
    }

    /**
     * 点了“设为默认”
     */
    @Override
    public void onItemClick(AddressData addressData, int position) {
        // The reply goes to actionCallback, and on code 1 the list is reloaded so the new default
        // shows up.
        UserApi2.getInstance().setDefaultAddress(actionCallback, addressData.getAddress_id(), TAG);
    }

    /**
     * 点了编辑按钮
     */
    @Override
    public void onSetDefault(AddressData addressData) {
        showAddressForm(addressData);
    }

    /**
     * 点了删除按钮
     */
    @Override
    public void onItemLongClick(AddressData addressData, int position) {
        UserApi2.getInstance().deleteAddress(actionCallback, addressData.getAddress_id(), TAG);
    }

    /**
     * Shared by the set-default and delete requests: it shows a loading indicator while a request
     * runs, reloads on code 1, and otherwise toasts the server message.
     */
    private ApiCallback<MyResult> actionCallback = new ApiCallback<MyResult>() {
        @Override
        public Class<MyResult> getResultClass() {
            return MyResult.class;
        }

        @Override
        public void onStart() {
            showLoading("请稍后...");
        }

        @Override
        public void onSuccess(MyResult result, boolean isFromCache) {
            dismissLoading();
            if (result.getCode() == 1) {
                loadAddressList();
            } else {
                ToastUtil.show(UserAddressActivity.this, result.getMessage());
            }
        }

        @Override
        public void onError(VolleyError error) {
            // A network error only removes the indicator; the list stays unchanged and no message
            // is shown.
            dismissLoading();
        }
    };
}
