/*
 * Builds the app's search, hot-keyword and brand requests as GET ParamsRequests. Each ApiCallback
 * is wrapped in a Volley listener, and each request is queued through RequestManager under a
 * caller tag. The class also holds app-wide search state: the current SearchFilter, a hot-keyword
 * list and the last hot-keyword result. Every request sent is recorded, so cancelAll can cancel
 * them together and reset the filter.
 */
package com.bellanix.api;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bellanix.MyApplication;
import com.bellanix.dao.HotKeyWordResult;
import com.bellanix.dao.SearchFilter;
import com.bellanix.image.RequestManager;
import com.bellanix.network.error.ErrorMessages;
import com.bellanix.network.request.ParamsRequest;
import com.bellanix.util.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/**
 * 搜索接口，并保存搜索的筛选条件和热搜词
 */
public class ApiClient {

    private static final String URL = "https://api.shop.example";

    private static volatile ApiClient instance = null;

    /**
     * All four filter getters return this same object, so a change made through one is seen
     * through all; cancelAll swaps in a new instance.
     */
    private SearchFilter searchFilter = new SearchFilter();

    private HotKeyWordResult hotKeyWordResult;

    private ArrayList<String> hotKeywords = new ArrayList<String>();

    // 发出过的请求，cancelAll时取消
    private final ArrayList<Request<?>> requests = new ArrayList<Request<?>>();

    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    /**
     * 当前的筛选条件（国别、品牌、有货）
     */
    public SearchFilter getSearchFilter() {
        return searchFilter;
    }

    public SearchFilter getSearchParams() {
        return searchFilter;
    }

    public SearchFilter getConfig() {
        return searchFilter;
    }

    public SearchFilter getParamsBuilder() {
        return searchFilter;
    }

    public void setHotKeyWordResult(HotKeyWordResult hotKeyWordResult) {
        this.hotKeyWordResult = hotKeyWordResult;
    }

    /**
     * Returns the live list, not a copy.
     */
    public ArrayList<String> getHotKeywords() {
        return hotKeywords;
    }

    public void setHotKeywords(ArrayList<String> hotKeywords) {
        this.hotKeywords = hotKeywords;
    }

    /**
     * 服务器没有热搜词时显示的默认热搜词
     */
    public ArrayList<String> getDefaultHotKeywords() {
        // Builds a new list on each call, so a caller may modify it without affecting others.
        return new ArrayList<String>(Arrays.asList("奶粉", "纸尿裤", "鱼油", "维生素"));
    }

    /**
     * 按关键词搜索
     *
     * @param type 0 全部，1 商品，2 方案
     * @param sort 排序字段 SearchResultGoodsSortView.SORT_*
     * @param order asc 升序，desc 降序
     * @param filter 筛选条件 SearchFilter.getParames()
     */
    public <T> void search(ApiCallback<T> cb, String tag, String keyword, int type, int page, int size,
                           String sort, String order, String filter) {
        // Only the keyword is URL-encoded, and null becomes an empty keyword. For keyword "a b",
        // type 1, page 2, size 20, sort price and order asc, the query reads
        // keyword=a+b&type=1&page=2&size=20&sort=price&order=asc.
        String url = URL + "/app/search?keyword=" + encode(keyword) + "&type=" + type;
        request(cb, tag, url + "&page=" + page + "&size=" + size + "&sort=" + sort + "&order=" + order, filter);
    }

    /**
     * 按分类搜索，catId为0时搜索全部分类
     */
    public <T> void search(ApiCallback<T> cb, String tag, int catId, int page, int size,
                           String sort, String order, String filter) {
        // catId sits in the path, so the query starts with ? here instead of continuing with &.
        String url = URL + "/app/search/category/" + catId;
        request(cb, tag, url + "?page=" + page + "&size=" + size + "&sort=" + sort + "&order=" + order, filter);
    }

    public <T> void searchGoods(ApiCallback<T> cb, String tag, int catId, int page, int size,
                                String sort, String order, String filter) {
        search(cb, tag, catId, page, size, sort, order, filter);
    }

    public <T> void searchGoodsByKeyword(ApiCallback<T> cb, String tag, String keyword, int type, int page,
                                         int size, String sort, String order, String filter) {
        search(cb, tag, keyword, type, page, size, sort, order, filter);
    }

    public <T> void searchTopic(ApiCallback<T> cb, String tag, String keyword, int type, int page,
                                int size, String sort, String order, String filter) {
        search(cb, tag, keyword, type, page, size, sort, order, filter);
    }

    private <T> void request(ApiCallback<T> cb, String tag, String url, String filter) {
        // A null or empty filter leaves the URL as is; otherwise the filter is appended after & as
        // ready-made query text, without encoding.
        ParamsRequest<T> request = newRequest(cb, filter == null || filter.length() == 0 ? url : url + "&" + filter);
        request.setForceUpdate(true);
        addRequest(request, tag);
    }

    /**
     * 热搜词，缓存一小时
     */
    public <T> void requestHotKeywords(ApiCallback<T> cb, String tag) {
        ParamsRequest<T> request = newRequest(cb, URL + "/app/search/hotkeyword");
        request.setCacheExpireTime(TimeUnit.HOURS, 1);
        addRequest(request, tag);
    }

    /**
     * 筛选用的品牌列表
     */
    public <T> void requestFilterBrands(ApiCallback<T> cb, String tag) {
        ParamsRequest<T> request = newRequest(cb, URL + "/app/brand");
        request.setForceUpdate(true);
        addRequest(request, tag);
    }

    /**
     * 取消发出的请求，清空筛选条件
     */
    public void cancelAll() {
        // Cancels every request ever added through addRequest, since the list is cleared only
        // here.
        for (Request<?> request : requests) {
            request.cancel();
        }
        requests.clear();
        searchFilter = new SearchFilter();
    }

    private <T> ParamsRequest<T> newRequest(final ApiCallback<T> cb, String url) {
        // cb.getType() passes down ApiCallback's chain of type getters to whichever one the
        // callback overrides, and gives the class handed to ParamsRequest.
        return new ParamsRequest<T>(Request.Method.GET, url, cb.getType(),
                new Response.Listener<T>() {
                    @Override
                    public void onResponse(T response, boolean fromCache) {
                        cb.onSuccess(response, fromCache);
                    }

                    @Override
                    public void onErrorResponse(VolleyError error, boolean fromCache) {
                        // The callback runs first, then a toast with the mapped error message is
                        // shown for every failure, whether or not the callback handled it.
                        cb.onError(error);
                        ToastUtil.show(MyApplication.getInstance(), ErrorMessages.getErrorMessage(error, MyApplication.getInstance()));
                    }

                    @Override
                    public void onNetworking() {
                        cb.onNetworking();
                    }
                }
        );
    }

    private <T> void addRequest(ParamsRequest<T> request, String tag) {
        // Recorded before queueing so cancelAll can reach it; the tag is passed on to
        // RequestManager.
        requests.add(request);
        RequestManager.getInstance().addRequest(request, tag);
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Needed only because the checked exception must be caught; Java always supports
            // UTF-8, so in practice this branch is never taken.
            return value;
        }
    }
}
