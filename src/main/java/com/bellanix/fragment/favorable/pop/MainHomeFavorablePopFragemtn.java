/*
 * Shows a pop-up ad image in a fragment. onCreate reads a HomeFavorableWindowsData from the
 * arguments. onCreateView inflates the layout and binds the image view and close button with
 * ButterKnife. onViewCreated then loads the ad image into that view. Tapping the close button
 * calls the base class's closeFragment.
 */
package com.bellanix.fragment.favorable.pop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellanix.R;
import com.bellanix.dao.HomeFavorableWindowsData;
import com.bellanix.fragment.BaseFragment;
import com.bellanix.image.ImageConfig;
import com.nostra13.universalimageloader.core.ImageLoader;

public class MainHomeFavorablePopFragemtn extends BaseFragment {

    /**
     * Argument key under which the caller must put a serializable HomeFavorableWindowsData before
     * the fragment is created.
     */
    public static final String DATA_KEY = "data";

    @BindView(R.id.imageview)
    ImageView imageview;
    @BindView(R.id.btn_close)
    Button btnClose;
    public HomeFavorableWindowsData windowsData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null and hold the data under DATA_KEY. loadAdImage later
        // dereferences windowsData without a check.
        windowsData = (HomeFavorableWindowsData) getArguments().getSerializable(DATA_KEY);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup,
                             Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.home_favorable_pop_layout, viewGroup, false);
        // Binding must run before onViewCreated, because loadAdImage writes into imageview.
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadAdImage();
    }

    private void loadAdImage() {
        // The ad code string is passed to the image loader as the image URI, using the shared
        // default display options.
        ImageLoader.getInstance().displayImage(windowsData.getAd_code(), imageview, ImageConfig.getInstance().getDefaultOptions());
    }

    @OnClick(R.id.btn_close)
    public void OnClick(View v) {
        // Only btn_close is routed here, so the id check always matches for bound clicks.
        if (v.getId() == R.id.btn_close) {
            closeFragment();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
