/*
 * Volley request that sends parameters from a map and uses Gson to parse the JSON reply into the
 * given class. It builds the same headers as the JSON-body request: platform marker, IMEI, and the
 * user's token when a user object exists. It also logs the IMEI on every header build. Reply
 * handling matches too: a MyResult probe turns a body code of 401 into NoLoginError, malformed
 * JSON into GsonError and other failures into ParseError, and success goes to the listener with
 * the cache flag.
 */
package com.bellanix.network.request;

import com.android.volley.AuthFailureError;
import com.android.volley.GsonError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoLoginError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.bellanix.MyApplication;
import com.bellanix.api.UserApi2;
import com.bellanix.dao.MyResult;
import com.bellanix.util.DeviceInfo;
import com.bellanix.util.LogUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.util.HashMap;
import java.util.Map;

/**
 * POST string requests with parameters.
 */
public class ParamsRequest<T> extends Request<T> {
    private final Gson gson;
    private final Class<T> clazz;
    /**
     * Stays null unless a constructor with a map is used. The raw Map argument is stored without a
     * check, so it must hold only String keys and values.
     */
    private Map<String, String> params;
    private final Response.Listener<T> listener;

    public ParamsRequest(int method, String url,
                                Class<T> clazz, Response.Listener<T> listener) {
        super(method, url, listener);
        this.listener = listener;
        this.gson = new GsonBuilder().create();
        this.clazz = clazz;
    }

    public ParamsRequest(String url, Class<T> clazz,
                                Response.Listener<T> listener) {
        this(Method.POST, url, clazz, listener);
    }

    public ParamsRequest(String url, Class<T> clazz,
                                Response.Listener<T> listener, Map params) {
        this(Method.POST, url, clazz, listener);
        // Assigned after delegation because the four-argument constructor leaves params unset.
        this.params = params;
    }
    
    public ParamsRequest(int method, String url, Class<T> clazz,
			Response.Listener<T> listener, Map params) {
    	this(method, url, clazz, listener);
    	this.params = params;
	}

	@Override
	public Map<String, String> getHeaders() throws AuthFailureError {
		Map<String, String> headerParams = new HashMap<>();
		headerParams.put("client-platform", "1");
		headerParams.put("Accept", "application/json");
		headerParams.put("Content-Type", "application/json; charset=UTF-8");
		headerParams.put("imei",DeviceInfo.getInstance(MyApplication.getInstance()).getImei());
		LogUtil.d("imei="+DeviceInfo.getInstance(MyApplication.getInstance()).getImei());
		if (UserApi2.getInstance().getUser()!=null) {
			// A null token is sent as the text null because of the concatenation.
			headerParams.put("authorization-token",""+UserApi2.getInstance().getUser().getToken());
			
		}
		return headerParams;
	}
    
    @Override
    public Map<String, String> getParams() throws AuthFailureError {
        // Volley encodes this map into the request body. A null map, as with the constructors
        // without params, produces no body.
        return params;
    }
    
    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
        	
            String json = new String(response.data, "UTF-8");
            LogUtil.d(json);
			// A fresh Gson reads only the shared MyResult shape here. Gson ignores fields of the
			// reply that MyResult does not declare.
			MyResult result  = new Gson().fromJson(json,MyResult.class);
			// If the probe yields null, as for an empty reply, the typed parse runs next and can
			// also produce null, which is then delivered as a success.
			if (result!=null&&result.getCode()==401) {
				return Response.error(new NoLoginError());
			}
            return Response.success(
                               gson.fromJson(json, clazz),
                               HttpHeaderParser.parseCacheHeaders(response,
                                      getCacheExpireTime()));
        } catch (JsonSyntaxException e) {
            // Malformed JSON in either parse becomes GsonError. Any other exception, including a
            // failed decode, becomes a ParseError wrapping it.
            return Response.error(new GsonError());
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(T response, boolean isFromCache) {
        // Passes the parsed object and the cache flag to the listener stored by the constructor.
        listener.onResponse(response, isFromCache);
    }
}
