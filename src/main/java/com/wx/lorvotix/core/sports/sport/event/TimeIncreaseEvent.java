/*
 * Mutable carrier of a second count and a save flag; it has no constructor arguments, so callers
 * fill both through setters.
 */
package com.wx.lorvotix.core.sports.sport.event;

import androidx.annotation.Keep;

@Keep
public class TimeIncreaseEvent {

    public int second;
    public boolean isSaveTime;

    public int getSecond() {
        return second;
    }

    public boolean isSaveTime() {
        return isSaveTime;
    }

    public void setSaveTime(boolean saveTime) {
        isSaveTime = saveTime;
    }

    public void setSecond(int second) {
        this.second = second;
    }
}
