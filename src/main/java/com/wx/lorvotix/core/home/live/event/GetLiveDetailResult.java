/*
 * Holds the LiveModel of a live-detail response in its info field.
 */
package com.wx.lorvotix.core.home.live.event;

import androidx.annotation.Keep;

import com.wx.lorvotix.core.home.live.model.LiveModel;

/**
 * 类说明：获取直播详情 api 接口结果
 */
@Keep
public class GetLiveDetailResult
{
    public LiveModel info;
}
