/*
 * Holds the detail of one mate post: its ids, type, title, names, text, start time, place,
 * counters, the list of attending users, the list of comments and a nested MateVSModel. It moves
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor handle the
 * fields in the same positional order, the two lists through the element classes' CREATOR fields
 * and VS through its class loader. contains answers whether a given yid matches this record's own
 * yid or that of any attending user.
 */
package com.wx.lorvotix.core.dynamic.mate.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Keep;

import app.util.ListUtil;

import java.util.List;

@Keep
public class MateDetailModel implements Parcelable {

    /**
     * type : 1 组队  2 约战
     * title : 燃团标题
     * companion_id : 燃团ID
     * name : 发起人昵称
     * team_id : 球队ID
     * content : 内容
     * start_time : 比赛开始时间
     * lng : 经度
     * lat : 纬度
     * address : 比赛场地
     * nickname : 球场名称
     * attendCount : 参与燃团人数
     * head_photo_url : 头像
     * commentCount : 评论数量
     */

    public String companion_id;
    /**
     * Nothing limits type to the documented values; any int is stored and parcelled as it is.
     */
    public int type;
    public String title;
    public String yid;
    public String motion_id;
    public String name;
    public String activity_goods_name;
    public String match_goods_name;
    public String team_id;
    public String content;
    public String start_time;
    public String lng;
    public String lat;
    public String address;
    public String nickname;
    public String head_photo_url;
    /**
     * The counts are their own fields and are not derived from the lists, so attendCount need not
     * equal attendUser.size(); both are parcelled separately.
     */
    public int attendCount;
    public int commentCount;
    /**
     * The lists may be null; their getters return them as stored, without the empty-list fallback
     * that GetMyTeamResult uses.
     */
    public List<MateUserModel> attendUser;
    public List<MateCommentModel> commentList;
    /**
     * May be null; writeParcelable and readParcelable carry a null through a parcel round trip.
     */
    public MateVSModel VS;

    public MateDetailModel() {
    }

    public String getActivity_goods_name() {
        return activity_goods_name;
    }

    public String getAddress() {
        return address;
    }

    public int getAttendCount() {
        return attendCount;
    }

    public List<MateUserModel> getAttendUser() {
        return attendUser;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public List<MateCommentModel> getCommentList() {
        return commentList;
    }

    public String getCompanion_id() {
        return companion_id;
    }

    public String getContent() {
        return content;
    }

    public String getHead_photo_url() {
        return head_photo_url;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getMatch_goods_name() {
        return match_goods_name;
    }

    public String getMotion_id() {
        return motion_id;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getTeam_id() {
        return team_id;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public MateVSModel getVS() {
        return VS;
    }

    public String getYid() {
        return yid;
    }

    public void setActivity_goods_name(String activity_goods_name) {
        this.activity_goods_name = activity_goods_name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAttendCount(int attendCount) {
        this.attendCount = attendCount;
    }

    public void setAttendUser(List<MateUserModel> attendUser) {
        this.attendUser = attendUser;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setCommentList(List<MateCommentModel> commentList) {
        this.commentList = commentList;
    }

    public void setCompanion_id(String companion_id) {
        this.companion_id = companion_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setHead_photo_url(String head_photo_url) {
        this.head_photo_url = head_photo_url;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setMatch_goods_name(String match_goods_name) {
        this.match_goods_name = match_goods_name;
    }

    public void setMotion_id(String motion_id) {
        this.motion_id = motion_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setTeam_id(String team_id) {
        this.team_id = team_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVS(MateVSModel VS) {
        this.VS = VS;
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
        dest.writeString(this.companion_id);
        dest.writeInt(this.type);
        dest.writeString(this.title);
        dest.writeString(this.yid);
        dest.writeString(this.motion_id);
        dest.writeString(this.name);
        dest.writeString(this.activity_goods_name);
        dest.writeString(this.match_goods_name);
        dest.writeString(this.team_id);
        dest.writeString(this.content);
        dest.writeString(this.start_time);
        dest.writeString(this.lng);
        dest.writeString(this.lat);
        dest.writeString(this.address);
        dest.writeString(this.nickname);
        dest.writeString(this.head_photo_url);
        dest.writeInt(this.attendCount);
        dest.writeInt(this.commentCount);
        // A null list is written as a length of -1 and reads back as null, while an empty list
        // reads back as an empty ArrayList.
        dest.writeTypedList(this.attendUser);
        dest.writeTypedList(this.commentList);
        // flags are passed on so the nested object is written under the same conditions as this
        // one.
        dest.writeParcelable(this.VS, flags);
    }

    public MateDetailModel(Parcel in) {
        this.companion_id = in.readString();
        this.type = in.readInt();
        this.title = in.readString();
        this.yid = in.readString();
        this.motion_id = in.readString();
        this.name = in.readString();
        this.activity_goods_name = in.readString();
        this.match_goods_name = in.readString();
        this.team_id = in.readString();
        this.content = in.readString();
        this.start_time = in.readString();
        this.lng = in.readString();
        this.lat = in.readString();
        this.address = in.readString();
        this.nickname = in.readString();
        this.head_photo_url = in.readString();
        this.attendCount = in.readInt();
        this.commentCount = in.readInt();
        // Each element is rebuilt through its class's CREATOR, so MateUserModel and
        // MateCommentModel must also write and read in matching order.
        this.attendUser = in.createTypedArrayList(MateUserModel.CREATOR);
        this.commentList = in.createTypedArrayList(MateCommentModel.CREATOR);
        // The class loader lets the parcel find MateVSModel by the class name it stored; the cast
        // holds because that name came from writeParcelable above.
        this.VS = (MateVSModel) in.readParcelable(MateVSModel.class.getClassLoader());
    }

    public static final Creator<MateDetailModel> CREATOR = new Creator<MateDetailModel>() {
        @Override
        public MateDetailModel createFromParcel(Parcel source) {
            return new MateDetailModel(source);
        }

        @Override
        public MateDetailModel[] newArray(int size) {
            return new MateDetailModel[size];
        }
    };

    /**
     * Returns true if yid equals this record's own yid or the yid of any attending user; entries
     * with an empty yid never match. Example: with own yid 7 and attendUser holding yids "" and 9,
     * contains("9") skips the empty entry and returns true. contains("7") returns at the first
     * test, and contains("3") returns false.
     */
    public boolean contains(String yid) {
        if (!TextUtils.isEmpty(this.yid) && this.yid.equals(yid)) {
            return true;
        } else {
            // Once the own yid has not matched, a null or empty attendee list gives false at once.
            if (ListUtil.isNullOrEmpty(attendUser)) {
                return false;
            } else {
                for (MateUserModel user : attendUser) {
                    if (!TextUtils.isEmpty(user.getYid()) && yid.equals(user.getYid())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

}
