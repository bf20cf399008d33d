/*
 * Carries a price entry through a Parcel without any fields. writeToParcel writes nothing and the
 * Parcel constructor reads nothing, so the two stay in step and an unparceled object comes back
 * empty.
 */
package com.wx.lorvotix.core.find.site.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

/**
 * 场地浮动价格（floatPrice）. Nothing reads its content; it is carried by SiteDetailBean's parcel.
 */
@Keep
public class SiteDetailPriceBean implements Parcelable {

    public SiteDetailPriceBean() {
    }

    public SiteDetailPriceBean(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * Rebuilds objects through the Parcel constructor, and newArray gives the typed array that
     * Parcel needs when reading lists.
     */
    public static final Parcelable.Creator<SiteDetailPriceBean> CREATOR = new Parcelable.Creator<SiteDetailPriceBean>() {
        @Override
        public SiteDetailPriceBean createFromParcel(Parcel source) {
            return new SiteDetailPriceBean(source);
        }

        @Override
        public SiteDetailPriceBean[] newArray(int size) {
            return new SiteDetailPriceBean[size];
        }
    };
}
