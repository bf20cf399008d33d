/*
 * Holds an advertisement's title and photo address and carries them across Android Parcel
 * boundaries through writeToParcel, the Parcel constructor and CREATOR.
 */
package com.wx.lorvotix.weight.popmenu.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 功能描述：
 * 广告实体
 */
public class AdvertisementsBean implements Parcelable {
    /**
     * title : 广告标题
     * photo_url : 图片地址
     */

    public String title;
    public String photo_url;

    public AdvertisementsBean() {
    }

    public String getPhoto_url() {
        return photo_url;
    }

    public String getTitle() {
        return title;
    }

    public void setPhoto_url(String photo_url) {
        this.photo_url = photo_url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor must read the fields in this same order, title then photo_url, or
        // the two values come back swapped.
        dest.writeString(this.title);
        dest.writeString(this.photo_url);
    }

    public AdvertisementsBean(Parcel in) {
        this.title = in.readString();
        this.photo_url = in.readString();
    }

    /**
     * Parcelable requires this static CREATOR so the platform can rebuild objects and arrays when
     * unmarshalling.
     */
    public static final Parcelable.Creator<AdvertisementsBean> CREATOR = new Parcelable.Creator<AdvertisementsBean>() {
        @Override
        public AdvertisementsBean createFromParcel(Parcel source) {
            return new AdvertisementsBean(source);
        }

        @Override
        public AdvertisementsBean[] newArray(int size) {
            return new AdvertisementsBean[size];
        }
    };
}
