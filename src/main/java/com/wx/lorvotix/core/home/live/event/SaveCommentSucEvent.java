/*
 * Wraps one isRefresh flag set at construction, readable from the public field or the getter.
 */
package com.wx.lorvotix.core.home.live.event;

import androidx.annotation.Keep;

@Keep
public class SaveCommentSucEvent
{

    public boolean isRefresh;

    public SaveCommentSucEvent(boolean isRefresh)
    {
        this.isRefresh = isRefresh;
    }

    public boolean isRefresh()
    {
        return isRefresh;
    }
}
