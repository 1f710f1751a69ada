/*
 * The screen is built from a CheckOutData and a list of cart ids taken from the launching Intent.
 * The user can pick another address or coupon on other screens, and the amount due is recomputed
 * whenever a switch flips or the points or balance field changes. updateMoney holds all pricing
 * rules and stores usedPoints, usedMoney and payMoney, which submitOrder then sends. After a
 * successful submit, one resulting order goes straight to payment, while several open the unpaid
 * order list.
 */
package com.bellanix.fragment.cart.checkout;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.bellanix.R;
import com.bellanix.api.ApiCallback;
import com.bellanix.api.GoodsCartApi;
import com.bellanix.api.OrderCommentApi;
import com.bellanix.dao.AddressData;
import com.bellanix.dao.BonusData;
import com.bellanix.dao.CheckOutBouns;
import com.bellanix.dao.CheckOutData;
import com.bellanix.dao.CheckOutGoodS;
import com.bellanix.dao.CheckOutSubmitOrderData;
import com.bellanix.dao.CheckOutSubmitResult;
import com.bellanix.dao.GoodsData;
import com.bellanix.fragment.BaseFragmentActivity;
import com.bellanix.fragment.more.UserAddressActivity;
import com.bellanix.fragment.order.fragment.OrderListActivity;
import com.bellanix.image.ImageConfig;
import com.bellanix.network.error.ParamsSigner;
import com.bellanix.util.ToastUtil;
import com.kyleduo.switchbutton.SwitchButton;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 确认订单：收货地址、商品清单、优惠券、积分、余额、留言，提交后去支付
 */
public class CheckOutActivity extends BaseFragmentActivity implements CompoundButton.OnCheckedChangeListener, TextWatcher {
    private static final String TAG = "CheckOutActivity";
    public static final String EXTRA_DATA = "data";
    public static final String EXTRA_DATA_IDS = "data_ids";
    /**
     * These request codes are matched in onActivityResult for the two screens that return data.
     */
    private static final int REQUEST_ADDRESS = 1;
    private static final int REQUEST_BONUS = 2;
    // 100积分抵1元
    private static final int POINTS_PER_YUAN = 100;

    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.name_textview)
    TextView nameTextview;
    @BindView(R.id.phone_textview)
    TextView phoneTextview;
    @BindView(R.id.address_textview)
    TextView addressTextview;
    @BindView(R.id.imageview_layout)
    LinearLayout imageviewLayout;
    @BindView(R.id.total_number_textview)
    TextView totalNumberTextview;
    @BindView(R.id.goods_layout)
    LinearLayout goodsLayout;
    @BindView(R.id.pay_way_textview)
    TextView payWayTextview;
    @BindView(R.id.pay_way_layout)
    RelativeLayout payWayLayout;
    @BindView(R.id.postscript_EditText)
    EditText postscriptEditText;
    @BindView(R.id.bouns_number_textview)
    TextView bounsNumberTextview;
    @BindView(R.id.bons_textview)
    TextView bonsTextview;
    @BindView(R.id.bouns_layout)
    RelativeLayout bounsLayout;
    @BindView(R.id.pay_points_number_textview)
    TextView payPointsNumberTextview;
    @BindView(R.id.user_pay_points_switchButton)
    SwitchButton userPayPointsSwitchButton;
    @BindView(R.id.pay_points_used_textview)
    EditText payPointsUsedTextview;
    @BindView(R.id.pay_points_used_money_textview)
    TextView payPointsUsedMoneyTextview;
    @BindView(R.id.user_money_textview)
    TextView userMoneyTextview;
    @BindView(R.id.user_money_switchButton)
    SwitchButton userMoneySwitchButton;
    @BindView(R.id.goods_all_money_textview)
    TextView goodsAllMoneyTextview;
    @BindView(R.id.bouns_all_money_textview)
    TextView bounsAllMoneyTextview;
    @BindView(R.id.points_all_money_textview)
    TextView pointsAllMoneyTextview;
    @BindView(R.id.shipping_all_money_textview)
    TextView shippingAllMoneyTextview;
    @BindView(R.id.guanshui_all_money_textview)
    TextView guanshuiAllMoneyTextview;
    @BindView(R.id.pay_money_textview)
    TextView payMoneyTextview;
    @BindView(R.id.submit_button)
    LinearLayout submitButton;
    @BindView(R.id.address_Layout)
    RelativeLayout addressLayout;
    @BindView(R.id.user_pay_points_layout)
    LinearLayout userPayPointsLayout;
    @BindView(R.id.user_money_used_textview)
    EditText userMoneyUsedTextview;
    @BindView(R.id.user_money_layout)
    LinearLayout userMoneyLayout;
    @BindView(R.id.usermoneyused_all_money_textview)
    TextView usermoneyusedAllMoneyTextview;
    @BindView(R.id.Favorable_all_money_textview)
    TextView FavorableAllMoneyTextview;

    private CheckOutData checkOutData;
    /**
     * The cart ids are sent back as "ids" on submit.
     */
    private ArrayList<Integer> cartIds;
    private AddressData address;
    /**
     * The currently chosen coupon, or null for none; it starts as the server's preselected coupon.
     */
    private BonusData bonus;
    /**
     * Goods from every group flattened into one list; it is filled once by showGoods and also
     * handed to payment.
     */
    private ArrayList<GoodsData> goodsList = new ArrayList<>();
    /**
     * These three values are outputs of updateMoney and are read by submitOrder, so they reflect
     * the latest updateMoney call.
     */
    private int usedPoints;
    private BigDecimal usedMoney = new BigDecimal(0);
    private BigDecimal payMoney = new BigDecimal(0);

    @Override
    public String getPageName() {
        // The same string is the request tag in submitOrder, so the cancelAll in
        // BaseFragmentActivity.onDestroy covers the submit request.
        return TAG;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.checkout_layout);
        ButterKnife.bind(this);
        titleText.setText("确认订单");
        // Both extras must be present: checkOutData is dereferenced two lines below, and cartIds
        // goes into the submit request.
        checkOutData = (CheckOutData) getIntent().getSerializableExtra(EXTRA_DATA);
        cartIds = (ArrayList<Integer>) getIntent().getSerializableExtra(EXTRA_DATA_IDS);
        address = checkOutData.getAddress();
        // A null bonus block means no coupons, and bonus stays null.
        if (checkOutData.getBonus() != null) {
            bonus = checkOutData.getBonus().getSelectBonusData();
        }
        payWayTextview.setText("支付宝");
        showAddress();
        showGoods();
        showBonus();

        payPointsNumberTextview.setText("共" + checkOutData.getPay_points() + "积分，本单最多可用" + checkOutData.getMax_pay_points() + "积分");
        // The fields start at the maximum points and the full balance, so turning a switch on
        // applies as much as is allowed.
        payPointsUsedTextview.setText("" + checkOutData.getMax_pay_points());
        // Each section is hidden when there is nothing to spend.
        userPayPointsLayout.setVisibility(checkOutData.getMax_pay_points() > 0 ? View.VISIBLE : View.GONE);
        userMoneyTextview.setText("账户余额：" + checkOutData.getUser_money());
        userMoneyUsedTextview.setText("" + checkOutData.getUser_money());
        userMoneyLayout.setVisibility(checkOutData.getUser_money() > 0 ? View.VISIBLE : View.GONE);
        // Listeners are attached after the fields are filled, so those setText calls do not run
        // updateMoney early. updateMoney then runs once to show the first totals.
        userPayPointsSwitchButton.setOnCheckedChangeListener(this);
        userMoneySwitchButton.setOnCheckedChangeListener(this);
        payPointsUsedTextview.addTextChangedListener(this);
        userMoneyUsedTextview.addTextChangedListener(this);
        updateMoney();
    }

    private void showAddress() {
        nameTextview.setText(address.getConsignee());
        phoneTextview.setText(address.getMobile());
        // Province and city names get a fixed suffix each, and the district and street text follow
        // directly.
        addressTextview.setText(address.getProvinceName() + "省" + address.getCityName() + "市" + address.getDistrictName() + address.getAddress());
    }

    private void showGoods() {
        int count = 0;
        for (CheckOutGoodS group : checkOutData.getGoods()) {
            // count adds up each group's total_number, so it can differ from goodsList.size().
            count += group.getTotal_number();
            // This appends, so it relies on being called only once, from onCreate.
            goodsList.addAll(group.getGoods());
        }
        // 最多显示3张商品图片
        imageviewLayout.removeAllViews();
        for (int i = 0; i < goodsList.size() && i < 3; i++) {
            View itemView = getLayoutInflater().inflate(R.layout.order_list_item_goods_layout, imageviewLayout, false);
            ImageLoader.getInstance().displayImage(goodsList.get(i).getGoods_img(), (ImageView) itemView.findViewById(R.id.imageview), ImageConfig.getInstance().getDisplayOptions());
            imageviewLayout.addView(itemView);
        }
        totalNumberTextview.setText("共" + count + "件");
    }

    private void showBonus() {
        CheckOutBouns bonusInfo = checkOutData.getBonus();
        // This counts the entries in getYes(); a missing bonus block or a missing list counts as
        // zero.
        int usable = bonusInfo == null || bonusInfo.getYes() == null ? 0 : bonusInfo.getYes().size();
        bounsNumberTextview.setText(usable + "张可用");
        bonsTextview.setText(bonus == null ? "未使用" : bonus.getName());
    }

    /**
     * 依次减去优惠、优惠券、积分和余额，算出还要支付的金额
     */
    private void updateMoney() {
        BigDecimal goodsMoney = new BigDecimal(0);
        BigDecimal shippingMoney = new BigDecimal(0);
        BigDecimal guanshuiMoney = new BigDecimal(0);
        for (CheckOutGoodS group : checkOutData.getGoods()) {
            goodsMoney = goodsMoney.add(new BigDecimal(group.getGoods_total()));
            shippingMoney = shippingMoney.add(new BigDecimal(group.getShipping_money()));
            guanshuiMoney = guanshuiMoney.add(new BigDecimal(group.getGuanshui_money()));
        }
        BigDecimal favorableMoney = new BigDecimal(checkOutData.getFavorable_money());
        // Worked example: goods 100 + shipping 10 + guanshui 5 - favorable 20 = 95. A favorable
        // amount above the sum gives 0, not a negative amount due.
        BigDecimal due = goodsMoney.add(shippingMoney).add(guanshuiMoney).subtract(favorableMoney).max(new BigDecimal(0));

        // A coupon larger than the amount due only takes that amount. A coupon of 10 against 95
        // leaves 85, while a coupon of 100 against 60 takes 60.
        BigDecimal bonusMoney = bonus == null ? new BigDecimal(0) : new BigDecimal(bonus.getMoneyDoubleTrans()).min(due);
        due = due.subtract(bonusMoney);

        // This is reset on every call, so a switched-off points option sends 0.
        usedPoints = 0;
        if (userPayPointsSwitchButton.isChecked()) {
            // The field text is truncated to an int and clamped to the range 0 to max_pay_points:
            // "1234" with a max of 2000 gives 1234, "-5" gives 0, and "12.9" gives 12.
            usedPoints = Math.max(0, Math.min(parseNumber(payPointsUsedTextview).intValue(), checkOutData.getMax_pay_points()));
        }
        // Points convert at POINTS_PER_YUAN with two decimals and are capped at the amount due. In
        // the example, 1234 points give 12.34, leaving 85 - 12.34 = 72.66.
        BigDecimal pointsMoney = new BigDecimal(usedPoints).divide(new BigDecimal(POINTS_PER_YUAN), 2, BigDecimal.ROUND_HALF_UP).min(due);
        // When the cap applies, the points shrink to what the capped money needs, so 1000 points
        // against a due of 5.00 become 500. Amounts built from doubles can carry extra decimals,
        // and ROUND_UP turns any resulting fraction into one more point rather than one less.
        usedPoints = Math.min(usedPoints, pointsMoney.multiply(new BigDecimal(POINTS_PER_YUAN)).setScale(0, BigDecimal.ROUND_UP).intValue());
        due = due.subtract(pointsMoney);

        usedMoney = new BigDecimal(0);
        if (userMoneySwitchButton.isChecked()) {
            // The balance used is the smallest of the typed amount, the account balance and the
            // remaining due, never below 0. Typed 100, balance 50 and due 72.66 give 50.
            usedMoney = parseNumber(userMoneyUsedTextview).min(new BigDecimal(checkOutData.getUser_money())).min(due).max(new BigDecimal(0));
        }
        usedMoney = usedMoney.setScale(2, BigDecimal.ROUND_HALF_UP);
        // Continuing the example, 72.66 - 50.00 = 22.66, which is shown here and later passed to
        // payment.
        payMoney = due.subtract(usedMoney).setScale(2, BigDecimal.ROUND_HALF_UP);

        // Values are shown through doubleValue, so trailing zeros are dropped; for example, 12.30
        // shows as 12.3.
        payPointsUsedMoneyTextview.setText("抵扣" + pointsMoney.doubleValue() + "元");
        goodsAllMoneyTextview.setText("" + goodsMoney.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
        shippingAllMoneyTextview.setText("" + shippingMoney.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
        guanshuiAllMoneyTextview.setText("" + guanshuiMoney.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
        FavorableAllMoneyTextview.setText("" + favorableMoney.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
        bounsAllMoneyTextview.setText("" + bonusMoney.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
        pointsAllMoneyTextview.setText("" + pointsMoney.doubleValue());
        usermoneyusedAllMoneyTextview.setText("" + usedMoney.doubleValue());
        payMoneyTextview.setText("" + payMoney.doubleValue());
    }

    private BigDecimal parseNumber(EditText editText) {
        try {
            // The text is trimmed first; an empty or non-numeric field throws
            // NumberFormatException and counts as 0.
            return new BigDecimal(editText.getText().toString().trim());
        } catch (NumberFormatException e) {
            return new BigDecimal(0);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Flipping either switch recomputes all totals.
        updateMoney();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // This fires for both amount fields on every edit, so the totals follow each keystroke.
        updateMoney();
    }

    @OnClick({R.id.left_btn, R.id.address_Layout, R.id.goods_layout, R.id.bouns_layout, R.id.submit_button})
    public void onClick(View v) {
        // A view has one id, so each click matches at most one of these independent checks.
        if (v.getId() == R.id.left_btn) {
            finish();
        }
        if (v.getId() == R.id.address_Layout) {
            Intent intent = new Intent(this, UserAddressActivity.class);
            // The current address is passed under "data", the same key read back in
            // onActivityResult.
            intent.putExtra("data", address);
            startActivityForResult(intent, REQUEST_ADDRESS);
        }
        if (v.getId() == R.id.goods_layout) {
            Intent intent = new Intent(this, CheckOutGoodsListActivity.class);
            intent.putExtra(CheckOutGoodsListActivity.EXTRA_DATA, goodsList);
            startActivity(intent);
        }
        // This is ignored when the order has no bonus block. The current choice is written into
        // that block first, so the object passed on carries it.
        if (v.getId() == R.id.bouns_layout && checkOutData.getBonus() != null) {
            checkOutData.getBonus().setSelectBonusData(bonus);
            Intent intent = new Intent(this, CheckOutBonusListActivity.class);
            intent.putExtra(CheckOutBonusListActivity.EXTRA_DATA, checkOutData.getBonus());
            startActivityForResult(intent, REQUEST_BONUS);
        }
        if (v.getId() == R.id.submit_button) {
            submitOrder();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 选了别的收货地址
        if (requestCode == REQUEST_ADDRESS && data != null && data.getSerializableExtra("data") instanceof AddressData) {
            // A missing extra or one of another type leaves the old address in place.
            address = (AddressData) data.getSerializableExtra("data");
            showAddress();
        }
        // 选了优惠券（没有选就是不用优惠券）
        if (requestCode == REQUEST_BONUS && resultCode == 2) {
            bonus = data == null ? null : (BonusData) data.getSerializableExtra("data");
            showBonus();
            // The totals are recomputed because the coupon amount feeds every later step of
            // updateMoney.
            updateMoney();
        }
    }

    private void submitOrder() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("ids", cartIds);
        map.put("address_id", address.getAddress_id());
        // The values come from the last updateMoney run, and 0 is sent when no coupon is chosen.
        map.put("bonus_id", bonus == null ? 0 : bonus.getBonus_id());
        map.put("pay_points", usedPoints);
        map.put("user_money", usedMoney.doubleValue());
        map.put("postscript", postscriptEditText.getText().toString().trim());
        GoodsCartApi.getInstance().submitCheckout(new ApiCallback<CheckOutSubmitResult>() {
            @Override
            public void onSuccess(CheckOutSubmitResult result, boolean isFromCache) {
                dismissProgressDialog();
                // Code 1 means success; any other code shows the server's message and keeps this
                // screen open.
                if (result.getCode() == 1) {
                    ArrayList<CheckOutSubmitOrderData> orders = result.getData().getOrder();
                    if (orders.size() == 1) {
                        // With a single order, payment starts at once, using payMoney from
                        // updateMoney and the flattened goods list.
                        OrderCommentApi.getInstance().startCheckout(CheckOutActivity.this, orders.get(0).getOrder_sn(), payMoney.doubleValue(), goodsList);
                    } else {
                        // 不同仓库的商品拆成了多个订单，到待付款订单里分别支付
                        Intent intent = new Intent(CheckOutActivity.this, OrderListActivity.class);
                        intent.putExtra(OrderListActivity.EXTRA_DATA_TYPE, OrderCommentApi.TYPE_UNPAY);
                        intent.putExtra(OrderListActivity.EXTRA_DATA_SN, orders);
                        startActivity(intent);
                    }
                    // Both success paths close this screen.
                    finish();
                } else {
                    ToastUtil.show(CheckOutActivity.this, result.getMessage());
                }
            }

            @Override
            public void onError(VolleyError error) {
                // Network errors only close the dialog; nothing is shown to the user here.
                dismissProgressDialog();
            }

            @Override
            public void onStart() {
                // This uses BaseFragmentActivity's dialog, so its dismissal in onSuccess or
                // onError also fires that class's cancelAll(null) listener.
                showProgressDialog("正在提交订单...");
            }

            @Override
            public Class<CheckOutSubmitResult> getResultClass() {
                return CheckOutSubmitResult.class;
            }
        }, ParamsSigner.sign(map), TAG);
    }
}
