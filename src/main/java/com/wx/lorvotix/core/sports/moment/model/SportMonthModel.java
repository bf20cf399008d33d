/*
 * Represents one month entry with a display value and a selection flag. Implements Parcelable,
 * writing month, then value, then the flag, and reading them back in the same order.
 */
package com.wx.lorvotix.core.sports.moment.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class SportMonthModel implements Parcelable {
    public String month;
    public String value;
    /**
     * Selection state, stored in the parcel as a single byte.
     */
    public boolean selected;

    public SportMonthModel() {
    }

    public String getMonth() {
        return month;
    }

    public String getValue() {
        return value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.month);
        dest.writeString(this.value);
        // A Parcel has no boolean writer here, so true is stored as 1 and false as 0.
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    public SportMonthModel(Parcel in) {
        this.month = in.readString();
        this.value = in.readString();
        // Any non-zero byte reads back as true, which matches the 1 that writeToParcel writes for
        // true.
        this.selected = in.readByte() != 0;
    }

    /**
     * Used by Parcel.createTypedArrayList in SportYearModel to rebuild lists of months.
     */
    public static final Creator<SportMonthModel> CREATOR = new Creator<SportMonthModel>() {
        @Override
        public SportMonthModel createFromParcel(Parcel source) {
            return new SportMonthModel(source);
        }

        @Override
        public SportMonthModel[] newArray(int size) {
            return new SportMonthModel[size];
        }
    };
}
