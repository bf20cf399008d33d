/*
 * Holds one coach record as public fields with matching getters and setters. All fields are
 * strings except id and status, and none are parsed or checked. @Keep stops code shrinking from
 * removing or renaming the class, so its field and method names stay as written. CoachesFragment
 * receives lists of this model from the coaches request. CoachesListAdapter shows name, motion,
 * introduction and avatar_url on each card, and the buy action passes view_link and id on to a web
 * page.
 */
package com.wx.lorvotix.core.find.train.coach;

import androidx.annotation.Keep;

@Keep
public class CoachModel {

    /**
     * Numeric record id. The buy action converts it with String.valueOf before passing it to
     * WebViewActivity.
     */
    public int id;
    /**
     * 教练ID
     */
    public String coach_id;
    public String yid;
    /**
     * 姓名
     */
    public String name;
    /**
     * 头像
     */
    public String avatar_url;
    /**
     * 出生年月
     */
    public String birthday;
    /**
     * 性别
     */
    public String sex;
    /**
     * Display text for the sport; the list card appends a fixed suffix to it.
     */
    public String motion;
    /**
     * 运动类型(运动ID)
     */
    public String motion_id;
    public String motion_icon;
    public String qualification_key;
    public String trains;
    /**
     * 学历
     */
    public String education;
    /**
     * 身份证号
     */
    public String id_card;
    /**
     * 身份证正面照
     */
    public String id_front_photo_url;
    /**
     * 身份证背面照
     */
    public String id_back_photo_url;
    /**
     * 手持身份证照
     */
    public String id_hand_photo_url;
    /**
     * Stored exactly as given, with no range check.
     */
    public int status;
    /**
     * 公司名称
     */
    public String company;
    /**
     * 省编号
     */
    public String province;
    /**
     * 省名称
     */
    public String province_txt;
    /**
     * 城市编号
     */
    public String city;
    /**
     * 城市名称
     */
    public String city_txt;
    /**
     * 地区编号
     */
    public String district;
    /**
     * 地区名称
     */
    public String district_txt;
    /**
     * 详细地址
     */
    public String address;
    /**
     * 个人简介
     */
    public String introduction;
    /**
     * Used as the page address when the buy action opens WebViewActivity. A null value is passed
     * through unchanged.
     */
    public String view_link;
    /**
     * Kept as a plain string; this class does no date parsing.
     */
    public String create_time;
    /**
     * 更新时间
     */
    public String update_time;

    public String getAddress() {
        return address;
    }

    /**
     * Loaded by Glide into the card's cover image, using the banner placeholder options.
     */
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

    /**
     * The value read by the buy action, for example id 42 is sent as "42".
     */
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

    /**
     * Shown as the description text on each card.
     */
    public String getIntroduction() {
        return introduction;
    }

    public String getMotion() {
        return motion;
    }

    public String getMotion_icon() {
        return motion_icon;
    }

    /**
     * Returned as a string. The coaches request in CoachesFragment takes its motion id from the
     * category, not from this field.
     */
    public String getMotion_id() {
        return motion_id;
    }

    /**
     * Shown as the coach name on each card.
     */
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
}
