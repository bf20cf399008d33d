/*
 * Starts an Alipay payment off the calling thread and reports the outcome as a PayEvent on the
 * default EventBus. asyncDoPay stores the activity in a static weak reference. A CommonThreadPool
 * task then builds a PayTask from it, calls payV2 and maps the result map through sendPayResult.
 * onActivityDestroy clears and drops that reference.
 */
package com.wx.lorvotix.wxapi.alipay;

import android.app.Activity;

import androidx.annotation.Keep;
import androidx.annotation.MainThread;

import com.alipay.sdk.app.PayTask;
import com.tencent.bugly.crashreport.CrashReport;
import com.wx.lorvotix.wxapi.model.PayEvent;
import com.lorvotix.library.util.CommonThreadPool;

import app.config.base.payment.status.PayStatus;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@Keep
public class AliPay {

    public static WeakReference<Activity> activityReference;

    @MainThread
    public static void asyncDoPay(String info, Activity activity, String payKey) {
        activityReference = new WeakReference<>(activity);
        CommonThreadPool.submit(() -> {
            // The field is read when the task runs, not when it is submitted, so a later
            // asyncDoPay call replaces the activity this task uses.
            Activity activityRef = activityReference.get();
            PayTask alipay = new PayTask(activityRef);
            // 调用支付接口支付
            Map<String, String> result = alipay.payV2(info, true);
            try {
                sendPayResult(result, payKey);
            } catch (Exception e) {
                // Exceptions thrown while mapping or posting the result are reported to Bugly
                // instead of escaping the pool task.
                CrashReport.postCatchedException(e);
            }
        });
    }

    public static void onActivityDestroy() {
        if (activityReference != null) {
            activityReference.clear();
            activityReference = null;
        }
    }

    public static void sendPayResult(Map<String, String> result, String payKey) {
        // String.valueOf turns a missing resultStatus into the text null, which falls to the
        // default branch and posts STATUS_FAIL.
        String status = String.valueOf(result.get("resultStatus"));
        String resultStr = result.get("memo");
        // 9000 maps to success, 6001 to cancel, and 8000, 6006 and 6004 to an unknown status; the
        // memo text becomes the event message.
        switch (status) {
            case "9000":
                EventBus.getDefault().post(new PayEvent(PayStatus.STATUS_SUCCESS, payKey, resultStr));
                break;
            case "6001":
                EventBus.getDefault().post(new PayEvent(PayStatus.STATUS_CANCEL, payKey, resultStr));
                break;
            case "8000":
            case "6006":
            case "6004":
                EventBus.getDefault().post(new PayEvent(PayStatus.STATUS_UNKNOWN, payKey, resultStr));
                break;
            default:
                EventBus.getDefault().post(new PayEvent(PayStatus.STATUS_FAIL, payKey, resultStr));
        }
    }
}
