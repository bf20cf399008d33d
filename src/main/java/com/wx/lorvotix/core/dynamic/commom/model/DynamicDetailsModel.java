/*
 * Holds the full view of one post: author and team details, counters, a like status, and nested
 * lists of comments, photo strings and liker entries, all carried through one Parcel. addLikeUser
 * and removeLikeUser edit praiseList in place but leave praize_num and status unchanged, so a
 * caller that toggles a like has to update those itself. The Parcel constructor reads every field
 * in the order writeToParcel writes it. commentList and praiseList are rebuilt through the
 * CREATORs of DynamicCommentModel and DynamicLikeModel.
 */
package com.wx.lorvotix.core.dynamic.commom.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wx.lorvotix.core.user.model.UserInfo;

import app.util.ListUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@Keep
public class DynamicDetailsModel implements Parcelable {
    /**
     * TYPE_PERSONAL and TYPE_TEAM are fixed int codes, 2 and 3.
     */
    public static final int TYPE_PERSONAL = 2;
    public static final int TYPE_TEAM = 3;

    public String user_dynamic_id;
    public String team_dynamic_id;
    public String companion_id;
    public String team_id;
    public String title;
    public String yid;
    public String content;
    public String photo_key;
    /**
     * comment_num and praize_num are stored counts, kept apart from the list sizes; nothing in
     * this class keeps them in step with commentList or praiseList.
     */
    public int comment_num;
    public int praize_num;
    public String create_time;
    public String nickname;
    public String team_name;
    public String head_photo_url;
    public String logo_url;

    /**
     * status feeds isLiked, where only the value 1 counts as liked.
     */
    public int status;

    /**
     * These lists can be null after default construction and after unparcelling a list that was
     * written as null, so check them before iterating.
     */
    public List<DynamicCommentModel> commentList;
    public List<String> photoList;
    public List<DynamicLikeModel> praiseList;

    public List<DynamicCommentModel> getCommentList() {
        return commentList;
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

    public List<String> getPhotoList() {
        return photoList;
    }

    public String getPhoto_key() {
        return photo_key;
    }

    public List<DynamicLikeModel> getPraiseList() {
        return praiseList;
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

    public String getUser_dynamic_id() {
        return user_dynamic_id;
    }

    public String getYid() {
        return yid;
    }

    public boolean isLiked() {
        // Any status other than 1, for example 0 or 2, returns false.
        return status == 1;
    }

    public void setCommentList(List<DynamicCommentModel> commentList) {
        this.commentList = commentList;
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

    public void setPhotoList(List<String> photoList) {
        this.photoList = photoList;
    }

    public void setPhoto_key(String photo_key) {
        this.photo_key = photo_key;
    }

    public void setPraiseList(List<DynamicLikeModel> praiseList) {
        this.praiseList = praiseList;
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

    public void setUser_dynamic_id(String user_dynamic_id) {
        this.user_dynamic_id = user_dynamic_id;
    }

    public void setYid(String yid) {
        this.yid = yid;
    }

    /**
     * A null user is ignored. Otherwise the list is created on first use, and a new entry built
     * from the user's avatar and id goes in at index 0, so the latest liker comes first. The
     * entry's nickname and user_dynamic_id stay null. Calling this twice with the same user adds
     * two entries.
     */
    public void addLikeUser(@Nullable UserInfo user){
        if(user != null){
            if(praiseList == null){
                praiseList = new ArrayList<>();
            }
            DynamicLikeModel tempUser = new DynamicLikeModel();
            tempUser.setHead_photo_url(user.getUserAvatar());
            tempUser.setYid(user.getUserId());
            praiseList.add(0,tempUser);
        }

    }

    /**
     * Removes only the first entry whose yid equals userId, so later duplicates stay. A null or
     * empty list is left alone. userId is the receiver of equals, so entries with a null yid do
     * not throw.
     */
    public void removeLikeUser(@NonNull String userId){
        if(!ListUtil.isNullOrEmpty(praiseList)){
            Iterator<DynamicLikeModel> iterator = praiseList.iterator();
            while (iterator.hasNext()) {
                DynamicLikeModel praise = iterator.next();
                if(userId.equals(praise.getYid())){
                    // The removal goes through the list rather than the iterator, and the method
                    // returns straight after it. The iterator is therefore never advanced after
                    // the list has changed, so no ConcurrentModificationException can occur.
                    praiseList.remove(praise);
                    return;
                }
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.user_dynamic_id);
        dest.writeString(this.team_dynamic_id);
        dest.writeString(this.companion_id);
        dest.writeString(this.team_id);
        dest.writeString(this.title);
        dest.writeString(this.yid);
        dest.writeString(this.content);
        dest.writeString(this.photo_key);
        dest.writeInt(this.comment_num);
        dest.writeInt(this.praize_num);
        dest.writeString(this.create_time);
        dest.writeString(this.nickname);
        dest.writeString(this.team_name);
        dest.writeString(this.head_photo_url);
        dest.writeString(this.logo_url);
        // A typed list is written as its length followed by each element's own writeToParcel
        // output. A null list is written as length -1 and comes back as null.
        dest.writeTypedList(this.commentList);
        dest.writeStringList(this.photoList);
        dest.writeTypedList(this.praiseList);
        // status is written last, after the three lists, and the constructor must read it last as
        // well.
        dest.writeInt(this.status);
    }

    public DynamicDetailsModel() {
    }

    public DynamicDetailsModel(Parcel in) {
        this.user_dynamic_id = in.readString();
        this.team_dynamic_id = in.readString();
        this.companion_id = in.readString();
        this.team_id = in.readString();
        this.title = in.readString();
        this.yid = in.readString();
        this.content = in.readString();
        this.photo_key = in.readString();
        this.comment_num = in.readInt();
        this.praize_num = in.readInt();
        this.create_time = in.readString();
        this.nickname = in.readString();
        this.team_name = in.readString();
        this.head_photo_url = in.readString();
        this.logo_url = in.readString();
        // createTypedArrayList needs the element CREATOR to rebuild each item. The read order
        // commentList, photoList, praiseList matches the writes.
        this.commentList = in.createTypedArrayList(DynamicCommentModel.CREATOR);
        this.photoList = in.createStringArrayList();
        this.praiseList = in.createTypedArrayList(DynamicLikeModel.CREATOR);
        this.status = in.readInt();
    }

    public static final Parcelable.Creator<DynamicDetailsModel> CREATOR = new Parcelable.Creator<DynamicDetailsModel>() {
        @Override
        public DynamicDetailsModel createFromParcel(Parcel source) {
            return new DynamicDetailsModel(source);
        }

        @Override
        public DynamicDetailsModel[] newArray(int size) {
            return new DynamicDetailsModel[size];
        }
    };
}
