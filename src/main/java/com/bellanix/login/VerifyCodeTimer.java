/*
 * Runs a button through a countdown, keeping it disabled and showing the remaining seconds on each
 * tick, then re-enabling it when time runs out.
 */
package com.bellanix.login;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * 获取验证码按钮的倒计时：倒计时中不可点击并显示剩余秒数，结束后恢复
 */
public class VerifyCodeTimer extends CountDownTimer {

    private Button button;

    public VerifyCodeTimer(long millisInFuture, long countDownInterval, Button button) {
        super(millisInFuture, countDownInterval);
        this.button = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        // Integer division truncates, so 45500 ms left shows "45秒后重新获取".
        button.setText(millisUntilFinished / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        button.setEnabled(true);
        button.setText("重新获取");
    }
}
