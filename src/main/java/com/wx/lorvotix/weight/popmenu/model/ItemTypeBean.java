/*
 * Describes one item type by name, number and display text, and carries these across Android
 * Parcel boundaries.
 */
package com.wx.lorvotix.weight.popmenu.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ItemTypeBean implements Parcelable {

    /**
     * type_name : code
     * type_no : 1
     * text : 编码
     */

    public String typeName;
    /**
     * Defaults to 0 when never set or when built with the no-argument constructor.
     */
    public int typeNo;
    public String text;

    public ItemTypeBean() {
    }

    public String getText() {
        return text;
    }

    public String getTypeName() {
        return typeName;
    }

    public int getTypeNo() {
        return typeNo;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setTypeNo(int typeNo) {
        this.typeNo = typeNo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel order is string, int, string; the Parcel constructor reads in that same
        // order, and changing either one alone would misread the values.
        dest.writeString(this.typeName);
        dest.writeInt(this.typeNo);
        dest.writeString(this.text);
    }

    public ItemTypeBean(Parcel in) {
        this.typeName = in.readString();
        this.typeNo = in.readInt();
        this.text = in.readString();
    }

    public static final Parcelable.Creator<ItemTypeBean> CREATOR = new Parcelable.Creator<ItemTypeBean>() {
        @Override
        public ItemTypeBean createFromParcel(Parcel source) {
            return new ItemTypeBean(source);
        }

        @Override
        public ItemTypeBean[] newArray(int size) {
            return new ItemTypeBean[size];
        }
    };
}
