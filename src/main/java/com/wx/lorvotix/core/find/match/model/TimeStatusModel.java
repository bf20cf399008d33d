/*
 * Pairs a status code with its label and travels as a nested parcelable inside MatchActivityModel.
 * The five STATUS_ constants hold status strings as named values, while code is a plain string
 * stored as given, with no check against them. Parcel order is label then code, and both sides
 * must keep it.
 */
package com.wx.lorvotix.core.find.match.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class TimeStatusModel implements Parcelable {
    public final static Creator<TimeStatusModel> CREATOR = new Creator<TimeStatusModel>() {
        @Override
        public TimeStatusModel createFromParcel(Parcel source) {
            return new TimeStatusModel(source);
        }

        @Override
        public TimeStatusModel[] newArray(int size) {
            return new TimeStatusModel[size];
        }
    };

    public static final String STATUS_WAIT_START = "waitStart";
    public static final String STATUS_HOT_START = "hotStart";
    public static final String STATUS_WAIT_ENROLL = "waitEnroll";
    public static final String STATUS_HOT_ENROLL = "hotEnroll";
    public static final String STATUS_FINISH = "finish";

    public String label;
    public String code;

    public TimeStatusModel() {}

    public String getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.label);
        dest.writeString(this.code);
    }

    /**
     * A null label or code written by writeToParcel reads back as null.
     */
    public TimeStatusModel(Parcel in) {
        this.label = in.readString();
        this.code = in.readString();
    }
}
