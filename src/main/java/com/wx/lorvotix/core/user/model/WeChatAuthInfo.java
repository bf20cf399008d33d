/*
 * Carries an access token, openid and profile fields from a third-party authorisation so they can
 * pass between activities as a Parcelable. BindPhoneActivity reads it from the "intent_data" extra
 * and copies each field into its bind request. writeToParcel and the Parcel constructor must
 * handle the fields in the same order.
 */
package com.wx.lorvotix.core.user.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class WeChatAuthInfo implements Parcelable {

    public String accessToken;
    public String openid;
    public String screenName;
    public String gender;
    public String profileImg;

    public WeChatAuthInfo(String accessToken, String openid, String screenName, String gender, String profileImg) {
        this.accessToken = accessToken;
        this.openid = openid;
        this.screenName = screenName;
        this.gender = gender;
        this.profileImg = profileImg;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getGender() {
        return gender;
    }

    public String getOpenid() {
        return openid;
    }

    public String getProfileImg() {
        return profileImg;
    }

    public String getScreenName() {
        return screenName;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setProfileImg(String profileImg) {
        this.profileImg = profileImg;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is accessToken, openid, screenName, gender, profileImg. The Parcel
        // constructor reads in exactly this order, so reordering one side without the other swaps
        // field values.
        dest.writeString(this.accessToken);
        dest.writeString(this.openid);
        dest.writeString(this.screenName);
        dest.writeString(this.gender);
        dest.writeString(this.profileImg);
    }

    /**
     * Leaves all five fields null.
     */
    public WeChatAuthInfo() {
    }

    public WeChatAuthInfo(Parcel in) {
        this.accessToken = in.readString();
        this.openid = in.readString();
        this.screenName = in.readString();
        this.gender = in.readString();
        this.profileImg = in.readString();
    }

    /**
     * Lets the platform rebuild instances from a parcel through the Parcel constructor and
     * allocate typed arrays of the requested size.
     */
    public static final Parcelable.Creator<WeChatAuthInfo> CREATOR = new Parcelable.Creator<WeChatAuthInfo>() {
        @Override
        public WeChatAuthInfo createFromParcel(Parcel source) {
            return new WeChatAuthInfo(source);
        }

        @Override
        public WeChatAuthInfo[] newArray(int size) {
            return new WeChatAuthInfo[size];
        }
    };
}
