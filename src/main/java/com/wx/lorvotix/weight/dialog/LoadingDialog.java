/*
 * Loading dialog with an optional message and an optional 60-second countdown. setTitleText and
 * setShowSec only store values that take effect when the dialog is shown. onCreate, on the first
 * show, builds the layout and, if enabled, the timer. show starts that timer, onStart writes the
 * message and onStop cancels the timer. When the dialog is cancelable, a back press notifies the
 * cancel listener and dismisses.
 */
package com.wx.lorvotix.weight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.widget.TextView;

import com.wx.lorvotix.R;

/**
 * 加载进度对话框
 */
public class LoadingDialog extends Dialog {
    /**
     * Kept in step with the framework flag by the setCancelable override; onBackPressed reads it.
     */
    public boolean mCancelable = true;

    public String mMessage;

    public OnCancelListener mOnCancelListener;

    public TextView mTxtMsg;

    public CountDownTimer mTimer;

    /**
     * Must be set before the first show, because the timer is built only in onCreate.
     */
    public boolean isShowSec;

    public Context ctx;

    /********************************* 构造函数 ************************************/
    public LoadingDialog(Context ctx) {
        super(ctx, R.style.dialog_loading_style);
        this.ctx = ctx;
    }

    public LoadingDialog(Context ctx, OnCancelListener onCancelListener) {
        super(ctx, R.style.dialog_loading_style);
        mOnCancelListener = onCancelListener;
        this.ctx = ctx;
    }

    /********************************* 基本界面操作区 ************************************/
    @Override
    public void onBackPressed() {
        // The listener and the extra dismiss run only while mCancelable is true.
        super.onBackPressed();
        if (mCancelable) {
            if (null != mOnCancelListener) {
                mOnCancelListener.onDialogCancel();
            }
            dismiss();
        }
    }

    /******************************* 继承的方法 **************************************/

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        // setCancelable is overridden: it also stores the flag for onBackPressed.
        setCancelable(mCancelable);
        // Touches outside the dialog follow the same flag as the back key.
        setCanceledOnTouchOutside(mCancelable);
        mTxtMsg = (TextView) findViewById(R.id.txt_msg);

        if (isShowSec) {
            if (mTimer != null) {
                mTimer.cancel();
                mTimer = null;
            }

            // Runs for 60 s and ticks every second. Each tick replaces the message text, and
            // integer division turns 59500 ms into 59.
            mTimer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (mTxtMsg != null) {
                        int second = (int) (millisUntilFinished / 1000);
                        mTxtMsg.setText(Html.fromHtml("上传中请稍后: <font color='#D80303'>" + second + "</font> 秒"));
                    }
                }

                @Override
                public void onFinish() {
                    try {
                        // When the countdown ends the dialog closes itself, and any exception from
                        // dismiss is printed only.
                        dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mMessage != null) {
            // mMessage is applied at each start; when the countdown is on, the next tick
            // overwrites it.
            mTxtMsg.setText(mMessage);
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Stops the countdown so it cannot update or dismiss a dialog that is no longer visible.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /********************************* 基本设置区 ************************************/

    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
        mCancelable = flag;
    }

    public void setTitleText(String msg) {
        mMessage = msg;
    }

    @Override
    public void show() {
        try {
            // The timer is started after super.show, because the first show runs onCreate, which
            // creates it. Exceptions from showing are printed, not thrown.
            super.show();
            if (isShowSec) {
                if (mTimer != null) {
                    mTimer.start();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setShowSec(boolean isShow) {
        isShowSec = isShow;
    }

    /******************************** 内部类区 *************************************/
    public interface OnCancelListener {
        /**
         * Called only from onBackPressed, only while cancelable, and before dismiss.
         */
        void onDialogCancel();
    }
}
