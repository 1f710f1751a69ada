/* Stand-in for the original project's own rating bar module (com.custom.ratingbar.RatingBar): shows
 * N of 5 stars; while clickable, a tap on the k-th star sets k stars. */
package com.custom.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RatingBar extends View {
    private static final int STAR_COUNT = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    private final int starSize;
    private float star;
    private boolean mClickable = true;

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        starSize = (int) (20 * context.getResources().getDisplayMetrics().density);
    }

    public void setStar(float star) {
        this.star = Math.max(0, Math.min(STAR_COUNT, star));
        invalidate();
    }

    public int getStars() {
        return Math.round(star);
    }

    public void setmClickable(boolean clickable) {
        this.mClickable = clickable;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(starSize * STAR_COUNT, widthMeasureSpec),
                resolveSize(starSize, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mClickable || getWidth() == 0) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_DOWN) {
            setStar(Math.min(STAR_COUNT, (int) (event.getX() * STAR_COUNT / getWidth()) + 1));
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / (float) STAR_COUNT;
        float radius = Math.min(cell, getHeight()) / 2;
        for (int i = 0; i < STAR_COUNT; i++) {
            starPath.reset();
            for (int p = 0; p < 10; p++) {
                double angle = Math.PI * p / 5 - Math.PI / 2;
                float r = p % 2 == 0 ? radius : radius * 0.4f;
                float x = cell * i + cell / 2 + (float) (r * Math.cos(angle));
                float y = getHeight() / 2f + (float) (r * Math.sin(angle));
                if (p == 0) {
                    starPath.moveTo(x, y);
                } else {
                    starPath.lineTo(x, y);
                }
            }
            starPath.close();
            boolean lit = i < getStars();
            paint.setStyle(lit ? Paint.Style.FILL : Paint.Style.STROKE);
            paint.setColor(lit ? Color.rgb(0xFF, 0xB4, 0x00) : Color.LTGRAY);
            canvas.drawPath(starPath, paint);
        }
    }
}
