/*
 * Holds one coach entry of a search result: ids, location, personal details, status, timestamps
 * and teaching details, all as public fields with matching accessors. It is Parcelable:
 * writeToParcel writes the fields in one fixed sequence, the Parcel constructor reads them back in
 * that same sequence, and CREATOR lets Android call that constructor. A Parcel carries values
 * without names, so the write and read sequences must stay identical; a field added to one must be
 * added at the same place in the other.
 */
package com.wx.lorvotix.core.common.search.model;

import android.os.Parcel;

import androidx.annotation.Keep;

/**
 * The androidx Keep annotation stops code shrinking from removing or renaming this class and its
 * members, so code that looks up the fields by name still finds them.
 */
@Keep
public class SearchCoachResultModel extends SearchBaseResultModel {
    public int id; //主键ID
    /**
     * coach_id is a String while id is an int; both are parcelled, id as the very first value and
     * coach_id right after it.
     */
    public String coach_id;
    public String yid;
    public String name; //昵称
    public String province;
    public String city;
    public String district;
    /**
     * The three _txt fields sit beside province, city and district and are parcelled straight
     * after them, in the same province, city, district order.
     */
    public String province_txt;
    public String city_txt;
    public String district_txt;
    public String address; //详细地址
    public String birthday; //出生日期
    public String sex; //用户性别
    public String education; //学历
    public String avatar_url; //用户头像URL
    public String id_card; //身份证
    public String id_front_photo_url; //身份证正面照
    public String id_back_photo_url; //身份证反面照
    public String id_hand_photo_url; //手持身份证照
    public int status; //用户状态
    public String create_time; //用户创建时间
    public String update_time; //用户更新时间
    public String motion_id; //擅长的教授项目ID
    public String trains; // 用户可提供的培训类型
    public String qualification_key; // 资质与成就
    public String motion; // 教练擅长运动项目
    public String introduction; // 教练简介
    public String company; // 公司名称
    public String view_link; // 详情页链接
    /**
     * Declared last, but written and read third from last, after trains and before company.
     */
    public String motion_icon;

    /**
     * Getters return the public fields directly and setters replace them with no checks or
     * copying, so using an accessor or writing the field itself has the same effect.
     */
    public String getAddress() {
        return address;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCity() {
        return city;
    }

    public String getCity_txt() {
        return city_txt;
    }

    public String getCoach_id() {
        return coach_id;
    }

    public String getCompany() {
        return company;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getDistrict() {
        return district;
    }

    public String getDistrict_txt() {
        return district_txt;
    }

    public String getEducation() {
        return education;
    }

    public int getId() {
        return id;
    }

    public String getId_back_photo_url() {
        return id_back_photo_url;
    }

    public String getId_card() {
        return id_card;
    }

    public String getId_front_photo_url() {
        return id_front_photo_url;
    }

    public String getId_hand_photo_url() {
        return id_hand_photo_url;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getMotion() {
        return motion;
    }

    public String getMotion_icon() {
        return motion_icon;
    }

    public String getMotion_id() {
        return motion_id;
    }

    public String getName() {
        return name;
    }

    public String getProvince() {
        return province;
    }

    public String getProvince_txt() {
        return province_txt;
    }

    public String getQualification_key() {
        return qualification_key;
    }

    public String getSex() {
        return sex;
    }

    public int getStatus() {
        return status;
    }

    public String getTrains() {
        return trains;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getView_link() {
        return view_link;
    }

    public String getYid() {
        return yid;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCity_txt(String city_txt) {
        this.city_txt = city_txt;
    }

    public void setCoach_id(String coach_id) {
        this.coach_id = coach_id;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setDistrict_txt(String district_txt) {
        this.district_txt = district_txt;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setId_back_photo_url(String id_back_photo_url) {
        this.id_back_photo_url = id_back_photo_url;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public void setId_front_photo_url(String id_front_photo_url) {
        this.id_front_photo_url = id_front_photo_url;
    }

    public void setId_hand_photo_url(String id_hand_photo_url) {
        this.id_hand_photo_url = id_hand_photo_url;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setMotion(String motion) {
        this.motion = motion;
    }

    public void setMotion_icon(String motion_icon) {
        this.motion_icon = motion_icon;
    }

    public void setMotion_id(String motion_id) {
        this.motion_id = motion_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setProvince_txt(String province_txt) {
        this.province_txt = province_txt;
    }

    public void setQualification_key(String qualification_key) {
        this.qualification_key = qualification_key;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTrains(String trains) {
        this.trains = trains;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setView_link(String view_link) {
        this.view_link = view_link;
    }

    public void setYid(String yid) {
        this.yid = yid;
    }

    /**
     * Returns 0, meaning the parcelled contents hold no file descriptors; every value this class
     * writes is an int or a String.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 30 values: id as an int, then eighteen Strings from coach_id to id_hand_photo_url,
     * then status as an int, then ten more Strings. The Parcel constructor must read exactly this
     * sequence, with readInt at the first and twentieth values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.coach_id);
        dest.writeString(this.yid);
        dest.writeString(this.name);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.district);
        dest.writeString(this.province_txt);
        dest.writeString(this.city_txt);
        dest.writeString(this.district_txt);
        dest.writeString(this.address);
        dest.writeString(this.birthday);
        dest.writeString(this.sex);
        dest.writeString(this.education);
        dest.writeString(this.avatar_url);
        dest.writeString(this.id_card);
        dest.writeString(this.id_front_photo_url);
        dest.writeString(this.id_back_photo_url);
        dest.writeString(this.id_hand_photo_url);
        dest.writeInt(this.status);
        dest.writeString(this.create_time);
        dest.writeString(this.update_time);
        dest.writeString(this.motion_id);
        // From here the sequence differs from declaration order (motion, introduction,
        // qualification_key, trains, motion_icon, company, view_link); keep the constructor's
        // reads in step with this sequence, not with the field list.
        dest.writeString(this.motion);
        dest.writeString(this.introduction);
        dest.writeString(this.qualification_key);
        dest.writeString(this.trains);
        dest.writeString(this.motion_icon);
        dest.writeString(this.company);
        dest.writeString(this.view_link);
    }

    /**
     * Leaves every String null and id and status at 0 until they are set.
     */
    public SearchCoachResultModel() {
    }

    /**
     * Rebuilds an instance from a Parcel by reading values in the order writeToParcel wrote them;
     * a String written as null comes back as null.
     */
    public SearchCoachResultModel(Parcel in) {
        this.id = in.readInt();
        this.coach_id = in.readString();
        this.yid = in.readString();
        this.name = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.district = in.readString();
        this.province_txt = in.readString();
        this.city_txt = in.readString();
        this.district_txt = in.readString();
        this.address = in.readString();
        this.birthday = in.readString();
        this.sex = in.readString();
        this.education = in.readString();
        this.avatar_url = in.readString();
        this.id_card = in.readString();
        this.id_front_photo_url = in.readString();
        this.id_back_photo_url = in.readString();
        this.id_hand_photo_url = in.readString();
        this.status = in.readInt();
        this.create_time = in.readString();
        this.update_time = in.readString();
        // Same departure from declaration order as in writeToParcel: motion is read right after
        // motion_id.
        this.motion_id = in.readString();
        this.motion = in.readString();
        this.introduction = in.readString();
        this.qualification_key = in.readString();
        this.trains = in.readString();
        this.motion_icon = in.readString();
        this.company = in.readString();
        this.view_link = in.readString();
    }

    /**
     * Android reads a public static field with exactly this name to rebuild instances from a
     * Parcel; createFromParcel delegates to the Parcel constructor.
     */
    public static final Creator<SearchCoachResultModel> CREATOR = new Creator<SearchCoachResultModel>() {
        @Override
        public SearchCoachResultModel createFromParcel(Parcel source) {
            return new SearchCoachResultModel(source);
        }

        @Override
        public SearchCoachResultModel[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null.
            return new SearchCoachResultModel[size];
        }
    };
}
