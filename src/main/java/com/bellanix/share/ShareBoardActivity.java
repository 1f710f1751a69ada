/*
 * Shows a WeChat share board. onCreate copies the share text, title, link, image url, comment id
 * and share kind from the launching Intent. A button tap builds a ShareAction for WeChat friends
 * or Moments, with this activity as the listener. On success it shows a toast, reports the comment
 * for a comment share, and closes; failure and cancel only show a toast and leave the board open.
 */
package com.bellanix.share;

import android.os.Bundle;
import android.view.View;

import com.bellanix.R;
import com.bellanix.api.ApiCallback;
import com.bellanix.api.OrderCommentApi;
import com.bellanix.dao.GoodShareIngResult;
import com.bellanix.fragment.BaseFragmentActivity;
import com.bellanix.util.ToastUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * 分享面板：把商品、方案或评价分享到微信好友或朋友圈
 */
public class ShareBoardActivity extends BaseFragmentActivity implements View.OnClickListener, UMShareListener {

    public static final String TAG = "ShareBoardActivity";

    private String shareText;
    private String shareTitle;
    private String shareUrl;
    private String shareImageUrl;
    private String commentId;
    // false 表示分享的是评价，分享后要告诉服务器
    private boolean normalShare;

    @Override
    public String getPageName() {
        return TAG;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_board_layout);
        findViewById(R.id.btn_weixin).setOnClickListener(this);
        findViewById(R.id.btn_weixin_circle).setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);

        shareText = getIntent().getStringExtra("share_text");
        shareTitle = getIntent().getStringExtra("share_title");
        shareUrl = getIntent().getStringExtra("share_url");
        shareImageUrl = getIntent().getStringExtra("share_imageurl");
        // 评价详情传的是 int，商品和方案传的是 "-1"
        commentId = String.valueOf(getIntent().getExtras().get("comment_id"));
        // comment_id is read above with get and String.valueOf, so both int and String extras
        // work, and an absent key becomes the string "null". normal_share defaults to true when
        // absent.
        normalShare = getIntent().getBooleanExtra("normal_share", true);
    }

    @Override
    public void onClick(View v) {
        // Separate ifs rather than else-if; the ids differ, so at most one branch runs.
        if (v.getId() == R.id.btn_weixin) {
            share(SHARE_MEDIA.WEIXIN);
        }
        if (v.getId() == R.id.btn_weixin_circle) {
            share(SHARE_MEDIA.WEIXIN_CIRCLE);
        }
        if (v.getId() == R.id.btn_cancel) {
            finish();
        }
    }

    private void share(SHARE_MEDIA platform) {
        // The outcome arrives through this activity's onResult, onError or onCancel.
        new ShareAction(this).setPlatform(platform)
                .withTitle(shareTitle)
                .withText(shareText)
                .withTargetUrl(shareUrl)
                .withMedia(new UMImage(this, shareImageUrl))
                .setCallback(this)
                .share();
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        ToastUtil.show(this, "分享成功");
        // The callback below only supplies the result class for parsing; the server's reply is not
        // handled here.
        if (!normalShare) {
            // 页面关闭后请求也要发完，用不随页面取消的标签
            OrderCommentApi.getInstance().shareComment(new ApiCallback<GoodShareIngResult>() {
                @Override
                public Class<GoodShareIngResult> getResultClass() {
                    return GoodShareIngResult.class;
                }
            }, commentId, REQUEST_TAG);
        }
        // Closes after success whether or not a report was sent.
        finish();
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        ToastUtil.show(this, "分享失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        ToastUtil.show(this, "分享已取消");
    }
}
