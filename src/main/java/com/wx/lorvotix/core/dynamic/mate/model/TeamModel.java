/*
 * Holds one team record: ids, names, place texts, a creation time, a type, a member count kept as
 * a string, and two boolean flags. The getters and setters read and write the public fields
 * directly. writeToParcel and the Parcel constructor, reached through CREATOR, move the values in
 * declaration order. The two flags travel as single bytes, so both methods must keep the same
 * sequence.
 */
package com.wx.lorvotix.core.dynamic.mate.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class TeamModel implements Parcelable {

    public String motion_id;
    public String team_id;
    public String logo_url;
    public String team_name;
    public String province_txt;
    public String city_txt;
    public String district_txt;
    public String motion_name;
    /**
     * Kept as a String, so nothing checks that it holds a number, and null passes through
     * parceling unchanged.
     */
    public String num; //队伍人数
    public int type;
    public String yid;
    public String create_time;
    /**
     * isFirst and isCreate have accessors named isFirst/setFirst and isCreate/setCreate, which
     * read and write these fields.
     */
    public boolean isFirst;

    public boolean isCreate;

    /**
     * Leaves the strings null, type 0 and both flags false until set.
     */
    public TeamModel() {
    }

    public String getCity_txt() {
        return city_txt;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getDistrict_txt() {
        return district_txt;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public String getMotion_id() {
        return motion_id;
    }

    public String getMotion_name() {
        return motion_name;
    }

    public String getNum() {
        return num;
    }

    public String getProvince_txt() {
        return province_txt;
    }

    public String getTeam_id() {
        return team_id;
    }

    public String getTeam_name() {
        return team_name;
    }

    public int getType() {
        return type;
    }

    public String getYid() {
        return yid;
    }

    public boolean isCreate() {
        return isCreate;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public void setCity_txt(String city_txt) {
        this.city_txt = city_txt;
    }

    public void setCreate(boolean create) {
        isCreate = create;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDistrict_txt(String district_txt) {
        this.district_txt = district_txt;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }

    public void setMotion_id(String motion_id) {
        this.motion_id = motion_id;
    }

    public void setMotion_name(String motion_name) {
        this.motion_name = motion_name;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setProvince_txt(String province_txt) {
        this.province_txt = province_txt;
    }

    public void setTeam_id(String team_id) {
        this.team_id = team_id;
    }

    public void setTeam_name(String team_name) {
        this.team_name = team_name;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setYid(String yid) {
        this.yid = yid;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.motion_id);
        dest.writeString(this.team_id);
        dest.writeString(this.logo_url);
        dest.writeString(this.team_name);
        dest.writeString(this.province_txt);
        dest.writeString(this.city_txt);
        dest.writeString(this.district_txt);
        dest.writeString(this.motion_name);
        dest.writeString(this.num);
        dest.writeInt(this.type);
        dest.writeString(this.yid);
        dest.writeString(this.create_time);
        // Parcel is given a byte for each boolean: for example isFirst true is written as 1 and
        // false as 0, with isCreate written after it.
        dest.writeByte(this.isFirst ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isCreate ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads in exactly the order writeToParcel writes, with the two flag bytes last.
     */
    public TeamModel(Parcel in) {
        this.motion_id = in.readString();
        this.team_id = in.readString();
        this.logo_url = in.readString();
        this.team_name = in.readString();
        this.province_txt = in.readString();
        this.city_txt = in.readString();
        this.district_txt = in.readString();
        this.motion_name = in.readString();
        this.num = in.readString();
        this.type = in.readInt();
        this.yid = in.readString();
        this.create_time = in.readString();
        // Any non-zero byte reads as true, so a written 1 restores true and 0 restores false.
        // Swapping this line with the next would exchange the two flags.
        this.isFirst = in.readByte() != 0;
        this.isCreate = in.readByte() != 0;
    }

    /**
     * Android finds this exact static field name to recreate TeamModel instances from a Parcel.
     */
    public static final Parcelable.Creator<TeamModel> CREATOR = new Parcelable.Creator<TeamModel>() {
        @Override
        public TeamModel createFromParcel(Parcel source) {
            return new TeamModel(source);
        }

        @Override
        public TeamModel[] newArray(int size) {
            return new TeamModel[size];
        }
    };
}
