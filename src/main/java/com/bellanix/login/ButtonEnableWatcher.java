/*
 * Keeps a button enabled only while the watched text holds at least one non-blank character,
 * checking once after every edit.
 */
package com.bellanix.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

/**
 * 输入框有内容时按钮才可点击
 */
public class ButtonEnableWatcher implements TextWatcher {

    private Button button;

    public ButtonEnableWatcher(Button button) {
        this.button = button;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimming first means a field of only spaces, such as "   ", gives length 0 and disables
        // the button.
        button.setEnabled(s.toString().trim().length() > 0);
    }
}
