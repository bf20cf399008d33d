/*
 * An empty marker event whose type alone carries the signal.
 */
package com.wx.lorvotix.core.home.live.event;

import androidx.annotation.Keep;

@Keep
public class LiveModelChangeEvent
{
}
