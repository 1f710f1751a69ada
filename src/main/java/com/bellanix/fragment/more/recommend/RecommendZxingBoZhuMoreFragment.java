/*
 * Shows one invite code and its QR image on the second page of RecommendZxingBoZhuListActivity,
 * and lets the user save that image. loadData requests the code over the network. On success the
 * callback fills the text, builds qrBitmap and shows it. btn_bottom writes the same bitmap to a
 * file, and onDestroyView recycles it.
 */
package com.bellanix.fragment.more.recommend;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import com.bellanix.dao.RecommendPeopleResult;
import com.bellanix.utils.BitmapSaver;
import com.bellanix.util.ToastUtil;
import com.bellanix.fragment.BaseFragment;
import com.bellanix.network.error.ParamsSigner;
import com.bellanix.photoalbum.BitmapUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class RecommendZxingBoZhuMoreFragment extends BaseFragment {
    @OnClick({R.id.btn_bottom})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_bottom:
                saveQrCode();
                break;
        }
    }


    /**
     * Creates the target directory if it is missing, then writes qrBitmap under a name from
     * BitmapUtils.getFileName. Any exception from the directory, the file or the save is caught
     * and reported with the failure toast instead of the success toast.
     */
    private void saveQrCode() {
        try {
            if (!BitmapUtils.dir.exists()) {
                BitmapUtils.dir.mkdirs();
            }
            File outputFile = new File(BitmapUtils.dir, BitmapUtils.getFileName());
            BitmapSaver saver = new BitmapSaver();
            saver.save(qrBitmap, outputFile.getAbsolutePath());
            ToastUtil.show(getActivity(), "已保存到相册");
        } catch (Exception e) {
            ToastUtil.show(getActivity(), "下载失败");
        }
    }

    /**
     * Set only after a successful request. Both the save action and onDestroyView use it.
     */
    private Bitmap qrBitmap;

    @BindView(R.id.invite_code_textview)
    TextView inviteCodeTextview;
    @BindView(R.id.imageview)
    ImageView imageview;
    @BindView(R.id.btn_bottom)
    Button btnBottom;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.recommend_zxing_bozhu_more_layout, container, false);
        ButterKnife.bind(this, view);
        btnBottom.setText("下载二维码");
        return view;
    }

    @Override
    public void loadData() {
        loadInviteCode();
    }

    /**
     * Sends rank "2" with issingle "1", signed by ParamsSigner.sign. The only fragment sends
     * issingle "0" for the same rank.
     */
    private void loadInviteCode() {
        Map params = new HashMap();
        params.put("rank", "2");
        params.put("issingle", "1");
        UserApi2.getInstance().inviteUser(new ApiCallback<RecommendPeopleResult>() {
            @Override
            public void onSuccess(RecommendPeopleResult response, boolean isCache) {
                dismissLoading();
                // Code 1 means success here. Any other code shows the server message and leaves
                // the previous code and image in place.
                if (response.getCode() == 1) {
                    inviteCodeTextview.setText("" + response.getData().getInvite_code());
                    // Encodes the returned url as a 200 by 200 bitmap, with the decoded launcher
                    // icon passed as an extra bitmap argument.
                    qrBitmap = QrCodeEncoder.createQrCode(response.getData().getUrl(), 200, 200,
                            BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.ic_launcher), "");
                    imageview.setImageBitmap(qrBitmap);
                } else {
                    ToastUtil.show(getActivity(), response.getMessage());
                }
            }

            @Override
            public void onError(VolleyError e) {
                // Only hides the loading indicator. No error is shown to the user.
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
        // The field still holds the bitmap after recycling, so the isRecycled check stops a later
        // onDestroyView from recycling it a second time.
        if (qrBitmap != null && !qrBitmap.isRecycled()){
            qrBitmap.recycle();
        }
    }
}
