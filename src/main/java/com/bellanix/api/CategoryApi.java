/*
 * Loads categories and brands with a Volley GET to /app/category and relays the outcome to an
 * ApiCallback. The request is built as a ParamsRequest parsed into cb.getType(), cached for one
 * day, and queued under the caller's tag through RequestManager. The categoryData field is only a
 * holder that callers read and write through the getter and setter; loadCategories does not fill
 * it.
 */
package com.bellanix.api;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bellanix.MyApplication;
import com.bellanix.dao.CategoryData;
import com.bellanix.image.RequestManager;
import com.bellanix.network.error.ErrorMessages;
import com.bellanix.network.request.ParamsRequest;
import com.bellanix.util.ToastUtil;

import java.util.concurrent.TimeUnit;

public class CategoryApi {

    private static final String URL = "https://api.shop.example";

    private static volatile CategoryApi instance = null;

    /**
     * Shared on the singleton, so whatever one caller stores here is seen by every other caller.
     */
    private CategoryData categoryData;

    public CategoryData getCategoryData() {
        return categoryData;
    }

    public void setCategoryData(CategoryData categoryData) {
        this.categoryData = categoryData;
    }

    public static CategoryApi getInstance() {
        if (instance == null) {
            synchronized (CategoryApi.class) {
                if (instance == null) {
                    instance = new CategoryApi();
                }
            }
        }
        return instance;
    }

    /**
     * 获取品类和品牌，缓存一天
     *
     * @param cb
     * @param tag
     * @param <T>
     */
    public <T> void loadCategories(final ApiCallback<T> cb, String tag) {
        String url = URL + "/app/category";
        // The callback supplies the parse target type, so the same method serves any T the caller
        // expects.
        ParamsRequest<T> request = new ParamsRequest<T>(Request.Method.GET, url, cb.getType(),
                new Response.Listener<T>() {
                    @Override
                    public void onResponse(T response, boolean fromCache) {
                        // fromCache is passed through unchanged, letting the caller tell a cached
                        // reply from a fresh one.
                        cb.onSuccess(response, fromCache);
                    }

                    @Override
                    public void onErrorResponse(VolleyError error, boolean fromCache) {
                        cb.onError(error);
                        // The toast uses the application context, so it shows even with no
                        // Activity; it runs after cb.onError, not instead of it.
                        ToastUtil.show(MyApplication.getInstance(), ErrorMessages.getErrorMessage(error, MyApplication.getInstance()));
                    }

                    @Override
                    public void onNetworking() {
                        cb.onNetworking();
                    }
                }
        );
        // Replies stay valid for one day, so repeat loads within that day can be served from
        // cache.
        request.setCacheExpireTime(TimeUnit.DAYS, 1);
        RequestManager.getInstance().addRequest(request, tag);
    }
}
