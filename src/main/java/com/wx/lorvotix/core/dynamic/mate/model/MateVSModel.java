/*
 * Holds the nested record that MateModel stores in its VS field: a companion id, a nickname, a
 * photo URL and team id, logo and name, all as public strings. MateModel writes it with
 * writeParcelable and reads it back through this class's CREATOR. writeToParcel and the Parcel
 * constructor handle the six strings in declaration order.
 */
package com.wx.lorvotix.core.dynamic.mate.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class MateVSModel implements Parcelable {
    public String companion_id;
    public String nickname;
    public String head_photo_url;
    public String team_id;
    public String logo_url;
    public String team_name;

    /**
     * Leaves all six strings null until set.
     */
    public MateVSModel() {
    }

    public String getCompanion_id() {
        return companion_id;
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

    public void setCompanion_id(String companion_id) {
        this.companion_id = companion_id;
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

    /**
     * Returns 0 because only strings are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.companion_id);
        dest.writeString(this.nickname);
        dest.writeString(this.head_photo_url);
        dest.writeString(this.team_id);
        dest.writeString(this.logo_url);
        dest.writeString(this.team_name);
    }

    /**
     * Reads in the same order writeToParcel writes; a null string is read back as null.
     */
    public MateVSModel(Parcel in) {
        this.companion_id = in.readString();
        this.nickname = in.readString();
        this.head_photo_url = in.readString();
        this.team_id = in.readString();
        this.logo_url = in.readString();
        this.team_name = in.readString();
    }

    /**
     * MateModel's readParcelable call resolves this field by name to rebuild the VS value.
     */
    public static final Parcelable.Creator<MateVSModel> CREATOR = new Parcelable.Creator<MateVSModel>() {
        @Override
        public MateVSModel createFromParcel(Parcel source) {
            return new MateVSModel(source);
        }

        @Override
        public MateVSModel[] newArray(int size) {
            return new MateVSModel[size];
        }
    };
}
