/*
 * Shows the scan history held in SaoDataStore as a vertical list with a count, and reopens a
 * chosen record. onCreateView binds the views, sets the title and a linear layout manager, and
 * turns swipe refresh off. onViewCreated then builds the adapter from the store's current records.
 * A tap routes on whether the record has an image path.
 */
package com.bellanix.Zxing;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellanix.R;
import com.bellanix.Zxing.adapter.SaoMaRecordAdapter;
import com.bellanix.dao.SaoData;
import com.bellanix.fragment.BaseFragment;
import com.bellanix.goods.DetailActivity;
import com.bellanix.photoalbum.PictureDetailActivity;
import com.bellanix.view.common.recyclerview.RecyclerViewContentView;
import com.bellanix.view.common.recyclerview.listener.OnItemClickListener;

import java.util.ArrayList;

public class QRRecordFragment extends BaseFragment implements OnItemClickListener {
    @BindView(R.id.left_btn)
    FrameLayout leftBtn;
    @BindView(R.id.right_imageview_btn)
    ImageButton rightImageviewBtn;
    @BindView(R.id.sao_number_textview)
    TextView saoNumberTextview;
    @BindView(R.id.title_text)
    TextView titleText;

    @BindView(R.id.result_layout)
    RecyclerViewContentView resultLayout;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    private SaoMaRecordAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sao_record_layout, container, false);
        ButterKnife.bind(this, view);
        this.titleText.setText("扫码记录");
        // Swipe refresh is off; the list is filled only by loadRecords when the view is created.
        resultLayout.getSwipe_container().setEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        this.resultLayout.getRecyclerView().setLayoutManager(linearLayoutManager);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadRecords();
    }

    @OnClick({R.id.left_btn})
    public void onClick(View view) {
        if (view.getId() == R.id.left_btn) {
            goBack();
        }
    }

    private void loadRecords() {
        ArrayList<SaoData> saoDatas = SaoDataStore.getInstance().getRecords();
        // Shows the number of records at load time, converted to text.
        this.saoNumberTextview.setText(saoDatas.size() + "");
        this.adapter = new SaoMaRecordAdapter(getActivity());
        this.adapter.setDataList(saoDatas);
        this.adapter.setItemClickListener(this);
        this.resultLayout.getRecyclerView().setAdapter(this.adapter);
    }

    @Override
    public void onItemClick(int position) {
        // Records from goods-link scans get no image path, so they open DetailActivity by goods
        // id. Barcode records carry the cn_link path and open the picture viewer with request code
        // 11.
        if (TextUtils.isEmpty(((SaoData) this.adapter.getDataList().get(position)).getGood_canshu_imagepath())) {
            Intent intent = new Intent(getActivity(), DetailActivity.class);
            intent.putExtra("goodsid", ((SaoData) this.adapter.getDataList().get(position)).getGoodsData().getGoods_id());
            startActivity(intent);
            return;
        }
        String path = ((SaoData) this.adapter.getDataList().get(position)).getGood_canshu_imagepath();
        Intent intent2 = new Intent(getActivity(), PictureDetailActivity.class);
        intent2.putExtra("path", path);
        intent2.putExtra("type", false);
        startActivityForResult(intent2, 11);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
