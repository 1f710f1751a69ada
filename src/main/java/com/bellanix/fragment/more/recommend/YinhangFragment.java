/*
 * Shows a list of banks fetched from the server and hands the tapped entry back through
 * deliverResult. onCreateView builds the title bar, the list and its adapter. onViewCreated then
 * starts the first load, so both exist before any callback touches them. loadBanks moves the
 * result layout through loading, error, empty or content states. onItemClick packs the chosen
 * entry into a Bundle, calls goBack and delivers the Bundle under fragmentTag.
 */
package com.bellanix.fragment.more.recommend;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.bellanix.R;
import com.bellanix.api.ApiCallback;
import com.bellanix.api.UserApi2;
import com.bellanix.dao.HistoryResult;
import com.bellanix.fragment.BaseFragment;
import com.bellanix.fragment.more.adapter.SearchHistoryAdapter;
import com.bellanix.view.common.recyclerview.RecyclerViewContentView;
import com.bellanix.view.common.recyclerview.listener.OnItemClickListener;

/**
 * 提现银行选择界面
 */

public class YinhangFragment extends BaseFragment implements OnItemClickListener {

    /**
     * Wraps the RecyclerView with loading, error, empty and content states; assigned in
     * onCreateView and used by every load callback.
     */
    private RecyclerViewContentView resultLayout;
    private SearchHistoryAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mRootView = inflater.inflate(R.layout.common_recyclerview_with_title_fragment_layout, container, false);
        ((TextView) mRootView.findViewById(R.id.title_text)).setText("请选择银行");
        mRootView.findViewById(R.id.left_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        resultLayout = (RecyclerViewContentView) mRootView.findViewById(R.id.result_layout);
        // With pull-to-refresh off, a tap on the result layout is the only way to retry a load.
        resultLayout.getSwipe_container().setEnabled(false);
        resultLayout.setLayoutClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadBanks();
            }
        });
        adapter = new SearchHistoryAdapter();
        adapter.setItemClickListener(this);
        resultLayout.getRecyclerView().setAdapter(adapter);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadBanks();
    }

    private void loadBanks() {
        // onStart shows the loading state first, and then onSuccess or onError replaces it.
        UserApi2.getInstance().getBanks(new ApiCallback<HistoryResult>() {
            @Override
            public void onSuccess(HistoryResult result, boolean fromCache) {
                // Only code 1 counts as success; any other code shows the server's message. Code 1
                // with a null or zero-length list shows the empty state instead of an empty list.
                if (result.getCode() != 1) {
                    resultLayout.showError(result.getMessage());
                } else if (result.getData() == null || result.getData().isEmpty()) {
                    resultLayout.showEmpty();
                } else {
                    adapter.setItems(result.getData());
                    // The adapter is refreshed before showContent so the list is already filled
                    // when it appears.
                    adapter.notifyDataSetChanged();
                    resultLayout.showContent();
                }
            }

            @Override
            public void onError(VolleyError error) {
                resultLayout.showError("");
            }

            @Override
            public void onStart() {
                resultLayout.showLoading();
            }

            @Override
            public Class<HistoryResult> getResultClass() {
                return HistoryResult.class;
            }
        }, fragmentTag);
    }

    @Override
    public void onItemClick(int position) {
        Bundle bundle = new Bundle();
        // The item is cast to String, so the adapter's items must be strings or this throws
        // ClassCastException; the entry is stored under TixianFragment.ARG_DATA.
        bundle.putString(TixianFragment.ARG_DATA, (String) adapter.getItem(position));
        goBack();
        deliverResult(fragmentTag, bundle);
    }
}
