/*
 * Shows one product's detail screen and the buy, add-to-cart, favourite, notify and share actions
 * around it. The product comes from the launching intent: a serialized GoodsData under the scan
 * extra is shown at once, while a bare id is fetched through GoodsCartApi. bindGoodsData stores
 * the product in the GoodsCartApi singleton, and the click handlers read it from there, so most
 * actions do nothing or ask for login until a load has succeeded. Reading the intent happens only
 * in onDataChanged, not in onCreate. A shared overlay switches between loading, error and content.
 */
package com.bellanix.goods;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.bellanix.api.HelpDialogManager;
import com.bellanix.api.UserApi;
import com.bellanix.api.UserApi2;
import com.bellanix.network.error.ParamsSigner;
import com.bellanix.dao.AddCartResult;
import com.bellanix.dao.GoodsData;
import com.bellanix.dao.GoodsDetailResult;
import com.bellanix.dao.MyResult;
import com.bellanix.dao.UserData;
import com.bellanix.fragment.MessageBaseActivity;
import com.bellanix.fragment.Refreshable;
import com.bellanix.fragment.FragmentResultListener;
import com.bellanix.fragment.comment.CommentDetailActivity;
import com.bellanix.fragment.order.fragment.OrderSendCommentFragment;
import com.bellanix.mainfragment.MainActivity;
import com.bellanix.util.DeviceInfo;
import com.bellanix.util.ToastUtil;
import com.bellanix.view.good.DragLayout;
import com.bellanix.view.widget.titlebar.MessageListener;
import com.umeng.socialize.UMShareAPI;

import java.util.HashMap;

/**
 * 商品详情页面
 */

public class DetailActivity extends MessageBaseActivity implements Refreshable, View.OnClickListener, FragmentResultListener {
    /**
     * Serves as the page name, as the tag sent with every GoodsCartApi request from this screen,
     * and as the notify dialog's fragment tag.
     */
    public static final String requestTag = "DetailActivity";
    /**
     * Int extra read only when no scan data is present; if it is missing, -1 is used and still
     * sent to the detail request.
     */
    public static final String extraGoodsId = "goodsid";
    /**
     * Serializable GoodsData extra; when present, the product is bound directly and no detail
     * request is made.
     */
    public static final String extraScanData = "saoma_data";
    @BindView(R.id.draglayout)
    DragLayout draglayout;
    @BindView(R.id.error_layout)
    LinearLayout errorLayout;
    @BindView(R.id.loadind_layout)
    RelativeLayout loadindLayout;
    @BindView(R.id.available_layout)
    LinearLayout availableLayout;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.cart_number_textview)
    TextView cartNumberTextview;
    @BindView(R.id.new_message_icon)
    ImageView newMessageIcon;
    @BindView(R.id.btn_favourite)
    ImageView btnFavourite;
    @BindView(R.id.btn_detail_vip_share)
    ImageView btnDetailVipShare;
    @BindView(R.id.btn_buy)
    Button btnBuy;
    @BindView(R.id.btn_addcar)
    Button btnAddcar;
    @BindView(R.id.btn_notify)
    Button btnNotify;
    @BindView(R.id.other_layout)
    FrameLayout otherLayout;

    /**
     * Kept so that tapping the error layout retries the same fetch; it is copied from scan data
     * too, or is -1 when the intent had no id.
     */
    private int goodsId;
    private GoodsDetailTopFragment topFragment;
    private GoodsDetailBottomFragment bottomFragment;
    private GoodsData goodsData;
    /**
     * Created once in initViews. It is attached to the drag layout only after a successful bind
     * and set to null on a failed load, so the bottom fragment is initialized on the second page
     * only when a product is present.
     */
    private DragLayout.NextPageListener nextPageListener;
    @BindView(R.id.title_text) TextView titleText;
    @BindView(R.id.open_cart_btn) RelativeLayout openCartBtn;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.goods_detail_layout);
        // Binding must come before initViews, which writes to titleText and the bound views.
        ButterKnife.bind(this);
        initViews();
    }

    @Override public String getPageName() {
        return requestTag;
    }

    /**
     * The only place the intent is read, so the cart badge refresh and the product load run
     * whenever this callback fires.
     */
    @Override public void onDataChanged() {
        loadGoodsFromIntent();
    }

    private void initViews() {
        titleText.setText("商品详情");
        topFragment = new GoodsDetailTopFragment();
        topFragment.setResultListener(this);
        bottomFragment = new GoodsDetailBottomFragment();
        // Both fragments are added in one transaction. Only the top fragment gets this activity as
        // its result listener, which is how onFragmentResult refreshes the badge.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.first, topFragment)
                .add(R.id.second, bottomFragment)
                .commit();
        nextPageListener = new DragLayout.NextPageListener() {
            @Override public void onNextPage() {
                bottomFragment.initView();
            }
        };
        draglayout = (DragLayout) findViewById(R.id.draglayout);
    }

    /**
     * The share button is shown only for a logged-in user whose rank is exactly 21. It is hidden
     * for every other rank and when there is no user.
     */
    private void updateVipShareVisibility() {
        UserData userData = UserApi2.getInstance().getUser();
        if (userData != null) {
            if (userData.getUserRank() == 21) {
                btnDetailVipShare.setVisibility(View.VISIBLE);
            } else {
                btnDetailVipShare.setVisibility(View.GONE);
            }
        } else {
            btnDetailVipShare.setVisibility(View.GONE);
        }
    }

    private void loadGoodsFromIntent() {
        // A zero count leaves the badge's visibility as it was; it is only made visible here.
        if (GoodsCartApi.getInstance().getCartNumber() > 0) {
            cartNumberTextview.setVisibility(View.VISIBLE);
            cartNumberTextview.setText("" + GoodsCartApi.getInstance().getCartNumber());
        }
        Intent intent = getIntent();
        if (intent != null) {
            // Scan data takes precedence over the id extra.
            goodsData = (GoodsData) intent.getSerializableExtra(extraScanData);
            if (goodsData != null) {
                goodsId = goodsData.getGoods_id();
                bindGoodsData(goodsData);
            } else {
                goodsId = intent.getIntExtra(extraGoodsId, -1);
                loadGoodsDetail(goodsId);
            }
        }

    }

    /**
     * The checks are separate ifs on the clicked id, and each id matches exactly one branch. This
     * method is also the View.OnClickListener this class implements.
     */
    @Override
    @OnClick({R.id.left_btn, R.id.error_layout, R.id.new_message_layout, R.id.btn_favourite, R
            .id.btn_buy, R.id.btn_addcar, R.id.btn_notify, R.id.open_cart_btn, R.id.chat_btn, R.id.btn_detail_vip_share }) public void onClick(View v) {
        if (v.getId() == R.id.left_btn) {
            this.finish();
        }

        if (v.getId() == R.id.error_layout) {
            loadGoodsDetail(goodsId);
        }

        if (v.getId() == R.id.new_message_layout) {
            GoodsTitleTipWindow.getInstance(this).setCallback(this);
            GoodsTitleTipWindow.getInstance(this).setShareVisible(true);
            GoodsTitleTipWindow.getInstance(this).show(v);
        }

        if (v.getId() == R.id.open_cart_btn) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("data", MainActivity.DATA_CART);
            // NEW_TASK together with CLEAR_TASK discards the current task, so MainActivity starts
            // fresh on the cart tab and this screen is gone.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            this.startActivity(intent);
        }

        if (v.getId() == R.id.btn_favourite) {
            // Both a logged-in user and a loaded product are required. If either is missing, the
            // login prompt and redirect are shown, even when only the product is absent.
            if (UserApi2.getInstance().getUser() != null && GoodsCartApi.getInstance().getGoodsData() != null) {
                toggleFavourite();
            } else {
                ToastUtil.show(this, "请登录");
                UserApi.getInstance().redirectToLogin();
            }
        }

        if (v.getId() == R.id.btn_buy) {
            // buyNow=true opens the cart after a successful add; false stays here and updates the
            // badge.
            addToCart(true);
        }

        if (v.getId() == R.id.btn_addcar) {
            addToCart(false);
        }

        if (v.getId() == R.id.btn_notify) {
            // The restock notify dialog is only offered to logged-in users.
            if (UserApi2.getInstance().getUser() != null) {
                NotifyDialogFragment dialogFragment = new NotifyDialogFragment();
                dialogFragment.show(getSupportFragmentManager(), requestTag);
            } else {
                ToastUtil.show(this, "请先登录");
                UserApi.getInstance().redirectToLogin();
            }

        }

        if (v.getId() == R.id.chat_btn) {
            HelpDialogManager.getInstance().startChat();
        }

        // VIP 分享
        if (v.getId() == R.id.btn_detail_vip_share) {
            // Opens the comment editor as a VIP share for the shared product, with sn 0 and not as
            // an append. Request code 10 pairs with the check in onActivityResult.
            if (GoodsCartApi.getInstance().getGoodsData() != null) {
                // 跳转到发表评论页面
                Intent intent = new Intent(this, OrderSendCommentFragment.class);
                intent.putExtra("data_good", GoodsCartApi.getInstance().getGoodsData());
                intent.putExtra("data_sn", 0);
                intent.putExtra("data_is_append", false);
                intent.putExtra("data_is_vip_share", true);
                DetailActivity.this.startActivityForResult(intent, 10);
            }
        }

    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded to the share library first, so its share flows get their results whatever the
        // request code.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        if (requestCode == 10) {
            // Only result code 11 with data opens the comment detail; any other outcome of request
            // 10 is ignored.
            if (resultCode == 11 && data != null) {
                String commentId = data.getStringExtra("data_comment_id");

                Intent commentDetailIntent = new Intent(this, CommentDetailActivity.class);
                commentDetailIntent.putExtra("data_good_id", GoodsCartApi.getInstance()
                        .getGoodsData()
                        .getGoods_id());
                commentDetailIntent.putExtra("data_sn", "");
                // The returned id must be a decimal integer string, otherwise Integer.valueOf
                // throws. The goods id above also requires the shared product to still be set.
                commentDetailIntent.putExtra("data_comment_id", Integer.valueOf(commentId));
                DetailActivity.this.startActivity(commentDetailIntent);
            }
        }
    }

    /**
     * leftNum is the count of messages remaining; the dot is shown only when it is above zero.
     */
    @Override public void onItemRemoved(int leftNum) {
        super.onItemRemoved(leftNum);
        if (leftNum > 0) {
            newMessageIcon.setVisibility(View.VISIBLE);
        } else {
            newMessageIcon.setVisibility(View.GONE);
        }
    }

    @Override public void onMessageEmpty() {
        super.onMessageEmpty();
        topFragment.share();
    }

    /**
     * otherLayout covers the content in both loading and error states. Only showContent hides it,
     * so the error layout, which is the retry target, is reachable only in the error state.
     */
    public void showLoading() {
        otherLayout.setVisibility(View.VISIBLE);
        loadindLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
    }

    public void showContent() {
        otherLayout.setVisibility(View.GONE);
        loadindLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
    }

    public void showError() {
        otherLayout.setVisibility(View.VISIBLE);
        loadindLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
    }

    private void loadGoodsDetail(int goodsid) {
        ApiCallback apiCallback = new ApiCallback<GoodsDetailResult>() {
            @Override
            public void onSuccess(GoodsDetailResult to, boolean isFullUpdate) {
                // Code 1 binds the product. Any other code clears the shared product, so
                // favourite, cart and share actions behave as if nothing was loaded, and it also
                // disables the drag to the second page.
                if (to.getCode() == 1) {
                    bindGoodsData(to.getData());
                } else {
                    GoodsCartApi.getInstance().setGoodsData(null);
                    showError();
                    draglayout.setNextPageListener(null);
                }
            }

            @Override
            public void onError(VolleyError error) {
                showError();
                draglayout.setNextPageListener(null);
            }

            @Override
            public void onStart() {
                // Called when the request begins, so the spinner replaces whatever was shown,
                // including a previous error.
                showLoading();
            }

            @Override
            public Class<GoodsDetailResult> getResultClass() {
                return GoodsDetailResult.class;
            }
        };
        GoodsCartApi.getInstance().loadGoodsDetail(apiCallback, goodsid, requestTag);
    }

    private void bindGoodsData(GoodsData goods) {
        // The shared product is set first, so the fragments and later clicks all see the same
        // instance.
        GoodsCartApi.getInstance().setGoodsData(goods);
        showContent();
        topFragment.bindGoodsData(goods);
        bottomFragment.setGoodsData(goods);

        // The notify button replaces the buy area when stock is zero or the item is off sale. For
        // example, stock 0 while on sale still shows notify, and stock 5 while off sale also shows
        // notify.
        if (goods.getGoods_number() == 0 || !goods.is_on_sale()) {
            availableLayout.setVisibility(View.GONE);
            btnNotify.setVisibility(View.VISIBLE);
        } else {
            availableLayout.setVisibility(View.VISIBLE);
            btnNotify.setVisibility(View.GONE);
        }
        draglayout.setNextPageListener(nextPageListener);

        if (goods.isFollow()) {
            btnFavourite.setBackgroundResource(R.mipmap.icon_star_h);
        } else {
            btnFavourite.setBackgroundResource(R.mipmap.icon_star);
        }

        // Rechecked on each bind because the logged-in user may have changed since the last load.
        updateVipShareVisibility();
    }

    /**
     * The same followGoods call is sent for both directions. On code 1, the new state is decided
     * by flipping the locally cached isFollow, so the star and toast are right only while that
     * flag matches the server. Start and error are silent, with no progress and no message.
     */
    private void toggleFavourite() {
        ApiCallback<MyResult> callback = new ApiCallback<MyResult>() {
            @Override
            public void onSuccess(MyResult result, boolean isFromCache) {
                if (result.getCode() == 1) {
                    if (!GoodsCartApi.getInstance().getGoodsData().isFollow()) {
                        GoodsCartApi.getInstance().getGoodsData().setFollow(true);
                        ToastUtil.show(DetailActivity.this, "收藏成功");
                        btnFavourite.setBackgroundResource(R.mipmap.icon_star_h);
                    } else {
                        GoodsCartApi.getInstance().getGoodsData().setFollow(false);
                        ToastUtil.show(DetailActivity.this, "取消收藏成功");
                        btnFavourite.setBackgroundResource(R.mipmap.icon_star);
                    }
                }
            }

            @Override
            public void onError(VolleyError error) {

            }

            @Override
            public void onStart() {

            }

            @Override
            public Class<MyResult> getResultClass() {
                return MyResult.class;
            }
        };
        GoodsCartApi.getInstance().followGoods(callback, GoodsCartApi.getInstance().getGoodsData()
                .getGoods_id(), requestTag);
    }

    private void addToCart(final boolean buyNow) {
        // Nothing happens until a product has been bound.
        if (GoodsCartApi.getInstance().getGoodsData() == null) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("goodsId", GoodsCartApi.getInstance().getGoodsData().getGoods_id());
        // The quantity is always 1 from this screen; the parameters are signed as a whole by
        // ParamsSigner.sign before sending.
        params.put("number", 1);
        params.put("mark", DeviceInfo.getInstance(MyApplication.getInstance()).getMark());
        ApiCallback<AddCartResult> callback = new ApiCallback<AddCartResult>() {
            @Override
            public void onSuccess(AddCartResult result, boolean isFromCache) {
                dismissProgress();
                if (result.getCode() == 1) {
                    if (buyNow) {
                        Intent intent = new Intent(DetailActivity.this, MainActivity.class);
                        intent.putExtra("data", MainActivity.DATA_CART);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        DetailActivity.this.startActivity(intent);
                    } else {
                        // The server's cart size is stored in GoodsCartApi so the badge refresh in
                        // loadGoodsFromIntent and onFragmentResult shows the same number.
                        GoodsCartApi.getInstance().setCartNumber(result.getData()
                                .getSize());
                        cartNumberTextview.setVisibility(View.VISIBLE);
                        cartNumberTextview.setText("" + result.getData().getSize());
                        ToastUtil.show(MyApplication.getInstance(), "已加入购物车");
                    }
                } else {
                    // On any code other than 1, the server's own message is shown.
                    ToastUtil.show(MyApplication.getInstance(), result.getMessage());
                }

            }

            @Override
            public void onError(VolleyError error) {
                dismissProgress();
                // Only an auth failure gets feedback, a login prompt and redirect; other errors
                // just close the progress dialog.
                if (error instanceof AuthFailureError) {
                    ToastUtil.show(DetailActivity.this, "此商品需要登录才可以加入购物车哦~");
                    UserApi.getInstance().redirectToLogin();
                }
            }

            @Override
            public void onStart() {
                showProgress("请稍后...");
            }

            @Override
            public Class<AddCartResult> getResultClass() {
                return AddCartResult.class;
            }
        };
        GoodsCartApi.getInstance().addToCart(callback, ParamsSigner.sign(params), requestTag);
    }

    @Override
    public void onFragmentResult(String tag, Bundle args) {
        cartNumberTextview.setVisibility(View.VISIBLE);
        cartNumberTextview.setText("" + GoodsCartApi.getInstance().getCartNumber());
    }
}
