/*
 * Holds an environment's name and icon address and carries them across Android Parcel boundaries
 * through writeToParcel, the Parcel constructor and CREATOR.
 */
package com.wx.lorvotix.weight.popmenu.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 功能描述：
 * 运动环境实体
 */
public class EnvironmentsBean implements Parcelable {

    /**
     * name : 环境名称
     * icon_url : 图标地址
     */

    public String name;
    public String icon_url;

    public EnvironmentsBean() {
    }

    public String getIcon_url() {
        return icon_url;
    }

    public String getName() {
        return name;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order, name then icon_url, must match the reads in the Parcel constructor; a
        // mismatch swaps the two strings.
        dest.writeString(this.name);
        dest.writeString(this.icon_url);
    }

    public EnvironmentsBean(Parcel in) {
        this.name = in.readString();
        this.icon_url = in.readString();
    }

    /**
     * Parcelable requires this static CREATOR so the platform can rebuild objects and arrays from
     * a Parcel.
     */
    public static final Parcelable.Creator<EnvironmentsBean> CREATOR = new Parcelable.Creator<EnvironmentsBean>() {
        @Override
        public EnvironmentsBean createFromParcel(Parcel source) {
            return new EnvironmentsBean(source);
        }

        @Override
        public EnvironmentsBean[] newArray(int size) {
            return new EnvironmentsBean[size];
        }
    };
}
