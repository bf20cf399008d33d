/*
 * Carries one accepted location point together with the AMapLocation fix it came with, so a
 * receiver gets both in one object; the constructor sets both public fields.
 */
package com.wx.lorvotix.core.sports.sport.event;

import androidx.annotation.Keep;

import com.amap.api.location.AMapLocation;
import com.wx.lorvotix.core.sports.sport.model.SportLocPointModel;

@Keep
public class AddValidPointEvent {

    public SportLocPointModel validPoint;
    public AMapLocation aMapLocation;

    public AddValidPointEvent(SportLocPointModel validPoint, AMapLocation aMapLocation) {
        this.validPoint = validPoint;
        this.aMapLocation = aMapLocation;
    }

    public SportLocPointModel getValidPoint() {
        return validPoint;
    }

    public AMapLocation getaMapLocation() {
        return aMapLocation;
    }
}
