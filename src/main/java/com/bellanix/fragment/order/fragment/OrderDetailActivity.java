/*
 * Shows the detail screen for one order, passed in the launching Intent as a serialized
 * OrderListData under "data". onCreate fills the header from that list entry, then loadOrderDetail
 * fetches the full detail by order number and fills in the contact, goods rows, money breakdown,
 * transport block and action buttons. The server's integer action code goes to
 * updateActionButtons, which stores it as each button's tag; the three click handlers read that
 * tag to open a child fragment, start payment or re-add the items to the cart. Child fragments
 * report back through onFragmentResult, which reloads and sets dataRefreshed; onBackPressed hands
 * that flag back to the caller.
 */
package com.bellanix.fragment.order.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.VolleyError;
import com.bellanix.MyApplication;
import com.bellanix.R;
import com.bellanix.api.ApiCallback;
import com.bellanix.api.GoodsCartApi;
import com.bellanix.api.OrderCommentApi;
import com.bellanix.api.UserApi;
import com.bellanix.dao.AddCartResult;
import com.bellanix.dao.GoodsData;
import com.bellanix.dao.OrderDetailData;
import com.bellanix.dao.OrderDetailMoneyData;
import com.bellanix.dao.OrderDetailResult;
import com.bellanix.dao.OrderDetailTransportData;
import com.bellanix.dao.OrderListData;
import com.bellanix.util.DeviceInfo;
import com.bellanix.util.ToastUtil;
import com.bellanix.fragment.BaseFragmentActivity;
import com.bellanix.fragment.FragmentResultListener;
import com.bellanix.goods.DetailActivity;
import com.bellanix.image.ImageConfig;
import com.bellanix.login.callback.LoginCallback;
import com.bellanix.mainfragment.MainActivity;
import com.bellanix.network.error.ParamsSigner;
import com.bellanix.view.InputMethodRelativeLayout;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.Map;

public class OrderDetailActivity extends BaseFragmentActivity implements FragmentResultListener,LoginCallback
{
    /**
     * TAG serves as the page name, the request tag for every API call, the back-stack name for
     * replaced fragments and the dialog tag.
     */
    public final static String TAG = "OrderDetailActivity";
    public final static int REQUEST_CODE_DETAIL = 11;
    /**
     * Set as the result code on every back press; the caller reads EXTRA_REFRESH from the result
     * Intent to decide whether to reload.
     */
    public final static int RESULT_CODE_REFRESH = 12;
    public final static String EXTRA_REFRESH = "refresh";
    @BindView(R.id.root_layout)
    InputMethodRelativeLayout rootLayout;
    @BindView(R.id.loadind_layout)
    RelativeLayout loadindLayout;
    @BindView(R.id.error_layout)
    LinearLayout errorLayout;
    @BindView(R.id.btn_left)
    Button btnLeft;
    @BindView(R.id.btn_middle)
    Button btnMiddle;
    @BindView(R.id.btn_right)
    Button btnRight;
    @BindView(R.id.right_imageview_btn)
    ImageButton rightImageviewBtn;
    @BindView(R.id.content_layout)
    ScrollView contentLayout;
    @BindView(R.id.order_status_textview)
    TextView orderStatusTextview;
    @BindView(R.id.order_sn_textview)
    TextView orderSnTextview;
    @BindView(R.id.order_create_time_textview)
    TextView orderCreateTimeTextview;
    @BindView(R.id.name_textview)
    TextView nameTextview;
    @BindView(R.id.phone_textview)
    TextView phoneTextview;
    @BindView(R.id.address_textview)
    TextView addressTextview;
    @BindView(R.id.order_pay_way_textview)
    TextView orderPayWayTextview;
    @BindView(R.id.total_pay_money)
    TextView totalPayMoney;
    @BindView(R.id.postscript_EditText)
    TextView postscriptEditText;
    @BindView(R.id.transport_layout)
    LinearLayout transportLayout;
    @BindView(R.id.transport_name_textview)
    TextView transportNameTextview;
    @BindView(R.id.transport_number_textview)
    TextView transportNumberTextview;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.group_layout)
    LinearLayout groupLayout;
    @BindView(R.id.money_parant_layout)
    LinearLayout moneyParantLayout;
    @BindView(R.id.money_layout)
    LinearLayout moneyLayout;
    /**
     * Built from the application context and used by createGoodsView and createMoneyView to
     * inflate rows without a parent.
     */
    private LayoutInflater layoutInflater;
    /**
     * Order summary from the launching Intent; its order number keys the detail request, the
     * transport and receive screens, and payment.
     */
    private OrderListData orderListData;
    /**
     * Null until the first detail load that has data; the title click, payment, cart re-add and
     * most show methods read it.
     */
    private OrderDetailData orderDetailData;
    /**
     * Number of add-to-cart responses still to arrive during a re-buy; set to the item count and
     * decremented in each success callback.
     */
    private int pendingCartCount;
    // stays true until at least one item has been added to the cart
    private boolean cartAddSucceeded = true;
    /**
     * Set once any child fragment reports a result and returned to the caller in onBackPressed.
     */
    private boolean dataRefreshed = false;

    @Override
    public String getPageName()
    {
        return TAG;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_detail_layout);
        ButterKnife.bind(this);
        layoutInflater = LayoutInflater.from(MyApplication.getInstance());
        // Expects the "data" extra; without it orderListData is null and the next line throws.
        orderListData = (OrderListData)getIntent().getSerializableExtra("data");
        // Title and status start with the list entry's status and are overwritten once the detail
        // arrives.
        titleText.setText(orderListData.getStatus());
        orderSnTextview.setText(orderListData.getOrder_sn());
        orderStatusTextview.setText(orderListData.getStatus());
        loadOrderDetail();
    }

    /**
     * One handler for three views; each id is checked on its own.
     */
    @OnClick(value = {R.id.left_btn, R.id.title_text, R.id.transport_layout})
    public void OnClick(View view)
    {
        if (view.getId() == R.id.left_btn)
        {
            finish();
        }
        // Tapping the title re-applies the buttons from the loaded action code; before the first
        // load it does nothing.
        if (view.getId() == R.id.title_text)
        {
            if (orderDetailData != null)
            {
                updateActionButtons(orderDetailData.getAction());
            }
        }
        if (view.getId() == R.id.transport_layout)
        {
            // The transport screen gets only the order number and replaces the root layout's
            // content, with TAG as the back-stack name.
            TransportDetailFragment transportDetailFragment = new TransportDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putString("data", orderListData.getOrder_sn());
            transportDetailFragment.setArguments(bundle);
            replaceFragment(R.id.root_layout, transportDetailFragment, TAG, transportDetailFragment.FRAGMENT_TAG);

        }
    }

    /**
     * onStart shows the loading layout, a success fills the content, and other failures show the
     * error layout; an auth failure sends the user to login instead, and a successful login calls
     * this method again.
     */
    @SuppressWarnings("rawtypes")
    private void loadOrderDetail()
    {
        OrderCommentApi commentApi = OrderCommentApi.getInstance();
        commentApi.getOrderDetail(new ApiCallback<OrderDetailResult>()
        {
            @Override
            public void onSuccess(OrderDetailResult result, boolean isCache)
            {
                // Code 1 means success; any other code shows the error layout.
                if (result.getCode() == 1)
                {   
                    // A success code without data shows a "failed to get order detail" toast and
                    // closes the screen.
                    if(result.getData()==null){
                        ToastUtil.showToast(OrderDetailActivity.this,"获取订单详情失败"); 
                        finish();
                    }else{
                    orderDetailData = result.getData();
                    errorLayout.setVisibility(View.GONE);
                    contentLayout.setVisibility(View.VISIBLE);
                    loadindLayout.setVisibility(View.GONE);
                    titleText.setText(result.getData().getStatus());
                    orderCreateTimeTextview.setText(result.getData().getCreate_time());
                    orderStatusTextview.setText(result.getData().getStatus());
                    nameTextview.setText(result.getData().getDistribution().getConsignee());
                    phoneTextview.setText(result.getData().getDistribution().getMobile());
                    // Builds province + "省" + city + "市" + district + street; for example
                    // "Zhejiang", "Hangzhou", "Xihu" and "1 Road" become "Zhejiang省Hangzhou市Xihu1
                    // Road".
                    addressTextview.setText(result.getData().getDistribution().getProvinceName() + "省" 
                            + result.getData().getDistribution().getCityName() + "市" 
                            + result.getData().getDistribution().getDistrictName() + result.getData().getDistribution().getAddress());
                    orderPayWayTextview.setText(result.getData().getPay_name());
                    totalPayMoney.setText("" + result.getData().getAmount());
                    postscriptEditText.setText(TextUtils.isEmpty(result.getData().getPostscript()) ? "" : result.getData().getPostscript());
                    // Clearing the rows first keeps a reload after a fragment result from
                    // duplicating goods or money lines.
                    groupLayout.removeAllViews();
                    for (int i = 0; i < result.getData().getItems().size(); i++)
                    {
                        groupLayout.addView(createGoodsView(result.getData().getItems().get(i)));
                    }
                    moneyLayout.removeAllViews();
                    // When a money list is present, a built row labelled goods total carrying the
                    // order price comes first, then one row per server entry; without the list the
                    // whole money section is hidden.
                    if (result.getData().getMoney() != null)
                    {
                        OrderDetailMoneyData subTotalData = new OrderDetailMoneyData();
                        subTotalData.setKey("商品总额");
                        subTotalData.setValue(result.getData().getPrice());
                        moneyLayout.addView(createMoneyView(subTotalData));
                        for (int i = 0; i < result.getData().getMoney().size(); i++)
                        {
                            moneyLayout.addView(createMoneyView(result.getData().getMoney().get(i)));
                        }
                    }
                    else
                    {

                        moneyParantLayout.setVisibility(View.GONE);
                    }
                    // The transport block shows only when transport data exists and the action
                    // code is above 3 but not 6; for example, action 4 or 9 shows it, while 2 or 6
                    // hides it.
                    if (result.getData().getTransport() != null && result.getData().getAction() > 3 && result.getData().getAction() != 6)
                    {
                        OrderDetailTransportData transportData = result.getData().getTransport();
                        transportLayout.setVisibility(View.VISIBLE);
                        transportNameTextview.setText(transportData.getName());
                        transportNumberTextview.setText("" + transportData.getNumber());
                    }
                    else
                    {
                        transportLayout.setVisibility(View.GONE);
                    }
                    // Buttons are set last, after orderDetailData is assigned, because the button
                    // handlers read it.
                    updateActionButtons(result.getData().getAction());
                }
                }
                else
                {
                    errorLayout.setVisibility(View.VISIBLE);
                    contentLayout.setVisibility(View.GONE);
                    loadindLayout.setVisibility(View.GONE);
                }

            }

            @Override
            public void onError(VolleyError error)
            {
                // Registering as a login listener before redirecting lets onSuccess or onFailure
                // learn the outcome; onDestroy unregisters it.
                if (error instanceof AuthFailureError)
                {
                    UserApi.getInstance().addLoginListener(OrderDetailActivity.this);
                    UserApi.getInstance().redirectToLogin();
                }
                else
                {
                    errorLayout.setVisibility(View.VISIBLE);
                    contentLayout.setVisibility(View.GONE);
                    loadindLayout.setVisibility(View.GONE);
                }

            }

            @Override
            public void onStart()
            {
                errorLayout.setVisibility(View.GONE);
                contentLayout.setVisibility(View.GONE);
                loadindLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public Class<OrderDetailResult> getResultClass()
            {
                return OrderDetailResult.class;
            }
        }, orderListData.getOrder_sn(), TAG);
    }

    /**
     * Hides all three buttons, then shows them by code: 1 cancel / pay now, 2 request refund /
     * supply ID card, 4 request return or exchange / confirm receipt, 7 a lone middle
     * request-refund button, 8 review and share / buy again, 9 view review / buy again. Codes 6,
     * 10 and any other code leave all three hidden.
     */
    private void updateActionButtons(int status)
    {
        // The tag is the only link to the click handlers, which unbox it as an Integer.
        btnLeft.setTag(status);
        btnMiddle.setTag(status);
        btnRight.setTag(status);
        btnLeft.setVisibility(View.GONE);
        btnMiddle.setVisibility(View.GONE);
        btnRight.setVisibility(View.GONE);
        switch (status)
        {
        case 1:
            btnLeft.setVisibility(View.VISIBLE);
            btnLeft.setText("取消订单");
            btnMiddle.setVisibility(View.GONE);
            btnRight.setVisibility(View.VISIBLE);
            btnRight.setText("立即付款");
            break;
        case 2:
            btnLeft.setVisibility(View.VISIBLE);
            btnLeft.setText("申请退款");
            btnMiddle.setVisibility(View.GONE);
            btnRight.setVisibility(View.VISIBLE);
            btnRight.setText("补充身份证");
            break;
        case 4:
            btnLeft.setVisibility(View.VISIBLE);
            btnLeft.setText("申请退换货");
            btnMiddle.setVisibility(View.GONE);
            btnRight.setVisibility(View.VISIBLE);
            btnRight.setText("确认收货");
            break;
        case 9:
            btnLeft.setVisibility(View.VISIBLE);
            btnLeft.setText("查看评价");
            btnMiddle.setVisibility(View.GONE);
            btnRight.setVisibility(View.VISIBLE);
            btnRight.setText("再次购买");
            break;
        case 6:
        case 10:
            btnLeft.setVisibility(View.GONE);
            btnMiddle.setVisibility(View.GONE);
            btnRight.setVisibility(View.GONE);
            break;
        case 7:
            btnLeft.setVisibility(View.GONE);
            btnMiddle.setVisibility(View.VISIBLE);
            btnMiddle.setText("申请退款");
            btnRight.setVisibility(View.GONE);
            break;
        case 8:
            btnLeft.setVisibility(View.VISIBLE);
            btnLeft.setText("评价晒单");
            btnMiddle.setVisibility(View.GONE);
            btnRight.setVisibility(View.VISIBLE);
            btnRight.setText("再次购买");
        default:
            break;
        }

    }

    /**
     * Inflates one goods row showing name, converted price, count and an image loaded by
     * ImageLoader; tapping the row opens DetailActivity with the goods id under "goodsid".
     */
    private View createGoodsView(final GoodsData goodsData)
    {
        View view = layoutInflater.inflate(R.layout.checkout_good_item_layout, null);
        view.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(OrderDetailActivity.this, DetailActivity.class);
                intent.putExtra("goodsid", goodsData.getGoods_id());
                startActivity(intent);
            }
        });
        ImageView imageView = (ImageView)view.findViewById(R.id.goods_imageview);
        TextView nameTextView = (TextView)view.findViewById(R.id.name_textview);
        TextView priceTextView = (TextView)view.findViewById(R.id.price_textview);
        TextView numberTextView = (TextView)view.findViewById(R.id.number_textview);
        nameTextView.setText(goodsData.getGoods_name());
        priceTextView.setText("" + goodsData.getGoodsPriceDoubleTrans());
        numberTextView.setText("" + goodsData.getGoods_count());
        ImageLoader.getInstance().displayImage(goodsData.getGoods_img(), imageView, ImageConfig.getInstance().getDisplayOptions());
        return view;
    }

    /**
     * The label is the key plus a colon, and the value is appended to an empty string; for
     * example, key "Freight" with value 10.0 shows "Freight:" and "10.0".
     */
    private View createMoneyView(OrderDetailMoneyData moneyData)
    {
        View view = layoutInflater.inflate(R.layout.order_detail_money_item_layout, null);
        TextView nameTextView = (TextView)view.findViewById(R.id.name_textview);
        TextView moneyTextView = (TextView)view.findViewById(R.id.money_textview);
        nameTextView.setText(moneyData.getKey() + ":");
        moneyTextView.setText("" + moneyData.getValue());
        return view;
    }

    /**
     * Dispatches on the action code stored in the tag: 1 cancel, 2 refund, 4 return; 8 and 9 both
     * open the comment list for this order. Codes without a case do nothing.
     */
    @OnClick(R.id.btn_left)
    public void LeftButtonClick(View view)
    {
        switch ((Integer)view.getTag())
        {
        case 1:
            showCancelFragment();
            break;
        case 2:
            showWantRefundFragment();
            break;
        case 4:
            showWantReturnFragment();
            break;
        case 8:
            showCommentListFragment();
            break;
        case 9:
            showCommentListFragmentForReview();
            break;
        default:
            break;
        }
    }

    /**
     * Only code 7 shows the middle button, and it opens the same refund screen as the left button
     * for code 2.
     */
    @OnClick(R.id.btn_middle)
    public void MiddleButtonClick(View view)
    {
        switch ((Integer)view.getTag())
        {
        case 7:
            showWantRefundFragment();
            break;
        default:
            break;
        }

    }

    /**
     * 1 starts payment, 2 asks for ID information, 4 confirms receipt, and 8 or 9 re-add every
     * item to the cart.
     */
    @OnClick(R.id.btn_right)
    public void RightButtonClick(View view)
    {
        switch ((Integer)view.getTag())
        {
        case 1:
            pay();
            break;
        case 2:
            showComplementUserInfoFragment();
            break;
        case 4:
            showReceiveDialog();
            break;
        case 8:
        case 9:
            addAllItemsToCart();
            break;
        default:
            break;
        }
    }

    /**
     * LoginCallback success retries the detail load that failed with an auth error; a failure
     * closes the screen.
     */
    @Override
    public void onSuccess()
    {
        loadOrderDetail();
    }

    @Override
    public void onFailure()
    {
        finish();
    }

    /**
     * The counter is set to the full item count before any request is sent, so no response can
     * bring it to zero early. For example, 3 items send 3 requests of quantity 1 each.
     */
    private void addAllItemsToCart()
    {
        showProgress("正在加入购物车...");
        pendingCartCount = orderDetailData.getItems().size();
        for (int i = 0; i < pendingCartCount; i++)
        {
            addGoodsToCart(orderDetailData.getItems().get(i).getGoods_id());
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void addGoodsToCart(int goodId)
    {
        GoodsCartApi goodsCartApi = GoodsCartApi.getInstance();
        Map<String, Object> params = new HashMap<>();
        params.put("goodsId", goodId);
        params.put("number", 1);
        params.put("mark", DeviceInfo.getInstance(MyApplication.getInstance()).getMark());
        goodsCartApi.addToCart(new ApiCallback<AddCartResult>()
        {
            @Override
            public void onSuccess(AddCartResult result, boolean isCache)
            {
                // Every success response decrements the counter, whatever its code. For example,
                // with 3 items where 2 return code 1 and 1 fails, the failure's message is
                // toasted, and at zero the cart opens because at least one item was added.
                pendingCartCount--;
                if (result.getCode() == 1)
                {
                    cartAddSucceeded = false;
                }
                else
                {
                    ToastUtil.showToast(MyApplication.getInstance(), result.getMessage());
                }
                if (pendingCartCount == 0)
                {
                    hideProgress();
                    // False here means at least one item was added; the user sees an "added to
                    // cart" toast and MainActivity opens on its cart tab.
                    if (!cartAddSucceeded)
                    {
                        ToastUtil.showToast(MyApplication.getInstance(), "已加入购物车");
                        Intent intent = new Intent(OrderDetailActivity.this, MainActivity.class);
                        intent.putExtra("data", MainActivity.DATA_CART);
                        // NEW_TASK with CLEAR_TASK removes the existing task's activities, this
                        // one included, so MainActivity starts as the only one.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onError(VolleyError error)
            {
                hideProgress();
            }

            @Override
            public void onStart()
            {

            }

            @Override
            public Class<AddCartResult> getResultClass()
            {
                return AddCartResult.class;
            }
        }, ParamsSigner.sign(params), TAG);

    }

    /**
     * Sends the order number and amount from the list entry, plus the items from the loaded
     * detail, to checkout.
     */
    public void pay()
    {
        OrderCommentApi commentApi = OrderCommentApi.getInstance();
        commentApi.startCheckout(OrderDetailActivity.this, orderListData.getOrder_sn(), orderListData.getAmount(), orderDetailData.getItems());
    }

    /**
     * The receive dialog gets the order number; its result comes back through onFragmentResult and
     * triggers a reload.
     */
    private void showReceiveDialog()
    {
        ReceiveDialogFragment receiveFragment = new ReceiveDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data", orderListData.getOrder_sn());
        receiveFragment.setArguments(bundle);
        receiveFragment.setResultListener(this);
        receiveFragment.show(getSupportFragmentManager(), TAG);
    }

    private void showCancelFragment()
    {
        OrderCancelFragment cancelFragment = new OrderCancelFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", orderDetailData.getOrder_sn());
        cancelFragment.setArguments(bundle);
        cancelFragment.setResultListener(this);
        replaceFragment(R.id.root_layout, cancelFragment, TAG, cancelFragment.FRAGMENT_TAG);
    }

    /**
     * The refund screen receives the whole detail object; it is reached from left-button code 2
     * and middle-button code 7.
     */
    private void showWantRefundFragment()
    {
        OrderWantRefundFragment wantRefundFragment = new OrderWantRefundFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", orderDetailData);
        wantRefundFragment.setArguments(bundle);
        wantRefundFragment.setResultListener(this);
        replaceFragment(R.id.root_layout, wantRefundFragment, TAG, wantRefundFragment.FRAGMENT_TAG);
    }

    private void showWantReturnFragment()
    {
        OrderWantReturnedlFragment wantReturnedlFragment = new OrderWantReturnedlFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", orderDetailData);
        wantReturnedlFragment.setArguments(bundle);
        wantReturnedlFragment.setResultListener(this);
        replaceFragment(R.id.root_layout, wantReturnedlFragment, TAG, wantReturnedlFragment.FRAGMENT_TAG);
    }

    private void showCommentListFragment()
    {
        OrdeCommentListFragment orderCommentListFragment = new OrdeCommentListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data", orderDetailData.getOrder_sn());
        orderCommentListFragment.setArguments(bundle);
        orderCommentListFragment.setResultListener(this);
        replaceFragment(R.id.root_layout, orderCommentListFragment, TAG, orderCommentListFragment.FRAGMENT_TAG);
    }

    private void showCommentListFragmentForReview()
    {
        OrdeCommentListFragment orderCommentListFragment = new OrdeCommentListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data", orderDetailData.getOrder_sn());
        orderCommentListFragment.setArguments(bundle);
        orderCommentListFragment.setResultListener(this);
        replaceFragment(R.id.root_layout, orderCommentListFragment, TAG, orderCommentListFragment.FRAGMENT_TAG);
    }

    private void showComplementUserInfoFragment()
    {
        ComplementedUserInfoFragment complementedUserInfoFragment = new ComplementedUserInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data", orderDetailData.getOrder_sn());
        complementedUserInfoFragment.setArguments(bundle);
        complementedUserInfoFragment.setResultListener(this);
        replaceFragment(R.id.root_layout, complementedUserInfoFragment, TAG, complementedUserInfoFragment.FRAGMENT_TAG);
    }

    /**
     * Any fragment result, whatever its key, reloads the detail and marks the data as refreshed
     * for the caller.
     */
    @Override
    public void onFragmentResult(String resultKey, Bundle data)
    {
        loadOrderDetail();
        dataRefreshed = true;
    }

    /**
     * The refresh flag is put in the result before the default back handling finishes the
     * activity.
     */
    @Override
    public void onBackPressed()
    {
    	Intent intent = new Intent();
    	intent.putExtra(EXTRA_REFRESH, dataRefreshed);
    	setResult(RESULT_CODE_REFRESH, intent);
        super.onBackPressed();
    }

    /**
     * Removes this activity from UserApi's login listeners so a later login outcome does not call
     * back into a destroyed screen.
     */
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        UserApi.getInstance().removeLoginListener(this);
    }
}
