/*
 * Holds one UploadSportDataModel passed in at construction; the field is public, so a receiver can
 * read it directly or through the getter.
 */
package com.wx.lorvotix.core.sports.sport.event;

import androidx.annotation.Keep;

import com.wx.lorvotix.core.sports.sport.model.UploadSportDataModel;

@Keep
public class UploadSportDataEvent {
    public UploadSportDataModel uploadSportDataModel;

    public UploadSportDataEvent(UploadSportDataModel uploadSportDataModel) {
        this.uploadSportDataModel = uploadSportDataModel;
    }

    public UploadSportDataModel getUploadSportDataModel() {
        return uploadSportDataModel;
    }
}
