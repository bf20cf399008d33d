/*
 * Generic envelope for a server response: a payload plus msg and xcode, which DefaultObserver
 * copies into the callback.
 */
package com.wx.lorvotix.http;

import androidx.annotation.Keep;

/**
 * 接口返回数据
 */
@Keep
public class HttpResult<Data> {
    public Data data;

    /**
     * 提示消息
     */
    public String msg;

    /**
     * 业务码
     */
    public int xcode;

    public Data getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getXcode() {
        return xcode;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setXcode(int xcode) {
        this.xcode = xcode;
    }

    /**
     * Returns true for every result, so DefaultObserver.onNext always takes the success path.
     */
    public boolean isSuccess(){
        return true;
    }
}
