/*
 * Holds a time breakdown as five strings with the same fields and the same Parcel field order as
 * SearchTimeInfoBean, with getters, setters and a CREATOR for rebuilding it from a Parcel.
 */
package com.wx.lorvotix.core.common.search.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class SearchTimeInfoModel implements Parcelable{
    /**
     * day : string
     * hour : string
     * minute : string
     * second : string
     * label : string
     */

    public String day;
    public String hour;
    public String minute;
    public String second;
    public String label;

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

    /**
     * Leaves all five fields null until setters or direct field writes fill them.
     */
    public SearchTimeInfoModel() {}

    /**
     * Reads in the order writeToParcel writes: day, hour, minute, second, label.
     */
    public SearchTimeInfoModel(Parcel in) {
        day = in.readString();
        hour = in.readString();
        minute = in.readString();
        second = in.readString();
        label = in.readString();
    }

    /**
     * Android finds this static field by its name to rebuild instances from a Parcel.
     */
    public static final Creator<SearchTimeInfoModel> CREATOR = new Creator<SearchTimeInfoModel>() {
        @Override
        public SearchTimeInfoModel createFromParcel(Parcel in) {
            return new SearchTimeInfoModel(in);
        }

        @Override
        public SearchTimeInfoModel[] newArray(int size) {
            return new SearchTimeInfoModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the written data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any of the strings may be null; writeString records the null and readString returns it
        // as null.
        dest.writeString(day);
        dest.writeString(hour);
        dest.writeString(minute);
        dest.writeString(second);
        dest.writeString(label);
    }
}
