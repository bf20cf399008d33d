/*
 * Holds one team record: an int id, name, sub-goods id, type, yid, number, status, remarks,
 * creation and update times, and result, with accessors and Parcel support. writeToParcel writes
 * these eleven fields in declaration order and the Parcel constructor reads them back in the same
 * order, pairing writeInt with readInt and writeString with readString as each field's type
 * requires.
 */
package com.wx.lorvotix.core.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class NewspaperTeamModel implements Parcelable {

    public int id;
    public String name;
    public String goods_son_id;
    public int type;
    public String yid;
    /**
     * number, status and result are ints and default to 0 when never set, so 0 cannot be told
     * apart from an absent value.
     */
    public int number;
    public int status;
    public String remarks;
    /**
     * Times stay as unparsed strings; nothing here converts or compares them.
     */
    public String create_time;
    public String update_time;
    public int result;

    public String getCreate_time() {
        return create_time;
    }

    public String getGoods_son_id() {
        return goods_son_id;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getNumber() {
        return number;
    }

    public String getRemarks() {
        return remarks;
    }

    public int getResult() {
        return result;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getYid() {
        return yid;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setGoods_son_id(String goods_son_id) {
        this.goods_son_id = goods_son_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setYid(String yid) {
        this.yid = yid;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence of int and string writes must line up with the reader: reading a string
        // where an int was written shifts every later value, so a change to field order needs both
        // methods edited together.
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.goods_son_id);
        dest.writeInt(this.type);
        dest.writeString(this.yid);
        dest.writeInt(this.number);
        dest.writeInt(this.status);
        dest.writeString(this.remarks);
        dest.writeString(this.create_time);
        dest.writeString(this.update_time);
        dest.writeInt(this.result);
    }

    public NewspaperTeamModel() {
    }

    /**
     * Mirrors writeToParcel one line for one line, id first and result last.
     */
    public NewspaperTeamModel(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.goods_son_id = in.readString();
        this.type = in.readInt();
        this.yid = in.readString();
        this.number = in.readInt();
        this.status = in.readInt();
        this.remarks = in.readString();
        this.create_time = in.readString();
        this.update_time = in.readString();
        this.result = in.readInt();
    }

    /**
     * Parcel readers find this field by name to rebuild instances; createFromParcel defers to the
     * Parcel constructor and newArray returns an array of nulls.
     */
    public static final Creator<NewspaperTeamModel> CREATOR = new Creator<NewspaperTeamModel>() {
        @Override
        public NewspaperTeamModel createFromParcel(Parcel source) {
            return new NewspaperTeamModel(source);
        }

        @Override
        public NewspaperTeamModel[] newArray(int size) {
            return new NewspaperTeamModel[size];
        }
    };
}
