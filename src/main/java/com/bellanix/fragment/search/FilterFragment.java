/*
 * Container screen for the search filter. It adds FilterDefaultFragment into root_filter_layout
 * and handles the left and right title buttons. Both buttons call goBack, and only the right one
 * also sends a result under this fragment's pageTag with a null bundle. The chosen filter values
 * stay in ApiClient's shared search filter; they are not carried in the result.
 */
package com.bellanix.fragment.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bellanix.R;
import com.bellanix.fragment.BaseFragment;
import com.bellanix.fragment.FragmentResultListener;

/**
 * 筛选
 */
public class FilterFragment extends BaseFragment implements View.OnClickListener, FragmentResultListener {
    private TextView leftLabel;
    private TextView rightLabel;
    private TextView titleText;

    private FilterDefaultFragment defaultFragment;

    private String keyword;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.search_result_filter_layout, container, false);
        View leftBtn = v.findViewById(R.id.left_btn);
        leftBtn.setOnClickListener(this);
        View rightBtn = v.findViewById(R.id.right_btn);
        rightBtn.setOnClickListener(this);
        titleText = (TextView) v.findViewById(R.id.title);

        // The country and brand list fragments are later pushed into the same root_filter_layout
        // by this child.
        defaultFragment = new FilterDefaultFragment();
        defaultFragment.setOnFragmentResultListener(this);
        addFragment(R.id.root_filter_layout, defaultFragment, pageTag, defaultFragment.pageTag);
        return v;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.right_btn) {
            goBack();
            // The result carries no bundle; the selections are already held in the shared search
            // filter.
            sendResult(pageTag, null);
        }

        if (view.getId() == R.id.left_btn) {
            goBack();
        }
    }

    @Override
    public void onFragmentResult(String requestCode, Bundle result) {

    }
}
