/*
 * Holds one liker entry as four strings and parcels them in declaration order, so that
 * DynamicDetailsModel can carry a typed list of them. addLikeUser in DynamicDetailsModel builds
 * these with the no-argument constructor and fills in only head_photo_url and yid.
 */
package com.wx.lorvotix.core.dynamic.commom.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

/**
 * @desc 点赞列表
 */
@Keep
public class DynamicLikeModel implements Parcelable {
    public String user_dynamic_id;
    /**
     * yid is the value removeLikeUser compares against when it drops an entry from praiseList.
     */
    public String yid;
    public String head_photo_url;
    public String nickname;

    public DynamicLikeModel() {
    }

    public String getHead_photo_url() {
        return head_photo_url;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUser_dynamic_id() {
        return user_dynamic_id;
    }

    public String getYid() {
        return yid;
    }

    public void setHead_photo_url(String head_photo_url) {
        this.head_photo_url = head_photo_url;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setUser_dynamic_id(String user_dynamic_id) {
        this.user_dynamic_id = user_dynamic_id;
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
        // The four strings share one write and read order; a new field has to be added at the same
        // position in both writeToParcel and the Parcel constructor.
        dest.writeString(this.user_dynamic_id);
        dest.writeString(this.yid);
        dest.writeString(this.head_photo_url);
        dest.writeString(this.nickname);
    }

    public DynamicLikeModel(Parcel in) {
        this.user_dynamic_id = in.readString();
        this.yid = in.readString();
        this.head_photo_url = in.readString();
        this.nickname = in.readString();
    }

    public static final Parcelable.Creator<DynamicLikeModel> CREATOR = new Parcelable.Creator<DynamicLikeModel>() {
        @Override
        public DynamicLikeModel createFromParcel(Parcel source) {
            return new DynamicLikeModel(source);
        }

        @Override
        public DynamicLikeModel[] newArray(int size) {
            return new DynamicLikeModel[size];
        }
    };
}
