/*
 * Carries a time split into day, hour, minute and second strings plus a label, and is parceled as
 * a nested value inside MatchActivityModel. All five fields are strings, so values are kept as
 * given and never parsed or range-checked. writeToParcel and the Parcel constructor both use the
 * order day, hour, minute, second, label.
 */
package com.wx.lorvotix.core.find.match.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class TimeInfoModel implements Parcelable {
    public final static Creator<TimeInfoModel> CREATOR = new Creator<TimeInfoModel>() {
        @Override
        public TimeInfoModel createFromParcel(Parcel source) {
            return new TimeInfoModel(source);
        }

        @Override
        public TimeInfoModel[] newArray(int size) {
            return new TimeInfoModel[size];
        }
    };
    public String day;
    public String hour;
    public String minute;
    public String second;
    public String label;

    public TimeInfoModel() {}

    public String getDay() {
        return day;
    }

    public String getHour() {
        return hour;
    }

    public String getLabel() {
        return label;
    }

    public String getMinute() {
        return minute;
    }

    public String getSecond() {
        return second;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setMinute(String minute) {
        this.minute = minute;
    }

    public void setSecond(String second) {
        this.second = second;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.day);
        dest.writeString(this.hour);
        dest.writeString(this.minute);
        dest.writeString(this.second);
        dest.writeString(this.label);
    }

    /**
     * Must read in the write order above; since every field is a string, swapping two reads would
     * silently exchange their values and raise no error.
     */
    public TimeInfoModel(Parcel in) {
        this.day = in.readString();
        this.hour = in.readString();
        this.minute = in.readString();
        this.second = in.readString();
        this.label = in.readString();
    }
}
