/*
 * Draws the scan overlay from CameraManager's framing rectangle: a translucent mask over the four
 * bands outside it and a solid border just inside its edges. It draws nothing until
 * setCameraManager has been called and the camera is open. drawViewfinder only requests a redraw.
 */
package com.bellanix.Zxing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * 盖在预览画面上的取景框：框外半透明遮罩，框上画边线
 */
public final class ViewfinderView extends View {

    /**
     * Alpha 0x60 out of 0xFF, so black at about 38 percent opacity.
     */
    private static final int MASK_COLOR = 0x60000000;
    private static final int FRAME_COLOR = 0xFF25C45D;
    private static final int FRAME_WIDTH = 4;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CameraManager cameraManager;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCameraManager(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (cameraManager == null) {
            return;
        }
        Rect frame = cameraManager.getFramingRect();
        if (frame == null) {
            return;
        }
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        // 框外的遮罩
        paint.setColor(MASK_COLOR);
        // The top and bottom bands span the full width, while the side bands cover only the
        // frame's rows, so the four rectangles cover the outside without overlapping.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);
        // 边线
        paint.setColor(FRAME_COLOR);
        // The strips lie inside the frame and are FRAME_WIDTH pixels thick, so the border does not
        // grow the frame; the corners are painted twice.
        canvas.drawRect(frame.left, frame.top, frame.right, frame.top + FRAME_WIDTH, paint);
        canvas.drawRect(frame.left, frame.bottom - FRAME_WIDTH, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + FRAME_WIDTH, frame.bottom, paint);
        canvas.drawRect(frame.right - FRAME_WIDTH, frame.top, frame.right, frame.bottom, paint);
    }

    public void drawViewfinder() {
        invalidate();
    }
}
