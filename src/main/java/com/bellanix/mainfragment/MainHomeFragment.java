/*
 * Builds the home tab: a scrolling page with a banner, a navigation grid and two subject sections,
 * under a title bar that fades in as the page scrolls. A refresh loads the three sections with
 * independent requests and counts them down in pendingRequests; once each has reported a network
 * result or an error, the swipe spinner stops and the title bar is shown. Banner, subject and grid
 * taps route to a web page, a goods detail or a search, and the scan button opens the QR scanner
 * when the camera permission check passes.
 */
package com.bellanix.mainfragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.bellanix.R;
import com.bellanix.Zxing.QRCodeScanActivity;
import com.bellanix.api.ApiCallback;
import com.bellanix.api.ApiClient;
import com.bellanix.api.HomeDataApi;
import com.bellanix.dao.AdData;
import com.bellanix.dao.BannerResult;
import com.bellanix.dao.HomeNaviResult;
import com.bellanix.dao.HomeNiceData;
import com.bellanix.dao.HomeSubjectResult;
import com.bellanix.dao.SearchDataResult;
import com.bellanix.util.PermissionUtil;
import com.bellanix.fragment.BaseFragment;
import com.bellanix.fragment.home.adapter.HomeNaviAdapter;
import com.bellanix.fragment.search.SearchActivity;
import com.bellanix.fragment.search.SearchResultListActivity;
import com.bellanix.goods.DetailActivity;
import com.bellanix.view.SwipyRefreshLayout.SwipyRefreshLayout;
import com.bellanix.view.bannerview.BannerClickListener;
import com.bellanix.view.bannerview.BannerView;
import com.bellanix.view.home.HomeGridView;
import com.bellanix.view.home.HomeObservableScrollView;
import com.bellanix.view.home.ScrollChangeListener;
import com.bellanix.view.home.SubjectHotView;
import com.bellanix.view.home.SubjectNiceView;
import com.bellanix.webview.WebViewActivity;

public class MainHomeFragment extends BaseFragment
        implements AdapterView.OnItemClickListener, SwipyRefreshLayout.SwipeRefreshListener, SubjectHotView.OnHotGoodsClickListener, ScrollChangeListener {
    @BindView(R.id.scrollview)
    HomeObservableScrollView scrollview;
    @BindView(R.id.swipe_container)
    SwipyRefreshLayout swipeContainer;
    @BindView(R.id.home_banner_view)
    BannerView homeBannerView;
    @BindView(R.id.home_gridview_view)
    HomeGridView homeGridviewView;
    @BindView(R.id.home_subject_nice_view)
    SubjectNiceView homeSubjectNiceView;
    @BindView(R.id.home_subject_hot_view)
    SubjectHotView homeSubjectHotView;
    @BindView(R.id.titlebar)
    RelativeLayout titlebar;
    private HomeNaviAdapter gridAdapter;
    /**
     * Number of sections still to report back; reloadAll resets it to 3 and onRequestDone
     * decrements it once per section.
     */
    private int pendingRequests = 3;
    /**
     * The permission list and its parallel list of tip strings are passed together to
     * PermissionUtil before scanning.
     */
    private String[] cameraPermissions = {Manifest.permission.CAMERA};
    private String[] cameraPermissionTips = {"摄像头"};

    /**
     * Grid item name saved for searchCallback, which puts it into the search result intent.
     */
    private String keyword;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_home_fragment_layout, container, false);
        ButterKnife.bind(this, view);
        // Starts fully transparent to match a page scrolled to the top; onScrollChanged raises it
        // from there.
        titlebar.getBackground().setAlpha(0);
        scrollview.setScrollViewListener(this);
        swipeContainer.setOnRefreshListener(this);
        swipeContainer.setSize(0);
        homeBannerView.setBannerListener(bannerListener);
        homeSubjectNiceView.setListener(niceSubjectListener);
        homeSubjectHotView.setOnClickHotGoods(this);
        gridAdapter = new HomeNaviAdapter();
        homeGridviewView.setOnItemClickListener(this);
        homeGridviewView.setAdapter(gridAdapter);
        // HomeDataApi is a shared instance, so it gets the activity context here, before any
        // section request.
        HomeDataApi.getInstance().setContext(getActivity());
        return view;
    }

    @Override
    public void onScrollChanged(HomeObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Maps the scroll offset to title bar alpha: 0 at the top, rising linearly to 255 once the
        // offset reaches the bar's height. For example, with a 200 px bar and y = 50, alpha is 50
        // / 200 * 255 = 63.75, truncated to 63.
        int height = titlebar.getHeight();
        if (y == 0) {
            titlebar.getBackground().setAlpha(0);
        } else if (y < titlebar.getHeight()) {
            int alpha = (int) (new Float(y) / new Float(height) * 255);
            titlebar.getBackground().setAlpha(alpha);
        } else {
            titlebar.getBackground().setAlpha(255);
        }
    }

    @Override
    public void onFragmentReady() {
        // Sets the swipe container refreshing after a 500 ms delay on the calling thread rather
        // than starting the section requests directly.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeContainer.setRefreshing(true, true);
            }
        }, 500);
    }

    @OnClick(R.id.title_search_layout)
    public void title_search_layout() {
        startActivity(new Intent(getActivity(), SearchActivity.class));
    }

    @OnClick(R.id.top_sao_button)
    public void top_sao_button() {
        // The scanner opens only when checkPermissions returns true; otherwise nothing happens
        // here.
        if (PermissionUtil.checkPermissions(getActivity(), cameraPermissions, cameraPermissionTips)) {
            startActivity(new Intent(getActivity(), QRCodeScanActivity.class));
        }
    }

    private void loadBanner() {
        HomeDataApi.getInstance().loadSlideshow(new ApiCallback<BannerResult>() {
            @Override
            public void onSuccess(BannerResult result, boolean fromCache) {
                if (result.getCode() == 1 && result.getData() != null) {
                    homeBannerView.setData(result.getData());
                }
                // Cached results fill the view but don't count toward pendingRequests, so a cached
                // response followed by a network one decrements only once.
                if (!fromCache) onRequestDone();
            }

            @Override
            public void onError(VolleyError volleyError) {
                onRequestDone();
            }

            @Override
            public void onStart() {

            }

            @Override
            public Class<BannerResult> getResultClass() {
                return BannerResult.class;
            }
        }, requestTag);
    }

    private void loadNavi() {
        HomeDataApi.getInstance().loadNav(new ApiCallback<HomeNaviResult>() {
            @Override
            public void onSuccess(HomeNaviResult result, boolean fromCache) {
                if (result.getCode() == 1) {
                    gridAdapter.setData(result.getData());
                    gridAdapter.notifyDataSetChanged();
                }
                if (!fromCache) onRequestDone();
            }

            @Override
            public void onError(VolleyError volleyError) {
                onRequestDone();
            }

            @Override
            public void onStart() {
                // Until the response arrives, the grid shows the placeholder list from
                // emptyNaviList.
                gridAdapter.setData(HomeDataApi.getInstance().emptyNaviList());
                gridAdapter.notifyDataSetChanged();
            }

            @Override
            public Class<HomeNaviResult> getResultClass() {
                return HomeNaviResult.class;
            }
        }, requestTag);
    }

    private void loadSubjects() {
        HomeDataApi.getInstance().loadSubject(new ApiCallback<HomeSubjectResult>() {
            @Override
            public void onSuccess(HomeSubjectResult result, boolean fromCache) {
                if (result.getCode() == 1) {
                    homeSubjectNiceView.updateData(result.getData().getTop());
                    homeSubjectHotView.bindData(result.getData().getBelow());
                }
                if (!fromCache) onRequestDone();
            }

            @Override
            public void onError(VolleyError volleyError) {
                onRequestDone();
            }

            @Override
            public void onStart() {

            }

            @Override
            public Class<HomeSubjectResult> getResultClass() {
                return HomeSubjectResult.class;
            }
        }, requestTag);
    }

    /**
     * Opens search results with the response data and the keyword saved by onItemClick.
     */
    private ApiCallback<SearchDataResult> searchCallback = new ApiCallback<SearchDataResult>() {
        @Override
        public void onSuccess(SearchDataResult result, boolean fromCache) {
            dismissProgress();
            Intent intent = new Intent(getActivity(), SearchResultListActivity.class);
            intent.putExtra("result_data", result.getData());
            intent.putExtra("result_keyword", keyword);
            startActivity(intent);
        }

        @Override
        public void onError(VolleyError volleyError) {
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

    /**
     * Ad links starting with "http" open in the web view; any other link is passed as the goods id
     * string to the detail screen. Nothing happens while the banner has no data.
     */
    private BannerClickListener bannerListener = new BannerClickListener() {
        @Override
        public void onBannerClick(int pos) {
            if (homeBannerView.getData() != null){
                String url =  ((AdData) homeBannerView.getData().get(pos)).getAd_link();
                if (url.startsWith("http")){//跳web
                    Intent intent1 = new Intent(getActivity(),WebViewActivity.class);
                    intent1.putExtra("url",url);
                    startActivity(intent1);
                }else{//跳商详
                    Intent intent = new Intent(getActivity(), DetailActivity.class);
                    intent.putExtra("goodsid", url);
                    startActivity(intent);
                }
            }
        }
    };

    /**
     * Same routing as the banner, using the link of the tapped subject item.
     */
    private BannerClickListener niceSubjectListener = new BannerClickListener() {
        @Override
        public void onBannerClick(int pos) {
            if (homeSubjectNiceView.getData() != null) {
                String url = ((HomeNiceData) homeSubjectNiceView.getData().get(pos)).getLink();
                if (url.startsWith("http")) {//跳web
                    Intent intent1 = new Intent(getActivity(), WebViewActivity.class);
                    intent1.putExtra("url", url);
                    startActivity(intent1);
                } else {//跳商详
                    Intent intent = new Intent(getActivity(), DetailActivity.class);
                    intent.putExtra("goodsid", url);
                    startActivity(intent);
                }
            }
        }
    };

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
        // The keyword is saved before searching so searchCallback can pass it on; the item's link
        // goes to search after the request tag, and an empty name sends no request.
        keyword = gridAdapter.getNavi(i).getName();
        if (!TextUtils.isEmpty(keyword)) {
            ApiClient.getInstance().search(searchCallback, requestTag, gridAdapter.getNavi(i).getLink(), 1, 10, "", "", "");
        }
    }

    /**
     * Called once per section result; when the count reaches zero the spinner stops and the title
     * bar is shown.
     */
    private void onRequestDone() {
        pendingRequests--;
        if (pendingRequests == 0) {
            swipeContainer.setRefreshing(false);
            showTitlebar();
        }
    }

    @Override
    public void onGoodsClick(int goodsId) {
        Intent intent = new Intent(getActivity(), DetailActivity.class);
        intent.putExtra("goodsid", goodsId);
        startActivity(intent);
    }

    @Override
    public void reloadAll() {
        pendingRequests = 3; // This value must match the number of requests below.
        // Starts all three section requests at once, so they can finish in any order.
        loadNavi();
        loadBanner();
        loadSubjects();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void showTitlebar() {
        // Only switches a gone bar to visible; an invisible bar is left unchanged, and
        // hideTitlebar likewise acts only on a visible bar.
        if (titlebar.getVisibility() == View.GONE) titlebar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideTitlebar() {
        if (titlebar.getVisibility() == View.VISIBLE) titlebar.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
