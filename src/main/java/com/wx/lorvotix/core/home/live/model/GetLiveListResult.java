/*
 * Holds the LiveModel entries of a live-list response under list.
 */
package com.wx.lorvotix.core.home.live.model;

import androidx.annotation.Keep;

import java.util.List;

/**
 * 类说明：获取直播列表
 */
@Keep
public class GetLiveListResult
{
    public List<LiveModel> list;
}
