package com.wx.lorvotix.core.sports.sport.model;

import android.text.TextUtils;

import androidx.annotation.Keep;

/**
 * 运动
 * 上传到某一 服务器 的结果 交互实体类</br>
 */
@Keep
public class SportResultModel {
    public String id;
    public String url;
    public String resultUrl;// 结果 web 地址

    /**
     * Returns resultUrl when it is non-empty. Otherwise returns url, which may itself be null.
     */
    public String getResultUrl() {
        if (!TextUtils.isEmpty(this.resultUrl)) return this.resultUrl;
        return url;
    }
}
