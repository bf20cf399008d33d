/*
 * Holds one team search result as public fields with getters and setters, and moves eight of them
 * through an Android Parcel. writeToParcel writes the fields, and the Parcel constructor, reached
 * through CREATOR, reads them back in the same order and with the same types.
 */
package com.wx.lorvotix.core.common.search.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

/**
 * Keeps the class and its member names from being removed or renamed by code shrinking.
 */
@Keep
public class SearchTeamResultModel extends SearchBaseResultModel {
    public String team_id;
    public String teamName;
    public int playerNum;
    public String sportsName;
    public String address;
    public String logoUrl;
    public int type;
    public String yid;

    public SearchTeamResultModel() {
    }

    public String getAddress() {
        return address;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public int getPlayerNum() {
        return playerNum;
    }

    public String getSportsName() {
        return sportsName;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getTeam_id() {
        return team_id;
    }

    public int getType() {
        return type;
    }

    public String getYid() {
        return yid;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setPlayerNum(int playerNum) {
        this.playerNum = playerNum;
    }

    public void setSportsName(String sportsName) {
        this.sportsName = sportsName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setTeam_id(String team_id) {
        this.team_id = team_id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setYid(String yid) {
        this.yid = yid;
    }

    /**
     * Must read in the same order and with the same types as writeToParcel, ints for playerNum and
     * type and strings for the rest. Otherwise every later field is misread.
     */
    public SearchTeamResultModel(Parcel in) {
        team_id = in.readString();
        teamName = in.readString();
        playerNum = in.readInt();
        sportsName = in.readString();
        address = in.readString();
        logoUrl = in.readString();
        type = in.readInt();
        yid = in.readString();
    }

    /**
     * Android looks this field up by name when a Parcel is unpacked; newArray returns an array
     * whose slots are all null.
     */
    public static final Parcelable.Creator<SearchTeamResultModel> CREATOR = new Parcelable.Creator<SearchTeamResultModel>() {
        @Override
        public SearchTeamResultModel createFromParcel(Parcel in) {
            return new SearchTeamResultModel(in);
        }

        @Override
        public SearchTeamResultModel[] newArray(int size) {
            return new SearchTeamResultModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the written data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only this class's fields and does not call the superclass, so the Parcel
        // constructor has exactly these eight values to read.
        dest.writeString(team_id);
        dest.writeString(teamName);
        dest.writeInt(playerNum);
        dest.writeString(sportsName);
        dest.writeString(address);
        dest.writeString(logoUrl);
        dest.writeInt(type);
        dest.writeString(yid);
    }

    @Override
    public String toString() {
        // Meant for logging, it includes only five fields; logoUrl, type and yid are left out.
        return "CommonSearchTdBean{" +
                "team_id='" + team_id + '\'' +
                ", teamName='" + teamName + '\'' +
                ", playerNum=" + playerNum +
                ", sportsName='" + sportsName + '\'' +
                ", address='" + address + '\'' +
                '}';
    }
}
