/*
 * Process-wide holder for one Volley RequestQueue built from the application instance, plus a
 * pass-through to the Universal Image Loader singleton. Every add method tags the request and puts
 * it on that queue, and cancelAll cancels by tag. Requests added with a null or empty tag, or
 * through the tagless overload, all fall under DEFAULT_TAG and are cancelled together.
 */
package com.bellanix.image;

import android.text.TextUtils;
import android.widget.ImageView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.bellanix.MyApplication;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class RequestManager {

	/**
	 * volatile lets the double-checked locking in getInstance hand other threads a fully built
	 * instance.
	 */
	private static volatile RequestManager instance = null;
	private RequestQueue requestQueue;

	/**
	 * Building the queue here means getRequestQueue normally returns at once without locking.
	 */
	private RequestManager() {
		getRequestQueue();
	}

	public static RequestManager getInstance() {
		if (instance == null) {
			synchronized (RequestManager.class) {
				if (instance == null) {
					instance = new RequestManager();
				}
			}
		}

		return instance;
	}

	public RequestQueue getRequestQueue() {
		if (requestQueue == null) {
			synchronized (RequestManager.class) {
				if (requestQueue == null) {
					requestQueue = Volley.newRequestQueue(MyApplication.getInstance());
				}
			}
		}

		return requestQueue;
	}

	public static final String DEFAULT_TAG = "VolleyPatterns";

	public <T> void addToRequestQueue(Request<T> req, String tag) {
		req.setTag(TextUtils.isEmpty(tag) ? DEFAULT_TAG : tag);
		getRequestQueue().add(req);
	}

	public <T> void addRequest(Request<T> req, String tag) {
		addToRequestQueue(req, tag);
	}

	public <T> void addToRequestQueue(Request<T> req) {
		req.setTag(DEFAULT_TAG);
		getRequestQueue().add(req);
	}
	
	public void displayImage2(String url,ImageView view,DisplayImageOptions options) {
		ImageLoader.getInstance().displayImage(url, view, options);
	}

	/**
	 * Does nothing if no queue exists. A null or empty tag cancels everything tagged DEFAULT_TAG.
	 */
	public void cancelAll(String tag) {
		if (requestQueue != null) {
			requestQueue.cancelAll(TextUtils.isEmpty(tag) ? DEFAULT_TAG : tag);
		}
	}
}
