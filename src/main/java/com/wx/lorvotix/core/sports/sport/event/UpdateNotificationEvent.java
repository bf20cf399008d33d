/*
 * Carries the SportInfoModel passed to the constructor, where the parameter is named sportStatus,
 * and returns it through getSportInfoModel.
 */
package com.wx.lorvotix.core.sports.sport.event;

import androidx.annotation.Keep;

import com.wx.lorvotix.core.sports.sport.model.SportInfoModel;

@Keep
public class UpdateNotificationEvent {

    public SportInfoModel sportInfoModel;

    public UpdateNotificationEvent(SportInfoModel sportStatus) {
        this.sportInfoModel = sportStatus;
    }

    public SportInfoModel getSportInfoModel() {
        return sportInfoModel;
    }
}
