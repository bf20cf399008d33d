/*
 * Carries one list entry as public fields with getters and setters: string identifiers, a name,
 * day, start and end text, price, total, surplus, ishalf, item_type, an int status, a selection
 * flag and three key fields. It can be passed through Android as a Parcelable. writeToParcel and
 * the Parcel constructor must list the fields in the same order, and CREATOR rebuilds an instance
 * from that stream. Every field except status is a String, so callers parse or compare values such
 * as price and surplus as text.
 */
package com.wx.lorvotix.weight.popmenu.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SiteOrderDetailsListBean implements Parcelable {

    public String yard_goods_son_id;
    public String yard_goods_id;
    public String name;
    public String day;
    public String start;
    public String end;
    public String price;
    public String total;
    public String surplus;
    public String ishalf;
    public String item_type;
    /**
     * The only int field; it is 0 after the no-argument constructor, while every String field is
     * null.
     */
    public int status;

    /**
     * Kept as a String, not a boolean, so any check on it must compare text and also handle null.
     */
    public String isCheck;

    public String keyTag; //  标签
    public String keyMonth; //  月
    public String keyDay; //  日

    /**
     * Leaves status at 0 and all text fields null until they are set.
     */
    public SiteOrderDetailsListBean() {
    }

    public String getYard_goods_son_id() {
        return yard_goods_son_id;
    }

    public void setYard_goods_son_id(String yard_goods_son_id) {
        this.yard_goods_son_id = yard_goods_son_id;
    }

    public String getYard_goods_id() {
        return yard_goods_id;
    }

    public void setYard_goods_id(String yard_goods_id) {
        this.yard_goods_id = yard_goods_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getSurplus() {
        return surplus;
    }

    public void setSurplus(String surplus) {
        this.surplus = surplus;
    }

    public String getIshalf() {
        return ishalf;
    }

    public void setIshalf(String ishalf) {
        this.ishalf = ishalf;
    }

    public String getItem_type() {
        return item_type;
    }

    public void setItem_type(String item_type) {
        this.item_type = item_type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(String isCheck) {
        this.isCheck = isCheck;
    }

    public String getKeyTag() {
        return keyTag;
    }

    public void setKeyTag(String keyTag) {
        this.keyTag = keyTag;
    }

    public String getKeyMonth() {
        return keyMonth;
    }

    public void setKeyMonth(String keyMonth) {
        this.keyMonth = keyMonth;
    }

    public String getKeyDay() {
        return keyDay;
    }

    public void setKeyDay(String keyDay) {
        this.keyDay = keyDay;
    }

    @Override
    public String toString() {
        // Prints every field, including the three key fields; nulls print as the text null.
        return "SiteOrderDetailsListBean{" +
                "yard_goods_son_id='" + yard_goods_son_id + '\'' +
                ", yard_goods_id='" + yard_goods_id + '\'' +
                ", name='" + name + '\'' +
                ", day='" + day + '\'' +
                ", start='" + start + '\'' +
                ", end='" + end + '\'' +
                ", price='" + price + '\'' +
                ", total='" + total + '\'' +
                ", surplus='" + surplus + '\'' +
                ", ishalf='" + ishalf + '\'' +
                ", item_type='" + item_type + '\'' +
                ", status=" + status +
                ", isCheck='" + isCheck + '\'' +
                ", keyTag='" + keyTag + '\'' +
                ", keyMonth='" + keyMonth + '\'' +
                ", keyDay='" + keyDay + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero: the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.yard_goods_son_id);
        dest.writeString(this.yard_goods_id);
        dest.writeString(this.name);
        dest.writeString(this.day);
        dest.writeString(this.start);
        dest.writeString(this.end);
        dest.writeString(this.price);
        dest.writeString(this.total);
        dest.writeString(this.surplus);
        dest.writeString(this.ishalf);
        dest.writeString(this.item_type);
        dest.writeInt(this.status);
        dest.writeString(this.isCheck);
        dest.writeString(this.keyTag);
        dest.writeString(this.keyMonth);
        dest.writeString(this.keyDay);
    }

    /**
     * Mirrors writeToParcel read for read; a null string written there comes back as null here.
     */
    public SiteOrderDetailsListBean(Parcel in) {
        this.yard_goods_son_id = in.readString();
        this.yard_goods_id = in.readString();
        this.name = in.readString();
        this.day = in.readString();
        this.start = in.readString();
        this.end = in.readString();
        this.price = in.readString();
        this.total = in.readString();
        this.surplus = in.readString();
        this.ishalf = in.readString();
        this.item_type = in.readString();
        // Must stay readInt at this point to match writeInt; reading it as a string would misalign
        // the four fields after it.
        this.status = in.readInt();
        this.isCheck = in.readString();
        this.keyTag = in.readString();
        this.keyMonth = in.readString();
        this.keyDay = in.readString();
    }

    /**
     * Android locates this field by the name CREATOR when rebuilding instances, and
     * createTypedArrayList takes it to rebuild lists of this type.
     */
    public static final Parcelable.Creator<SiteOrderDetailsListBean> CREATOR = new Parcelable.Creator<SiteOrderDetailsListBean>() {
        @Override
        public SiteOrderDetailsListBean createFromParcel(Parcel source) {
            return new SiteOrderDetailsListBean(source);
        }

        @Override
        public SiteOrderDetailsListBean[] newArray(int size) {
            // Returns an array of nulls of the given size for the framework to fill.
            return new SiteOrderDetailsListBean[size];
        }
    };
}
