/*
 * Payment-success screen that leaves for MainActivity in one of two ways. The left button, the
 * order button and the back key open the order page through goToHome. The buy button opens the
 * home page instead. Both start MainActivity with NEW_TASK and CLEAR_TASK, which clears this task.
 */
package com.bellanix.fragment.order.fragment;

import android.content.Intent;
import android.os.Bundle;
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
import com.bellanix.mainfragment.MainActivity;

/**
 * 支付成功界面
 */
public class PaySuccessFragment extends BaseFragment {

    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.btn_order)
    Button btnOrder;
    @BindView(R.id.btn_buy)
    Button btnBuy;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pay_success_layout, container, false);

        ButterKnife.bind(this, view);
        titleText.setText("支付成功");
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Focus on the root view lets its key listener receive the back key.
        this.getView().setFocusableInTouchMode(true);
        this.getView().requestFocus();
        this.getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {

                // Acts only when the key is released and consumes it, so the default back handling
                // does not also run.
                if (keyEvent.getAction() == KeyEvent.ACTION_UP && i == KeyEvent.KEYCODE_BACK) {
                    goToHome();
                    return true;
                }
                return false;
            }

        });
    }

    @OnClick({R.id.left_btn, R.id.btn_order, R.id.btn_buy})
    public void OnClick(View view) {
        if (view.getId() == R.id.left_btn) {
            goToHome();
        }
        if (view.getId() == R.id.btn_order) {
            goToHome();
        }
        if (view.getId() == R.id.btn_buy) {
            Intent intent = new Intent(getActivity(), MainActivity.class);
            // DATA_HOME instead of DATA_ORDER makes MainActivity open the home page.
            intent.putExtra("data", MainActivity.DATA_HOME);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    /**
     * Same intent as in PayFailedFragment: the order page in a cleared task.
     */
    private void goToHome() {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.putExtra("data", MainActivity.DATA_ORDER);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

}
