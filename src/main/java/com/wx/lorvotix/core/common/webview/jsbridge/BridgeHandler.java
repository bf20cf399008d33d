/*
 * Base for JS bridge handlers: handler gets the raw data string and a reply callback, while the
 * lifecycle and activity-result hooks do nothing unless a subclass overrides them.
 */
package com.wx.lorvotix.core.common.webview.jsbridge;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

/**
 * Function: 处理器接口
 * <br/>
 */
public abstract class BridgeHandler {

    /**
     * 当组件实例化时调用
     */
    public void onCreate() {
    }


    public abstract void handler(Context context, String data, CallBackFunction callBack);

    /**
     * activity 的 onActivityResult()
     */
    public void handleActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    }

    /**
     * 当组件销毁时调用
     */
    public void onDestroy() {
    }
}
