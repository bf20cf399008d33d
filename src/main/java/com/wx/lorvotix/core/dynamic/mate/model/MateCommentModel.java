/*
 * Holds one comment as plain strings: its ids, its time, the author's name and photo, its text and
 * the name of the other party. It moves between Android components as a Parcelable. The seven
 * fields are written and read back strictly by position, so writeToParcel and the Parcel
 * constructor must list them in the same order.
 */
package com.wx.lorvotix.core.dynamic.mate.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class MateCommentModel implements Parcelable {

    /**
     * top_id : 被评论id(当前评论的顶层id)
     * parent_id : 当前评论id
     * yid_nickname : 评论人名称(别人评论我们的燃团)
     * head_photo_url : 评论人头像
     * content : 回复内容
     * user_yid_nickname : 评论别人人名称(我们评论别人)
     */

    public String top_id;
    public String parent_id;
    /**
     * The time is kept as the text it arrived as; nothing in this class parses or checks it or the
     * ids.
     */
    public String create_time;
    public String yid_nickname;
    public String head_photo_url;
    public String content;
    public String user_yid_nickname;

    public MateCommentModel() {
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

    public String getParent_id() {
        return parent_id;
    }

    public String getTop_id() {
        return top_id;
    }

    public String getUser_yid_nickname() {
        return user_yid_nickname;
    }

    public String getYid_nickname() {
        return yid_nickname;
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

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public void setTop_id(String top_id) {
        this.top_id = top_id;
    }

    public void setUser_yid_nickname(String user_yid_nickname) {
        this.user_yid_nickname = user_yid_nickname;
    }

    public void setYid_nickname(String yid_nickname) {
        this.yid_nickname = yid_nickname;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.top_id);
        dest.writeString(this.parent_id);
        dest.writeString(this.create_time);
        dest.writeString(this.yid_nickname);
        dest.writeString(this.head_photo_url);
        dest.writeString(this.content);
        dest.writeString(this.user_yid_nickname);
    }

    public MateCommentModel(Parcel in) {
        this.top_id = in.readString();
        this.parent_id = in.readString();
        this.create_time = in.readString();
        this.yid_nickname = in.readString();
        this.head_photo_url = in.readString();
        this.content = in.readString();
        this.user_yid_nickname = in.readString();
    }

    public static final Creator<MateCommentModel> CREATOR = new Creator<MateCommentModel>() {
        // CREATOR must be public, static and named exactly so, because Android finds it by that
        // name when rebuilding the object.
        @Override
        public MateCommentModel createFromParcel(Parcel source) {
            return new MateCommentModel(source);
        }

        @Override
        public MateCommentModel[] newArray(int size) {
            return new MateCommentModel[size];
        }
    };
}
