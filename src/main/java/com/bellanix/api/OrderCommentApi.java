/*
 * Builds and sends the app's order and review requests to one HTTPS host, with each public method
 * mapping one user action to a URL under the "/app" prefix. Most methods create a ParamsRequest or
 * JsonBodyRequest. Its listener passes success, error and networking events to the caller's
 * ApiCallback and shows a toast on error, and the request is queued through RequestManager under
 * the caller's tag. The three review-posting methods instead build a form that can carry image
 * files, set device and login headers, and run it through LiteHttpClient, parsing the JSON reply
 * with Gson. startCheckout launches a screen rather than a request. A lazily created shared
 * instance is available from getInstance, and the class keeps no other state.
 */
package com.bellanix.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bellanix.MyApplication;
import com.bellanix.dao.GoodsData;
import com.bellanix.dao.MyResult;
import com.bellanix.util.DeviceInfo;
import com.bellanix.util.LogUtil;
import com.bellanix.util.ToastUtil;
import com.bellanix.fragment.cart.checkout.CheckOutChoiceActivity;
import com.bellanix.image.RequestManager;
import com.bellanix.model.SendCommentResult;
import com.bellanix.network.error.ErrorMessages;
import com.bellanix.network.request.JsonBodyRequest;
import com.bellanix.network.request.ParamsRequest;
import com.google.gson.Gson;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.request.a_2;
import com.litesuits.http.request.param.HttpMethods;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/*
 * 获取订单列表
 * 获取订单详情
 * 取消订单
 * 确认收货
 * 删除订单
 * 申请退款
 * 申请售后
 * 确认付款完成
 * 获取已购买的订单的评论
 * 获取包裹物流信息
 * 提交评论
 * 追加评论
 * 新增微社区评论
*/
public class OrderCommentApi {

    /**
     * Order-list filters accepted by getOrderList, where each value picks a different list path;
     * for example, TYPE_UNRECEIPT (3) selects /user/order/list/unreceipt.
     */
    public static final int TYPE_ALL = 0;
    public static final int TYPE_UNPAY = 1;
    public static final int TYPE_UNCUSTOMS = 2;
    public static final int TYPE_UNRECEIPT = 3;
    public static final int TYPE_UNEVALUATED = 4;

    /**
     * Volatile so that a thread which reads a non-null instance outside the lock also sees it
     * fully constructed, which the double-checked getInstance relies on.
     */
    private static volatile OrderCommentApi instance = null;

    /**
     * Creates the instance on first use; the second null check inside the lock stops two threads
     * that both saw null from each building one.
     */
    public static OrderCommentApi getInstance() {
        if (instance == null) {
            synchronized (OrderCommentApi.class) {
                if (instance == null) {
                    instance = new OrderCommentApi();
                }
            }
        }
        return instance;
    }

    /**
     * Opens CheckOutChoiceActivity with the order number, amount and goods list as extras keyed
     * data_sn, data_money and data_goods. The context is cast to Activity before starting, so
     * passing any other Context, such as the application, throws ClassCastException.
     */
    public void startCheckout(Context context, String orderSn, double price, ArrayList<GoodsData> goodsData) {

        Intent intent = new Intent(context, CheckOutChoiceActivity.class);
        intent.putExtra("data_sn", orderSn);
        intent.putExtra("data_money", price);
        intent.putExtra("data_goods", goodsData);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Fetches one page of the user's orders filtered by type. When pms is not empty it is appended
     * verbatim as the query string, so it must already be in key=value form without a leading
     * question mark.
     */
    public <T> void getOrderList(final ApiCallback<T> callback, int type, int page, String pms, String tag) {

        // This base value is kept only when type matches none of the five constants, in which case
        // the request goes to the bare /app path with no page number.
        String url = "https://api.store.example" + "/app";

        if (type == TYPE_ALL) {
            // Example: TYPE_ALL with page 2 gives .../app/user/order/list/2.
            url = "https://api.store.example" + "/app" + "/user/order/list" + "/" + page;
        } else if (type == TYPE_UNPAY) {
            url = "https://api.store.example" + "/app" + "/user/order/list/unpay" + "/" + page;
        } else if (type == TYPE_UNCUSTOMS) {
            url = "https://api.store.example" + "/app" + "/user/order/list/unbaoguan" + "/" + page;
        } else if (type == TYPE_UNRECEIPT) {
            url = "https://api.store.example" + "/app" + "/user/order/list/unreceipt" + "/" + page;
        } else if (type == TYPE_UNEVALUATED) {
            // Example: TYPE_UNEVALUATED with page 1 gives .../user/order/list/unevaluation/1.
            url = "https://api.store.example" + "/app" + "/user/order/list/unevaluation" + "/" + page;
        }

        // With pms "status=1" the URL becomes .../list/2?status=1, while a null or empty pms adds
        // nothing.
        if (!TextUtils.isEmpty(pms)) {
            url += "?" + pms;
        }


        // The class from callback.getClazz() is handed to the request together with a listener
        // that only relays events back to the caller.
        ParamsRequest request = new ParamsRequest(Request.Method.GET, url, callback.getClazz(),
                new Response.Listener<T>() {
                    @Override
                    public void onResponse(T response, boolean changed) {
                        callback.onSuccess(response, changed);
                    }

                    @Override
                    public void onErrorResponse(VolleyError error, boolean changed) {
                        // The caller is told first; the toast then shows the text ErrorMessages
                        // derives from the error, using the application instance rather than a
                        // caller context.
                        callback.onError(error);
                        ToastUtil.show(MyApplication.getInstance(), ErrorMessages.getErrorMessage(error, MyApplication.getInstance()));
                    }

                    @Override
                    public void onNetworking() {
                        callback.onNetworking();
                    }
                });
        // The same force-update flag and tagged queuing are repeated in every Volley-based method
        // below, so a change to this pattern has to be made in each of them.
        request.setForceUpdate(true);
        RequestManager.getInstance().addToRequestQueue(request, tag);

    }

    /**
     * Loads one order, with its serial number as the last path segment.
     */
    public <T> void getOrderDetail(final ApiCallback<T> callback, String orderSn, String tag) {

        String url = "https://api.store.example" + "/app" + "/user/order/detail" + "/" + orderSn;


        ParamsRequest request = new ParamsRequest(Request.Method.GET, url, callback.getClazz(),
                new Response.Listener<T>() {
                    @Override
                    public void onResponse(T response, boolean changed) {
                        callback.onSuccess(response, changed);
                    }

                    @Override
                    public void onErrorResponse(VolleyError error, boolean changed) {
                        callback.onError(error);
                        ToastUtil.show(MyApplication.getInstance(), ErrorMessages.getErrorMessage(error, MyApplication.getInstance()));
                    }

                    @Override
                    public void onNetworking() {
                        callback.onNetworking();
                    }
                });
        request.setForceUpdate(true);
        RequestManager.getInstance().addToRequestQueue(request, tag);

    }

    /**
     * Cancels an order with a POST that has no body built here. Both the order number and the
     * numeric cancel reason go in the path; for example, sn "A1" with reasonId 4 gives
     * .../user/order/cancel/A1/4.
     */
    public <T> void cancelOrder(final ApiCallback<T> callback, String sn, int reasonId, String tag) {

        String url = "https://api.store.example" + "/app" + "/user/order/cancel" + "/" + sn + "/" + reasonId;

        ParamsRequest request = new ParamsRequest(Request.Method.POST, url, callback.getClazz(),
                new Response.Listener<T>() {
                    @Override
                    public void onResponse(T response, boolean changed) {
                        callback.onSuccess(response, changed);
                    }

                    @Override
                    public void onErrorResponse(VolleyError error, boolean changed) {
                        callback.onError(error);
                        ToastUtil.show(MyApplication.getInstance(), ErrorMessages.getErrorMessage(error, MyApplication.getInstance()));
                    }

                    @Override
                    public void onNetworking() {
                        callback.onNetworking();
                    }
                });

        request.setForceUpdate(true);
        RequestManager.getInstance().addToRequestQueue(request, tag);
    }

    /**
     * Marks the order as received with a POST to .../user/order/received/{sn}, carrying no
     * parameters beyond the path.
     */
    public <T> void confirmReceipt(final ApiCallback<T> callback, String sn, String tag) {

        String url = "https://api.store.example" + "/app" + "/user/order/received" + "/" + sn;


        ParamsRequest request = new ParamsRequest(Request.Method.POST, url, callback.getClazz(),
                new Response.Listener<T>() {
                    @Override
                    public void onResponse(T response, boolean changed) {
                        callback.onSuccess(response, changed);
                    }

                    @Override
                    public void onErrorResponse(VolleyError error, boolean changed) {
                        callback.onError(error);
                        ToastUtil.show(MyApplication.getInstance(), ErrorMessages.getErrorMessage(error, MyApplication.getInstance()));
                    }

                    @Override
                    public void onNetworking() {
                        callback.onNetworking();
                    }
                });
        request.setForceUpdate(true);
        RequestManager.getInstance().addToRequestQueue(request, tag);
    }

    /**
     * Deletes the order through a POST, not an HTTP DELETE, with the order number in the path.
     */
    public <T> void deleteOrder(final ApiCallback<T> callback, String sn, String tag) {

        String url = "https://api.store.example" + "/app" + "/user/order/delete" + "/" + sn;


        ParamsRequest request = new ParamsRequest(Request.Method.POST, url, callback.getClazz(),
                new Response.Listener<T>() {
                    @Override
                    public void onResponse(T response, boolean changed) {
                        callback.onSuccess(response, changed);
                    }

                    @Override
                    public void onErrorResponse(VolleyError error, boolean changed) {
                        callback.onError(error);
                        ToastUtil.show(MyApplication.getInstance(), ErrorMessages.getErrorMessage(error, MyApplication.getInstance()));
                    }

                    @Override
                    public void onNetworking() {
                        callback.onNetworking();
                    }
                });
        request.setForceUpdate(true);
        RequestManager.getInstance().addToRequestQueue(request, tag);

    }

    /**
     * Submits a refund request. data is a string the caller prepares, and it is given unchanged to
     * JsonBodyRequest after the listener, so this method neither builds nor checks its content.
     */
    public <T> void requestRefund(final ApiCallback<T> callback, String data, String tag) {

        String url = "https://api.store.example" + "/app" + "/user/order/refund";


        // Unlike ParamsRequest, JsonBodyRequest takes the body string as an extra argument after
        // the listener.
        JsonBodyRequest request = new JsonBodyRequest(Request.Method.POST, url, callback.getClazz(),
                new Response.Listener<T>() {
                    @Override
                    public void onResponse(T response, boolean changed) {
                        callback.onSuccess(response, changed);
                    }

                    @Override
                    public void onErrorResponse(VolleyError error, boolean changed) {
                        callback.onError(error);
                        ToastUtil.show(MyApplication.getInstance(), ErrorMessages.getErrorMessage(error, MyApplication.getInstance()));
                    }

                    @Override
                    public void onNetworking() {
                        callback.onNetworking();
                    }
                }, data);

        request.setForceUpdate(true);
        RequestManager.getInstance().addToRequestQueue(request, tag);

    }

    /**
     * Follows the same flow as requestRefund but posts to the repair path.
     */
    public <T> void requestRepair(final ApiCallback<T> callback, String data, String tag) {

        String url = "https://api.store.example" + "/app" + "/user/order/repair";


        JsonBodyRequest request = new JsonBodyRequest(Request.Method.POST, url, callback.getClazz(),
                new Response.Listener<T>() {
                    @Override
                    public void onResponse(T response, boolean changed) {
                        callback.onSuccess(response, changed);
                    }

                    @Override
                    public void onErrorResponse(VolleyError error, boolean changed) {
                        callback.onError(error);
                        ToastUtil.show(MyApplication.getInstance(), ErrorMessages.getErrorMessage(error, MyApplication.getInstance()));
                    }

                    @Override
                    public void onNetworking() {
                        callback.onNetworking();
                    }
                }, data);

        request.setForceUpdate(true);
        RequestManager.getInstance().addToRequestQueue(request, tag);

    }

    /**
     * Reports a finished payment with PUT. The payment id and name are concatenated into the query
     * unchanged, so any characters that need URL encoding must already be encoded by the caller.
     */
    public <T> void confirmPaymentDone(final ApiCallback<T> callback, String orderSn, String paymentId, String paymentName, String tag) {

        String url = "https://api.store.example" + "/app" + "/user/pay/doneok" + "/" + orderSn + "?payment_id=" + paymentId + "&payment_name=" + paymentName;


        ParamsRequest request = new ParamsRequest(Request.Method.PUT, url, callback.getClazz(),
                new Response.Listener<T>() {
                    @Override
                    public void onResponse(T response, boolean changed) {
                        callback.onSuccess(response, changed);
                    }

                    @Override
                    public void onErrorResponse(VolleyError error, boolean changed) {
                        callback.onError(error);
                        ToastUtil.show(MyApplication.getInstance(), ErrorMessages.getErrorMessage(error, MyApplication.getInstance()));
                    }

                    @Override
                    public void onNetworking() {
                        callback.onNetworking();
                    }
                });

        request.setForceUpdate(true);
        RequestManager.getInstance().addToRequestQueue(request, tag);
    }

    /**
     * Lists the reviews already stored for one order, keyed by its serial number in the path.
     */
    public <T> void getOrderComments(final ApiCallback<T> callback, String orderSn, String tag) {

        String url = "https://api.store.example" + "/app" + "/user/comment/order/list" + "/" + orderSn;

        ParamsRequest request = new ParamsRequest(Request.Method.GET, url, callback.getClazz(),
                new Response.Listener<T>() {
                    @Override
                    public void onResponse(T response, boolean changed) {
                        callback.onSuccess(response, changed);
                    }

                    @Override
                    public void onErrorResponse(VolleyError error, boolean changed) {
                        callback.onError(error);
                        ToastUtil.show(MyApplication.getInstance(), ErrorMessages.getErrorMessage(error, MyApplication.getInstance()));
                    }

                    @Override
                    public void onNetworking() {
                        callback.onNetworking();
                    }
                });
        request.setForceUpdate(true);
        RequestManager.getInstance().addToRequestQueue(request, tag);

    }

    /**
     * Loads a single review through one of two URLs, chosen by commentId.
     */
    public <T> void getComment(final ApiCallback<T> callback, String orderSn, int goodsId, int commentId, String tag) {

        String url;

        // A value of -1 looks the review up by order and goods; for example, order "A1" with goods
        // 7 gives .../user/comment/order/A1/7. Any other id, such as 12, gives .../comment/12 and
        // ignores orderSn and goodsId.
        if (commentId == -1) {
            url = "https://api.store.example" + "/app" + "/user/comment/order" + "/" + orderSn + "/" + goodsId;
        } else {
            url = "https://api.store.example" + "/app" + "/comment" + "/" + commentId;
        }

        ParamsRequest request = new ParamsRequest(Request.Method.GET, url, callback.getClazz(),
                new Response.Listener<T>() {
                    @Override
                    public void onResponse(T response, boolean changed) {
                        callback.onSuccess(response, changed);
                    }

                    @Override
                    public void onErrorResponse(VolleyError error, boolean changed) {
                        callback.onError(error);
                        ToastUtil.show(MyApplication.getInstance(), ErrorMessages.getErrorMessage(error, MyApplication.getInstance()));
                    }

                    @Override
                    public void onNetworking() {
                        callback.onNetworking();
                    }
                });
        request.setForceUpdate(true);
        RequestManager.getInstance().addToRequestQueue(request, tag);

    }

    /**
     * Fetches the parcel tracking data for an order by its serial number.
     */
    public <T> void getWaybill(final ApiCallback<T> callback, String sn, String tag) {

        String url = "https://api.store.example" + "/app" + "/user/order/waybill" + "/" + sn;

        ParamsRequest request = new ParamsRequest(Request.Method.GET, url, callback.getClazz(),
                new Response.Listener<T>() {
                    @Override
                    public void onResponse(T response, boolean changed) {
                        callback.onSuccess(response, changed);
                    }

                    @Override
                    public void onErrorResponse(VolleyError error, boolean changed) {
                        callback.onError(error);
                        ToastUtil.show(MyApplication.getInstance(), ErrorMessages.getErrorMessage(error, MyApplication.getInstance()));
                    }

                    @Override
                    public void onNetworking() {
                        callback.onNetworking();
                    }
                });
        request.setForceUpdate(true);
        RequestManager.getInstance().addToRequestQueue(request, tag);
    }

    /**
     * Sends a PUT to the sharing path for the given review id, which is a String here while
     * getComment takes an int.
     */
    public <T> void shareComment(final ApiCallback<T> callback, String commentId, String tag) {

        String url = "https://api.store.example" + "/app" + "/user/comment/shareing" + "/" + commentId;

        ParamsRequest request = new ParamsRequest(Request.Method.PUT, url, callback.getClazz(),
                new Response.Listener<T>() {
                    @Override
                    public void onResponse(T response, boolean changed) {
                        callback.onSuccess(response, changed);
                    }

                    @Override
                    public void onErrorResponse(VolleyError error, boolean changed) {
                        callback.onError(error);
                        ToastUtil.show(MyApplication.getInstance(), ErrorMessages.getErrorMessage(error, MyApplication.getInstance()));
                    }

                    @Override
                    public void onNetworking() {
                        callback.onNetworking();
                    }
                });
        request.setForceUpdate(true);
        RequestManager.getInstance().addToRequestQueue(request, tag);
    }

    /**
     * Uses PUT like shareComment, with the review id as the last segment of the isshare path; the
     * reply is handed to the callback as the class it supplies.
     */
    public <T> void isCommentShared(final ApiCallback<T> callback, String commentId, String tag) {

        String url = "https://api.store.example" + "/app" + "/user/comment/isshare" + "/" + commentId;

        ParamsRequest request = new ParamsRequest(Request.Method.PUT, url, callback.getClazz(),
                new Response.Listener<T>() {
                    @Override
                    public void onResponse(T response, boolean changed) {
                        callback.onSuccess(response, changed);
                    }

                    @Override
                    public void onErrorResponse(VolleyError error, boolean changed) {
                        callback.onError(error);
                        ToastUtil.show(MyApplication.getInstance(), ErrorMessages.getErrorMessage(error, MyApplication.getInstance()));
                    }

                    @Override
                    public void onNetworking() {
                        callback.onNetworking();
                    }
                });
        request.setForceUpdate(true);
        RequestManager.getInstance().addToRequestQueue(request, tag);
    }

    /**
     * Posts a new product review through LiteHttpClient rather than the Volley queue, so none of
     * the toast, force-update or tag handling above applies. imgs holds local file paths, and the
     * success reply is parsed into SendCommentResult.
     */
    public void submitComment(String sn, int goodsId, int rating, String content, List<String> imgs, final ApiCallback callback) {

        // Any exception while building or starting the request, such as a null imgs list, is
        // caught below and reported as a plain VolleyError.
        try {
            /**常规请求数据定义*/
            com.litesuits.http.request.a.a.f forms = new com.litesuits.http.request.a.a.f();
            // A null order number is sent as "0" rather than failing, and goodsId and rating are
            // sent as decimal text; for example, rating 5 becomes "5".
            forms.a(new com.litesuits.http.request.a.a.g("order_sn", sn == null ? "0" : sn));
            forms.a(new com.litesuits.http.request.a.a.g("goods_id", String.valueOf(goodsId)));
            forms.a(new com.litesuits.http.request.a.a.g("rating", String.valueOf(rating)));
            forms.a(new com.litesuits.http.request.a.a.g("content", content));

            // 添加文件
            for (int i = 0; i < imgs.size(); i++) {
                // Every path is wrapped in a File under the same field name "file", so three paths
                // give three entries with that name, and an empty list adds no file entries.
                com.litesuits.http.request.a.a.d file = new com.litesuits.http.request.a.a.d("file", new File(imgs.get(i)), "multipart/form-data");
                forms.a(file);
            }

            // Same host and /app prefix as the Volley methods, at /user/comment/new.
            final com.litesuits.http.request.g liteRequest = new com.litesuits.http.request.g("https://api.store.example" + "/app" + "/user/comment/new");
            /**定义请求方式*/
            liteRequest.a(HttpMethods.Post);
            /**请求结果回调*/
            com.litesuits.http.c.b<String> listener = new com.litesuits.http.c.b<String>(true, false, true) {
                @Override
                public void a(a_2<String> task, long total, long len) {
                }

                @Override
                public void a(String t, com.litesuits.http.f.b<String> response) {
                    super.a(t, response);
                    response.u();
                    Gson gson = new Gson();
                    // The body string is parsed with a new Gson instance into SendCommentResult,
                    // and that object is what the callback receives.
                    SendCommentResult result = gson.fromJson(t, SendCommentResult.class);

                    // The changed flag is always false here, unlike the Volley methods, which pass
                    // on the flag from the request.
                    callback.onSuccess(result, false);
                }

                @Override
                public void a(HttpException e, com.litesuits.http.f.b<String> response) {
                    super.a(e, response);
                    response.u();
                    // A 401 read from the response is reported as AuthFailureError so callers can
                    // tell an authorization failure apart; every other failure becomes a plain
                    // VolleyError.
                    if (response.l().a() == 401) {
                        callback.onError(new AuthFailureError());
                    } else {
                        callback.onError(new VolleyError());
                    }
                }
            };
            liteRequest.a(listener);

            liteRequest.a(forms);
            // The headers give the platform as "1", ask for JSON and carry the device IMEI, which
            // is also written to the log.
            liteRequest.b("client-platform", "1");
            liteRequest.b("Content-Type", "multipart/form-data");
            liteRequest.b("Accept", "application/json");
            liteRequest.b("Content-Type", "application/json; charset=UTF-8");
            liteRequest.b("imei", DeviceInfo.getInstance(MyApplication.getInstance()).getImei());
            LogUtil.log("imei=" + DeviceInfo.getInstance(MyApplication.getInstance()).getImei());
            // The token header is added only when a user is present, and the empty-string
            // concatenation turns a null token into the text "null".
            if (UserApi2.getInstance().getUser() != null) {
                LogUtil.log("authorization-token set");
                liteRequest.b("authorization-token", "" + UserApi2.getInstance().getUser().getToken());
            }
            // Results come back only through the listener set above; the method itself returns
            // nothing.
            LiteHttpClient.getInstance().execute(liteRequest);

        } catch (Exception e) {
            callback.onError(new VolleyError());
        }
    }

    /**
     * Adds a follow-up to an existing review by its id, using the same form, header and
     * LiteHttpClient flow as submitComment, but parses the reply into MyResult.
     */
    public void appendComment(int commentId, String text, List<String> imgs, final ApiCallback callback) {

        try {
            /**常规请求数据定义*/
            com.litesuits.http.request.a.a.f forms = new com.litesuits.http.request.a.a.f();
            // The id is sent as decimal text; for example, 42 becomes "42".
            forms.a(new com.litesuits.http.request.a.a.g("comment_id", commentId + ""));
            forms.a(new com.litesuits.http.request.a.a.g("content", text));

            // 添加文件
            for (int i = 0; i < imgs.size(); i++) {
                com.litesuits.http.request.a.a.d file = new com.litesuits.http.request.a.a.d("file", new File(imgs.get(i)), "multipart/form-data");
                forms.a(file);
            }

            final com.litesuits.http.request.g liteRequest = new com.litesuits.http.request.g("https://api.store.example" + "/app" + "/user/comment/append");
            /**定义请求方式*/
            liteRequest.a(HttpMethods.Post);
            /**请求结果回调*/
            com.litesuits.http.c.b<String> listener = new com.litesuits.http.c.b<String>(true, false, true) {
                @Override
                public void a(a_2<String> task, long total, long len) {
                }

                @Override
                public void a(String t, com.litesuits.http.f.b<String> response) {
                    super.a(t, response);
                    response.u();
                    Gson gson = new Gson();
                    MyResult result = gson.fromJson(t, MyResult.class);

                    callback.onSuccess(result, false);
                }

                @Override
                public void a(HttpException e, com.litesuits.http.f.b<String> response) {
                    super.a(e, response);
                    response.u();
                    // Unlike submitComment, every failure here, including a 401, reaches the
                    // callback as a plain VolleyError.
                    callback.onError(new VolleyError());
                }
            };
            liteRequest.a(listener);

            liteRequest.a(forms);
            liteRequest.b("client-platform", "1");
            liteRequest.b("Accept", "application/json");
            liteRequest.b("Content-Type", "application/json; charset=UTF-8");
            liteRequest.b("imei", DeviceInfo.getInstance(MyApplication.getInstance()).getImei());
            LogUtil.log("imei=" + DeviceInfo.getInstance(MyApplication.getInstance()).getImei());
            if (UserApi2.getInstance().getUser() != null) {
                LogUtil.log("authorization-token set");
                liteRequest.b("authorization-token", "" + UserApi2.getInstance().getUser().getToken());
            }
            LiteHttpClient.getInstance().execute(liteRequest);

        } catch (Exception e) {
            // A null imgs list or any other exception during setup ends here, so the caller sees
            // the same error type as for a failed request.
            callback.onError(new VolleyError());
        }
    }

    /**
     * Publishes a community post with optional images and a labels string, using the same
     * LiteHttpClient flow as submitComment and parsing the reply into SendCommentResult.
     */
    public void submitCommunityPost(String text, List<String> imgs, String labels, final ApiCallback callback) {
        try {
            /**常规请求数据定义*/
            com.litesuits.http.request.a.a.f forms = new com.litesuits.http.request.a.a.f();
            // wordCount is the String length in UTF-16 units rather than a word count; for
            // example, "hello world" gives "11" and "你好" gives "2". A null text throws here and
            // ends in the catch below.
            forms.a(new com.litesuits.http.request.a.a.g("wordCount", text.length() + ""));
            forms.a(new com.litesuits.http.request.a.a.g("content", text));
            // The platform form field carries the same value "1" as the client-platform header set
            // further down.
            forms.a(new com.litesuits.http.request.a.a.g("platform", "1"));
            forms.a(new com.litesuits.http.request.a.a.g("labels", labels));

            // 添加文件
            for (int i = 0; i < imgs.size(); i++) {
                com.litesuits.http.request.a.a.d file = new com.litesuits.http.request.a.a.d("file", new File(imgs.get(i)), "multipart/form-data");
                forms.a(file);
            }

            final com.litesuits.http.request.g liteRequest = new com.litesuits.http.request.g("https://api.store.example" + "/app" + "/user/comment/community/new");
            /**定义请求方式*/
            liteRequest.a(HttpMethods.Post);
            /**请求结果回调*/
            com.litesuits.http.c.b<String> listener = new com.litesuits.http.c.b<String>(true, false, true) {
                @Override
                public void a(a_2<String> task, long total, long len) {
                }

                @Override
                public void a(String t, com.litesuits.http.f.b<String> response) {
                    super.a(t, response);
                    response.u();
                    Gson gson = new Gson();
                    SendCommentResult result = gson.fromJson(t, SendCommentResult.class);

                    callback.onSuccess(result, false);
                }

                @Override
                public void a(HttpException e, com.litesuits.http.f.b<String> response) {
                    super.a(e, response);
                    response.u();
                    // As in appendComment, failures carry no status distinction and always reach
                    // the callback as a plain VolleyError.
                    callback.onError(new VolleyError());
                }
            };
            liteRequest.a(listener);

            liteRequest.a(forms);
            liteRequest.b("client-platform", "1");
            liteRequest.b("Accept", "application/json");
            liteRequest.b("Content-Type", "application/json; charset=UTF-8");
            liteRequest.b("imei", DeviceInfo.getInstance(MyApplication.getInstance()).getImei());
            LogUtil.log("imei=" + DeviceInfo.getInstance(MyApplication.getInstance()).getImei());
            // The token header is set only for a logged-in user, as in the other two posting
            // methods.
            if (UserApi2.getInstance().getUser() != null) {
                LogUtil.log("authorization-token set");
                liteRequest.b("authorization-token", "" + UserApi2.getInstance().getUser().getToken());
            }
            LiteHttpClient.getInstance().execute(liteRequest);

        } catch (Exception e) {
            // Setup failures, for example a null text or imgs, reach the caller as a plain
            // VolleyError, the same as a failed request.
            callback.onError(new VolleyError());
        }
    }
}
