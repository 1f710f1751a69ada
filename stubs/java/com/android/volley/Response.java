/* Stand-in for com.android.volley.Response of the modified volley fork: its Listener takes the
 * result, the error and the "going to the network" signal, each with whether it came from the cache. */
package com.android.volley;

public class Response<T> {

    public interface Listener<T> {
        void onResponse(T response, boolean isFromCache);

        void onErrorResponse(VolleyError error, boolean isFromCache);

        /** Called on the main thread just before the request goes to the network. */
        void onNetworking();
    }

    public final T result;
    public final Cache.Entry cacheEntry;
    public final VolleyError error;

    private Response(T result, Cache.Entry cacheEntry, VolleyError error) {
        this.result = result;
        this.cacheEntry = cacheEntry;
        this.error = error;
    }

    public static <T> Response<T> success(T result, Cache.Entry cacheEntry) {
        return new Response<>(result, cacheEntry, null);
    }

    public static <T> Response<T> error(VolleyError error) {
        return new Response<>(null, null, error);
    }

    public boolean isSuccess() {
        return error == null;
    }
}
