/*
 * Has no fields; a receiver acts on its type alone.
 */
package com.wx.lorvotix.core.sports.sport.event;

import androidx.annotation.Keep;

@Keep
public class ShowFloatingWindowEvent {
    public ShowFloatingWindowEvent() {
    }
}
