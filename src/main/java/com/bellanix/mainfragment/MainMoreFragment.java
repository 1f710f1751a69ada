/*
 * Runs the account tab. It shows either a login prompt or the user's profile with counts for
 * bonuses, favourites, browse history, order states and recommendations, and sends each tap to its
 * screen. onLoginSuccess sets userLoaded and reads the stored user. After that, every onResume
 * fetches fresh user-center data through loadUserCenter, and pull-to-refresh does the same.
 * loadUserCenter's callbacks switch between the loading, info and login layouts and turn the
 * buttons off and back on. Tapping the avatar opens a photo picker, and the picked path goes to
 * uploadAvatar.
 */
package com.bellanix.mainfragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.android.volley.AuthFailureError;
import com.android.volley.VolleyError;
import com.bellanix.R;
import com.bellanix.api.ApiCallback;
import com.bellanix.api.HelpDialogManager;
import com.bellanix.api.UserApi;
import com.bellanix.api.UserApi2;
import com.bellanix.image.ImageConfig;
import com.bellanix.image.RequestManager;
import com.bellanix.dao.UpLoadImageResult;
import com.bellanix.dao.UserCenterResult;
import com.bellanix.dao.UserData;
import com.bellanix.fragment.FragmentResultListener;
import com.bellanix.fragment.MessageBaseFragment;
import com.bellanix.fragment.more.AboutmeActivity;
import com.bellanix.fragment.more.SettingActivity;
import com.bellanix.fragment.more.UserBonusListActivity;
import com.bellanix.fragment.more.UserBrowseListActivity;
import com.bellanix.fragment.more.UserFavouriteActivity;
import com.bellanix.fragment.more.UserSettingActivity;
import com.bellanix.fragment.more.recommend.MyRecommendActivity;
import com.bellanix.fragment.order.fragment.OrderListActivity;
import com.bellanix.goods.GoodsTitleTipWindow;
import com.bellanix.login.callback.LoginCallback;
import com.bellanix.photoalbum.TakePhotoDialogFragment;
import com.bellanix.util.PermissionUtil;
import com.bellanix.util.ToastUtil;
import com.bellanix.view.CircleImageView;
import com.bellanix.view.SwipyRefreshLayout.SwipyRefreshLayout;
import com.bellanix.view.SwipyRefreshLayout.SwipyRefreshLayoutDirection;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Random;

/**
 * 更多
 */
public class MainMoreFragment extends MessageBaseFragment
        implements View.OnClickListener, SwipyRefreshLayout.OnRefreshListener {

    /**
     * Serves as the fragment's tag through getFragmentTag and also tags user-center requests, so
     * cancelAll in onDestroyView drops those pending requests; changing it changes both.
     */
    private static final String TAG = "MainMoreFragment";

    /**
     * Cached copy of the logged-in user from UserApi2, read again in onLoginSuccess and onResume.
     * Null means logged out, and updateUserUi then shows the login prompt; uploadAvatar writes the
     * new avatar through this object and saves it back.
     */
    private UserData userData;

    private static final String FEEDBACK_URL = "https://h5.m.taobao.com/aliww/openim/fb.html";

    /**
     * 标记用户是否已经成功初始化(已加载)
     */
    private boolean userLoaded = false;

    /**
     * Checked before the feedback screen opens. Each entry in mediaPermissionLabels sits at the
     * same index as its permission here, so keep the two arrays in step when adding one.
     */
    private String[] mediaPermissions = new String[]{"android.permission.RECORD_AUDIO", "android.permission.CAMERA"};

    private String[] mediaPermissionLabels = new String[]{"录音", "摄像头"};

    /**
     * Shown or hidden by onItemRemoved, depending on whether any message count remains.
     */
    @BindView(R.id.new_message_icon)
    ImageView newMessageIcon;

    @BindView(R.id.btn_goto_login)
    FrameLayout btnGotoLogin;

    /**
     * Set to refresh only on a pull from the top; both the success and error paths of
     * loadUserCenter stop its spinner.
     */
    @BindView(R.id.swipe_container)
    SwipyRefreshLayout swipeContainer;

    /**
     * Visible only while a user-center request runs: onStart shows it, and a success with code 1
     * or an error hides it.
     */
    @BindView(R.id.loadind_layout)
    LinearLayout loadindLayout;

    @BindView(R.id.userinfo_layout)
    RelativeLayout userinfoLayout;

    @BindView(R.id.head_imageview_login)
    CircleImageView headImageviewLogin;

    @BindView(R.id.head_imageview)
    ImageView headImageview;

    @BindView(R.id.login_layout)
    RelativeLayout loginLayout;

    @BindView(R.id.member_number_textview)
    TextView memberNumberTextview;

    @BindView(R.id.member_rebate_order_textview)
    TextView memberRebateOrderTextview;

    @BindView(R.id.member_user_money_textview)
    TextView memberUserMoneyTextview;

    @BindView(R.id.member_balance_textview)
    TextView memberBalanceTextview;

    @BindView(R.id.bouns_number_textview)
    TextView bounsNumberTextview;

    @BindView(R.id.collect_number_textview)
    TextView collectNumberTextview;

    @BindView(R.id.brows_number_textview)
    TextView browsNumberTextview;

    @BindView(R.id.order_pay_number)
    TextView orderPayNumber;

    @BindView(R.id.order_baoguan_number)
    TextView orderBaoguanNumber;

    @BindView(R.id.order_reciver_number)
    TextView orderReciverNumber;

    @BindView(R.id.order_comment_number)
    TextView orderCommentNumber;

    @BindView(R.id.username_textview)
    TextView usernameTextview;

    @BindView(R.id.level_textview)
    TextView levelTextview;

    @BindView(R.id.score_textview)
    TextView scoreTextview;

    @BindView(R.id.btn_bonus)
    LinearLayout btnBonus;

    @BindView(R.id.btn_favourite)
    LinearLayout btnFavourite;

    @BindView(R.id.btn_browse)
    LinearLayout btnBrowse;

    @BindView(R.id.btn_my_recommend)
    RelativeLayout btnMyRecommend;

    @BindView(R.id.btn_member_number_layout)
    LinearLayout btnMemberNumberLayout;

    @BindView(R.id.btn_order_all)
    RelativeLayout btnOrderAll;

    @BindView(R.id.btn_order_pay)
    LinearLayout btnOrderPay;

    @BindView(R.id.btn_order_baoguan)
    LinearLayout btnOrderBaoguan;

    @BindView(R.id.btn_order_reciver)
    LinearLayout btnOrderReciver;

    @BindView(R.id.btn_order_comment)
    LinearLayout btnOrderComment;

    @BindView(R.id.feedback_layout)
    LinearLayout feedbackLayout;

    @BindView(R.id.my_recommend_layout)
    LinearLayout myRecommendLayout;

    /**
     * Does no UI work itself. showLoginPage registers it before redirecting, and either outcome
     * removes it, so it stays attached only between a redirect and its result.
     */
    private LoginCallback loginListener = new LoginCallback() {
        @Override
        public void onSuccess() {
            // Unregistering inside the callback keeps this listener from staying attached after
            // the login result is reported.
            UserApi.getInstance().removeLoginListener(loginListener);
        }

        @Override
        public void onFailure() {
            UserApi.getInstance().removeLoginListener(loginListener);
        }
    };

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.main_more_fragment_layout, container, false);
        // Binding has to happen before the swipe setup below, because the annotated view fields
        // are null until ButterKnife fills them.
        ButterKnife.bind(MainMoreFragment.this, rootView);

        // With TOP only, a pull-down triggers onRefresh; onLoadMore is left empty.
        swipeContainer.setDirection(SwipyRefreshLayoutDirection.TOP);
        swipeContainer.setOnRefreshListener(this);

        return rootView;
    }

    /**
     * Sets userLoaded so that later onResume calls start syncing, then rebuilds the layout from
     * the stored user. It fetches user-center data only when a user exists, since a null user just
     * gets the login prompt.
     */
    @Override
    public void onLoginSuccess() {
        userLoaded = true;
        userData = UserApi2.getInstance().getUser();
        updateUserUi();
        if (userData != null) {
            loadUserCenter();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Until the first onLoginSuccess, resuming does nothing, so the first load always comes
        // from onLoginSuccess.
        if (userLoaded) {
            // 使界面同步登录状态
            userData = UserApi2.getInstance().getUser();
            if (userData != null) {
                // Runs on every resume with a stored user, so the counts are current each time the
                // tab becomes visible again.
                loadUserCenter();
            }

            // The layout is rebuilt only when consumeForceLogout reports true. It is rebuilt from
            // the userData just read, so a null user gives the login prompt.
            if (UserApi2.getInstance().consumeForceLogout()) {
                updateUserUi();
            }
        }
    }

    /**
     * Chooses between two states. With no user, it shows the login prompt, hides the info and
     * recommend sections and resets every counter to "0" so a previous user's numbers do not
     * linger. With a user, it shows the name, avatar and recommend section. The loading layout is
     * hidden in both cases.
     */
    private void updateUserUi() {
        if (userData == null) {
            loadindLayout.setVisibility(View.GONE);
            loginLayout.setVisibility(View.VISIBLE);
            btnGotoLogin.setVisibility(View.VISIBLE);
            userinfoLayout.setVisibility(View.GONE);
            myRecommendLayout.setVisibility(View.GONE);

            bounsNumberTextview.setText("0");
            collectNumberTextview.setText("0");
            browsNumberTextview.setText("0");

            orderPayNumber.setText("0");
            orderBaoguanNumber.setText("0");
            orderReciverNumber.setText("0");
            orderCommentNumber.setText("0");
        } else {
            loadindLayout.setVisibility(View.GONE);
            loginLayout.setVisibility(View.GONE);
            btnGotoLogin.setVisibility(View.GONE);
            userinfoLayout.setVisibility(View.VISIBLE);
            myRecommendLayout.setVisibility(View.VISIBLE);
            usernameTextview.setText(userData.getUserName().toString());
            ImageLoader.getInstance().displayImage(userData.getAvatar(), headImageviewLogin,
                    ImageConfig.getInstance().getDisplayOptions());

            // 部分会员等级不显示我的推荐
            if (userData.getUserRank() == 1 || userData.getUserRank() == 22) {
                // Ranks 1 and 22 hide the section that was just made visible; any other rank, say
                // 5, leaves it shown.
                myRecommendLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    @OnClick({R.id.new_message_layout, R.id.btn_favourite, R.id.btn_browse, R.id.btn_bonus,
            R.id.userinfo_layout, R.id.left_setting_btn, R.id.btn_goto_login,R.id.head_imageview_login,
            R.id.btn_order_all, R.id.btn_order_pay, R.id.btn_order_baoguan,
            R.id.btn_order_reciver, R.id.btn_order_comment, R.id.btn_my_recommend, R.id.btn_member_number_layout,
            R.id.member_rebate_order_layout, R.id.aboutme_layout,R.id.online_service_layout, R.id.feedback_layout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_setting_btn:
                Intent SettingIntens = new Intent(getActivity(), SettingActivity.class);
                startActivity(SettingIntens);
                break;
            case R.id.new_message_layout:
                // Registers this fragment as the window's callback and hides sharing before
                // showing the window anchored to the tapped view.
                GoodsTitleTipWindow.getInstance(getActivity()).setCallback(this);
                GoodsTitleTipWindow.getInstance(getActivity()).setShareVisible(false);
                GoodsTitleTipWindow.getInstance(getActivity()).show(v);
                break;
            case R.id.btn_bonus:
                if (UserApi2.getInstance().isLoggedIn()) {
                    Intent bonusIntent = new Intent(getActivity(), UserBonusListActivity.class);
                    startActivity(bonusIntent);
                } else {
                    showLoginPage();
                }
                break;
            case R.id.btn_browse:
                if (UserApi2.getInstance().isLoggedIn()) {
                    Intent browseIntent = new Intent(getActivity(), UserBrowseListActivity.class);
                    startActivity(browseIntent);
                } else {
                    showLoginPage();
                }
                break;
            case R.id.btn_favourite:
                if (UserApi2.getInstance().isLoggedIn()) {
                    Intent favouriteIntent = new Intent(getActivity(), UserFavouriteActivity.class);
                    startActivity(favouriteIntent);
                } else {
                    showLoginPage();
                }
                break;
            // 登录用户头像 图片上传
            case R.id.head_imageview_login:
                // The picker opens only when hasPermissions returns true; otherwise the tap ends
                // here.
                if (PermissionUtil.hasPermissions(getActivity(),
                        PermissionUtil.CAMERA_PERMISSIONS,
                        PermissionUtil.STORAGE_PERMISSIONS)) {
                    TakePhotoDialogFragment takePhotoDialogFragment = new TakePhotoDialogFragment();
                    takePhotoDialogFragment.setFragmentResultListener(new FragmentResultListener() {
                        @Override
                        public void onFragmentResult(String tag, Bundle r) {
                            // Only a result tagged "TakePhotoDialogFragment" is used; its "path"
                            // string is handed to uploadAvatar.
                            if (tag.equals("TakePhotoDialogFragment")) {
                                String s = r.getString("path");
                                uploadAvatar(s);
                            }
                        }
                    });
                    takePhotoDialogFragment.show(getFragmentManager(), TAG);
                }

                break;
            case R.id.userinfo_layout:
                Intent intent = new Intent(getActivity(), UserSettingActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_goto_login:
                showLoginPage();
                break;
            case R.id.btn_order_all:
                Intent orderAllIntent = new Intent(getActivity(), OrderListActivity.class);
                startActivity(orderAllIntent);
                break;
            case R.id.btn_order_pay:
                if (UserApi2.getInstance().isLoggedIn()) {
                    Intent orderPayIntent = new Intent(getActivity(), OrderListActivity.class);
                    // The data_type extra picks the order list: 1 pay, 2 baoguan, 3 reciver, 4
                    // comment. The all-orders button sends no extra.
                    orderPayIntent.putExtra("data_type", 1);
                    startActivity(orderPayIntent);
                } else {
                    showLoginPage();
                }
                break;
            case R.id.btn_order_baoguan:
                if (UserApi2.getInstance().isLoggedIn()) {
                    Intent orderBaoguanIntent = new Intent(getActivity(), OrderListActivity.class);
                    orderBaoguanIntent.putExtra("data_type", 2);
                    startActivity(orderBaoguanIntent);
                } else {
                    showLoginPage();
                }
                break;
            case R.id.btn_order_reciver:
                if (UserApi2.getInstance().isLoggedIn()) {
                    Intent orderReciverIntent = new Intent(getActivity(), OrderListActivity.class);
                    orderReciverIntent.putExtra("data_type", 3);
                    startActivity(orderReciverIntent);
                } else {
                    showLoginPage();
                }
                break;
            case R.id.btn_order_comment:
                if (UserApi2.getInstance().isLoggedIn()) {
                    Intent orderCommentIntent = new Intent(getActivity(), OrderListActivity.class);
                    orderCommentIntent.putExtra("data_type", 4);
                    startActivity(orderCommentIntent);
                } else {
                    showLoginPage();
                }
                break;
            case R.id.btn_my_recommend:
                Intent myRecommendIntent = new Intent(getActivity(), MyRecommendActivity.class);
                startActivity(myRecommendIntent);
                break;
            case R.id.btn_member_number_layout:
                Intent myRecommendMemberNumberIntent = new Intent(getActivity(), MyRecommendActivity.class);
                // which_fragment 1 opens the member-number view and 2 opens the rebate-order view;
                // the plain recommend button sends no extra.
                myRecommendMemberNumberIntent.putExtra("which_fragment",1);
                startActivity(myRecommendMemberNumberIntent);
                break;
            case R.id.member_rebate_order_layout:
                Intent myRecommendMemberRebateOrderIntent = new Intent(getActivity(), MyRecommendActivity.class);
                myRecommendMemberRebateOrderIntent.putExtra("which_fragment",2);
                startActivity(myRecommendMemberRebateOrderIntent);
                break;
            case R.id.feedback_layout:
                // The feedback screen opens only when hasPermissions confirms both the
                // record-audio and camera permissions.
                if (PermissionUtil.hasPermissions(getActivity(), mediaPermissions, mediaPermissionLabels)) {
                    FeedbackAPI.openFeedbackActivity();
                }
                break;
            case R.id.online_service_layout:
                HelpDialogManager.getInstance().show();
                break;
            case R.id.aboutme_layout:
                Intent aboutIntent = new Intent(getActivity(), AboutmeActivity.class);
                startActivity(aboutIntent);
                break;
        }
    }

    /**
     * After the base class handles the removal, a remaining count above 0 shows the new-message
     * dot; 0 or below hides it.
     */
    @Override
    public void onItemRemoved(int count) {
        super.onItemRemoved(count);
        if (count > 0) {
            newMessageIcon.setVisibility(View.VISIBLE);
        } else {
            newMessageIcon.setVisibility(View.GONE);
        }
    }

    private String createRandomTestName() {
        Random rnd = new Random();

        String testName = "testpro";
        testName += (((rnd.nextInt(90)) % 81) + 10);
        return testName;
    }

    /**
     * The listener is added before the redirect so the login result can find it and remove it.
     */
    private void showLoginPage() {
        UserApi.getInstance().addLoginListener(loginListener);
        UserApi.getInstance().redirectToLogin();
    }

    /**
     * 获得用户中心数据
     */
    private  void  loadUserCenter(){
          // The request carries TAG so onDestroyView can cancel it. onStart shows the loading
          // layout and disables the buttons; the success path with code 1 and handleError show a
          // result layout and re-enable them.
          UserApi2.getInstance().getUserCenter(new ApiCallback<UserCenterResult>() {
              @Override
              public void onSuccess(UserCenterResult result, boolean isCache) {
                  swipeContainer.setRefreshing(false);
                  if (result.getCode() == 1){
                      loadindLayout.setVisibility(View.GONE);
                      userinfoLayout.setVisibility(View.VISIBLE);
                      loginLayout.setVisibility(View.GONE);
                      setButtonsEnabled(true);

                      // The fresh point total is copied into the stored user and saved, so the
                      // cached user carries the latest score. A missing stored user goes through
                      // handleError with a plain VolleyError, which shows the login layout without
                      // redirecting, since the error is not an AuthFailureError.
                      UserData user = UserApi2.getInstance().getUser();
                      if (user == null) {
                          handleError(new VolleyError());
                      } else {
                          user.setPoint(result.getData().getUser().getPoint());
                          UserApi2.getInstance().saveUser(user);

                      levelTextview.setText(result.getData().getUser().getRank_name());
                      // The score is shown with the suffix appended, for example 120 becomes
                      // "120积分".
                      scoreTextview.setText(result.getData().getUser().getPoint()+"积分");

                      // Prefixing "" turns each value into text before setText, for example 3
                      // becomes "3".
                      bounsNumberTextview.setText(""+result.getData().getUser().getBonus());
                      collectNumberTextview.setText(""+result.getData().getUser().getCollects());
                      browsNumberTextview.setText(""+result.getData().getUser().getBrowse());

                      orderPayNumber.setText(""+result.getData().getOrder().getUnpay());
                      orderBaoguanNumber.setText(""+result.getData().getOrder().getDeclaration());
                      orderReciverNumber.setText(""+result.getData().getOrder().getUnrecevied());
                      orderCommentNumber.setText(""+result.getData().getOrder().getUnevaluation());

                      memberNumberTextview.setText(""+result.getData().getRecommend().getMember());
                      memberRebateOrderTextview.setText(""+result.getData().getRecommend().getRebate_order());
                      memberBalanceTextview.setText(""+result.getData().getRecommend().getUser_money());
                      memberUserMoneyTextview.setText(""+result.getData().getRecommend().getBalance());
                      }

                  }
              }

              @Override
              public void onStart() {
                  loadindLayout.setVisibility(View.VISIBLE);
                  userinfoLayout.setVisibility(View.GONE);
                  loginLayout.setVisibility(View.GONE);
                  setButtonsEnabled(false);
              }

              @Override
              public void onError(VolleyError error) {
                  handleError(error);
              }

              @Override
              public Class<UserCenterResult> getResultClass() {
                  return UserCenterResult.class;
              }

              // Shared by onError and the missing-user case. It stops the spinner, shows the login
              // layout and re-enables the buttons; only an AuthFailureError also sends the user to
              // the login page.
              private void handleError(VolleyError error) {
                  swipeContainer.setRefreshing(false);
                  loadindLayout.setVisibility(View.GONE);
                  userinfoLayout.setVisibility(View.GONE);
                  loginLayout.setVisibility(View.VISIBLE);
                  setButtonsEnabled(true);

                  if (error instanceof AuthFailureError) {
                      showLoginPage();
                  }
              }
          },TAG);

    }

    /**
     * Turned off in onStart so the bonus, order and recommend entries cannot be tapped mid-load,
     * and turned back on by the success and error paths.
     */
    private void setButtonsEnabled(boolean enable) {
        btnBonus.setEnabled(enable);
        btnBrowse.setEnabled(enable);
        btnFavourite.setEnabled(enable);
        btnMyRecommend.setEnabled(enable);
        btnOrderAll.setEnabled(enable);
        btnOrderPay.setEnabled(enable);
        btnOrderReciver.setEnabled(enable);
        btnOrderBaoguan.setEnabled(enable);
        btnOrderComment.setEnabled(enable);
        btnMemberNumberLayout.setEnabled(enable);
        memberRebateOrderTextview.setEnabled(enable);
    }


    /**
     * Shows a progress dialog first and dismisses it on every outcome: code 1, any other code, or
     * a network error. On code 1, the returned data becomes the user's avatar address, which is
     * saved and displayed again.
     */
    private  void  uploadAvatar(String path){
        showProgress("正在上传头像...");
        UserApi2.getInstance().uploadPhoto(path, new ApiCallback() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Object result, boolean isCache) {
                // The callback is untyped, so the result arrives as Object and is cast to the
                // upload result type here.
                UpLoadImageResult ret =   (UpLoadImageResult) result;
                if (ret.getCode() == 1){
                    userData.setAvatar(ret.getData());
                    UserApi2.getInstance().saveUser(userData);
                    ImageLoader.getInstance().displayImage(userData.getAvatar(), headImageviewLogin,
                            ImageConfig.getInstance().getDisplayOptions());
                    dismissProgress();
                    ToastUtil.showToast(getActivity(),"上传成功");
                }else {
                    dismissProgress();
                    ToastUtil.showToast(getActivity(),"上传失败");
                }
            }

            @Override
            public void onError(VolleyError error) {
                dismissProgress();
                ToastUtil.showToast(getActivity(),"上传失败");
            }

            @Override
            public Class<String> getResultClass() {
                return null;
            }

        });
    }


    /**
     * A pull-down runs loadUserCenter again, and that request's callbacks stop the spinner.
     */
    @Override
    public void onRefresh() {
        loadUserCenter();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the requests tagged with this fragment's tag as its view goes away, so their
        // callbacks do not run against a destroyed view.
        RequestManager.getInstance().cancelAll(getFragmentTag());
    }

}
