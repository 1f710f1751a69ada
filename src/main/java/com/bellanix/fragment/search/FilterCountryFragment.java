/*
 * Lists countries taken from the country string-array resource and writes the tapped one into the
 * shared search filter. It makes no network call: loadCountries reads the array, marks the row
 * whose text equals the filter's current country, and refreshes the adapter. Choosing a row stores
 * that string and goes back to the previous filter screen.
 */
package com.bellanix.fragment.search;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellanix.R;
import com.bellanix.api.ApiClient;
import com.bellanix.fragment.BaseFragment;
import com.bellanix.fragment.search.adapter.FilterStringAdapter;
import com.bellanix.view.common.recyclerview.RecyclerViewContentView;
import com.bellanix.view.common.recyclerview.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 筛选－筛选国别
 */
public class FilterCountryFragment extends BaseFragment implements OnItemClickListener {

    @BindView(R.id.result_layout)
    RecyclerViewContentView resultLayout;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.left_btn)
    FrameLayout leftBtn;

    private RecyclerView countryList;
    private FilterStringAdapter countryAdapter;

    /**
     * Holds the same list that is handed to the adapter, so the positions in onItemClick index
     * into it directly.
     */
    private List<String> countries = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.common_recyclerview_with_title_fragment_layout, container, false);
        ButterKnife.bind(this, v);
        titleText.setText("国别列表");
        // Retrying only re-reads the resource array, which repeats the initial load.
        resultLayout.setLayoutClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadCountries();
            }
        });
        // Pull-to-refresh is disabled, because the list comes from resources and cannot change
        // while the screen is open.
        resultLayout.getSwipe_container().setEnabled(false);
        leftBtn.setVisibility(View.GONE);
        countryList = resultLayout.getRecyclerView();
        countryAdapter = new FilterStringAdapter();
        countryAdapter.setItemClickListener(this);
        countryList.setAdapter(countryAdapter);

        loadCountries();

        return v;
    }

    private void loadCountries() {
        // Arrays.asList returns a fixed-size list backed by the resource array; it is replaced on
        // each load, never appended to.
        countries = Arrays.asList(getResources().getStringArray(R.array.country));
        countryAdapter.setItems(countries);
        // Selection is by text: the row whose string equals the filter's stored country is
        // highlighted.
        countryAdapter.setSelectedName(ApiClient.getInstance().getSearchFilter().getCountry());
        countryAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(int position) {
        // The selected name and the value stored in the filter both come from countries at the
        // tapped position.
        countryAdapter.setSelectedName(countries.get(position));
        countryAdapter.notifyDataSetChanged();

        ApiClient.getInstance().getSearchFilter().setCountry(countries.get(position));
        goBack();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
