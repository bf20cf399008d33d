/*
 * Carries one SportInfoModel, set by the constructor and read through getSportSteps; the payload
 * is the whole model, not a step count.
 */
package com.wx.lorvotix.core.sports.sport.event;

import androidx.annotation.Keep;

import com.wx.lorvotix.core.sports.sport.model.SportInfoModel;

@Keep
public class SportStatusChangeEvent {
    public SportInfoModel sportSteps;

    public SportStatusChangeEvent(SportInfoModel sportSteps) {
        this.sportSteps = sportSteps;
    }

    public SportInfoModel getSportSteps() {
        return sportSteps;
    }
}
