/*
 * Holds a user's profile and location text together with distance, duration, a friend flag and a
 * team count. Every field is a string except the boolean is_friends. It is a plain holder with
 * getters, setters and a toString that lists its fields. Unlike the other models here it does not
 * implement Parcelable, so it cannot be written to a Parcel as it is.
 */
package com.wx.lorvotix.core.dynamic.commom.model;

import androidx.annotation.Keep;

@Keep
public class YdUserSportsData {

    /**
     * yid
     */
    public String yid;

    /**
     * 用户昵称
     */
    public String nickname;

    /**
     * 用户头像
     */
    public String head_photo_url;

    /**
     * 省份
     */
    public String province_txt;
    /**
     * 城市
     */
    public String city_txt;
    /**
     * 区/县
     */
    public String district_txt;

    /**
     * 与自己的距离
     */
    public String distance;

    /**
     * 时间串
     */
    public String duration;
    /**
     * is_friends defaults to false; its getter is named is_friends() instead of taking a get or is
     * prefix.
     */
    public boolean is_friends;
    /**
     * totleTeamCount is a String, so the count arrives and is returned as text and must be parsed
     * before any arithmetic.
     */
    public String totleTeamCount;


    public String getCity_txt() {
        return city_txt;
    }

    public String getDistance() {
        return distance;
    }

    public String getDistrict_txt() {
        return district_txt;
    }

    public String getDuration() {
        return duration;
    }

    public String getHead_photo_url() {
        return head_photo_url;
    }

    public String getNickname() {
        return nickname;
    }

    public String getProvince_txt() {
        return province_txt;
    }
    public String getTotleTeamCount() {
        return totleTeamCount;
    }

    public String getYid() {
        return yid;
    }

    public boolean is_friends() {
        return is_friends;
    }

    public void setCity_txt(String city_txt) {
        this.city_txt = city_txt;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setDistrict_txt(String district_txt) {
        this.district_txt = district_txt;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setHead_photo_url(String head_photo_url) {
        this.head_photo_url = head_photo_url;
    }

    public void setIs_friends(boolean is_friends) {
        this.is_friends = is_friends;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setProvince_txt(String province_txt) {
        this.province_txt = province_txt;
    }

    public void setTotleTeamCount(String totleTeamCount) {
        this.totleTeamCount = totleTeamCount;
    }

    public void setYid(String yid) {
        this.yid = yid;
    }

    @Override
    public String toString() {
        // The text puts most values in quotes but prints totleTeamCount and distance without them,
        // and leaves out is_friends; any null field appears as the word null.
        return "PersonalSportsInfoBean{" +
                "yid='" + yid + '\'' +
                ", nickname='" + nickname + '\'' +
                ", head_photo_url='" + head_photo_url + '\'' +
                ", province_txt='" + province_txt + '\'' +
                ", city_txt='" + city_txt + '\'' +
                ", district_txt='" + district_txt + '\'' +
                ", totleTeamCount=" + totleTeamCount +
                ", distance=" + distance +
                ", duration='" + duration + '\'' +
                '}';
    }
}
