/*
 * Runs the home tab, a list of hot goods under a header of banners, navigation entries and ads,
 * all fed by HomeDataApi requests tagged with this fragment's requestTag. refreshData (first load)
 * and onRefresh (pull down) reset the page to 1 and send the navigation, banner and ad requests
 * plus page one of hot goods; scrolling near the end calls onLoadMore for the next page. loadMode,
 * pendingRequests, page and the cache flags are shared by these callbacks. They decide whether a
 * response replaces or appends goods, and when the loading view turns into content or the refresh
 * spinner stops. Header taps lead to goods detail, a web view or a category search whose result
 * list is opened from searchCallback.
 */
package com.bellanix.mainfragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.bellanix.MyApplication;
import com.bellanix.R;
import com.bellanix.Zxing.QRCodeScanActivity;
import com.bellanix.api.ApiCallback;
import com.bellanix.api.ApiClient;
import com.bellanix.api.GoodsCartApi;
import com.bellanix.api.HomeDataApi;
import com.bellanix.dao.AdData;
import com.bellanix.dao.AdListData;
import com.bellanix.dao.AdResult;
import com.bellanix.dao.BannerResult;
import com.bellanix.dao.HomeHotGoodsResult;
import com.bellanix.dao.HomeNaviData;
import com.bellanix.dao.HomeNaviResult;
import com.bellanix.dao.SearchDataResult;
import com.bellanix.util.LogUtil;
import com.bellanix.util.PermissionUtil;
import com.bellanix.util.ToastUtil;
import com.bellanix.fragment.MessageBaseFragment;
import com.bellanix.fragment.home.callback.HomeCallback;
import com.bellanix.fragment.home.adapter.HomeGoodsAdapter;
import com.bellanix.fragment.search.SearchActivity;
import com.bellanix.fragment.search.SearchResultListActivity;
import com.bellanix.goods.DetailActivity;
import com.bellanix.image.RequestManager;
import com.bellanix.view.SwipyRefreshLayout.SwipyRefreshLayout;
import com.bellanix.view.SwipyRefreshLayout.SwipyRefreshLayoutDirection;
import com.bellanix.view.common.listview.EndlessRecyclerOnScrollListener;
import com.bellanix.view.common.recyclerview.CommonFooterViewHolder;
import com.bellanix.view.common.recyclerview.RecyclerViewContentView;
import com.bellanix.view.common.recyclerview.listener.OnItemClickListener;
import com.bellanix.view.common.recyclerview.listener.RetryListener;
import com.bellanix.view.home.SpaceItemDecoration;
import com.bellanix.webview.WebViewActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class MainNewHomeFragment extends MessageBaseFragment implements HomeCallback, SwipyRefreshLayout.SwipeRefreshListener, RetryListener, OnItemClickListener{

    private static final int MODE_REFRESH = 2;
    private String keyword;
    /**
     * Passed with permissionNames, one entry each, to PermissionUtil.checkPermissions before the
     * QR scanner opens.
     */
    private String[] permissions = {
            Manifest.permission.CAMERA
    };
    private String[] permissionNames = {
            "摄像头"
    };
    /**
     * Taken from resultLayout in initViews rather than bound by ButterKnife.
     */
    RecyclerView recyclerView;
    SwipyRefreshLayout swipeContainer;
    @BindView(R.id.new_message_icon)
    ImageView newMessageIcon;
    @BindView(R.id.result_layout)
    RecyclerViewContentView resultLayout;
    @BindView(R.id.title_search_layout)
    FrameLayout titleSearchLayout;
    @BindView(R.id.title_search_textview)
    TextView titleSearchTextview;
    @BindView(R.id.titlebar)
    RelativeLayout titlebar;
    @BindView(R.id.top_messgae_button)
    FrameLayout topMessgaeButton;
    @BindView(R.id.top_sao_button)
    FrameLayout topSaoButton;
    private LinearLayoutManager layoutManager;
    private HomeGoodsAdapter adapter;
    private EndlessRecyclerOnScrollListener scrollListener;
    // 0: first load, 2: pull-to-refresh, 5: loading the next page
    private int loadMode = 0;
    /**
     * bannerLoaded holds the cache flag of the latest banner success, so a later network success
     * sets it back to false. adLoaded only ever becomes true, once a cached ad response arrives,
     * and from then on it suppresses the empty state.
     */
    private boolean bannerLoaded, adLoaded;
    /**
     * Hot-goods page last requested. refreshData and onRefresh reset it to 1, onLoadMore raises
     * it, and a failed next page lowers it again so onRetry asks for that same page.
     */
    private int page = 1;
    /**
     * keyword and catId are written just before a category search and read by searchCallback when
     * the reply arrives, so a second tap before the reply changes what the result screen receives.
     */
    private int catId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_home_new_fragment_layout, container, false);
        ButterKnife.bind(this, view);
        // The title bar background starts fully transparent; the same titlebar is handed to the
        // scroll listener in initScrollListener.
        titlebar.getBackground().setAlpha(0);
        initViews();
        return view;
    }

    private void initViews() {
        resultLayout.setLayoutClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshData();
            }
        });
        // These views come from resultLayout, so ButterKnife.bind must already have run, as it
        // does in onCreateView.
        recyclerView = resultLayout.getRecyclerView();
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new SpaceItemDecoration(1));
        swipeContainer = resultLayout.getSwipe_container();
        swipeContainer.setDirection(SwipyRefreshLayoutDirection.TOP);
        swipeContainer.setOnRefreshListener(this);
        initScrollListener();
        adapter = new HomeGoodsAdapter();
        // The adapter starts with an empty navigation list and is not attached here; bindAdapter
        // attaches it once cached banners exist or the header requests have finished.
        adapter.hasItems().bindNavigation(HomeDataApi.getInstance().emptyNaviList());
    }

    private void bindAdapter() {
        recyclerView.setAdapter(adapter);
        registerListeners();
    }

    private void registerListeners() {
        adapter.setItemClickListener(this);
        adapter.hasItems().setHeaderListener(this);
        adapter.getFooterViewHolder().setRetryListener(this);
    }

    public void initScrollListener() {
        scrollListener = new EndlessRecyclerOnScrollListener(titlebar) {
            @Override
            public void onLoadMore() {
                // No request is sent while a page is loading, after the last page, or after an
                // error; in the error case the footer's retry goes through onRetry instead.
                CommonFooterViewHolder.State state = adapter.getFooterViewHolder().getState();
                if (state == CommonFooterViewHolder.State.Loading || state == CommonFooterViewHolder.State.TheEnd || state == CommonFooterViewHolder.State.NetWorkError) {
                    LogUtil.info("the state is Loading, just wait..");
                    return;
                }
                MainNewHomeFragment.this.onLoadMore();
            }
        };
        recyclerView.addOnScrollListener(scrollListener);
    }

    @OnClick(R.id.title_search_layout)
    public void title_search_layout() {
        startActivity(new Intent(getActivity(), SearchActivity.class));
    }

    @OnClick(R.id.top_sao_button)
    public void top_sao_button() {
        // The scanner opens only when checkPermissions returns true; otherwise this tap does
        // nothing further.
        if (PermissionUtil.checkPermissions(getActivity(), permissions, permissionNames)) {
            startActivity(new Intent(getActivity(), QRCodeScanActivity.class));
        }
    }

    @OnClick(R.id.top_messgae_button)
    public void top_messgae_button() {
        openMessageList();
    }

    @Override
    public void onItemRemoved(int itemCount) {
        super.onItemRemoved(itemCount);
        // The new-message dot is shown while any item remains, for example 2 shows it and 0 hides
        // it.
        if (itemCount > 0) {
            newMessageIcon.setVisibility(View.VISIBLE);
        } else {
            newMessageIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAdClick(AdData ad) {
        // A link starting with "http" is checked for a goods id and opens goods detail, or else
        // loads in WebViewActivity. A plain numeric link such as "1024" is itself the goods id,
        // and any other link is ignored.
        String link = ad.getAd_link();
        if (link.startsWith("http")) {
            String goodsid = GoodsCartApi.parseGoodsId(link);
            if (!TextUtils.isEmpty(goodsid)) {
                openGoodsDetail(goodsid);
            } else {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("url", link);
                startActivity(intent);
            }
        } else if (!TextUtils.isEmpty(link) && TextUtils.isDigitsOnly(link)) {
            openGoodsDetail(link);
        }
    }

    private void openGoodsDetail(String goodsid) {
        Intent intent = new Intent(getActivity(), DetailActivity.class);
        // Integer.valueOf throws NumberFormatException for text that is not an int, including
        // digit strings beyond int range.
        intent.putExtra("goodsid", Integer.valueOf(goodsid));
        startActivity(intent);
    }

    @Override
    public void onNaviClick(HomeNaviData data) {
        keyword = data.getName();
        catId = data.getLink();
        // An empty name skips the search, so searchCallback never runs for that tap.
        if (!TextUtils.isEmpty(keyword)) {
            ApiClient.getInstance().searchGoods(searchCallback, requestTag, catId, 1, 10, "", "", "");
        }
    }

    @Override
    public void onNavigate(String href, int link, String title) {
        // href takes priority over link and title; the category search runs only when link is
        // non-zero and title is non-empty.
        if (!TextUtils.isEmpty(href)) {
            String goodsid = GoodsCartApi.parseGoodsId(href);
            if (!TextUtils.isEmpty(goodsid)) {
                openGoodsDetail(goodsid);
            } else {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("url", href);
                startActivity(intent);
            }
        } else {
            if (link != 0 && !TextUtils.isEmpty(title)) {
                keyword = title;
                catId = link;
                ApiClient.getInstance().searchGoods(searchCallback, requestTag, catId, 1, 10, "", "", "");
            }
        }
    }

    @Override
    public void onError(int goodsId, String href) {
        if (!TextUtils.isEmpty(href)) {
            String goodId = GoodsCartApi.parseGoodsId(href);
            if (!TextUtils.isEmpty(goodId)) {
                openGoodsDetail(goodId);
            } else {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("url", href);
                startActivity(intent);
            }
        } else if (goodsId != 0) {
            openGoodsDetail(goodsId + "");
        }
    }

    @Override
    public void onFailure(int goodsId, String activityUrl) {
        // Unlike onError there is no goods-id fallback, so an empty activityUrl does nothing.
        if (!TextUtils.isEmpty(activityUrl)) {
            String goodsID = GoodsCartApi.parseGoodsId(activityUrl);
            if (!TextUtils.isEmpty(goodsID)) {
                openGoodsDetail(goodsID);
            } else {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("url", activityUrl);
                startActivity(intent);
            }
        }
    }

    public void onHeaderClick() {
        MainActivity.getInstance().onTabsIdle();
    }

    @Override
    public void onEmpty() {
        MainActivity.getInstance().goToCategory();
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(getActivity(), DetailActivity.class);
        // The goods id comes from the adapter item at the clicked position.
        intent.putExtra("goodsid", adapter.getItem(position).getGoods_id());
        startActivity(intent);
    }

    @Override
    public void onTabShown() {
        super.onTabShown();
        // Reloads 500 ms after the tab is shown, through a Handler on the calling thread's looper,
        // so each showing starts a full first-load reload.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshData();
            }
        }, 500);
    }

    private ApiCallback<SearchDataResult> searchCallback = new ApiCallback<SearchDataResult>() {
        @Override
        public Class<SearchDataResult> getResultClass() {
            return SearchDataResult.class;
        }

        @Override
        public void onSuccess(SearchDataResult response, boolean cache) {
            // The progress dialog shown in onStart is dismissed on both success and error.
            dismissProgress();
            Intent intent = new Intent(getActivity(), SearchResultListActivity.class);
            intent.putExtra("result_data", response.getData());
            intent.putExtra("result_cat_id", catId);
            intent.putExtra("result_type", 1);
            intent.putExtra("result_keyword", keyword);
            startActivity(intent);
        }

        @Override
        public void onError(VolleyError error) {
            dismissProgress();
        }

        @Override
        public void onStart() {
            showProgress("请稍后...");
        }
    };

    private void loadBanners() {
        HomeDataApi.getInstance().loadSlideshow(new ApiCallback<BannerResult>() {
            @Override
            public Class<BannerResult> getResultClass() {
                return BannerResult.class;
            }

            @Override
            public void onSuccess(BannerResult response, boolean cache) {
                // Records whether this response came from cache; onStart of the next first load
                // reads it to attach the adapter at once instead of showing the loading view.
                bannerLoaded = cache;
                if (response.getCode() == 1 && response.getData() != null) {
                    adapter.hasItems().bindAds(response.getData());
                    adapter.notifyDataSetChanged();
                }
                // Cached responses do not count against pendingRequests. Only the network reply or
                // an error does, so the counter reaches zero once all three header requests have
                // answered from the network.
                if (!cache) {
                    onLoadFinished();
                }
            }

            @Override
            public void onError(VolleyError error) {
                onLoadFinished();
            }

            @Override
            public void onStart() {
                // Only the first load reacts here; refresh keeps its swipe spinner and paging is
                // not affected.
                if (loadMode == 0) {
                    if (!bannerLoaded) {
                        resultLayout.showLoading();
                    } else {
                        bindAdapter();
                    }
                }
            }
        }, requestTag);
    }

    private void loadNavigation() {
        HomeDataApi.getInstance().loadNav(new ApiCallback<HomeNaviResult>() {
            @Override
            public Class<HomeNaviResult> getResultClass() {
                return HomeNaviResult.class;
            }

            @Override
            public void onSuccess(HomeNaviResult response, boolean cache) {
                if (response.getCode() == 1) {
                    adapter.hasItems().bindNavigation(response.getData());
                    adapter.notifyDataSetChanged();
                }
                if (!cache) {
                    onLoadFinished();
                }
            }

            @Override
            public void onError(VolleyError error) {
                onLoadFinished();
            }

            @Override
            public void onStart() {

            }
        }, requestTag);
    }

    private void loadAds() {
        HomeDataApi.getInstance().loadAd(new ApiCallback<AdResult>() {
            @Override
            public Class<AdResult> getResultClass() {
                return AdResult.class;
            }

            @Override
            public void onSuccess(AdResult response, boolean cache) {
                if (cache) {
                    adLoaded = cache;
                }
                if (response.getCode() == 1) {
                    // Indexes ad lists by id. A repeated id keeps the last list, and an id absent
                    // from the response gives null for its slot.
                    HashMap<Integer, AdListData> adMap = new HashMap<>();
                    ArrayList<AdListData> list = response.getData();
                    for (int i = 0; i < list.size(); i++) {
                        adMap.put(list.get(i).get_id(), list.get(i));
                    }
                    // Fixed ids choose which list fills each header slot.
                    adapter.hasItems().bindAdList(adMap.get(82));
                    adapter.hasItems().bindTopAds(adMap.get(84), adMap.get(85));
                    adapter.hasItems().bindMiddleAds(adMap.get(86), adMap.get(87));
                    adapter.hasItems().bindBottomAds(adMap.get(89), adMap.get(90));
                    adapter.hasItems().startAutoPlay();
                    adapter.notifyDataSetChanged();
                }
                if (!cache) {
                    onLoadFinished();
                }
                // On first load, a network reply with a code other than 1 shows the empty state
                // unless a cached ad response was already shown.
                if (!cache && response.getCode() != 1 && loadMode == 0 && !adLoaded) {
                    showEmptyState();
                }
            }

            @Override
            public void onError(VolleyError error) {
                onLoadFinished();
                if (loadMode == 0 && !adLoaded) {
                    showEmptyState();
                }
            }

            @Override
            public void onStart() {
                // Clears the empty-state flag left by a previous attempt so onLoadFinished may
                // show content again.
                adLoading = false;
            }
        }, requestTag);
    }

    // navigation, banner and ad requests that have not finished yet
    private int pendingRequests = 3;
    /**
     * Set by showEmptyState and cleared when the ad request starts; while true, a finished first
     * load keeps the error view instead of showing content.
     */
    private boolean adLoading = false;

    private void onLoadFinished() {
        // Example: refreshData sets 3, and banner, navigation and ad each call this once on their
        // network reply or error, giving 2, 1, then 0. Hot goods are not counted.
        pendingRequests--;
        if (pendingRequests == 0) {
            if (loadMode == MODE_REFRESH) {
                swipeContainer.setRefreshing(false);
                showTitleBar();
            } else if (loadMode == 0 && !adLoading) {
                resultLayout.showContent();
                recyclerView.setAdapter(adapter);
                bindAdapter();
            }
        }
    }

    private void showEmptyState() {
        adLoading = true;
        // Shown with empty message text; the layout click listener set in initViews retries
        // through refreshData.
        resultLayout.showError("");
    }

    private ApiCallback<HomeHotGoodsResult> hotGoodsCallback = new ApiCallback<HomeHotGoodsResult>() {
        @Override
        public Class<HomeHotGoodsResult> getResultClass() {
            return HomeHotGoodsResult.class;
        }

        @Override
        public void onSuccess(HomeHotGoodsResult response, boolean cache) {
            // Code 1 with null data marks the footer as the end. With data, first load and refresh
            // replace the list, while mode 5 appends to it.
            if (response.getCode() == 1) {
                if (response.getData() == null) {
                    adapter.getFooterViewHolder().setState(CommonFooterViewHolder.State.TheEnd);
                } else {
                    adapter.getFooterViewHolder().setState(CommonFooterViewHolder.State.Normal);
                    if (loadMode == MODE_REFRESH || loadMode == 0) {
                        adapter.getItems().clear();
                        adapter.setItems(response.getData());
                        adapter.notifyDataSetChanged();
                    }
                    if (loadMode == 5) {
                        adapter.getItems().addAll(response.getData());
                        adapter.notifyDataSetChanged();
                    }
                }
            } else {
                // A failing code puts the footer into its error state; a failed next page also
                // rolls page back so onRetry reloads it.
                adapter.getFooterViewHolder().setState(CommonFooterViewHolder.State.NetWorkError);
                if (loadMode == 5) {
                    page--;
                    ToastUtil.showToast(MyApplication.getInstance(), response.getMessage());
                }
            }
        }

        @Override
        public void onError(VolleyError error) {
            if (loadMode == 5) {
                page--;
            }
            adapter.getFooterViewHolder().setState(CommonFooterViewHolder.State.NetWorkError);
        }

        @Override
        public void onStart() {

        }
    };

    @Override
    public void onRefresh() {
        // Resets the counter to 3 so onLoadFinished stops the spinner after navigation, banner and
        // ad have all answered.
        loadMode = MODE_REFRESH;
        pendingRequests = 3;
        page = 1;
        loadNavigation();
        loadBanners();
        loadAds();
        HomeDataApi.getInstance().loadHotGoods(hotGoodsCallback, page, requestTag);
    }

    @Override
    public void onLoadMore() {
        // Mode 5 makes hotGoodsCallback append the page; page is raised before the request and
        // lowered again on failure.
        loadMode = 5;
        page ++;
        HomeDataApi.getInstance().loadHotGoods(hotGoodsCallback, page, requestTag);
    }

    public void refreshData() {
        loadMode = 0;
        pendingRequests = 3;
        page = 1;
        loadBanners();
        loadNavigation();
        loadAds();
        HomeDataApi.getInstance().loadHotGoods(hotGoodsCallback, page, requestTag);
    }

    @Override
    public void onRetry() {
        // Loading state also makes the scroll listener skip further page requests until this one
        // answers.
        adapter.getFooterViewHolder().setState(CommonFooterViewHolder.State.Loading);
        HomeDataApi.getInstance().loadHotGoods(hotGoodsCallback, page, requestTag);
    }

    @Override
    public void showTitleBar() {
        if (titlebar.getVisibility() == View.GONE) {
            titlebar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideTitleBar() {
        if (titlebar.getVisibility() == View.VISIBLE) {
            titlebar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the header adapter's resources, including the auto play started in loadAds, and
        // cancels requests sent under this fragment's tag.
        adapter.hasItems().release();
        RequestManager.getInstance().cancelAll(getRequestTag());
    }
}
