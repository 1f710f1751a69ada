/*
 * Shows the read-only list of goods in an order in a RecyclerView, with the item count in the
 * title bar's right button. The list arrives as a serialized extra and is bound to the adapter on
 * each onResume. Tapping a row opens DetailActivity for that row's goods id.
 */
package com.bellanix.fragment.cart.checkout;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellanix.R;
import com.bellanix.dao.GoodsData;
import com.bellanix.fragment.BaseFragmentActivity;
import com.bellanix.fragment.cart.adapter.CheckOutGoodsAdapter;
import com.bellanix.goods.DetailActivity;
import com.bellanix.view.common.recyclerview.RecyclerViewContentView;
import com.bellanix.view.common.recyclerview.listener.OnItemClickListener;

import java.util.ArrayList;

public class CheckOutGoodsListActivity extends BaseFragmentActivity implements OnItemClickListener {
    private static final String TAG = "CheckOutGoodsListActivity";
    @BindView(R.id.result_layout)
    RecyclerViewContentView resultLayout;
    private ArrayList<GoodsData> goodsList;
    private RecyclerView recyclerView;
    private CheckOutGoodsAdapter goodsAdapter;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    public static final String EXTRA_DATA = "data";

    @Override
    public String getPageName() {
        return TAG;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_recyclerview_with_title_fragment_layout);
        ButterKnife.bind(this);
        resultLayout.getSwipe_container().setEnabled(false);// 禁止下拉刷新

        // Must be present, because the count text, the adapter and onItemClick all read it.
        goodsList = (ArrayList<GoodsData>) getIntent().getSerializableExtra(EXTRA_DATA);
        titleText.setText("商品清单");
        // For example, 3 goods gives "共3件商品".
        rightBtn.setText("共" + goodsList.size() + "件商品");
        recyclerView = resultLayout.getRecyclerView();
        goodsAdapter = new CheckOutGoodsAdapter();
        goodsAdapter.setItemClickListener(this);
        recyclerView.setAdapter(goodsAdapter);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Binding here instead of in onCreate redraws the list each time the screen returns to the
        // foreground.
        loadGoods();
    }

    /**
     * Always switches to the content state and hands the same list to the adapter, with no
     * separate empty-state path.
     */
    private void loadGoods() {
        resultLayout.showContent();
        goodsAdapter.setItems(goodsList);
        goodsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(this, DetailActivity.class);
        // position indexes goodsList directly, so this relies on the adapter showing that list in
        // the same order.
        intent.putExtra("goodsid", goodsList.get(position).getGoods_id());
        startActivity(intent);
    }

    @OnClick(R.id.left_btn)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn:
                finish();
                break;
        }
    }
}
