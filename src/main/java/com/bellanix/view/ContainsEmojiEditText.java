/*
 * An EditText whose filters strip characters counted as emoji and cap the length at 500. It
 * refreshes an optional counter view and an optional submit button after every edit, and again
 * whenever either view is attached.
 */
package com.bellanix.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * 不能输入表情的输入框，最多 500 字；
 * 输入时更新字数提示，有内容时才能点提交按钮
 */
public class ContainsEmojiEditText extends EditText {

    private static final int MAX_LENGTH = 500;

    private TextView limitTextView;
    private View mBtnview;

    /**
     * 去掉输入里的表情字符
     */
    private final InputFilter emojiFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Stays null until the first emoji is seen; returning null tells the framework to
            // accept the source unchanged, so plain input is never copied.
            StringBuilder kept = null;
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                if (isEmoji(c)) {
                    if (kept == null) {
                        // On the first emoji, everything before it is copied and later non-emoji
                        // chars are appended, so "a" plus an emoji surrogate pair plus "b" becomes
                        // "ab".
                        kept = new StringBuilder(source.subSequence(start, i));
                    }
                } else if (kept != null) {
                    kept.append(c);
                }
            }
            return kept;
        }
    };

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The emoji filter runs before the length filter, so the 500-char limit applies to the
        // text left after stripping.
        setFilters(new InputFilter[]{emojiFilter, new InputFilter.LengthFilter(MAX_LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateViews();
            }
        });
    }

    private static boolean isEmoji(char c) {
        // 表情大多在辅助平面（代理对），其余在杂项符号和装饰符号区
        return Character.isSurrogate(c) || (c >= 0x2600 && c <= 0x27BF);
    }

    public void setLimitTextView(TextView limitTextView) {
        this.limitTextView = limitTextView;
        updateViews();
    }

    public void setmBtnview(View btnView) {
        this.mBtnview = btnView;
        updateViews();
    }

    private void updateViews() {
        if (limitTextView != null) {
            // Shows the current length against the limit, e.g. "12/500".
            limitTextView.setText(length() + "/" + MAX_LENGTH);
        }
        if (mBtnview != null) {
            // The submit button is enabled only while the text is non-empty.
            mBtnview.setEnabled(!TextUtils.isEmpty(getText()));
        }
    }
}
