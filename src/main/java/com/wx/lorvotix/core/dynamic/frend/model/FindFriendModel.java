/*
 * A data holder for one user entry: yid, nickname, head photo URL, address and a list of
 * motionType strings, with plain getters and setters. It travels between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must keep the same field order, because a
 * Parcel is read back strictly in the order it was written. CREATOR rebuilds each object through
 * that constructor. @Keep stops code shrinking from removing or renaming the members.
 */
package com.wx.lorvotix.core.dynamic.frend.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.List;

/**
 * 查找好友
 */
@Keep
public class FindFriendModel implements Parcelable {

    public String yid;
    public String nickname;
    public String head_photo_url;
    public String address;
    /**
     * May be null. The parcel round trip keeps null as null, because writeStringList writes a null
     * list as a length of -1 and createStringArrayList turns that back into null.
     */
    public List<String> motionType;

    public String getAddress() {
        return address;
    }

    public String getHead_photo_url() {
        return head_photo_url;
    }

    public List<String> getMotionType() {
        return motionType;
    }

    public String getNickname() {
        return nickname;
    }

    public String getYid() {
        return yid;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setHead_photo_url(String head_photo_url) {
        this.head_photo_url = head_photo_url;
    }

    public void setMotionType(List<String> motionType) {
        this.motionType = motionType;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setYid(String yid) {
        this.yid = yid;
    }

    @Override
    public String toString() {
        // The label is "FindFriendBean", not the class name, so log searches must use that text.
        return "FindFriendBean{" +
                "yid='" + yid + '\'' +
                ", nickname='" + nickname + '\'' +
                ", head_photo_url='" + head_photo_url + '\'' +
                ", address='" + address + '\'' +
                ", motionType=" + motionType +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing in the parcel is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These five writes and the five reads in the Parcel constructor must stay in the same
        // order and use matching types.
        dest.writeString(this.yid);
        dest.writeString(this.nickname);
        dest.writeString(this.head_photo_url);
        dest.writeString(this.address);
        dest.writeStringList(this.motionType);
    }

    /**
     * Leaves every field null.
     */
    public FindFriendModel() {
    }

    public FindFriendModel(Parcel in) {
        this.yid = in.readString();
        this.nickname = in.readString();
        this.head_photo_url = in.readString();
        this.address = in.readString();
        // Always yields a fresh ArrayList, whatever List type was written.
        this.motionType = in.createStringArrayList();
    }

    public static final Parcelable.Creator<FindFriendModel> CREATOR = new Parcelable.Creator<FindFriendModel>() {
        @Override
        public FindFriendModel createFromParcel(Parcel source) {
            return new FindFriendModel(source);
        }

        @Override
        public FindFriendModel[] newArray(int size) {
            // The returned array holds only nulls until the framework fills it.
            return new FindFriendModel[size];
        }
    };
}
