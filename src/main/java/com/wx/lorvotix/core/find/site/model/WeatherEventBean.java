/*
 * Parcelable with no fields: writeToParcel writes nothing and the Parcel constructor reads
 * nothing, so an instance comes back from a parcel as an empty object.
 */
package com.wx.lorvotix.core.find.site.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

/**
 * 天气事件（event 列表项）. Nothing reads its content; it is carried by SiteDetailBean's parcel.
 */
@Keep
public class WeatherEventBean implements Parcelable {

    public WeatherEventBean() {
    }

    /**
     * Reads nothing to match writeToParcel; if a field is added, both sides must change together
     * or the parcel gets out of step.
     */
    public WeatherEventBean(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Parcelable.Creator<WeatherEventBean> CREATOR = new Parcelable.Creator<WeatherEventBean>() {
        @Override
        public WeatherEventBean createFromParcel(Parcel source) {
            return new WeatherEventBean(source);
        }

        @Override
        public WeatherEventBean[] newArray(int size) {
            return new WeatherEventBean[size];
        }
    };
}
