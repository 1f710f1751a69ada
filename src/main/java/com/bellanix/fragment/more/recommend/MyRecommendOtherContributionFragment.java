/*
 * Shows one recommended member's contribution totals. onCreate reads the member from the "data"
 * argument, onCreateView titles the screen with the member's name, and onViewCreated requests
 * getMemberInfo by the member's user id to fill the total, unconfirmed, direct and indirect
 * amounts. Tapping the order record row opens MyRecommendOrderRecordFragment with the same member
 * data, so that list is limited to this member.
 */
package com.bellanix.fragment.more.recommend;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.bellanix.dao.RecommendMemberListData;
import com.bellanix.dao.RecommendOtherContributionResult;
import com.bellanix.util.ToastUtil;
import com.bellanix.fragment.BaseFragment;

/**
 * 用户对他人的贡献
 */
public class MyRecommendOtherContributionFragment extends BaseFragment {

    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.all_contribution)
    TextView allContribution;
    @BindView(R.id.waitting_textview)
    TextView waittingTextview;
    @BindView(R.id.direct_contribution_textview)
    TextView directContributionTextview;
    @BindView(R.id.indirect_contribution_textview)
    TextView indirectContributionTextview;
    @BindView(R.id.orde_record_Layout)
    RelativeLayout ordeRecordLayout;

    /**
     * The member passed in; its name is used for the title and its user id for both the
     * contribution request and the order list.
     */
    private RecommendMemberListData memberData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            memberData = (RecommendMemberListData) getArguments().getSerializable("data");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_recommend_other_contribution_layout, container, false);
        ButterKnife.bind(this, view);
        // Relies on the arguments having carried a member under "data"; the title is the member's
        // name followed by "的贡献".
        titleText.setText(memberData.getUser_name() + "的贡献");
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The request starts after the views are bound, because the success branch writes to them.
        loadContribution();
    }

    @OnClick({R.id.left_btn, R.id.orde_record_Layout})
    public void onClick(View view) {
        switch (view.getId()) {
            // 返回
            case R.id.left_btn:
                goBack();
                break;
            // 查看订单记录
            case R.id.orde_record_Layout:
                // Passes the member under "data", the key the record fragment reads. That fragment
                // then sends this member's user id instead of -1.
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", memberData);
                MyRecommendOrderRecordFragment fragment = new MyRecommendOrderRecordFragment();
                fragment.setArguments(bundle);
                addFragment(R.id.root_layout, fragment, tag, fragment.tag);
                break;
        }
    }

    /**
     * 加载会员贡献信息
     */
    private void loadContribution() {

        // A success code with data fills the four amounts. Null data toasts "no record", and any
        // other code toasts a failure; in both of those cases the fields keep their layout text.
        UserApi2.getInstance().getMemberInfo(new ApiCallback<RecommendOtherContributionResult>() {
            @Override
            public void onSuccess(RecommendOtherContributionResult result, boolean fromCache) {
                if (result.getCode() == 1) {
                    if (result.getData() == null) {
                        ToastUtil.show(getActivity(), "没有贡献记录");
                    } else {
                        // Each amount is turned into text before it is shown.
                        allContribution.setText(result.getData().getTotal()+"");
                        waittingTextview.setText(result.getData().getUnconfirm()+"");
                        directContributionTextview.setText(result.getData().getDirect()+"");
                        indirectContributionTextview.setText(result.getData().getIndirect()+"");
                    }
                } else {
                    ToastUtil.show(getActivity(), "获取数据失败");
                }
            }

            // Network errors and the request start change nothing on screen, and no loading or
            // error layout exists here.
            @Override
            public void onError(VolleyError error) {

            }

            @Override
            public void onStart() {

            }

            @Override
            public Class<RecommendOtherContributionResult> getResultClass() {
                return RecommendOtherContributionResult.class;
            }
        }, memberData.getUser_id(), tag);
    }

    @Override
    public void onDestroyView() {
        // No state is released here beyond what the base class does.
        super.onDestroyView();
    }
}
