/*
 * Shows brands in a two-column grid and, when one is tapped, runs a brand search and opens one of
 * two result screens depending on the response. onCreateView builds the grid with an empty
 * adapter, and showBrands later fills it and registers this fragment for clicks. onItemClick
 * stores the keyword and brand id in fields that the shared searchCallback reads when the response
 * arrives. The callback shows a loading indicator at start and hides it on success or error.
 */
package com.bellanix.fragment.category;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.bellanix.R;
import com.bellanix.api.ApiCallback;
import com.bellanix.api.ApiClient;
import com.bellanix.dao.CategoryBrandData;
import com.bellanix.dao.SearchData;
import com.bellanix.dao.SearchDataResult;
import com.bellanix.fragment.BaseFragment;
import com.bellanix.fragment.category.adapter.CategoryRightBrandAdapter;
import com.bellanix.fragment.search.SearchResultActivity;
import com.bellanix.fragment.search.SearchResultListActivity;
import com.bellanix.util.DensityUtil;
import com.bellanix.view.common.recyclerview.RecyclerViewContentView;
import com.bellanix.view.common.recyclerview.listener.OnItemClickListener;
import com.bellanix.view.home.SpaceItemDecoration;

import java.util.ArrayList;

public class CategoryRightBrandFragment extends BaseFragment implements OnItemClickListener{

    @BindView(R.id.result_layout)
    RecyclerViewContentView resultLayout;


    private CategoryRightBrandAdapter adapter;
    private GridLayoutManager layoutManager;
    /**
     * Columns in the grid; each brand takes one cell, so five brands fill three rows.
     */
    private static final int SPAN_COUNT = 2;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.category_right_brand_layout,container,false);
        ButterKnife.bind(this,view);
        initRecyclerView();
        return view;
    }

    private void initRecyclerView() {
        adapter = new CategoryRightBrandAdapter();
        resultLayout.getRecyclerView().setHasFixedSize(true);
        // Swiping is disabled so the grid changes only through showBrands.
        resultLayout.getSwipe_container().setEnabled(false);
        layoutManager = new GridLayoutManager(getActivity(), SPAN_COUNT);
        resultLayout.getRecyclerView().setLayoutManager(layoutManager);
        // The 10 dp spacing is converted to pixels for the current screen density before the
        // decoration uses it.
        resultLayout.getRecyclerView().addItemDecoration(new SpaceItemDecoration(DensityUtil.dip2px(getActivity(), 10.0F)));
        resultLayout.getRecyclerView().setAdapter(adapter);
    }


    public void showBrands(ArrayList<CategoryBrandData> items){
        // Each call replaces the brand list, and the position in onItemClick indexes into that
        // list.
        adapter.setBrands(items);
        adapter.setClickListener(this);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(int position) {
        // Brand searches carry no keyword, so both result screens receive an empty string.
        keyword = "";
        brandId = adapter.getBrands().get(position).getBrand_id();
        // Unlike the category search, this call passes 0 as the category id and takes the brand
        // filter from the params builder.
        ApiClient.getInstance().search(searchCallback,requestTag,0,1,10,"","",ApiClient.getInstance().getParamsBuilder().getBrandParames(brandId));
    }


    /**
     * Shared by every brand tap; it reads keyword and brandId when it runs, so those fields hold
     * the values from the latest tap.
     */
    private ApiCallback<SearchDataResult> searchCallback = new ApiCallback<SearchDataResult>() {
        @Override
        public void onSuccess(SearchDataResult result, boolean showTip) {
            hideLoading();
            SearchData data = result.getData();
            // For example, a response with an empty category list but one topic still opens
            // SearchResultActivity, while null data or two empty lists open
            // SearchResultListActivity.
            if ((data != null && data.getCategory() != null && data.getCategory().size() > 0)
                    || (data != null && data.getTopic() != null && data.getTopic().size() > 0)) {
                Intent intent = new Intent(getActivity(), SearchResultActivity.class);
                intent.putExtra("result_data", result.getData());
                intent.putExtra("result_cat_id", 0);
                // Both branches send the same extras, including result_cat_id 0 and the tapped
                // brand's id.
                intent.putExtra("result_brand_id", brandId);
                intent.putExtra("result_type", 1);
                intent.putExtra("result_keyword",keyword);
                startActivity(intent);
            } else {
                Intent intent = new Intent(getActivity(), SearchResultListActivity.class);
                intent.putExtra("result_data", result.getData());
                intent.putExtra("result_cat_id", 0);
                intent.putExtra("result_brand_id", brandId);
                intent.putExtra("result_type", 1);
                intent.putExtra("result_keyword",keyword);
                startActivity(intent);
            }
        }

        @Override
        public void onError(VolleyError error) {
            // On error the loading indicator is cleared and no screen is opened.
            hideLoading();
        }

        @Override
        public void onStart() {
            showLoading("请稍后...");
        }

        @Override
        public Class<SearchDataResult> getResultClass() {
            return SearchDataResult.class;
        }
    };

    /**
     * Both fields are written in onItemClick before the request starts.
     */
    private String keyword;
    private int brandId;

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }
}
