/*
 * An ImageView that hands its matrix, touches and size changes to a PhotoViewAttacher, so pinch
 * zoom, drag and tap callbacks come from there.
 */
package com.bellanix.widget.photoview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 可缩放查看的图片，手势由 PhotoViewAttacher 处理
 */
public class PhotoView extends ImageView {

    private PhotoViewAttacher attacher;

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        attacher = new PhotoViewAttacher(this);
        // The view has no size yet here, so this only resets the matrices; the real fit happens
        // when the first layout gives the view a size.
        attacher.update();
    }

    public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener) {
        attacher.setOnPhotoTapListener(listener);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // 父类构造时就可能调用到这里，那时还没有 attacher
        if (attacher != null) {
            attacher.update();
        }
    }
}
