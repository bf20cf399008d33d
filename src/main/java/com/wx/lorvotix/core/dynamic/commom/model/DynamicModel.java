/*
 * Holds one post summary with user or team details, counters, a like status, a type code and a
 * photo list, and parcels it for passing between Android components. Compared with
 * DynamicDetailsModel it has no comment or liker lists but adds type, path and isLastDynamic.
 * writeToParcel and the Parcel constructor share one fixed field order that differs from the
 * declaration order, so both must be changed together.
 */
package com.wx.lorvotix.core.dynamic.commom.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class DynamicModel implements Parcelable {

//    q) 用户动态ID userDynamicId:

    public String user_dynamic_id;
    public String companion_id;
//    q) 团队动态ID teamDynamicId:
    public String team_dynamic_id;

    /**
     * path is declared near the top but is parcelled last, after title.
     */
    public String path;
//    q) 团队ID teamId:
    public String team_id;
//    q) 用户标识yid:
    public String yid;
//    q) 内容 content:
    public String content;
//    q) 图片key photoKey:
    public String photo_key;
//    q) 评论数commentNum:
    public int comment_num;
//    q) 点赞数 praizeNum:
    public int praize_num;
//    q) 创建时间createTime:
    public String create_time;
    //    q) 动态类型 type:
    public int type;
//    q) 用户昵称nickname:
    public String nickname;
//    q) 团队名称 teamName:
    public String team_name;
//    q) 用户头像 headPhotoUrl:
    public String head_photo_url;
//    q) 队伍头像logoUrl:
    public String logo_url;
//    q) 已赞/未赞 : status 0-未赞，1-已赞
    public int status;

    /**
     * photoList travels as a string list; a list written as null comes back as null.
     */
    public List<String> photoList;

    public String title;//标题

    /**
     * The no-argument constructor leaves every count and status at 0, every string and photoList
     * null, and isLastDynamic false.
     */
    public DynamicModel() {
    }

    public int getComment_num() {
        return comment_num;
    }

    public String getCompanion_id() {
        return companion_id;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getHead_photo_url() {
        return head_photo_url;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPath() {
        return path;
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

    /**
     * 动态类型
     */
    public int getType() {
        return type;
    }

    public String getUser_dynamic_id() {
        return user_dynamic_id;
    }

    public String getYid() {
        return yid;
    }

    /**
     * Only status 1 counts as liked; 0 and any other code return false.
     */
    public boolean isLiked(){
        return status == 1;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }

    public void setCompanion_id(String companion_id) {
        this.companion_id = companion_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setHead_photo_url(String head_photo_url) {
        this.head_photo_url = head_photo_url;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPhotoList(List<String> photoList) {
        this.photoList = photoList;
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

    public void setType(int type) {
        this.type = type;
    }

    public void setUser_dynamic_id(String user_dynamic_id) {
        this.user_dynamic_id = user_dynamic_id;
    }

    public void setYid(String yid) {
        this.yid = yid;
    }


    /*是否是最后一条动态*/
    public boolean isLastDynamic;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * isLastDynamic is not among the written fields, so an instance rebuilt from a Parcel has it
     * false whatever the original held.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.user_dynamic_id);
        dest.writeString(this.companion_id);
        dest.writeString(this.team_dynamic_id);
        dest.writeString(this.team_id);
        dest.writeString(this.yid);
        dest.writeString(this.content);
        dest.writeString(this.photo_key);
        dest.writeInt(this.comment_num);
        dest.writeInt(this.praize_num);
        dest.writeString(this.create_time);
        // type is written between create_time and nickname, and the constructor reads it at the
        // same position.
        dest.writeInt(this.type);
        dest.writeString(this.nickname);
        dest.writeString(this.team_name);
        dest.writeString(this.head_photo_url);
        dest.writeString(this.logo_url);
        dest.writeInt(this.status);
        dest.writeStringList(this.photoList);
        dest.writeString(this.title);
        // title and then path are the last two values. Both are strings, so reading them in the
        // other order would swap them with no error.
        dest.writeString(this.path);
    }

    public DynamicModel(Parcel in) {
        this.user_dynamic_id = in.readString();
        this.companion_id = in.readString();
        this.team_dynamic_id = in.readString();
        this.team_id = in.readString();
        this.yid = in.readString();
        this.content = in.readString();
        this.photo_key = in.readString();
        this.comment_num = in.readInt();
        this.praize_num = in.readInt();
        this.create_time = in.readString();
        this.type = in.readInt();
        this.nickname = in.readString();
        this.team_name = in.readString();
        this.head_photo_url = in.readString();
        this.logo_url = in.readString();
        this.status = in.readInt();
        // createStringArrayList returns null where writeStringList wrote a null list, so photoList
        // can be null after unparcelling.
        this.photoList = in.createStringArrayList();
        this.title = in.readString();
        this.path = in.readString();
    }

    public static final Parcelable.Creator<DynamicModel> CREATOR = new Parcelable.Creator<DynamicModel>() {
        @Override
        public DynamicModel createFromParcel(Parcel source) {
            return new DynamicModel(source);
        }

        @Override
        public DynamicModel[] newArray(int size) {
            return new DynamicModel[size];
        }
    };
}
