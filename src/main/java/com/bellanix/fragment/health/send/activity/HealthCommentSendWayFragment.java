/*
 * Screen for publishing a community post made of text plus optional photos. Taps on the image grid
 * reach this activity through the adapter listener: adding opens a TakePhotoDialogFragment whose
 * picked path comes back in onFragmentResult and is compressed into the adapter's list, while
 * tapping a chosen image opens PictureDetailActivity for preview and a delete result removes that
 * entry. The bottom button runs submitPost, which rejects empty text, shows a loading dialog and
 * sends the text with the adapter's current image list. A server code of 1 returns RESULT_OK to
 * the caller and closes the screen.
 */
package com.bellanix.fragment.health.send.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.bellanix.MyApplication;
import com.bellanix.R;
import com.bellanix.api.ApiCallback;
import com.bellanix.api.OrderCommentApi;
import com.bellanix.api.UserApi2;
import com.bellanix.fragment.BaseFragmentActivity;
import com.bellanix.fragment.FragmentResultListener;
import com.bellanix.fragment.comment.adapter.ImageSelectAdapter;
import com.bellanix.fragment.order.callback.OrderDialogListener;
import com.bellanix.model.SendCommentResult;
import com.bellanix.network.error.ErrorMessages;
import com.bellanix.photoalbum.PictureDetailActivity;
import com.bellanix.photoalbum.TakePhotoDialogFragment;
import com.bellanix.util.ToastUtil;
import com.bellanix.view.ContainsEmojiEditText;
import com.bellanix.view.home.HomeGridView;

import java.util.ArrayList;

/**
 * 发布到社区：文字加照片（MainActivity 的相机按钮打开）
 */
public class HealthCommentSendWayFragment extends BaseFragmentActivity implements FragmentResultListener, OrderDialogListener {

    /**
     * Also used as the fragment manager tag when showing the photo dialog.
     */
    public static final String TAG = "HealthCommentSendWayFragment";
    /**
     * Request code for the preview screen, matched in onActivityResult before removing an image.
     */
    public static final int REQUEST_CODE_PREVIEW = 11;

    private ContainsEmojiEditText commentEdittext;
    private ImageSelectAdapter imageAdapter;
    /**
     * Index of the image sent to preview; onActivityResult removes this index, so the list must
     * not change between opening the preview and its result.
     */
    private int currentPosition;

    @Override
    public String getPageName() {
        return TAG;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.health_comment_send_layout);
        ((TextView) findViewById(R.id.title_text)).setText("发布");
        commentEdittext = (ContainsEmojiEditText) findViewById(R.id.comment_edittext);
        View btnBottom = findViewById(R.id.btn_bottom);
        commentEdittext.setmBtnview(btnBottom);
        commentEdittext.setLimitTextView((TextView) findViewById(R.id.text_number_textview));
        imageAdapter = new ImageSelectAdapter();
        // Starts with an empty mutable list; the add and remove calls below change this same list
        // in place through getSelectedImages.
        imageAdapter.setSelectedImages(new ArrayList<String>());
        // The adapter's tap events arrive in onDialogDismissed (add) and onOptionSelected
        // (preview).
        imageAdapter.setImageListener(this);
        ((HomeGridView) findViewById(R.id.gridview)).setAdapter(imageAdapter);
        findViewById(R.id.left_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitPost();
            }
        });
    }

    @Override
    public void onFragmentResult(String callbackTag, Bundle data) {
        // Only results tagged "TakePhotoDialogFragment" are handled; any other tag is ignored.
        if (callbackTag.equals("TakePhotoDialogFragment")) {
            try {
                String path = data.getString("path");
                // The path returned by compressPhotoToCache is stored instead of the picked one;
                // if it throws, the trace is printed and nothing is added.
                imageAdapter.getSelectedImages().add(UserApi2.getInstance().compressPhotoToCache(path, 250000));
                imageAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 点了添加图片
     */
    @Override
    public void onDialogDismissed() {
        // A new dialog is shown on each tap, with this activity as its result listener so the
        // picked path lands in onFragmentResult.
        TakePhotoDialogFragment takePhotoDialogFragment = new TakePhotoDialogFragment();
        takePhotoDialogFragment.setResultListener(this);
        takePhotoDialogFragment.show(getSupportFragmentManager(), TAG);
    }

    /**
     * 点了已选的图片：预览，可删除
     */
    @Override
    public void onOptionSelected(int position) {
        // Stored before launching so the delete result can find which entry to remove.
        currentPosition = position;
        Intent intent = new Intent(this, PictureDetailActivity.class);
        intent.putExtra("path", imageAdapter.getImagePath(position));
        intent.putExtra("type", true);
        startActivityForResult(intent, REQUEST_CODE_PREVIEW);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 预览页删除了图片时返回 12
        if (requestCode == REQUEST_CODE_PREVIEW && resultCode == PictureDetailActivity.RESULT_DELETED) {
            imageAdapter.getSelectedImages().remove(currentPosition);
            imageAdapter.notifyDataSetChanged();
        }
    }

    private void submitPost() {
        // Trimmed, so whitespace-only text is rejected; photos alone cannot be posted.
        String content = commentEdittext.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.show(this, "请填写内容");
            return;
        }
        showLoadingDialog("请稍后....");
        // Passes the adapter's live list, so the post carries exactly the images shown at submit
        // time.
        OrderCommentApi.getInstance().submitCommunityPost(content, imageAdapter.getSelectedImages(), "", new ApiCallback<SendCommentResult>() {
            @Override
            public void onSuccess(SendCommentResult result, boolean fromCache) {
                dismissLoadingDialog();
                // Any code other than 1 shows the server message and keeps the screen open so the
                // user can edit and retry.
                if (result.getCode() == 1) {
                    ToastUtil.show(HealthCommentSendWayFragment.this, "发布成功");
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    ToastUtil.show(HealthCommentSendWayFragment.this, result.getMessage());
                }
            }

            @Override
            public void onFailure(VolleyError error) {
                dismissLoadingDialog();
                // The toast uses the application context and a message derived from the
                // VolleyError; the screen stays open.
                ToastUtil.show(MyApplication.getInstance(), ErrorMessages.getErrorMessage(error, MyApplication.getInstance()));
            }

            @Override
            public void onStart() {
            }

            @Override
            public Class<SendCommentResult> getResultClass() {
                return SendCommentResult.class;
            }
        });
    }
}
