/*
 * Summarises sports activity for one month, with every measure kept as a string. Implements
 * Parcelable so it can pass between Android components. writeToParcel writes seven strings in a
 * fixed order, and the Parcel constructor reads them back in that same order. Any field added or
 * reordered must change both places together, or values land in the wrong fields.
 */
package com.wx.lorvotix.core.sports.moment.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class SportMonthDataModel implements Parcelable {
    public String distance;
    public String duration;
    public String calorie;
    public String speed;
    public String speed_average;
    public String year;
    public String month;

    /**
     * Leaves every field null. The getters then return null until the setters or a parcel fill
     * them.
     */
    public SportMonthDataModel() {
    }

    public String getCalorie() {
        return calorie;
    }

    public String getDistance() {
        return distance;
    }

    public String getDuration() {
        return duration;
    }

    public String getMonth() {
        return month;
    }

    public String getSpeed() {
        return speed;
    }

    public String getSpeed_average() {
        return speed_average;
    }

    public String getYear() {
        return year;
    }

    public void setCalorie(String calorie) {
        this.calorie = calorie;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public void setSpeed_average(String speed_average) {
        this.speed_average = speed_average;
    }

    public void setYear(String year) {
        this.year = year;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings are written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is distance, duration, calorie, speed, speed_average, year, month. The
        // constructor below must read back in exactly this sequence.
        dest.writeString(this.distance);
        dest.writeString(this.duration);
        dest.writeString(this.calorie);
        dest.writeString(this.speed);
        dest.writeString(this.speed_average);
        dest.writeString(this.year);
        dest.writeString(this.month);
    }

    /**
     * Reads the fields positionally. For example, the third string read is always stored as
     * calorie because writeToParcel wrote calorie third.
     */
    public SportMonthDataModel(Parcel in) {
        this.distance = in.readString();
        this.duration = in.readString();
        this.calorie = in.readString();
        this.speed = in.readString();
        this.speed_average = in.readString();
        this.year = in.readString();
        this.month = in.readString();
    }

    /**
     * The Android framework looks up this static CREATOR by name to rebuild instances from a
     * Parcel. newArray supplies typed arrays for parcelled arrays.
     */
    public static final Creator<SportMonthDataModel> CREATOR = new Creator<SportMonthDataModel>() {
        @Override
        public SportMonthDataModel createFromParcel(Parcel source) {
            return new SportMonthDataModel(source);
        }

        @Override
        public SportMonthDataModel[] newArray(int size) {
            return new SportMonthDataModel[size];
        }
    };
}
