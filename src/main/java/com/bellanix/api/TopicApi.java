/*
 * Builds and queues HTTP requests for topic-related endpoints, each joining a fixed path and
 * sometimes a numeric id onto one base address. Every method wraps the caller's ApiCallback in a
 * Response.Listener that forwards success, error and networking events. cb.getType() tells
 * ParamsRequest which type T to produce. Requests are handed to RequestManager under the caller's
 * tag, so results arrive later through the callback rather than as return values. The class is a
 * lazily created singleton that also carries one TopicData value shared by everyone holding the
 * instance.
 */
package com.bellanix.api;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bellanix.MyApplication;
import com.bellanix.image.RequestManager;
import com.bellanix.network.request.ParamsRequest;
import com.bellanix.network.error.ErrorMessages;
import com.bellanix.dao.TopicData;
import com.bellanix.util.ToastUtil;

import java.util.concurrent.TimeUnit;

public class TopicApi {

    /**
     * Base address for every endpoint. Each method appends a path that starts with a slash, so if
     * this value ended with a slash the URLs would contain a double slash.
     */
    private static final String URL = "https://app.shop.example";

    /**
     * volatile is required by the double-checked locking in getInstance. Without it, another
     * thread could see a non-null reference before the constructor's writes are visible.
     */
    private static volatile TopicApi instance = null;

    /**
     * Shared state on the singleton: whatever one caller sets through setTopicData is what every
     * caller of getTopicData reads. None of the request methods in this class read or write it.
     */
    private TopicData topicData;

    public TopicData getTopicData() {
        return topicData;
    }

    public void setTopicData(TopicData topicData) {
        this.topicData = topicData;
    }

    public static TopicApi getInstance() {
        // The first check skips the lock once the instance exists. The second check, inside the
        // lock, stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (TopicApi.class) {
                if (instance == null) {
                    instance = new TopicApi();
                }
            }
        }
        return instance;
    }

    /**
     * Get details of the hjk
     *
     * @param cb
     * @param topicId
     * @param tag
     * @param <T>
     */
    public <T> void loadTopicDetail(final ApiCallback<T> cb, int topicId, String tag) {
        // 接口获取数据
        String url = URL + "/app/hjk/" + topicId;
        // cb.getType() is passed so ParamsRequest knows which type T the response body becomes
        // before it reaches onResponse.
        ParamsRequest<T> request = new ParamsRequest<T>(Request.Method.GET, url, cb.getType(),
                new Response.Listener<T>() {
                    @Override
                    public void onResponse(T response, boolean fromCache) {
                        // fromCache is passed through unchanged, which lets the caller tell a
                        // cached answer from a fresh network one.
                        cb.onSuccess(response, fromCache);
                    }

                    @Override
                    public void onErrorResponse(VolleyError error, boolean fromCache) {
                        cb.onError(error);
                        // After the caller's own onError runs, a toast shows a message built from
                        // the error with the application context. Callers of this method therefore
                        // need not show one themselves.
                        ToastUtil.show(MyApplication.getInstance(), ErrorMessages.getErrorMessage(error, MyApplication.getInstance()));
                    }

                    @Override
                    public void onNetworking() {
                        cb.onNetworking();
                    }
                }
        );
        // Only id 1 gets a cache expiry, set to one hour. For example, loadTopicDetail(cb, 1, tag)
        // may be answered from cache within that hour, while id 7 sets force update instead.
        if (topicId == 1) {
            request.setCacheExpireTime(TimeUnit.HOURS, 1);
        } else {
            request.setForceUpdate(true);
        }
        // The tag is handed to RequestManager together with the request. The method returns at
        // once, and every outcome reaches the caller only through cb.
        RequestManager.getInstance().addRequest(request, tag);
    }

    /**
     * Get hot comments of the hjk
     *
     * @param cb
     * @param topicId
     * @param tag
     * @param <T>
     */
    public <T> void loadHotComments(final ApiCallback<T> cb, int topicId, String tag) {
        // 接口获取数据
        String url = URL + "/app/hjk/hotcomment/" + topicId;
        ParamsRequest<T> request = new ParamsRequest<T>(Request.Method.GET, url, cb.getType(),
                new Response.Listener<T>() {
                    @Override
                    public void onResponse(T response, boolean fromCache) {
                        cb.onSuccess(response, fromCache);
                    }

                    @Override
                    public void onErrorResponse(VolleyError error, boolean fromCache) {
                        cb.onError(error);
                        ToastUtil.show(MyApplication.getInstance(), ErrorMessages.getErrorMessage(error, MyApplication.getInstance()));
                    }

                    @Override
                    public void onNetworking() {
                        cb.onNetworking();
                    }
                }
        );
        // Same caching rule as loadTopicDetail: id 1 gets a one-hour expiry, and any other id sets
        // force update.
        if (topicId == 1) {
            request.setCacheExpireTime(TimeUnit.HOURS, 1);
        } else {
            request.setForceUpdate(true);
        }
        RequestManager.getInstance().addRequest(request, tag);
    }

    /**
     * 获取话京卡列表
     *
     * @param cb
     * @param tag
     * @param <T>
     */
    public <T> void loadTopicList(final ApiCallback<T> cb, String tag) {
        // 接口获取数据
        String url = URL + "/app/hjk";
        ParamsRequest<T> request = new ParamsRequest<T>(Request.Method.GET, url, cb.getType(),
                new Response.Listener<T>() {
                    @Override
                    public void onResponse(T response, boolean fromCache) {
                        cb.onSuccess(response, fromCache);
                    }

                    @Override
                    public void onErrorResponse(VolleyError error, boolean fromCache) {
                        cb.onError(error);
                        ToastUtil.show(MyApplication.getInstance(), ErrorMessages.getErrorMessage(error, MyApplication.getInstance()));
                    }

                    @Override
                    public void onNetworking() {
                        cb.onNetworking();
                    }
                }
        );
        // No topic id is involved here, so there is no caching branch; force update is always set.
        request.setForceUpdate(true);
        RequestManager.getInstance().addRequest(request, tag);
    }

    /**
     * 获取分类下的话京卡列表
     *
     * @param cb
     * @param cat
     * @param tag
     * @param <T>
     */
    public <T> void loadTopicsByCategory(final ApiCallback<T> cb, int cat, String tag) {
        // The category number goes straight into the path, so cat 3 yields URL + "/app/hjk/cat/3".
        String url = URL + "/app/hjk/cat/" + cat;
        ParamsRequest<T> request = new ParamsRequest<T>(Request.Method.GET, url, cb.getType(),
                new Response.Listener<T>() {
                    @Override
                    public void onResponse(T response, boolean fromCache) {
                        cb.onSuccess(response, fromCache);
                    }

                    @Override
                    public void onErrorResponse(VolleyError error, boolean fromCache) {
                        cb.onError(error);
                        ToastUtil.show(MyApplication.getInstance(), ErrorMessages.getErrorMessage(error, MyApplication.getInstance()));
                    }

                    @Override
                    public void onNetworking() {
                        cb.onNetworking();
                    }
                }
        );
        request.setForceUpdate(true);
        RequestManager.getInstance().addRequest(request, tag);
    }

    /**
     * 获取签到的状态
     *
     * @param cb
     * @param tag
     * @param <T>
     */
    public <T> void loadSignInStatus(final ApiCallback<T> cb, String tag) {
        // Same path as signIn. This method reads it with GET, while signIn sends a POST to it.
        String url = URL + "/app/user/qd";
        ParamsRequest<T> request = new ParamsRequest<T>(Request.Method.GET, url, cb.getType(),
                new Response.Listener<T>() {
                    @Override
                    public void onResponse(T response, boolean fromCache) {
                        cb.onSuccess(response, fromCache);
                    }

                    @Override
                    public void onErrorResponse(VolleyError error, boolean fromCache) {
                        cb.onError(error);
                        ToastUtil.show(MyApplication.getInstance(), ErrorMessages.getErrorMessage(error, MyApplication.getInstance()));
                    }

                    @Override
                    public void onNetworking() {
                        cb.onNetworking();
                    }
                }
        );
        request.setForceUpdate(true);
        RequestManager.getInstance().addRequest(request, tag);
    }

    /**
     * 用户签到
     *
     * @param cb
     * @param tag
     * @param <T>
     */
    public <T> void signIn(final ApiCallback<T> cb, String tag) {
        String url = URL + "/app/user/qd";
        // POST on the same path that loadSignInStatus reads. No parameters are added in this
        // method before the request is queued.
        ParamsRequest<T> request = new ParamsRequest<T>(Request.Method.POST, url, cb.getType(),
                new Response.Listener<T>() {
                    @Override
                    public void onResponse(T response, boolean fromCache) {
                        cb.onSuccess(response, fromCache);
                    }

                    @Override
                    public void onErrorResponse(VolleyError error, boolean fromCache) {
                        // Unlike the other methods, errors here only reach the callback and no
                        // toast is shown. The caller must report the failure if the user should
                        // see it.
                        cb.onError(error);
                    }

                    @Override
                    public void onNetworking() {
                        cb.onNetworking();
                    }
                }
        );
        request.setForceUpdate(true);
        RequestManager.getInstance().addRequest(request, tag);
    }


    /**
     * Get articles in the hjk
     *
     * @param cb
     * @param topicId
     * @param tag
     * @param <T>
     */
    public <T> void loadTopicArticle(final ApiCallback<T> cb, int topicId, String tag) {
        // 接口获取数据
        String url = URL + "/app/hjk/topic/" + topicId;
        // Same request shape as loadTopicDetail but on the /topic/ path, and force update is set
        // whatever the id.
        ParamsRequest<T> request = new ParamsRequest<T>(Request.Method.GET, url, cb.getType(),
                new Response.Listener<T>() {
                    @Override
                    public void onResponse(T response, boolean fromCache) {
                        cb.onSuccess(response, fromCache);
                    }

                    @Override
                    public void onErrorResponse(VolleyError error, boolean fromCache) {
                        cb.onError(error);
                        ToastUtil.show(MyApplication.getInstance(), ErrorMessages.getErrorMessage(error, MyApplication.getInstance()));
                    }

                    @Override
                    public void onNetworking() {
                        cb.onNetworking();
                    }
                }
        );
        request.setForceUpdate(true);
        RequestManager.getInstance().addRequest(request, tag);
    }

    /**
     * 话京卡收藏关注
     *
     * @param cb
     * @param topicId
     * @param tag
     * @param <T>
     */
    public <T> void followTopic(final ApiCallback<T> cb, int topicId, String tag) {
        String url = URL + "/app/user/collection/topic/follow/" + topicId;
        // This is a PUT to the user's collection path with the topic id appended; the response
        // type still comes from cb.getType().
        ParamsRequest<T> request = new ParamsRequest<T>(Request.Method.PUT, url, cb.getType(),
                new Response.Listener<T>() {
                    @Override
                    public void onResponse(T response, boolean fromCache) {
                        cb.onSuccess(response, fromCache);
                    }

                    @Override
                    public void onErrorResponse(VolleyError error, boolean fromCache) {
                        cb.onError(error);
                        // Failures from this PUT produce the same toast as the read requests,
                        // after cb.onError has run.
                        ToastUtil.show(MyApplication.getInstance(), ErrorMessages.getErrorMessage(error, MyApplication.getInstance()));
                    }

                    @Override
                    public void onNetworking() {
                        cb.onNetworking();
                    }
                }
        );
        request.setForceUpdate(true);
        RequestManager.getInstance().addRequest(request, tag);
    }
}
