/*
 * Carries two strings, type and text, and moves them through an Android Parcel. writeToParcel and
 * the Parcel constructor must handle the fields in the same order, type first and then text, or
 * the values come back swapped.
 */
package com.wx.lorvotix.core.find.site.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class AdditionalAdv implements Parcelable {
    public String type;
    public String text;

    public AdditionalAdv(String type, String text) {
        this.type = type;
        this.text = text;
    }

    @Override
    public String toString() {
        return "AdditionalAdv{" +
                "type='" + type + '\'' +
                ", text='" + text + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null string is written as null and read back as null by readString.
        dest.writeString(this.type);
        dest.writeString(this.text);
    }

    public AdditionalAdv(Parcel in) {
        this.type = in.readString();
        this.text = in.readString();
    }

    /**
     * Parcel uses this creator to rebuild instances, including when DisplayType reads its nested
     * additional field.
     */
    public static final Creator<AdditionalAdv> CREATOR = new Creator<AdditionalAdv>() {
        @Override
        public AdditionalAdv createFromParcel(Parcel source) {
            return new AdditionalAdv(source);
        }

        @Override
        public AdditionalAdv[] newArray(int size) {
            return new AdditionalAdv[size];
        }
    };
}
