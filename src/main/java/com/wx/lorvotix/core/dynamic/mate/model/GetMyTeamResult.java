/*
 * Holds the two team lists of one response, and its getters never hand out null. A missing list is
 * replaced by an empty list that is stored, so repeated calls return the same list and additions
 * to it persist. A setter given null resets this.
 */
package com.wx.lorvotix.core.dynamic.mate.model;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

@Keep
public class GetMyTeamResult {

    public List<TeamModel> establish;
    public List<TeamModel> participate;

    @NonNull
    public List<TeamModel> getEstablish() {
        if (establish == null) {
            establish = new ArrayList<>();
        }
        return establish;
    }

    @NonNull
    public List<TeamModel> getParticipate() {
        if (participate == null) {
            participate = new ArrayList<>();
        }
        return participate;
    }

    public void setEstablish(List<TeamModel> intendMates) {
        this.establish = intendMates;
    }

    public void setParticipate(List<TeamModel> boundMates) {
        this.participate = boundMates;
    }
}
