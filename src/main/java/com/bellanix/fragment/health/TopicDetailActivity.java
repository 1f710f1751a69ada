/*
 * Shows one health topic. It reads a HealthHomeTopic from the intent, then loads the full article
 * through TopicApi and switches between loading, error and content layouts. It renders the HTML
 * summary and detail, plus one row per combo, each listing its goods. Combo buttons add goods to
 * the cart, goods rows open DetailActivity, the star toggles following, and onMessageEmpty starts
 * sharing. Two copies of the loaded data exist: the topicData field, which share checks, and the
 * copy stored in TopicApi, which the favourite click and toggleFavourite read.
 */
package com.bellanix.fragment.health;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.bellanix.MyApplication;
import com.bellanix.R;
import com.bellanix.api.ApiCallback;
import com.bellanix.api.GoodsCartApi;
import com.bellanix.api.HelpDialogManager;
import com.bellanix.api.TopicApi;
import com.bellanix.api.UserApi;
import com.bellanix.api.UserApi2;
import com.bellanix.dao.AddCartResult;
import com.bellanix.dao.GoodsData;
import com.bellanix.dao.HealthHomeTopic;
import com.bellanix.dao.MyResult;
import com.bellanix.dao.TopicComboData;
import com.bellanix.dao.TopicData;
import com.bellanix.dao.TopicResult;
import com.bellanix.fragment.MessageBaseActivity;
import com.bellanix.goods.DetailActivity;
import com.bellanix.goods.GoodsTitleTipWindow;
import com.bellanix.image.ImageConfig;
import com.bellanix.network.error.ParamsSigner;
import com.bellanix.share.ShareBoardActivity;
import com.bellanix.util.DeviceInfo;
import com.bellanix.util.ToastUtil;
import com.bellanix.view.widget.titlebar.MessageListener;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TopicDetailActivity extends MessageBaseActivity {


    /**
     * Also passed as the request tag on every API call made here.
     */
    public static final String TAG = "TopicDetailActivity";
    /**
     * Intent extra key. The caller must put a HealthHomeTopic there, because onCreate uses it
     * without a null check.
     */
    public static final String DATA_KEY = "data";
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.top_imageview)
    ImageView topImageview;
    @BindView(R.id.summery_textview)
    TextView summeryTextview;
    @BindView(R.id.detail_textview)
    TextView detailTextview;
    @BindView(R.id.combos_layout)
    LinearLayout combosLayout;
    @BindView(R.id.btn_more)
    Button btnMore;
    @BindView(R.id.btn_scroll_combo)
    Button btnScrollCombo;
    @BindView(R.id.loadind_layout)
    RelativeLayout loadindLayout;
    @BindView(R.id.error_first_textview)
    TextView errorFirstTextview;
    @BindView(R.id.error_layout)
    LinearLayout errorLayout;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.content_layout)
    ScrollView contentLayout;
    @BindView(R.id.btn_favourite)
    ImageView btnFavourite;

    private HealthHomeTopic topic;
    /**
     * Null until a load succeeds with code 1. share refuses to run while it is null.
     */
    private TopicData topicData;
    /**
     * Cached once in onCreate and reused for every combo and goods row.
     */
    private LayoutInflater layoutInflater;

    @Override
    public String getPageName() {
        return TAG;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        topic = (HealthHomeTopic) getIntent().getSerializableExtra(DATA_KEY);
        setContentView(R.layout.topic_detail_layout);
        // Must run after setContentView and before titleText is used, or the bound fields are
        // still null.
        ButterKnife.bind(this);
        layoutInflater = LayoutInflater.from(this);
        titleText.setText(topic.getTitle());
        // The title comes from the intent data right away. The rest of the page waits for this
        // request.
        loadTopicDetail();
    }


    /**
     * Each branch tests one id, so a click runs only the branch for the view that was tapped.
     */
    @OnClick({R.id.left_btn, R.id.new_message_layout, R.id.btn_more, R.id.btn_scroll_combo, R.id.btn_favourite})
    public void OnClick(View view) {
        if (view.getId() == R.id.left_btn) {
            finish();
        }
        if (view.getId() == R.id.new_message_layout) {
            // The shared tip window gets this activity as callback and shows its share entry
            // before it is anchored to the tapped view.
            GoodsTitleTipWindow.getInstance(this).setCallback(this);
            GoodsTitleTipWindow.getInstance(this).setShareVisible(true);
            GoodsTitleTipWindow.getInstance(this).show(view);
        }
        if (view.getId() == R.id.btn_more) {
            HelpDialogManager.getInstance().show();
        }

        if (view.getId() == R.id.btn_scroll_combo) {
            // Scrolls smoothly so the combos layout's top offset becomes the scroll Y.
            contentLayout.smoothScrollTo(0, combosLayout.getTop());
        }
        if (view.getId() == R.id.btn_favourite) {
            // toggleFavourite reads TopicApi's stored topic data, so it runs only when a user
            // exists and that data is non-null. Otherwise a login toast appears and the app
            // redirects to login.
            if (UserApi2.getInstance().getUser() != null && TopicApi.getInstance().getTopicData() != null) {
                toggleFavourite();
            } else {
                ToastUtil.show(this, "请登录");
                UserApi.getInstance().redirectToLogin();
            }
        }
    }

    @Override
    public void onMessageEmpty() {
        super.onMessageEmpty();
        // Sharing starts only after the base class has handled the callback.
        share();
    }

    private void share() {
        if (topicData != null) {
            String shareText = topic.getTitle();
            String shareTitle = topic.getTitle();
            // The title is used as both the share text and the title. The link is a fixed prefix
            // plus the loaded topic's url_uri, and the image is the topic's small picture.
            String shareUrl = "http://m.shop.example/" + topicData.getUrl_uri();
            String shareImageUrl = topic.getSmall_pic();
            //启动分享界面
            Intent intent = new Intent(this, ShareBoardActivity.class);
            intent.putExtra("share_text", shareText);
            intent.putExtra("share_title", shareTitle);
            intent.putExtra("share_url", shareUrl);
            intent.putExtra("share_imageurl", shareImageUrl);
            // These two extras are always passed as fixed values.
            intent.putExtra("comment_id", "-1");
            intent.putExtra("normal_share", true);
            startActivity(intent);
        } else {
            // When the topic has not loaded, a toast reports that the plan failed to load.
            ToastUtil.show(this, "方案未加载成功");
        }
    }

    private void loadTopicDetail() {
        // onStart shows only the loading layout. A result with code 1 shows content. Any other
        // code shows the error layout with the server message. A network error shows the error
        // layout without setting any text.
        TopicApi.getInstance().loadTopicArticle(new ApiCallback<TopicResult>() {
            @Override
            public void onSuccess(TopicResult topicResult, boolean fromCache) {
                if (topicResult.getCode() == 1) {
                    topicData = topicResult.getData();
                    // The copy in TopicApi is what the favourite click and toggleFavourite read.
                    // The else branch clears it so data from a failed load can't pass that check.
                    TopicApi.getInstance().setTopicData(topicResult.getData());
                    loadindLayout.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.GONE);
                    contentLayout.setVisibility(View.VISIBLE);
                    //关注
                    if (topicResult.getData().isFollow()) {
                        // The filled star means the topic is followed and the plain star means it
                        // is not. toggleFavourite keeps this in step after each change.
                        btnFavourite.setBackgroundResource(R.mipmap.icon_star_h);
                    } else {
                        btnFavourite.setBackgroundResource(R.mipmap.icon_star);
                    }
                    ImageLoader.getInstance().displayImage(topicResult.getData().getTop_pic(), topImageview, ImageConfig.getInstance().getBannerOptions());
                    // Html.fromHtml turns the server's markup into styled text for the TextView.
                    summeryTextview.setText(Html.fromHtml(topicResult.getData().getSummery()));
                    detailTextview.setText(Html.fromHtml(topicResult.getData().getDetail()));
                    // Combos are rendered last, after the content layout is already visible.
                    showCombos(topicResult.getData().getCombo());
                } else {
                    TopicApi.getInstance().setTopicData(null);
                    loadindLayout.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    errorFirstTextview.setText(topicResult.getMessage());
                    contentLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(VolleyError volleyError) {
                loadindLayout.setVisibility(View.GONE);
                errorLayout.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.GONE);
            }

            @Override
            public void onStart() {
                loadindLayout.setVisibility(View.VISIBLE);
                errorLayout.setVisibility(View.GONE);
                contentLayout.setVisibility(View.GONE);
            }

            @Override
            public Class<TopicResult> getResultClass() {
                return TopicResult.class;
            }
        }, topic.getTopic_id(), TAG);
    }

    private void showCombos(ArrayList<TopicComboData> combos) {
        // Clearing first keeps a repeated load from stacking duplicate rows.
        combosLayout.removeAllViews();
        for (int i = 0; i < combos.size(); i++) {
            // With a null parent, the row root's layout params are dropped. addView then applies
            // LinearLayout defaults.
            View view = layoutInflater.inflate(R.layout.topic_detail_combo_layout, null);

            TextView nameTextview = (TextView) view.findViewById(R.id.name_textview);
            TextView secondNameTextview = (TextView) view.findViewById(R.id.second_name_textview);
            TextView priceTextview = (TextView) view.findViewById(R.id.price_textview);
            TextView shiyongInfoTextview = (TextView) view.findViewById(R.id.shiyong_info_textview);
            Button submitButton = (Button) view.findViewById(R.id.submit_button);
            // The goods id travels on the button's tag and is unboxed in the listener. The loop
            // index i is not effectively final, so it can't be captured. The tag must hold an
            // Integer.
            submitButton.setTag(combos.get(i).getGoods_id());
            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int goodsId = (int) v.getTag();
                    addGoodsToCart(goodsId);
                }
            });
            LinearLayout goodsLayout = (LinearLayout) view.findViewById(R.id.goods_layout);
            goodsLayout.removeAllViews();
            nameTextview.setText(combos.get(i).getName());
            // The label is 1-based: the first combo gets suffix 1 and the third gets 3.
            secondNameTextview.setText("套餐方案" + (i + 1));
            // Concatenating with "" converts the numeric price to text.
            priceTextview.setText("" + combos.get(i).getGoods_price());
            // With empty usage info, the text view keeps whatever its layout defines.
            if (!TextUtils.isEmpty(combos.get(i).getShiyong_info())) {
                shiyongInfoTextview.setText(Html.fromHtml(combos.get(i).getShiyong_info()));
            }
            // Each of the combo's goods gets its own row inside the combo's goods layout.
            for (int j = 0; j < combos.get(i).getGoods().size(); j++) {
                goodsLayout.addView(createGoodsView(combos.get(i).getGoods().get(j)));
            }
            combosLayout.addView(view);
        }
    }

    /**
     * goodsData is final so the click listener can capture it.
     */
    private View createGoodsView(final GoodsData goodsData) {
        View view = layoutInflater.inflate(R.layout.topic_detail_good_item_layout, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.goods_imageview);
        TextView nameTextview = (TextView) view.findViewById(R.id.name_textview);
        TextView priceTextview = (TextView) view.findViewById(R.id.price_textview);
        TextView numberTextview = (TextView) view.findViewById(R.id.number_textview);
        nameTextview.setText(goodsData.getGoods_name());
        // Price and quantity are shown through string concatenation.
        priceTextview.setText("" + goodsData.getGoodsPriceDoubleTrans());
        numberTextview.setText("" + goodsData.getGoods_number());
        ImageLoader.getInstance().displayImage(goodsData.getGoods_img(), imageView, ImageConfig.getInstance().getDefaultOptions());

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TopicDetailActivity.this, DetailActivity.class);
                // DetailActivity receives the goods id under the "goodsid" extra.
                intent.putExtra("goodsid", goodsData.getGoods_id());
                startActivity(intent);
            }
        });
        return view;
    }

    /**
     * Adds one unit of the given goods. The params go through ParamsSigner.sign before the request
     * is sent. A progress dialog shows on start and is dismissed on both success and error, so it
     * never stays up after a reply.
     */
    private void addGoodsToCart(int goodsId) {
        Map<String, Object> params = new HashMap<>();
        params.put("goodsId", goodsId);
        params.put("number", 1);
        // The device mark comes from DeviceInfo built with the application context.
        params.put("mark", DeviceInfo.getInstance(MyApplication.getInstance()).getMark());
        GoodsCartApi.getInstance().addToCart(new ApiCallback<AddCartResult>() {
            @Override
            public void onSuccess(AddCartResult addCartResult, boolean fromCache) {
                dismissProgress();
                if (addCartResult.getCode() == 1) {
                    // On code 1, the shared cart count is set from the size reported in the
                    // result.
                    GoodsCartApi.getInstance().setCartNumber(addCartResult.getData().getSize());
                    // Toasts use the application context, so they can still show if the activity
                    // is gone.
                    ToastUtil.show(MyApplication.getInstance(), "添加成功");
                } else {
                    ToastUtil.show(MyApplication.getInstance(), "添加失败");
                }
            }

            @Override
            public void onError(VolleyError volleyError) {
                // A network error only dismisses the progress dialog. No message is shown.
                dismissProgress();
            }

            @Override
            public void onStart() {
                showProgress("正在添加到购物车");
            }

            @Override
            public Class<AddCartResult> getResultClass() {
                return AddCartResult.class;
            }
        }, ParamsSigner.sign(params), TAG);
    }

    /**
     * The same followTopic call serves both follow and unfollow. On code 1, the flag in TopicApi's
     * stored data is flipped from its previous value. For example, false becomes true, a "saved"
     * toast appears, and the icon becomes icon_star_h. A non-1 code or a network error leaves the
     * flag and icon unchanged.
     */
    private void toggleFavourite() {

        TopicApi.getInstance().followTopic(new ApiCallback<MyResult>() {
            @Override
            public void onSuccess(MyResult myResult, boolean fromCache) {
                if (myResult.getCode() == 1) {

                    // This reads TopicApi's copy, not the topicData field. OnClick has already
                    // checked that the copy is non-null.
                    if (!TopicApi.getInstance().getTopicData().isFollow()) {
                        TopicApi.getInstance().getTopicData().setFollow(true);
                        ToastUtil.show(TopicDetailActivity.this, "收藏成功");
                        btnFavourite.setBackgroundResource(R.mipmap.icon_star_h);
                    } else {
                        TopicApi.getInstance().getTopicData().setFollow(false);
                        ToastUtil.show(TopicDetailActivity.this, "取消收藏成功");
                        btnFavourite.setBackgroundResource(R.mipmap.icon_star);
                    }

                }
            }

            @Override
            public void onError(VolleyError volleyError) {
            }

            @Override
            public void onStart() {
            }

            @Override
            public Class<MyResult> getResultClass() {
                return MyResult.class;
            }
        }, topic.getTopic_id(), TAG);
    }

}
