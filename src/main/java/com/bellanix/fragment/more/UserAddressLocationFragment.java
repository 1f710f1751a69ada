/*
 * Shows the regions that UserApi2.getRegion returns for the region id given in its arguments, and
 * returns the one the user taps. The list is fetched when the view is created and again whenever
 * the content layout is tapped, for example after an error. A tapped item goes as a LocationData
 * to the fragment registered as its callback, under UserAddressAddFragment.ARG_DATA.
 */
package com.bellanix.fragment.more;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.bellanix.R;
import com.bellanix.api.ApiCallback;
import com.bellanix.api.UserApi2;
import com.bellanix.dao.LocationData;
import com.bellanix.dao.LocationResult;
import com.bellanix.fragment.BaseFragment;
import com.bellanix.fragment.more.adapter.LocationAdapter;
import com.bellanix.view.common.recyclerview.RecyclerViewContentView;
import com.bellanix.view.common.recyclerview.listener.OnItemClickListener;

public class UserAddressLocationFragment extends BaseFragment implements OnItemClickListener {

    /**
     * Argument key for the region id whose list is shown; the address form passes 1 for provinces,
     * or else the chosen parent's id.
     */
    public static final String ARG_REGION_ID = "region_id";

    @BindView(R.id.result_layout)
    RecyclerViewContentView resultLayout;

    @BindView(R.id.title_text)
    TextView titleText;

    private LocationAdapter adapter;
    private int regionId;
    private RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle data = getArguments();
        if (data != null) {
            // getInt yields 0 when the key is absent, and regionId also stays 0 when there are no
            // arguments at all.
            regionId = data.getInt(ARG_REGION_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.user_address_location_layout, container, false);

        ButterKnife.bind(this,view);

        titleText.setText("请选择");

        // Pull-to-refresh is turned off, so the layout click below is the only way to reload.
        resultLayout.getSwipe_container().setEnabled(false);
        resultLayout.setLayoutClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadRegions();
            }
        });

        recyclerView = resultLayout.getRecyclerView();

        adapter = new LocationAdapter();
        adapter.setItemClickListener(this);
        recyclerView.setAdapter(adapter);

        loadRegions();

        return view;
    }

    @Override
    public void onItemClick(int position) {
        // The picker closes itself first and then sends the picked LocationData to its callback,
        // which reads it back with the same ARG_DATA key.
        LocationData item = (LocationData)adapter.getItem(position);

        Bundle data = new Bundle();
        data.putSerializable(UserAddressAddFragment.ARG_DATA, item);
        goBack();

        sendResult(tag, data);
    }

    private void loadRegions() {
        UserApi2.getInstance().getRegion(new ApiCallback<LocationResult>() {
            @Override
            public void onStart() {
                resultLayout.showLoading();
            }

            @Override
            public void onSuccess(LocationResult response, boolean isCache) {
                // A code other than 1 shows the server message, a null data list shows the empty
                // state, and otherwise the adapter gets the list and is redrawn.
                if (response.getCode() != 1) {
                    resultLayout.showError(response.getMessage());
                } else {
                    if (response.getData() == null) {
                        resultLayout.showEmpty();
                    } else {
                        resultLayout.showContent();
                        adapter.setItems(response.getData());
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(VolleyError error) {
                // Network errors show the error state with no message; tapping it calls
                // loadRegions again.
                resultLayout.showError("");
            }

            @Override
            public Class<LocationResult> getResponseClass() {
                return LocationResult.class;
            }
        }, regionId, tag);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }
}
