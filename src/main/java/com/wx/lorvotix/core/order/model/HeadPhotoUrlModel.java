/*
 * Wraps one head photo URL string in a Parcelable so it can cross component or process boundaries;
 * writeToParcel writes the single string and the Parcel constructor reads it back.
 */
package com.wx.lorvotix.core.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class HeadPhotoUrlModel implements Parcelable {

    public String head_photo_url;

    public String getHead_photo_url() {
        return head_photo_url;
    }

    public void setHead_photo_url(String head_photo_url) {
        this.head_photo_url = head_photo_url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null URL is written as a null string and comes back as null, since Parcel.writeString
        // and readString both handle null.
        dest.writeString(this.head_photo_url);
    }

    public HeadPhotoUrlModel() {
    }

    public HeadPhotoUrlModel(Parcel in) {
        this.head_photo_url = in.readString();
    }

    public static final Parcelable.Creator<HeadPhotoUrlModel> CREATOR = new Parcelable.Creator<HeadPhotoUrlModel>() {
        @Override
        public HeadPhotoUrlModel createFromParcel(Parcel source) {
            return new HeadPhotoUrlModel(source);
        }

        @Override
        public HeadPhotoUrlModel[] newArray(int size) {
            return new HeadPhotoUrlModel[size];
        }
    };
}
