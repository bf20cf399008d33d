/*
 * Holds one team feed post: ids, title, content, comment and praise counts, status, time text, a
 * photo key and a list of photo addresses. It is Parcelable; writeToParcel emits the fields in
 * declaration order, and the Parcel constructor, reached through CREATOR, reads them back in that
 * same order. TeamDetailsModel nests one instance in its own parcel through these methods.
 */
package com.wx.lorvotix.core.dynamic.team.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.List;

/**
 * 球队动态
 */
@Keep
public class TeamDynamicModel implements Parcelable {

    public String team_dynamic_id;//球队动态id
    public String logo_url;//球队头像
    public String team_name;//球队名称
    public String title;//动态名称
    public String team_id;//球队id
    public String content;//动态内容
    /**
     * comment_num and praize_num are plain ints, so an unset count reads as 0.
     */
    public int comment_num;//评论数量,整型
    public int praize_num;//点赞数量
    public String photo_key;//图片key
    public String create_time;//动态时间
    public int status;//动态状态
    public String yid;//乐跑号

    /**
     * Parcelled through writeStringList and createStringArrayList, so it comes back as an
     * ArrayList of the same strings, or as null when null was written.
     */
    public List<String> photoList;//图片地址列表


    public TeamDynamicModel() {
    }

    /**
     * Reads in the exact order writeToParcel writes, with strings and ints interleaved and the
     * photo list last. A mismatch in position would, for example, put the comment count into the
     * praise count.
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
        yid = in.readString();
        // createStringArrayList yields null for a list written as null, so code that reads
        // photoList must allow for null.
        photoList = in.createStringArrayList();
    }



    public int getComment_num() {
        return comment_num;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public List<String> getPhotoList() {
        return photoList;
    }

    public String getPhoto_key() {
        return photo_key;
    }

    public int getPraize_num() {
        return praize_num;
    }

    public int getStatus() {
        return status;
    }

    public String getTeam_dynamic_id() {
        return team_dynamic_id;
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

    public String getYid() {
        return yid;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getPhotoList.
     */
    public void setPhotoList(List<String> photInfo) {
        this.photoList = photInfo;
    }

    public void setPhoto_key(String photo_key) {
        this.photo_key = photo_key;
    }

    public void setPraize_num(int praize_num) {
        this.praize_num = praize_num;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTeam_dynamic_id(String team_dynamic_id) {
        this.team_dynamic_id = team_dynamic_id;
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

    public void setYid(String yid) {
        this.yid = yid;
    }


    @Override
    public int describeContents() {
        // Returns 0 because none of the fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here defines the parcel layout and must mirror the Parcel constructor.
        dest.writeString(this.team_dynamic_id);
        dest.writeString(this.logo_url);
        dest.writeString(this.team_name);
        dest.writeString(this.title);
        dest.writeString(this.team_id);
        dest.writeString(this.content);
        dest.writeInt(this.comment_num);
        dest.writeInt(this.praize_num);
        dest.writeString(this.photo_key);
        dest.writeString(this.create_time);
        dest.writeInt(this.status);
        dest.writeString(this.yid);
        dest.writeStringList(this.photoList);
    }

    /**
     * Android reads this field by the name CREATOR, and the readParcelable call in
     * TeamDetailsModel relies on it to rebuild the nested post.
     */
    public static final Parcelable.Creator<TeamDynamicModel> CREATOR = new Parcelable.Creator<TeamDynamicModel>() {
        @Override
        public TeamDynamicModel createFromParcel(Parcel source) {
            return new TeamDynamicModel(source);
        }

        @Override
        public TeamDynamicModel[] newArray(int size) {
            return new TeamDynamicModel[size];
        }
    };
}
