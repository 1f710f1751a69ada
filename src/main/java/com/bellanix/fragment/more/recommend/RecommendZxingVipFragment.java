/*
 * Shows a VIP invitation screen with the invite code, a share text built from the invite URL, and
 * a QR code of that URL. The invite data arrives as a serializable fragment argument read in
 * onCreate and is drawn once the view exists in onViewCreated; without it the screen closes
 * itself. Buttons copy the share text to the clipboard, hand it to an SMS composer, or open the
 * invite record screen on top. The QR bitmap is held in a field so it can be recycled when the
 * view is destroyed.
 */
package com.bellanix.fragment.more.recommend;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.bellanix.R;
import com.bellanix.Zxing.encoding.QrCodeEncoder;
import com.bellanix.api.ApiCallback;
import com.bellanix.api.UserApi2;
import com.bellanix.dao.RecommendPeopleData;
import com.bellanix.dao.RecommendPeopleResult;
import com.bellanix.util.ToastUtil;
import com.bellanix.fragment.BaseFragment;
import com.bellanix.network.error.ParamsSigner;

import java.util.HashMap;

/**
 * 邀请Vip界面
 */

public class RecommendZxingVipFragment extends BaseFragment {

    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.invite_code_textview)
    TextView inviteCodeTextview;
    @BindView(R.id.copy_btn)
    Button copyBtn;
    @BindView(R.id.send_btn)
    Button sendBtn;
    @BindView(R.id.copy_textview)
    TextView copyTextview;
    @BindView(R.id.imageview)
    ImageView imageview;
    /**
     * Argument key under which callers put a serializable RecommendPeopleData; onCreate reads it.
     */
    public static final String ARG_DATA = "data";

    private RecommendPeopleData inviteData;
    /**
     * QR code generated from the invite URL, kept so onDestroyView can recycle it.
     */
    private Bitmap qrBitmap;

    public RecommendZxingVipFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Stays null when no arguments are set, which showInviteInfo treats as a reason to go
            // back.
            inviteData = (RecommendPeopleData) getArguments().getSerializable(ARG_DATA);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mRootView = inflater.inflate(R.layout.recommend_zxing_vip_layout, container, false);
        ButterKnife.bind(this, mRootView);
        titleText.setText("邀请VIP");
        rightBtn.setText("邀请记录");
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Drawing waits until here because ButterKnife binds the views in onCreateView, so they
        // exist now.
        showInviteInfo();
    }

    private void showInviteInfo() {
        if (inviteData != null) {
            inviteCodeTextview.setText(inviteData.getInvite_code() + "");
            // The invite_tip resource is a format pattern that receives the invite URL; this text
            // is what the copy and send buttons use later.
            copyTextview.setText(String.format(getResources().getString(R.string.invite_tip), new Object[]{inviteData.getUrl()}));
            // Encodes the URL into a 200 by 200 bitmap, passing the launcher icon and an empty
            // string as the encoder's last two arguments.
            qrBitmap = QrCodeEncoder.createQrCodeBitmap(inviteData.getUrl(), 200, 200, BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.ic_launcher), "");
            imageview.setImageBitmap(qrBitmap);
        }else{
            // With no invite data there is nothing to show, so the fragment pops itself.
            goBack();
        }
    }

    @OnClick({R.id.left_btn, R.id.right_btn, R.id.copy_btn, R.id.send_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                goBack();
                break;
            case R.id.right_btn:
                MyRecommendVipRecordFragment myRecommendVipRecordFragment = new MyRecommendVipRecordFragment();
                // Opens the record screen in root_layout, passing this fragment's tag and the new
                // fragment's tag to addFragment.
                this.addFragment(R.id.root_layout, myRecommendVipRecordFragment, fragmentTag, myRecommendVipRecordFragment.fragmentTag);
                break;
            case R.id.copy_btn:
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the displayed share text, trimmed, so the clipboard holds what the user
                // sees, including the invite URL.
                cm.setText(copyTextview.getText().toString().trim());
                ToastUtil.show(getActivity(), "已复制");
                break;
            case R.id.send_btn:
                sendSms(copyTextview.getText().toString().trim());
                break;
        }
    }

    private void sendSms(String smsBody) {
        // An smsto: URI with no number lets the user pick a recipient in the messaging app, while
        // the sms_body extra fills in the message.
        Uri smsToUri = Uri.parse("smsto:");
        Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
        intent.putExtra("sms_body", smsBody);
        startActivity(intent);
    }

    private void loadInviteInfo() {
        HashMap paramsMap = new HashMap();
        paramsMap.put("rank","1");
        paramsMap.put("issingle","");
        UserApi2.getInstance().getRecommendInfo(new ApiCallback<RecommendPeopleResult>() {
            @Override
            public void onSuccess(RecommendPeopleResult result, boolean fromCache) {
                dismissLoading();
                if (result.getCode() == 1) {
                    inviteCodeTextview.setText(result.getData().getInvite_code() + "");
                    copyTextview.setText(String.format(getResources().getString(R.string.invite_tip), new Object[]{result.getData().getUrl()}));
                    qrBitmap = QrCodeEncoder.createQrCodeBitmap(result.getData().getUrl(), 200, 200, BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.ic_launcher), "");
                    imageview.setImageBitmap(qrBitmap);
                }else{
                    ToastUtil.show(getActivity(), result.getMessage());
                }
            }

            @Override
            public void onError(VolleyError error) {
                dismissLoading();
            }

            @Override
            public void onStart() {
                showLoading("请稍后...");
            }

            @Override
            public Class<RecommendPeopleResult> getResultClass() {
                return RecommendPeopleResult.class;
            }
        }, ParamsSigner.sign(paramsMap), fragmentTag);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Recycling frees the bitmap's pixel memory once the view is gone; the isRecycled check
        // keeps it from being recycled twice.
        if (qrBitmap != null && !qrBitmap.isRecycled()){
            qrBitmap.recycle();
        }
    }
}
