/*
 * Holds one published activity entry, with every field kept as a string, including the id, dates
 * and times. writeToParcel and the Parcel constructor carry all ten fields across Android Parcel
 * boundaries in a fixed order, and CREATOR rebuilds instances from a Parcel.
 */
package com.wx.lorvotix.weight.popmenu.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MateWithMyPublishBean implements Parcelable {

    /**
     * title : ppPP推荐活动02
     * id : 79
     * xfz_guid : 8F30D15264F64E7F
     * s_zd_name : 短跑
     * go_type : time
     * inserttime : 2019-01-18
     * address : 地址
     * start_time : 0000-00-00 02:00:00
     * sub_title : f441这是一段用来验证插入空格以及换行的文字fe4c
     * content : f441这是一段用来验证插入空格以及换行的文字fe4c
     */
    public String title;
    /**
     * A string, not a number, so leading zeros or non-digit ids pass through unchanged.
     */
    public String id;
    public String xfz_guid;
    public String s_zd_name;
    public String goType;
    /**
     * The time fields are stored as raw strings and never parsed, so values such as 0000-00-00
     * 02:00:00 are kept as they are.
     */
    public String insertTime;
    public String address;
    public String startTime;
    public String content;
    public String subtitle;

    public MateWithMyPublishBean() {
    }

    public String getAddress() {
        return address;
    }

    public String getContent() {
        return content;
    }

    public String getGoType() {
        return goType;
    }

    public String getId() {
        return id;
    }

    public String getInsertTime() {
        return insertTime;
    }

    public String getS_zd_name() {
        return s_zd_name;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public String getXfz_guid() {
        return xfz_guid;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setGoType(String goType) {
        this.goType = goType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInsertTime(String insertTime) {
        this.insertTime = insertTime;
    }

    public void setS_zd_name(String s_zd_name) {
        this.s_zd_name = s_zd_name;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setXfz_guid(String xfz_guid) {
        this.xfz_guid = xfz_guid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order does not follow declaration order: s_zd_name comes after content and
        // subtitle comes last. A new field must be added at the same position in both this method
        // and the Parcel constructor.
        dest.writeString(this.title);
        dest.writeString(this.id);
        dest.writeString(this.xfz_guid);
        dest.writeString(this.goType);
        dest.writeString(this.insertTime);
        dest.writeString(this.address);
        dest.writeString(this.startTime);
        dest.writeString(this.content);
        dest.writeString(this.s_zd_name);
        dest.writeString(this.subtitle);
    }

    /**
     * Reads in exactly the order written above; swapping any two reads would silently swap those
     * strings, because every field has the same type.
     */
    public MateWithMyPublishBean(Parcel in) {
        this.title = in.readString();
        this.id = in.readString();
        this.xfz_guid = in.readString();
        this.goType = in.readString();
        this.insertTime = in.readString();
        this.address = in.readString();
        this.startTime = in.readString();
        this.content = in.readString();
        this.s_zd_name = in.readString();
        this.subtitle = in.readString();
    }

    /**
     * Parcelable requires this static CREATOR so the platform can rebuild objects and arrays from
     * a Parcel.
     */
    public static final Parcelable.Creator<MateWithMyPublishBean> CREATOR = new Parcelable.Creator<MateWithMyPublishBean>() {
        @Override
        public MateWithMyPublishBean createFromParcel(Parcel source) {
            return new MateWithMyPublishBean(source);
        }

        @Override
        public MateWithMyPublishBean[] newArray(int size) {
            return new MateWithMyPublishBean[size];
        }
    };
}
