/*
 * Carries one team notice: dynamic id, team id, title, content and creation time, all as strings.
 * It is Parcelable; writeToParcel writes the five strings in declaration order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that order.
 */
package com.wx.lorvotix.core.dynamic.team.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class TeamNoticeModel implements Parcelable{

    //球队动态id
    public String team_dynamic_id;
    //球队id
    public String team_id;
    //通告标题
    public String title;
    //通告内容
    public String content;
    //创建时间
    public String create_time;

    public TeamNoticeModel() {
    }

    /**
     * Each readString must line up with the matching writeString, because moving one field in
     * either method would shift title into content and so on down the list.
     */
    public TeamNoticeModel(Parcel in) {
        team_dynamic_id = in.readString();
        team_id = in.readString();
        title = in.readString();
        content = in.readString();
        create_time = in.readString();
    }



    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getTeam_dynamic_id() {
        return team_dynamic_id;
    }

    public String getTeam_id() {
        return team_id;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setTeam_dynamic_id(String team_dynamic_id) {
        this.team_dynamic_id = team_dynamic_id;
    }

    public void setTeam_id(String team_id) {
        this.team_id = team_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings survive the round trip as null, since writeString records null and
        // readString returns it.
        dest.writeString(this.team_dynamic_id);
        dest.writeString(this.team_id);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.create_time);
    }

    /**
     * Android finds this public static field by its name CREATOR when it unparcels the type, and
     * newArray only allocates.
     */
    public static final Parcelable.Creator<TeamNoticeModel> CREATOR = new Parcelable.Creator<TeamNoticeModel>() {
        @Override
        public TeamNoticeModel createFromParcel(Parcel source) {
            return new TeamNoticeModel(source);
        }

        @Override
        public TeamNoticeModel[] newArray(int size) {
            return new TeamNoticeModel[size];
        }
    };
}
