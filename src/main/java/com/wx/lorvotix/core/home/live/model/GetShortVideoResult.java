/*
 * Holds the LiveModel entries of a short-video response under list.
 */
package com.wx.lorvotix.core.home.live.model;

import androidx.annotation.Keep;

import java.util.List;

/**
 * 类说明：小视频数据
 */
@Keep
public class GetShortVideoResult
{
    public List<LiveModel> list;
}
