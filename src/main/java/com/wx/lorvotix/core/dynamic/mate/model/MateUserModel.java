/*
 * Holds a user's id, nickname and photo URL together with a team id, logo URL and team name as
 * public strings with matching accessors. writeToParcel and the Parcel constructor, reached
 * through CREATOR, move those six strings in one shared order. That order differs from the
 * declaration order.
 */
package com.wx.lorvotix.core.dynamic.mate.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class MateUserModel implements Parcelable {

    public String yid;
    public String nickname;
    public String head_photo_url;

    public String team_id;
    public String logo_url;
    public String team_name;

    public MateUserModel() {
    }

    public String getHead_photo_url() {
        return head_photo_url;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public String getNickname() {
        return nickname;
    }

    public String getTeam_id() {
        return team_id;
    }

    public String getTeam_name() {
        return team_name;
    }

    public String getYid() {
        return yid;
    }

    public void setHead_photo_url(String head_photo_url) {
        this.head_photo_url = head_photo_url;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setTeam_id(String team_id) {
        this.team_id = team_id;
    }

    public void setTeam_name(String team_name) {
        this.team_name = team_name;
    }

    public void setYid(String yid) {
        this.yid = yid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes head_photo_url before nickname and logo_url before team_id, unlike the field
     * declarations. The reader follows this written order, and all six values are strings, so a
     * mismatch would silently swap values rather than fail.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.yid);
        dest.writeString(this.head_photo_url);
        dest.writeString(this.nickname);
        dest.writeString(this.logo_url);
        dest.writeString(this.team_id);
        dest.writeString(this.team_name);
    }

    /**
     * Reads the six strings in the same order writeToParcel wrote them; null values come back as
     * null.
     */
    public MateUserModel(Parcel in) {
        this.yid = in.readString();
        this.head_photo_url = in.readString();
        this.nickname = in.readString();
        this.logo_url = in.readString();
        this.team_id = in.readString();
        this.team_name = in.readString();
    }

    /**
     * Android looks up this exact static field name to rebuild parceled instances.
     */
    public static final Parcelable.Creator<MateUserModel> CREATOR = new Parcelable.Creator<MateUserModel>() {
        @Override
        public MateUserModel createFromParcel(Parcel source) {
            return new MateUserModel(source);
        }

        @Override
        public MateUserModel[] newArray(int size) {
            return new MateUserModel[size];
        }
    };
}
