/*
 * Account-management screen: a click handler bound through ButterKnife routes taps to an avatar
 * picker, to profile and password fragments added over root_layout, to an address activity, to
 * closing the screen, or to logout. The avatar path comes back from a TakePhotoDialogFragment
 * through onFragmentResult. It is uploaded, and on success the new avatar is written into the
 * UserData read in onCreate, which is then saved. Logout asks the server first, and only on a code
 * of 1 clears the stored user, sets the force-logout flag, deletes the cache directory and two
 * WebView databases, and finishes.
 */
package com.bellanix.fragment.more;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.bellanix.R;
import com.bellanix.api.ApiCallback;
import com.bellanix.api.CacheManager;
import com.bellanix.api.UserApi;
import com.bellanix.api.UserApi2;
import com.bellanix.dao.MyResult;
import com.bellanix.dao.UpLoadImageResult;
import com.bellanix.dao.UserData;
import com.bellanix.fragment.BaseFragmentActivity;
import com.bellanix.fragment.FragmentResultListener;
import com.bellanix.photoalbum.TakePhotoDialogFragment;
import com.bellanix.util.PermissionUtil;
import com.bellanix.util.ToastUtil;

/**
 * 账户管理
 */
public class UserSettingActivity extends BaseFragmentActivity implements
		FragmentResultListener {

	@Override
	public String getPageName() {
		return TAG;
	}

	/**
	 * Serves as the page name, the photo dialog's tag, the tag passed to addFragment and the
	 * logout request tag.
	 */
	public static final String TAG = "UserSettingActivity";
	@BindView(R.id.btn_bottom)
    Button btnBottom;

	private UserData userData;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_setting_layout);
		// Binding must follow setContentView so that btnBottom can be found in the inflated
		// layout.
		ButterKnife.bind(this);

		((TextView) findViewById(R.id.title_text)).setText("账户管理");
		btnBottom.setText("退出登录");
		// The user is read once here, and avatar uploads set and save the avatar on this object,
		// so it must be loaded before any upload result arrives.
		userData = UserApi2.getInstance().getUser();

	}

	@OnClick({R.id.head_Layout, R.id.info_Layout, R.id.left_btn, R.id.password_Layout, R.id.address_Layout, R.id.btn_bottom})
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.head_Layout:
			// The photo dialog opens only when checkPermissions reports both camera and storage as
			// granted; otherwise this tap shows no dialog.
			if (PermissionUtil.checkPermissions(this, PermissionUtil.CAMERA, PermissionUtil.STORAGE)) {
				TakePhotoDialogFragment fragment = new TakePhotoDialogFragment();
				fragment.setResultListener(this);
				fragment.show(getSupportFragmentManager(), TAG);
			}
			break;
		case R.id.info_Layout:
			UserInfoSettingFragmen infoFragment = new UserInfoSettingFragmen();
			addFragment(R.id.root_layout, infoFragment, TAG, infoFragment.fragmentTag);
			break;
		case R.id.password_Layout:
			UserPasswordFragment passwordFragment = new UserPasswordFragment();
			addFragment(R.id.root_layout, passwordFragment, TAG, passwordFragment.fragmentTag);
			break;
		case R.id.left_btn:
			finish();
			break;
		case R.id.address_Layout:
			Intent intent = new Intent(UserSettingActivity.this,
					UserAddressActivity.class);
			startActivity(intent);
			break;
		case R.id.btn_bottom:
			logout();
			break;
		}
	}

	private void logout() {
		// The server call goes through UserApi rather than UserApi2 and takes no signed
		// parameters, only TAG.
		UserApi.getInstance().logout(new ApiCallback<MyResult>() {
			@Override
			public Class<MyResult> getResultClass() {
				return MyResult.class;
			}

			@Override
			public void onStart() {
				showLoading("请稍后...");
			}

			@Override
			public void onSuccess(MyResult response, boolean isFromCache) {
				hideLoading();
				if (response.getCode() == 1) {
					// Local cleanup happens only after the server confirms with code 1; any other
					// code shows the message and leaves the stored user in place.
					UserApi2.getInstance().clearUser();
					UserApi2.getInstance().setForceLogout(true);
					CacheManager.deleteDir(UserSettingActivity.this.getCacheDir().getAbsolutePath(),true);
					deleteDatabase("webview.db");
					deleteDatabase("webviewCache.db");
					UserSettingActivity.this.finish();
				} else {
					ToastUtil.show(UserSettingActivity.this,
							response.getMessage());
				}
			}

			@Override
			public void onError(VolleyError error) {
				hideLoading();
			}
		}, TAG);
	}

	@Override
	public void onFragmentResult(String tag, Bundle bundle) {
		if (tag.equals("TakePhotoDialogFragment")) {
			// The dialog's bundle must carry the picked file path under the key path.
			final String path = bundle.getString("path");
			try {
				showLoading("正在上传头像...");
				// The callback is a raw ApiCallback whose getResultClass returns null, and
				// onSuccess casts the response to UpLoadImageResult itself.
				UserApi2.getInstance().uploadPhoto(path, new ApiCallback() {
					@Override
					public Class getResultClass() {
						return null;
					}

					@Override
					public void onStart() {

					}

					@Override
					public void onSuccess(Object response, boolean isFromCache) {
						UpLoadImageResult result = (UpLoadImageResult)response;
						if (result.getCode() == 1) {
							UserSettingActivity.this.userData.setAvatar(result
									.getData());
							UserApi2.getInstance().saveUser(
									UserSettingActivity.this.userData);
							// Each branch hides the loader shown before the call, because onStart
							// does nothing.
							hideLoading();
							ToastUtil.show(UserSettingActivity.this, "上传成功");
						} else {
							hideLoading();
							ToastUtil.show(UserSettingActivity.this, "上传失败");
						}
					}

					@Override
					public void onError(VolleyError error) {
						hideLoading();
						ToastUtil.show(UserSettingActivity.this, "上传失败");

					}


				});
			} catch (Exception e) {
				// An exception thrown while starting the upload hides the loader and shows the
				// same failure toast as a failed response.
				hideLoading();
				ToastUtil.show(this, "上传失败");
			}

		}

	}

}
