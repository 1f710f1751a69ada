/*
 * Shows the children of one top-level category on the right side and starts a category search when
 * a child is picked. showCategory chooses between two lists: a three-column grid when no child has
 * children of its own, and otherwise the list in resultLayout, driven by CategoryRightAdapter,
 * which reports picks back through this fragment. Either way a freshly inflated banner becomes the
 * list header. onCategorySelected stores the name and id in fields that searchCallback reads to
 * choose between SearchResultActivity and SearchResultListActivity.
 */
package com.bellanix.fragment.category;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.bellanix.MyApplication;
import com.bellanix.R;
import com.bellanix.api.ApiCallback;
import com.bellanix.api.ApiClient;
import com.bellanix.dao.CategoryFirst;
import com.bellanix.dao.SearchData;
import com.bellanix.dao.SearchDataResult;
import com.bellanix.fragment.BaseFragment;
import com.bellanix.fragment.category.adapter.CategoryRightAdapter;
import com.bellanix.fragment.category.adapter.CategoryRightItemGridAdapter;
import com.bellanix.fragment.category.listener.CategorySelectListener;
import com.bellanix.fragment.search.SearchResultActivity;
import com.bellanix.fragment.search.SearchResultListActivity;
import com.bellanix.util.DensityUtil;
import com.bellanix.view.common.recyclerview.RecyclerViewContentView;
import com.bellanix.view.common.recyclerview.listener.OnItemClickListener;
import com.bellanix.view.good.FullyGridLayoutManager;
import com.bellanix.view.home.GridSpacingDecoration;

public class CategoryRightFragment extends BaseFragment implements CategorySelectListener {

    @BindView(R.id.result_layout)
    RecyclerViewContentView resultLayout;
    @BindView(R.id.category_not_child_recycler_view)
    RecyclerView categoryNotChildRecyclerView;

    private RecyclerView recyclerView;
    private CategoryRightAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.category_right_layout,container,false);
        ButterKnife.bind(this,view);
        // Swiping on the result list is disabled, so its content changes only through
        // showCategory.
        resultLayout.getSwipe_container().setEnabled(false);
        recyclerView =resultLayout.getRecyclerView();
        // The column count 3 appears again in the GridSpacingDecoration below, so the two values
        // change together.
        FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(MyApplication.getInstance(),3);
        categoryNotChildRecyclerView.setLayoutManager(gridLayoutManager);
        // The 10 dp spacing is converted to pixels using the application context.
        categoryNotChildRecyclerView.addItemDecoration(new GridSpacingDecoration(3,DensityUtil.dip2px(MyApplication.getInstance(),10.0F),false));
        return view;
    }

    /**
     * Replaced by a newly inflated banner on every showCategory call.
     */
    private View bannerView;
    public void showCategory(CategoryFirst category) {
        // For example, children A and B that both have no children give the grid; if B has one
        // child, the resultLayout list is used instead.
        if (isLeafCategory(category)){
            // Only one of the two lists is visible at a time.
            resultLayout.setVisibility(View.GONE);
            categoryNotChildRecyclerView.setVisibility(View.VISIBLE);
            final CategoryRightItemGridAdapter gridAdapter = new CategoryRightItemGridAdapter();
            gridAdapter.setItems(category.getChild());

            // Inflated with no parent, so the banner root's layout params from XML are not
            // applied.
            bannerView = LayoutInflater.from(getActivity()).inflate(R.layout.category_right_banner_item_layout,null);
            gridAdapter.setHeaderView(bannerView);
            gridAdapter.setHeader(1);

            categoryNotChildRecyclerView.setAdapter(gridAdapter);
            // Grid taps go straight to onCategorySelected, and the cast requires the child list to
            // hold CategoryFirst objects.
            gridAdapter.setItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    onCategorySelected((CategoryFirst) gridAdapter.getItem(position));
                }
            });
        }else {
            resultLayout.setVisibility(View.VISIBLE);
            categoryNotChildRecyclerView.setVisibility(View.GONE);
            // The adapter receives this fragment as its CategorySelectListener, so picks in this
            // list also reach onCategorySelected.
            adapter = new CategoryRightAdapter(this);
            adapter.setItems(category.getChild());

            bannerView = LayoutInflater.from(getActivity()).inflate(R.layout.category_right_banner_item_layout,null);
            adapter.setHeaderView(bannerView);
            adapter.setHeader(1);

            recyclerView.setAdapter(adapter);
        }

    }

    // True when none of the child categories has children of its own
    private boolean isLeafCategory(CategoryFirst category){
        boolean isLeaf = true;

        // category.getChild() must not be null; an empty child list leaves isLeaf true, so a
        // category without children takes the grid path.
        for (int i=0;i<category.getChild().size();i++){
            if (category.getChild().get(i).getChild() == null || category.getChild().get(i).getChild().size()==0){
                isLeaf = true;
            }else {
                // Stops at the first child whose own child list is non-empty.
                return false;
            }
        }

        return isLeaf;
    }


    @Override
    public void onCategorySelected(CategoryFirst category) {
        keyword = category.getName();
        catId = category.getCat_id();
        // Searches by category id with empty string arguments; the brand fragment makes the same
        // call with 0 in this position.
        ApiClient.getInstance().search(searchCallback, requestTag, category.getCat_id(), 1, 10, "", "", "");
    }


    /**
     * Written just before each request and read by searchCallback when the response arrives, so
     * they reflect the latest pick.
     */
    private String keyword;
    private int catId;

    private ApiCallback<SearchDataResult> searchCallback = new ApiCallback<SearchDataResult>() {
        @Override
        public void onSuccess(SearchDataResult result, boolean showTip) {
            hideLoading();
            SearchData data = result.getData();
            // For example, a response whose topic list has two entries opens SearchResultActivity
            // even if its category list is empty.
            if ((data != null && data.getCategory() != null && data.getCategory().size() > 0)
                    || (data != null && data.getTopic() != null && data.getTopic().size() > 0)) {
                Intent intent = new Intent(getActivity(), SearchResultActivity.class);
                intent.putExtra("result_data", result.getData());
                // No brand id extra is sent, unlike the brand fragment's search.
                intent.putExtra("result_cat_id", catId);
                intent.putExtra("result_type", 1);
                intent.putExtra("result_keyword",keyword);
                startActivity(intent);
            } else {
                Intent intent = new Intent(getActivity(), SearchResultListActivity.class);
                intent.putExtra("result_data", result.getData());
                intent.putExtra("result_cat_id", catId);
                intent.putExtra("result_type", 1);
                intent.putExtra("result_keyword",keyword);
                startActivity(intent);
            }
        }

        @Override
        public void onError(VolleyError error) {
            // On error only the loading indicator is cleared.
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }
}
