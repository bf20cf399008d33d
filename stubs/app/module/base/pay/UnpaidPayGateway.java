package app.module.base.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.wx.lorvotix.wxapi.alipay.AliPay;
import com.wx.lorvotix.wxapi.model.PayEvent;
import com.wx.lorvotix.wxapi.model.PayParams;

import app.config.base.payment.status.PayStatus;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Stand-in for the Alipay and WeChat Pay apps (PayTask.payV2 and IWXAPI.sendReq), which cannot be
 * driven here. It answers every payment as the apps answer a user who backs out: not paid
 * (Alipay resultStatus 6001, WeChat errCode -2). Only a caller that sets {@link #answer} makes it
 * answer otherwise; null means the app never answers.
 */
public class UnpaidPayGateway implements PayHelper.PayGateway {

    /** The status the next payments end with; STATUS_CANCEL (not paid) unless a test sets it. */
    public static PayStatus answer = PayStatus.STATUS_CANCEL;

    @Override
    public void startAlipay(Activity activity, PayParams params, final String payKey) {
        final PayStatus status = answer;
        if (status == null) {
            return;
        }
        // Answers through AliPay's own result handling, with the code the app would give.
        final Map<String, String> result = new HashMap<>();
        result.put("resultStatus", alipayCode(status));
        result.put("memo", status == PayStatus.STATUS_SUCCESS ? "" : "用户中途取消");
        new Handler(Looper.getMainLooper()).post(() -> AliPay.sendPayResult(result, payKey));
    }

    @Override
    public void startWechatPay(Activity activity, PayParams params, final String payKey) {
        final PayStatus status = answer;
        if (status == null) {
            return;
        }
        // The texts WXPayEntryActivity posts for errCode 0, -2 and the rest.
        final String text;
        if (status == PayStatus.STATUS_SUCCESS) {
            text = "支付成功";
        } else if (status == PayStatus.STATUS_CANCEL) {
            text = "支付取消";
        } else {
            text = "支付失败";
        }
        final PayStatus posted = status == PayStatus.STATUS_SUCCESS || status == PayStatus.STATUS_CANCEL
                ? status : PayStatus.STATUS_FAIL;
        new Handler(Looper.getMainLooper()).post(() -> EventBus.getDefault().post(new PayEvent(posted, payKey, text)));
    }

    private static String alipayCode(PayStatus status) {
        switch (status) {
            case STATUS_SUCCESS:
                return "9000";
            case STATUS_CANCEL:
                return "6001";
            case STATUS_UNKNOWN:
                return "8000";
            default:
                return "4000";
        }
    }
}
