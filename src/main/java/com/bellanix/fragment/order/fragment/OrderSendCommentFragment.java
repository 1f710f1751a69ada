/*
 * Lets the user rate one product from an order, write a review and attach photos, then posts
 * either a new comment or an addition to an existing one. With EXTRA_IS_APPEND set, the rating bar
 * is hidden and appendComment is sent with EXTRA_COMMENT_ID_APPEND. Otherwise submitComment sends
 * the order number, goods id and star rating. Photos arrive from TakePhotoDialogFragment through
 * onFragmentResult and can be removed from the preview screen through onActivityResult. The
 * selected image paths in ImageSelectAdapter go with either request, and on success the screen
 * sets result 11 and closes.
 */
package com.bellanix.fragment.order.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.VolleyError;
import com.bellanix.MyApplication;
import com.bellanix.R;
import com.bellanix.api.ApiCallback;
import com.bellanix.api.OrderCommentApi;
import com.bellanix.api.UserApi;
import com.bellanix.api.UserApi2;
import com.bellanix.dao.GoodsData;
import com.bellanix.dao.MyResult;
import com.bellanix.util.ToastUtil;
import com.bellanix.fragment.BaseFragmentActivity;
import com.bellanix.fragment.FragmentResultListener;
import com.bellanix.fragment.comment.adapter.ImageSelectAdapter;
import com.bellanix.fragment.order.callback.OrderDialogListener;
import com.bellanix.image.ImageConfig;
import com.bellanix.model.SendCommentResult;
import com.bellanix.network.error.ErrorMessages;
import com.bellanix.photoalbum.PictureDetailActivity;
import com.bellanix.photoalbum.TakePhotoDialogFragment;
import com.bellanix.view.ContainsEmojiEditText;
import com.bellanix.view.home.HomeGridView;
import com.custom.ratingbar.RatingBar;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class OrderSendCommentFragment extends BaseFragmentActivity implements FragmentResultListener, OrderDialogListener {

    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.goods_imageview)
    ImageView goodsImageview;
    @BindView(R.id.name_textview)
    TextView nameTextview;
    @BindView(R.id.price_textview)
    TextView priceTextview;
    @BindView(R.id.number_textview)
    TextView numberTextview;
    @BindView(R.id.ratingbar)
    RatingBar ratingbar;
    @BindView(R.id.comment_edittext)
    ContainsEmojiEditText commentEdittext;
    @BindView(R.id.gridview)
    HomeGridView gridview;
    @BindView(R.id.submit_button)
    Button submitButton;
    @BindView(R.id.btn_bottom)
    Button btnBottom;
    /**
     * The product under review, read from EXTRA_GOOD; onCreate reads its image, name, price and
     * count from it, and submitComment reads its goods id.
     */
    private GoodsData goods;
    public static final String EXTRA_GOOD = "data_good";
    public static final String EXTRA_SN = "data_sn";
    public static final String EXTRA_IS_APPEND = "data_is_append";
    public static final String EXTRA_COMMENT_ID_APPEND = "data_comment_id_append";
    public static final String EXTRA_IS_VIP_SHARE = "data_is_vip_share";
    public static final String EXTRA_COMMENT_ID = "data_comment_id";
    private String orderSn = "";
    private ImageSelectAdapter commentAdapter;
    /**
     * When true, the rating is neither shown nor checked, and submission goes to appendComment
     * with appendCommentId instead of submitComment.
     */
    private boolean isAppend;
    private int appendCommentId;
    /**
     * When true, the count is shown as 1 instead of the product's goods number.
     */
    private boolean isVipShare;
    @BindView(R.id.text_number_textview)
    TextView textNumberTextview;

    public static final String TAG = "OrderSendCommentFragment";

    @Override
    public String getPageName() {
        return TAG;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_comment_send_layout);
        ButterKnife.bind(this);
        if (getIntent() != null) {
            goods = (GoodsData) getIntent().getSerializableExtra(EXTRA_GOOD);
            orderSn = getIntent().getStringExtra(EXTRA_SN);
            isAppend = getIntent().getBooleanExtra(EXTRA_IS_APPEND, false);
            appendCommentId = getIntent().getIntExtra(EXTRA_COMMENT_ID_APPEND, 0);
            isVipShare = getIntent().getBooleanExtra(EXTRA_IS_VIP_SHARE, false);

        }
        titleText.setText("评价晒单");
        // Submitting goes through btn_bottom; this button stays hidden.
        submitButton.setVisibility(View.GONE);
        ImageLoader.getInstance().displayImage(goods.getGoods_img(), goodsImageview, ImageConfig.getInstance().getDefaultOptions());
        nameTextview.setText(goods.getGoods_name());
        priceTextview.setText(goods.getGoodsPriceDoubleTrans() + "");
        if (isVipShare) {
            numberTextview.setText(1 + "");
        } else {
            numberTextview.setText(goods.getGoods_number() + "");
        }
        commentEdittext.setmBtnview(btnBottom);
        commentEdittext.setLimitTextView(textNumberTextview);
        commentAdapter = new ImageSelectAdapter();
        // Starts with no images. onFragmentResult adds compressed paths and a delete result from
        // the preview screen removes them, and the list is sent as-is with the comment.
        commentAdapter.setSelectedImages(new ArrayList<String>());
        commentAdapter.setImageListener(this);
        gridview.setAdapter(commentAdapter);
        // The rating starts at five stars.
        ratingbar.setStar(5.0F);
        if (isAppend) {
            ratingbar.setVisibility(View.GONE);
        }

    }

    /**
     * Index of the image last opened for preview, kept so that a delete result removes that same
     * entry.
     */
    private int currentPosition;

    @OnClick({R.id.left_btn, R.id.btn_bottom})
    public void OnClick(View view) {

        if (view.getId() == R.id.left_btn) {
            finish();
        }
        if (view.getId() == com.bellanix.R.id.btn_bottom) {
            submitComment();
        }

    }

    @Override
    public void onFragmentResult(String callbackTag, Bundle data) {
        // Only results tagged "TakePhotoDialogFragment" are handled. The photo is compressed into
        // the cache before its path is added; if anything throws, the photo is not added and the
        // stack trace is printed.
        if (callbackTag.equals("TakePhotoDialogFragment")) {
            try {
                String path = data.getString("path");
                String compressedPath = UserApi2.getInstance().compressPhotoToCache(path, 250000);
                commentAdapter.getSelectedImages().add(compressedPath);
                commentAdapter.notifyDataSetChanged();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onDialogDismissed() {
        // Opens the photo dialog with this screen as its result listener, so the chosen picture
        // comes back through onFragmentResult.
        TakePhotoDialogFragment takePhotoDialogFragment = new TakePhotoDialogFragment();
        takePhotoDialogFragment.setResultListener(this);
        takePhotoDialogFragment.show(getSupportFragmentManager(), TAG);
    }

    @Override
    public void onOptionSelected(int position) {
        // The position is stored before the preview starts, because the delete result returns
        // without it.
        currentPosition = position;
        String path = commentAdapter.getImagePath(position);
        Intent intent = new Intent(this, PictureDetailActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("type", true);
        startActivityForResult(intent, REQUEST_CODE_PREVIEW);
    }

    public static final int REQUEST_CODE_TAKE_PHOTO = 10;
    public static final int REQUEST_CODE_PREVIEW = 11;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The preview screen answers 12 when the picture was deleted there
        if (requestCode == REQUEST_CODE_PREVIEW && resultCode == PictureDetailActivity.RESULT_DELETED) {
            // Removes by the index saved in onOptionSelected.
            commentAdapter.getSelectedImages().remove(currentPosition);
            commentAdapter.notifyDataSetChanged();
        }
    }

    private void submitComment() {
        // Checks run in order: a rating is required only for a new comment, then the content must
        // be non-empty, then at least 5 characters after trimming. For example, "  good  " trims
        // to "good" (4 characters) and is rejected.
        int star = ratingbar.getStars();
        String content = commentEdittext.getText().toString().trim();
        if (star == 0 && !isAppend) {
            ToastUtil.show(this, "请评分");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtil.show(this, "请填写评价内容");
            return;
        }
        if (content.length() < 5) {
            ToastUtil.show(this, "评价内容过短");
            return;
        }
        // The loading dialog is dismissed in both onSuccess and onFailure of either request.
        showLoadingDialog("请稍后....");
        if (!isAppend) {
            OrderCommentApi.getInstance().submitComment(orderSn, goods.getGoods_id(), star, content, commentAdapter.getSelectedImages(), new ApiCallback<SendCommentResult>() {
                @Override
                public void onSuccess(SendCommentResult sendCommentResult, boolean b) {
                    dismissLoadingDialog();
                    if (sendCommentResult.getCode() == 1) {
                        ToastUtil.show(OrderSendCommentFragment.this, "发表评论成功");
                        Intent data = new Intent();
                        // The new comment's id is returned under EXTRA_COMMENT_ID together with
                        // result code 11.
                        data.putExtra(EXTRA_COMMENT_ID, sendCommentResult.getData().getCommentId());
                        setResult(11, data);
                        finish();
                    } else {
                        ToastUtil.show(OrderSendCommentFragment.this, sendCommentResult.getMessage());
                    }
                }

                @Override
                public void onFailure(VolleyError volleyError) {
                    dismissLoadingDialog();
                    if ((volleyError instanceof AuthFailureError)) {
                        // An auth failure sends the user to login but leaves this screen open with
                        // the typed text.
                        logoutUser();
                    } else {
                        ToastUtil.show(MyApplication.getInstance(), ErrorMessages.getErrorMessage(volleyError, MyApplication.getInstance()));
                    }
                }

                @Override
                public void onStart() {
                }

                @Override
                public Class<SendCommentResult> getResultClass() {
                    return SendCommentResult.class;
                }
            });
        } else {
            // Adding to a comment sends only the existing comment id, the text and the images; no
            // star rating is sent.
            OrderCommentApi.getInstance().appendComment(appendCommentId, content, commentAdapter.getSelectedImages(), new ApiCallback<MyResult>() {
                @Override
                public void onSuccess(MyResult sendCommentResult, boolean b) {
                    dismissLoadingDialog();
                    if (sendCommentResult.getCode() == 1) {
                        ToastUtil.show(OrderSendCommentFragment.this, "发表追评成功");
                        // Sets the same result code as a new comment, but without a comment id.
                        setResult(11);
                        finish();
                    } else {
                        ToastUtil.show(OrderSendCommentFragment.this, sendCommentResult.getMessage());
                    }
                }

                @Override
                public void onFailure(VolleyError volleyError) {
                    dismissLoadingDialog();
                    if ((volleyError instanceof AuthFailureError)) {
                        logoutUser();
                    } else {
                        ToastUtil.show(MyApplication.getInstance(), ErrorMessages.getErrorMessage(volleyError, MyApplication.getInstance()));
                    }
                }

                @Override
                public void onStart() {
                }

                @Override
                public Class<MyResult> getResultClass() {
                    return MyResult.class;
                }
            });
        }
    }

    private void logoutUser() {
        // Only redirects to login; no listener is registered, so nothing is retried after login.
        UserApi.getInstance().redirectToLogin();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
