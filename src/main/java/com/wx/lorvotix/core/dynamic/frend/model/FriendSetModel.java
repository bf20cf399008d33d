/*
 * Holds one settings record: a numeric id, yid and user_yid, a remark name, three int flags
 * (he_dynamic, my_dynamic, status) and two time strings. It has getters and setters and moves
 * between components as a Parcelable. writeToParcel mixes ints and strings, and the Parcel
 * constructor must read them back with the same types in the same order. No field is checked or
 * converted here.
 */
package com.wx.lorvotix.core.dynamic.frend.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

/**
 * 朋友动态设置
 */
@Keep
public class FriendSetModel implements Parcelable {

    /**
     * Int fields default to 0 when the no-arg constructor is used. Their values are not
     * interpreted anywhere in this class.
     */
    public int id;
    public String yid;
    public String user_yid;
    public String remark_name;
    public int he_dynamic;
    public int my_dynamic;
    public int status;
    /**
     * Both times stay as raw strings. Nothing here parses or compares them.
     */
    public String create_time;
    public String update_time;

    public String getCreate_time() {
        return create_time;
    }

    public int getHe_dynamic() {
        return he_dynamic;
    }

    public int getId() {
        return id;
    }

    public int getMy_dynamic() {
        return my_dynamic;
    }

    public String getRemark_name() {
        return remark_name;
    }

    public int getStatus() {
        return status;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getUser_yid() {
        return user_yid;
    }

    public String getYid() {
        return yid;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setHe_dynamic(int he_dynamic) {
        this.he_dynamic = he_dynamic;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMy_dynamic(int my_dynamic) {
        this.my_dynamic = my_dynamic;
    }

    public void setRemark_name(String remark_name) {
        this.remark_name = remark_name;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setUser_yid(String user_yid) {
        this.user_yid = user_yid;
    }

    public void setYid(String yid) {
        this.yid = yid;
    }


    @Override
    public String toString() {
        // The label is "FriendSetBean", not the class name.
        return "FriendSetBean{" +
                "id=" + id +
                ", yid='" + yid + '\'' +
                ", user_yid='" + user_yid + '\'' +
                ", remark_name='" + remark_name + '\'' +
                ", he_dynamic=" + he_dynamic +
                ", my_dynamic=" + my_dynamic +
                ", status=" + status +
                ", create_time='" + create_time + '\'' +
                ", update_time='" + update_time + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is one int, three strings, three ints, two strings. Swapping any write with a
        // neighbour of another type would make the Parcel constructor read misaligned data.
        dest.writeInt(this.id);
        dest.writeString(this.yid);
        dest.writeString(this.user_yid);
        dest.writeString(this.remark_name);
        dest.writeInt(this.he_dynamic);
        dest.writeInt(this.my_dynamic);
        dest.writeInt(this.status);
        dest.writeString(this.create_time);
        dest.writeString(this.update_time);
    }

    /**
     * Leaves strings null and ints 0.
     */
    public FriendSetModel() {
    }

    public FriendSetModel(Parcel in) {
        // Mirrors writeToParcel one-for-one. A new field needs a write and a read at the same
        // position in both methods.
        this.id = in.readInt();
        this.yid = in.readString();
        this.user_yid = in.readString();
        this.remark_name = in.readString();
        this.he_dynamic = in.readInt();
        this.my_dynamic = in.readInt();
        this.status = in.readInt();
        this.create_time = in.readString();
        this.update_time = in.readString();
    }

    public static final Parcelable.Creator<FriendSetModel> CREATOR = new Parcelable.Creator<FriendSetModel>() {
        @Override
        public FriendSetModel createFromParcel(Parcel source) {
            return new FriendSetModel(source);
        }

        @Override
        public FriendSetModel[] newArray(int size) {
            return new FriendSetModel[size];
        }
    };
}
