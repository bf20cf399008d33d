/*
 * Holds one team dynamic post and carries it between Android components as a Parcelable. A post
 * has ids, team name and logo, title, text content, comment and like counts, a photo key and photo
 * list, a creation time and a status. Fields are public and can also be reached through getters
 * and setters that only read or assign them. writeToParcel and the Parcel constructor must handle
 * the fields in the same order and with the same types, because a Parcel stores no field names.
 * CREATOR is how the platform rebuilds instances through that constructor.
 */
package com.wx.lorvotix.core.dynamic.team.adapter;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TeamDynamicModel implements Parcelable {
    public String team_dynamic_id;
    public String logo_url;
    public String team_name;
    public String title;
    public String team_id;
    public String content;
    public int comment_num;
    public int praize_num;
    public String photo_key;
    public String create_time;

    /**
     * 战队动态发布状态
     * 1 为激活状态
     * 其他为非激活状态
     */
    public int status;

    public String yid;

    public List<String> photoList;

    public TeamDynamicModel() {
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return create_time;
    }

    public void setPhotoKey(String photo_key) {
        this.photo_key = photo_key;
    }

    public void setTeamDynamicId(String team_dynamic_id) {
        this.team_dynamic_id = team_dynamic_id;
    }

    public String getPhotoKey() {
        return photo_key;
    }

    public int getPraizeNum() {
        return praize_num;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setYid(String yid) {
        this.yid = yid;
    }

    public String getTeamId() {
        return team_id;
    }

    public String getTeamName() {
        return team_name;
    }

    public String getTitle() {
        return title;
    }

    public String getYid() {
        return yid;
    }

    /**
     * True only when status is exactly 1; zero, negative numbers and every other value count as
     * inactive.
     */
    public boolean isActive() {
        return status == 1;
    }

    /**
     * Writes thirteen values in a fixed order: six strings, two ints, two strings, an int, a
     * string, then the photo list. A new field must go in at the same spot here and in the Parcel
     * constructor, or every later read shifts and picks up the wrong value.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(team_dynamic_id);
        out.writeString(logo_url);
        out.writeString(team_name);
        out.writeString(title);
        out.writeString(team_id);
        out.writeString(content);
        out.writeInt(comment_num);
        out.writeInt(praize_num);
        out.writeString(photo_key);
        out.writeString(create_time);
        out.writeInt(status);
        out.writeString(yid);
        out.writeStringList(photoList);
    }

    /**
     * Reads the values back in exactly the order writeToParcel wrote them. A null photo list comes
     * back as null from createStringArrayList, and a non-null one comes back as a new ArrayList.
     */
    public TeamDynamicModel(Parcel in) {
        team_dynamic_id = in.readString();
        logo_url = in.readString();
        team_name = in.readString();
        title = in.readString();
        team_id = in.readString();
        content = in.readString();
        comment_num = in.readInt();
        praize_num = in.readInt();
        photo_key = in.readString();
        create_time = in.readString();
        status = in.readInt();
        this.yid = in.readString();
        this.photoList = in.createStringArrayList();
    }

    /**
     * Used by the platform to rebuild models from a Parcel and to size arrays of them.
     */
    public static final Creator<TeamDynamicModel> CREATOR = new Creator<TeamDynamicModel>() {
        @Override
        public TeamDynamicModel createFromParcel(Parcel in) {
            return new TeamDynamicModel(in);
        }

        @Override
        public TeamDynamicModel[] newArray(int size) {
            return new TeamDynamicModel[size];
        }
    };

    /**
     * Returns 0 because no file descriptors or other special objects are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public int getCommentNum() {
        return comment_num;
    }

    public void setCreateTime(String create_time) {
        this.create_time = create_time;
    }

    public void setLogoUrl(String logo_url) {
        this.logo_url = logo_url;
    }

    public String getLogoUrl() {
        return logo_url;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in this model.
     */
    public List<String> getPhotoList() {
        return photoList;
    }

    public void setTeamId(String team_id) {
        this.team_id = team_id;
    }

    public void setTeamName(String team_name) {
        this.team_name = team_name;
    }

    public void setPraizeNum(int praize_num) {
        this.praize_num = praize_num;
    }

    public String getTeamDynamicId() {
        return team_dynamic_id;
    }

    public void setCommentNum(int comment_num) {
        this.comment_num = comment_num;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setPhotoList(List<String> photoList) {
        this.photoList = photoList;
    }
}
