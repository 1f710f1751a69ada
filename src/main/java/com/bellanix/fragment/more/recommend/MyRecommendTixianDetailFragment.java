/*
 * Shows the details of one withdrawal record, taken from the serialized object that the record
 * list places under the "data" argument. onCreate pulls the record out of the arguments, and
 * onCreateView inflates the layout, binds the views with Butter Knife and copies each field into
 * its text view. The note row and its divider are hidden when there is no note, and the real-name
 * row is hidden when there is no real name. The back button leaves through goBack.
 */
package com.bellanix.fragment.more.recommend;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellanix.R;
import com.bellanix.dao.MyRecommendTixianData;
import com.bellanix.fragment.BaseFragment;

/**
 * 提现详情
 */
public class MyRecommendTixianDetailFragment extends BaseFragment {

    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.sn_textview)
    TextView snTextview;
    @BindView(R.id.name_textview)
    TextView nameTextview;
    @BindView(R.id.create_time_textview)
    TextView createTimeTextview;
    @BindView(R.id.status_textview)
    TextView statusTextview;
    @BindView(R.id.cause_layout)
    RelativeLayout causeLayout;
    @BindView(R.id.cause_textview)
    TextView causeTextview;
    @BindView(R.id.line_imageview)
    ImageView lineImageview;
    @BindView(R.id.amount_textview)
    TextView amountTextview;
    @BindView(R.id.type_textview)
    TextView typeTextview;
    @BindView(R.id.realname_layout)
    LinearLayout realnameLayout;
    @BindView(R.id.realname_textview)
    TextView realnameTextview;
    @BindView(R.id.account_textview)
    TextView accountTextview;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;


    /**
     * Record supplied by the caller, and null when no arguments were set. onCreateView reads from
     * it directly, so the "data" argument has to be set before the view is created.
     */
    private MyRecommendTixianData data;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            data = (MyRecommendTixianData) args.getSerializable("data");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_recommend_tixian_delait_layout, container, false);
        ButterKnife.bind(this, view);
        titleText.setText("提现详情");
        // Prefixing an empty string turns the value into text. A numeric value is then shown as
        // digits, not passed to the setText overload that takes a resource id.
        snTextview.setText("" + data.get_id());
        nameTextview.setText(data.getUser_name());
        createTimeTextview.setText(data.getApply_date());
        statusTextview.setText(data.getStatus());
        // The note row and its divider line are shown together only for a non-empty note. A null
        // or empty note hides both.
        if (!TextUtils.isEmpty(data.getNote())) {
            causeLayout.setVisibility(View.VISIBLE);
            lineImageview.setVisibility(View.VISIBLE);
            causeTextview.setText(data.getNote());

        } else {
            causeLayout.setVisibility(View.GONE);
            lineImageview.setVisibility(View.GONE);
        }
        amountTextview.setText("" + data.getAmount());
        typeTextview.setText("" + data.getPayment());
        // A null or empty real name hides the whole row. Otherwise only the text is set, and the
        // row keeps the visibility it has in the layout.
        if (TextUtils.isEmpty(data.getRealname())) {
            realnameLayout.setVisibility(View.GONE);
        } else {
            realnameTextview.setText("" + data.getRealname());
        }

        accountTextview.setText("" + data.getAccount());

        return view;
    }

    /**
     * Only the back button is bound here, and it returns to the previous screen through the base
     * class's goBack.
     */
    @OnClick({R.id.left_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn:
                goBack();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


}
