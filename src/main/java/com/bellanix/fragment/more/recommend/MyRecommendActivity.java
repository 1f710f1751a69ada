/*
 * Hosts the recommendation screen. On create it reads an optional intent extra that can open the
 * VIP or order record fragment at once, then fetches account totals into six text views. Taps on
 * the record rows and the invite button push a new fragment into root_layout. Withdraw first asks
 * the server whether the user qualifies. If so, it opens the withdraw fragment with the cached
 * balance. If not, it opens a user-info form, and the form's result opens the withdraw fragment.
 * An auth failure on the totals request redirects to login, and the login outcome reloads the
 * totals or closes the screen.
 */
package com.bellanix.fragment.more.recommend;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.VolleyError;
import com.bellanix.MyApplication;
import com.bellanix.R;
import com.bellanix.api.ApiCallback;
import com.bellanix.api.UserApi;
import com.bellanix.api.UserApi2;
import com.bellanix.dao.MyResultBoolean;
import com.bellanix.dao.RecommendResult;
import com.bellanix.fragment.BaseFragmentActivity;
import com.bellanix.fragment.FragmentResultListener;
import com.bellanix.login.callback.LoginCallback;
import com.bellanix.util.ToastUtil;

public class MyRecommendActivity extends BaseFragmentActivity implements
        FragmentResultListener, LoginCallback {
	
	@BindView(R.id.title_text)
	TextView titleText;
	
	/**
	 * Each tap builds a fresh fragment and adds it over root_layout with this activity's TAG and
	 * the fragment's own tag. Withdraw goes through a server check instead.
	 */
	@OnClick({R.id.left_btn, R.id.commission_record_Layout,R.id.tixian_record_Layout, R.id.account_record_Layout, 
			R.id.invite_btn,R.id.tixian_btn,R.id.recommend_vip_record_Layout})
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.left_btn:
			finish();
			break;
			
		case R.id.recommend_vip_record_Layout:	
		
			MyRecommendVipRecordFragment mrvf = new MyRecommendVipRecordFragment();				
			addFragment(R.id.root_layout, mrvf, TAG, mrvf.tag);
			break;
		
		case R.id.commission_record_Layout:
			MyRecommendOrderRecordFragment morf = new MyRecommendOrderRecordFragment();				
			addFragment(R.id.root_layout, morf, TAG, morf.tag);
			break;
			
		case R.id.tixian_record_Layout:	
		
			MyRecommendTixianRecordFragment mrtf = new MyRecommendTixianRecordFragment();				
			addFragment(R.id.root_layout, mrtf, TAG, mrtf.tag);
			break;
			
			
		case R.id.account_record_Layout:
			MyRecommendAccountRecordFragment marf = new MyRecommendAccountRecordFragment();				
			addFragment(R.id.root_layout, marf, TAG, marf.tag);
			break;
			
		case R.id.invite_btn:
			RecommendZxingChooseFragment rzcf = new RecommendZxingChooseFragment();
			addFragment(R.id.root_layout, rzcf, TAG, rzcf.tag);
			break;

			
		case R.id.tixian_btn:
			
			//先验证用户提现资格
			checkTixianQualification();
			
			break;
		}
	}
	
	public static final String TAG = "MyRecommendActivity";
	
	/**
	 * Intent extra key read in onCreate. VIP_RECORD and ORDER_RECORD are the values acted on, and
	 * any other value, including the default 0, opens no fragment.
	 */
	public static final String WHICH_FRAGMENT = "which_fragment";
	public static final int VIP_RECORD = 1;
	public static final int ORDER_RECORD = 2;
	
	
	@BindView(R.id.recommend_vip_record_Layout)
	RelativeLayout recommendVipRecordLayout;
	@BindView(R.id.commission_record_Layout)
	RelativeLayout commissionRecordLayout;
	@BindView(R.id.tixian_record_Layout)
	RelativeLayout tixianRecordLayout;
	@BindView(R.id.account_record_Layout)
	RelativeLayout accountRecordLayout;
	@BindView(R.id.balance_of_account)
	TextView balanceOfAccount;
	@BindView(R.id.freeze_textview)
	TextView freezeTextview;
	@BindView(R.id.daifanyong_textview)
	TextView daifanyongTextview;
	@BindView(R.id.leijifanyong_textview)
	TextView leijifanyongTextview;
	@BindView(R.id.tuijianhuiyuan_textview)
	TextView tuijianhuiyuanTextview;
	@BindView(R.id.fanyongdingdan_textview)
	TextView fanyongdingdanTextview;
	@BindView(R.id.invite_btn)
	Button inviteBtn;
	@BindView(R.id.tixian_btn)
	Button tixianBtn;
	
	// fragment to open on start, taken from the intent
	private int whichFragment = 0;
	/**
	 * Kept so onFragmentResult can match a result's tag against this form's tag.
	 */
	private TixianUserInfoFragment tixianUserInfoFragment;
	/**
	 * Balance from the last successful totals request, passed to the withdraw fragment as
	 * data_user_money. It stays 0.0 until that request succeeds.
	 */
	private double balance;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Without an intent, whichFragment stays 0 and only the main screen shows.
		if (getIntent() != null) {
			whichFragment = getIntent().getIntExtra(WHICH_FRAGMENT, 0);
		}

		setContentView(R.layout.my_recommend_layout);

		ButterKnife.bind(this);
		
		
		titleText.setText("我的推荐");
		
		// Opens a record fragment straight away when the caller asked for one.
		if (whichFragment == VIP_RECORD) {
			MyRecommendVipRecordFragment mrvf = new MyRecommendVipRecordFragment();				
			addFragment(R.id.root_layout, mrvf, TAG, mrvf.tag);
		}
		else if (whichFragment == ORDER_RECORD) {
			MyRecommendOrderRecordFragment morf = new MyRecommendOrderRecordFragment();				
			addFragment(R.id.root_layout, morf, TAG, morf.tag);
		}
		
		// Totals are requested on every create, whether or not a fragment was opened.
		loadAccountInfo();
		

	}
	
	@Override
	public String getPageName() {
		return TAG;
	}
	
	
	/**
	 * Only code 1 updates the balance and the six views. Other codes, and errors other than auth
	 * failure, leave them as they were.
	 */
	private void loadAccountInfo() {
		
		UserApi2.getInstance().getRecommend(new ApiCallback<RecommendResult>() {

			@Override
			public Class<RecommendResult> getResultClass() {
				return RecommendResult.class;
			}

			@Override
			public void onStart() {

			}

			@Override
			public void onResponse(RecommendResult result, boolean fromCache) {

				if (result.getCode() == 1) {
					//余额，解冻金额，待返用金额，累计返佣，推荐会员，返佣订单
					
					balance = result.getData().getBalance();

					// Appending "" turns each value into its default string form for display.
					balanceOfAccount.setText(result.getData().getBalance() + "");

					freezeTextview.setText(result.getData().getFrozen_money()
							+ "");

					daifanyongTextview.setText(result.getData().getUnrebate()
							+ "");

					leijifanyongTextview.setText(result.getData()
							.getTotal_rebate() + "");

					tuijianhuiyuanTextview.setText(result.getData().getMember()
							+ "");

					fanyongdingdanTextview.setText(result.getData()
							.getRebate_order() + "");

				}

			}

			@Override
			public void onError(VolleyError e) {
				// Registers for the login result before redirecting, so onSuccess reloads the
				// totals and onFailure finishes the activity. onDestroy removes the listener.
				if (e instanceof AuthFailureError) {
					UserApi.getInstance().addLoginListener(MyRecommendActivity.this);
					UserApi.getInstance().redirectToLogin();
				}
			}
		}, TAG);
	}
	

	/**
	 * A progress dialog is shown in onStart and dismissed in both onResponse and onError, so a
	 * reply or an error always closes it.
	 */
	private void checkTixianQualification() {
		
		UserApi2.getInstance().verifyWithdraw(new ApiCallback<MyResultBoolean>() {

			@Override
			public Class<MyResultBoolean> getResultClass() {
				return MyResultBoolean.class;
			}

			@Override
			public void onStart() {
				showProgressDialog("请稍后...");
			}

			@Override
			public void onResponse(MyResultBoolean mrb, boolean fromCache) {
				dismissProgressDialog();
				// Code 1 with true opens withdraw. Code 1 with false opens the user-info form with
				// this activity as its result listener. Any other code only toasts.
				if (mrb.getCode() == 1) {
					if (mrb.isData()){
						//有资格提现，跳转
						TixianFragment tixianFragment = new TixianFragment();

						Bundle data = new Bundle();
						data.putDouble("data_user_money", balance);

						tixianFragment.setArguments(data);

						addFragment(R.id.root_layout, tixianFragment, TAG, tixianFragment.tag);

					} else {
						//没填写资料，跳转填写资料
						tixianUserInfoFragment = new TixianUserInfoFragment();
						tixianUserInfoFragment.setResultListener(MyRecommendActivity.this);
						addFragment(R.id.root_layout, tixianUserInfoFragment, TAG, tixianUserInfoFragment.tag);
						
					}

				}
				else {
					ToastUtil.show(MyApplication.getInstance(),"查询资格失败，请稍后再试");
					

				}
			}

			@Override
			public void onError(VolleyError volleyError) {
				dismissProgressDialog();
				
			}
		}, TAG);
	}
	

	@Override
	public void onFragmentResult(String tag, Bundle data) {
		// A result whose tag matches the user-info form opens withdraw with the same balance
		// argument as the direct path.
		if (tag.equals(tixianUserInfoFragment.tag)) {
			//提现
			TixianFragment tixianFragment = new TixianFragment();
			Bundle args = new Bundle();
			args.putDouble("data_user_money", balance);
			tixianFragment.setArguments(args);

			addFragment(R.id.root_layout, tixianFragment, TAG, tixianFragment.tag);
		}
	}
	

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops the login listener added on auth failure, so login results no longer reach this
		// activity.
		UserApi.getInstance().removeLoginListener(this);
	}
	

	@Override
	public void onSuccess() {
		// After a successful login, fetch the totals again.
		loadAccountInfo();
	}

	@Override
	public void onFailure() {
		// If login fails, close the screen.
		finish();
	}
}
