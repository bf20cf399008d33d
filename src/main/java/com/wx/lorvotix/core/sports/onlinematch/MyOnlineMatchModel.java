package com.wx.lorvotix.core.sports.onlinematch;

import androidx.annotation.Keep;

/**
 * One online match the user has signed up for.
 */
@Keep
public class MyOnlineMatchModel {

    public String name;
    /**
     * The match's time, shown as given.
     */
    public String tm;
    /**
     * Cover image address.
     */
    public String img;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTm() {
        return tm;
    }

    public void setTm(String tm) {
        this.tm = tm;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
