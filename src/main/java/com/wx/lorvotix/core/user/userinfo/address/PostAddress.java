/*
 * Holds one shipping address: id, name, phone, detail address, region values with their display
 * text, and a default flag. It is Parcelable so it can travel in intent extras between the list
 * screen and the editor. writeToParcel and the Parcel constructor must handle the fields in the
 * same order and with the same types, and CREATOR rebuilds instances through that constructor.
 * Apart from isDefault, the accessors just read and write fields.
 */
package com.wx.lorvotix.core.user.userinfo.address;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * description：收货地址
 */

public class PostAddress implements Parcelable {
    public int id;
    public String yid;
    public String name;
    public String phone;
    public String address;
    /**
     * Integer default flag. isDefault treats only 1 as default, and getDefaultFlag returns the raw
     * value.
     */
    public int is_default;
    /**
     * province, city and district are sent to the update call together with their _txt
     * counterparts, and the list screen builds its result string from the _txt values alone.
     */
    public String province;
    public String city;
    public String district;
    public String province_txt;
    public String city_txt;
    public String district_txt;
    /**
     * zone_txt survives parceling, but the list screen's update call does not send it.
     */
    public String zone_txt;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getYid() {
        return yid;
    }

    public String getAddress() {
        return address;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getProvinceTxt() {
        return province_txt;
    }

    public String getCityTxt() {
        return city_txt;
    }

    public String getDistrictTxt() {
        return district_txt;
    }

    public String getZoneTxt() {
        return zone_txt;
    }

    public int getDefaultFlag() {
        return is_default;
    }

    /**
     * Any value other than 1, such as 0 or 2, reads as not default.
     */
    public boolean isDefault() {
        return is_default == 1;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setProvinceTxt(String province_txt) {
        this.province_txt = province_txt;
    }

    public void setCityTxt(String city_txt) {
        this.city_txt = city_txt;
    }

    public void setDistrictTxt(String district_txt) {
        this.district_txt = district_txt;
    }

    public void setZoneTxt(String zone_txt) {
        this.zone_txt = zone_txt;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setYid(String yid) {
        this.yid = yid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setIsDefault(int is_default) {
        this.is_default = is_default;
    }


    /**
     * Leaves every string null and every int 0, so a new instance is not default and has id 0.
     */
    public PostAddress() {

    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is id, yid, name, phone, address, is_default, then the six region
        // strings and zone_txt. A new field must go into this method and the Parcel constructor at
        // the same position.
        dest.writeInt(this.id);
        dest.writeString(this.yid);
        dest.writeString(this.name);
        dest.writeString(this.phone);
        dest.writeString(this.address);
        dest.writeInt(this.is_default);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.district);
        dest.writeString(this.province_txt);
        dest.writeString(this.city_txt);
        dest.writeString(this.district_txt);
        dest.writeString(this.zone_txt);
    }

    public PostAddress(Parcel in) {
        // Reads in exactly the write order, since a mismatch would shift values into the wrong
        // fields.
        this.id = in.readInt();
        this.yid = in.readString();
        this.name = in.readString();
        this.phone = in.readString();
        this.address = in.readString();
        this.is_default = in.readInt();
        this.province = in.readString();
        this.city = in.readString();
        this.district = in.readString();
        this.province_txt = in.readString();
        this.city_txt = in.readString();
        this.district_txt = in.readString();
        this.zone_txt = in.readString();
    }

    public static final Parcelable.Creator<PostAddress> CREATOR = new Parcelable.Creator<PostAddress>() {
        @Override
        public PostAddress createFromParcel(Parcel source) {
            return new PostAddress(source);
        }

        @Override
        public PostAddress[] newArray(int size) {
            return new PostAddress[size];
        }
    };
}
