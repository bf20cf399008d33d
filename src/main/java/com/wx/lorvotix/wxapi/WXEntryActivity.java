/*
 * Receives WeChat SDK callbacks through the social SDK's WXCallbackActivity; onResp only forwards
 * to the superclass.
 */
package com.wx.lorvotix.wxapi;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * 微信回调入口
 */
public class WXEntryActivity extends WXCallbackActivity {
    @Override
    public void onResp(BaseResp baseResp) {
        super.onResp(baseResp);
    }
}
