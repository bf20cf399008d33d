/*
 * Holds one team entry as plain public fields, each with a matching getter and setter: location
 * text, logo, activity name, member count, summary and ids. It implements Serializable rather than
 * Parcelable, so it is carried by Java serialization of its non-transient fields instead of a
 * hand-written parcel order, and it has no logic of its own.
 */
package com.wx.lorvotix.core.dynamic.team.model;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class RecommendTeamModel implements Serializable{

    public String city_txt;
    public String district_txt;
    public String logo_url;
    public String motion_name;
    /**
     * num and type are primitives, so an instance that is never filled in reports 0 for both
     * rather than null.
     */
    public int num;
    public String province_txt;
    public String summary;
    public String team_id;
    public String team_name;
    public int type;
    public String yid;

    public String getCity_txt() {
        return city_txt;
    }

    public String getDistrict_txt() {
        return district_txt;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public String getMotion_name() {
        return motion_name;
    }

    public int getNum() {
        return num;
    }

    public String getProvince_txt() {
        return province_txt;
    }

    public String getSummary() {
        return summary;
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

    public void setCity_txt(String city_txt) {
        this.city_txt = city_txt;
    }

    public void setDistrict_txt(String district_txt) {
        this.district_txt = district_txt;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }

    public void setMotion_name(String motion_name) {
        this.motion_name = motion_name;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setProvince_txt(String province_txt) {
        this.province_txt = province_txt;
    }

    public void setSummary(String summary) {
        this.summary = summary;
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


}
