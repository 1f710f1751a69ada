/*
 * Lists an order's goods so the user can flag which ones to return or exchange. The order comes
 * from the arguments and its item list feeds a CartGoodsAdapter. The select-all toggle writes each
 * item's return flag. Submitting collects the flagged ids and opens OrderWantReturnedCaseFragment
 * in root_layout; when that screen reports success, this one passes the result on and closes.
 */
package com.bellanix.fragment.order.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellanix.R;
import com.bellanix.dao.GoodsData;
import com.bellanix.dao.OrderDetailData;
import com.bellanix.util.ToastUtil;
import com.bellanix.fragment.BaseFragment;
import com.bellanix.fragment.FragmentResultListener;
import com.bellanix.fragment.order.adapter.CartGoodsAdapter;
import com.bellanix.view.common.recyclerview.RecyclerViewContentView;

import java.util.ArrayList;

/**
 * 退换货
 */
public class OrderWantReturnedlFragment extends BaseFragment {


    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.check_all)
    CheckedTextView checkAll;
    @BindView(R.id.result_layout)
    RecyclerViewContentView resultLayout;
    @BindView(R.id.submit_button)
    LinearLayout submitButton;

    public static final String ARG_DATA = "data";

    private RecyclerView recyclerView;
    private CartGoodsAdapter goodsAdapter;
    private ArrayList<GoodsData> goodsList;


    /**
     * Starts false and flips on each select-all tap, so the first tap flags every item and the
     * next tap clears them. Only that tap changes this field.
     */
    private boolean isAllSelected;
    private OrderDetailData orderDetail;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderDetail = (OrderDetailData) getArguments().getSerializable(ARG_DATA);
        // Item list given to the adapter. select-all writes its flags into this list.
        goodsList = orderDetail.getItems();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.order_want_returned_layout, container, false);
        ButterKnife.bind(this, view);
        titleText.setText("请选择退换货商品");
        // The right button shows the number of items in the order.
        rightBtn.setText("共" + goodsList.size() + "件");

        recyclerView = resultLayout.getRecyclerView();
        goodsAdapter = new CartGoodsAdapter(getActivity());
        goodsAdapter.setGoodsList(goodsList);
        recyclerView.setAdapter(goodsAdapter);
        // The data is already in memory, so the content is shown at once without a loading state.
        resultLayout.showContent();

        return view;
    }


    @OnClick({R.id.left_btn, R.id.check_all, R.id.submit_button})
    public void OnClick(View view) {
        if (view.getId() == R.id.left_btn) {
            goBack();
        }
        // Submitting needs at least one flagged item. The ids and the order number go to the
        // reason screen as arguments.
        if (view.getId() == R.id.submit_button) {
            int[] goodsIds = getSelectedGoodsIds();
            if (goodsIds.length == 0) {
                ToastUtil.show(getActivity(), "请选择退换货商品");
            } else {
                OrderWantReturnedCaseFragment orderWantRefundFragment = new OrderWantReturnedCaseFragment();
                // Success on the reason screen arrives here. This fragment notifies its own
                // listener, then goes back.
                orderWantRefundFragment.setResultListener(new FragmentResultListener() {
                    @Override
                    public void onFragmentResult(String resultTag, Bundle result) {
                        notifyResult(fragmentTag, null);
                        goBack();
                    }
                });
                Bundle bundle = new Bundle();
                // The static keys are read through the instance. They are the same values as
                // OrderWantReturnedCaseFragment.ARG_DATA_ID and ARG_DATA_SN.
                bundle.putIntArray(orderWantRefundFragment.ARG_DATA_ID, goodsIds);
                bundle.putString(orderWantRefundFragment.ARG_DATA_SN,orderDetail.getOrder_sn());
                orderWantRefundFragment.setArguments(bundle);
                // Added into R.id.root_layout, with this fragment's tag as the first tag and the
                // new fragment's own tag as the second.
                addFragment(R.id.root_layout, orderWantRefundFragment, fragmentTag, orderWantRefundFragment.fragmentTag);
            }
        }
        if (view.getId() == R.id.check_all) {
            isAllSelected = !isAllSelected;
            setAllSelected(isAllSelected);
            // The flags changed in the list, so the adapter is refreshed to redraw every row.
            goodsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Reads the adapter's list, keeps the ids of flagged items in list order, then copies them
     * into a primitive array. Example: flags true, false, true on goods ids 5, 7, 9 give [5, 9].
     * No flags give an empty array, which the submit branch rejects with a toast.
     */
    private int[] getSelectedGoodsIds() {
        ArrayList<GoodsData> goodsList = goodsAdapter.getGoodsList();
        ArrayList<Integer> ids = new ArrayList<>();
        for (int i = 0; i < goodsList.size(); i++) {
            if (goodsList.get(i).isReturnOrderSelect()) {
                ids.add(goodsList.get(i).getGoods_id());
            }
        }
        int[] data = new int[ids.size()];
        for (int i = 0; i < ids.size(); i++) {
            data[i] = ids.get(i);
        }
        return data;
    }

    /**
     * Writes the same flag into every item of goodsList. The caller refreshes the adapter
     * afterwards.
     */
    private void setAllSelected(boolean selected) {
        for (int i = 0; i < goodsList.size(); i++) {
            goodsList.get(i).setIsReturnOrderSelect(selected);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }
}
