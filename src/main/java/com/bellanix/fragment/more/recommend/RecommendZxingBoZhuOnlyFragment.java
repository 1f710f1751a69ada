/*
 * Shows the invite code, an invite text and a QR image on the first page of
 * RecommendZxingBoZhuListActivity. The first render uses the RecommendPeopleData passed in the
 * arguments and makes no request. btn_bottom requests a fresh code and redraws the same three
 * views from the reply. The copy and send buttons both take their text from copyTextview, so they
 * always act on what is currently displayed. onDestroyView recycles the current bitmap.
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
import java.util.Map;

public class RecommendZxingBoZhuOnlyFragment extends BaseFragment {
    /**
     * Argument key under which RecommendZxingBoZhuListActivity stores the RecommendPeopleData for
     * this page.
     */
    public static final String ARG_DATA = "data";
    /**
     * btn_bottom asks the server for a new code, copy_btn puts the trimmed invite text on the
     * clipboard, and send_btn opens an SMS draft containing that text.
     */
    @OnClick({R.id.btn_bottom, R.id.copy_btn, R.id.send_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_bottom:
                loadInviteCode();
                break;
            case R.id.copy_btn:
                ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(copyTextview.getText().toString().trim());
                ToastUtil.show(getActivity(), "已复制");
                break;
            case R.id.send_btn:
                String sendContent = copyTextview.getText().toString().trim();
                sendSms(sendContent);
                break;
        }
    }

    private void sendSms(String body) {
        // ACTION_SENDTO with a bare "smsto:" URI opens a messaging app with no recipient. The
        // "sms_body" extra prefills the message text.
        Uri uri = Uri.parse("smsto:");
        Intent it = new Intent(Intent.ACTION_SENDTO, uri);
        it.putExtra("sms_body", body);
        startActivity(it);
    }

    /**
     * Read from the arguments in onCreate, before the views exist. It is null when the host passed
     * no data.
     */
    private RecommendPeopleData recommendData;

    private Bitmap qrBitmap;

    @BindView(R.id.invite_code_textview)
    TextView inviteCodeTextview;
    @BindView(R.id.imageview)
    ImageView imageview;
    @BindView(R.id.copy_textview)
    TextView copyTextview;
    @BindView(R.id.btn_bottom)
    Button btnBottom;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            recommendData = (RecommendPeopleData) getArguments().getSerializable(ARG_DATA);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.recommend_zxing_bozhu_olny_layout, container, false);
        ButterKnife.bind(this, view);
        btnBottom.setText("重新生成");
        return view;
    }

    @Override
    public void loadData() {
        generateQrCode();
    }

    /**
     * Renders from the data fetched by the choose screen, without a request. If recommendData is
     * null it returns without touching the views. Otherwise it sets the code text, fills
     * invite_tip with the url, and builds a 200 by 200 QR bitmap, just as a successful regenerate
     * does.
     */
    private void generateQrCode() {
        if (recommendData != null) {
            inviteCodeTextview.setText("" + recommendData.getInvite_code());
            // invite_tip is a format string, and the url fills its placeholder.
            copyTextview.setText(String.format(getResources().getString(R.string.invite_tip), recommendData.getUrl()));
            qrBitmap = QrCodeEncoder.createQrCode(recommendData.getUrl(), 200, 200,
                    BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.ic_launcher), "");
            imageview.setImageBitmap(qrBitmap);
        }
    }

    private void loadInviteCode() {
        Map params = new HashMap();
        params.put("rank", "2");
        // Uses the same rank and issingle as the RecommendZxingChooseFragment request that opened
        // this screen, so regenerating repeats that request.
        params.put("issingle", "0");
        UserApi2.getInstance().inviteUser(new ApiCallback<RecommendPeopleResult>() {
            @Override
            public void onSuccess(RecommendPeopleResult response, boolean isCache) {
                dismissLoading();
                // On code 1 all three views are replaced. Otherwise the server message is shown
                // and the old code and image stay.
                if (response.getCode() == 1) {
                    inviteCodeTextview.setText("" + response.getData().getInvite_code());
                    copyTextview.setText(String.format(getResources().getString(R.string.invite_tip), response.getData().getUrl()));
                    // Replaces the field reference, and onDestroyView recycles only the bitmap
                    // held at that time.
                    qrBitmap = QrCodeEncoder.createQrCode(response.getData().getUrl(), 200, 200,
                            BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.ic_launcher), "");
                    imageview.setImageBitmap(qrBitmap);
                } else {
                    ToastUtil.show(getActivity(), response.getMessage());
                }
            }

            @Override
            public void onError(VolleyError e) {
                // On failure only the loading indicator is hidden.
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
        }, ParamsSigner.sign(params), tag);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The guard prevents recycling the same bitmap twice across repeated onDestroyView calls.
        if (qrBitmap != null && !qrBitmap.isRecycled()){
            qrBitmap.recycle();
        }
    }
}
