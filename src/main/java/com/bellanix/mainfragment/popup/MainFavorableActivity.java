/*
 * Shows a promotional popup image and acts on taps on it. onCreate reads a
 * HomeFavorableWindowsData from the launching intent and loads its ad image. A tap on the image
 * either claims a bonus, which needs a logged-in user, or opens the ad link in WebViewActivity;
 * the close button just finishes. Claiming sends a signed request whose outcome arrives in
 * redPacketCallback, which shows progress, reports the result and finishes on success.
 */
package com.bellanix.mainfragment.popup;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.bellanix.R;
import com.bellanix.api.ApiCallback;
import com.bellanix.api.HomeDataApi;
import com.bellanix.api.UserApi;
import com.bellanix.api.UserApi2;
import com.bellanix.image.ImageConfig;
import com.bellanix.network.error.ParamsSigner;
import com.bellanix.dao.HomeFavorableWindowsData;
import com.bellanix.dao.MyResult;
import com.bellanix.fragment.BaseFragmentActivity;
import com.bellanix.login.callback.LoginCallback;
import com.bellanix.util.ToastUtil;
import com.bellanix.webview.WebViewActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;

public class MainFavorableActivity extends BaseFragmentActivity {

    /**
     * Intent extra key under which the caller must put a HomeFavorableWindowsData; onCreate uses
     * the value unchecked, so a launch without it fails with a NullPointerException when the image
     * is loaded.
     */
    public static final String FAVORABLE_KEY = "favorable_key";

    @BindView(R.id.btn_close)
    Button btnClose;
    @BindView(R.id.pop_imageview)
    ImageView PopImageView;

    private HomeFavorableWindowsData favorableData;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_favorable_pop_layout);
        ButterKnife.bind(this);
        favorableData = (HomeFavorableWindowsData) getIntent().getSerializableExtra(FAVORABLE_KEY);
        ImageLoader.getInstance().displayImage(favorableData.getAd_code(), PopImageView, ImageConfig.getInstance().getPopupOptions());
    }

    @OnClick({R.id.btn_close, R.id.pop_imageview})
    public void OnClick(View view) {
        // The two ids differ, so at most one of these branches runs for a given view.
        if (view.getId() == R.id.btn_close) {
            finish();
        }
        if (view.getId() == R.id.pop_imageview) {

            // A non-empty bonus id means the image claims a bonus; an empty or null id makes the
            // image a plain link to getAd_link.
            if (!TextUtils.isEmpty(favorableData.getBonus_id())) {
                if (UserApi2.getInstance().isLoggedIn()) {
                    requestBonusReceive();
                } else {
                    // The listener removes itself on both success and failure, so it reacts to a
                    // single login attempt only.
                    UserApi.getInstance().addLoginListener(new LoginCallback() {
                        @Override
                        public void onSuccess() {
                            UserApi.getInstance().removeLoginListener(this);
                            // After login the bonus is not claimed here; finish only schedules the
                            // close, so the popup reload below still runs with HomeDataApi's
                            // shared favorableCallback.
                            finish();
                            disposeBonusRequest();
                        }

                        @Override
                        public void onFailure() {
                            UserApi.getInstance().removeLoginListener(this);
                        }
                    });
                    UserApi.getInstance().redirectToLogin();
                }

            } else {
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("url", favorableData.getAd_link());
                startActivity(intent);
            }



        }
    }


    private void disposeBonusRequest() {
        HomeDataApi.getInstance().loadPopup(HomeDataApi.getInstance().favorableCallback, REQUEST_TAG);
    }

    /**
     * 领取红包的请求回调
     */
    ApiCallback<MyResult> redPacketCallback = new ApiCallback<MyResult>() {

        @Override
        public void onSuccess(MyResult data, boolean hitCache) {
            MainFavorableActivity.this.dismissProgress();
            // A code of 1 counts as success; any other code shows the server's message and leaves
            // the popup open so the user can tap again.
            if (data.getCode() == 1) {
                ToastUtil.showToast(MainFavorableActivity.this, "领取成功");
                MainFavorableActivity.this.finish();
            } else {
                ToastUtil.showToast(MainFavorableActivity.this, data.getMessage());
            }
        }

        @Override
        public void onError(VolleyError error) {
            MainFavorableActivity.this.dismissProgress();
        }

        @Override
        public Class<MyResult> getResultClass() {
            return MyResult.class;
        }

        @Override
        public void onStart() {
            showProgress("正在领取红包...");
        }
    };

    private void requestBonusReceive() {
        // The bonus id goes under the "ids" key, and the map passes through ParamsSigner.sign
        // before it is sent.
        HashMap<String, String> purifiedParams = new HashMap<>();
        purifiedParams.put("ids", favorableData.getBonus_id());
        HomeDataApi.getInstance().sendBonus(redPacketCallback, ParamsSigner.sign(purifiedParams), REQUEST_TAG);
    }
}
