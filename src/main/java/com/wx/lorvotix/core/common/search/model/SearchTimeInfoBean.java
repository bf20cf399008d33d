/*
 * Holds a time breakdown as five strings and moves them through an Android Parcel.
 * SearchTrainResultModel keeps one in its time_info field and, on reading, rebuilds it through
 * this class's CREATOR.
 */
package com.wx.lorvotix.core.common.search.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class SearchTimeInfoBean implements Parcelable {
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
    public SearchTimeInfoBean() {
    }

    /**
     * Reads the five strings in the same order that writeToParcel writes them; changing one side
     * alone misaligns the fields.
     */
    public SearchTimeInfoBean(Parcel in) {
        day = in.readString();
        hour = in.readString();
        minute = in.readString();
        second = in.readString();
        label = in.readString();
    }

    /**
     * readParcelable in SearchTrainResultModel reaches this field to recreate the nested time_info
     * object.
     */
    public static final Creator<SearchTimeInfoBean> CREATOR = new Creator<SearchTimeInfoBean>() {
        @Override
        public SearchTimeInfoBean createFromParcel(Parcel in) {
            return new SearchTimeInfoBean(in);
        }

        @Override
        public SearchTimeInfoBean[] newArray(int size) {
            return new SearchTimeInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the written data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is day, hour, minute, second, label, and it must match the Parcel
        // constructor.
        dest.writeString(day);
        dest.writeString(hour);
        dest.writeString(minute);
        dest.writeString(second);
        dest.writeString(label);
    }
}
