/*
 * Pairs a LevelType display mode with the LiveModel it applies to; both are given to the
 * constructor and marked non-null.
 */
package com.wx.lorvotix.core.home.live.event;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import app.home.autoplay.LevelType;

import com.wx.lorvotix.core.home.live.model.LiveModel;

/**
 * 类说明：直播显示模式变化
 */
@Keep
public class DisplayModeChangeEvent
{
    
    @NonNull
    public LevelType displayMode;
    @NonNull
    public LiveModel liveModel;


    public DisplayModeChangeEvent(@NonNull LevelType displayMode, @NonNull LiveModel liveModel)
    {
        this.displayMode = displayMode;
        this.liveModel = liveModel;
    }
}
