/*
 * Shows one image full screen with an optional delete button. The launching intent supplies the
 * image path, whether the image came from the camera and whether it may be deleted. Camera images
 * are decoded from the local file, while all others go through ImageLoader. Tapping the image or
 * the left button closes the screen; the right button closes it with RESULT_DELETED so the caller
 * can drop the image.
 */
package com.bellanix.photoalbum;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellanix.R;
import com.bellanix.image.ImageConfig;
import com.bellanix.fragment.BaseFragmentActivity;
import com.bellanix.widget.photoview.PhotoView;
import com.bellanix.widget.photoview.PhotoViewAttacher;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 图片显示
 */
public class PictureDetailActivity extends BaseFragmentActivity implements PhotoViewAttacher.OnPhotoTapListener {

    public static final String TAG = "PictureDetailActivity";
    public static final String PATH_KEY = "path";
    public static final String TYPE_KEY = "type";
    public static final String DELETE_KEY = "delete";
    /**
     * Result code returned to the caller when the user presses delete; the result carries no
     * intent data, so the caller must already know which image was shown.
     */
    public static final int RESULT_DELETED = 12;
    PhotoViewAttacher photoAttacher;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.imageview)
    PhotoView imageview;
    private String imagePath;
    private boolean fromCamera;
    private boolean deletable;

    @Override
    public String getPageName() {
        return "PictureDetailActivity";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.photo_detail_layout);

        ButterKnife.bind(this);

        imageview.setOnPhotoTapListener(this);
        titleText.setText("图片");
        setupImage();
        rightBtn.setText("删除");
    }

    private void setupImage() {
        imagePath = getIntent().getStringExtra(PATH_KEY);
        fromCamera = getIntent().getBooleanExtra(TYPE_KEY, false);
        // Deletion defaults to allowed, so callers must pass false explicitly to hide the button;
        // fromCamera defaults to false, which sends the path through ImageLoader.
        deletable = getIntent().getBooleanExtra(DELETE_KEY, true);

        // 显示或隐藏删除按钮
        if (deletable) {
            rightBtn.setVisibility(View.VISIBLE);
        } else {
            rightBtn.setVisibility(View.GONE);
        }

        if (fromCamera) {
            // Camera images are decoded straight from the file path on the calling thread instead
            // of going through the loader.
            BitmapDrawable drawable = new BitmapDrawable(BitmapFactory.decodeFile(imagePath));
            imageview.setImageDrawable(drawable);
        } else {
            ImageLoader.getInstance().displayImage(imagePath, imageview, ImageConfig.getInstance().getPhotoOptions());
        }
    }

    @Override
    public void onPhotoTap(View view, float x, float y) {
        finish();
    }

    @OnClick({R.id.left_btn, R.id.right_btn})
    public void OnClick(View view) {

        if (view.getId() == R.id.left_btn) {
            finish();
        }
        if (view.getId() == R.id.right_btn) {
            // setResult comes before finish so the code reaches the caller's onActivityResult.
            setResult(RESULT_DELETED, null);
            finish();
        }
    }

}
