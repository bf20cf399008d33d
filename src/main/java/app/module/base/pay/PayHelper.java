package app.module.base.pay;

import android.app.Activity;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wx.lorvotix.wxapi.alipay.AliPay;
import com.wx.lorvotix.wxapi.model.PayEvent;
import com.wx.lorvotix.wxapi.model.PayParams;

import app.config.base.payment.status.PayStatus;

import org.greenrobot.eventbus.EventBus;

/**
 * Hands a payment to Alipay or WeChat Pay. The answer comes back as a PayEvent whose key is the
 * payKey given here. The pay apps are reached through a gateway that can be swapped; see
 * {@link #setGateway}.
 */
public class PayHelper {

    /**
     * Starts a payment and, some time later, posts its PayEvent.
     */
    public interface PayGateway {
        void startAlipay(Activity activity, PayParams params, String payKey);

        void startWechatPay(Activity activity, PayParams params, String payKey);
    }

    /**
     * The pay apps themselves: Alipay's PayTask through AliPay, and WeChat's PayReq, whose answer
     * reaches WXPayEntryActivity with the payKey in extData.
     */
    public static final PayGateway SDK_GATEWAY = new PayGateway() {
        @Override
        public void startAlipay(Activity activity, PayParams params, String payKey) {
            AliPay.asyncDoPay(params.getOrderInfo(), activity, payKey);
        }

        @Override
        public void startWechatPay(Activity activity, PayParams params, String payKey) {
            String appId = TextUtils.isEmpty(params.appid) ? "YOUR_WECHAT_APP_ID" : params.appid;
            IWXAPI api = WXAPIFactory.createWXAPI(activity.getApplicationContext(), appId);
            api.registerApp(appId);
            PayReq req = new PayReq();
            req.appId = appId;
            req.partnerId = params.partnerid;
            req.prepayId = params.prepayid;
            req.packageValue = params.packageValue;
            req.nonceStr = params.noncestr;
            req.timeStamp = params.timestamp;
            req.sign = params.sign;
            req.extData = payKey;
            // When WeChat cannot take the request (not installed, bad params) no answer will come,
            // so the failure is posted here.
            if (!api.sendReq(req)) {
                EventBus.getDefault().post(new PayEvent(PayStatus.STATUS_FAIL, payKey, "支付失败"));
            }
        }
    };

    /**
     * The pay apps cannot be driven in this build, so the stand-in that answers "not paid" is the
     * default; see UnpaidPayGateway.
     */
    private static PayGateway gateway = new UnpaidPayGateway();

    public static void setGateway(PayGateway newGateway) {
        gateway = newGateway;
    }

    public static PayGateway getGateway() {
        return gateway;
    }

    public static void startAlipay(Activity activity, PayParams params, String payKey) {
        gateway.startAlipay(activity, params, payKey);
    }

    public static void startWechatPay(Activity activity, PayParams params, String payKey) {
        gateway.startWechatPay(activity, params, payKey);
    }
}
