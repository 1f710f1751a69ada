/*
 * Lists bonus entries in a RecyclerView with an optional confirm button, and is used for both
 * pages of the bonus selection screen. The view and adapter are built in onCreateView. After that,
 * onViewCreated asks the Refreshable, if one is set, to supply data through setBonusData.
 * Selections come back from the adapter via BonusSelectListener and are held in selectedBonus. The
 * bottom button then sends the selection to the result listener under this fragment's tag.
 */
package com.bellanix.fragment.cart.checkout;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellanix.R;
import com.bellanix.dao.BonusData;
import com.bellanix.fragment.BaseFragment;
import com.bellanix.fragment.Refreshable;
import com.bellanix.fragment.cart.adapter.CheckOutBonusAdapter;
import com.bellanix.fragment.cart.listener.BonusSelectListener;
import com.bellanix.view.common.recyclerview.RecyclerViewContentView;

import java.util.ArrayList;

public class CheckOutBonusListFragment extends BaseFragment implements BonusSelectListener {
    @BindView(R.id.btn_bottom)
    Button btnBottom;
    public static final String EXTRA_DATA = "data";
    @BindView(R.id.result_layout)
    RecyclerViewContentView resultLayout;
    private RecyclerView recyclerView;
    private CheckOutBonusAdapter adapter;
    private BonusData selectedBonus;
    private Refreshable refreshable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.checkout_bouns_can_use_list_layout, container, false);
        ButterKnife.bind(this, view);
        // Hidden until setBonusData decides whether this page allows selection.
        btnBottom.setVisibility(View.GONE);
        btnBottom.setText("确定");
        // Pull-to-refresh is turned off, so data only arrives through setBonusData.
        resultLayout.getSwipe_container().setEnabled(false);

        // 配置界面
        recyclerView = resultLayout.getRecyclerView();
        // The adapter and its listener are created and attached only when none exists yet.
        if (adapter == null) {
            adapter = new CheckOutBonusAdapter();
            adapter.setListener(this);
            recyclerView.setAdapter(adapter);
        }
        return view;
    }

    @OnClick(R.id.btn_bottom)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_bottom:
                Bundle data = new Bundle();
                // selectedBonus is null if nothing was picked, and the activity then sends back an
                // intent without the "data" extra.
                data.putSerializable("data", selectedBonus);
                sendResult(fragmentTag, data);// 返回用户选择的优惠券对象
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so the setBonusData call this triggers can already use
        // btnBottom and the adapter.
        if (getRefreshable() != null) {
            // 如果是一个Refreshable的实现类，则进行刷新
            getRefreshable().onDataChanged();
        }
    }

    @Override
    public void onBonusSelected(BonusData data) {
        // Redraws all rows so the adapter can show the new choice, then keeps the choice for the
        // confirm button.
        adapter.notifyDataSetChanged();
        selectedBonus = data;
    }

    @Override
    public void onBonusDeselected(BonusData data) {

    }

    public void setRefreshable(Refreshable refreshable) {
        this.refreshable = refreshable;
    }

    public Refreshable getRefreshable() {
        return refreshable;
    }

    /**
     * Needs the view to exist, since it touches btnBottom and the adapter. The button shows only
     * when showCheckbox is true. A null or empty list shows the empty state and leaves the
     * adapter's earlier items, checkbox mode and selection as they were.
     */
    public void setBonusData(ArrayList<BonusData> data, BonusData select, boolean showCheckbox) {
        btnBottom.setVisibility(showCheckbox ? View.VISIBLE : View.GONE);
        if (null == data || 0 == data.size()) {
            resultLayout.showEmpty();
        } else {
            resultLayout.showContent();
            adapter.setItems(data);
            adapter.setShowCheckbox(showCheckbox);// 这里显示单选框，是两种不同的显示状态
            adapter.setSelectedBonus(select);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
