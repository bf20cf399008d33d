/*
 * Holds one comment entry as public fields with getters and setters, and passes it between Android
 * components as a Parcelable. A Parcel carries no field names, so writeToParcel and the Parcel
 * constructor must handle the fields in the same order and with the same types. CREATOR is what
 * Android calls to rebuild single instances and arrays. DynamicDetailsModel rebuilds its
 * commentList through this CREATOR.
 */
package com.wx.lorvotix.core.dynamic.commom.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class DynamicCommentModel implements Parcelable {
    public int id;
    public String dynamic_id;
    public String yid;
    public String user_yid;
    /**
     * top_id and parent_id are plain ints, so after default construction they read as 0, not as an
     * absent value.
     */
    public int top_id;
    public int parent_id;
    public String content;
    public String create_time;
    public String yid_nickname;
    public String user_yid_nickname;
    public String head_photo_url;
    /**
     * isFirst travels through the parcel as a single byte, 1 for true and 0 for false.
     */
    public boolean isFirst;

    /**
     * The no-argument constructor leaves the ints at 0, the strings null and isFirst false. It has
     * to be declared here because declaring the Parcel constructor removes the implicit default
     * one.
     */
    public DynamicCommentModel() {
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getDynamic_id() {
        return dynamic_id;
    }

    public String getHead_photo_url() {
        return head_photo_url;
    }

    public int getId() {
        return id;
    }

    public int getParent_id() {
        return parent_id;
    }

    public int getTop_id() {
        return top_id;
    }

    public String getUser_yid() {
        return user_yid;
    }

    public String getUser_yid_nickname() {
        return user_yid_nickname;
    }

    public String getYid() {
        return yid;
    }

    public String getYid_nickname() {
        return yid_nickname;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDynamic_id(String dynamic_id) {
        this.dynamic_id = dynamic_id;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    public void setHead_photo_url(String head_photo_url) {
        this.head_photo_url = head_photo_url;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public void setTop_id(int top_id) {
        this.top_id = top_id;
    }

    public void setUser_yid(String user_yid) {
        this.user_yid = user_yid;
    }

    public void setUser_yid_nickname(String user_yid_nickname) {
        this.user_yid_nickname = user_yid_nickname;
    }

    public void setYid(String yid) {
        this.yid = yid;
    }

    public void setYid_nickname(String yid_nickname) {
        this.yid_nickname = yid_nickname;
    }

    @Override
    public int describeContents() {
        // Returning 0 reports that the parcelled form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.dynamic_id);
        dest.writeString(this.yid);
        dest.writeString(this.user_yid);
        dest.writeInt(this.top_id);
        dest.writeInt(this.parent_id);
        dest.writeString(this.content);
        dest.writeString(this.create_time);
        dest.writeString(this.yid_nickname);
        // head_photo_url is written before user_yid_nickname, which is the reverse of their
        // declaration order. The Parcel constructor reads them in this same order, so any change
        // must be made in both places.
        dest.writeString(this.head_photo_url);
        dest.writeString(this.user_yid_nickname);
        dest.writeByte(this.isFirst ? (byte) 1 : (byte) 0);
    }

    public DynamicCommentModel(Parcel in) {
        this.id = in.readInt();
        this.dynamic_id = in.readString();
        this.yid = in.readString();
        this.user_yid = in.readString();
        this.top_id = in.readInt();
        this.parent_id = in.readInt();
        this.content = in.readString();
        this.create_time = in.readString();
        this.yid_nickname = in.readString();
        this.head_photo_url = in.readString();
        this.user_yid_nickname = in.readString();
        // Any nonzero byte reads as true, so the 1 or 0 written by writeToParcel comes back
        // exactly.
        this.isFirst = in.readByte() != 0;
    }

    public static final Parcelable.Creator<DynamicCommentModel> CREATOR = new Parcelable.Creator<DynamicCommentModel>() {
        @Override
        public DynamicCommentModel createFromParcel(Parcel source) {
            return new DynamicCommentModel(source);
        }

        @Override
        public DynamicCommentModel[] newArray(int size) {
            return new DynamicCommentModel[size];
        }
    };
}
