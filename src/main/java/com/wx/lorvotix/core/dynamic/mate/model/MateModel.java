/*
 * Holds one record of text values, two ints (type and num) and an optional nested MateVSModel, all
 * as public fields that the getters and setters below read and write directly with no checks.
 * Instances move between Android components as a Parcel: writeToParcel flattens the fields, and
 * CREATOR rebuilds them through the Parcel constructor. Both methods walk the fields in one fixed
 * sequence that differs from the declaration order. Adding, removing or moving a field in only one
 * of them shifts every later read onto the wrong value.
 */
package com.wx.lorvotix.core.dynamic.mate.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class MateModel implements Parcelable {
    public String address;
    public String match_goods_name;
    public String activity_goods_name;
    public int num;
    public String district;
    public String companion_id;
    public String team_id;
    public String logo_url;
    public String yid;
    public String city;
    public int type;
    public String start_time;
    public String motion_id;
    public String nickname;
    public String m_name;
    public String lat;
    public String lng;
    public String title;
    public String head_photo_url;
    public String province;

    /**
     * May be null. writeParcelable records a null marker and readParcelable then returns null, so
     * a record without this nested part parcels without extra handling.
     */
    public MateVSModel VS;

    public String content;
    public String team_name;

    /**
     * Leaves every String and VS null and both ints 0 until the setters or direct field writes
     * fill them.
     */
    public MateModel() {
    }


    /**
     * Each setter stores whatever it is given, including null or an empty string; nothing here
     * validates or trims values.
     */
    public String getActivity_goods_name() {
        return activity_goods_name;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getCompanion_id() {
        return companion_id;
    }

    public String getContent() {
        return content;
    }

    public String getDistrict() {
        return district;
    }

    public String getHead_photo_url() {
        return head_photo_url;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public String getM_name() {
        return m_name;
    }

    public String getMatch_goods_name() {
        return match_goods_name;
    }

    public String getMotion_id() {
        return motion_id;
    }

    public String getNickname() {
        return nickname;
    }

    public int getNum() {
        return num;
    }

    public String getProvince() {
        return province;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getTeam_id() {
        return team_id;
    }

    public String getTeam_name() {
        return team_name;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public MateVSModel getVS() {
        return VS;
    }

    public String getYid() {
        return yid;
    }

    public void setActivity_goods_name(String activity_goods_name) {
        this.activity_goods_name = activity_goods_name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCompanion_id(String companion_id) {
        this.companion_id = companion_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setHead_photo_url(String head_photo_url) {
        this.head_photo_url = head_photo_url;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }

    public void setM_name(String m_name) {
        this.m_name = m_name;
    }

    public void setMatch_goods_name(String match_goods_name) {
        this.match_goods_name = match_goods_name;
    }

    public void setMotion_id(String motion_id) {
        this.motion_id = motion_id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setTeam_id(String team_id) {
        this.team_id = team_id;
    }

    public void setTeam_name(String team_name) {
        this.team_name = team_name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVS(MateVSModel VS) {
        this.VS = VS;
    }

    public void setYid(String yid) {
        this.yid = yid;
    }

    /**
     * Returns 0 because no field holds a file descriptor, which is the only special content this
     * value reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.companion_id);
        dest.writeString(this.team_id);
        dest.writeString(this.yid);
        dest.writeString(this.motion_id);
        // type and num are the only int slots and sit between motion_id and title. The reader must
        // take them in the same order, since swapping them would silently exchange their values
        // without any error.
        dest.writeInt(this.type);
        dest.writeInt(this.num);
        dest.writeString(this.title);
        dest.writeString(this.lng);
        dest.writeString(this.lat);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.district);
        dest.writeString(this.address);
        dest.writeString(this.start_time);
        dest.writeString(this.nickname);
        dest.writeString(this.head_photo_url);
        dest.writeString(this.m_name);
        dest.writeString(this.activity_goods_name); //活动名
        dest.writeString(this.match_goods_name);
        // Writes the nested object's class name ahead of its own fields, passing flags on
        // unchanged, so the reader can find the matching creator.
        dest.writeParcelable(this.VS, flags);
        dest.writeString(this.content);
        dest.writeString(this.team_name);
        dest.writeString(this.logo_url);
    }

    /**
     * Must consume values in exactly the order writeToParcel produced them: four strings, type,
     * num, then the rest. Reading past the end or in a different sequence yields shifted or
     * default values rather than an exception.
     */
    public MateModel(Parcel in) {
        this.companion_id = in.readString();
        this.team_id = in.readString();
        this.yid = in.readString();
        this.motion_id = in.readString();
        this.type = in.readInt();
        this.num = in.readInt();
        this.title = in.readString();
        this.lng = in.readString();
        this.lat = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.district = in.readString();
        this.address = in.readString();
        this.start_time = in.readString();
        this.nickname = in.readString();
        this.head_photo_url = in.readString();
        this.m_name = in.readString();
        this.activity_goods_name = in.readString(); //活动名
        this.match_goods_name = in.readString();
        // Passing MateVSModel's class loader lets the class name stored by writeParcelable be
        // resolved to that class's CREATOR, and a null VS comes back as null.
        this.VS = in.readParcelable(MateVSModel.class.getClassLoader());
        this.content = in.readString();
        this.team_name = in.readString();
        this.logo_url = in.readString();
    }

    /**
     * The Android framework looks up a public static field with this exact name to rebuild
     * parceled instances. Renaming it or making it non-static breaks unparceling.
     */
    public static final Parcelable.Creator<MateModel> CREATOR = new Parcelable.Creator<MateModel>() {
        @Override
        public MateModel createFromParcel(Parcel source) {
            return new MateModel(source);
        }

        @Override
        public MateModel[] newArray(int size) {
            return new MateModel[size];
        }
    };
}
