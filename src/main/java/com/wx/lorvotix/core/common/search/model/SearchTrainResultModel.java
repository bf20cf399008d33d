/*
 * Holds one training search result as public fields with getters and setters: mostly strings, plus
 * three int fields and two nested Parcelable objects for status and timing. writeToParcel writes
 * thirty-three values, and the Parcel constructor, reached through CREATOR, reads them back in the
 * same order. The nested SearchTimeStatusModel and SearchTimeInfoBean go through writeParcelable,
 * which records their class, so readParcelable can find each class's CREATOR and rebuild them.
 */
package com.wx.lorvotix.core.common.search.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

/**
 * Keeps the class and its member names from being removed or renamed by code shrinking.
 */
@Keep
public class SearchTrainResultModel extends SearchBaseResultModel {
    /**
     * product_id : string
     * type : 0
     * motion_id : string
     * motion : string
     * province : string
     * city : string
     * district : string
     * province_txt : string
     * city_txt : string
     * district_txt : string
     * address : string
     * lng : string
     * lat : string
     * status : 0
     * train_goods_id : string
     * name : string
     * train_type : 0
     * train_type_txt : string
     * applicable : string
     * summary : string
     * disclaimer : string
     * carousel_key : string
     * update_time : string
     * coaches : string
     * start_time : string
     * end_time : string
     * reg_start_time : string
     * reg_end_time : string
     * cover_url : string
     * view_link : string
     * time_status_txt : {"label":"string","code":"string"}
     * time_info : {"day":"string","hour":"string","minute":"string","second":"string","label":"string"}
     * reg_time_status_txt : string
     */

    public String product_id;
    /**
     * This field is an int, so it is 0 when never set, while the string fields start as null.
     */
    public int type;
    public String motion_id;
    public String motion;
    public String province;
    public String city;
    public String district;
    public String province_txt;
    public String city_txt;
    public String district_txt;
    public String address;
    public String lng;
    public String lat;
    /**
     * An int moved with writeInt and readInt. Its place between lat and train_goods_id in the
     * Parcel has to change on both sides together.
     */
    public int status;
    public String train_goods_id;
    public String name;
    /**
     * An int type code; train_type_txt next to it is a separate string, and nothing here derives
     * one from the other.
     */
    public int train_type;
    public String train_type_txt;
    public String applicable;
    public String summary;
    public String disclaimer;
    public String carousel_key;
    /**
     * This and the start, end and registration times below are kept as raw strings; nothing in
     * this class parses or checks them.
     */
    public String update_time;
    public String coaches;
    public String start_time;
    public String end_time;
    public String reg_start_time;
    public String reg_end_time;
    public String cover_url;
    public String view_link;
    /**
     * A nested object written with writeParcelable; a null value is written as a null marker and
     * read back as null.
     */
    public SearchTimeStatusModel time_status_txt;
    /**
     * Typed as SearchTimeInfoBean, and the Parcel constructor passes that class's loader when
     * reading it.
     */
    public SearchTimeInfoBean time_info;
    /**
     * A plain string, while time_status_txt is a structured object with a label and a code.
     */
    public String reg_time_status_txt;

    public String getAddress() {
        return address;
    }

    public String getApplicable() {
        return applicable;
    }

    public String getCarousel_key() {
        return carousel_key;
    }

    public String getCity() {
        return city;
    }

    public String getCity_txt() {
        return city_txt;
    }

    public String getCoaches() {
        return coaches;
    }

    public String getCover_url() {
        return cover_url;
    }

    public String getDisclaimer() {
        return disclaimer;
    }

    public String getDistrict() {
        return district;
    }

    public String getDistrict_txt() {
        return district_txt;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getMotion() {
        return motion;
    }

    public String getMotion_id() {
        return motion_id;
    }

    public String getName() {
        return name;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getProvince() {
        return province;
    }

    public String getProvince_txt() {
        return province_txt;
    }

    public String getReg_end_time() {
        return reg_end_time;
    }

    public String getReg_start_time() {
        return reg_start_time;
    }

    public String getReg_time_status_txt() {
        return reg_time_status_txt;
    }

    public String getStart_time() {
        return start_time;
    }

    public int getStatus() {
        return status;
    }

    public String getSummary() {
        return summary;
    }

    /**
     * Returns the stored object itself, so changes made through it show up in this model.
     */
    public SearchTimeInfoBean getTime_info() {
        return time_info;
    }

    /**
     * Returns the stored nested object itself, not a copy.
     */
    public SearchTimeStatusModel getTime_status_txt() {
        return time_status_txt;
    }

    public String getTrain_goods_id() {
        return train_goods_id;
    }

    public int getTrain_type() {
        return train_type;
    }

    public String getTrain_type_txt() {
        return train_type_txt;
    }

    public int getType() {
        return type;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getView_link() {
        return view_link;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setApplicable(String applicable) {
        this.applicable = applicable;
    }

    public void setCarousel_key(String carousel_key) {
        this.carousel_key = carousel_key;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCity_txt(String city_txt) {
        this.city_txt = city_txt;
    }

    public void setCoaches(String coaches) {
        this.coaches = coaches;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public void setDisclaimer(String disclaimer) {
        this.disclaimer = disclaimer;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setDistrict_txt(String district_txt) {
        this.district_txt = district_txt;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setMotion(String motion) {
        this.motion = motion;
    }

    public void setMotion_id(String motion_id) {
        this.motion_id = motion_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setProvince_txt(String province_txt) {
        this.province_txt = province_txt;
    }

    public void setReg_end_time(String reg_end_time) {
        this.reg_end_time = reg_end_time;
    }

    public void setReg_start_time(String reg_start_time) {
        this.reg_start_time = reg_start_time;
    }

    public void setReg_time_status_txt(String reg_time_status_txt) {
        this.reg_time_status_txt = reg_time_status_txt;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTime_info(SearchTimeInfoBean time_info) {
        this.time_info = time_info;
    }

    public void setTime_status_txt(SearchTimeStatusModel time_status_txt) {
        this.time_status_txt = time_status_txt;
    }

    public void setTrain_goods_id(String train_goods_id) {
        this.train_goods_id = train_goods_id;
    }

    public void setTrain_type(int train_type) {
        this.train_type = train_type;
    }

    public void setTrain_type_txt(String train_type_txt) {
        this.train_type_txt = train_type_txt;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setView_link(String view_link) {
        this.view_link = view_link;
    }

    /**
     * Leaves the ints at 0 and the strings and nested objects null until they are set.
     */
    public SearchTrainResultModel() {}

    /**
     * Reads in the same order and with the same types as writeToParcel. The three ints and two
     * nested objects sit at fixed positions, so changing one side alone shifts every later field.
     */
    public SearchTrainResultModel(Parcel in) {
        product_id = in.readString();
        type = in.readInt();
        motion_id = in.readString();
        motion = in.readString();
        province = in.readString();
        city = in.readString();
        district = in.readString();
        province_txt = in.readString();
        city_txt = in.readString();
        district_txt = in.readString();
        address = in.readString();
        lng = in.readString();
        lat = in.readString();
        status = in.readInt();
        train_goods_id = in.readString();
        name = in.readString();
        train_type = in.readInt();
        train_type_txt = in.readString();
        applicable = in.readString();
        summary = in.readString();
        disclaimer = in.readString();
        carousel_key = in.readString();
        update_time = in.readString();
        coaches = in.readString();
        start_time = in.readString();
        end_time = in.readString();
        reg_start_time = in.readString();
        reg_end_time = in.readString();
        cover_url = in.readString();
        view_link = in.readString();
        // The class loader lets readParcelable find the class named in the Parcel and use its
        // CREATOR to build the nested object.
        time_status_txt = in.readParcelable(SearchTimeStatusModel.class.getClassLoader());
        time_info = in.readParcelable(SearchTimeInfoBean.class.getClassLoader());
        reg_time_status_txt = in.readString();
    }

    /**
     * Android finds this field by name when a Parcel is unpacked; newArray returns an array of
     * null slots.
     */
    public static final Parcelable.Creator<SearchTrainResultModel> CREATOR = new Parcelable.Creator<SearchTrainResultModel>() {
        @Override
        public SearchTrainResultModel createFromParcel(Parcel in) {
            return new SearchTrainResultModel(in);
        }

        @Override
        public SearchTrainResultModel[] newArray(int size) {
            return new SearchTrainResultModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the written data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Does not call the superclass, so only these thirty-three values are written, starting
        // with product_id.
        dest.writeString(product_id);
        dest.writeInt(type);
        dest.writeString(motion_id);
        dest.writeString(motion);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(district);
        dest.writeString(province_txt);
        dest.writeString(city_txt);
        dest.writeString(district_txt);
        dest.writeString(address);
        dest.writeString(lng);
        dest.writeString(lat);
        dest.writeInt(status);
        dest.writeString(train_goods_id);
        dest.writeString(name);
        dest.writeInt(train_type);
        dest.writeString(train_type_txt);
        dest.writeString(applicable);
        dest.writeString(summary);
        dest.writeString(disclaimer);
        dest.writeString(carousel_key);
        dest.writeString(update_time);
        dest.writeString(coaches);
        dest.writeString(start_time);
        dest.writeString(end_time);
        dest.writeString(reg_start_time);
        dest.writeString(reg_end_time);
        dest.writeString(cover_url);
        dest.writeString(view_link);
        // Passes the same flags on to each nested object's own writeToParcel.
        dest.writeParcelable(time_status_txt, flags);
        dest.writeParcelable(time_info, flags);
        // The last value in the stream, so the Parcel constructor must read it last too.
        dest.writeString(reg_time_status_txt);
    }
}
