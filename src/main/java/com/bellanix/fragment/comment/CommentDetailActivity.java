/*
 * Shows one order comment in full. On creation it reads the sn, goods and comment ids from the
 * launching Intent, requests the comment detail, and switches between loading, error, empty and
 * content panels as the request proceeds. A successful response fills in the goods summary,
 * rating, text, images, admin reply and any appended comment, and picks the action buttons based
 * on a flag in the result. Clicks open the goods page, the append-comment screen or a share
 * screen, or send a like. A successful like sets a flag that makes back navigation return
 * RESULT_ZAN_CHANGED to the caller.
 */
package com.bellanix.fragment.comment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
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
import com.bellanix.api.OrderCommentApi;
import com.bellanix.dao.GoodsData;
import com.bellanix.dao.MyResult;
import com.bellanix.dao.OrderCommentDetailData;
import com.bellanix.dao.OrderCommentDetailResult;
import com.bellanix.util.ToastUtil;
import com.bellanix.fragment.BaseFragmentActivity;
import com.bellanix.fragment.comment.adapter.ImageGridAdapter;
import com.bellanix.fragment.order.fragment.OrderSendCommentFragment;
import com.bellanix.goods.DetailActivity;
import com.bellanix.image.ImageConfig;
import com.bellanix.photoalbum.PictureDetailActivity;
import com.bellanix.share.ShareBoardActivity;
import com.bellanix.view.CircleImageView;
import com.bellanix.view.home.HomeGridView;
import com.custom.ratingbar.RatingBar;
import com.nostra13.universalimageloader.core.ImageLoader;

public class CommentDetailActivity extends BaseFragmentActivity {
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.day_textview)
    TextView dayTextview;
    @BindView(R.id.goods_imageview)
    ImageView goodsImageview;
    @BindView(R.id.name_textview)
    TextView nameTextview;
    @BindView(R.id.number_textview)
    TextView numberTextview;
    @BindView(R.id.price_textview)
    TextView priceTextview;
    @BindView(R.id.order_create_time_textview)
    TextView orderCreateTimeTextview;
    @BindView(R.id.order_create_time_layout)
    LinearLayout orderCreateTimeLayout;
    @BindView(R.id.ratingbar)
    RatingBar ratingbar;
    @BindView(R.id.ratingbar_layout)
    LinearLayout ratingbarLayout;
    @BindView(R.id.phone_textview)
    TextView phoneTextview;
    @BindView(R.id.day_textview_append)
    TextView dayTextviewAppend;
    @BindView(R.id.content_textview)
    TextView contentTextview;
    @BindView(R.id.head_imageview)
    CircleImageView headImageview;
    @BindView(R.id.gridview)
    HomeGridView gridview;
    @BindView(R.id.imageview_layout)
    FrameLayout imageviewLayout;
    @BindView(R.id.phone_textview_append)
    TextView phoneTextviewAppend;
    @BindView(R.id.content_textview_append)
    TextView contentTextviewAppend;
    @BindView(R.id.head_imageview_append)
    CircleImageView headImageviewAppend;
    @BindView(R.id.gridview_append)
    HomeGridView gridviewAppend;
    @BindView(R.id.comment_append_layout)
    LinearLayout commentAppendLayout;
    @BindView(R.id.content_textview_admin)
    TextView contentTextviewAdmin;
    @BindView(R.id.comment_admin_layout)
    LinearLayout commentAdminLayout;
    @BindView(R.id.loadind_layout)
    RelativeLayout loadindLayout;
    @BindView(R.id.error_layout)
    LinearLayout errorLayout;
    @BindView(R.id.error_first_textview)
    TextView errorFirstTextview;
    @BindView(R.id.content_layout)
    ScrollView contentLayout;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.read_number_textview)
    TextView readNumberTextview;
    @BindView(R.id.zan_number_textview)
    TextView zanNumberTextview;
    @BindView(R.id.btn_zhuiping)
    Button btnZhuiping;
    @BindView(R.id.btn_share)
    Button btnShare;
    @BindView(R.id.btn_userful)
    Button btnUserful;
    @BindView(R.id.submit_button)
    Button submitButton;
    @BindView(R.id.btn_layout)
    RelativeLayout btnLayout;


    /**
     * Order serial from EXTRA_SN; it is sent with the detail request and passed on to the append
     * screen.
     */
    private String sn;
    /**
     * Goods passed in through EXTRA_GOOD; it is used only to override goodsId when present.
     */
    private GoodsData goodsData;
    /**
     * Goods id sent with the detail and like requests; it is -1 when neither EXTRA_GOOD nor
     * EXTRA_GOOD_ID was supplied.
     */
    private int goodsId;
    /**
     * Comment id from EXTRA_COMMENT_ID (-1 if absent); it keys the detail request, the like
     * request and the already-liked check.
     */
    private int commentId;
    /**
     * Detail from the last successful load, set only when both comment and goods are non-null; the
     * goods, append and share click branches read it.
     */
    private OrderCommentDetailData commentDetail;
    /**
     * Set after a successful like so that onBackPressed reports RESULT_ZAN_CHANGED; nothing here
     * clears it.
     */
    private boolean hasZanned;

    /**
     * Intent extra keys read in onCreate; the append click repeats the "data_good" and "data_sn"
     * strings as literals, so a key change must be made there too.
     */
    public static final String EXTRA_GOOD = "data_good";
    public static final String EXTRA_GOOD_ID = "data_good_id";
    public static final String EXTRA_SN = "data_sn";
    public static final String EXTRA_COMMENT_ID = "data_comment_id";
    /**
     * Together with request code 10, this result code makes onActivityResult reload the detail.
     */
    public static final int RESULT_REFRESH = 11;
    /**
     * Result handed back from onBackPressed when a like succeeded during this visit.
     */
    public static final int RESULT_ZAN_CHANGED = 12;

    /**
     * Used as the page name and as the tag passed with both API requests.
     */
    public static final String TAG = "CommentDetailActivity";

    @Override
    public String getPageName() {
        return TAG;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_comment_detail_layout);
        ButterKnife.bind(this);
        titleText.setText("评价详情");
        // EXTRA_GOOD takes priority: if a GoodsData was passed, its id replaces EXTRA_GOOD_ID. For
        // example, EXTRA_GOOD_ID 5 with a GoodsData whose id is 8 sends 8.
        goodsData = (GoodsData) getIntent().getSerializableExtra(EXTRA_GOOD);
        goodsId = getIntent().getIntExtra(EXTRA_GOOD_ID, -1);
        if (goodsData != null) {
            goodsId = goodsData.getGoods_id();
        }
        sn = getIntent().getStringExtra(EXTRA_SN);
        commentId = getIntent().getIntExtra(EXTRA_COMMENT_ID, -1);

        // The rating bar only displays the loaded rank, so taps must not change it.
        ratingbar.setmClickable(false);
        // Must run after ButterKnife.bind, because the request callbacks write to the bound panel
        // views.
        loadCommentDetail();
    }

    /**
     * Each id is tested in its own if rather than else-if; because view ids are distinct, at most
     * one branch runs. The goods, append and share branches require commentDetail, which is set by
     * a successful load.
     */
    @OnClick({R.id.left_btn, R.id.goods_layout, R.id.btn_zhuiping, R.id.btn_share, R.id.btn_userful})
    public void OnClick(View view) {
        if (view.getId() == R.id.left_btn) {
            onBackPressed();
        }
        if (view.getId() == R.id.goods_layout) {
            // The goods page gets the id from the loaded detail, not from the goodsId field.
            Intent data = new Intent(CommentDetailActivity.this, DetailActivity.class);
            data.putExtra("goodsid", commentDetail.getGoods().getGoods_id());
            startActivity(data);
        }
        if (view.getId() == R.id.btn_zhuiping) {
            // Opens the comment screen in append mode for this comment; request code 10 is the
            // code onActivityResult checks before reloading.
            Intent data = new Intent(this, OrderSendCommentFragment.class);
            data.putExtra("data_good", commentDetail.getGoods());
            data.putExtra("data_sn", sn);
            data.putExtra("data_is_append", true);
            data.putExtra("data_comment_id_append", commentDetail.getComment().getComment_id());
            startActivityForResult(data, 10);
        }
        if (view.getId() == R.id.btn_share) {
            // The goods name serves as both share title and text, the share link is built from the
            // comment id, and the goods image is the share picture.
            String shareText = commentDetail.getGoods().getGoods_name();
            String shareTitle = commentDetail.getGoods().getGoods_name();
            String shareurl = "http://m.shop.example/show_comment.php?id=" + commentDetail.getComment().getComment_id();
            String shareImageUrl = commentDetail.getGoods().getGoods_img();

            Intent data = new Intent(this, ShareBoardActivity.class);
            data.putExtra("share_text", shareText);
            data.putExtra("share_title", shareTitle);
            data.putExtra("share_url", shareurl);
            data.putExtra("share_imageurl", shareImageUrl);
            data.putExtra("comment_id", commentDetail.getComment().getComment_id());
            data.putExtra("normal_share", false);
            startActivity(data);
        }
        if (view.getId() == R.id.btn_userful) {
            praiseComment();
        }
    }

    /**
     * Called from onCreate and again after an append returns. onStart shows only the loading panel
     * and onError only the error panel. onSuccess either renders the content, or shows the empty
     * or error panel, toasts and finishes the activity.
     */
    private void loadCommentDetail() {
        // The trailing arguments are sn, goodsId, commentId and the tag, in that order.
        OrderCommentApi.getInstance().getComment(new ApiCallback<OrderCommentDetailResult>() {

            // isFromCache is ignored, so cached and fresh results render the same way.
            @Override
            public void onSuccess(OrderCommentDetailResult result, boolean isFromCache) {
                // Code 1 counts as success; any other code shows the error panel, toasts and
                // finishes.
                if (result.getCode() == 1) {
                    // Both comment and goods must be present; if either is missing, the empty
                    // panel is shown and the activity finishes.
                    if (result.getData() != null && result.getData().getComment() != null && result.getData().getGoods() != null) {
                        commentDetail = result.getData();
                        loadindLayout.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.GONE);
                        contentLayout.setVisibility(View.VISIBLE);
                        emptyLayout.setVisibility(View.GONE);
                        // The submit button is hidden on every successful render.
                        submitButton.setVisibility(View.GONE);
                        // An empty order time hides the order-time row; the text below is still
                        // set either way.
                        if (TextUtils.isEmpty(result.getData().getComment().getOrder_time())) {
                            orderCreateTimeLayout.setVisibility(View.GONE);
                        }
                        orderCreateTimeTextview.setText(result.getData().getComment().getOrder_time());
                        nameTextview.setText(result.getData().getGoods().getGoods_name());
                        // The price is the double from getGoodsPriceDoubleTrans, turned into text
                        // by string concatenation.
                        priceTextview.setText(result.getData().getGoods().getGoodsPriceDoubleTrans() + "");

                        // A goods number of 0 is shown as 1; for example, 0 gives "1" and 3 gives
                        // "3".
                        if (result.getData().getComment().getGoods_number() == 0) {
                            numberTextview.setText("1");
                        } else {
                            numberTextview.setText(result.getData().getComment().getGoods_number() + "");
                        }
                        ImageLoader.getInstance().displayImage(result.getData().getGoods().getGoods_img(), goodsImageview, ImageConfig.getInstance().getGoodsOptions());
                        ImageLoader.getInstance().displayImage(result.getData().getComment().getComment_user_photo(), headImageview, ImageConfig.getInstance().getHeadOptions());
                        ratingbar.setStar(result.getData().getComment().getComment_rank());
                        phoneTextview.setText(result.getData().getComment().getComment_user_name());
                        dayTextview.setText(result.getData().getComment().getComment_time());
                        contentTextview.setText(result.getData().getComment().getComment_comment());
                        // Read and helpful counts are written as plain integers; praiseComment
                        // later parses the helpful count back out of this TextView.
                        readNumberTextview.setText(result.getData().getComment().getComment_views() + "");
                        zanNumberTextview.setText(result.getData().getComment().getHelpful_count() + "");
                        // The admin reply block is shown only when a non-empty reply exists.
                        if (!TextUtils.isEmpty(result.getData().getComment().getComment_admin_reply())) {
                            commentAdminLayout.setVisibility(View.VISIBLE);
                            contentTextviewAdmin.setText(result.getData().getComment().getComment_admin_reply());
                        } else {
                            commentAdminLayout.setVisibility(View.GONE);
                        }

                        // The image grid appears only with at least one image; a null list and an
                        // empty list both hide it.
                        if (result.getData().getComment().getComment_imgs() != null && result.getData().getComment().getComment_imgs().size() > 0) {
                            gridview.setVisibility(View.VISIBLE);
                            // A new adapter is made on each load; it is final so the click
                            // listener can use it to map the tapped position to an image path.
                            final ImageGridAdapter adapter = new ImageGridAdapter();
                            gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    String filePath = adapter.getImagePath(position);
                                    Intent i = new Intent(CommentDetailActivity.this, PictureDetailActivity.class);
                                    i.putExtra("path", filePath);
                                    i.putExtra("type", false);
                                    i.putExtra("delete", false);
                                    startActivity(i);
                                }
                            });
                            // Setting the listener before the paths and adapter works because the
                            // listener reads the adapter only when a cell is tapped.
                            adapter.setImagePaths(result.getData().getComment().getComment_imgs());
                            gridview.setAdapter(adapter);
                        } else {
                            gridview.setVisibility(View.GONE);
                        }

                        // The appended section is shown only when comment_two is non-empty. It
                        // reuses the original author's photo and name, with the append's own time,
                        // text and images.
                        if (TextUtils.isEmpty(result.getData().getComment().getComment_two())) {
                            commentAppendLayout.setVisibility(View.GONE);
                        } else {
                            ImageLoader.getInstance().displayImage(result.getData().getComment().getComment_user_photo(), headImageviewAppend, ImageConfig.getInstance().getHeadOptions());
                            commentAppendLayout.setVisibility(View.VISIBLE);
                            phoneTextviewAppend.setText(result.getData().getComment().getComment_user_name());
                            dayTextviewAppend.setText(result.getData().getComment().getComment_two_time());
                            contentTextviewAppend.setText(result.getData().getComment().getComment_two());

                            // Same rule as the first grid: appended images show only when the list
                            // is non-empty.
                            if (result.getData().getComment().getComment_append_imgs() != null && result.getData().getComment().getComment_append_imgs().size() > 0) {
                                gridviewAppend.setVisibility(View.VISIBLE);
                                // A separate adapter, so taps on this grid resolve paths from the
                                // appended images rather than the first set.
                                final ImageGridAdapter adapter = new ImageGridAdapter();
                                gridviewAppend.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                        String filePath = adapter.getImagePath(position);

                                        Intent i = new Intent(CommentDetailActivity.this, PictureDetailActivity.class);
                                        i.putExtra("path", filePath);
                                        i.putExtra("type", false);
                                        i.putExtra("delete", false);
                                        startActivity(i);
                                    }
                                });
                                adapter.setImagePaths(result.getData().getComment().getComment_append_imgs());
                                gridviewAppend.setAdapter(adapter);
                            } else {
                                gridviewAppend.setVisibility(View.GONE);
                            }

                        }
                        // A value of 1 hides the like button and shows share, plus append while no
                        // appended text exists. Any other value shows only the like button.
                        if (result.getData().getBelong_to_cur() == 1) {
                            btnUserful.setVisibility(View.GONE);
                            if (TextUtils.isEmpty(result.getData().getComment().getComment_two())) {
                                btnZhuiping.setVisibility(View.VISIBLE);
                                btnShare.setVisibility(View.VISIBLE);
                            } else {
                                btnZhuiping.setVisibility(View.GONE);
                                btnShare.setVisibility(View.VISIBLE);
                                // With append hidden, the share button's own params object is
                                // widened to fill its parent, so the change persists through later
                                // renders.
                                ViewGroup.LayoutParams lParams = btnShare.getLayoutParams();
                                lParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                                btnShare.setLayoutParams(lParams);
                            }
                        } else {
                            btnUserful.setVisibility(View.VISIBLE);
                            btnZhuiping.setVisibility(View.GONE);
                            btnShare.setVisibility(View.GONE);
                        }
                    } else {
                        loadindLayout.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.GONE);
                        contentLayout.setVisibility(View.GONE);
                        emptyLayout.setVisibility(View.VISIBLE);
                        ToastUtil.showToast(CommentDetailActivity.this, "评价内容异常,无法查看详情");
                        finish();
                    }
                } else {
                    loadindLayout.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    contentLayout.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.GONE);
                    ToastUtil.showToast(CommentDetailActivity.this, "未查找到商品或订单");
                    finish();
                }
            }

            // A network failure shows the error panel but, unlike a non-1 code, shows no toast and
            // keeps the activity open.
            @Override
            public void onError(VolleyError e) {
                loadindLayout.setVisibility(View.GONE);
                errorLayout.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.GONE);
            }

            // Runs when a request begins, including reloads after an append, and resets the page
            // to the loading panel.
            @Override
            public void onStart() {
                loadindLayout.setVisibility(View.VISIBLE);
                errorLayout.setVisibility(View.GONE);
                contentLayout.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.GONE);
            }

            @Override
            public Class<OrderCommentDetailResult> getResultClass() {
                return OrderCommentDetailResult.class;
            }
        }, sn, goodsId, commentId , TAG);
    }

    /**
     * If CommentHelpManager already reports this comment as helped, it only shows a toast.
     * Otherwise it sends the like. On code 1 it records the comment id with the manager, adds one
     * to the displayed count and sets hasZanned. Any other code or an error only closes the
     * progress dialog.
     */
    public void praiseComment() {
        boolean isHelped = CommentHelpManager.getInstance().isHelped(commentId);
        if (!isHelped) {
            // The request uses goodsId and commentId from the fields, not from the loaded detail.
            GoodsCartApi.getInstance().likeComment(new ApiCallback<MyResult>() {
                @Override
                public void onSuccess(MyResult myResult, boolean b) {
                    // Closes the progress dialog opened in onStart before looking at the result.
                    dismissProgress();
                    if (myResult.getCode() == 1) {
                        CommentHelpManager.getInstance().addHelpData(commentId);
                        ToastUtil.showToast(MyApplication.getInstance(), "赞成功");
                        // The new count is derived from the TextView's text, so "7" becomes "8";
                        // this relies on the text being the plain integer set during load.
                        zanNumberTextview.setText((Integer.parseInt(zanNumberTextview.getText().toString()) + 1) + "");
                        hasZanned = true;
                    }
                }

                @Override
                public void onError(VolleyError volleyError) {
                    dismissProgress();
                }

                @Override
                public void onStart() {
                    showProgress("请稍后...");
                }

                @Override
                public Class<MyResult> getResultClass() {
                    return MyResult.class;
                }
            }, goodsId, commentId , TAG);
        } else {
            ToastUtil.showToast(MyApplication.getInstance(), "已经赞过了");
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // reload after an appended comment was sent
        if (requestCode == 10 && resultCode == RESULT_REFRESH) {
            // The reload goes through onStart again, so the loading panel shows until the new
            // detail arrives.
            loadCommentDetail();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // After a successful like, set the result and finish so the caller receives
        // RESULT_ZAN_CHANGED; otherwise, the default back behaviour runs. The left button also
        // comes through here.
        if (hasZanned) {
            setResult(RESULT_ZAN_CHANGED);
            finish();
        } else {
            super.onBackPressed();
        }
    }
}
