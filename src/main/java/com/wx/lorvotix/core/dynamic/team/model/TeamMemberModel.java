/*
 * Represents one team member, with team id, yid, nickname, photo URL and an integer role type, and
 * is passed between components as a Parcelable. It also implements Comparable, so sorting a member
 * list places members whose type is 1 ahead of the rest.
 */
package com.wx.lorvotix.core.dynamic.team.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class TeamMemberModel implements Parcelable, Comparable<TeamMemberModel> {

    //球队id
    public String team_id;
    //乐跑号
    public String yid;
    //越野名字
    public String nickname;
    //越野头像
    public String head_photo_url;
    //越野角色
    public int type;

    public TeamMemberModel() {
    }

    public String getHead_photo_url() {
        return head_photo_url;
    }

    public void setHead_photo_url(String head_photo_url) {
        this.head_photo_url = head_photo_url;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getTeam_id() {
        return team_id;
    }

    public void setTeam_id(String team_id) {
        this.team_id = team_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getYid() {
        return yid;
    }

    public void setYid(String yid) {
        this.yid = yid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order of team_id, nickname, yid, head_photo_url and type differs from the
        // field declaration order; only the Parcel constructor's read order has to match it.
        dest.writeString(this.team_id);
        dest.writeString(this.nickname);
        dest.writeString(this.yid);
        dest.writeString(this.head_photo_url);
        dest.writeInt(this.type);
    }

    /**
     * Reads the five values in the same order writeToParcel writes them; swapping the nickname and
     * yid reads would exchange those two fields.
     */
    public TeamMemberModel(Parcel in) {
        this.team_id = in.readString();
        this.nickname = in.readString();
        this.yid = in.readString();
        this.head_photo_url = in.readString();
        this.type = in.readInt();
    }

    /**
     * createTypedArrayList in TeamDetailsModel uses this CREATOR to rebuild each userList element.
     */
    public static final Parcelable.Creator<TeamMemberModel> CREATOR = new Parcelable.Creator<TeamMemberModel>() {
        @Override
        public TeamMemberModel createFromParcel(Parcel source) {
            return new TeamMemberModel(source);
        }

        @Override
        public TeamMemberModel[] newArray(int size) {
            return new TeamMemberModel[size];
        }
    };

    // type 为 1 的成员排在前面
    @Override
    public int compareTo(TeamMemberModel o) {
        // Only whether each member's type is 1 is consulted; a type-1 member sorts before any other.
        // Every other case returns 0, which a stable sort such as Collections.sort leaves in input order.
        return Boolean.compare(o.type == 1, type == 1);
    }
}
