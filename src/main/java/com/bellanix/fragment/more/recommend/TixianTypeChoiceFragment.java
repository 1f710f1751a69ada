/*
 * Lets the user pick a withdrawal type and reports it back to the fragment registered as its
 * result listener. Each option puts one of the two type constants into a Bundle under
 * TixianFragment.ARG_DATA, closes this screen, then delivers the Bundle tagged with this
 * fragment's fragmentTag, which TixianFragment compares to decide which payee layout to show.
 */
package com.bellanix.fragment.more.recommend;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellanix.R;
import com.bellanix.fragment.BaseFragment;

/**
 * 提现方式选择界面
 */

public class TixianTypeChoiceFragment extends BaseFragment {
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.type_zhifubao)
    LinearLayout typeZhifubao;
    @BindView(R.id.type_yinhang)
    LinearLayout typeYinhang;
    /**
     * TixianFragment only checks whether the chosen string contains 支付宝, so TYPE_ALIPAY selects
     * its zhifubao fields and TYPE_BANK_TRANSFER its bank fields.
     */
    public static final String TYPE_ALIPAY = "支付宝/网银";
    public static final String TYPE_BANK_TRANSFER = "银行汇款/转账";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mRootView = inflater.inflate(R.layout.tixian_apply_type_layout, container, false);
        ButterKnife.bind(this, mRootView);
        titleText.setText("请选择提现方式");
        return mRootView;
    }

    @OnClick({R.id.left_btn, R.id.type_zhifubao, R.id.type_yinhang})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                goBack();
                break;
            case R.id.type_zhifubao:
                Bundle bundleZhifubao = new Bundle();
                bundleZhifubao.putString(TixianFragment.ARG_DATA, TYPE_ALIPAY);
                // goBack runs before deliverResult, so the result is delivered after this screen
                // has been asked to close.
                goBack();
                deliverResult(fragmentTag, bundleZhifubao);
                break;
            case R.id.type_yinhang:
                Bundle bundleYinhang = new Bundle();
                bundleYinhang.putString(TixianFragment.ARG_DATA, TYPE_BANK_TRANSFER);
                goBack();
                deliverResult(fragmentTag, bundleYinhang);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
