/*
 * Represents one year with a selection flag and its list of month entries. Implements Parcelable:
 * the year and flag are written first, then the months as a typed list. The months are rebuilt on
 * read through SportMonthModel's CREATOR.
 */
package com.wx.lorvotix.core.sports.moment.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class SportYearModel implements Parcelable {
    public String year;
    public boolean selected;
    /**
     * Months of this year in list order. The list may be null, in which case it comes back null
     * after parcelling.
     */
    public List<SportMonthModel> month;

    public SportYearModel() {
    }

    public List<SportMonthModel> getMonth() {
        return month;
    }

    public String getYear() {
        return year;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setMonth(List<SportMonthModel> month) {
        this.month = month;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setYear(String year) {
        this.year = year;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.year);
        // Encodes the flag as 1 or 0, the same scheme SportMonthModel uses.
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        // writeTypedList stores the count and then each SportMonthModel through its own
        // writeToParcel. A null list is written as a count of -1.
        dest.writeTypedList(this.month);
    }

    public SportYearModel(Parcel in) {
        this.year = in.readString();
        this.selected = in.readByte() != 0;
        // Must be read last because it was written last. A count of -1 yields null rather than an
        // empty list.
        this.month = in.createTypedArrayList(SportMonthModel.CREATOR);
    }

    public static final Creator<SportYearModel> CREATOR = new Creator<SportYearModel>() {
        @Override
        public SportYearModel createFromParcel(Parcel source) {
            return new SportYearModel(source);
        }

        @Override
        public SportYearModel[] newArray(int size) {
            return new SportYearModel[size];
        }
    };
}
