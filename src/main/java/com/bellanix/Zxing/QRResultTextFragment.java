/*
 * Shows a single scan result page and closes it on request. onCreate reads the SaoData from the
 * arguments, so arguments must be set before the fragment is created. onDestroyView reports a null
 * result under this fragment's request code each time the view is torn down.
 */
package com.bellanix.Zxing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellanix.R;
import com.bellanix.dao.SaoData;
import com.bellanix.fragment.BaseFragment;

public class QRResultTextFragment extends BaseFragment {
    /**
     * Same key as the literal that onCreate reads from the arguments.
     */
    public static final String DATA_KEY = "data";
    private SaoData saoData;
    @BindView(R.id.title_name_textview)
    TextView titleNameTextview;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.saoData = (SaoData) getArguments().getSerializable("data");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sao_text_layout, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.btn_close})
    public void onClick(View view) {
        if (view.getId() == R.id.btn_close) {
            goBack();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sends the result after super has run, with no data, under the request code the fragment
        // was opened with.
        setFragmentResult(this.requestCode, null);
    }
}
