/*
 * Shows a server-fetched list of brands for the search filter and stores the tapped brand in the
 * shared search filter held by ApiClient. onCreateView binds the views, wires the adapter and the
 * click listener, and then starts the first load. Tapping the result layout retries the same load.
 * A successful response gets a default brand inserted at index 0 before it is shown, and the row
 * whose name matches the filter's current brand is marked as selected. Choosing a row writes that
 * brand into the filter and calls goBack.
 */
package com.bellanix.fragment.search;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.bellanix.R;
import com.bellanix.api.ApiCallback;
import com.bellanix.api.ApiClient;
import com.bellanix.dao.CategoryBrandData;
import com.bellanix.dao.FilterBrandResult;
import com.bellanix.dao.SearchFilter;
import com.bellanix.fragment.BaseFragment;
import com.bellanix.fragment.search.adapter.FilterBrandAdapter;
import com.bellanix.view.common.recyclerview.RecyclerViewContentView;
import com.bellanix.view.common.recyclerview.listener.OnItemClickListener;

/**
 * 筛选－筛选品牌
 */
public class FilterBrandFragment extends BaseFragment implements OnItemClickListener {
    /**
     * Wraps the RecyclerView and switches between its loading, content and error states, driven by
     * the request callback in loadBrands.
     */
    @BindView(R.id.result_layout)
    RecyclerViewContentView resultLayout;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.left_btn)
    FrameLayout leftBtn;

    private FilterBrandAdapter brandAdapter;
    private RecyclerView brandList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.common_recyclerview_with_title_fragment_layout, container, false);
        ButterKnife.bind(this, v);
        // Clicking the layout, for example after showError, re-runs loadBrands, so it acts as the
        // retry path.
        resultLayout.setLayoutClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadBrands();
            }
        });
        // Pull-to-refresh is turned off, so a layout click is the only way to reload.
        resultLayout.getSwipe_container().setEnabled(false);
        leftBtn.setVisibility(View.GONE);
        brandList = resultLayout.getRecyclerView();
        titleText.setText("品牌列表");
        brandAdapter = new FilterBrandAdapter();
        brandList.setAdapter(brandAdapter);
        brandAdapter.setItemClickListener(this);

        // Runs after the adapter is created, because the callback writes into brandAdapter.
        loadBrands();

        return v;
    }

    /**
     * The request is tagged with pageTag; the callback calls onStart first, which shows loading,
     * and then either onSuccess or onError.
     */
    private void loadBrands() {
        ApiCallback callback = new ApiCallback<FilterBrandResult>() {
            @Override
            public void onSuccess(FilterBrandResult data, boolean isCache) {
                // Content is shown for any successful response, even when the code is not 1; in
                // that case the list keeps its previous items.
                resultLayout.showContent();
                if (data.getCode() == 1) {
                    // Inserts the default brand at the front of the response list itself, so
                    // position 0 in onItemClick maps to the default brand and server brands start
                    // at 1.
                    data.getData().add(0, SearchFilter.getDefaultBrand());
                    brandAdapter.setItems(data.getData());
                    // Selection is matched by name against the brand currently stored in the
                    // shared filter.
                    brandAdapter.setSelectedName(ApiClient.getInstance().getSearchFilter().getCategoryBrandData().getName());
                    brandAdapter.notifyDataSetChanged();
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
            public Class<FilterBrandResult> getResponseClass() {
                return FilterBrandResult.class;
            }
        };
        ApiClient.getInstance().requestFilterBrands(callback, pageTag);
    }

    @Override
    public void onItemClick(int position) {
        // The position indexes the same list given to setItems, including the default brand
        // prepended at index 0.
        brandAdapter.setSelectedName(((CategoryBrandData) brandAdapter.getItem(position)).getName());
        brandAdapter.notifyDataSetChanged();

        ApiClient.getInstance().getSearchFilter().setCategoryBrandData((CategoryBrandData) brandAdapter.getItem(position));
        // The default filter screen reads the stored brand from the shared filter in its onResume.
        goBack();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
