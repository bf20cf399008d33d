/*
 * Data holder for a recommended route that can be passed between Android components as a
 * Parcelable. It carries identifiers, a name and image, a longitude and latitude pair, counters, a
 * distance, time strings, remarks and a like status. writeToParcel flattens the eighteen fields in
 * a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in exactly
 * that order. Any field added or moved must change both places the same way, or every later value
 * will be read into the wrong field. @Keep keeps the class and its members through code shrinking.
 */
package com.wx.lorvotix.core.sports.reconnend.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

/**
 * 推荐路线实体类
 */
@Keep
public class RecommendModel implements Parcelable {
    public String id;
    public String user_free_motion_id;
    public String name;
    public String img;
    public double lng;
    public double lat;
    public int likes;
    public int hits;
    public int down;
    public double distance;
    public String sport_time;
    public String remark;
    public int isdel;
    public String create_time;
    public String update_time;
    public String nickname;
    public String ll;
    public int like_status;

    /**
     * No-argument constructor leaves every String null and every number zero until the setters or
     * public fields are assigned.
     */
    public RecommendModel() {

    }

    /**
     * Reads the fields in the same sequence writeToParcel wrote them: strings with readString,
     * coordinates and distance with readDouble, counters and flags with readInt. A mismatch in
     * type or position shifts every value after it, so the two methods must change together.
     */
    public RecommendModel(Parcel in) {
        id = in.readString();
        user_free_motion_id = in.readString();
        name = in.readString();
        img = in.readString();
        lng = in.readDouble();
        lat = in.readDouble();
        likes = in.readInt();
        hits = in.readInt();
        down = in.readInt();
        distance = in.readDouble();
        sport_time = in.readString();
        remark = in.readString();
        isdel = in.readInt();
        create_time = in.readString();
        update_time = in.readString();
        nickname = in.readString();
        ll = in.readString();
        like_status = in.readInt();
    }

    /**
     * Factory that the Parcelable mechanism looks up by the name CREATOR to rebuild instances,
     * both single objects and typed arrays.
     */
    public static final Creator<RecommendModel> CREATOR = new Creator<RecommendModel>() {
        @Override
        public RecommendModel createFromParcel(Parcel in) {
            // Hands the parcel to the reading constructor, which consumes it from its current
            // position.
            return new RecommendModel(in);
        }

        @Override
        public RecommendModel[] newArray(int size) {
            // Returns an array of nulls of the requested size for the framework to fill.
            return new RecommendModel[size];
        }
    };

    public String getCreate_time() {
        return create_time;
    }

    public double getDistance() {
        return distance;
    }

    public int getDown() {
        return down;
    }

    public int getHits() {
        return hits;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public int getIsdel() {
        return isdel;
    }

    public double getLat() {
        return lat;
    }

    public int getLike_status() {
        return like_status;
    }

    public int getLikes() {
        return likes;
    }

    public String getLl() {
        return ll;
    }

    public double getLng() {
        return lng;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRemark() {
        return remark;
    }

    public String getSport_time() {
        return sport_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getUser_free_motion_id() {
        return user_free_motion_id;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setDown(int down) {
        this.down = down;
    }

    public void setHits(int hits) {
        this.hits = hits;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIsdel(int isdel) {
        this.isdel = isdel;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLike_status(int like_status) {
        this.like_status = like_status;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public void setLl(String ll) {
        this.ll = ll;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSport_time(String sport_time) {
        this.sport_time = sport_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setUser_free_motion_id(String user_free_motion_id) {
        this.user_free_motion_id = user_free_motion_id;
    }

    /**
     * Returns 0 because no field is a file descriptor or other special object.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order is the wire format, so it must match the reading constructor one for one. The
     * flags argument is not consulted, so the output is the same whether or not the parcel is a
     * return value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(user_free_motion_id);
        dest.writeString(name);
        dest.writeString(img);
        dest.writeDouble(lng);
        dest.writeDouble(lat);
        dest.writeInt(likes);
        dest.writeInt(hits);
        dest.writeInt(down);
        dest.writeDouble(distance);
        dest.writeString(sport_time);
        dest.writeString(remark);
        dest.writeInt(isdel);
        dest.writeString(create_time);
        dest.writeString(update_time);
        dest.writeString(nickname);
        dest.writeString(ll);
        dest.writeInt(like_status);
    }
}
