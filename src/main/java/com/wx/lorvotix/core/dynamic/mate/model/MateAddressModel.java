/*
 * Carries one place as plain strings: a name, a street address, coordinates, and the province,
 * city and district, each in a plain field and a _txt field. It can travel between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle the ten fields
 * in the same order, and CREATOR is what Android uses to rebuild instances from a parcel.
 */
package com.wx.lorvotix.core.dynamic.mate.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Keep;

@Keep
public class MateAddressModel implements Parcelable {

    public String name;
    public String address;
    public String lng;
    public String lat;
    public String province;
    public String city;
    public String district;
    public String province_txt;
    public String city_txt;
    public String district_txt;

    public MateAddressModel() {
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getCity_txt() {
        return city_txt;
    }

    public String getDistrict() {
        return district;
    }

    public String getDistrict_txt() {
        return district_txt;
    }

    /**
     * Coordinates come back as an empty string rather than null when unset, so callers can append
     * or compare them without a null check; the other getters return the field as it is.
     */
    public String getLat() {
        if (TextUtils.isEmpty(lat)) {
            return "";
        }
        return lat;
    }

    public String getLng() {
        if (TextUtils.isEmpty(lng)) {
            return "";
        }
        return lng;
    }

    public String getName() {
        return name;
    }

    public String getProvince() {
        return province;
    }

    public String getProvince_txt() {
        return province_txt;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCity_txt(String city_txt) {
        this.city_txt = city_txt;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setDistrict_txt(String district_txt) {
        this.district_txt = district_txt;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setProvince_txt(String province_txt) {
        this.province_txt = province_txt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.address);
        dest.writeString(this.lng);
        dest.writeString(this.lat);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.district);
        dest.writeString(this.province_txt);
        dest.writeString(this.city_txt);
        dest.writeString(this.district_txt);
    }

    /**
     * Null strings survive the round trip, since Parcel.writeString and readString carry null.
     */
    public MateAddressModel(Parcel in) {
        this.name = in.readString();
        this.address = in.readString();
        this.lng = in.readString();
        this.lat = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.district = in.readString();
        this.province_txt = in.readString();
        this.city_txt = in.readString();
        this.district_txt = in.readString();
    }

    public static final Creator<MateAddressModel> CREATOR = new Creator<MateAddressModel>() {
        @Override
        public MateAddressModel createFromParcel(Parcel source) {
            return new MateAddressModel(source);
        }

        @Override
        public MateAddressModel[] newArray(int size) {
            return new MateAddressModel[size];
        }
    };
}
