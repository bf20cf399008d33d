/*
 * Carries the LiveModel of a clicked short video, passed to the constructor as a required non-null
 * value and stored unchanged.
 */
package com.wx.lorvotix.core.home.live.event;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.wx.lorvotix.core.home.live.model.LiveModel;

/**
 * 类说明：小视频点击
 */
@Keep
public class ShortVideoClickEvent
{

    @NonNull
    public LiveModel liveModel;

    public ShortVideoClickEvent(@NonNull LiveModel liveModel)
    {
        this.liveModel = liveModel;
    }
}
