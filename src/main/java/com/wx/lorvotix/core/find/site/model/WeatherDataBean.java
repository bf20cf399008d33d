/*
 * Parcelable with no fields: writeToParcel writes nothing and the Parcel constructor reads
 * nothing, so an instance comes back from a parcel as an empty object.
 */
package com.wx.lorvotix.core.find.site.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

/**
 * 一天的天气（weather_date 列表项）. Nothing reads its content; it is carried by SiteDetailBean's parcel.
 */
@Keep
public class WeatherDataBean implements Parcelable {

    public WeatherDataBean() {
    }

    /**
     * Reads nothing to match writeToParcel; if a field is added, both sides must change together
     * or the parcel gets out of step.
     */
    public WeatherDataBean(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Parcelable.Creator<WeatherDataBean> CREATOR = new Parcelable.Creator<WeatherDataBean>() {
        @Override
        public WeatherDataBean createFromParcel(Parcel source) {
            return new WeatherDataBean(source);
        }

        @Override
        public WeatherDataBean[] newArray(int size) {
            return new WeatherDataBean[size];
        }
    };
}
