/*
 * Search entry screen. The user types a keyword or taps a hot keyword or a history row; the
 * activity then runs a search and opens one of three result activities, depending on what came
 * back. With no history, hot keywords are drawn as tappable labels in hotwordLayout. With history,
 * the RecyclerView is shown instead, and its adapter holds a hot-keyword header, the history rows
 * and a clear-history footer. Hot keywords are requested in onCreate and stored in ApiClient when
 * the network returns some. searchType and keyword are fields read by the single shared
 * searchCallback.
 */
package com.bellanix.fragment.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.bellanix.R;
import com.bellanix.api.ApiCallback;
import com.bellanix.api.ApiClient;
import com.bellanix.api.SearchHistory;
import com.bellanix.dao.HotKeyWordResult;
import com.bellanix.dao.SearchData;
import com.bellanix.dao.SearchDataResult;
import com.bellanix.util.DensityUtil;
import com.bellanix.util.ToastUtil;
import com.bellanix.fragment.BaseFragmentActivity;
import com.bellanix.fragment.search.adapter.SearchHistoryAdapter;
import com.bellanix.fragment.search.listener.SearchKeywordListener;
import com.bellanix.view.common.recyclerview.listener.OnItemClickListener;
import com.bellanix.view.home.SpaceItemDecoration;
import com.bellanix.view.search.HotWordLayout;

import java.util.ArrayList;

/**
 * 搜索页面
 */
public class SearchActivity extends BaseFragmentActivity implements View.OnClickListener, SearchKeywordListener, SearchTitleTypeWindow.Callback, OnItemClickListener {

    /**
     * Also used as the request tag for both the hot-keyword and the search requests.
     */
    public static final String TAG = "SearchActivity";
    @BindView(R.id.hotword_layout)
    HotWordLayout hotwordLayout;
    @BindView(R.id.left_btn)
    FrameLayout leftBtn;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.line_imageview)
    ImageView lineImageview;
    @BindView(R.id.search_edittext)
    EditText searchEdittext;
    @BindView(R.id.type_textview)
    TextView typeTextview;
    @BindView(R.id.type_imageview)
    ImageView typeImageview;
    @BindView(R.id.right_btn)
    Button rightBtn;

    /**
     * Serves the history rows and exposes the hot-keyword header view and the clear-history footer
     * view used below.
     */
    private SearchHistoryAdapter headerAdapter;

    /**
     * Type chosen in SearchTitleTypeWindow; it starts at 0 and is sent with every search.
     */
    private int searchType = 0;
    /**
     * Last term passed to search; searchCallback reads it for the loading text, the history entry
     * and the result extras.
     */
    private String keyword;

    @Override
    public String getPageName() {
        return "SearchActivity";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_layout);
        ButterKnife.bind(this);
        headerAdapter = new SearchHistoryAdapter();
        headerAdapter.setItemClickListener(this);
        // Hot-keyword taps arrive in onKeywordClick, and clearing the history arrives in
        // onHistoryCleared.
        headerAdapter.getHotKeywordView().setOnClickHotKeyWordListener(this);
        headerAdapter.getHistoryFooterView().setOnHistoryCleanListener(this);
        typeTextview.setOnClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // Divider spacing of 0.2dp, converted to pixels for the current screen density.
        recyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtil.dip2px(this, 0.2f)));
        recyclerView.setAdapter(headerAdapter);
        // Hot keywords are requested once per creation, while the history is refreshed on every
        // resume.
        requestHotKeywords();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing here lets a term added by a search appear when the user comes back from a
        // result screen.
        refreshHistory();
    }

    private void refreshHistory() {
        // Non-empty history shows the list, with stored hot keywords in its header, or the
        // defaults when none are stored; empty history shows hotwordLayout instead.
        if (SearchHistory.getInstance().getHistory().size() > 0) {
            hotwordLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            if (ApiClient.getInstance().getHotKeywords().size() > 0) {
                headerAdapter.getHotKeywordView().setKeywords(ApiClient.getInstance().getHotKeywords());
            } else {
                headerAdapter.getHotKeywordView().setKeywords(ApiClient.getInstance().getDefaultHotKeywords());
            }
            headerAdapter.setItems(SearchHistory.getInstance().getHistory());
            headerAdapter.notifyDataSetChanged();

        } else {
            // This branch only toggles visibility; the labels inside hotwordLayout are built by
            // showHotWords.
            hotwordLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    private void requestHotKeywords() {
        ApiCallback<HotKeyWordResult> callback = new ApiCallback<HotKeyWordResult>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(HotKeyWordResult searchDataResult, boolean fromCache) {
                // A cached response only updates the screen; it is never stored in ApiClient and
                // never shows a toast.
                if (fromCache) {
                    if (searchDataResult.getCode() == 1) {
                        if (SearchHistory.getInstance().getHistory().size() > 0) {
                            if (null != searchDataResult.getData() && searchDataResult.getData().size() != 0) {
                                headerAdapter.getHotKeywordView().setKeywords(searchDataResult.getData());
                            } else {
                                headerAdapter.getHotKeywordView().setKeywords(ApiClient.getInstance().getDefaultHotKeywords());
                            }
                            headerAdapter.setItems(SearchHistory.getInstance().getHistory());
                            headerAdapter.notifyDataSetChanged();
                        } else {
                            if (null != searchDataResult.getData() && searchDataResult.getData().size() != 0) {
                                showHotWords(searchDataResult.getData());
                            } else {
                                showHotWords(ApiClient.getInstance().getDefaultHotKeywords());
                            }
                        }
                    } else {

                        // A cached response with a code other than 1 falls back to the default
                        // keywords in whichever layout is active.
                        if (SearchHistory.getInstance().getHistory().size() > 0) {
                            headerAdapter.getHotKeywordView().setKeywords(ApiClient.getInstance().getDefaultHotKeywords());
                            headerAdapter.setItems(SearchHistory.getInstance().getHistory());
                            headerAdapter.notifyDataSetChanged();
                        } else {
                            showHotWords(ApiClient.getInstance().getDefaultHotKeywords());
                        }
                    }
                } else {
                    if (searchDataResult.getCode() == 1) {
                        if (null != searchDataResult.getData() && searchDataResult.getData().size() > 0) {
                            // Only non-empty network data replaces the stored keywords, so an
                            // empty reply keeps the previous list that refreshHistory uses.
                            ApiClient.getInstance().setHotKeyWordResult(searchDataResult);
                            ApiClient.getInstance().setHotKeywords(searchDataResult.getData());
                        }
                        if (SearchHistory.getInstance().getHistory().size() > 0) {
                            if (null != searchDataResult.getData() && searchDataResult.getData().size() != 0) {
                                headerAdapter.getHotKeywordView().setKeywords(searchDataResult.getData());
                            } else {
                                headerAdapter.getHotKeywordView().setKeywords(ApiClient.getInstance().getDefaultHotKeywords());
                            }
                            headerAdapter.setItems(SearchHistory.getInstance().getHistory());
                            headerAdapter.notifyDataSetChanged();
                        } else {
                            if (null != searchDataResult.getData() && searchDataResult.getData().size() != 0) {
                                showHotWords(searchDataResult.getData());
                            } else {
                                showHotWords(ApiClient.getInstance().getDefaultHotKeywords());
                            }
                        }
                    } else {
                        // A network response with a code other than 1 only shows the server
                        // message and leaves the layouts as they are.
                        ToastUtil.show(SearchActivity.this, searchDataResult.getMessage());
                    }
                }
            }

            @Override
            public void onError(VolleyError error) {

            }

            @Override
            public Class<HotKeyWordResult> getResponseClass() {
                return HotKeyWordResult.class;
            }
        };

        ApiClient.getInstance().requestHotKeywords(callback, TAG);
    }


    @Override
    @OnClick({R.id.left_btn, R.id.type_textview, R.id.right_btn})
    public void onClick(View view) {
        // Each id check is independent; a clicked view matches at most one of them.
        if (view.getId() == R.id.left_btn) {
            finish();
        }
        if (view.getId() == R.id.type_textview) {
            // The callback is set again before every show, and the window is anchored to the line
            // image view.
            SearchTitleTypeWindow.getInstance(this).setCallback(this);
            SearchTitleTypeWindow.getInstance(this).show(findViewById(R.id.line_imageview));
        }
        if (view.getId() == R.id.right_btn) {
            // Input is trimmed, so blank or whitespace-only text starts no search.
            String key = searchEdittext.getText().toString().trim();
            if (key.length() > 0) {
                search(key);
            }
        }
    }

    @Override
    public void onKeywordClick(String keyword) {
        if (keyword.length() > 0) {
            search(keyword);
        }
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void onHistoryCleared() {
        SearchHistory.getInstance().clearHistory();
        refreshHistory();
        // After clearing, hotwordLayout becomes visible; hot keywords are fetched again only when
        // none are stored, and in that case showHotWords fills the layout.
        if (ApiClient.getInstance().getHotKeywords().size() == 0) {
            requestHotKeywords();
        }
    }

    @Override
    public void onItemClick(int position) {
        // History items are keyword strings, so the item is cast directly and searched again.
        search((String) headerAdapter.getItem(position));
    }

    private void search(String key) {
        hideSoftKeyboard();
        keyword = key;

        // Always requests page 1 with 10 items, two empty strings, and the parameters of the
        // shared search filter.
        ApiClient.getInstance().search(searchCallback, TAG, key, searchType, 1, 10, "", "", ApiClient.getInstance().getSearchFilter().getParames());
    }

    /**
     * A single callback instance is shared by every search, so it relies on the keyword field
     * rather than capturing the term.
     */
    private ApiCallback<SearchDataResult> searchCallback = new ApiCallback<SearchDataResult>() {
        @Override
        public void onStart() {
            showLoading("正在搜索" + keyword);
        }

        @Override
        public void onSuccess(SearchDataResult searchDataResult, boolean fromCache) {
            // The keyword is recorded on any successful response, before the result is inspected;
            // an error leaves the history unchanged.
            SearchHistory.getInstance().addHistory(keyword);
            dismissLoading();
            SearchData data = searchDataResult.getData();
            // Routing example: no goods and 2 topics opens the topic list. 5 goods and 1 topic
            // fails this test and opens SearchResultActivity through the topic check. 5 goods with
            // no categories or topics, or null data, opens SearchResultListActivity.
            if (data != null && (data.getGoods() == null || data.getGoods().size() == 0) && (data.getTopic() != null && data.getTopic().size() > 0)) {
                Intent result = new Intent(SearchActivity.this, SearchResultTopicListActivity.class);
                result.putExtra("result_data", searchDataResult.getData());
                result.putExtra("result_keyword", keyword);
                startActivity(result);
            } else if (data != null && data.getCategory() != null && data.getCategory().size() > 0 || (data != null && data.getTopic() != null && data.getTopic().size() > 0)) {
                Intent result = new Intent(SearchActivity.this, SearchResultActivity.class);
                result.putExtra("result_data", searchDataResult.getData());
                result.putExtra("result_keyword", keyword);
                startActivity(result);
            } else {
                Intent result = new Intent(SearchActivity.this, SearchResultListActivity.class);
                result.putExtra("result_data", searchDataResult.getData());
                result.putExtra("result_keyword", keyword);
                // Only the plain list screen receives result_type, set to 2.
                result.putExtra("result_type", 2);
                startActivity(result);
            }

        }

        @Override
        public void onError(VolleyError error) {
            // An error only hides the loading dialog; no message is shown.
            dismissLoading();
        }

        @Override
        public Class<SearchDataResult> getResponseClass() {
            return SearchDataResult.class;
        }
    };

    /**
     * Rebuilds all labels on each call; each label's tag holds its keyword, and the click handler
     * reads the keyword back from the tag.
     */
    private void showHotWords(ArrayList<String> hotkeywords) {
        hotwordLayout.removeAllViews();
        for (int i = 0; i < hotkeywords.size(); i++) {
            TextView label = new TextView(this);
            label.setText(hotkeywords.get(i));
            label.setTag(hotkeywords.get(i));
            // Zero minimum size lets each label be sized by its text and padding alone.
            label.setMinHeight(0);
            label.setMinWidth(0);
            label.setBackgroundResource(R.drawable.btn_hot_keyword_select);
            // 10dp horizontal and 6dp vertical padding, converted to pixels.
            label.setPadding(DensityUtil.dip2px(this, 10), DensityUtil.dip2px(this, 6), DensityUtil.dip2px(this, 10), DensityUtil.dip2px(this, 6));
            label.setTextColor(getResources().getColor(R.color.text_737373));
            label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            label.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    search(view.getTag().toString());
                }
            });
            hotwordLayout.addView(label);
        }
    }


    @Override
    public void onSelected(int type, String title) {
        // The new type applies from the next search; results already shown are not re-run.
        searchType = type;
        typeTextview.setText(title);
    }
}
