/*
 * Plain data holder, kept through code shrinking by @Keep, that carries an int duration and step
 * count, a double distance and a nested SportHomeDataModel, each reachable both as a public field
 * and through a getter and setter pair.
 */
package com.wx.lorvotix.core.sports.reconnend.model;

import androidx.annotation.Keep;

import com.wx.lorvotix.core.sports.SportHomeDataModel;

/**
 * 我的运动实体类
 */
@Keep
public class MySportModel {
    public int duration;
    public int step;
    public double distance;
    /**
     * Holds a SportHomeDataModel reference rather than a flag, and stays null until
     * setIsFirstUseGo assigns it.
     */
    public SportHomeDataModel isFirstUseGo;


    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public SportHomeDataModel getIsFirstUseGo() {
        return isFirstUseGo;
    }

    public void setIsFirstUseGo(SportHomeDataModel firstUseGo) {
        isFirstUseGo = firstUseGo;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }
}
