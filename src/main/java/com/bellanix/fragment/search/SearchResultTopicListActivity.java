/*
 * Shows topic search results handed over in the launching Intent, then queries the server again
 * when the user refreshes, loads more, changes the sort or taps the result layout. Every request
 * goes through the single requestCallback. The callback reads loadMode at response time to decide
 * whether to replace, append or clear the adapter's items: 0 is a full reload, 2 a
 * pull-to-refresh, 5 a load-more. pageNumber is raised before a load-more request and lowered
 * again if that request fails. A one-shot layout listener sizes the empty header view and the
 * refresh spinner to the measured header height, then attaches the scroll listener.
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
import com.bellanix.dao.SearchData;
import com.bellanix.dao.SearchDataResult;
import com.bellanix.util.ToastUtil;
import com.bellanix.fragment.MessageBaseActivity;
import com.bellanix.fragment.health.TopicDetailActivity;
import com.bellanix.fragment.search.adapter.TopicAdapter;
import com.bellanix.fragment.search.listener.SortListener;
import com.bellanix.fragment.search.view.SearchResultTopicsSortView;
import com.bellanix.goods.GoodsTitleTipWindow;
import com.bellanix.view.SwipyRefreshLayout.SwipyRefreshLayout;
import com.bellanix.view.widget.titlebar.MessageListener;
import com.bellanix.view.common.recyclerview.RecyclerViewContentView;
import com.bellanix.view.common.recyclerview.listener.OnItemClickListener;
import com.etiennelawlor.quickreturn.library.enums.QuickReturnViewType;

public class SearchResultTopicListActivity extends MessageBaseActivity implements SortListener, SwipyRefreshLayout.OnRefreshListener, OnItemClickListener {

    /**
     * Stays null until the first global layout pass creates it from headLayout.
     */
    protected com.etiennelawlor.quickreturn.library.a.b quickReturnListener;
    public static final String TAG = "SearchResultTopicListActivity";
    private RecyclerView recyclerView;
    @BindView(R.id.result_layout)
    RecyclerViewContentView resultLayout;
    @BindView(R.id.head_Layout)
    LinearLayout headLayout;
    @BindView(R.id.search_bar_layout)
    RelativeLayout search_bar_layout;
    @BindView(R.id.new_message_icon)
    ImageView newMessageIcon;
    @BindView(R.id.sort_layout)
    SearchResultTopicsSortView sortLayout;
    @BindView(R.id.search_textview)
    TextView searchTextview;
    /**
     * Shared by the refresh, load-more and reload paths, so each response is handled under
     * whatever loadMode the latest call set.
     */
    private ApiCallback<SearchDataResult> requestCallback;
    /**
     * Initial results from the Intent; its total topic count is the bound that onLoadMore checks
     * before requesting another page.
     */
    private SearchData searchData;
    private String keyword;
    /**
     * Empty strings in both filter fields mean no sort is selected; both are sent with every
     * request.
     */
    public String filterKey = "";
    public String filterValue = "";

    private int loadMode = 0; /*0 加载，5更多，2刷新*/
    /**
     * Starts at 1; the refresh and reload paths set it back to 1.
     */
    private int pageNumber = 1; /*页数*/
    private TopicAdapter adapter;
    @Override
    public String getPageName(){

        return TAG;
    }
    @Override
    protected void  onCreate(Bundle  savedInstanceState){

        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.search_result_topics_layout);
        ButterKnife.bind(this);
        requestCallback = new ApiCallback<SearchDataResult>() {
            @Override
            public Class<SearchDataResult> getResultClass() {
                return SearchDataResult.class;
            }

            @Override
            public void onSuccess(SearchDataResult result, boolean isCache) {
                // The swipe spinner is stopped on every success response, even when the server
                // code is not 1.
                resultLayout.getSwipe_container().setRefreshing(false);
                if (result.getCode() == 1) {
                    // An empty page in load-more mode only shows a toast and keeps the current
                    // list; in the other modes it switches to the empty view.
                    if (result.getData().getTopic().size() == 0) {

                        if (loadMode == 5) {
                            ToastUtil.show(SearchResultTopicListActivity.this, "没有更多了");
                        } else {
                            resultLayout.showEmpty();
                        }
                    } else {
                        resultLayout.showContent();

                        // Refresh and reload replace the list, while load-more appends to it. For
                        // example, with 10 topics shown and a page of 10 returned in mode 5, the
                        // adapter ends up holding 20.
                        if (loadMode == 2) {
                            adapter.setItems(result.getData().getTopic());
                            adapter.notifyDataSetChanged();
                        } else if (loadMode == 5) {
                            adapter.getItems().addAll(result.getData().getTopic());
                            adapter.notifyDataSetChanged();
                        } else if (loadMode == 0) {
                            adapter.setItems(result.getData().getTopic());
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else {

                    // A server-side failure keeps the current list for refresh and load-more. Only
                    // a full reload clears the list and shows the error view with the server
                    // message.
                    if (loadMode == 2) {
                        ToastUtil.show(MyApplication.getInstance(), result.getMessage());
                    } else if (loadMode == 5) {
                        // Undoes the increment made in onLoadMore, so the next load-more asks for
                        // the same page again.
                        pageNumber--;
                        ToastUtil.show(MyApplication.getInstance(), result.getMessage());
                    } else if (loadMode == 0) {
                        adapter.getItems().clear();
                        adapter.notifyDataSetChanged();

                        resultLayout.showError(result.getMessage());
                    }
                }
            }

            @Override
            public void onError(VolleyError error) {
                // Network failures follow the same split as server failures, without a toast;
                // load-more again rolls the page back.
                if (loadMode == 2) {
                    resultLayout.getSwipe_container().setRefreshing(false);
                } else if (loadMode == 5) {
                    resultLayout.getSwipe_container().setRefreshing(false);
                    pageNumber--;
                } else if (loadMode == 0) {
                    adapter.getItems().clear();
                    adapter.notifyDataSetChanged();
                    resultLayout.showError("");
                }
            }

            @Override
            public void onStart() {
                // Only a full reload shows the loading view; refresh and load-more rely on the
                // swipe spinner instead.
                if (loadMode == 0) {
                    resultLayout.showLoading();
                }
            }
        };
        // Must run before initData and the layout listener, which both use emptyHeadView and
        // emptyTextView.
        initEmptyView();
        /*设置本身的布局*/
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        resultLayout.getRecyclerView().setLayoutManager(mLayoutManager);
        resultLayout.setLayoutClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                reloadData();
            }
        });
        sortLayout.setSortListener(this);
        resultLayout.getSwipe_container().setOnRefreshListener(this);
        recyclerView = resultLayout.getRecyclerView();
        // The header's height is only known after layout. The flag makes the sizing and
        // scroll-listener registration happen once, although this listener fires on every later
        // layout pass.
        headLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean layoutInitialized;

            @Override
            public void onGlobalLayout() {
                if (!layoutInitialized) {

                    layoutInitialized = true;
                    ViewGroup.LayoutParams layoutParams = emptyTextView.getLayoutParams();
                    // The empty text view becomes a spacer as tall as the header, pushing the list
                    // content below it.
                    layoutParams.height = headLayout.getHeight();
                    emptyTextView.setLayoutParams(layoutParams);
                    // Moves the refresh circle down by the header height so it appears beneath the
                    // header.
                    resultLayout.getSwipe_container().setCircleView_marginTop(headLayout.getHeight());
                    quickReturnListener = new com.etiennelawlor.quickreturn.library.a.b
                            .a(QuickReturnViewType.HEADER)
                            .a(headLayout)
                            .a(-headLayout.getHeight())
                            .a();
                    recyclerView.addOnScrollListener(quickReturnListener);
                }
            }
        });
        initData();
    }

    private View emptyHeadView;
    private TextView emptyTextView;
    /**
     * 初始化空白头部
     */
    private void initEmptyView(){

        emptyHeadView = LayoutInflater.from(this).inflate(R.layout.search_result_empty_headview_layout, null);
        emptyTextView = (TextView) emptyHeadView.findViewById(R.id.empty_textview);

    }


    private void initData(){

        // The adapter is built only on the first call and receives emptyHeadView as its custom
        // head view.
        if (adapter == null){

            adapter = new TopicAdapter();
            adapter.setShowImage(true);
            adapter.setHeader(1);
            adapter.setItemClickListener(this);
            adapter.setCustomHeadView(emptyHeadView);
            recyclerView.setAdapter(adapter);
        }
        Intent intent = getIntent();
        if (intent != null) {
            //关键字
            keyword = intent.getStringExtra("result_keyword");
            searchTextview.setText("" + keyword);
            //返回的数据
            searchData = (SearchData) intent.getSerializableExtra("result_data");
        }
        // No request is made here; the first screen comes entirely from the Intent's data, and the
        // empty view is shown when it is missing or has no topics.
        if (searchData != null && searchData.getTopic().size() > 0) {
            resultLayout.showContent();
            adapter.setItems(searchData.getTopic());
            adapter.notifyDataSetChanged();
        } else {
            resultLayout.showEmpty();
        }
    }
    @OnClick(R.id.left_btn)
    public void back(){
        finish();
    }
    /**
     * 搜索 点击事件
     */
    @OnClick(R.id.search_textview)
    public  void OnClickSearchTitleView(){
        Intent searchIntent = new Intent(this, SearchActivity.class);
        startActivity(searchIntent);
    }
    /* 右侧点击事件*/
    @OnClick(R.id.new_message_layout)
    public void RightBtnClick(View view){

        if (view.getId() == R.id.new_message_layout) {
            // The same tip window instance is configured with this activity as callback and
            // sharing hidden before being shown at the clicked view.
            GoodsTitleTipWindow.getInstance(this).setCallback(this);
            GoodsTitleTipWindow.getInstance(this).setShareVisible(false);
            GoodsTitleTipWindow.getInstance(this).show(view);
        }
    }

    /*获取消息后*/
    @Override
    public void onItemRemoved(int message_count){
        super.onItemRemoved(message_count);
        // Shows the unread badge for any positive count and hides it for zero or less.
        if (message_count > 0) {
            newMessageIcon.setVisibility(View.VISIBLE);
        } else {
            newMessageIcon.setVisibility(View.GONE);
        }
    }

    /**
     * 综合排序
     * @param key
     * @param type
     */
    @Override
    public void onSortChanged(String key, String type){

        // An empty key clears both filter fields whatever the type is. Any other key stores the
        // pair, and the list then reloads from page 1.
        if (TextUtils.isEmpty(key)) {
            filterKey = "";
            filterValue = "";
        } else {
            filterKey = key;
            filterValue = type;
        }
        reloadData();
    }

    @Override
    public void onFilterClick(){}

    @Override
    public void onItemClick(int position){

        Intent intent = new Intent(SearchResultTopicListActivity.this, TopicDetailActivity.class);
        // Passes the tapped adapter item to the detail screen under the "data" extra.
        intent.putExtra("data", adapter.getItem(position));
        startActivity(intent);
    }

    @Override
    public void onRefresh(){

        // Refresh always restarts at page 1; the callback replaces the list with the result.
        loadMode = 2;
        pageNumber = 1;
        ApiClient.getInstance().searchTopic(requestCallback, TAG, keyword, 2, pageNumber, 10, filterKey, filterValue, ApiClient.getInstance().getConfig().getParames());
    }

    @Override
    public void onLoadMore(){

        loadMode = 5;
        // The page is advanced first, and only a failed request lowers it again. A request is sent
        // only while the server total exceeds the adapter's item count: with a total of 25 and a
        // count of 20, page 2 becomes 3 and is requested; with a count of 25, only the toast
        // shows.
        pageNumber++;
        if (searchData != null && searchData.getTotal().getTopic() > adapter.getItemCount()) {

            ApiClient.getInstance().searchTopic(requestCallback, TAG, keyword, 2, pageNumber, 10, filterKey, filterValue, ApiClient.getInstance().getConfig().getParames());
        } else {
            resultLayout.getSwipe_container().setRefreshing(false);
            ToastUtil.show(this, "没有更多了");
        }
    }

    /**
     * Used by sort changes and by taps on the result layout. Mode 0 shows the loading view and
     * clears the list on failure.
     */
    private void reloadData(){

        loadMode = 0;
        pageNumber = 1;
        ApiClient.getInstance().searchTopic(requestCallback, TAG, keyword, 2, pageNumber, 10, filterKey, filterValue, ApiClient.getInstance().getConfig().getParames());
    }

}
