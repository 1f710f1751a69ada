/*
 * Main filter page. It shows the chosen country and brand and an in-stock switch, and reads and
 * writes all three through ApiClient's shared search filter. The labels are refreshed in onResume,
 * so returning from the country or brand list shows the new choice. Tapping the country or brand
 * row pushes the matching list fragment into root_filter_layout. The switch writes its state
 * straight to the filter.
 */
package com.bellanix.fragment.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellanix.R;
import com.bellanix.api.ApiClient;
import com.bellanix.fragment.BaseFragment;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * 筛选－默认
 */
public class FilterDefaultFragment extends BaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private RelativeLayout countryLayout;
    private TextView countryText;
    private RelativeLayout brandLayout;
    private TextView brandText;
    private SwitchButton stockSwitch;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.search_result_filter_default_layout, container, false);
        countryLayout = (RelativeLayout) v.findViewById(R.id.country_layout);
        countryLayout.setOnClickListener(this);
        countryText = (TextView) v.findViewById(R.id.country_textview);
        brandLayout = (RelativeLayout) v.findViewById(R.id.brand_layout);
        brandLayout.setOnClickListener(this);
        brandText = (TextView) v.findViewById(R.id.brand_textview);
        stockSwitch = (SwitchButton) v.findViewById(R.id.sb_default);
        stockSwitch.setOnCheckedChangeListener(this);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A null or empty country means no country filter, shown as "全部".
        if (!TextUtils.isEmpty(ApiClient.getInstance().getSearchFilter().getCountry())) {
            countryText.setText(ApiClient.getInstance().getSearchFilter().getCountry());
        } else {
            countryText.setText("全部");
        }
        // A null brand means no brand filter; otherwise the stored brand's name is shown.
        if (ApiClient.getInstance().getSearchFilter().getCategoryBrandData() != null) {
            brandText.setText(ApiClient.getInstance().getSearchFilter().getCategoryBrandData().getName());
        } else {
            brandText.setText("全部");
        }
        // If the state differs, setChecked can trigger onCheckedChanged, which only writes the
        // same value back to the filter.
        stockSwitch.setChecked(ApiClient.getInstance().getSearchFilter().isStock());
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        ApiClient.getInstance().getSearchFilter().setStock(isChecked);
    }

    @Override
    public void onClick(View view) {
        // Compares by identity with the stored row layouts; each clicked view matches at most one
        // of the two checks.
        if (view == countryLayout) {
            FilterCountryFragment countryFragment = new FilterCountryFragment();
            // The list fragment goes into the same root_filter_layout container that holds this
            // page, with this page's tag and the new fragment's tag passed along.
            pushFragment(R.id.root_filter_layout, countryFragment, pageTag, countryFragment.pageTag);
        }

        if (view == brandLayout) {
            FilterBrandFragment brandFragment = new FilterBrandFragment();
            pushFragment(R.id.root_filter_layout, brandFragment, pageTag, brandFragment.pageTag);
        }
    }
}
