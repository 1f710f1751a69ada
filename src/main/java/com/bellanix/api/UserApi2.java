/*
 * Wraps the app's account-related server calls and keeps the signed-in user on the device. The
 * stored user is one Gson JSON string under KEY_USER in FileCacheManager. saveUser writes it,
 * clearUser blanks it, and getUser, isLoggedIn, getSexText and uploadPhoto read it back. Almost
 * every remote call follows one pattern: append "/app" and an endpoint path to the base address,
 * wrap the URL in a JsonBodyRequest (with a string body) or a ParamsRequest (with an explicit HTTP
 * method), forward the listener's outcomes to the caller's ApiCallback, and queue the request
 * through RequestManager under the caller's tag. uploadPhoto differs: it compresses the image into
 * the cache directory and sends it through the litesuits client. The loginType field chooses
 * mobile or email endpoints in sendVerifyCode and updateContact, so callers must set it before
 * making those calls.
 */
package com.bellanix.api;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bellanix.MyApplication;
import com.bellanix.dao.UpLoadImageResult;
import com.bellanix.dao.UserData;
import com.bellanix.network.error.ErrorMessages;
import com.bellanix.image.RequestManager;
import com.bellanix.network.request.JsonBodyRequest;
import com.bellanix.network.request.ParamsRequest;
import com.bellanix.photoalbum.BitmapUtils;
import com.bellanix.utils.BitmapSaver;
import com.bellanix.util.DeviceInfo;
import com.bellanix.util.FileCacheManager;
import com.bellanix.util.LogUtil;
import com.bellanix.util.ToastUtil;
import com.google.gson.Gson;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.request.param.HttpMethods;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * Callers reach the class through getInstance, which lazily creates one instance and returns it on
 * every call. The loginType, account and verifyType fields live on that instance, so a value set
 * from one caller is seen by every later caller.
 */
public class UserApi2 {
    /**
     * Cache key for the signed-in user's JSON. saveUser, clearUser and getUser must all use this
     * same key, or the login state read back would not match the one written.
     */
    public static final String KEY_USER = "user";
    /**
     * Sex codes as getSexText reads them from UserData: 0 and 1 have constants here, and code 2 is
     * handled there without one.
     */
    public static final int SEX_SECRET = 0;
    public static final int SEX_MALE = 1;

    /**
     * Declared volatile so the double-checked lazy creation in getInstance publishes a fully
     * constructed object to threads that read it without taking the lock.
     */
    private static volatile UserApi2 INSTANCE = null;
    /**
     * Process-wide flag shared by every caller, because it is static. setForceLogout raises it and
     * consumeForceLogout lowers it again the first time it is read as true.
     */
    private static boolean forceLogout = false;

    /**
     * These three values are held only in memory on the instance, not in the file cache. They are
     * lost when the process ends, while the stored user survives. loginType defaults to 0, which
     * selects the mobile endpoints.
     */
    private String account;
    private int loginType;
    private int verifyType;

    /**
     * Double-checked creation. The first null test skips the lock on every call after the instance
     * exists. The second test, inside the synchronized block, stops two threads that both saw null
     * from each building an instance.
     */
    public static UserApi2 getInstance() {
        if (INSTANCE == null) {
            synchronized (UserApi.class) {
                if (INSTANCE == null) {
                    INSTANCE =  new UserApi2();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Static, so code with no instance at hand can raise or lower the flag. The next
     * consumeForceLogout call sees the new value.
     */
    public static void setForceLogout(boolean forceLogout) {
        UserApi2.forceLogout = forceLogout;
    }

    /**
     * Reads the flag and resets it in the same call. After setForceLogout(true), the first call
     * returns true and clears the flag, and a second call returns false until the flag is raised
     * again. The read and the reset are not done under a lock.
     */
    public boolean consumeForceLogout() {
        boolean result = false;
        if (forceLogout) {
            forceLogout = false;
            result = true;
        }
        return result;
    }

    /**
     * Serialises the whole UserData with Gson and overwrites whatever string was stored under
     * KEY_USER. Gson writes a null user as the text null, and getUser parses that back to null.
     */
    public void saveUser(UserData user) {
        Gson gson = new Gson();
        String json = gson.toJson(user);
        FileCacheManager.getInstance(MyApplication.getInstance()).putString(KEY_USER, json);
    }

    /**
     * Stores an empty string rather than removing the key. getUser treats an empty string as no
     * user, so isLoggedIn returns false after this call.
     */
    public void clearUser() {
        FileCacheManager.getInstance(MyApplication.getInstance()).putString(KEY_USER, "");
    }

    /**
     * Reads and parses the cached JSON on every call, with no in-memory copy. Each call returns a
     * newly built UserData, so changes made to a returned object are not kept until they are
     * passed to saveUser. A missing key or an empty string (TextUtils.isEmpty covers both) yields
     * null.
     */
    public UserData getUser() {
        String json = FileCacheManager.getInstance(MyApplication.getInstance())
                .getString(KEY_USER);
        if (TextUtils.isEmpty(json)) {
            return null;
        } else {
            Gson gson = new Gson();
            return gson.fromJson(json, UserData.class);
        }
    }

    /**
     * Returns the same result as getUser, with the same cache read and parse.
     */
    public UserData getUserInfo() {
        return getUser();
    }

    /**
     * Only checks whether a parsable user is stored locally. It does not contact the server or
     * look at the token, so a stored user whose token the server rejects still counts as logged in
     * here.
     */
    public boolean isLoggedIn() {
        UserData user = getUser();
        return user != null;
    }

    /**
     * Maps the stored user's sex code to its Chinese display label. When no user is stored, or the
     * code is anything other than 0, 1 or 2, it returns the empty string. For example, a stored
     * code of 2 gives the third label, and a code of 5 falls to default and gives "".
     */
    public String getSexText() {
        String result = "";
        UserData user = getUser();
        if (user != null) {
            switch (user.getSex()) {
                case 0:
                    result = "保密";
                    break;
                case 1:
                    result = "男";
                    break;
                case 2:
                    result = "女";
                    break;
                default:
                    break;
            }
        }
        return result;
    }

    /**
     * Builds a destination path of the app cache directory, the platform separator and a name from
     * BitmapUtils.createFileName(). It compresses the source file with size as the limit argument,
     * saves the result to that path and returns the path. Exceptions from compressing or saving
     * are declared and propagate to the caller, and uploadPhoto catches them. The original file at
     * filePath is left untouched.
     */
    public String compressPhotoToCache(String filePath, int size) throws Exception {
        BitmapSaver saver = new BitmapSaver();
        String cachePath = MyApplication.getInstance().getCacheDir().getAbsolutePath() +
                File.separator + BitmapUtils.createFileName();
        saver.save(saver.compress(filePath, size), cachePath);
        return cachePath;
    }

    /**
     * Sends a compressed copy of the image at filePath, not the original, through the litesuits
     * client rather than the Volley queue used by the other calls. Results reach the callback in
     * three ways: a Gson-parsed UpLoadImageResult on success, and a bare VolleyError either from
     * the failure override or from the catch below. onNetworking is never called on this path, and
     * no toast is shown.
     */
    public void uploadPhoto(String filePath, final ApiCallback callback) {
        try {
            // Compression runs synchronously on the calling thread before any request is built,
            // and 16384 is passed as the size argument. If compression throws, control goes
            // straight to the catch and nothing is sent.
            String cacheFile = compressPhotoToCache(filePath, 16384);

            // Builds the body parameter from the field name "file", the cached copy's File and the
            // multipart/form-data type string. It is attached to the request further down.
            com.litesuits.http.request.a.a.f param = new com.litesuits.http.request.a.a.f();
            param.a(new com.litesuits.http.request.a.a.d("file", new File(cacheFile), "multipart/form-data"));

            // Points at the user photo upload endpoint, built with the same base address and
            // "/app" prefix as the Volley calls.
            com.litesuits.http.request.g request =
                    new com.litesuits.http.request.g("https://api.shop.example" + "/app/user/upload_photo");
            // Passes name/value pairs for the client platform, the Accept and Content-Type values,
            // and the device IMEI read from DeviceInfo. The IMEI is also written to the log on the
            // next line.
            request.b("client-platform", "1");
            request.b("Accept", "application/json");
            request.b("Content-Type", "application/json; charset=UTF-8");
            request.b("imei", DeviceInfo.getInstance(MyApplication.getInstance()).getImei());
            LogUtil.log("imei=" + DeviceInfo.getInstance(MyApplication.getInstance()).getImei());
            // The authorization-token pair is added only when a user is stored. getUser is called
            // twice here, so the cached JSON is read and parsed twice.
            if (UserApi2.getInstance().getUser() != null) {
                request.b("authorization-token", UserApi2.getInstance().getUser().getToken() + "");
            }

            // Uses the library's Put method for this upload.
            request.a(HttpMethods.Put);
            // An anonymous listener whose three overrides turn the library's outcomes into
            // ApiCallback calls. Each override that reports a result calls its superclass method
            // first and passes the response object through r before notifying the caller.
            request.a(new com.litesuits.http.c.b<String>(true, false, true) {

                // The failure override, which receives an HttpException. The callback gets a new,
                // empty VolleyError, so no status code or message from the exception reaches the
                // caller.
                @Override
                public void a(HttpException e, com.litesuits.http.f.b<String> r) {
                    super.a(e, r);
                    r.u();
                    callback.onFailure(new VolleyError());
                }

                // Progress override receiving a total and a length. It is left empty, so upload
                // progress is never passed on to the callback.
                @Override
                public void a(com.litesuits.http.request.a_2<String> request, long total, long len) {
                }

                // Success override receiving the response text. It parses the text with Gson into
                // UpLoadImageResult and always reports isFromCache as false. callback is a raw
                // ApiCallback, so the result type is not checked against the caller's type at
                // compile time.
                @Override
                public void a(String t, com.litesuits.http.f.b<String> r) {
                    super.a(t, r);
                    r.u();
                    UpLoadImageResult result = new Gson().fromJson(t, UpLoadImageResult.class);
                    callback.onSuccess(result, false);
                }

            });
            // The file parameter is attached only after the headers, method and listener are set,
            // and just before the request is handed to the client from
            // LiteHttpClient.getHttpClient().
            request.a(param);
            LiteHttpClient.getHttpClient().a(request);
        } catch (Exception e) {
            callback.onFailure(new VolleyError());
        }
    }

    /**
     * Sends param as the body string of a JsonBodyRequest to the rename endpoint. The caller
     * builds that string, and this method does not inspect it. The result arrives only through
     * callback.
     */
    public <T> void updateNickname(final ApiCallback<T> callback, String param, String tag) {
        StringBuffer url = new StringBuffer();
        url.append("https://api.shop.example").append("/app");
        url.append("/user/rename");

        // callback.getResponseType() tells the request which type to parse the response into. This
        // ties the T of the request to the T the callback's onSuccess expects.
        JsonBodyRequest<T> request = new JsonBodyRequest<T>(
                url.toString(),
                callback.getResponseType(),
                new Response.Listener<T>() {
                    // Passes isFromCache through unchanged, so the caller can tell a cached
                    // response from a fresh network one.
                    @Override
                    public void onResponse(T result, boolean isFromCache) {
                        callback.onSuccess(result, isFromCache);
                    }
                    // The callback is notified before the toast, so the error toast appears
                    // whatever the callback does. The message text comes from ErrorMessages for
                    // this error.
                    @Override
                    public void onErrorResponse(VolleyError error, boolean isFromCache) {
                        callback.onFailure(error);
                        ToastUtil.show(MyApplication.getInstance(), ErrorMessages.getErrorMessage(error,
                                MyApplication.getInstance()));
                    }
                    // Forwards the network-start notification, letting the caller show a loading
                    // state before any response arrives.
                    @Override
                    public void onNetworking() {
                        callback.onNetworking();
                    }
                }, param);
        // Marked force-update, as all the write calls in this class are. Read calls such as
        // getRegion and getRecommend are instead given a cache lifetime.
        request.setForceUpdate(true);
        // The caller's tag is queued together with the request.
        RequestManager.getInstance().addToRequestQueue(request, tag);
    }

    /**
     * Same flow as updateNickname, against /user/sex. getSexText reads only the stored user, so
     * the label it returns stays the same until the stored user is re-saved with saveUser.
     */
    public <T> void updateSex(final ApiCallback<T> callback, String param, String tag) {
        StringBuffer url = new StringBuffer();
        url.append("https://api.shop.example").append("/app");
        url.append("/user/sex");

        JsonBodyRequest<T> request = new JsonBodyRequest<T>(
                url.toString(),
                callback.getResponseType(),
                new Response.Listener<T>() {
                    @Override
                    public void onResponse(T result, boolean isFromCache) {
                        callback.onSuccess(result, isFromCache);
                    }
                    @Override
                    public void onErrorResponse(VolleyError error, boolean isFromCache) {
                        callback.onFailure(error);
                        ToastUtil.show(MyApplication.getInstance(), ErrorMessages.getErrorMessage(error,
                                MyApplication.getInstance()));
                    }
                    @Override
                    public void onNetworking() {
                        callback.onNetworking();
                    }
                }, param);
        request.setForceUpdate(true);
        RequestManager.getInstance().addToRequestQueue(request, tag);
    }

    /**
     * The endpoint depends on loginType at the moment of this call. With 0 the path is
     * /user/mobile/sms. With any other value, including negative ones, it is /user/email/sec_code.
     * The URL is built before queueing, so changing loginType afterwards does not affect a request
     * already queued.
     */
    public <T> void sendVerifyCode(final ApiCallback<T> callback, String param, String tag) {
        StringBuffer url = new StringBuffer();
        url.append("https://api.shop.example").append("/app");
        if (getLoginType() == 0) {
            url.append("/user/mobile/sms");
        } else {
            url.append("/user/email/sec_code");
        }

        JsonBodyRequest<T> request = new JsonBodyRequest<T>(
                url.toString(),
                callback.getResponseType(),
                new Response.Listener<T>() {
                    @Override
                    public void onResponse(T result, boolean isFromCache) {
                        callback.onSuccess(result, isFromCache);
                    }
                    @Override
                    public void onErrorResponse(VolleyError error, boolean isFromCache) {
                        callback.onFailure(error);
                        ToastUtil.show(MyApplication.getInstance(), ErrorMessages.getErrorMessage(error,
                                MyApplication.getInstance()));
                    }
                    @Override
                    public void onNetworking() {
                        callback.onNetworking();
                    }
                }, param);
        // This is the only Volley call here with its own retry policy. In Volley's
        // DefaultRetryPolicy the arguments are a 30000 ms initial timeout, 3 retries and a backoff
        // multiplier of 1.0. Under Volley's rule of adding timeout times multiplier on each retry,
        // the timeouts run 30 s, 60 s, 120 s and 240 s across the four attempts.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 3, 1.0f));
        request.setForceUpdate(true);
        RequestManager.getInstance().addToRequestQueue(request, tag);
    }

    /**
     * Uses the same loginType switch as sendVerifyCode. 0 targets /user/mobile, and any other
     * value targets /user/email. Both variants take the caller's JSON string as the body.
     */
    public <T> void updateContact(final ApiCallback<T> callback, String param, String tag) {
        StringBuffer url = new StringBuffer();
        url.append("https://api.shop.example").append("/app");

        if (getLoginType() == 0) {
            url.append("/user/mobile");
        } else {
            url.append("/user/email");
        }

        JsonBodyRequest<T> request = new JsonBodyRequest<T>(
                url.toString(),
                callback.getResponseType(),
                new Response.Listener<T>() {
                    @Override
                    public void onResponse(T result, boolean isFromCache) {
                        callback.onSuccess(result, isFromCache);
                    }
                    @Override
                    public void onErrorResponse(VolleyError error, boolean isFromCache) {
                        callback.onFailure(error);
                        ToastUtil.show(MyApplication.getInstance(), ErrorMessages.getErrorMessage(error,
                                MyApplication.getInstance()));
                    }
                    @Override
                    public void onNetworking() {
                        callback.onNetworking();
                    }
                }, param);
        request.setForceUpdate(true);
        RequestManager.getInstance().addToRequestQueue(request, tag);
    }

    /**
     * JSON-body write to /user/birthday, following the updateNickname pattern. The stored user is
     * not updated here either.
     */
    public <T> void updateBirthday(final ApiCallback<T> callback, String param, String tag) {
        StringBuffer url = new StringBuffer();
        url.append("https://api.shop.example").append("/app");
        url.append("/user/birthday");

        JsonBodyRequest<T> request = new JsonBodyRequest<T>(
                url.toString(),
                callback.getResponseType(),
                new Response.Listener<T>() {
                    @Override
                    public void onResponse(T result, boolean isFromCache) {
                        callback.onSuccess(result, isFromCache);
                    }
                    @Override
                    public void onErrorResponse(VolleyError error, boolean isFromCache) {
                        callback.onFailure(error);
                        ToastUtil.show(MyApplication.getInstance(), ErrorMessages.getErrorMessage(error,
                                MyApplication.getInstance()));
                    }
                    @Override
                    public void onNetworking() {
                        callback.onNetworking();
                    }
                }, param);
        request.setForceUpdate(true);
        RequestManager.getInstance().addToRequestQueue(request, tag);
    }

    /**
     * JSON-body write to /user/new_password. The body string is passed straight from the caller to
     * JsonBodyRequest.
     */
    public <T> void updatePassword(final ApiCallback<T> callback, String param, String tag) {
        StringBuffer url = new StringBuffer();
        url.append("https://api.shop.example").append("/app");
        url.append("/user/new_password");

        JsonBodyRequest<T> request = new JsonBodyRequest<T>(
                url.toString(),
                callback.getResponseType(),
                new Response.Listener<T>() {
                    @Override
                    public void onResponse(T result, boolean isFromCache) {
                        callback.onSuccess(result, isFromCache);
                    }
                    @Override
                    public void onErrorResponse(VolleyError error, boolean isFromCache) {
                        callback.onFailure(error);
                        ToastUtil.show(MyApplication.getInstance(), ErrorMessages.getErrorMessage(error,
                                MyApplication.getInstance()));
                    }
                    @Override
                    public void onNetworking() {
                        callback.onNetworking();
                    }
                }, param);
        request.setForceUpdate(true);
        RequestManager.getInstance().addToRequestQueue(request, tag);
    }

    /**
     * GET with no body and no query. The server works out whose bonus list to return, with nothing
     * from the client beyond what the request classes add. The request is force-updated rather
     * than given a cache lifetime.
     */
    public <T> void getBonusList(final ApiCallback<T> callback, String tag) {
        StringBuffer url = new StringBuffer();
        url.append("https://api.shop.example").append("/app");
        url.append("/user/bonus/list");

        ParamsRequest<T> request = new ParamsRequest<T>(
                Request.Method.GET,
                url.toString(),
                callback.getResponseType(),
                new Response.Listener<T>() {
                    @Override
                    public void onResponse(T result, boolean isFromCache) {
                        callback.onSuccess(result, isFromCache);
                    }
                    @Override
                    public void onErrorResponse(VolleyError error, boolean isFromCache) {
                        callback.onFailure(error);
                        ToastUtil.show(MyApplication.getInstance(), ErrorMessages.getErrorMessage(error,
                                MyApplication.getInstance()));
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
     * GET of the address list, force-updated like the bonus list. saveAddress, setDefaultAddress
     * and deleteAddress below work on the same /user/address path family.
     */
    public <T> void getAddressList(final ApiCallback<T> callback, String tag) {
        StringBuffer url = new StringBuffer();
        url.append("https://api.shop.example").append("/app");
        url.append("/user/address/list");

        ParamsRequest<T> request = new ParamsRequest<T>(
                Request.Method.GET,
                url.toString(),
                callback.getResponseType(),
                new Response.Listener<T>() {
                    @Override
                    public void onResponse(T result, boolean isFromCache) {
                        callback.onSuccess(result, isFromCache);
                    }
                    @Override
                    public void onErrorResponse(VolleyError error, boolean isFromCache) {
                        callback.onFailure(error);
                        ToastUtil.show(MyApplication.getInstance(), ErrorMessages.getErrorMessage(error,
                                MyApplication.getInstance()));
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
     * regionId is appended straight into the path, so regionId 0 gives /region/0. This path sits
     * outside /user, and unlike most calls here no force-update flag is set.
     */
    public <T> void getRegion(final ApiCallback<T> callback, int regionId, String tag) {
        StringBuffer url = new StringBuffer();
        url.append("https://api.shop.example").append("/app");
        url.append("/region/").append(regionId);

        ParamsRequest<T> request = new ParamsRequest<T>(
                Request.Method.GET,
                url.toString(),
                callback.getResponseType(),
                new Response.Listener<T>() {
                    @Override
                    public void onResponse(T result, boolean isFromCache) {
                        callback.onSuccess(result, isFromCache);
                    }
                    @Override
                    public void onErrorResponse(VolleyError error, boolean isFromCache) {
                        callback.onFailure(error);
                        ToastUtil.show(MyApplication.getInstance(), ErrorMessages.getErrorMessage(error,
                                MyApplication.getInstance()));
                    }
                    @Override
                    public void onNetworking() {
                        callback.onNetworking();
                    }
                });
        // Gives the request a seven-day cache expiry, the longest lifetime used in this class and
        // shared only with getBanks.
        request.setCacheExpireTime(TimeUnit.DAYS, 7);
        RequestManager.getInstance().addToRequestQueue(request, tag);
    }

    /**
     * A single endpoint, /user/address/action, receives the caller's JSON body. Whatever the body
     * says decides the action, since this method does not build it.
     */
    public <T> void saveAddress(final ApiCallback<T> callback, String param, String tag) {
        StringBuffer url = new StringBuffer();
        url.append("https://api.shop.example").append("/app");
        url.append("/user/address/action");

        JsonBodyRequest<T> request = new JsonBodyRequest<T>(
                url.toString(),
                callback.getResponseType(),
                new Response.Listener<T>() {
                    @Override
                    public void onResponse(T result, boolean isFromCache) {
                        callback.onSuccess(result, isFromCache);
                    }
                    @Override
                    public void onErrorResponse(VolleyError error, boolean isFromCache) {
                        callback.onFailure(error);
                        ToastUtil.show(MyApplication.getInstance(), ErrorMessages.getErrorMessage(error,
                                MyApplication.getInstance()));
                    }
                    @Override
                    public void onNetworking() {
                        callback.onNetworking();
                    }
                }, param);
        request.setForceUpdate(true);
        RequestManager.getInstance().addToRequestQueue(request, tag);
    }

    /**
     * POST with an empty body. The address id is the last path segment, so id 12 gives
     * /user/address/default/12.
     */
    public <T> void setDefaultAddress(final ApiCallback<T> callback, int id, String tag) {
        StringBuffer url = new StringBuffer();
        url.append("https://api.shop.example").append("/app");
        url.append("/user/address/default/").append(id);

        ParamsRequest<T> request = new ParamsRequest<T>(
                Request.Method.POST,
                url.toString(),
                callback.getResponseType(),
                new Response.Listener<T>() {
                    @Override
                    public void onResponse(T result, boolean isFromCache) {
                        callback.onSuccess(result, isFromCache);
                    }
                    @Override
                    public void onErrorResponse(VolleyError error, boolean isFromCache) {
                        callback.onFailure(error);
                        ToastUtil.show(MyApplication.getInstance(), ErrorMessages.getErrorMessage(error,
                                MyApplication.getInstance()));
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
     * Uses the DELETE method on the address path itself. id 12 gives /user/address/12, which is
     * the same shape as the default-address URL without the /default segment.
     */
    public <T> void deleteAddress(final ApiCallback<T> callback, int id, String tag) {
        StringBuffer url = new StringBuffer();
        url.append("https://api.shop.example").append("/app");
        url.append("/user/address/").append(id);

        ParamsRequest<T> request = new ParamsRequest<T>(
                Request.Method.DELETE,
                url.toString(),
                callback.getResponseType(),
                new Response.Listener<T>() {
                    @Override
                    public void onResponse(T result, boolean isFromCache) {
                        callback.onSuccess(result, isFromCache);
                    }
                    @Override
                    public void onErrorResponse(VolleyError error, boolean isFromCache) {
                        callback.onFailure(error);
                        ToastUtil.show(MyApplication.getInstance(), ErrorMessages.getErrorMessage(error,
                                MyApplication.getInstance()));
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
     * GET whose path ends with userId, so user 7 gives /user/browse/goods/7. The result is
     * force-updated, not cached.
     */
    public <T> void getBrowseGoods(final ApiCallback<T> callback, int userId, String tag) {
        StringBuffer url = new StringBuffer();
        url.append("https://api.shop.example").append("/app");
        url.append("/user/browse/goods/").append(userId);

        ParamsRequest<T> request = new ParamsRequest<T>(
                Request.Method.GET,
                url.toString(),
                callback.getResponseType(),
                new Response.Listener<T>() {
                    @Override
                    public void onResponse(T result, boolean isFromCache) {
                        callback.onSuccess(result, isFromCache);
                    }
                    @Override
                    public void onErrorResponse(VolleyError error, boolean isFromCache) {
                        callback.onFailure(error);
                        ToastUtil.show(MyApplication.getInstance(), ErrorMessages.getErrorMessage(error,
                                MyApplication.getInstance()));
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
     * Same shape as getBrowseGoods, with the topic segment. userId 7 gives /user/browse/topic/7.
     */
    public <T> void getBrowseTopics(final ApiCallback<T> callback, int userId, String tag) {
        StringBuffer url = new StringBuffer();
        url.append("https://api.shop.example").append("/app");
        url.append("/user/browse/topic/").append(userId);

        ParamsRequest<T> request = new ParamsRequest<T>(
                Request.Method.GET,
                url.toString(),
                callback.getResponseType(),
                new Response.Listener<T>() {
                    @Override
                    public void onResponse(T result, boolean isFromCache) {
                        callback.onSuccess(result, isFromCache);
                    }
                    @Override
                    public void onErrorResponse(VolleyError error, boolean isFromCache) {
                        callback.onFailure(error);
                        ToastUtil.show(MyApplication.getInstance(), ErrorMessages.getErrorMessage(error,
                                MyApplication.getInstance()));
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
     * PUT with no body and no ids. The same request is sent whatever was browsed.
     */
    public <T> void clearBrowseHistory(final ApiCallback<T> callback, String tag) {
        StringBuffer url = new StringBuffer();
        url.append("https://api.shop.example").append("/app");
        url.append("/user/browse/clear");

        ParamsRequest<T> request = new ParamsRequest<T>(
                Request.Method.PUT,
                url.toString(),
                callback.getResponseType(),
                new Response.Listener<T>() {
                    @Override
                    public void onResponse(T result, boolean isFromCache) {
                        callback.onSuccess(result, isFromCache);
                    }
                    @Override
                    public void onErrorResponse(VolleyError error, boolean isFromCache) {
                        callback.onFailure(error);
                        ToastUtil.show(MyApplication.getInstance(), ErrorMessages.getErrorMessage(error,
                                MyApplication.getInstance()));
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
     * GET of collected goods for userId, giving /user/collection/goods/{userId}. The flow matches
     * the browse calls above.
     */
    public <T> void getCollectionGoods(final ApiCallback<T> callback, int userId, String tag) {
        StringBuffer url = new StringBuffer();
        url.append("https://api.shop.example").append("/app");
        url.append("/user/collection/goods/").append(userId);

        ParamsRequest<T> request = new ParamsRequest<T>(
                Request.Method.GET,
                url.toString(),
                callback.getResponseType(),
                new Response.Listener<T>() {
                    @Override
                    public void onResponse(T result, boolean isFromCache) {
                        callback.onSuccess(result, isFromCache);
                    }
                    @Override
                    public void onErrorResponse(VolleyError error, boolean isFromCache) {
                        callback.onFailure(error);
                        ToastUtil.show(MyApplication.getInstance(), ErrorMessages.getErrorMessage(error,
                                MyApplication.getInstance()));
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
     * Topic counterpart of getCollectionGoods, giving /user/collection/topic/{userId}.
     */
    public <T> void getCollectionTopics(final ApiCallback<T> callback, int userId, String tag) {
        StringBuffer url = new StringBuffer();
        url.append("https://api.shop.example").append("/app");
        url.append("/user/collection/topic/").append(userId);

        ParamsRequest<T> request = new ParamsRequest<T>(
                Request.Method.GET,
                url.toString(),
                callback.getResponseType(),
                new Response.Listener<T>() {
                    @Override
                    public void onResponse(T result, boolean isFromCache) {
                        callback.onSuccess(result, isFromCache);
                    }
                    @Override
                    public void onErrorResponse(VolleyError error, boolean isFromCache) {
                        callback.onFailure(error);
                        ToastUtil.show(MyApplication.getInstance(), ErrorMessages.getErrorMessage(error,
                                MyApplication.getInstance()));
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
     * GET with a five-hour cache expiry instead of force-update. The member list, member info and
     * rebate order calls below share this lifetime.
     */
    public <T> void getRecommend(final ApiCallback<T> callback, String tag) {
        StringBuffer url = new StringBuffer();
        url.append("https://api.shop.example").append("/app");
        url.append("/user/recommend");

        ParamsRequest<T> request = new ParamsRequest<T>(
                Request.Method.GET,
                url.toString(),
                callback.getResponseType(),
                new Response.Listener<T>() {
                    @Override
                    public void onResponse(T result, boolean isFromCache) {
                        callback.onSuccess(result, isFromCache);
                    }
                    @Override
                    public void onErrorResponse(VolleyError error, boolean isFromCache) {
                        callback.onFailure(error);
                        ToastUtil.show(MyApplication.getInstance(), ErrorMessages.getErrorMessage(error,
                                MyApplication.getInstance()));
                    }
                    @Override
                    public void onNetworking() {
                        callback.onNetworking();
                    }
                });
        request.setCacheExpireTime(TimeUnit.HOURS, 5);
        RequestManager.getInstance().addToRequestQueue(request, tag);
    }

    /**
     * Builds a paged URL with an optional filter. pageNumber 2 with bozhu 1 gives
     * /user/recommend/member/list/2?bozhu_flag=1. With bozhu -1 the query is left off, giving
     * /user/recommend/member/list/2.
     */
    public <T> void getMemberList(final ApiCallback<T> callback, int bozhu, int pageNumber, String tag) {
        StringBuffer url = new StringBuffer();
        url.append("https://api.shop.example").append("/app");
        url.append("/user/recommend/member/list/").append(pageNumber);
        // -1 is the only value that omits the filter. Every other value, including 0, is appended
        // as bozhu_flag.
        if (bozhu != -1) {
            url.append("?bozhu_flag=").append(bozhu);
        }

        ParamsRequest<T> request = new ParamsRequest<T>(
                Request.Method.GET,
                url.toString(),
                callback.getResponseType(),
                new Response.Listener<T>() {
                    @Override
                    public void onResponse(T result, boolean isFromCache) {
                        callback.onSuccess(result, isFromCache);
                    }
                    @Override
                    public void onErrorResponse(VolleyError error, boolean isFromCache) {
                        callback.onFailure(error);
                        ToastUtil.show(MyApplication.getInstance(), ErrorMessages.getErrorMessage(error,
                                MyApplication.getInstance()));
                    }
                    @Override
                    public void onNetworking() {
                        callback.onNetworking();
                    }
                });
        request.setCacheExpireTime(TimeUnit.HOURS, 5);
        RequestManager.getInstance().addToRequestQueue(request, tag);
    }

    /**
     * memberId is the final path segment, so member 30 gives /user/recommend/member/info/30. The
     * response carries a five-hour cache expiry.
     */
    public <T> void getMemberInfo(final ApiCallback<T> callback, int memberId, String tag) {
        StringBuffer url = new StringBuffer();
        url.append("https://api.shop.example").append("/app");
        url.append("/user/recommend/member/info/").append(memberId);

        ParamsRequest<T> request = new ParamsRequest<T>(
                Request.Method.GET,
                url.toString(),
                callback.getResponseType(),
                new Response.Listener<T>() {
                    @Override
                    public void onResponse(T result, boolean isFromCache) {
                        callback.onSuccess(result, isFromCache);
                    }
                    @Override
                    public void onErrorResponse(VolleyError error, boolean isFromCache) {
                        callback.onFailure(error);
                        ToastUtil.show(MyApplication.getInstance(), ErrorMessages.getErrorMessage(error,
                                MyApplication.getInstance()));
                    }
                    @Override
                    public void onNetworking() {
                        callback.onNetworking();
                    }
                });
        request.setCacheExpireTime(TimeUnit.HOURS, 5);
        RequestManager.getInstance().addToRequestQueue(request, tag);
    }

    /**
     * Maps the arguments onto the page path and the way and type query parameters. page 1, depth
     * 2, state 0 and userId -1 give /user/recommend/member/rebateorder/1?way=2&type=0. The way and
     * type parameters are always present.
     */
    public <T> void getRebateOrders(final ApiCallback<T> callback, int depth, int state, int userId, int page, String tag) {
        StringBuffer url = new StringBuffer();
        url.append("https://api.shop.example").append("/app");
        url.append("/user/recommend/member/rebateorder/").append(page);
        url.append("?way=").append(depth);
        url.append("&type=").append(state);
        // As in getMemberList, -1 is the sentinel that leaves userId out. Any other value is
        // appended as &userId=..., so userId 9 adds &userId=9.
        if (userId != -1) {
            url.append("&userId=").append(userId);
        }

        ParamsRequest<T> request = new ParamsRequest<T>(
                Request.Method.GET,
                url.toString(),
                callback.getResponseType(),
                new Response.Listener<T>() {
                    @Override
                    public void onResponse(T result, boolean isFromCache) {
                        callback.onSuccess(result, isFromCache);
                    }
                    @Override
                    public void onErrorResponse(VolleyError error, boolean isFromCache) {
                        callback.onFailure(error);
                        ToastUtil.show(MyApplication.getInstance(), ErrorMessages.getErrorMessage(error,
                                MyApplication.getInstance()));
                    }
                    @Override
                    public void onNetworking() {
                        callback.onNetworking();
                    }
                });
        request.setCacheExpireTime(TimeUnit.HOURS, 5);
        RequestManager.getInstance().addToRequestQueue(request, tag);
    }

    /**
     * The path order differs from the parameter order: the path takes depth before state.
     * orderCode "A1", state 3 and depth 2 give /user/recommend/member/rebateorder/info/A1/2/3.
     * orderCode goes into the path as given.
     */
    public <T> void getRebateOrderInfo(final ApiCallback<T> callback, String orderCode, int state, int depth, String tag) {
        StringBuffer url = new StringBuffer();
        url.append("https://api.shop.example").append("/app");
        url.append("/user/recommend/member/rebateorder/info/").append(orderCode);
        url.append("/").append(depth);
        url.append("/").append(state);

        ParamsRequest<T> request = new ParamsRequest<T>(
                Request.Method.GET,
                url.toString(),
                callback.getResponseType(),
                new Response.Listener<T>() {
                    @Override
                    public void onResponse(T result, boolean isFromCache) {
                        callback.onSuccess(result, isFromCache);
                    }
                    @Override
                    public void onErrorResponse(VolleyError error, boolean isFromCache) {
                        callback.onFailure(error);
                        ToastUtil.show(MyApplication.getInstance(), ErrorMessages.getErrorMessage(error,
                                MyApplication.getInstance()));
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
     * pageNumber goes into the path and state into the type query. Page 1 with state 2 gives
     * /user/account/list/1?type=2.
     */
    public <T> void getAccountList(final ApiCallback<T> callback, int pageNumber, int state, String tag) {
        StringBuffer url = new StringBuffer();
        url.append("https://api.shop.example").append("/app");
        url.append("/user/account/list/").append(pageNumber);
        url.append("?type=").append(state);

        ParamsRequest<T> request = new ParamsRequest<T>(
                Request.Method.GET,
                url.toString(),
                callback.getResponseType(),
                new Response.Listener<T>() {
                    @Override
                    public void onResponse(T result, boolean isFromCache) {
                        callback.onSuccess(result, isFromCache);
                    }
                    @Override
                    public void onErrorResponse(VolleyError error, boolean isFromCache) {
                        callback.onFailure(error);
                        ToastUtil.show(MyApplication.getInstance(), ErrorMessages.getErrorMessage(error,
                                MyApplication.getInstance()));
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
     * Paged GET with no other filter. Page 3 gives /user/withdraw/list/3, and the request is
     * force-updated.
     */
    public <T> void getWithdrawList(final ApiCallback<T> callback, int pageNumber, String tag) {
        StringBuffer url = new StringBuffer();
        url.append("https://api.shop.example").append("/app");
        url.append("/user/withdraw/list/").append(pageNumber);

        ParamsRequest<T> request = new ParamsRequest<T>(
                Request.Method.GET,
                url.toString(),
                callback.getResponseType(),
                new Response.Listener<T>() {
                    @Override
                    public void onResponse(T result, boolean isFromCache) {
                        callback.onSuccess(result, isFromCache);
                    }
                    @Override
                    public void onErrorResponse(VolleyError error, boolean isFromCache) {
                        callback.onFailure(error);
                        ToastUtil.show(MyApplication.getInstance(), ErrorMessages.getErrorMessage(error,
                                MyApplication.getInstance()));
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
     * A plain GET to the withdraw verify endpoint with no arguments beyond the callback and tag.
     * The check it performs is decided by the server.
     */
    public <T> void verifyWithdraw(final ApiCallback<T> callback, String tag) {
        StringBuffer url = new StringBuffer();
        url.append("https://api.shop.example").append("/app");
        url.append("/user/withdraw/verify");

        ParamsRequest<T> request = new ParamsRequest<T>(
                Request.Method.GET,
                url.toString(),
                callback.getResponseType(),
                new Response.Listener<T>() {
                    @Override
                    public void onResponse(T result, boolean isFromCache) {
                        callback.onSuccess(result, isFromCache);
                    }
                    @Override
                    public void onErrorResponse(VolleyError error, boolean isFromCache) {
                        callback.onFailure(error);
                        ToastUtil.show(MyApplication.getInstance(), ErrorMessages.getErrorMessage(error,
                                MyApplication.getInstance()));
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
     * JSON-body request to /user/withdraw/sms/fillinfo. This path differs from verifyWithdrawSms's
     * /sms/take and from fillWithdrawInfo's /fillinfo without the sms segment.
     */
    public <T> void sendWithdrawSms(final ApiCallback<T> callback, String param, String tag) {
        StringBuffer url = new StringBuffer();
        url.append("https://api.shop.example").append("/app");
        url.append("/user/withdraw/sms/fillinfo");

        JsonBodyRequest<T> request = new JsonBodyRequest<T>(
                url.toString(),
                callback.getResponseType(),
                new Response.Listener<T>() {
                    @Override
                    public void onResponse(T result, boolean isFromCache) {
                        callback.onSuccess(result, isFromCache);
                    }
                    @Override
                    public void onErrorResponse(VolleyError error, boolean isFromCache) {
                        callback.onFailure(error);
                        ToastUtil.show(MyApplication.getInstance(), ErrorMessages.getErrorMessage(error,
                                MyApplication.getInstance()));
                    }
                    @Override
                    public void onNetworking() {
                        callback.onNetworking();
                    }
                }, param);
        request.setForceUpdate(true);
        RequestManager.getInstance().addToRequestQueue(request, tag);
    }

    /**
     * JSON-body request to /user/withdraw/sms/take. getVerifyCode below leads here too.
     */
    public <T> void verifyWithdrawSms(final ApiCallback<T> callback, String param, String tag) {
        StringBuffer url = new StringBuffer();
        url.append("https://api.shop.example").append("/app");
        url.append("/user/withdraw/sms/take");

        JsonBodyRequest<T> request = new JsonBodyRequest<T>(
                url.toString(),
                callback.getResponseType(),
                new Response.Listener<T>() {
                    @Override
                    public void onResponse(T result, boolean isFromCache) {
                        callback.onSuccess(result, isFromCache);
                    }
                    @Override
                    public void onErrorResponse(VolleyError error, boolean isFromCache) {
                        callback.onFailure(error);
                        ToastUtil.show(MyApplication.getInstance(), ErrorMessages.getErrorMessage(error,
                                MyApplication.getInstance()));
                    }
                    @Override
                    public void onNetworking() {
                        callback.onNetworking();
                    }
                }, param);
        request.setForceUpdate(true);
        RequestManager.getInstance().addToRequestQueue(request, tag);
    }

    /**
     * Forwards unchanged to verifyWithdrawSms, so it hits the same /user/withdraw/sms/take
     * endpoint with the same body and callbacks. It does not use the loginType switch that
     * sendVerifyCode uses.
     */
    public <T> void getVerifyCode(ApiCallback<T> callback, String param, String tag) {
        verifyWithdrawSms(callback, param, tag);
    }

    /**
     * JSON-body write to /user/withdraw/fillinfo, force-updated like the other withdraw writes.
     */
    public <T> void fillWithdrawInfo(final ApiCallback<T> callback, String param, String tag) {
        StringBuffer url = new StringBuffer();
        url.append("https://api.shop.example").append("/app");
        url.append("/user/withdraw/fillinfo");

        JsonBodyRequest<T> request = new JsonBodyRequest<T>(
                url.toString(),
                callback.getResponseType(),
                new Response.Listener<T>() {
                    @Override
                    public void onResponse(T result, boolean isFromCache) {
                        callback.onSuccess(result, isFromCache);
                    }
                    @Override
                    public void onErrorResponse(VolleyError error, boolean isFromCache) {
                        callback.onFailure(error);
                        ToastUtil.show(MyApplication.getInstance(), ErrorMessages.getErrorMessage(error,
                                MyApplication.getInstance()));
                    }
                    @Override
                    public void onNetworking() {
                        callback.onNetworking();
                    }
                }, param);
        request.setForceUpdate(true);
        RequestManager.getInstance().addToRequestQueue(request, tag);
    }

    /**
     * JSON-body request to /user/withdraw/apply. Any failure shows the standard error toast after
     * the callback runs.
     */
    public <T> void applyWithdraw(final ApiCallback<T> callback, String param, String tag) {
        StringBuffer url = new StringBuffer();
        url.append("https://api.shop.example").append("/app");
        url.append("/user/withdraw/apply");

        JsonBodyRequest<T> request = new JsonBodyRequest<T>(
                url.toString(),
                callback.getResponseType(),
                new Response.Listener<T>() {
                    @Override
                    public void onResponse(T result, boolean isFromCache) {
                        callback.onSuccess(result, isFromCache);
                    }
                    @Override
                    public void onErrorResponse(VolleyError error, boolean isFromCache) {
                        callback.onFailure(error);
                        ToastUtil.show(MyApplication.getInstance(), ErrorMessages.getErrorMessage(error,
                                MyApplication.getInstance()));
                    }
                    @Override
                    public void onNetworking() {
                        callback.onNetworking();
                    }
                }, param);
        request.setForceUpdate(true);
        RequestManager.getInstance().addToRequestQueue(request, tag);
    }

    /**
     * GET of the withdraw banks list with the same seven-day cache expiry as getRegion, so it is
     * not force-updated.
     */
    public <T> void getBanks(final ApiCallback<T> callback, String tag) {
        StringBuffer url = new StringBuffer();
        url.append("https://api.shop.example").append("/app");
        url.append("/user/withdraw/banks");

        ParamsRequest<T> request = new ParamsRequest<T>(
                Request.Method.GET,
                url.toString(),
                callback.getResponseType(),
                new Response.Listener<T>() {
                    @Override
                    public void onResponse(T result, boolean isFromCache) {
                        callback.onSuccess(result, isFromCache);
                    }
                    @Override
                    public void onErrorResponse(VolleyError error, boolean isFromCache) {
                        callback.onFailure(error);
                        ToastUtil.show(MyApplication.getInstance(), ErrorMessages.getErrorMessage(error,
                                MyApplication.getInstance()));
                    }
                    @Override
                    public void onNetworking() {
                        callback.onNetworking();
                    }
                });
        request.setCacheExpireTime(TimeUnit.DAYS, 7);
        RequestManager.getInstance().addToRequestQueue(request, tag);
    }

    /**
     * JSON-body request to /user/invite. getRecommendInfo forwards here as well.
     */
    public <T> void inviteUser(final ApiCallback<T> callback, String param, String tag) {
        StringBuffer url = new StringBuffer();
        url.append("https://api.shop.example").append("/app");
        url.append("/user/invite");

        JsonBodyRequest<T> request = new JsonBodyRequest<T>(
                url.toString(),
                callback.getResponseType(),
                new Response.Listener<T>() {
                    @Override
                    public void onResponse(T result, boolean isFromCache) {
                        callback.onSuccess(result, isFromCache);
                    }
                    @Override
                    public void onErrorResponse(VolleyError error, boolean isFromCache) {
                        callback.onFailure(error);
                        ToastUtil.show(MyApplication.getInstance(), ErrorMessages.getErrorMessage(error,
                                MyApplication.getInstance()));
                    }
                    @Override
                    public void onNetworking() {
                        callback.onNetworking();
                    }
                }, param);
        request.setForceUpdate(true);
        RequestManager.getInstance().addToRequestQueue(request, tag);
    }

    /**
     * Forwards unchanged to inviteUser, so it sends the same body to /user/invite and behaves
     * identically.
     */
    public <T> void getRecommendInfo(ApiCallback<T> callback, String param, String tag) {
        inviteUser(callback, param, tag);
    }

    /**
     * GET of /user/center with a three-hour cache expiry. It is the only call here whose error
     * handling looks at the error's type before showing a toast.
     */
    public <T> void getUserCenter(final ApiCallback<T> callback, String tag) {
        StringBuffer url = new StringBuffer();
        url.append("https://api.shop.example").append("/app");
        url.append("/user/center");

        ParamsRequest<T> request = new ParamsRequest<T>(
                Request.Method.GET,
                url.toString(),
                callback.getResponseType(),
                new Response.Listener<T>() {
                    @Override
                    public void onResponse(T result, boolean isFromCache) {
                        callback.onSuccess(result, isFromCache);
                    }
                    @Override
                    public void onErrorResponse(VolleyError error, boolean isFromCache) {
                        // The callback receives every error, including AuthFailureError. Only the
                        // toast below is filtered, so the caller must handle auth failures itself.
                        callback.onFailure(error);
                        // auth failures show no toast
                        if (!(error instanceof AuthFailureError)) {
                            ToastUtil.show(MyApplication.getInstance(), ErrorMessages.getErrorMessage(error,
                                    MyApplication.getInstance()));
                        }
                    }
                    @Override
                    public void onNetworking() {
                        callback.onNetworking();
                    }
                });
        // Three hours, shorter than the five used by the recommend calls and the seven days used
        // by getRegion and getBanks.
        request.setCacheExpireTime(TimeUnit.HOURS, 3);
        RequestManager.getInstance().addToRequestQueue(request, tag);
    }

    /**
     * PUT with no body. goodsId goes into the path and idCard into the idcard query parameter.
     * goodsId "g1" and idCard "X" give /user/pay/idcard/g1?idcard=X. Both strings are appended as
     * given.
     */
    public <T> void submitIdCard(final ApiCallback<T> callback, String goodsId, String idCard, String tag) {
        StringBuffer url = new StringBuffer();
        url.append("https://api.shop.example").append("/app");
        url.append("/user/pay/idcard/").append(goodsId);
        url.append("?idcard=").append(idCard);

        ParamsRequest<T> request = new ParamsRequest<T>(
                Request.Method.PUT,
                url.toString(),
                callback.getResponseType(),
                new Response.Listener<T>() {
                    @Override
                    public void onResponse(T result, boolean isFromCache) {
                        callback.onSuccess(result, isFromCache);
                    }
                    @Override
                    public void onErrorResponse(VolleyError error, boolean isFromCache) {
                        callback.onFailure(error);
                        ToastUtil.show(MyApplication.getInstance(), ErrorMessages.getErrorMessage(error,
                                MyApplication.getInstance()));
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
     * PUT with no body, built from noticeId and index as two path segments. noticeId "n5" and
     * index 0 give /user/notice/n5/0.
     */
    public <T> void getNotice(final ApiCallback<T> callback, String noticeId, int index, String tag) {
        StringBuffer url = new StringBuffer();
        url.append("https://api.shop.example").append("/app");
        url.append("/user/notice/");
        url.append(noticeId).append("/").append(index);

        ParamsRequest<T> request = new ParamsRequest<T>(
                Request.Method.PUT,
                url.toString(),
                callback.getResponseType(),
                new Response.Listener<T>() {
                    @Override
                    public void onResponse(T result, boolean isFromCache) {
                        callback.onSuccess(result, isFromCache);
                    }
                    @Override
                    public void onErrorResponse(VolleyError error, boolean isFromCache) {
                        callback.onFailure(error);
                        ToastUtil.show(MyApplication.getInstance(), ErrorMessages.getErrorMessage(error,
                                MyApplication.getInstance()));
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
     * This overload takes one more parameter than the getNotice above, so Java picks between them
     * by argument count. It forwards its arguments in the same order to getRebateOrderInfo. With
     * orderCode "A1", state 3 and depth 2 the request goes to
     * /user/recommend/member/rebateorder/info/A1/2/3.
     */
    public <T> void getNotice(ApiCallback<T> callback, String orderCode, int state, int depth, String tag) {
        getRebateOrderInfo(callback, orderCode, state, depth, tag);
    }

    /**
     * POST with no body. Nothing identifies the account being unbound beyond what the request
     * classes add.
     */
    public <T> void unbindWeixin(final ApiCallback<T> callback, String tag) {
        StringBuffer url = new StringBuffer();
        url.append("https://api.shop.example").append("/app");
        url.append("/user/weixin/unbinding");

        ParamsRequest<T> request = new ParamsRequest<T>(
                Request.Method.POST,
                url.toString(),
                callback.getResponseType(),
                new Response.Listener<T>() {
                    @Override
                    public void onResponse(T result, boolean isFromCache) {
                        callback.onSuccess(result, isFromCache);
                    }
                    @Override
                    public void onErrorResponse(VolleyError error, boolean isFromCache) {
                        callback.onFailure(error);
                        ToastUtil.show(MyApplication.getInstance(), ErrorMessages.getErrorMessage(error,
                                MyApplication.getInstance()));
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
     * Sends the caller's JSON body to /user/weixin/binding2.
     */
    public <T> void bindWeixin(final ApiCallback<T> callback, String param, String tag) {
        StringBuffer url = new StringBuffer();
        url.append("https://api.shop.example").append("/app");
        url.append("/user/weixin/binding2");

        // The only JsonBodyRequest in the class built with an explicit method argument, here
        // Request.Method.POST. Every other JsonBodyRequest uses the constructor without one.
        JsonBodyRequest<T> request = new JsonBodyRequest<T>(
                Request.Method.POST,
                url.toString(),
                callback.getResponseType(),
                new Response.Listener<T>() {
                    @Override
                    public void onResponse(T result, boolean isFromCache) {
                        callback.onSuccess(result, isFromCache);
                    }
                    @Override
                    public void onErrorResponse(VolleyError error, boolean isFromCache) {
                        callback.onFailure(error);
                        ToastUtil.show(MyApplication.getInstance(), ErrorMessages.getErrorMessage(error,
                                MyApplication.getInstance()));
                    }
                    @Override
                    public void onNetworking() {
                        callback.onNetworking();
                    }
                }, param);
        request.setForceUpdate(true);
        RequestManager.getInstance().addToRequestQueue(request, tag);
    }

    /**
     * Read each time sendVerifyCode or updateContact builds a URL. 0 means the mobile endpoints,
     * and the field starts at 0.
     */
    public int getLoginType() {
        return loginType;
    }

    /**
     * Takes effect only for URLs built after this call. Requests already queued keep the path
     * chosen when they were built.
     */
    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public String getAccount() {
        return account;
    }

    /**
     * Kept only on this instance in memory. It is not written to the file cache with the stored
     * user.
     */
    public void setAccount(String account) {
        this.account = account;
    }

    public int getVerifyType() {
        return verifyType;
    }

    /**
     * Stored on the instance in memory only, like account and loginType.
     */
    public void setVerifyType(int verifyType) {
        this.verifyType = verifyType;
    }

}
