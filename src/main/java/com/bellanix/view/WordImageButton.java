/*
 * An ImageButton that, when it has no usable image, draws its content description as centred 14sp
 * text in a resource colour on top of the normal button drawing.
 */
package com.bellanix.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageButton;

import com.bellanix.R;

/**
 * 只有图标的按钮：没有图片时在按钮上写出它的字（contentDescription），看得出按钮是做什么的
 */
public class WordImageButton extends ImageButton {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WordImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        paint.setColor(getResources().getColor(R.color.text_333333));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A drawable reporting a negative intrinsic width counts the same as having no drawable.
        if ((getDrawable() == null || getDrawable().getIntrinsicWidth() < 0) && getContentDescription() != null) {
            // This baseline centres the glyphs: height 100, ascent -40 and descent 10 give
            // baseline 65, so the text spans 25 to 75.
            canvas.drawText(getContentDescription().toString(), getWidth() / 2f,
                    (getHeight() - paint.ascent() - paint.descent()) / 2f, paint);
        }
    }
}
