/*
 * Singleton client for the goods, comment, cart and checkout endpoints under one base address. It
 * also holds two pieces of shared client state: the cart count kept in preferences, and a
 * GoodsData object kept in memory. Every request method follows the same path. It builds a URL
 * from its arguments and wraps a listener that relays success, failure and in-progress events to
 * the caller's ApiCallback. It then marks the request force-update and queues it with
 * RequestManager under the caller's tag. On failure, the callback runs first and then a toast
 * shows the text ErrorMessages builds for the error. The static parseGoodsId needs no instance.
 */
package com.bellanix.api;

import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bellanix.MyApplication;
import com.bellanix.image.RequestManager;
import com.bellanix.network.request.JsonBodyRequest;
import com.bellanix.network.request.ParamsRequest;
import com.bellanix.network.error.ErrorMessages;
import com.bellanix.dao.GoodsData;
import com.bellanix.util.DeviceInfo;
import com.bellanix.util.PreferenceHelper;
import com.bellanix.util.ToastUtil;
import com.bellanix.mainfragment.MainActivity;

import java.util.Map;

/**
 * One shared instance is reached through getInstance, so the cart count helpers and goodsData are
 * seen the same way by every caller in the process.
 */
public class GoodsCartApi {

    /**
     * Base address for every request URL in this class; each method appends a path that starts
     * with "/".
     */
    private static final String URL = "https://app.shop.example";

    /**
     * Declared volatile so the double-checked read in getInstance never sees a partly built
     * instance from another thread.
     */
    private static volatile GoodsCartApi instance = null;

    /**
     * Public so other code can read or write the same preference entry that getCartNumber and
     * setCartNumber use.
     */
    public static final String CART_NUMBER_KEY = "cart_number";

    /**
     * Public and also exposed through a getter and setter; since the class is a singleton, one
     * value is shared by every holder, and nothing in this class clears it.
     */
    public GoodsData goodsData;

    public int getCartNumber() {
        // Returns 0 when no count has ever been stored.
        int id = PreferenceHelper.getInstance(MyApplication.getInstance()).getInt(CART_NUMBER_KEY, 0);
        return id;
    }

    public void setCartNumber(int num) {
        // The count is saved first, so it persists even when no activity is around to show it.
        PreferenceHelper.getInstance(MyApplication.getInstance()).putInt(CART_NUMBER_KEY, num);
        // MainActivity.getInstance() can be null, for example before the activity exists; the
        // badge refresh is then skipped but the stored value still changes.
        if (MainActivity.getInstance() != null) {
            MainActivity.getInstance().updateCartBadge();
        }
    }

    public GoodsData getGoodsData() {
        return goodsData;
    }

    public void setGoodsData(GoodsData goodsData) {
        this.goodsData = goodsData;
    }

    /**
     * Lazy double-checked creation: the lock is taken only while instance is still null, and the
     * second null check stops two threads that both passed the first check from building two
     * objects.
     */
    public static GoodsCartApi getInstance() {
        if (instance == null) {
            synchronized (HomeDataApi.class) {
                if (instance == null) {
                    instance = new GoodsCartApi();
                }
            }
        }
        return instance;
    }

    /**
     * Parse goods id from Url, e.g. ".../goods-20000644.html" or ".../goods.php?id=20000644"
     *
     * @param url
     * @return if can't parse return null, else return right goods id
     */
    public static String parseGoodsId(String url) {
        // Stays null unless one of the forms below matches.
        String mGoodsId = null;
        // Only these three http prefixes are accepted, so any other address, including https ones,
        // yields null. url must be non-null, or startsWith throws a NullPointerException.
        if (url.startsWith("http://www.shop.example/goods-") ||
                url.startsWith("http://m.shop.example/goods-") ||
                url.startsWith("http://m.shop.example/goods.php")) {
            // query form: goods.php?id=20000644
            if (url.contains("id=")) {
                String idStr = Uri.parse(url).getQueryParameter("id");
                mGoodsId = idStr;
            }
            if (url.contains("goods-")) {
                // path form: goods-20000644.html -->20000644
                String[] split = url.split("-");
                if (split.length > 1) {
                    mGoodsId = split[1].split("\\.")[0];
                }
            }
        }
        // A string, not a number; callers that need an int must convert it themselves.
        return mGoodsId;
    }

    /**
     * Get details of the goods
     *
     * @param cb
     * @param goodsId
     */
    public <T> void loadGoodsDetail(final ApiCallback<T> cb, int goodsId, String tag) {
        String url = URL + "/app/goods/" + goodsId;
        // cb.getType() supplies the response type the request is built with. The anonymous
        // listener closes over cb, so each call gets its own relay to its own callback.
        ParamsRequest<T> request = new ParamsRequest<T>(Request.Method.GET, url, cb.getType(),
                new Response.Listener<T>() {
                    @Override
                    public void onResponse(T response, boolean fromCache) {
                        // The fromCache flag is passed through unchanged, so the caller can tell a
                        // cached reply from a network one.
                        cb.onSuccess(response, fromCache);
                    }

                    @Override
                    public void onErrorResponse(VolleyError error, boolean fromCache) {
                        cb.onError(error);
                        // The toast is shown after the callback has run, using the application
                        // context rather than any activity.
                        ToastUtil.show(MyApplication.getInstance(), ErrorMessages.getErrorMessage(error, MyApplication.getInstance()));
                    }

                    @Override
                    public void onNetworking() {
                        // Lets the caller react, for example with a progress state, when the
                        // request goes to the network.
                        cb.onNetworking();
                    }
                }
        );
        // Set before the request is queued.
        request.setForceUpdate(true);
        // The tag is handed to RequestManager as given.
        RequestManager.getInstance().addRequest(request, tag);
    }

    /**
     * Get details of the goods by barcode
     *
     * @param cb
     * @param barcode
     */
    public <T> void loadGoodsByBarcode(final ApiCallback<T> cb, String barcode, String tag) {
        // The barcode is appended as is, with no encoding, so it must already be valid as a path
        // segment.
        String url = URL + "/app/goods/barcode/" + barcode;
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
     * Follow (collect) the goods
     *
     * @param cb
     * @param goodsId
     */
    public <T> void followGoods(final ApiCallback<T> cb, int goodsId, String tag) {
        String url = URL + "/app/user/collection/goods/follow/" + goodsId;
        // PUT with no body; the goods id in the path is all the server receives from this method.
        ParamsRequest<T> request = new ParamsRequest<T>(Request.Method.PUT, url, cb.getType(),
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
                    public void onNetworking(){
                        cb.onNetworking();
                    }
                }
        );
        request.setForceUpdate(true);
        RequestManager.getInstance().addRequest(request, tag);
    }

    /**
     * Post the given params to the out-of-stock endpoint of the goods
     *
     * @param cb
     * @param goodsId
     */
    public <T> void loadOutStockGoods(final ApiCallback<T> cb, int goodsId, Map<String, String> params, String tag) {
        // POST that carries the caller's params map, given to ParamsRequest as its final argument,
        // to the out-of-stock path for the goods id.
        String url = URL + "/app/goods/outstock/" + goodsId;
        ParamsRequest<T> request = new ParamsRequest<T>(Request.Method.POST, url, cb.getType(),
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
                },
                params
        );
        request.setForceUpdate(true);
        RequestManager.getInstance().addRequest(request, tag);
    }

    /**
     * 获取商品对应的评论
     *
     * @param cb
     * @param goodsId
     */
    public <T> void loadGoodsComments(final ApiCallback<T> cb, int goodsId, int pageNo, String tag) {
        String url = URL + "/app/comment/goods/" + goodsId+ "/"+pageNo;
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
     * 对评论进行点赞
     *
     * @param cb
     * @param goodsId
     * @param commentId
     */
    public <T> void likeComment(final ApiCallback<T> cb, int goodsId, int commentId, String tag) {
        // The path is built from commentId alone.
        String url = URL + "/app/comment/up/" + commentId;
        ParamsRequest<T> request = new ParamsRequest<T>(Request.Method.PUT, url, cb.getType(),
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
     * Add an products to add to cart
     *
     * @param cb
     * @param body
     */
    public <T> void addToCart(final ApiCallback<T> cb, String body, String tag) {
        // Single-item add; addMultipleToCart posts to "/app/cart/adds", which differs only by the
        // trailing "s".
        String url = URL + "/app/cart/add";
        // body is sent as a ready-made JSON string. This call uses the JsonBodyRequest constructor
        // without an explicit method, unlike setCartChecked, updateCart and submitCheckout.
        JsonBodyRequest<T> request = new JsonBodyRequest<T>(url, cb.getType(),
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
                },
                body

        );

        request.setForceUpdate(true);
        RequestManager.getInstance().addRequest(request, tag);
    }


    /**
     * Add multiple products to add to cart
     *
     * @param cb
     * @param body
     */
    public <T> void addMultipleToCart(final ApiCallback<T> cb, String body, String tag) {
        // Batch variant of addToCart; body is again passed through as a JSON string without
        // checks.
        String url = URL + "/app/cart/adds";
        JsonBodyRequest<T> request = new JsonBodyRequest<T>(url, cb.getType(),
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
              },
                body

        );

        request.setForceUpdate(true);
        RequestManager.getInstance().addRequest(request, tag);
    }


    /**
     * Load cart
     *
     * @param cb
     */
    public <T> void loadCart(final ApiCallback<T> cb, String tag) {
        // The mark query value comes from DeviceInfo at call time, whereas deleteCartItem takes
        // its mark from the caller.
        String url = URL + "/app/cart/view?mark=" + DeviceInfo.getInstance(MyApplication.getInstance()).getMark();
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
     * 切换购物车产品的选中状态
     *
     * @param cb
     * @param body
     */
    public <T> void setCartChecked(final ApiCallback<T> cb, String body, String tag) {
        String url = URL + "/app/cart/checked";
        // POST with a JSON body that selects or deselects cart items on the server.
        JsonBodyRequest<T> request = new JsonBodyRequest<T>(Request.Method.POST, url, cb.getType(),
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
                },
                body
        );

        request.setForceUpdate(true);
        RequestManager.getInstance().addRequest(request, tag);
    }

    /**
     * 修改购物车数量
     *
     * @param cb
     * @param body
     * @param tag
     * @param <T>
     */
    public <T> void updateCart(final ApiCallback<T> cb, String body, String tag) {
        String url = URL + "/app/cart/update";
        // Same JSON-body shape as setCartChecked but sent with PUT.
        JsonBodyRequest<T> request = new JsonBodyRequest<>(Request.Method.PUT, url, cb.getType(),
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
                },
                body
        );

        request.setForceUpdate(true);
        RequestManager.getInstance().addRequest(request, tag);
    }

    /**
     * 删除购物商品
     *
     * @param cb
     * @param cartId
     * @param tag
     * @param <T>
     */
    public <T> void deleteCartItem(final ApiCallback<T> cb, int cartId, String mark, String tag) {
        String url = URL + "/app/cart/delete/" + cartId + "?mark=" + mark;
        ParamsRequest<T> request = new ParamsRequest<>(Request.Method.DELETE, url, cb.getType(),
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
     * 获取购物结算页详情
     *
     * @param cb
     * @param paramsStr 参数字符串
     * @param tag
     * @param <T>
     */
    public <T> void loadCheckoutView(final ApiCallback<T> cb, String paramsStr, String tag) {
        // paramsStr must already be a full query string: "a=1&b=2" gives
        // ".../app/checkout/view?a=1&b=2". An empty string leaves a bare trailing "?".
        String url = URL + "/app/checkout/view?" + paramsStr;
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
     * Check the inventory of the goods to be settled
     *
     * @param cb
     * @param body
     */
    public <T> void loadClearingGoods(final ApiCallback<T> cb, String body, String tag) {
        // Despite its name, body is used as the query string of a GET, not as a request body.
        String url = URL + "/app/cart/clearing?" + body;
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
     * 提交订单
     *
     * @param cb
     * @param body
     */
    public <T> void submitCheckout(final ApiCallback<T> cb, String body, String tag) {
        String url = URL + "/app/checkout/submit";
        // POST with the order JSON in body; unlike the GET calls above, nothing from the order
        // goes into the URL.
        JsonBodyRequest<T> request = new JsonBodyRequest<T>(Request.Method.POST, url, cb.getType(),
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
                },
                body
        );

        request.setForceUpdate(true);
        RequestManager.getInstance().addRequest(request, tag);
    }
}
