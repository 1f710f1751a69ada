/*
 * A FrameLayout holding one single-line TextView set to marquee, which scrolls sideways when the
 * text is wider than the view; setMarqueeText replaces the text and starts the scrolling.
 */
package com.bellanix.view.health;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 社区顶部的滚动消息：一行文字，放不下时横向循环滚动
 */
public class HealthUpMarqueerLayout extends FrameLayout {

    private TextView textView;

    public HealthUpMarqueerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A repeat limit of -1 makes the marquee loop indefinitely.
        textView.setMarqueeRepeatLimit(-1);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setMarqueeText(String text) {
        textView.setText(text);
        // 选中状态下跑马灯才会滚动
        textView.setSelected(true);
    }
}
