/*
 * Sends the home screen's network requests and hands each result to an ApiCallback. Each load
 * method builds a ParamsRequest or JsonBodyRequest for one endpoint, using the callback's
 * getClazz() as the response type. It wraps the callback in a listener that turns onNetworking
 * into onStart, onResponse into onSuccess, and onErrorResponse into onError followed in most cases
 * by a toast. It then queues the request on RequestManager under the caller's tag. The two
 * callbacks at the end work as a pair: favorableCallback stores the popup data in a shared field
 * and may start checkSendBonus with sendCallback, which later reads that same field to decide
 * whether to open the popup activity.
 */
package com.bellanix.api;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bellanix.MyApplication;
import com.bellanix.dao.HomeFavorableWindowsData;
import com.bellanix.dao.HomeFavorableWindowsDataResult;
import com.bellanix.dao.HomeNaviData;
import com.bellanix.dao.SendResult;
import com.bellanix.mainfragment.MainActivity;
import com.bellanix.mainfragment.popup.MainFavorableActivity;
import com.bellanix.network.error.ErrorMessages;
import com.bellanix.image.RequestManager;
import com.bellanix.network.request.JsonBodyRequest;
import com.bellanix.network.request.ParamsRequest;
import com.bellanix.util.ToastUtil;
import com.bellanix.webview.WebViewActivity;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class HomeDataApi {
	/**
	 * Lazily created singleton, marked volatile so that the double-checked lock in getInstance
	 * hands other threads a fully built object.
	 */
	private static volatile HomeDataApi instance = null;

	private Context context;

	public Context getContext() {
		return context;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	/**
	 * Double-checked locking: the first test skips the lock once the instance exists. The second
	 * test, inside the lock, stops two threads that both saw null from each building an instance.
	 */
	public static HomeDataApi getInstance() {
		if (instance == null) {
			synchronized (HomeDataApi.class) {
				if (instance == null) {
					instance = new HomeDataApi();
				}
			}
		}
		return instance;
	}

	/**
	 * 首页导航数据，缓存一天
	 */
	public <T> void loadNav(final ApiCallback<T> callback, String tag) {
		// The request is typed by callback.getClazz(), so the T passed to onSuccess is whatever
		// class the caller's callback declares.
		ParamsRequest<T> request = new ParamsRequest<T>(Request.Method.GET,
				"https://api.shop.example/app/nav",
				callback.getClazz(), new Response.Listener<T>() {
					@Override
					public void onResponse(T response, boolean cached) {
						callback.onSuccess(response, cached);
					}

					@Override
					public void onErrorResponse(VolleyError error,
							boolean cached) {
						// The caller's onError runs first, then a toast shows the text
						// ErrorMessages gives for this error, using the application context so no
						// Activity is needed.
						callback.onError(error);
						ToastUtil.show(MyApplication.getInstance(),
								ErrorMessages.getErrorMessage(error,
										MyApplication.getInstance()));
					}

					@Override
					public void onNetworking() {
						callback.onStart();
					}
				});
		// One-day expiry for this request. From loadHotGoods onward the methods in this class call
		// setForceUpdate(true) instead of setting an expiry.
		request.setCacheExpireTime(TimeUnit.DAYS, 1);
		// The tag is passed through unchanged with the request; callers pick it, and
		// favorableCallback uses favTag.
		RequestManager.getInstance().addToRequestQueue(request, tag);
	}

	/**
	 * Same pattern as loadNav for the ad endpoint, also with a one-day expiry.
	 */
	public <T> void loadAd(ApiCallback<T> callback, String tag) {
		ParamsRequest<T> request = new ParamsRequest<T>(Request.Method.GET,
				"https://api.shop.example/app/ad",
				callback.getClazz(), new Response.Listener<T>() {

					@Override
					public void onResponse(T response, boolean cached) {
						callback.onSuccess(response, cached);
					}

					@Override
					public void onErrorResponse(VolleyError error,
							boolean cached) {
						callback.onError(error);
						ToastUtil.show(MyApplication.getInstance(),
								ErrorMessages.getErrorMessage(error,
										MyApplication.getInstance()));
					}

					@Override
					public void onNetworking() {
						callback.onStart();
					}
				});
		request.setCacheExpireTime(TimeUnit.DAYS, 1);
		RequestManager.getInstance().addToRequestQueue(request, tag);
	}

	/**
	 * Builds eight HomeNaviData entries, each made with two empty strings and 0. A new list is
	 * returned on every call, so one caller changing it does not affect another.
	 */
	public ArrayList<HomeNaviData> emptyNaviList() {
		ArrayList<HomeNaviData> list = new ArrayList<HomeNaviData>();
		for (int i = 0; i < 8; i++) {
			list.add(new HomeNaviData("", "", 0));
		}
		return list;
	}

	/**
	 * 首页轮播广告，缓存一天
	 */
	public <T> void loadSlideshow(final ApiCallback callback, String tag) {
		// The callback parameter is a raw ApiCallback, so the response class is whatever
		// callback.getClazz() returns, unchecked against T.
		ParamsRequest<T> request = new ParamsRequest<T>(Request.Method.GET,
				"https://api.shop.example/app/ad/slideshow",
				callback.getClazz(), new Response.Listener<T>() {
					@Override
					public void onResponse(T response, boolean cached) {
						callback.onSuccess(response, cached);
					}

					@Override
					public void onErrorResponse(VolleyError error,
							boolean cached) {
						callback.onError(error);
						ToastUtil.show(MyApplication.getInstance(),
								ErrorMessages.getErrorMessage(error,
										MyApplication.getInstance()));
					}

					@Override
					public void onNetworking() {
						callback.onStart();
					}
				});
		request.setCacheExpireTime(TimeUnit.DAYS, 1);
		RequestManager.getInstance().addToRequestQueue(request, tag);
	}

	public <T> void loadSubject(final ApiCallback callback, String tag) {
		// Subject request, queued with the same one-day expiry as the nav, ad and slideshow loads.
		ParamsRequest<T> request = new ParamsRequest<T>(Request.Method.GET,
				"https://api.shop.example/app/subject",
				callback.getClazz(), new Response.Listener<T>() {
					@Override
					public void onResponse(T response, boolean cached) {
						callback.onSuccess(response, cached);
					}

					@Override
					public void onErrorResponse(VolleyError error,
							boolean cached) {
						callback.onError(error);
						ToastUtil.show(MyApplication.getInstance(),
								ErrorMessages.getErrorMessage(error,
										MyApplication.getInstance()));
					}

					@Override
					public void onNetworking() {
						callback.onStart();
					}
				});
		request.setCacheExpireTime(TimeUnit.DAYS, 1);
		RequestManager.getInstance().addToRequestQueue(request, tag);
	}

	public <T> void loadHotGoods(final ApiCallback callback, int odd_id,
			String tag) {
		// odd_id is joined onto the path as a decimal integer; for example, 42 gives a path ending
		// in hotgoods/42.
		ParamsRequest<T> request = new ParamsRequest<T>(Request.Method.GET,
				"https://api.shop.example/app/hotgoods/" + odd_id,
				callback.getClazz(), new Response.Listener<T>() {
					@Override
					public void onResponse(T response, boolean cached) {
						callback.onSuccess(response, cached);
					}

					@Override
					public void onErrorResponse(VolleyError error,
							boolean cached) {
						callback.onError(error);
						ToastUtil.show(MyApplication.getInstance(),
								ErrorMessages.getErrorMessage(error,
										MyApplication.getInstance()));
					}

					@Override
					public void onNetworking() {
						callback.onStart();
					}
				});
		// Forced update rather than a cache expiry, unlike the four load methods above.
		request.setForceUpdate(true);
		RequestManager.getInstance().addToRequestQueue(request, tag);
	}

	/**
	 * 首页弹窗配置广告
	 */
	public <T> void loadPopup(final ApiCallback callback, String tag) {

		// Popup configuration request, also forced to update instead of using the one-day expiry.
		ParamsRequest<T> request = new ParamsRequest<T>(Request.Method.GET,
				"https://api.shop.example/app/popup",
				callback.getClazz(), new Response.Listener<T>() {
					@Override
					public void onResponse(T response, boolean cached) {
						callback.onSuccess(response, cached);
					}

					@Override
					public void onErrorResponse(VolleyError error,
							boolean cached) {
						callback.onError(error);
						ToastUtil.show(MyApplication.getInstance(),
								ErrorMessages.getErrorMessage(error,
										MyApplication.getInstance()));

					}

					@Override
					public void onNetworking() {
						callback.onStart();
					}
				});
		request.setForceUpdate(true);
		RequestManager.getInstance().addToRequestQueue(request, tag);
	}

	/**
	 * 检查是否领取优惠券
	 */
	public <T> void checkSendBonus(final ApiCallback callback, String ids,
			String tag) {
		// ids goes into the query string exactly as given, which is why favorableCallback passes
		// only the first comma-separated bonus id.
		ParamsRequest<T> request = new ParamsRequest<T>(
				Request.Method.GET,
				"https://api.shop.example/app/user/issendbonus?id=" + ids,
				callback.getClazz(),
				new Response.Listener<T>() {
					@Override
					public void onResponse(T response, boolean cached) {
						callback.onSuccess(response, cached);
					}

					@Override
					public void onErrorResponse(VolleyError error,
							boolean cached) {
						callback.onError(error);
						// Unlike the other methods, an AuthFailureError shows no toast. onError is
						// still called, and for sendCallback that means the popup opens anyway.
						if (!(error instanceof AuthFailureError)) {
							ToastUtil.show(MyApplication.getInstance(),
									ErrorMessages.getErrorMessage(error,
											MyApplication.getInstance()));
						}
					}

					@Override
					public void onNetworking() {
						callback.onStart();
					}
				});
		request.setForceUpdate(true);
		RequestManager.getInstance().addToRequestQueue(request, tag);
	}

	/**
	 * 领取优惠卷
	 */
	public <T> void sendBonus(final ApiCallback callback, String body,
			String tag) {
		// POST whose body is the caller-built string, passed as given to JsonBodyRequest.
		JsonBodyRequest<T> request = new JsonBodyRequest<T>(Request.Method.POST,
				"https://api.shop.example/app/user/sendbonus",
				callback.getClazz(), new Response.Listener<T>() {
					@Override
					public void onResponse(T response, boolean cached) {
						callback.onSuccess(response, cached);
					}

					@Override
					public void onErrorResponse(VolleyError error,
							boolean cached) {
						callback.onError(error);
						ToastUtil.show(MyApplication.getInstance(),
								ErrorMessages.getErrorMessage(error,
										MyApplication.getInstance()));
					}

					@Override
					public void onNetworking() {
						callback.onStart();
					}
				}, body);
		request.setForceUpdate(true);
		RequestManager.getInstance().addToRequestQueue(request, tag);
	}

	/**
	 * 启动页轮播图
	 */
	public <T> void loadStartupSlider(final ApiCallback callback, String tag) {
		// Startup slider request, forced to update like the popup and bonus requests.
		ParamsRequest<T> request = new ParamsRequest<T>(Request.Method.GET,
				"https://api.shop.example/app/app/startup/slider",
				callback.getClazz(), new Response.Listener<T>() {
					@Override
					public void onResponse(T response, boolean cached) {
						callback.onSuccess(response, cached);
					}

					@Override
					public void onErrorResponse(VolleyError error,
							boolean cached) {
						callback.onError(error);
						ToastUtil.show(MyApplication.getInstance(),
								ErrorMessages.getErrorMessage(error,
										MyApplication.getInstance()));
					}

					@Override
					public void onNetworking() {
						callback.onStart();
					}
				});
		request.setForceUpdate(true);
		RequestManager.getInstance().addToRequestQueue(request, tag);
	}

	// 优惠卷弹框
	private HomeFavorableWindowsData favorableData;
	/**
	 * Tag for the checkSendBonus request that favorableCallback starts.
	 */
	private String favTag = "fav";
	/**
	 * Acts only on a result with code 1 and non-null data. Any other result, and every error, is
	 * dropped silently because onStart and onError are empty.
	 */
	public ApiCallback<HomeFavorableWindowsDataResult> favorableCallback = new ApiCallback<HomeFavorableWindowsDataResult>() {

		@Override
		public void onStart() {
		}

		@Override
		public void onError(VolleyError error) {
		}

		@Override
		public void onSuccess(HomeFavorableWindowsDataResult result,
				boolean cached) {
			if ((result.getCode() == 1) && result.getData() != null) {
				// 保存优惠卷数据
				favorableData = result.getData();
				// With a bonus id, showing the popup depends on login state and on whether the
				// bonus was already received. Without one, the popup opens at once.
				if (!TextUtils.isEmpty(favorableData.getBonus_id())) {
					// 只取第一个优惠卷id
					String magicString = favorableData.getBonus_id();
					// For a bonus id of "12,34", split gives ["12", "34"] and only "12" is
					// checked.
					String[] magics = magicString.split(",");
					if (magics != null) {
						magicString = magics[0];
					}

					// 检查是否领取过优惠卷
					if (UserApi2.getInstance().isLoggedIn()) {
						// 已登录，先查询是否领取过优惠卷
						getInstance().checkSendBonus(sendCallback,
								magicString, favTag);
					} else {
						// 未登录,直接打开优惠卷弹框
						Intent intent = new Intent(MainActivity.getInstance(),
								MainFavorableActivity.class);
						// The whole data object travels as the extra, so HomeFavorableWindowsData
						// has to be Serializable or Parcelable for this putExtra to compile.
						intent.putExtra("favorable_key", favorableData);
						MainActivity.getInstance().startActivity(intent);
					}

				} else {
					// 普通弹框
					Intent intent = new Intent(MainActivity.getInstance(),
							MainFavorableActivity.class);
					intent.putExtra("favorable_key", favorableData);
					MainActivity.getInstance().startActivity(intent);
				}
				// Checked after the branches above, not instead of them. With media type 5, a
				// WebViewActivity for ad_link is started in addition to any popup opened above.
				if (favorableData.getMedia_type() == 5) {
					Intent intent = new Intent(MainActivity.getInstance(),
							WebViewActivity.class);
					intent.putExtra("url", favorableData.getAd_link());
					MainActivity.getInstance().startActivity(intent);

				}
			}
		}

		@Override
		public Class<HomeFavorableWindowsDataResult> getClazz() {
			return HomeFavorableWindowsDataResult.class;
		}

	};

	// 查询优惠卷领取结果的回调
	private ApiCallback sendCallback = new ApiCallback<SendResult>() {

		@Override
		public void onStart() {
		}

		@Override
		public void onError(VolleyError error) {

			// Any failed check, including an auth failure, still opens the popup with the stored
			// favorableData.
			Intent intent = new Intent(MainActivity.getInstance(),
					MainFavorableActivity.class);
			intent.putExtra("favorable_key", favorableData);
			MainActivity.getInstance().startActivity(intent);
		}

		@Override
		public void onSuccess(SendResult result, boolean cached) {

			// Opens the popup only when the server reports the bonus as not yet sent; if it was
			// already sent, nothing is shown. favorableData here is whatever the most recent
			// favorableCallback success stored.
			if (!result.getData().isSend()) {
				// 跳转。弹框
				Intent intent = new Intent(MainActivity.getInstance(),
						MainFavorableActivity.class);
				intent.putExtra("favorable_key", favorableData);
				MainActivity.getInstance().startActivity(intent);
			}
		}

		@Override
		public Class getClazz() {
			return SendResult.class;
		}
	};

}
