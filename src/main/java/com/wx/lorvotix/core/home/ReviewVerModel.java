package com.wx.lorvotix.core.home;

import androidx.annotation.Keep;

/**
 * Data of the Weather/android reply: the review version number.
 */
@Keep
public class ReviewVerModel {

    public int version;

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
