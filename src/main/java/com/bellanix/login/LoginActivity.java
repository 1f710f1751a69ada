/*
 * Runs the login screen: password login, WeiXin login with a follow-up to bind or register, and
 * entry into the fast SMS login, forgot-password and registration flows. Those flows are hosted as
 * fragments in root_layout. Before opening a flow it sets UserApi's type, which the fragments read
 * when they build their views. UserApi's logged-in flag serves as a marker that a WeiXin identity
 * is waiting to be bound: the WeiXin dialog results set it, attemptLogin and loginCallback read
 * it, and onDestroy clears it after reporting loggedIn through notifyLoginStateChanged. Fragment
 * and dialog outcomes come back through onFragmentResult, keyed by tag.
 */
package com.bellanix.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.bellanix.dao.UserData;
import com.bellanix.dao.UserResult;
import com.bellanix.dao.WeiXinLoginResult;
import com.bellanix.util.DeviceInfo;
import com.bellanix.util.ToastUtil;
import com.bellanix.weixin.WeChatLoginManager;
import com.bellanix.weixin.callback.WeiXinAuthCallback;
import com.bellanix.fragment.BaseFragmentActivity;
import com.bellanix.fragment.FragmentResultListener;
import com.bellanix.network.error.ParamsSigner;
import com.bellanix.photoalbum.WeiXinLoginDialogFragment;
import com.umeng.socialize.UMShareAPI;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseFragmentActivity implements View.OnClickListener,FragmentResultListener {

    /**
     * Used as the page name, as the tag for added fragments and the WeiXin dialog, and as the
     * request tag on every UserApi call made here.
     */
    public final static String TAG = "LoginActivity";
    /**
     * Boolean intent extra; when true, onCreate opens registration at once instead of leaving the
     * login form in front.
     */
    public final static String EXTRA_REGISTER = "register";
    @Override
    public String getPageName() {
        return TAG;
    }

    @BindView(R.id.phone_EditText)
    EditText phoneEditText;
    @BindView(R.id.password_EditText)
    EditText passwordEditText;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.login_btn)
    Button loginBtn;
    private UMShareAPI shareApi;

    /**
     * Outcome reported to UserApi in onDestroy. Each successful login path sets it true and a
     * server rejection sets it false; network errors leave it unchanged, so it starts out false.
     */
    private boolean loggedIn;
    /**
     * Reassigned each time fast login opens; its result reaches this activity through
     * onFragmentResult under QuickLoginFragment.TAG, not through this field.
     */
    private QuickLoginFragment quickLoginFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_layout);
        ButterKnife.bind(this);
        titleText.setText("登录");
        rightBtn.setText("注册");
        // Both fields share one watcher, so editing either one re-checks the login button.
        phoneEditText.addTextChangedListener(loginTextWatcher);
        passwordEditText.addTextChangedListener(loginTextWatcher);
        // Lets a caller open this screen directly on the registration flow.
        if (getIntent()!=null&& getIntent().getBooleanExtra(EXTRA_REGISTER,false)){
            showRegisterFragment();
        }
    }

    private TextWatcher loginTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        // Re-reads both fields rather than using s, so the button is enabled only when both
        // trimmed values are non-empty; for example, a password of three spaces trims to "" and
        // keeps it disabled.
        @Override
        public void afterTextChanged(Editable s) {
            String strMobile = phoneEditText.getText().toString().trim();
            String strVerifyCode = passwordEditText.getText().toString().trim();
            if (strMobile.length() > 0 && strVerifyCode.length() > 0) {
                loginBtn.setEnabled(true);
            } else {
                loginBtn.setEnabled(false);
            }
        }
    };

    /**
     * Answers both plain login and weixinBind, since attemptLogin passes this callback to either
     * call.
     */
    private ApiCallback<UserResult> loginCallback = new ApiCallback<UserResult>() {
        @Override
        public Class<UserResult> getResultClass() {
            return UserResult.class;
        }

        @Override
        public void onStart() {
            showLoading("正在登录...");
        }

        @Override
        public void onSuccess(UserResult object, boolean isCachedData) {
            dismissLoading();
            // Code 1 is success; any other code shows the server message and keeps the screen
            // open.
            if (object.getCode()==1){
                CacheManager.getInstance().clear();
                UserApi2.getInstance().setForceLogout(true);
                UserData userData = object.getData();
                // A set flag here means a WeiXin identity was waiting to be bound. Its open id is
                // copied onto the user data before saveUser, so the saved record carries it.
                if (UserApi.getInstance().isLoggedIn()){
                    String weixinOpenId = UserApi.getInstance().getWeixinOpenId();
                    userData.setAiteId(weixinOpenId);
                }
                UserApi2.getInstance().saveUser(userData);
                loggedIn = true;
                // RESULT_OK tells a caller that started this screen for a result that login
                // succeeded; the fast and WeiXin paths finish without setting it.
                setResult(RESULT_OK);
                finish();
            }else{
                loggedIn = false;
                ToastUtil.show(LoginActivity.this, object.getMessage().toString());
            }
        }


        @Override
        public void onError(VolleyError error) {
            dismissLoading();
        }
    };

    @OnClick({R.id.left_btn,R.id.weixin_icon,R.id.btn_forget,R.id.btn_quick_login,R.id.login_btn,R.id.right_btn})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn:
                finish();
                break;
            case R.id.btn_forget:
                // The type must be set before the fragment is added, because RegisterFragment and
                // RegisterFirstFragment read it in onCreateView to pick the title and which
                // controls to show.
                UserApi.getInstance().setType(UserApi.TYPE_FORGET);
                RegisterFragment registerFragment = new RegisterFragment();
                addFragment(R.id.root_layout, registerFragment, TAG, registerFragment.getFragmentName());
                break;
            case R.id.btn_quick_login:
                // The fast-login type also decides, inside QuickLoginFragment, whether the second
                // step's result is forwarded back here.
                UserApi.getInstance().setType(UserApi.TYPE_MOBILE_FAST);
                quickLoginFragment = new QuickLoginFragment();
                quickLoginFragment.setResultListener(this);
                addFragment(R.id.root_layout, quickLoginFragment, TAG, quickLoginFragment.getFragmentName());
                break;
            case R.id.login_btn:
                attemptLogin();
                break;
            case R.id.weixin_icon:
                // The auth outcome arrives in weiXinAuthCallback; onActivityResult passes activity
                // results on to the same manager.
                WeChatLoginManager.getInstance().login(LoginActivity.this,weiXinAuthCallback);
                break;
            case R.id.right_btn:
                showRegisterFragment();
                break;
        }
    }

    /**
     * Shared by the register button, the EXTRA_REGISTER start-up path and WeiXin way 2. The
     * register type makes RegisterFirstFragment show the agreement link.
     */
    private void showRegisterFragment() {
        UserApi.getInstance().setType(UserApi.TYPE_REGISTER);
        RegisterFragment registerFragment = new RegisterFragment();
        addFragment(R.id.root_layout, registerFragment, TAG, registerFragment.getFragmentName());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results are handed to WeChatLoginManager so the login started in onClick can
        // receive them.
        WeChatLoginManager.getInstance().onActivityResult(requestCode,resultCode,data);
    }
    /**
     * Dispatches by tag. Fast-login success closes the screen, the fast-login dialog opens
     * registration, and the WeiXin dialog's WeiXinLoginWay chooses bind (1) or register (2).
     */
    @Override
    public void onFragmentResult(String tag, Bundle data) {
        //快速登录
        if (tag.equals(QuickLoginFragment.TAG)) {
            // The bundle must be non-null here; it is the one QuickLoginFragment forwards from its
            // second step.
            if (data.getBoolean("login_success")) {
                loggedIn = true;
                finish();
            }
        }else if (tag.equals("QuickLoginDialogFragment")) {
            UserApi.getInstance().setType(UserApi.TYPE_REGISTER);
            RegisterFragment registerFragment = new RegisterFragment();
            addFragment(R.id.root_layout, registerFragment, TAG, registerFragment.getFragmentName());
        }else if (tag.equals("WeiXinLoginDialogFragment")){
            if (data.getInt("WeiXinLoginWay") == 1) {
                ToastUtil.show(this,"请输入已有账户绑定微信");
                // Marks a WeiXin binding as pending, so the next password login goes to weixinBind
                // with the stored open id.
                UserApi.getInstance().setLoggedIn(true);
            }
            if (data.getInt("WeiXinLoginWay") == 2) {
                ToastUtil.show(this,"请注册示例商城账户绑定微信");
                UserApi.getInstance().setLoggedIn(true);
                showRegisterFragment();
            }
        }
    }

    /**
     * Builds params from the trimmed fields and the device IMEI, checks that phone and then
     * password are non-empty, and signs and sends either a WeiXin bind or a plain login;
     * loginCallback answers both.
     */
    private void attemptLogin() {
        String phone = phoneEditText.getText().toString().trim();
        String password = passwordEditText.getText().toString().trim();
        // The map is filled before validation; on empty input it is simply discarded.
        Map<String,Object> paramsMap = new HashMap<String,Object>();
        paramsMap.put("username",phone);
        paramsMap.put("password",password);
        paramsMap.put("imei", DeviceInfo.getInstance(LoginActivity.this).getImei());
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show(this, "请输入手机号");
        }else if (TextUtils.isEmpty(password)) {
            ToastUtil.show(this, "请输入密码");
        }
        else {
            // When a binding is pending, openid and the stored union id (under the avatar key) are
            // added to the same credentials.
            if (UserApi.getInstance().isLoggedIn()){
                String openid = UserApi.getInstance().getWeixinOpenId();
                String unionidid = UserApi.getInstance().getWeixinUnionId();
                paramsMap.put("openid",openid);
                paramsMap.put("avatar", unionidid);
                UserApi.getInstance().weixinBind(loginCallback,ParamsSigner.sign(paramsMap),TAG);
            }else {
                UserApi.getInstance().login(loginCallback,ParamsSigner.sign(paramsMap),TAG);
            }
        }
    }

    /**
     * Receives the WeiXin auth outcome; error and cancel only hide the loading indicator.
     */
    WeiXinAuthCallback weiXinAuthCallback = new WeiXinAuthCallback(){
        @Override
        public void onStart() {
            showLoading("正在调起微信...");
        }

        @Override
        public void onSuccess(String avatar, String openId) {
            dismissLoading();
            // Stored in UserApi so a later bind in attemptLogin and loginCallback can read them;
            // the avatar argument is stored as the union id.
            UserApi.getInstance().setWeixinOpenId(openId);
            UserApi.getInstance().setWeixinUnionId(avatar);
            weiXinLogin(avatar,openId);
        }

        @Override
        public void onError() {
            dismissLoading();
        }
        @Override
        public void onCancel() {
            dismissLoading();
        }
    };
    /**
     * Decides after WeiXin auth: a known account signs in directly, and otherwise a dialog offers
     * bind or register.
     */
    private ApiCallback<WeiXinLoginResult> weiXinLoginCallback = new ApiCallback<WeiXinLoginResult>() {
        @Override
        public Class<WeiXinLoginResult> getResultClass() {
            return WeiXinLoginResult.class;
        }

        @Override
        public void onStart() {
            showLoading("正在登录...");
        }

        @Override
        public void onSuccess(WeiXinLoginResult object, boolean isCachedData) {
            dismissLoading();
                if (object.getCode()==1){
                    if (object.getData().isState()){   //state=true, 数据存储到本地
                        // Unlike loginCallback, this success path neither clears CacheManager nor
                        // sets RESULT_OK.
                        UserApi2.getInstance().setForceLogout(true);
                        UserApi2.getInstance().saveUser(object.getData().getUser());
                        loggedIn = true;
                        finish();
                    }  else{  //state=false,跳出显示框
                        // The dialog's WeiXinLoginWay result comes back to onFragmentResult, which
                        // turns it into bind or register.
                        WeiXinLoginDialogFragment weiXinLoginFragment = new WeiXinLoginDialogFragment();
                        weiXinLoginFragment.setResultListener(LoginActivity.this);
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        transaction.add(weiXinLoginFragment,TAG);
                        // commitAllowingStateLoss avoids an exception when this network callback
                        // arrives after the activity has saved its state; the dialog can then be
                        // lost on restore.
                        transaction.commitAllowingStateLoss();
                 }
                }else{
                    loggedIn = false;
                    ToastUtil.show(LoginActivity.this, object.getMessage().toString());
                }

        }
        @Override
        public void onError(VolleyError error) {
            dismissLoading();
        }
    };
    // 微信登录
    private void weiXinLogin(String avatar,String openId) {
        // Signs the open id, avatar and IMEI and posts them; weiXinLoginCallback then chooses
        // between direct sign-in and the bind/register dialog.
        Map<String,Object> paramsMap = new HashMap<String,Object>();
        paramsMap.put("openid",openId);
        paramsMap.put("avatar", avatar);
        paramsMap.put("imei", DeviceInfo.getInstance(LoginActivity.this).getImei());
        UserApi.getInstance().weixinLogin(weiXinLoginCallback, ParamsSigner.sign(paramsMap),TAG);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Listeners learn the final outcome only when the screen is destroyed.
        UserApi.getInstance().notifyLoginStateChanged(loggedIn);
        // Clearing the flag drops any WeiXin binding still pending, so the next login screen
        // starts with a plain login.
        UserApi.getInstance().setLoggedIn(false);
    }
}
