/*
 * Lets the user choose between two invite kinds and asks the server for an invite before moving
 * on. Both requests go through UserApi2.inviteUser with signed params and show a loading indicator
 * until the reply arrives. A reply with code 1 leads onward, and any other code shows the server
 * message. The vip choice pushes RecommendZxingVipFragment with the data as arguments. The bozhu
 * choice starts RecommendZxingBoZhuListActivity with the data as an intent extra.
 */
package com.bellanix.fragment.more.recommend;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.bellanix.R;
import com.bellanix.api.ApiCallback;
import com.bellanix.api.UserApi2;
import com.bellanix.dao.RecommendPeopleResult;
import com.bellanix.util.ToastUtil;
import com.bellanix.fragment.BaseFragment;
import com.bellanix.network.error.ParamsSigner;

import java.util.HashMap;
import java.util.Map;

public class RecommendZxingChooseFragment extends BaseFragment {

    /**
     * left_btn returns through goBack. The other two buttons start a network request, and
     * navigation happens only in its success callback.
     */
    @OnClick({R.id.left_btn, R.id.vip_layout, R.id.bozhu_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                goBack();
                break;
            case R.id.vip_layout:
                requestVipInvite();
                break;
            case R.id.bozhu_layout:
                requestBozhuInvite();
                break;
        }
    }
    private void requestVipInvite() {
        Map params = new HashMap();
        // Sends rank "1" with an empty issingle. The bozhu request instead sends rank "2" and
        // issingle "0".
        params.put("rank", "1");
        params.put("issingle", "");
        UserApi2.getInstance().inviteUser(new ApiCallback<RecommendPeopleResult>() {
            @Override
            public void onSuccess(RecommendPeopleResult response, boolean isCache) {
                dismissLoading();
                if (response.getCode() == 1) {
                    RecommendZxingVipFragment fragment = new RecommendZxingVipFragment();
                    Bundle bundle = new Bundle();
                    // The reply data is stored under the literal key "data".
                    bundle.putSerializable("data", response.getData());
                    fragment.setArguments(bundle);
                    // Added into root_layout with this fragment's tag and the new fragment's own
                    // tag.
                    addFragment(R.id.root_layout, fragment, tag, fragment.tag);
                } else {
                    ToastUtil.show(getActivity(), response.getMessage());
                }
            }

            @Override
            public void onError(VolleyError e) {
                // On failure the loading indicator is hidden and the user stays on this screen
                // with no message.
                dismissLoading();
            }

            @Override
            public void onStart() {
                showLoading("请稍后...");
            }

            @Override
            public Class<RecommendPeopleResult> getResultClass() {
                return RecommendPeopleResult.class;
            }
        }, ParamsSigner.sign(params), tag);
    }

    private void requestBozhuInvite() {
        Map params = new HashMap();
        params.put("rank", "2");
        params.put("issingle", "0");
        UserApi2.getInstance().inviteUser(new ApiCallback<RecommendPeopleResult>() {
            @Override
            public void onSuccess(RecommendPeopleResult response, boolean isCache) {
                dismissLoading();
                if (response.getCode() == 1) {
                    Intent intent = new Intent(getActivity(), RecommendZxingBoZhuListActivity.class);
                    // Uses the activity's DATA_KEY so that its initData reads the value back. The
                    // activity then passes the data on to its first page.
                    intent.putExtra(RecommendZxingBoZhuListActivity.DATA_KEY, response.getData());
                    startActivity(intent);
                } else {
                    ToastUtil.show(getActivity(), response.getMessage());
                }
            }

            @Override
            public void onError(VolleyError e) {
                dismissLoading();
            }

            @Override
            public void onStart() {
                showLoading("请稍后...");
            }

            @Override
            public Class<RecommendPeopleResult> getResultClass() {
                return RecommendPeopleResult.class;
            }
        }, ParamsSigner.sign(params), tag);
    }

    @BindView(R.id.title_text)
    TextView titleText;

    @BindView(R.id.vip_layout)
    RelativeLayout vipLayout;
    @BindView(R.id.bozhu_layout)
    RelativeLayout bozhuLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.recommend_zxing_choose_layout, container, false);
        ButterKnife.bind(this, view);
        titleText.setText("邀请");
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
