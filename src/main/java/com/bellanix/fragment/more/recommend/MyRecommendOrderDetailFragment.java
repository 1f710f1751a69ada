/*
 * Shows the details of one recommendation rebate order. onCreate reads the order summary that the
 * list screen passes under the "data" key, and onCreateView fills the title, rebate status, way
 * and money from it. onViewCreated then asks the server for the full record, keyed by the
 * summary's order number, status and way. The callback switches between the loading, error and
 * content layouts and fills the order fields and the commission breakdown rows. onCreate must run
 * before onCreateView, because onCreateView reads orderData and the bound views are touched only
 * after ButterKnife.bind.
 */
package com.bellanix.fragment.more.recommend;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.bellanix.R;
import com.bellanix.api.ApiCallback;
import com.bellanix.api.UserApi2;
import com.bellanix.dao.MyRecommendOrderData;
import com.bellanix.dao.OrderDetailMoneyData;
import com.bellanix.dao.MyRecommendRebateorderResult;
import com.bellanix.util.ToastUtil;
import com.bellanix.fragment.BaseFragment;

/**
 *  推荐订单详情
 */
public class MyRecommendOrderDetailFragment extends BaseFragment{

    /**
     * These views are bound by ButterKnife.bind in onCreateView and stay null until then, so any
     * code that touches them must run after that call.
     */
    @BindView(R.id.rebate_money_textview)
    TextView rebateMoneyTextview;
    @BindView(R.id.rebate_way)
    TextView rebateWay;
    @BindView(R.id.rebate_time)
    TextView rebateTime;
    @BindView(R.id.order_sn_textview)
    TextView orderSnTextview;
    @BindView(R.id.order_name_textview)
    TextView orderNameTextview;
    @BindView(R.id.order_create_time_textview)
    TextView orderCreateTimeTextview;
    @BindView(R.id.order_status_textview)
    TextView orderStatusTextview;
    @BindView(R.id.rebate_status_textview)
    TextView rebateStatusTextview;
    @BindView(R.id.order_amount_textview)
    TextView orderAmountTextview;
    @BindView(R.id.money_layout)
    LinearLayout moneyLayout;
    @BindView(R.id.order_goods_price_money_textview)
    TextView orderGoodsPriceMoneyTextview;
    @BindView(R.id.order_postscript_textview)
    TextView orderPostscriptTextview;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.loadind_layout)
    RelativeLayout loadindLayout;
    @BindView(R.id.error_layout)
    LinearLayout errorLayout;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.content_layout)
    ScrollView contentLayout;

    /**
     * This is the order summary passed in by the record list. Its status, way and money fill the
     * header, and its order number, status and way are the keys of the detail request.
     */
    private MyRecommendOrderData orderData;
    /**
     * This inflater is kept from the activity so that createMoneyItemView can inflate one row per
     * commission entry inside the async callback.
     */
    private LayoutInflater layoutInflater;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments orderData stays null; the later code reads it without a check.
        if (getArguments() != null) {
            orderData = (MyRecommendOrderData) getArguments().getSerializable("data");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        layoutInflater = LayoutInflater.from(getActivity());
        View view = inflater.inflate(R.layout.my_recommend_order_delait_layout, container, false);
        // Binding has to come before the switch below, which writes to the annotated fields.
        ButterKnife.bind(this, view);
        // Status 1, 2 and 3 map to pending, paid and cancelled rebate, and any other value leaves
        // both texts as the layout set them. For example, status 2 with money 15.5 gives the title
        // "已返佣¥15.5".
        switch (orderData.getStatus()){
            case 1:// 待返佣
                titleText.setText("待返佣¥"+orderData.getMoney());
                rebateStatusTextview.setText("待返佣");
                break;
            case 2:// 已返佣
                titleText.setText("已返佣¥"+orderData.getMoney());
                rebateStatusTextview.setText("已返佣");
                break;
            case 3:// 已取消
                titleText.setText("已取消¥"+orderData.getMoney());
                rebateStatusTextview.setText("已取消");
                break;
        }
        // The rebate way is taken from the summary here; the detail response does not set this
        // field.
        showRebateWay(orderData.getWay());
        // Concatenation turns the money value into text before it is shown.
        rebateMoneyTextview.setText(orderData.getMoney()+"");
        return view;
    }

    /**
     * Only the back button is wired here; any other id falls through the switch with no effect.
     */
    @OnClick({R.id.left_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            // 返回
            case R.id.left_btn:
                goBack();
                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The request starts only after the view is created, so every callback branch can touch
        // the bound layouts.
        loadOrderDetail();
    }

    /**
     * 显示返佣方式
     */
    private void showRebateWay(int way) {
        // Way 1 is a direct rebate and 2 an indirect one. Other values leave the text from the
        // layout.
        switch (way){
            case 1:// 直接返佣
                rebateWay.setText("直接返佣");
                break;
            case 2:// 间接返佣
                rebateWay.setText("间接返佣");
                break;
        }
    }

    /**
     *  加载订单详情
     */
    private void loadOrderDetail(){
        // The request sends the summary's order number, status and way plus this fragment's tag. A
        // success code with both data and rebate present shows the content; every other outcome
        // ends on the error layout.
        UserApi2.getInstance().getNotice(new ApiCallback<MyRecommendRebateorderResult>() {
            @Override
            public void onSuccess(MyRecommendRebateorderResult result, boolean fromCache) {
                // Code 1 counts as success. Any other code shows the error layout with no toast.
                if (result.getCode() == 1){
                    if(result.getData() == null){
                        ToastUtil.show(getActivity(), "无订单数据");
                        loadindLayout.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                        contentLayout.setVisibility(View.GONE);
                    }else {
                        // A missing rebate block is handled like missing data: it shows the error
                        // layout, with a different toast.
                        if (result.getData().getRebate() == null){
                            ToastUtil.show(getActivity(), "无返佣数据");
                            loadindLayout.setVisibility(View.GONE);
                            errorLayout.setVisibility(View.VISIBLE);
                            contentLayout.setVisibility(View.GONE);
                        }else {
                            loadindLayout.setVisibility(View.GONE);
                            errorLayout.setVisibility(View.GONE);
                            contentLayout.setVisibility(View.VISIBLE);

                            if (result.getData().getRebate() != null){
                                rebateTime.setText(result.getData().getRebate().getTime());
                            }
                            orderSnTextview.setText(result.getData().getOrder_sn());
                            // The name shown is the consignee from the distribution block.
                            orderNameTextview.setText(result.getData().getDistribution().getConsignee());
                            orderCreateTimeTextview.setText(result.getData().getCreate_time());
                            orderStatusTextview.setText(result.getData().getStatus());
                            // The amount is turned into text before it is shown.
                            orderAmountTextview.setText(result.getData().getAmount()+"");

                            // 佣金明细
                            if( result.getData().getMoney() != null && result.getData().getMoney().size() != 0){
                                moneyLayout.setVisibility(View.VISIBLE);
                                for(int i = 0; i < result.getData().getMoney().size(); i++){
                                    // Each row is inflated without a parent and attached here to
                                    // moneyLayout.
                                    moneyLayout.addView(createMoneyItemView(result.getData().getMoney().get(i)));
                                }
                            }else {
                                moneyLayout.setVisibility(View.GONE);
                            }

                            // The goods price is turned into text.
                            orderGoodsPriceMoneyTextview.setText(""+result.getData().getPrice());
                            orderPostscriptTextview.setText(result.getData().getOrder_dis());
                        }
                    }

                }else {
                    loadindLayout.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    contentLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(VolleyError error) {
                // A network or parse failure shows the error layout and gives no toast.
                loadindLayout.setVisibility(View.GONE);
                errorLayout.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.GONE);
            }

            @Override
            public void onStart() {
                // Runs before the request, so only the loading layout is visible while it is in
                // flight.
                loadindLayout.setVisibility(View.VISIBLE);
                errorLayout.setVisibility(View.GONE);
                contentLayout.setVisibility(View.GONE);
            }

            @Override
            public Class<MyRecommendRebateorderResult> getResultClass() {
                return MyRecommendRebateorderResult.class;
            }
        },orderData.getOrder_sn(),orderData.getStatus(), orderData.getWay(), tag);
    }

    /**
     * 返佣明细item
     */
    private View createMoneyItemView(OrderDetailMoneyData moneyData){
        // The row is inflated with a null parent, so it is not attached until the caller adds it
        // to moneyLayout.
        View view = layoutInflater.inflate(R.layout.my_recommend_order_detail_money_item_layout, null);

        TextView nameView = (TextView) view.findViewById(R.id.name_textview);
        TextView moneyView = (TextView) view.findViewById(R.id.money_textview);

        // The entry's key becomes the label and its value is turned into text for the amount.
        nameView.setText(moneyData.getKey());
        moneyView.setText(""+moneyData.getValue());

        return view;
    }

    @Override
    public void onDestroyView() {
        // No view state is released here beyond what the base class does.
        super.onDestroyView();
    }

}
