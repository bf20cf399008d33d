/*
 * Counts down and writes the title plus the formatted remaining seconds into the TextView on each
 * tick. When the formatted time equals "00:01", it either hides the view (type "0") or shows the
 * order-timeout text. onFinish does nothing, so the last tick decides the final display.
 */
package com.wx.lorvotix.weight;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import app.date.DateUtil;

public class TextViewTimeCountUtil extends CountDownTimer {
    public TextView tv;
    public String TAG = "";

    public String type;
    public String title;

    /**
     * @param millisInFuture    倒计时时间
     * @param countDownInterval 时间间隔
     */
    public TextViewTimeCountUtil(long millisInFuture, long countDownInterval, TextView tv, String type, String title, String TAG) {
        super(millisInFuture, countDownInterval);
        this.tv = tv;
        this.type = type;
        this.title = title;
        this.TAG = TAG;
    }


    @SuppressLint("SetTextI18n")
    @Override//计时过程
    public void onTick(long l) {//l是millisUntilFinished  剩余时间
        // Milliseconds are truncated to whole seconds, so 1999 ms counts as 1 s. The match depends
        // on DateUtil's output format.
        if (DateUtil.formatDurationHms(l / 1000).equals("00:01")) {
            if (type.equals("0")) {
                tv.setVisibility(View.GONE);
            } else {
                tv.setText("订单超时");
            }

        } else {
            // Each tick outside that case makes the view visible again, even if it was hidden
            // earlier.
            tv.setVisibility(View.VISIBLE);
            tv.setText(title + DateUtil.formatDurationHms(l / 1000));
        }
    }

    @Override//计时完成触发
    public void onFinish() {
    }
}
