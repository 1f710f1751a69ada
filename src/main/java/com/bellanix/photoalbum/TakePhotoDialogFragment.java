/*
 * Offers a choice between taking a photo and picking one from the album, then hands the chosen
 * file path back through sendResult under DIALOG_TAG. Each button launches PhotoPickerLauncher
 * with its own request code, and onActivityResult passes the returned data to
 * PhotoPickerLauncher.handleResult. Every successful callback stores the path in photoPath and
 * posts message 12322 to the handler. The handler then dismisses the dialog and sends the path, so
 * the result always leaves from the handler's thread, even when a callback runs on a worker
 * thread.
 */
package com.bellanix.photoalbum;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.bellanix.R;
import com.bellanix.fragment.BaseDialogFragment;
import com.bellanix.util.PermissionUtil;
import com.bellanix.util.ToastUtil;

/**
 *
 * 选择照片的Dialog
 */
public class TakePhotoDialogFragment extends BaseDialogFragment {

    public static final String DIALOG_TAG = "TakePhotoDialogFragment";
    public static final String TITLE_NAME_KEY = "title_name";
    public static final String PATH_KEY = "path";

    private String titleName;
    /**
     * Written by a picker callback just before message 12322 is posted, and read by the handler
     * when that message runs.
     */
    private String photoPath = "";

    /**
     * permissionNames runs parallel to permissions, with one display name per permission at the
     * same index.
     */
    private String[] permissions = {Manifest.permission.CAMERA};
    private String[] permissionNames = {"摄像头"};

    @Override
    public String getFragmentName() {
        return "TakePhotoDialogFragment";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // The default title is used only when arguments exist without this key; with no
            // arguments titleName stays null, and the title view is hidden below in any case.
            titleName = bundle.getString(TITLE_NAME_KEY, "添加照片");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        View view = inflater.inflate(R.layout.photo_layout, container,
                false);

        TextView titleNameTextView = (TextView) view.findViewById(R.id.title_name_textview);
        titleNameTextView.setText(titleName);
        titleNameTextView.setVisibility(View.GONE);//隐藏显示标题

        // Tapping the backdrop dismisses the dialog without sending any result.
        view.findViewById(R.id.root_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        view.findViewById(R.id.take_photo_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The camera is launched only when checkPermissions returns true; otherwise the
                // tap does nothing more here. The album button below launches without a permission
                // check.
                if (PermissionUtil.checkPermissions(getActivity(),permissions,permissionNames)){
                    PhotoPickerLauncher.launch(TakePhotoDialogFragment.this, 12323);
                }

            }
        });

        view.findViewById(R.id.choose_album_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoPickerLauncher.launch(TakePhotoDialogFragment.this, 12321);
            }
        });

        return view;
    }

    /**
     * Created along with the fragment, so it runs messages on that thread's looper; this moves
     * dismiss and sendResult off the worker thread used by the 12322 branch.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 12322) {
                // 回调
                dismiss();
                Bundle bundle = new Bundle();
                bundle.putString(PATH_KEY, photoPath);
                sendResult(DIALOG_TAG, bundle);
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        PhotoResultCallback callback;
        // 12323 is the camera request and 12321 the album request, both handled without cropping;
        // 12322 is handled with cropping on a new thread, and the same number also serves as the
        // handler's message code.
        switch (requestCode) {
            case 12323:
                // 不裁剪拍照图片
                callback = new PhotoResultCallback() {
                    @Override
                    public void onBitmap(Bitmap bitmap) {

                    }
                    @Override
                    public void onPhotoPath(String path) {
                        photoPath = path;
                        Message msg = new Message();
                        msg.what = 12322;
                        handler.sendMessage(msg);

                    }
                    @Override
                    public void onError(String message) {
                        // Camera failures show a toast, whereas album failures below show nothing.
                        ToastUtil.showToast(getActivity(), "打开图片失败");
                    }
                };
                PhotoPickerLauncher.handleResult(getActivity(), requestCode, data, false, callback);
                break;

            case 12321:
                // 不裁剪利用图片
                callback = new PhotoResultCallback() {
                    @Override
                    public void onBitmap(Bitmap bitmap) {

                    }

                    // 获取图片路径后交给handler处理
                    @Override
                    public void onPhotoPath(String path) {
                        photoPath = path;
                        Message msg = new Message();
                        msg.what = 12322;
                        handler.sendMessage(msg);

                    }
                    @Override
                    public void onError(String message) {

                    }
                };
                PhotoPickerLauncher.handleResult(getActivity(), requestCode, data, false, callback);

                break;

            case 12322:

                // handleResult runs on this worker thread with the crop flag set, and its success
                // callback still reports through the handler.
                new Thread() {
                    @Override
                    public void run() {
                        PhotoResultCallback callback = new PhotoResultCallback() {

                            @Override
                            public void onBitmap(Bitmap bitmap) {

                            }

                            @Override
                            public void onPhotoPath(String path) {

                                photoPath = path;
                                Message msg = new Message();
                                msg.what = 12322;
                                handler.sendMessage(msg);
                            }

                            @Override
                            public void onError(String message) {
                                ToastUtil.showToast(getActivity(), " 裁剪图片失败");
                            }
                        };

                        PhotoPickerLauncher.handleResult(getActivity(), requestCode, data, true, callback);

                    }
                }.start();
                break;

            default:
                break;
        }
        // The superclass sees every result, including the ones handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

}
