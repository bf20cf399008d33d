/*
 * Describes one row of a running ranking: yid, real name, nickname, head photo URL, total distance
 * kept as text, and an integer rank. It is Parcelable, so lists of rows can be carried inside
 * TeamDetailsModel and TeamSportsRankListModel. writeToParcel and the Parcel constructor share one
 * fixed field order, and CREATOR connects the two.
 */
package com.wx.lorvotix.core.dynamic.team.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class TeamSportsRankModel implements Parcelable {

    //乐跑号
    public String yid;
    //真实姓名
    public String name;
    //跑步昵称
    public String nickname;
    //跑步头像
    public String head_photo_url;
    //总里程
    public String totle_distance;
    //排名
    public int rank;

    public TeamSportsRankModel() {
    }

    /**
     * Reads five strings and then the int rank, mirroring writeToParcel; adding a field to only
     * one of the two methods would misplace every later value.
     */
    public TeamSportsRankModel(Parcel in) {
        yid = in.readString();
        name = in.readString();
        nickname = in.readString();
        head_photo_url = in.readString();
        totle_distance = in.readString();
        rank = in.readInt();
    }

    public String getHead_photo_url() {
        return head_photo_url;
    }

    public void setHead_photo_url(String head_photo_url) {
        this.head_photo_url = head_photo_url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getTotle_distance() {
        return totle_distance;
    }

    public void setTotle_distance(String totle_distance) {
        this.totle_distance = totle_distance;
    }

    public String getYid() {
        return yid;
    }

    public void setYid(String yid) {
        this.yid = yid;
    }

    @Override
    public String toString() {
        // Gives a debug text of all six fields; totle_distance is printed without quotes even
        // though it is a String.
        return "TeamSportsRankBean{" +
                "yid='" + yid + '\'' +
                ", name='" + name + '\'' +
                ", nickname='" + nickname + '\'' +
                ", head_photo_url='" + head_photo_url + '\'' +
                ", totle_distance=" + totle_distance +
                ", rank=" + rank +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the parcel layout: yid, name, nickname, head_photo_url,
        // totle_distance, then rank.
        dest.writeString(this.yid);
        dest.writeString(this.name);
        dest.writeString(this.nickname);
        dest.writeString(this.head_photo_url);
        dest.writeString(this.totle_distance);
        dest.writeInt(this.rank);
    }

    /**
     * TeamDetailsModel and TeamSportsRankListModel pass this CREATOR to createTypedArrayList to
     * rebuild their lists.
     */
    public static final Parcelable.Creator<TeamSportsRankModel> CREATOR = new Parcelable.Creator<TeamSportsRankModel>() {
        @Override
        public TeamSportsRankModel createFromParcel(Parcel source) {
            return new TeamSportsRankModel(source);
        }

        @Override
        public TeamSportsRankModel[] newArray(int size) {
            return new TeamSportsRankModel[size];
        }
    };
}
