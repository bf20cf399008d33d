/*
 * Carries the integer id of the live item to share.
 */
package com.wx.lorvotix.core.home.live.event;

import androidx.annotation.Keep;

@Keep
public class ShareLiveEvent
{
    public int liveId;

    public ShareLiveEvent(int liveId)
    {
        this.liveId = liveId;
    }
}
