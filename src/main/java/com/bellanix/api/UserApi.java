/*
 * Keeps user session state in a lazily created singleton and sends the account requests: login,
 * weixin login, binding and registration, logout, and SMS-code verification. Each request method
 * wraps the given ApiCallback in a listener that turns onNetworking, onResponse and
 * onErrorResponse into onStart, onSuccess and onError plus an error toast. It then calls
 * setForceUpdate(true) and queues the request on RequestManager under the tag. The verification
 * flow needs setType called first, because sendSmsCode and submitVerification pick their endpoint
 * from the stored type. Login listeners registered here hear of an outcome only when
 * notifyLoginStateChanged is called.
 */
package com.bellanix.api;

import android.content.Intent;
import android.os.Bundle;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bellanix.MyApplication;
import com.bellanix.login.LoginActivity;
import com.bellanix.login.callback.LoginCallback;
import com.bellanix.network.error.ErrorMessages;
import com.bellanix.image.RequestManager;
import com.bellanix.network.request.JsonBodyRequest;
import com.bellanix.network.request.ParamsRequest;
import com.bellanix.util.ToastUtil;

import java.util.ArrayList;

public class UserApi {
	/**
	 * Volatile so the double-checked lock in getInstance hands other threads a fully built object.
	 */
	private static volatile UserApi instance = null;

	private String weixinOpenId = null;
	private String weixinUnionId = null;
	/**
	 * In-memory flag that starts false and changes only through setLoggedIn. No request method in
	 * this class sets or reads it.
	 */
	private boolean loggedIn = false;

	// begin the login verification
	
	
	private  String  phoneNumber;
	private String userId;
	private String accessToken; 
	//验证登陆的类型
	private int type;
	/**
	 * Values for setType; each picks one endpoint pair in sendSmsCode and submitVerification.
	 */
	public final static  int TYPE_FORGET = 102;
	public final static int TYPE_MOBILE_FAST = 103;
	public final static int TYPE_REGISTER  = 104; 

	
	
	/**
	 * Listeners for notifyLoginStateChanged. Because this is an ArrayList, adding the same
	 * listener twice makes it hear each notification twice, and remove drops only one copy.
	 */
	private ArrayList<LoginCallback> listeners = new ArrayList<LoginCallback>();

	/**
	 * Double-checked locking: the unlocked test skips synchronization once built, and the locked
	 * test stops a second instance when two threads race past the first.
	 */
	public static UserApi getInstance() {
		if (instance == null) {
			synchronized (UserApi.class) {
				if (instance == null) {
					instance = new UserApi();
				}
			}
		}
		return instance;
	}

	public boolean isLoggedIn() {
		return loggedIn;
	}

	public void setLoggedIn(boolean loggedIn) {
		this.loggedIn = loggedIn;
	}

	public String getWeixinOpenId() {
		return weixinOpenId;
	}

	public void setWeixinOpenId(String weixinOpenId) {
		this.weixinOpenId = weixinOpenId;
	}

	public String getWeixinUnionId() {
		return weixinUnionId;
	}

	public void setWeixinUnionId(String weixinUnionId) {
		this.weixinUnionId = weixinUnionId;
	}

	public static final String LOGIN_SUCCESS = "login_success";

	/**
	 * Returns a new Bundle each call, holding only LOGIN_SUCCESS set to true.
	 */
	public Bundle createLoginSuccessBundle() {
		Bundle bundle = new Bundle();
		bundle.putBoolean(LOGIN_SUCCESS, true);

		return bundle;
	}

	public void addLoginListener(LoginCallback listener) {
		listeners.add(listener);
	}

	public void removeLoginListener(LoginCallback listener) {
		listeners.remove(listener);
	}

	/**
	 * Calls onSuccess on every listener when success is true, otherwise onFailure, in the order
	 * they were added. The index loop reads the live list's size each pass, so a listener added
	 * during the loop is called too.
	 */
	public void notifyLoginStateChanged(boolean success) {
		for (int i = 0; i < listeners.size(); i++) {
			if (success) {
				listeners.get(i).onSuccess();
			} else {
				listeners.get(i).onFailure();
			}
		}
	}

	/**
	 * Clears the stored user through UserApi2 and sets its force-logout flag before opening
	 * LoginActivity, so no earlier session survives the redirect.
	 */
	public void redirectToLogin() {
		// 清空用户登录信息
		UserApi2.getInstance().clearUser();
		UserApi2.getInstance().setForceLogout(true);
		Intent intent = new Intent(MyApplication.getInstance(),
				LoginActivity.class);
		// The activity is started from the application context, not an Activity, which Android
		// allows only with FLAG_ACTIVITY_NEW_TASK.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		MyApplication.getInstance().startActivity(intent);
	}

	public void redirectToRegister() {
		// 清空用户登录信息
		UserApi2.getInstance().clearUser();
		UserApi2.getInstance().setForceLogout(true);
		Intent intent = new Intent(MyApplication.getInstance(),
				LoginActivity.class);
		// Same as redirectToLogin, plus the extra register set to true for LoginActivity.
		intent.putExtra("register", true);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		MyApplication.getInstance().startActivity(intent);

	}

	/**
	 * 用户登录
	 */
	public <T> void login(final ApiCallback<T> callback, String body,
			String tag) {
		// Built without an explicit method, unlike logout. body is the caller's JSON string, sent
		// as given.
		JsonBodyRequest<T> request = new JsonBodyRequest<T>(
				"https://api.shop.example/app/user/login",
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
	 * 微信登录
	 */
	public <T> void weixinLogin(final ApiCallback<T> callback, String body,
			String tag) {
		// Same flow as login, aimed at the weixin login endpoint. The stored weixin ids are not
		// read here, so the caller puts whatever it needs into body.
		JsonBodyRequest<T> request = new JsonBodyRequest<T>(
				"https://api.shop.example/app/user/weixin/login",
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
	 * 微信绑定
	 */
	public <T> void weixinBind(final ApiCallback<T> callback, String body,
			String tag) {
		// Binding request that follows the same wrap-and-queue flow as login, with the
		// caller-built body.
		JsonBodyRequest<T> request = new JsonBodyRequest<T>(
				"https://api.shop.example/app/user/weixin/binding",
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
	 * 微信注册
	 */
	public <T> void weixinRegister(final ApiCallback<T> callback, String body,
			String tag) {
		// Registration through weixin, with the same listener wiring and forced update as login.
		JsonBodyRequest<T> request = new JsonBodyRequest<T>(
				"https://api.shop.example/app/user/weixin/reg",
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
	 * 用户注销
	 */
	public <T> void logout(final ApiCallback<T> callback, String tag) {
		// POST through ParamsRequest with no body. It does not touch loggedIn, userId or
		// accessToken, so resetting them is left to the caller.
		ParamsRequest<T> request = new ParamsRequest<T>(Request.Method.POST,
				"https://api.shop.example/app/user/logout",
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
	 * 发送短信验证码，地址按验证类型选择
	 */
	public <T> void sendSmsCode(final ApiCallback<T> callback,final String body,String tag){
		// Builds the URL from the stored type; for example, setType(TYPE_REGISTER), which is 104,
		// adds the registration SMS path. Any other value, including the default 0 before setType
		// is ever called, adds nothing, and the request goes to the bare base address.
		StringBuffer sb=new StringBuffer();
		sb.append("https://api.shop.example/app");
		if (getType() == TYPE_FORGET) {
			sb.append("/user/forget/sms");
		}else if (getType()==TYPE_REGISTER) {
			sb.append("/user/reg/sms");
		}else if (getType()==TYPE_MOBILE_FAST) {
			sb.append("/user/mobile_fast/sms");
		}
		JsonBodyRequest<T> request = new JsonBodyRequest<T>(
				sb.toString(),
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
	 * 提交验证码，地址按验证类型选择
	 */
	public <T> void submitVerification(final ApiCallback<T> callback,final String body,String tag){
		// Uses the same stored type as sendSmsCode, so the code goes to the matching forget,
		// register or fast-login endpoint. Changing the type between the two calls sends it to a
		// different one.
		StringBuffer sb=new StringBuffer();
		sb.append("https://api.shop.example/app");
		if (getType() == TYPE_FORGET) {
			sb.append("/user/forget");
		}else if (getType()==TYPE_REGISTER) {
			sb.append("/user/reg");
		}else if (getType()==TYPE_MOBILE_FAST) {
			sb.append("/user/mobile_fast/login");
		}
		JsonBodyRequest<T> request = new JsonBodyRequest<T>(
				sb.toString(),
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
	
	
	public int getType() {
		return type;
	}

	/**
	 * Not validated; sendSmsCode and submitVerification add no path for values other than the
	 * three constants.
	 */
	public void setType(int type) {
		this.type = type;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

}
