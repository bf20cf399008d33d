/*
 * Holds one applicant record (yid, nickname, head photo URL and content) with getters and setters.
 * It is sent between components as a Parcelable: writeToParcel writes four strings, and the Parcel
 * constructor reads them back in that same order. A fastjson annotation maps the snake_case JSON
 * key for the photo URL onto a camel-case field.
 */
package com.wx.lorvotix.core.dynamic.frend.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 申请人信息
 */
@Keep
public class FriendApplyModel implements Parcelable {

    public String yid;
    public String nickname;

    /**
     * fastjson uses this name both when parsing and when serializing. The JSON key is
     * head_photo_url, while Java code sees headPhotoUrl.
     */
    @JSONField(name = "head_photo_url")
    public String headPhotoUrl;
    public String content;

    public String getContent() {
        return content;
    }

    public String getHeadPhotoUrl() {
        return headPhotoUrl;
    }

    public String getNickname() {
        return nickname;
    }

    public String getYid() {
        return yid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setHeadPhotoUrl(String headPhotoUrl) {
        this.headPhotoUrl = headPhotoUrl;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setYid(String yid) {
        this.yid = yid;
    }

    @Override
    public String toString() {
        // The label is "Apply", not the class name.
        return "Apply{" +
                "yid='" + yid + '\'' +
                ", nickname='" + nickname + '\'' +
                ", headPhotoUrl='" + headPhotoUrl + '\'' +
                ", content='" + content + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order yid, nickname, headPhotoUrl, content must match the reads in the Parcel
        // constructor exactly.
        dest.writeString(this.yid);
        dest.writeString(this.nickname);
        dest.writeString(this.headPhotoUrl);
        dest.writeString(this.content);
    }

    /**
     * Leaves all four fields null.
     */
    public FriendApplyModel() {
    }

    public FriendApplyModel(Parcel in) {
        this.yid = in.readString();
        this.nickname = in.readString();
        this.headPhotoUrl = in.readString();
        this.content = in.readString();
    }

    public static final Parcelable.Creator<FriendApplyModel> CREATOR = new Parcelable.Creator<FriendApplyModel>() {
        @Override
        public FriendApplyModel createFromParcel(Parcel source) {
            return new FriendApplyModel(source);
        }

        @Override
        public FriendApplyModel[] newArray(int size) {
            return new FriendApplyModel[size];
        }
    };
}
