/*
 * Shows the shopping cart and keeps its money totals, selection and checkout in step with the
 * server. loadCart fetches the cart, and handleCartResult sorts the groups and hands them to
 * CartAdapter. It then rebuilds totals from the checked items and posts a handler message that
 * fetches shipping and tax for the checked ids. Checking or unchecking items recomputes totals
 * locally and arms a 500 ms debounce timer. The timer posts MSG_REFRESH_CART so refreshCheckedCart
 * sends the signed checkedStates map, and that response goes back through handleCartResult.
 * checkedStates, checkedGoodsIds and the totals are shared state rebuilt only by updateTotals, so
 * it must run before any sync, shipping or checkout step reads them.
 */
package com.bellanix.mainfragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.bellanix.MyApplication;
import com.bellanix.R;
import com.bellanix.api.ApiCallback;
import com.bellanix.api.GoodsCartApi;
import com.bellanix.api.UserApi;
import com.bellanix.api.UserApi2;
import com.bellanix.dao.AddCartResult;
import com.bellanix.dao.CartClearingResult;
import com.bellanix.dao.CartFavorable;
import com.bellanix.dao.CartGoodsList;
import com.bellanix.dao.CartResult;
import com.bellanix.dao.CheckOutGoodS;
import com.bellanix.dao.CheckOutResult;
import com.bellanix.fragment.BaseFragment;
import com.bellanix.fragment.cart.adapter.CartAdapter;
import com.bellanix.fragment.cart.checkout.CheckOutActivity;
import com.bellanix.fragment.cart.listener.CartActionListener;
import com.bellanix.fragment.cart.util.CartCountCalculator;
import com.bellanix.fragment.more.UserAddressActivity;
import com.bellanix.network.error.ParamsSigner;
import com.bellanix.image.RequestManager;
import com.bellanix.util.CartGoodsComparator;
import com.bellanix.util.DeviceInfo;
import com.bellanix.util.ToastUtil;
import com.bellanix.view.SwipyRefreshLayout.SwipyRefreshLayout;
import com.bellanix.view.SwipyRefreshLayout.SwipyRefreshLayoutDirection;
import com.bellanix.view.common.recyclerview.CartRecyclerViewContentView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as click handler, cart item action listener and refresh listener for the same view tree.
 */
public class MainCartFragment extends BaseFragment implements View.OnClickListener, CartActionListener, SwipyRefreshLayout.OnRefreshListener {

    /**
     * Handler message that triggers refreshCheckedCart, posted by RefreshTask after the debounce
     * delay.
     */
    public static final int MSG_REFRESH_CART = 1;
    /**
     * Result code that, together with request code 1 from checkout, makes onActivityResult retry
     * checkout after an address is chosen.
     */
    public static final int RESULT_ADDRESS_SELECTED = 11;
    /**
     * Separate request tag for shipping-fee requests, so loadShippingFee can cancel an earlier one
     * without touching requests under requestTag.
     */
    public static final String CLEARING_TAG = "MainCartFragment_clearing";
    /**
     * Handler message that triggers loadShippingFee; handleCartResult posts it instead of calling
     * it directly.
     */
    private final int MSG_REFRESH_SHIPPING_FEE = 2;
    private RecyclerView recyclerView;
    @BindView(R.id.result_layout)
    CartRecyclerViewContentView recyclerViewContentView;

    @BindView(R.id.left_btn)
    FrameLayout leftBtn;
    @BindView(R.id.right_btn)
    TextView right_btn;

    private boolean editMode = false;
    private CartAdapter cartAdapter;

    @BindView(R.id.check_all)
    CheckedTextView check_all;
    private boolean allChecked = false;

    @BindView(R.id.total_textview_top)
    TextView total_textview_top;
    @BindView(R.id.sale_money_textview)
    TextView sale_money_textview;
    @BindView(R.id.goods_all_money_textview)
    TextView goods_all_money_textview;
    @BindView(R.id.all_money_textview)
    TextView all_money_textview;

    @BindView(R.id.submit_button)
    LinearLayout submit_button;
    @BindView(R.id.total_textview_buy)
    TextView total_textview_buy;

    private int totalQuantity;
    private int cartCount;
    /**
     * Shipping and tax sums, reset at the start of each loadShippingFee so totals never carry over
     * between requests.
     */
    private BigDecimal shippingFee = new BigDecimal(0);;
    private BigDecimal taxFee = new BigDecimal(0);
    /**
     * Stays null until a shipping request succeeds with data; onCheckout uses null as the signal
     * to retry.
     */
    private ArrayList<CheckOutGoodS> checkoutGoods;
    /**
     * Time of the last scheduleRefresh call, used only to decide whether the previous pending task
     * may still be cancelled.
     */
    private long lastRefreshTime = 0;

    private Timer timer;
    private RefreshTask refreshTask;
    /**
     * A Handler built with no Looper binds to the thread that creates the fragment. Timer tasks
     * run on the Timer's own thread, so they post here before touching views or starting requests.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_REFRESH_CART) {
                refreshCheckedCart();
            }
            if (msg.what == MSG_REFRESH_SHIPPING_FEE) {
                loadShippingFee();
            }
        }
    };

    /**
     * Runs on the Timer thread and only posts a message, leaving all cart work to the handler.
     */
    private class RefreshTask extends TimerTask {

        @Override
        public void run() {
            handler.sendEmptyMessage(MSG_REFRESH_CART);
        }

        @Override
        public boolean cancel() {
            return super.cancel();
        }
    }

    // Debounces checked-state syncs: a new call within 500 ms cancels the pending one
    private void scheduleRefresh() {
        // With calls at t=0 and t=300 ms, the second call cancels the first task and only one sync
        // fires, at t=800. A task scheduled 500 ms or more ago has already run, so there is
        // nothing to cancel.
        if (System.currentTimeMillis() - lastRefreshTime < 500) {
            if (refreshTask != null)
                refreshTask.cancel();
        }

        lastRefreshTime = System.currentTimeMillis();
        timer = new Timer();
        refreshTask = new RefreshTask();
        timer.schedule(refreshTask, 500);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mainView = inflater.inflate(R.layout.main_cart_fragment_layout, container, false);
        // Binding must happen before initViews, which dereferences the bound fields.
        ButterKnife.bind(this, mainView);
        initViews();
        return mainView;
    }

    private void initViews() {
        leftBtn.setVisibility(View.INVISIBLE);

        recyclerViewContentView.getSwipe_container().setOnRefreshListener(this);
        recyclerViewContentView.setDirection(SwipyRefreshLayoutDirection.TOP);

        recyclerViewContentView.setLayoutClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The error view retries the load, and the empty-cart view sends the user to the
                // home screen.
                if (v.getId() == R.id.error_layout) {
                    loadCart();
                } else if (v.getId() == R.id.empty_layout) {
                    MainActivity.getInstance().goHome();
                }
            }
        });
        recyclerView = recyclerViewContentView.getRecyclerView();
        cartAdapter = new CartAdapter(getActivity());
        cartAdapter.setActionListener(this);
        recyclerView.setAdapter(cartAdapter);

        recyclerViewContentView.showContent();
        // Stays disabled until updateBottomBar finds at least one checked id.
        submit_button.setEnabled(false);
        
    }

    @Override
    public void onVisible() {
        super.onVisible();
        loadCart();
    }

    public void refresh() {
        loadCart();
    }

    @OnClick({R.id.left_btn, R.id.error_layout, R.id.check_all, R.id.submit_button})
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.left_btn) {
        }
        if (v.getId() == R.id.error_layout) {
            loadCart();
        }
        if (v.getId() == R.id.check_all) {
            // With no groups there is nothing to toggle, so allChecked is left unchanged.
            if (cartAdapter.getGoodsGroups() == null || cartAdapter.getGoodsGroups().size() <= 0)
                return;
            allChecked = !allChecked;
            check_all.setChecked(allChecked);
            setAllChecked(allChecked);
        }
        if (v.getId() == R.id.submit_button) {
            checkout();
        }
        // right_btn is matched by reference, not by id, and switches the adapter between edit and
        // normal mode.
        if (v == right_btn) {
            if (!editMode) {
                editMode = true;
                right_btn.setText("完成");
            } else {
                editMode = false;
                right_btn.setText("编辑");
            }
            cartAdapter.setEditMode(editMode);
            cartAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCheckout() {
        // Does nothing with no checked items. It needs checkoutGoods from loadShippingFee, passes
        // the checked ids and the discount to the shipping fragment, and retries the shipping load
        // if that data is missing.
        if (checkedGoodsIds.size() > 0) {
            if (checkoutGoods == null) {
                ToastUtil.show(getActivity(), "获取失败，正在重试");
                loadShippingFee();
            } else {
                MainCartShippingFragment mainCartShippingFragment = new MainCartShippingFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", checkoutGoods);
                bundle.putSerializable("ids_key", checkedGoodsIds);
                
                bundle.putDouble("youhui",discountMoney);
                mainCartShippingFragment.setArguments(bundle);
                addChildFragment(R.id.root_child_layout, mainCartShippingFragment, requestTag, mainCartShippingFragment.requestTag);
            }
        }
    }

    @Override
    public ON_BACK_TYPE onBackPressedType() {
        if (handleBackPressed()) {
            return BaseFragment.ON_BACK_TYPE.TYPE_IGNORE;
        }
        return super.onBackPressedType();
    }

    /**
     * Maps each cart item id to its checked flag; refreshCheckedCart signs and sends it, and
     * updateCheckAllState reads it.
     */
    private HashMap<Integer, Boolean> checkedStates = new HashMap<>();
    private ArrayList<Integer> checkedGoodsIds = new ArrayList<>();
    /**
     * Rounded to 2 decimals by updateTotals and shown as text; discountMoney is also passed on in
     * onCheckout.
     */
    double goodsMoney = 0;
    double discountMoney = 0;

    /**
     * Rebuilds every selection-derived value from the adapter's groups, so getGoodsGroups must be
     * non-null when it is called.
     */
    private void updateTotals() {
        totalQuantity = 0;
        checkedGoodsIds.clear();
        checkedStates.clear();
        goodsMoney = 0;
        discountMoney = 0;
        ArrayList<CartGoodsList> cartGoodsLists = cartAdapter.getGoodsGroups();
        for (int i = 0; i < cartGoodsLists.size(); i++) {
            for (int j = 0; j < cartGoodsLists.get(i).getGoods().size(); j++) {
                checkedStates.put(cartGoodsLists.get(i).getGoods().get(j).get_id(), cartGoodsLists.get(i).getGoods().get(j).isChecked());
                if (cartGoodsLists.get(i).getGoods().get(j).isChecked()) {
                    totalQuantity += cartGoodsLists.get(i).getGoods().get(j).getGoods_number();
                    checkedGoodsIds.add(cartGoodsLists.get(i).getGoods().get(j).get_id());
                    BigDecimal bigDecimal = new BigDecimal(cartGoodsLists.get(i).getGoods().get(j).getGoods_number());
                    BigDecimal bigDecimal_jian = new BigDecimal(cartGoodsLists.get(i).getGoods().get(j).getGoods_price());
                    // The sum is rounded half-up to 2 decimals after each item. For example, 2 ×
                    // 19.9 then 1 × 5 gives 39.8, then 44.8.
                    goodsMoney = new BigDecimal(goodsMoney).add(bigDecimal.multiply(bigDecimal_jian)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                }
            }
        }
        // The discount is the sum of every favorable entry, applied only when at least one item is
        // checked; with nothing checked it stays 0.
        if (cartAdapter.getFavorableList() != null && checkedGoodsIds.size() > 0) {
            ArrayList<CartFavorable> favorabelTemp = cartAdapter.getFavorableList();
            for (int a = 0; a < favorabelTemp.size(); a++) {
                BigDecimal bdvalue = new BigDecimal(favorabelTemp.get(a).getValue());
                discountMoney = new BigDecimal(discountMoney).add(bdvalue).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            }

        }

        // 商品总价
        goods_all_money_textview.setText("" + goodsMoney);
        sale_money_textview.setText("" + discountMoney);
        // Payable amount is goods minus discount, rounded. For example, 44.8 − 10 gives 34.8.
        all_money_textview.setText("" + (new BigDecimal(goodsMoney).subtract(new BigDecimal(discountMoney))).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
        updateBottomBar();
    }

    @Override
    public void onRefresh() {
        // Recomputes totals first so the check-all state and the debounced sync both see the
        // current checkedStates.
        updateTotals();
        updateCheckAllState();
        scheduleRefresh();
    }

    /**
     * Sets the flag on each item model directly, then redraws, recomputes totals and schedules a
     * server sync.
     */
    private void setAllChecked(boolean checked) {
        ArrayList<CartGoodsList> cartGoodsLists = cartAdapter.getGoodsGroups();
        for (int i = 0; i < cartGoodsLists.size(); i++) {
            for (int j = 0; j < cartGoodsLists.get(i).getGoods().size(); j++) {
                cartGoodsLists.get(i).getGoods().get(j).setChecked(checked);
            }
        }
        cartAdapter.notifyDataSetChanged();
        updateTotals();
        scheduleRefresh();
    }

    private void updateCheckAllState() {
        // If any item is unchecked, check-all turns off. An empty map has no false value, so
        // check-all turns on.
        if (checkedStates.containsValue(false)) {
            allChecked = false;
            check_all.setChecked(false);
        } else {
            allChecked = true;
            check_all.setChecked(true);
        }
    }

    public void updateBottomBar() {
        submit_button.setEnabled(checkedGoodsIds.size() != 0);
        total_textview_buy.setText("" + totalQuantity);
    }

    public void loadCart() {
        // onStart clears the totals and shows loading. The result is handled the same way whether
        // or not it came from cache.
        GoodsCartApi.getInstance().loadCart(new ApiCallback<CartResult>() {
            @Override
            public void onSuccess(CartResult result, boolean isFromCache) {
                handleCartResult(result);
            }

            @Override
            public void onError(VolleyError error) {
                recyclerViewContentView.showError("");
            }

            @Override
            public void onStart() {
                resetTotals();
                recyclerViewContentView.showLoading();
            }

            @Override
            public Class<CartResult> getResultType() {
                return CartResult.class;
            }
        }, requestTag);
    }

    private void handleCartResult(CartResult result) {
        // Code 1 means success. Any other code shows the server message in the error view.
        if (result.getCode() == 1) {
            // A missing or empty goods list is treated as an empty cart, and the shared cart count
            // is set to 0.
            if (result.getData() != null && result.getData().getGoods() != null && result.getData().getGoods().getGoodsList() != null && result.getData().getGoods().getGoodsList().size() != 0) {
                recyclerViewContentView.showContent();
                // The list is sorted before it reaches the adapter, so the adapter shows it in
                // comparator order.
                Collections.sort(result.getData().getGoods().getGoodsList(), new CartGoodsComparator());
                cartAdapter.setGoodsGroups(result.getData().getGoods().getGoodsList());
                cartAdapter.setFavorableList(result.getData().getFavorable());
                cartAdapter.notifyDataSetChanged();
                cartCount = CartCountCalculator.calculate(result.getData().getGoods().getGoodsList());
                total_textview_top.setText("" + cartCount);
                GoodsCartApi.getInstance().setCartNumber(cartCount);
                updateTotals();
                updateCheckAllState();
                // Posted after updateTotals, so loadShippingFee sees the fresh checkedGoodsIds
                // when the message is handled.
                handler.sendEmptyMessage(MSG_REFRESH_SHIPPING_FEE);

            } else {
                recyclerViewContentView.showEmpty();
                GoodsCartApi.getInstance().setCartNumber(0);
                resetTotals();
            }
        } else {
            recyclerViewContentView.showError(result.getMessage());
        }
    }

    private void resetTotals() {
        goods_all_money_textview.setText("0");
        sale_money_textview.setText("0");
        all_money_textview.setText("0");
        // Guarded because the adapter is only created in initViews.
        if (cartAdapter != null) {
            cartAdapter.updateFooter(false, 0D, 0D);
        }
        submit_button.setEnabled(false);
        total_textview_buy.setText("0");
        total_textview_top.setText("0");
        check_all.setChecked(false);
    }

    public void refreshCheckedCart() {
        // Sends the signed checked states without showing a loading view; the returned cart
        // replaces the current one through handleCartResult.
        GoodsCartApi.getInstance().setCartChecked(new ApiCallback<CartResult>() {
            @Override
            public void onSuccess(CartResult result, boolean isFromCache) {
                handleCartResult(result);
            }

            @Override
            public void onError(VolleyError error) {
                recyclerViewContentView.showError("");
            }

            @Override
            public void onStart() {

            }

            @Override
            public Class<CartResult> getResultType() {
                return CartResult.class;
            }
        }, ParamsSigner.sign(checkedStates), requestTag);
    }

    @Override
    public void onRemove(int cartId) {
        // On success the whole cart is reloaded. On failure or error the loading view is swapped
        // back to the content.
        GoodsCartApi.getInstance().deleteCartItem(new ApiCallback<AddCartResult>() {
            @Override
            public void onSuccess(AddCartResult result, boolean isFromCache) {
                if (result.getCode() == 1) {
                    loadCart();
                } else {
                    recyclerViewContentView.showContent();
                    ToastUtil.show(getActivity(), "删除失败");
                }
            }

            @Override
            public void onError(VolleyError error) {
                recyclerViewContentView.showContent();
            }

            @Override
            public void onStart() {
                recyclerViewContentView.showLoading();
            }

            @Override
            public Class<AddCartResult> getResultType() {
                return AddCartResult.class;
            }
        }, cartId, DeviceInfo.from(MyApplication.getInstance()).getMark(), requestTag);
    }

    @Override
    public void onQuantityChanged(int cartId, int quantity) {
        // The item id, the new quantity and the device mark are signed together and sent as the
        // update parameters.
        HashMap<String, Object> param = new HashMap<>();
        param.put("id", cartId);
        param.put("number", quantity);
        param.put("mark", DeviceInfo.from(MyApplication.getInstance()).getMark());

        GoodsCartApi.getInstance().updateCart(new ApiCallback<CartResult>() {
                                                  @Override
                                                  public void onSuccess(CartResult result, boolean isFromCache) {
                                                      if (result.getCode() == 1) {
                                                          handleCartResult(result);
                                                      } else {
                                                          recyclerViewContentView.showContent();
                                                          ToastUtil.show(getActivity(), "修改数量失败");
                                                      }
                                                  }

                                                  @Override
                                                  public void onError(VolleyError error) {
                                                      recyclerViewContentView.showContent();
                                                  }

                                                  @Override
                                                  public void onStart() {
                                                      recyclerViewContentView.showLoading();
                                                  }

                                                  @Override
                                                  public Class<CartResult> getResultType() {
                                                      return CartResult.class;
                                                  }
                                              }
                , ParamsSigner.sign(param), requestTag);
    }

    public void checkout() {
        // Returns with nothing checked. Without a logged-in user it redirects to login instead of
        // requesting the checkout view.
        if (checkedGoodsIds.size() == 0) {
            return;
        }
        if (UserApi2.getInstance().getUser() == null) {
            UserApi.getInstance().redirectToLogin();
        } else
            GoodsCartApi.getInstance().loadCheckoutView(new ApiCallback<CheckOutResult>() {
                @Override
                public void onSuccess(CheckOutResult result, boolean isFromCache) {
                    hideProgress();
                    if (result.getCode() == 1) {
                        // 没有收货信息
                        if (result.getData().getAddress() == null || result.getData().getGoods() == null) {
                            // Request code 1 ties this to onActivityResult, which calls checkout
                            // again once an address comes back.
                            Intent intent = new Intent(getActivity(), UserAddressActivity.class);
                            startActivityForResult(intent, 1);
                        } else {
                            Intent intent = new Intent(getActivity(), CheckOutActivity.class);
                            intent.putExtra("data", result.getData());
                            intent.putExtra("data_ids", checkedGoodsIds);
                            startActivity(intent);
                        }

                    } else {
                        ToastUtil.show(getActivity(), result.getMessage());
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    hideProgress();
                }

                @Override
                public void onStart() {
                    showProgress("正在创建订单...");
                }

                @Override
                public Class<CheckOutResult> getResultType() {
                    return CheckOutResult.class;
                }
            }, "", requestTag);
    }

    public void loadShippingFee() {
        shippingFee = new BigDecimal(0);
        taxFee = new BigDecimal(0);
        // Not logged in leaves the fees at zero and sends no request.
        if (UserApi2.getInstance().getUser() == null) {
            return;
        }
        if (checkedGoodsIds.size() == 0) {
            cartAdapter.updateFooter(false, 0D, 0D);
        } else {
            // Cancels any earlier shipping request before issuing one for the current selection.
            RequestManager.getInstance().cancelAll(CLEARING_TAG);
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < checkedGoodsIds.size(); i++) {
                stringBuffer.append("id");
                stringBuffer.append("=");
                stringBuffer.append(checkedGoodsIds.get(i));
                stringBuffer.append("&");
            }
            // For ids [3, 7], the buffer holds "id=3&id=7&" and the trailing "&" is cut to give
            // "id=3&id=7". The list is non-empty in this branch.
            String ids = stringBuffer.substring(0, stringBuffer.length() - 1);
            GoodsCartApi.getInstance().loadClearingGoods(new ApiCallback<CartClearingResult>() {
                @Override
                public void onSuccess(CartClearingResult result, boolean isFromCache) {
                    hideProgress();
                    if (result.getCode() == 1) {
                        if (result.getData() == null) {
                            checkoutGoods = null;
                            cartAdapter.updateFooter(false, 0D, 0D);
                        } else {
                            checkoutGoods = result.getData();
                            for (int i = 0; i < result.getData().size(); i++) {
                                // Shipping and tax are summed across every returned entry;
                                // rounding happens only when the footer is updated.
                                shippingFee = shippingFee.add(new BigDecimal(result.getData().get(i).getShipping_money()));
                                taxFee = taxFee.add(new BigDecimal(result.getData().get(i).getGuanshui_money()));
                            }
                            cartAdapter.updateFooter(false, shippingFee.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue(), taxFee.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
                        }
                    } else {
                        ToastUtil.show(getActivity(), result.getMessage());
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    checkoutGoods = null;
                    cartAdapter.updateFooter(false, 0D, 0D);
                }

                @Override
                public void onStart() {
                    // Puts the footer in its loading state with zero fees until the response
                    // arrives.
                    cartAdapter.updateFooter(true, 0D, 0D);
                }

                @Override
                public Class<CartClearingResult> getResultType() {
                    return CartClearingResult.class;
                }
            }, ids, CLEARING_TAG);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_ADDRESS_SELECTED) {
            checkout();
        }
    }

    @Override
    public void onPullRefresh() {
        // A pull-to-refresh gesture reloads the whole cart.
        loadCart();
    }

    @Override
    public void onPullLoadMore() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels requests still pending under the fragment's tag once its views are gone.
        RequestManager.getInstance().cancelAll(getRequestTag());
    }
}
