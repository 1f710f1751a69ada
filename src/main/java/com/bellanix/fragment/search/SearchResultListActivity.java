/*
 * Lists goods for a keyword (resultType 2) or a category id (resultType 1). It starts from the
 * SearchData in the Intent and then pages through ApiClient. refreshGoods, onRefresh and
 * onLoadMore each set requestMode and page before sending the same kind of request. The shared
 * dataCallback branches on requestMode to replace or append items, show empty or error states, or
 * roll back a page increment. Sort changes and filter results reload page 1 with the current
 * filterKey/filterValue. The head layout's measured height sizes a spacer header row in the
 * adapter and offsets the refresh indicator.
 */
package com.bellanix.fragment.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.bellanix.MyApplication;
import com.bellanix.R;
import com.bellanix.api.ApiCallback;
import com.bellanix.api.ApiClient;
import com.bellanix.dao.CategoryBrandData;
import com.bellanix.dao.SearchData;
import com.bellanix.dao.SearchDataResult;
import com.bellanix.fragment.FragmentResultListener;
import com.bellanix.fragment.MessageBaseActivity;
import com.bellanix.fragment.search.adapter.GoodsAdapter;
import com.bellanix.fragment.search.listener.SortListener;
import com.bellanix.fragment.search.view.SearchResultGoodsSortView;
import com.bellanix.goods.DetailActivity;
import com.bellanix.goods.GoodsTitleTipWindow;
import com.bellanix.util.ToastUtil;
import com.bellanix.view.SwipyRefreshLayout.SwipyRefreshLayout;
import com.bellanix.view.common.recyclerview.RecyclerViewContentView;
import com.bellanix.view.common.recyclerview.listener.OnItemClickListener;
import com.etiennelawlor.quickreturn.library.enums.QuickReturnViewType;

public class SearchResultListActivity extends MessageBaseActivity implements FragmentResultListener, SortListener, SwipyRefreshLayout.OnRefreshListener, OnItemClickListener {
    @BindView(R.id.result_layout)
    RecyclerViewContentView resultLayout;
    private String keyword;
    private int categoryId;
    private SearchData searchData;
    private int brandId;
    private int resultType;
    @BindView(R.id.sort_layout)
    SearchResultGoodsSortView sortLayout;
    @BindView(R.id.search_textview)
    TextView searchTextview;
    @BindView(R.id.head_Layout)
    LinearLayout headLayout;
    /**
     * requestMode values: 0 is a full reload from refreshGoods (shows the loading view; errors
     * clear the list), 2 is pull-to-refresh from onRefresh, and 5 is load-more from onLoadMore.
     */
    private int requestMode = 0; //默认刷新
    /**
     * page starts at 1. The refresh paths reset it to 1, onLoadMore increments it, and a failed
     * load-more decrements it.
     */
    private int page = 1;

    /**
     * filterKey and filterValue are empty strings when no sort is chosen, and both are sent with
     * every request.
     */
    public String filterKey = "";
    public String filterValue = "";
    private FilterFragment filterFragment;
    public static final String TAG = "SearchResultListActivity";
    @BindView(R.id.new_message_icon)
    ImageView newMessageIcon;
    private GoodsAdapter adapter;
    /**
     * The global layout listener fires on every layout pass; this flag makes its sizing and
     * scroll-listener setup run only once.
     */
    private boolean headLayoutMeasured;
    private TextView emptyTextView;
    private View emptyHeadView;
    @BindView(R.id.search_bar_layout)
    RelativeLayout search_bar_layout;
    protected com.etiennelawlor.quickreturn.library.a.b quickReturnListener;
    private RecyclerView recyclerView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_result_goods_layout);
        ButterKnife.bind(this);
        // Must come before the layout listener and initData, which both use emptyTextView or
        // emptyHeadView.
        initEmptyHeadView();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        resultLayout.getRecyclerView().setLayoutManager(layoutManager);
        // A click on the content view's layout runs a full reload from page 1.
        resultLayout.setLayoutClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshGoods();
            }
        });
        sortLayout.setSortListener(this);
        resultLayout.getSwipe_container().setOnRefreshListener(this);
        // Cached here because the layout listener and initData both use it, and initData sets the
        // adapter on it.
        recyclerView = resultLayout.getRecyclerView();
        headLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Without the flag, each layout pass would add another scroll listener. For a 120
                // px head layout, the spacer becomes 120 px tall and the refresh circle's top
                // margin becomes 120.
                if (!headLayoutMeasured) {
                    headLayoutMeasured = true;
                    ViewGroup.LayoutParams params = emptyTextView.getLayoutParams();
                    params.height = headLayout.getHeight();
                    emptyTextView.setLayoutParams(params);
                    resultLayout.getSwipe_container().setCircleView_marginTop(headLayout.getHeight());
                    // Built from QuickReturnViewType.HEADER, headLayout and minus the head height
                    // (for example -120), then added to the recycler view as a scroll listener.
                    quickReturnListener = new com.etiennelawlor.quickreturn.library.a.b.a(QuickReturnViewType.HEADER)
                            .a(headLayout)
                            .a(-headLayout.getHeight())
                            .a();
                    recyclerView.addOnScrollListener(quickReturnListener);
                }
            }
        });
        initData();
    }

    private void initEmptyHeadView() {
        emptyHeadView =
                LayoutInflater.from(this).inflate(R.layout.search_result_empty_headview_layout, null);
        emptyTextView = (TextView) emptyHeadView.findViewById(R.id.empty_textview);
    }

    @Override
    public String getPageName() {
        return "SearchResultListActivity";
    }

    private void initData() {

        if (adapter == null) {
            adapter = new GoodsAdapter();
            // setHeader(1) with the custom head view makes the spacer the adapter's header, which
            // is why the adapter is set up only once.
            adapter.setHeader(1);
            adapter.setItemClickListener(this);
            adapter.setCustomHeadView(emptyHeadView);
            recyclerView.setAdapter(adapter);
        }

        Intent intent = getIntent();
        if (intent != null) {
            resultType = intent.getIntExtra("result_type", 2);
            if (resultType == 1) {
                categoryId = intent.getIntExtra("result_cat_id", 0);
                brandId = intent.getIntExtra("result_brand_id", 0);
                // A non-zero brand id is placed on ApiClient's shared search params, the same
                // object whose getParames() result is passed with every request below.
                if (brandId != 0) {
                    CategoryBrandData brandData = new CategoryBrandData();
                    brandData.setBrand_id(brandId);
                    ApiClient.getInstance().getSearchParams().setCategoryBrandData(brandData);
                }
            }
            keyword = intent.getStringExtra("result_keyword");
            searchTextview.setText("" + keyword);
            searchData = (SearchData) intent.getSerializableExtra("result_data");
        }
        // The first items come from the Intent without any request; missing or empty data shows
        // the empty state.
        if (searchData != null && searchData.getGoods().size() > 0) {
            resultLayout.showContent();
            adapter.setItems(searchData.getGoods());
            adapter.notifyDataSetChanged();
        } else {
            resultLayout.showEmpty();
        }
    }

    @OnClick(R.id.left_btn)
    public void back() {
        finish();
    }

    @OnClick(R.id.search_textview)
    public void OnClickSearchTitleView() {
        startActivity(new Intent(SearchResultListActivity.this, SearchActivity.class));
    }

    @OnClick(R.id.new_message_layout)
    public void RightBtnClick(View view) {
        if (view.getId() == R.id.new_message_layout) {
            //消息图标
            GoodsTitleTipWindow.getInstance(this).setCallback(this);
            GoodsTitleTipWindow.getInstance(this).setShareVisible(false);
            GoodsTitleTipWindow.getInstance(this).show(view);
        }
    }

    @Override
    public void onItemRemoved(int position) {
        super.onItemRemoved(position);
        if (position > 0) {
            newMessageIcon.setVisibility(View.VISIBLE);
        } else {
            newMessageIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(this, DetailActivity.class);
        intent.putExtra("goodsid", adapter.getItem(position).getGoods_id());
        startActivity(intent);
    }

    @Override
    public void onSortChanged(String key, String value) {
        // A null or empty key clears both filter values; otherwise both are stored. Either way,
        // page 1 is reloaded.
        if (TextUtils.isEmpty(key)) {
            filterKey = "";
            filterValue = "";
        } else {
            filterKey = key;
            filterValue = value;
        }
        refreshGoods();
    }

    @Override
    public void onFilterClick() {
        // A new FilterFragment is created on each tap and replaces the content of root_layout; its
        // result comes back through onFragmentResult.
        filterFragment = new FilterFragment();
        filterFragment.setResultListener(this);
        replaceFragment(
                R.id.root_layout,
                filterFragment,
                SearchResultListActivity.TAG,
                filterFragment.TAG);
    }

    @Override
    public void onFragmentResult(String fragmentTag, Bundle resultData) {
        // Only results carrying the filter fragment's tag trigger a reload.
        if (fragmentTag.equals(filterFragment.TAG)) {
            refreshGoods();
        }
    }

    @Override
    public void onRefresh() {
        requestMode = 2;
        page = 1;
        // Keyword search also passes 1 before the page number. A resultType other than 1 or 2
        // sends no request.
        if (resultType == 2) {
            ApiClient.getInstance()
                    .searchGoodsByKeyword(
                            dataCallback,
                            SearchResultListActivity.TAG,
                            keyword,
                            1,
                            page,
                            10,
                            filterKey,
                            filterValue,
                            ApiClient.getInstance().getSearchParams().getParames());
        } else if (resultType == 1) {
            ApiClient.getInstance()
                    .searchGoods(
                            dataCallback,
                            SearchResultListActivity.TAG,
                            categoryId,
                            page,
                            10,
                            filterKey,
                            filterValue,
                            ApiClient.getInstance().getSearchParams().getParames());
        }
    }

    @Override
    public void onLoadMore() {
        requestMode = 5;
        // page is incremented before the check below.
        page++;
        // More pages are requested only while the latest response's total goods count exceeds the
        // adapter's item count. A total of 25 with 20 items fetches the next page; a total of 20
        // with 20 items stops the spinner and shows a toast.
        if (searchData != null && searchData.getTotal().getGoods() > adapter.getItemCount()) {
            if (resultType == 2) {
                ApiClient.getInstance()
                        .searchGoodsByKeyword(
                                dataCallback,
                                SearchResultListActivity.TAG,
                                keyword,
                                1,
                                page,
                                10,
                                filterKey,
                                filterValue,
                                ApiClient.getInstance().getSearchParams().getParames());
            } else if (resultType == 1) {
                ApiClient.getInstance()
                        .searchGoods(
                                dataCallback,
                                SearchResultListActivity.TAG,
                                categoryId,
                                page,
                                10,
                                filterKey,
                                filterValue,
                                ApiClient.getInstance().getSearchParams().getParames());
            }
        } else {
            resultLayout.getSwipe_container().setRefreshing(false);
            ToastUtil.showToast(this, "没有更多了");
        }
    }

    private void refreshGoods() {
        // Mode 0 makes onStart show the loading view and makes an error response clear the list.
        requestMode = 0;
        page = 1;
        if (resultType == 2) {
            ApiClient.getInstance()
                    .searchGoodsByKeyword(
                            dataCallback,
                            SearchResultListActivity.TAG,
                            keyword,
                            1,
                            page,
                            10,
                            filterKey,
                            filterValue,
                            ApiClient.getInstance().getSearchParams().getParames());
        } else if (resultType == 1) {
            ApiClient.getInstance()
                    .searchGoods(
                            dataCallback,
                            SearchResultListActivity.TAG,
                            categoryId,
                            page,
                            10,
                            filterKey,
                            filterValue,
                            ApiClient.getInstance().getSearchParams().getParames());
        }
    }

    private ApiCallback<SearchDataResult> dataCallback = new ApiCallback<SearchDataResult>() {
        @Override
        public void onSuccess(SearchDataResult result, boolean fromCache) {

            // The refresh spinner is stopped for every response, whatever its code.
            resultLayout.getSwipe_container().setRefreshing(false);
            // Code 1 counts as success. searchData is replaced with the latest response, so
            // onLoadMore's total check uses the newest total.
            if (result.getCode() == 1) {
                searchData = result.getData();
                // An empty page during load-more only shows a toast and keeps the current items;
                // in the other modes it shows the empty state.
                if (result.getData().getGoods().size() == 0) {
                    if (requestMode == 5) {
                        ToastUtil.showToast(SearchResultListActivity.this, "没有更多了");
                    } else {

                       resultLayout.showEmpty();
                    }
                } else {
                    resultLayout.showContent();
                    if (requestMode == 2) {//下拉刷新
                        adapter.setItems(result.getData().getGoods());

                    } else if (requestMode == 5) {//上拉加载
                        // Load-more appends to the adapter's own list in place, while modes 0 and
                        // 2 replace the list.
                        adapter.getItems().addAll(result.getData().getGoods());

                    } else if (requestMode == 0) {//刷新
                        adapter.setItems(result.getData().getGoods());
                    }
                    adapter.notifyDataSetChanged();
                }
            } else {
                // For a non-success code, pull-to-refresh shows a toast and shows the error view
                // only if the list is empty. Load-more rolls back page, and a full reload clears
                // the list and shows the error view.
                if (requestMode == 2) {
                    ToastUtil.showToast(MyApplication.getInstance(), result.getMessage());
                    if (adapter.getItemCount() == 0) {

                            resultLayout.showError(result.getMessage());

                    }
                } else if (requestMode == 5) {
                    page--;
                    ToastUtil.showToast(MyApplication.getInstance(), result.getMessage());
                } else if (requestMode == 0) {
                    adapter.getItems().clear();
                    adapter.notifyDataSetChanged();
                    resultLayout.showError(
                            result.getMessage());
                }
            }
        }

        @Override
        public void onFailure(VolleyError error) {
            resultLayout.getSwipe_container().setRefreshing(false);
            // A network failure follows the same per-mode pattern without a toast, passing an
            // empty message to showError.
            if (requestMode == 2) {
                if (adapter.getItemCount() == 0) {

                   resultLayout.showError("");

                }
            } else if (requestMode == 0) {

               resultLayout.showError("");

            } else if (requestMode == 5) {
                page--;
            }
        }

        @Override
        public void onStart() {
            // Only a full reload shows the loading view; the other modes rely on the refresh
            // spinner.
            if (requestMode == 0) {

               resultLayout.showLoading();
            }
        }

        @Override
        public Class<SearchDataResult> getResultClass() {
            return SearchDataResult.class;
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calls cancelAll on the shared ApiClient instance after the base teardown, rather than
        // cancelling by this activity's TAG.
        ApiClient.getInstance().cancelAll();
    }
}
