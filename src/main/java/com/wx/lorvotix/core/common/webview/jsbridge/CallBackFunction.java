package com.wx.lorvotix.core.common.webview.jsbridge;

/**
 * Function: js回调java接口
 * <br/>
 */
public interface CallBackFunction {

    /**
     * 回调
     */
    void onCallBack(String data);
}
