/*
 * Volley request that sends a raw JSON string as the body and uses Gson to turn the JSON reply
 * into an instance of the given class. Headers carry a platform marker, the device IMEI and, when
 * a user object exists, that user's token. Parsing first reads the reply as MyResult to look for a
 * code of 401, which becomes a NoLoginError. Otherwise the whole reply is parsed into clazz and
 * passed to the listener along with the cache flag.
 */
package com.bellanix.network.request;

import com.android.volley.AuthFailureError;
import com.android.volley.GsonError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoLoginError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.bellanix.MyApplication;
import com.bellanix.api.UserApi2;
import com.bellanix.dao.MyResult;
import com.bellanix.util.DeviceInfo;
import com.bellanix.util.LogUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * 支持body post 格式的Request类
 */
public class JsonBodyRequest<T> extends Request<T> {

    /** Default charset for JSON request. */
    protected static final String CHARSET_UTF8 = "utf-8";

    /** Content type for request. */
    private static final String JSON_CONTENT_TYPE = String.format("application/json; charset=%s", CHARSET_UTF8);

    /**
     * Built once per request and used only for the typed parse. The 401 probe creates its own
     * Gson.
     */
    private final Gson gson;
    private final Class<T> clazz;
    /**
     * Not final, because it is assigned after the delegating constructor runs. It stays null for
     * the constructors without a body argument.
     */
    private String       body;
    private final Response.Listener<T> listener;

    public JsonBodyRequest(int method, String url, Class<T> clazz,
                           Response.Listener<T> listener) {
        // The listener goes to the superclass and is also kept in the field that deliverResponse
        // calls.
        super(method, url, listener);
        this.listener = listener;
        this.gson = new GsonBuilder().create();
        this.clazz = clazz;
    }

    public JsonBodyRequest(String url, Class<T> clazz,
                           Response.Listener<T> listener) {
        this(Method.POST, url, clazz, listener);
    }

    public JsonBodyRequest(String url, Class<T> clazz,
                           Response.Listener<T> listener, String body) {
        this(Method.POST, url, clazz, listener);

        this.body = body;
    }
    
    public JsonBodyRequest(int method, String url, Class<T> clazz,
			Response.Listener<T> listener, String body) {
    	this(method, url, clazz, listener);

    	this.body = body;
	}

	@Override
	public Map<String, String> getHeaders() throws AuthFailureError {
		Map<String, String> headerParams = new HashMap<>();
		headerParams.put("client-platform", "1");
		headerParams.put("Accept", "application/json");
		headerParams.put("Content-Type", "application/json; charset=UTF-8");
		// The IMEI is looked up again through the DeviceInfo singleton each time the headers are
		// built.
		headerParams.put("imei",DeviceInfo.getInstance(MyApplication.getInstance()).getImei());
		// The token header is added only when a user object exists. Because of the string
		// concatenation, a null token is sent as the text null.
		if (UserApi2.getInstance().getUser()!=null) {
			headerParams.put("authorization-token",""+UserApi2.getInstance().getUser().getToken());
			
		}
		return headerParams;
	}
    
    /**
     * The legacy post-body methods delegate to the body methods, so either path sends the same
     * JSON bytes and content type.
     */
    @Override
    public String getPostBodyContentType() {
        return getBodyContentType();
    }

    /**
     * Returns the raw POST body to be sent.
     */
    @Override
    public byte[] getPostBody() {
        return getBody();
    }

    @Override
    public String getBodyContentType() {
        return JSON_CONTENT_TYPE;
    }

    @Override
    public byte[] getBody() {
        byte[] result = null;
        try {
            // Encodes the body string as UTF-8. A null body yields a null array.
            result = this.body == null ? null : this.body
                    .getBytes(CHARSET_UTF8);
        } catch (UnsupportedEncodingException uee) {
            // Java guarantees UTF-8 support, so this branch would only log and leave the result
            // null.
            VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s",
                    this.body, CHARSET_UTF8);
        }
        return result;
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // Decodes the raw bytes as UTF-8 whatever charset the response declares, logs them,
            // then parses twice: once into MyResult to read code, once into clazz.
            String json = new String(response.data, "UTF-8");
            LogUtil.d(json);
			MyResult result  = new Gson().fromJson(json,MyResult.class);
			// If Gson yields null, for example for an empty reply, the check is skipped. A code of
			// 401 in the body, not the HTTP status, short-circuits into NoLoginError so no typed
			// result is delivered.
			if (result!=null&&result.getCode()==401) {
				return Response.error(new NoLoginError());
			}
            // Cache metadata comes from the response headers, combined with the expiry from
            // getCacheExpireTime.
            return Response.success(
                    gson.fromJson(json, clazz),
                    HttpHeaderParser.parseCacheHeaders(response,
                            getCacheExpireTime()));
        } catch (JsonSyntaxException e) {
            // A JsonSyntaxException from either parse becomes GsonError, which ErrorMessages maps
            // to its Gson message. Any other exception becomes a ParseError wrapping it.
            return Response.error(new GsonError());
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(T response, boolean isFromCache) {
        // Forwards the parsed object and whether it came from cache to the listener given at
        // construction.
        listener.onResponse(response, isFromCache);
    }
}
