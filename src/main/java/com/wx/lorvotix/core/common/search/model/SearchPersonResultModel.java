/*
 * Holds one user entry of a search result: name, nickname, yid, avatar, address and a list of
 * sport strings. It is Parcelable: writeToParcel writes the five Strings and then the list, the
 * Parcel constructor reads them back in that order, and CREATOR calls that constructor.
 */
package com.wx.lorvotix.core.common.search.model;

import android.os.Parcel;

import androidx.annotation.Keep;

import java.util.List;

/**
 * 用户
 */
@Keep
public class SearchPersonResultModel extends SearchBaseResultModel {
    public String name;
    public String nickname;
    public String yid;
    public String avatar;
    public String address;
    /**
     * Has no initializer, so sports is null until it is set or read from a Parcel; a null list
     * comes back from a Parcel as null.
     */
    public List<String> sports;

    /**
     * Label is CommonSearchYhBean; address and the base-class fields are left out.
     */
    @Override
    public String toString() {
        return "CommonSearchYhBean{" +
                "name='" + name + '\'' +
                ", nickname='" + nickname + '\'' +
                ", yid='" + yid + '\'' +
                ", avatar='" + avatar + '\'' +
                ", sports=" + sports +
                '}';
    }

    public String getAddress() {
        return address;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public List<String> getSports() {
        return sports;
    }

    public String getYid() {
        return yid;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSports(List<String> sports) {
        this.sports = sports;
    }

    public void setYid(String yid) {
        this.yid = yid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Five Strings, then the list; the Parcel constructor reads the same six values in the same
     * order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.nickname);
        dest.writeString(this.yid);
        dest.writeString(this.avatar);
        dest.writeString(this.address);
        dest.writeStringList(this.sports);
    }

    public SearchPersonResultModel() {
    }

    public SearchPersonResultModel(Parcel in) {
        this.name = in.readString();
        this.nickname = in.readString();
        this.yid = in.readString();
        this.avatar = in.readString();
        this.address = in.readString();
        // createStringArrayList builds a new ArrayList from the size and items that
        // writeStringList recorded.
        this.sports = in.createStringArrayList();
    }

    /**
     * Looked up by this exact name when Android rebuilds the object; newArray returns null-filled
     * slots.
     */
    public static final Creator<SearchPersonResultModel> CREATOR = new Creator<SearchPersonResultModel>() {
        @Override
        public SearchPersonResultModel createFromParcel(Parcel source) {
            return new SearchPersonResultModel(source);
        }

        @Override
        public SearchPersonResultModel[] newArray(int size) {
            return new SearchPersonResultModel[size];
        }
    };
}
