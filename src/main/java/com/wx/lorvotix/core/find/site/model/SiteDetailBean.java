/*
 * Collects the details of one site: name, address and region ids, coordinates, hours, refund
 * terms, images, weather entries, evaluations, item types, environment icons, a price object,
 * display entries and scores. Getters and setters expose the fields, and all thirty-seven fields
 * are parcelled so an instance can travel in an Android Parcel. writeToParcel and the Parcel
 * constructor go through the fields in one shared order. Each nested list or object is rebuilt
 * through the CREATOR of its element class, so those classes must themselves be Parcelable.
 */
package com.wx.lorvotix.core.find.site.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.wx.lorvotix.weight.popmenu.model.EnvironmentsBean;
import com.wx.lorvotix.weight.popmenu.model.ItemTypeBean;

import java.util.List;

@Keep
public class SiteDetailBean implements Parcelable {

    /**
     * Scalar values are kept as strings, including longitude, latitude and every score. Nothing
     * here parses them, so a caller that needs a number does the conversion and handles null or
     * malformed text.
     */
    public String name;
    public String shop_hours;
    public String fieldInfo;
    public String fieldIntro;
    public String refundMode;
    public String refundLimitHours;
    public String adress;
    public String longitude;
    public String latitude;
    public String CZ_TYPE;
    public String id;
    public String provinceId;
    public String province;
    public String cityId;
    public String city;
    public String countryId;
    public String country;
    public String status;
    /**
     * A list may be null if it was never set. The parcel code writes a null list and reads it back
     * as null, not as an empty list.
     */
    public List<String> images;
    /**
     * weather_date holds WeatherDataBean entries and event holds WeatherEventBean entries. Both
     * element types must supply a CREATOR for the Parcel constructor.
     */
    public List<WeatherDataBean> weather_date;
    public List<WeatherEventBean> event;
    public List<EvaluatesBean> evaluates;
    public String pm25;
    public String sports_talent;
    /**
     * This is a String, not a boolean, so callers have to compare its text.
     */
    public String isCollect;
    public List<ItemTypeBean> itemType;
    public String date;
    public List<EnvironmentsBean> enviIcon;
    /**
     * A single nested object, parcelled with writeParcelable rather than as a typed list.
     */
    public SiteDetailPriceBean floatPrice;
    public List<DisplayType> display_type;
    public String telephone;
    public String totalScore;
    public String score_1;
    public String score_2;
    public String score_3;
    public String evaluateCount;
    public String score;

    /**
     * Leaves every field null. Values arrive through the setters or the Parcel constructor.
     */
    public SiteDetailBean() {
    }

    public String getAdress() {
        return adress;
    }

    public String getCZ_TYPE() {
        return CZ_TYPE;
    }

    public String getCity() {
        return city;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCountry() {
        return country;
    }

    public String getCountryId() {
        return countryId;
    }


    public String getDate() {
        return date;
    }

    /**
     * List getters return the stored list itself. Changes a caller makes to it show up in this
     * bean and in anything later parcelled from it.
     */
    public List<DisplayType> getDisplay_type() {
        return display_type;
    }

    public List<EnvironmentsBean> getEnviIcon() {
        return enviIcon;
    }

    public String getEvaluateCount() {
        return evaluateCount;
    }

    public List<EvaluatesBean> getEvaluates() {
        return evaluates;
    }

    public List<WeatherEventBean> getEvent() {
        return event;
    }

    public String getFieldInfo() {
        return fieldInfo;
    }

    public String getFieldIntro() {
        return fieldIntro;
    }

    /**
     * Returns null when no price object was set or parcelled.
     */
    public SiteDetailPriceBean getFloatPrice() {
        return floatPrice;
    }

    public String getId() {
        return id;
    }

    public List<String> getImages() {
        return images;
    }

    public String getIsCollect() {
        return isCollect;
    }

    public List<ItemTypeBean> getItemType() {
        return itemType;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public String getPm25() {
        return pm25;
    }

    public String getProvince() {
        return province;
    }

    public String getProvinceId() {
        return provinceId;
    }

    /**
     * Returned as text. Turning it into hours, and handling null, is up to the caller.
     */
    public String getRefundLimitHours() {
        return refundLimitHours;
    }

    public String getRefundMode() {
        return refundMode;
    }

    /**
     * score, totalScore and score_1 to score_3 are separate fields with separate accessors.
     * Nothing here keeps them consistent with each other.
     */
    public String getScore() {
        return score;
    }

    public String getScore_1() {
        return score_1;
    }

    public String getScore_2() {
        return score_2;
    }

    public String getScore_3() {
        return score_3;
    }

    public String getShop_hours() {
        return shop_hours;
    }

    public String getSports_talent() {
        return sports_talent;
    }

    public String getStatus() {
        return status;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public List<WeatherDataBean> getWeather_date() {
        return weather_date;
    }

    public void setAdress(String adress) {
        this.adress = adress;
    }

    public void setCZ_TYPE(String CZ_TYPE) {
        this.CZ_TYPE = CZ_TYPE;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDisplay_type(List<DisplayType> display_type) {
        this.display_type = display_type;
    }

    public void setEnviIcon(List<EnvironmentsBean> enviIcon) {
        this.enviIcon = enviIcon;
    }

    public void setEvaluateCount(String evaluateCount) {
        this.evaluateCount = evaluateCount;
    }

    public void setEvaluates(List<EvaluatesBean> evaluates) {
        this.evaluates = evaluates;
    }

    public void setEvent(List<WeatherEventBean> event) {
        this.event = event;
    }

    public void setFieldInfo(String fieldInfo) {
        this.fieldInfo = fieldInfo;
    }

    public void setFieldIntro(String fieldIntro) {
        this.fieldIntro = fieldIntro;
    }

    public void setFloatPrice(SiteDetailPriceBean floatPrice) {
        this.floatPrice = floatPrice;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Stores the caller's list reference as it is, so later edits to that list change this bean.
     */
    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }

    public void setItemType(List<ItemTypeBean> itemType) {
        this.itemType = itemType;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPm25(String pm25) {
        this.pm25 = pm25;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public void setRefundLimitHours(String refundLimitHours) {
        this.refundLimitHours = refundLimitHours;
    }

    public void setRefundMode(String refundMode) {
        this.refundMode = refundMode;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setScore_1(String score_1) {
        this.score_1 = score_1;
    }

    public void setScore_2(String score_2) {
        this.score_2 = score_2;
    }

    public void setScore_3(String score_3) {
        this.score_3 = score_3;
    }

    public void setShop_hours(String shop_hours) {
        this.shop_hours = shop_hours;
    }

    public void setSports_talent(String sports_talent) {
        this.sports_talent = sports_talent;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    public void setWeather_date(List<WeatherDataBean> weather_date) {
        this.weather_date = weather_date;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.shop_hours);
        dest.writeString(this.fieldInfo);
        dest.writeString(this.fieldIntro);
        dest.writeString(this.refundMode);
        dest.writeString(this.refundLimitHours);
        dest.writeString(this.adress);
        dest.writeString(this.longitude);
        dest.writeString(this.latitude);
        dest.writeString(this.CZ_TYPE);
        dest.writeString(this.id);
        dest.writeString(this.provinceId);
        dest.writeString(this.province);
        dest.writeString(this.cityId);
        dest.writeString(this.city);
        dest.writeString(this.countryId);
        dest.writeString(this.country);
        dest.writeString(this.status);
        // writeStringList and writeTypedList write a length first, and -1 for a null list, which
        // the reading side turns back into null.
        dest.writeStringList(this.images);
        dest.writeTypedList(this.weather_date);
        dest.writeTypedList(this.event);
        dest.writeTypedList(this.evaluates);
        dest.writeString(this.pm25);
        dest.writeString(this.sports_talent);
        dest.writeString(this.isCollect);
        dest.writeTypedList(this.itemType);
        dest.writeString(this.date);
        dest.writeTypedList(this.enviIcon);
        // The class name is written before the content so that readParcelable can pick the right
        // class. flags is passed through to the nested object.
        dest.writeParcelable(this.floatPrice, flags);
        dest.writeTypedList(this.display_type);
        dest.writeString(this.telephone);
        dest.writeString(this.totalScore);
        dest.writeString(this.score_1);
        dest.writeString(this.score_2);
        dest.writeString(this.score_3);
        dest.writeString(this.evaluateCount);
        dest.writeString(this.score);
    }

    /**
     * Reads all thirty-seven fields in exactly the order writeToParcel wrote them.
     */
    public SiteDetailBean(Parcel in) {
        this.name = in.readString();
        this.shop_hours = in.readString();
        this.fieldInfo = in.readString();
        this.fieldIntro = in.readString();
        this.refundMode = in.readString();
        this.refundLimitHours = in.readString();
        this.adress = in.readString();
        this.longitude = in.readString();
        this.latitude = in.readString();
        this.CZ_TYPE = in.readString();
        this.id = in.readString();
        this.provinceId = in.readString();
        this.province = in.readString();
        this.cityId = in.readString();
        this.city = in.readString();
        this.countryId = in.readString();
        this.country = in.readString();
        this.status = in.readString();
        // createStringArrayList and createTypedArrayList return a new ArrayList, or null when the
        // writer recorded a null list.
        this.images = in.createStringArrayList();
        this.weather_date = in.createTypedArrayList(WeatherDataBean.CREATOR);
        this.event = in.createTypedArrayList(WeatherEventBean.CREATOR);
        this.evaluates = in.createTypedArrayList(EvaluatesBean.CREATOR);
        this.pm25 = in.readString();
        this.sports_talent = in.readString();
        this.isCollect = in.readString();
        // ItemTypeBean and EnvironmentsBean come from another package. Their own writeToParcel and
        // CREATOR must stay compatible with these calls.
        this.itemType = in.createTypedArrayList(ItemTypeBean.CREATOR);
        this.date = in.readString();
        this.enviIcon = in.createTypedArrayList(EnvironmentsBean.CREATOR);
        // The class loader lets readParcelable find SiteDetailPriceBean and its CREATOR. A null
        // floatPrice comes back as null.
        this.floatPrice = in.readParcelable(SiteDetailPriceBean.class.getClassLoader());
        // Each DisplayType rebuilt here reads its own nested AdditionalAdv in turn, so a change to
        // either class affects this stream.
        this.display_type = in.createTypedArrayList(DisplayType.CREATOR);
        this.telephone = in.readString();
        this.totalScore = in.readString();
        this.score_1 = in.readString();
        this.score_2 = in.readString();
        this.score_3 = in.readString();
        this.evaluateCount = in.readString();
        this.score = in.readString();
    }

    /**
     * Rebuilds instances through the Parcel constructor, and newArray supplies typed arrays of
     * this class.
     */
    public static final Creator<SiteDetailBean> CREATOR = new Creator<SiteDetailBean>() {
        @Override
        public SiteDetailBean createFromParcel(Parcel source) {
            return new SiteDetailBean(source);
        }

        @Override
        public SiteDetailBean[] newArray(int size) {
            return new SiteDetailBean[size];
        }
    };
}
