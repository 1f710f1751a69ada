/*
 * Hosts the screen shown after a payment attempt and picks one fragment from the launch intent's
 * extras. A success flag and an id-card flag choose between PaySuccessFragment,
 * PaySuccessIdCardFragment and PayFailedFragment. The chosen fragment is added into root_layout
 * under this activity's tag.
 */
package com.bellanix.fragment.order.fragment;

import android.content.Intent;
import android.os.Bundle;

import com.bellanix.R;
import com.bellanix.fragment.BaseFragmentActivity;
import com.bellanix.mainfragment.MainActivity;

public class PayResultActivity extends BaseFragmentActivity {

    public static final String TAG = "PayResultActivity";


    public static final String EXTRA_PAY_RESULT = "pay_result";

    public static final String EXTRA_PAY_IDCARD = "pay_idcard";

    public static final String EXTRA_ORDER_SN = "order_sn";

    @Override
    public String getActivityTag() {
        return TAG;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result_layout);
        // Both flags default to true, so an intent without extras shows the plain success screen.
        // The failure screen appears only when pay_result is explicitly false.
        boolean isPaySuccess = getIntent().getBooleanExtra(EXTRA_PAY_RESULT, true);
        boolean isHasIdCard = getIntent().getBooleanExtra(EXTRA_PAY_IDCARD, true);
        String orderSn = getIntent().getStringExtra(EXTRA_ORDER_SN);
        if (isPaySuccess) {
            // If the id-card flag is false, the id-card screen is shown instead, with the order
            // number as its "data" argument. The order number is used only on this path.
            if (isHasIdCard) {
                PaySuccessFragment paySuccessFragment = new PaySuccessFragment();
                addFragment(R.id.root_layout, paySuccessFragment, getActivityTag(), paySuccessFragment.getFragmentTag());
            } else {
                PaySuccessIdCardFragment paySuccessIdCardFragment = new PaySuccessIdCardFragment();
                Bundle bundle = new Bundle();
                bundle.putString("data", orderSn);
                paySuccessIdCardFragment.setArguments(bundle);
                addFragment(R.id.root_layout, paySuccessIdCardFragment, getActivityTag(), paySuccessIdCardFragment.getFragmentTag());
            }

        } else {
            PayFailedFragment payFailedFragment = new PayFailedFragment();
            addFragment(R.id.root_layout, payFailedFragment, getActivityTag(), payFailedFragment.getFragmentTag());
        }
    }

    private void goToHome() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("data", MainActivity.DATA_ORDER);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
