/*
 * Shows a payment-success screen with a five-second countdown. When the countdown ends, or when
 * btn_bottom is tapped, the fragment opens a ComplementedUserInfoFragment that carries the same
 * data argument. The countdown is a Runnable reposted on a Handler every second. onResume restarts
 * it from 5, and both onDestroyView and the button tap cancel it. The back key, left_btn and a
 * result coming back from the child fragment all restart MainActivity in a cleared task with the
 * order data flag.
 */
package com.bellanix.fragment.order.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellanix.R;
import com.bellanix.fragment.BaseFragment;
import com.bellanix.fragment.FragmentResultListener;
import com.bellanix.mainfragment.MainActivity;

public class PaySuccessIdCardFragment extends BaseFragment implements FragmentResultListener {


	/**
	 * Argument key read in onCreate and handed unchanged to the child fragment; it is also the
	 * extra key for MainActivity.
	 */
	public static final String EXTRA_DATA = "data";
	private String dataValue;
	@BindView(R.id.title_text)
	TextView titleText;
	@BindView(R.id.btn_bottom)
	Button btnBottom;
	
	@BindView(R.id.timecount_textview)
	TextView timecountTextview;
	
	/**
	 * Seconds left on screen; reset to 5 in onResume and decremented once per tick by
	 * countdownTask.
	 */
	private int countdown=5;

	private ComplementedUserInfoFragment complementedUserInfoFragment;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The creator must set an arguments Bundle; without one this call fails.
		dataValue = getArguments().getString(EXTRA_DATA);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.pay_success_idcard_layout, container, false);
		ButterKnife.bind(this, rootView);

		titleText.setText("支付成功");

		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The root view has to hold focus for its key listener to receive the back key.
		getView().setFocusableInTouchMode(true);
		getView().requestFocus();
		getView().setOnKeyListener( new View.OnKeyListener(){
			@Override
			public boolean onKey( View v, int keyCode, KeyEvent event ) {
				boolean consumed=false;
				// Acting only on ACTION_UP handles a back press once instead of on both its down
				// and up events; other keys are left unconsumed.
				if(event.getAction() == KeyEvent.ACTION_UP){
					switch (keyCode) {
						case KeyEvent.KEYCODE_BACK:
							openMainActivity();
							consumed=true;
							break;

					}
				}

				return consumed;
			}
		} );
	}
	@OnClick({R.id.left_btn, R.id.btn_bottom})
	public void OnClick(View v) {
		if (v.getId() == R.id.left_btn) {


			openMainActivity();

		}
		if (v.getId() == R.id.btn_bottom) {

			// The countdown is stopped first so that reaching zero later does not open a second
			// child fragment.
			handler.removeCallbacks(countdownTask);
			showComplementedUserInfoFragment();

		}
	}

	private void showComplementedUserInfoFragment() {
		complementedUserInfoFragment = new ComplementedUserInfoFragment();

		Bundle bundle=new Bundle();
		bundle.putString(EXTRA_DATA, dataValue);
		complementedUserInfoFragment.setArguments(bundle);

		complementedUserInfoFragment.setResultListener(this);

		// Because this fragment is the child's result listener, the child's result comes back
		// through onFragmentResult.
		addFragment(R.id.root_layout, complementedUserInfoFragment, fragmentTag, complementedUserInfoFragment.fragmentTag);

	}

	@Override
	public void onFragmentResult(String tag, Bundle bundle) {
		// Only a result carrying the child's fragmentTag leads to navigation;
		// complementedUserInfoFragment is set once showComplementedUserInfoFragment has run.
		if (tag.equals(complementedUserInfoFragment.fragmentTag)) {

			openMainActivity();

		}

	}

	private void openMainActivity() {
		Intent intent=new Intent(getActivity(),MainActivity.class);
		intent.putExtra(EXTRA_DATA, MainActivity.DATA_ORDER);
		// NEW_TASK together with CLEAR_TASK finishes every activity in the current task, so
		// pressing back in MainActivity cannot return here.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intent);

	}

	/**
	 * A Handler built with no Looper uses the constructing thread's Looper, so countdownTask runs
	 * on that thread.
	 */
	Handler handler=new Handler();

	@Override
	public void onResume() {
		super.onResume();
		countdown=5;
		// The tip string is a format that takes the seconds left; it appears at once, and the
		// first tick comes one second later.
		timecountTextview.setText(String.format(getResources().getString(R.string.pay_success_idcard_tip),countdown));
		// Removing before posting stops a repeated resume from starting a second chain of ticks.
		handler.removeCallbacks(countdownTask);
		handler.postDelayed(countdownTask, 1000);
	}

	Runnable countdownTask=new Runnable() {
		
		@Override
		public void run() {
			// Starting from 5, the ticks show 4, 3, 2 and 1. The fifth tick, about five seconds
			// after onResume, reaches 0 and opens the child instead of updating the text.
			countdown-=1;
			if (countdown==0) {
				
				showComplementedUserInfoFragment();
				
				handler.removeCallbacks(countdownTask);
				return;
			}
			// A null text view means the views are gone, so the chain stops without reposting.
			if (timecountTextview==null) {
				handler.removeCallbacks(countdownTask);
				return;
			}
			timecountTextview.setText(String.format(getResources().getString(R.string.pay_success_idcard_tip),countdown));
			handler.postDelayed(this, 1000);
			
		}
	};
	


	@Override
	public void onDestroyView() {
		super.onDestroyView();
		handler.removeCallbacks(countdownTask);
		
		
		
	}


}
