/*
 * Carries a team's full detail: identity and location text, a notice, one nested dynamic entry,
 * the member list, weekly figures, two integer switches and a ranking list. It is Parcelable so it
 * can be passed between Android components. writeToParcel flattens the fields in one fixed order,
 * and the Parcel constructor, reached through CREATOR, reads them back in that same order. The
 * nested TeamDynamicModel, TeamMemberModel and TeamSportsRankModel values go through their own
 * writeToParcel and CREATOR, and the getters and setters hand out and store the lists as they are.
 */
package com.wx.lorvotix.core.dynamic.team.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class TeamDetailsModel implements Parcelable {

    //球队id
    public String team_id;
    //球队类型
    public int type;
    //球队人数
    public int num;
    //球队名称
    public String team_name;
    //球队头像
    public String logo_url;
    //乐跑号
    public String yid;
    //省份名称
    public String province_txt;
    //市名称
    public String city_txt;
    //区名称
    public String district;
    //球队简介
    public String summary;
    //活动名称
    public String motion_name;
    //最新通告
    public String notice;
    //球队动态
    public TeamDynamicModel dynamic;
    //队员列表
    public List<TeamMemberModel> userList;
    public boolean is_sport;

    /**
     * Kept as text, unlike weekCard which is a double, so it is parcelled with writeString and
     * readString.
     */
    public String weekAverage;

    //平均每km跑时间
    public String weekAvgPace;

    //消耗的卡路里
    public double weekCard;

    //是否启用首页
    public int is_home_page;

    //是否启用组队赛
    public int is_team_pk;

    /**
     * Parcelled last, after is_team_pk; its elements are the same TeamSportsRankModel type that
     * TeamSportsRankListModel uses for its list.
     */
    public List<TeamSportsRankModel> sportList;

    /**
     * The no-argument constructor leaves every reference field null and every number 0, so callers
     * fill it through the setters or the public fields.
     */
    public TeamDetailsModel() {
    }

    /**
     * Rebuilds an instance from a parcel written by writeToParcel, and each read must match the
     * write at the same position. Inserting or reordering a field in one method without the other
     * shifts every later value; for example, swapping the type and num reads would load the member
     * count into type.
     */
    public TeamDetailsModel(Parcel in) {
        team_id = in.readString();
        type = in.readInt();
        num = in.readInt();
        team_name = in.readString();
        logo_url = in.readString();
        yid = in.readString();
        province_txt = in.readString();
        city_txt = in.readString();
        district = in.readString();
        summary = in.readString();
        motion_name = in.readString();
        notice = in.readString();
        // readParcelable needs a class loader that can find TeamDynamicModel, and it returns null
        // when writeToParcel was given a null dynamic.
        dynamic = in.readParcelable(TeamDynamicModel.class.getClassLoader());
        // createTypedArrayList rebuilds each element through TeamMemberModel.CREATOR and gives
        // back null when a null list was written, so userList can be null after a round trip.
        userList = in.createTypedArrayList(TeamMemberModel.CREATOR);
        // Any nonzero byte reads as true, matching the 1 or 0 written in writeToParcel.
        is_sport = in.readByte() != 0;
        weekAverage = in.readString();
        weekAvgPace = in.readString();
        weekCard = in.readDouble();
        is_home_page = in.readInt();
        is_team_pk = in.readInt();
        sportList = in.createTypedArrayList(TeamSportsRankModel.CREATOR);
    }


    public String getCity_txt() {
        return city_txt;
    }

    public void setCity_txt(String city_txt) {
        this.city_txt = city_txt;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String province_txt) {
        this.district = province_txt;
    }

    public TeamDynamicModel getDynamic() {
        return dynamic;
    }

    public void setDynamic(TeamDynamicModel dynamic) {
        this.dynamic = dynamic;
    }

    public int getIs_home_page() {
        return is_home_page;
    }

    public void setIs_home_page(int is_home_page) {
        this.is_home_page = is_home_page;
    }

    public int getIs_team_pk() {
        return is_team_pk;
    }

    public void setIs_team_pk(int is_team_pk) {
        this.is_team_pk = is_team_pk;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }

    public String getMotion_name() {
        return motion_name;
    }

    public void setMotion_name(String motion_name) {
        this.motion_name = motion_name;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getProvince_txt() {
        return province_txt;
    }

    public void setProvince_txt(String province_txt) {
        this.province_txt = province_txt;
    }

    public List<TeamSportsRankModel> getSportList() {
        return sportList;
    }

    public void setSportList(List<TeamSportsRankModel> sportList) {
        this.sportList = sportList;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getTeam_id() {
        return team_id;
    }

    public void setTeam_id(String team_id) {
        this.team_id = team_id;
    }

    public String getTeam_name() {
        return team_name;
    }

    public void setTeam_name(String team_name) {
        this.team_name = team_name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<TeamMemberModel> getUserList() {
        return userList;
    }

    public void setUserList(List<TeamMemberModel> userList) {
        this.userList = userList;
    }

    public String getWeekAverage() {
        return weekAverage;
    }

    public void setWeekAverage(String weekAverage) {
        this.weekAverage = weekAverage;
    }

    public String getWeekAvgPace() {
        return weekAvgPace;
    }

    public void setWeekAvgPace(String weekAvgPace) {
        this.weekAvgPace = weekAvgPace;
    }

    public double getWeekCard() {
        return weekCard;
    }

    public void setWeekCard(double weekCard) {
        this.weekCard = weekCard;
    }

    public String getYid() {
        return yid;
    }

    public void setYid(String yid) {
        this.yid = yid;
    }

    public boolean is_sport() {
        return is_sport;
    }

    public void setIs_sport(boolean is_sport) {
        this.is_sport = is_sport;
    }

    @Override
    public String toString() {
        // Builds a one-line debug text of every field; dynamic, userList and sportList contribute
        // their own toString output, and a null field prints as null.
        return "TeamDetailsBean{" +
                "team_id='" + team_id + '\'' +
                ", type=" + type +
                ", num=" + num +
                ", team_name='" + team_name + '\'' +
                ", logo_url='" + logo_url + '\'' +
                ", yid='" + yid + '\'' +
                ", province_txt='" + province_txt + '\'' +
                ", city_txt='" + city_txt + '\'' +
                ", district='" + district + '\'' +
                ", summary='" + summary + '\'' +
                ", motion_name='" + motion_name + '\'' +
                ", notice='" + notice + '\'' +
                ", dynamic=" + dynamic +
                ", userList=" + userList +
                ", is_sport=" + is_sport +
                ", weekAverage='" + weekAverage + '\'' +
                ", weekAvgPace='" + weekAvgPace + '\'' +
                ", weekCard=" + weekCard +
                ", is_home_page=" + is_home_page +
                ", is_team_pk=" + is_team_pk +
                ", sportList=" + sportList +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the parcel layout, so it must stay identical to the read order in
        // the Parcel constructor.
        dest.writeString(team_id);
        dest.writeInt(type);
        dest.writeInt(num);
        dest.writeString(team_name);
        dest.writeString(logo_url);
        dest.writeString(yid);
        dest.writeString(province_txt);
        dest.writeString(city_txt);
        dest.writeString(district);
        dest.writeString(summary);
        dest.writeString(motion_name);
        dest.writeString(notice);
        // writeParcelable records the class name before the object's own fields, and writes a null
        // marker when dynamic is null.
        dest.writeParcelable(dynamic, flags);
        // writeTypedList writes a length of -1 for a null list, which createTypedArrayList turns
        // back into null.
        dest.writeTypedList(userList);
        dest.writeByte((byte) (is_sport ? 1 : 0));
        dest.writeString(weekAverage);
        dest.writeString(weekAvgPace);
        dest.writeDouble(weekCard);
        dest.writeInt(is_home_page);
        dest.writeInt(is_team_pk);
        dest.writeTypedList(sportList);
    }

    /**
     * Android looks up this public static field by the name CREATOR when reading the type out of a
     * parcel; createFromParcel delegates to the Parcel constructor and newArray only allocates an
     * empty array.
     */
    public static final Parcelable.Creator<TeamDetailsModel> CREATOR = new Parcelable.Creator<TeamDetailsModel>() {
        @Override
        public TeamDetailsModel createFromParcel(Parcel source) {
            return new TeamDetailsModel(source);
        }

        @Override
        public TeamDetailsModel[] newArray(int size) {
            return new TeamDetailsModel[size];
        }
    };
}
