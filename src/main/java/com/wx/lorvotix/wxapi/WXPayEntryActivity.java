/*
 * Activity that receives the WeChat SDK's payment result intent and hands it to
 * IWXAPI.handleIntent. It then turns the resulting PayResp into a PayEvent posted on the default
 * EventBus. The error code selects success, cancel or failure, and the PayResp extData is passed
 * through as the event's payKey. The activity finishes itself once it has handled a pay response.
 */
package com.wx.lorvotix.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wx.lorvotix.wxapi.model.PayEvent;

import speech.log.Logger;
import app.config.base.payment.status.PayStatus;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付回调入口
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    public IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // setIntent keeps getIntent in step with the newest intent when the activity is reused.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Logger.log("微信支付回调结果", "onPayFinish, errCode = " + resp.errCode + ">>" + resp.errStr);

        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp instanceof PayResp) {
                // errCode 0 maps to STATUS_SUCCESS, -2 maps to STATUS_CANCEL, and any other code,
                // for example -1, maps to STATUS_FAIL.
                switch (((PayResp) resp).errCode) {
                    case 0:
                        EventBus.getDefault().post(new PayEvent(PayStatus.STATUS_SUCCESS, ((PayResp) resp).extData, "支付成功"));
                        break;
                    case -2:
                        EventBus.getDefault().post(new PayEvent(PayStatus.STATUS_CANCEL, ((PayResp) resp).extData, "支付取消"));
                        break;
                    default:
                        EventBus.getDefault().post(new PayEvent(PayStatus.STATUS_FAIL, ((PayResp) resp).extData, "支付失败"));
                        break;
                }

                // Only a pay-type PayResp finishes the activity; any other response leaves it
                // open.
                finish();
            }
        }
    }
}
