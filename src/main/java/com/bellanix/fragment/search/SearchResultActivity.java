/*
 * Shows a short preview of search results that arrive ready-made in the launching Intent. It lists
 * up to five goods. A header appears when the data has categories or topics, and a footer appears
 * when the total goods count is positive. The head and foot views report taps through the
 * SearchResultListener methods. Those taps open topic details or hand the same data, keyword, ids
 * and result type to SearchResultListActivity. Tapping a category runs a category search, and
 * dataCallback then opens either a new instance of this screen or the full list.
 */
package com.bellanix.fragment.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.bellanix.R;
import com.bellanix.api.ApiCallback;
import com.bellanix.api.ApiClient;
import com.bellanix.dao.HealthHomeTopic;
import com.bellanix.dao.SearchData;
import com.bellanix.dao.SearchDataResult;
import com.bellanix.dao.SearchResultCategoryData;
import com.bellanix.fragment.MessageBaseActivity;
import com.bellanix.fragment.health.TopicDetailActivity;
import com.bellanix.fragment.search.adapter.GoodsAdapter;
import com.bellanix.fragment.search.listener.SearchResultListener;
import com.bellanix.goods.DetailActivity;
import com.bellanix.goods.GoodsTitleTipWindow;
import com.bellanix.view.common.recyclerview.RecyclerViewContentView;
import com.bellanix.view.common.recyclerview.listener.OnItemClickListener;

public class SearchResultActivity extends MessageBaseActivity implements SearchResultListener, OnItemClickListener {
    @BindView(R.id.result_layout)
    RecyclerViewContentView resultLayout;
    private SearchData searchData;
    private String keyword;
    public static final String TAG = "SearchResultActivity";
    @BindView(R.id.search_textview)
    TextView searchTextview;
    @BindView(R.id.search_bar_layout)
    RelativeLayout search_bar_layout;
    @BindView(R.id.new_message_icon)
    ImageView newMessageIcon;

    /**
     * Set in onCategoryClick just before the request and read back in dataCallback, so the next
     * screen gets the tapped category rather than the one this screen was opened with.
     */
    private int categoryIdFromResult;
    /**
     * categoryId and brandId are read from the Intent only when resultType is 1; otherwise they
     * stay 0 and onMoreClick forwards 0.
     */
    private int categoryId;
    private int brandId;
    private String categoryName;
    private int resultType;
    private GoodsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_result_layout);
        ButterKnife.bind(this);
        // Pull-to-refresh is switched off because this screen has no refresh handler; its list is
        // filled only from the Intent.
        resultLayout.getSwipe_container().setEnabled(false);
        // Must run after ButterKnife.bind, because initData writes to searchTextview and the
        // recycler view.
        initData();
    }

    @Override
    public String getPageName() {
        return "SearchResultActivity";
    }

    private void initData() {
        // The adapter is created once and reused, with this activity as its item click listener.
        if (adapter == null) {
            adapter = new GoodsAdapter();
            adapter.setItemClickListener(this);
        }

        Intent intent = getIntent();
        if (intent != null) {
            // When the extra is missing, resultType defaults to 2. The category and brand ids are
            // read only for type 1.
            resultType = intent.getIntExtra("result_type", 2);
            if (resultType == 1) {
                categoryId = intent.getIntExtra("result_cat_id", 0);
                brandId = intent.getIntExtra("result_brand_id", 0);
            }
            keyword = intent.getStringExtra("result_keyword");
            // A null or empty keyword shows the fixed label instead of an empty search bar.
            if (TextUtils.isEmpty(keyword)) {
                searchTextview.setText("搜索");
            } else {
                searchTextview.setText("" + keyword);
            }
            searchData = (SearchData) intent.getSerializableExtra("result_data");

        }
        // Without a result_data extra, no adapter is attached, so the list stays blank.
        if (searchData != null) {
            // The header is added if there is at least one category or at least one topic. It gets
            // the whole SearchData and reports taps back to this activity.
            if ((searchData.getCategory() != null && searchData.getCategory().size() > 0)
                    || (searchData.getTopic() != null && searchData.getTopic().size() > 0)) {
                adapter.setHeader(1);
                adapter.getHeadView().bindData(searchData);
                adapter.getHeadView().setSearchResultListener(this);
            }
            // The footer, which leads to onMoreClick, appears only when getTotal() is present and
            // its goods count is above zero.
            if (searchData.getTotal() != null && searchData.getTotal().getGoods() > 0) {
                adapter.setFooter(1);
                adapter.getFootView().bindData(searchData);
                adapter.getFootView().setSearchResultListener(this);
            }
            // At most five goods are shown. With 12 goods, subList(0, 5) shows items 0 to 4; with
            // 3 goods, all three are shown.
            if (searchData.getGoods().size() > 5) {
                adapter.setItems(searchData.getGoods().subList(0, 5));
            } else {
                adapter.setItems(searchData.getGoods());
            }
            // The adapter is attached only after its header, footer and items are set.
            resultLayout.getRecyclerView().setAdapter(adapter);
        }

    }

    @OnClick({R.id.left_btn, R.id.search_textview})
    public void onClick(View view) {
        // Both checks run, but a view has one id, so at most one action happens.
        if (view.getId() == R.id.left_btn) {
            finish();
        }
        if (view.getId() == R.id.search_textview) {
            startActivity(new Intent(SearchResultActivity.this, SearchActivity.class));
        }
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
        // A positive position makes the new-message icon visible; zero or below hides it.
        if (position > 0) {
            newMessageIcon.setVisibility(View.VISIBLE);
        } else {
            newMessageIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(this, DetailActivity.class);
        // The goods id of the tapped adapter item is passed as the "goodsid" extra.
        intent.putExtra("goodsid", adapter.getItem(position).getGoods_id());
        startActivity(intent);
    }

    @Override
    public void onMoreClick() {
        // Forwards the whole searchData, not just the five items shown, together with the ids and
        // result type this screen was opened with.
        Intent intent = new Intent(this, SearchResultListActivity.class);
        intent.putExtra("result_data", searchData);
        intent.putExtra("result_keyword", keyword);
        intent.putExtra("result_cat_id", categoryId);
        intent.putExtra("result_brand_id", brandId);
        intent.putExtra("result_type", resultType);
        startActivity(intent);
    }

    @Override
    public void onCategoryClick(SearchResultCategoryData searchResultCategoryData) {
        categoryName = searchResultCategoryData.getName();
        categoryIdFromResult = searchResultCategoryData.get_id();
        // Requests page 1 with 10 per page for the tapped category id, passing empty strings for
        // the last three arguments.
        ApiClient.getInstance().searchGoods(
                dataCallback,
                SearchResultActivity.TAG,
                categoryIdFromResult,
                1,
                10,
                "",
                "",
                "");
    }

    @Override
    public void onTopicClick(HealthHomeTopic topic) {
        Intent intent = new Intent(SearchResultActivity.this, TopicDetailActivity.class);
        // The tapped topic object is passed under the "data" extra.
        intent.putExtra("data", topic);
        startActivity(intent);
    }

    @Override
    public void onAllTopicClick() {
        Intent intent = new Intent(this, SearchResultTopicListActivity.class);
        intent.putExtra("result_data", searchData);
        intent.putExtra("result_keyword", keyword);
        startActivity(intent);
    }

    /**
     * Used only by onCategoryClick. The progress shown in onStart is dismissed on both success and
     * failure.
     */
    private ApiCallback<SearchDataResult> dataCallback = new ApiCallback<SearchDataResult>() {
        @Override
        public void onSuccess(SearchDataResult result, boolean fromCache) {
            dismissProgress();
            SearchData data = result.getData();
            // If the response has categories or topics, another SearchResultActivity opens with
            // its own header; otherwise the list screen opens directly. Both targets get type 1,
            // the tapped category id, the current brandId, and the category name as the keyword
            // shown in the search bar.
            if ((data != null && data.getCategory() != null && data.getCategory().size() > 0) ||
                    (data != null && data.getTopic() != null && data.getTopic().size() > 0)) {
                Intent intent = new Intent(SearchResultActivity.this, SearchResultActivity.class);
                intent.putExtra("result_data", result.getData());
                intent.putExtra("result_cat_id", categoryIdFromResult);
                intent.putExtra("result_brand_id", brandId);
                intent.putExtra("result_type", 1);
                intent.putExtra("result_keyword", categoryName);
                startActivity(intent);
            } else {
                Intent intent = new Intent(SearchResultActivity.this, SearchResultListActivity.class);
                intent.putExtra("result_data", result.getData());
                intent.putExtra("result_cat_id", categoryIdFromResult);
                intent.putExtra("result_brand_id", brandId);
                intent.putExtra("result_type", 1);
                intent.putExtra("result_keyword", categoryName);
                startActivity(intent);
            }

        }

        @Override
        public void onFailure(VolleyError error) {
            // A failure only dismisses the progress; no message is shown and nothing opens.
            dismissProgress();
        }

        @Override
        public void onStart() {
            showProgress("请稍后...");
        }

        @Override
        public Class<SearchDataResult> getResultClass() {
            return SearchDataResult.class;
        }
    };

}
