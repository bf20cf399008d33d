/*
 * Runs a countdown on a resend button. Each tick disables the button and shows the whole seconds
 * left in the hint color. When the countdown ends, the button is re-enabled with the resend text
 * in white. release() cancels the timer and drops both references, so a later onFinish changes
 * nothing.
 */
package app.ui.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.wx.lorvotix.R;

/**
 * 重新获取按钮的倒计时
 */
public class ResendCountDownTimer extends CountDownTimer {

    /**
     * 需要改变文字的按钮
     */
    public TextView resendButton;
    public Context context;

    /**
     * 释放资源
     */
    public void release() {
        cancel();
        context = null;
        resendButton = null;
    }

    public ResendCountDownTimer(Context context, TextView resendButton, long millisInFuture,
                         long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.resendButton = resendButton;
        this.context = context;
    }

    @Override
    public void onFinish() {
        if (null != resendButton && null != context) {
            resendButton.setText("重新获取");
            resendButton.setTextColor(ContextCompat.getColor(context, R.color.common_white_color));
            resendButton.setClickable(true);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onTick(long millisUntilFinished) {
        if (null == resendButton) return;
        resendButton.setClickable(false);
        // Integer division truncates, so 59,500 ms left shows as 59.
        resendButton.setText(millisUntilFinished / 1000 + "秒后重新获取");
        resendButton.setTextColor(ContextCompat.getColor(context, R.color.common_hint_text_color));
    }
}
