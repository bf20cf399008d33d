/*
 * Holds the detail record of one site as plain public fields with matching getters and setters,
 * and lets Android pass it between components as a Parcelable. writeToParcel emits every field in
 * a fixed sequence, and the Parcel constructor, reached through CREATOR, reads them back in that
 * same sequence, so the two methods form one contract. Scalars travel as strings or ints. The
 * single EvaluateBean goes through Java serialization, and the five lists go as typed lists whose
 * element classes each supply their own CREATOR.
 */
package com.wx.lorvotix.weight.popmenu.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Fields are public and the accessors add no checks, so reading or assigning through either route
 * has the same effect.
 */
public class SiteDetailsModel implements Parcelable {

    /**
     * After the no-argument constructor the int fields (buy, appointment, the two time tags,
     * has_coupon, has_card, is_collected) are 0, while every String and list field is null.
     */
    public String lat;
    public String lng;
    public String phone;
    public String address;
    public int buy;
    public String product_id;
    public String goods_id;
    public String name;
    public String summary;
    public int appointment;
    public String cover_url;
    public String disclaimer;
    public int time_range_tag;
    public int time_one_tag;
    public int has_coupon;
    public int has_card;
    public int is_collected;
    public String price;
    public String cost_price;
    public String evaluateNum;
    public String score;
    /**
     * Must be a Serializable type, since writeToParcel stores it with writeSerializable and the
     * Parcel constructor casts the result of readSerializable back to EvaluateBean.
     */
    public EvaluateBean evaluate;
    public List<EnvironmentsBean> environments;
    /**
     * The element type here is AdvertisementsBean, while the advertisements field below holds
     * DisplayTypeBean. The parcel code follows these declared types: AdvertisementsBean.CREATOR
     * for this list, and DisplayTypeBean.CREATOR for both advertisements and display_type.
     */
    public List<AdvertisementsBean> displayImages;
    public List<DisplayTypeBean> advertisements;
    public List<ItemTypeBean> itemType;
    public List<DisplayTypeBean> display_type;

    /**
     * Builds an empty instance to be filled by setters or direct field writes; restoring from a
     * Parcel goes through the Parcel constructor instead.
     */
    public SiteDetailsModel() {
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getBuy() {
        return buy;
    }

    public void setBuy(int buy) {
        this.buy = buy;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public int getAppointment() {
        return appointment;
    }

    public void setAppointment(int appointment) {
        this.appointment = appointment;
    }

    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public String getDisclaimer() {
        return disclaimer;
    }

    public void setDisclaimer(String disclaimer) {
        this.disclaimer = disclaimer;
    }

    public int getTime_range_tag() {
        return time_range_tag;
    }

    public void setTime_range_tag(int time_range_tag) {
        this.time_range_tag = time_range_tag;
    }

    public int getTime_one_tag() {
        return time_one_tag;
    }

    public void setTime_one_tag(int time_one_tag) {
        this.time_one_tag = time_one_tag;
    }

    public int getHas_coupon() {
        return has_coupon;
    }

    public void setHas_coupon(int has_coupon) {
        this.has_coupon = has_coupon;
    }

    public int getHas_card() {
        return has_card;
    }

    public void setHas_card(int has_card) {
        this.has_card = has_card;
    }

    public int getIs_collected() {
        return is_collected;
    }

    public void setIs_collected(int is_collected) {
        this.is_collected = is_collected;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCost_price() {
        return cost_price;
    }

    public void setCost_price(String cost_price) {
        this.cost_price = cost_price;
    }

    public String getEvaluateNum() {
        return evaluateNum;
    }

    public void setEvaluateNum(String evaluateNum) {
        this.evaluateNum = evaluateNum;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public EvaluateBean getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(EvaluateBean evaluate) {
        this.evaluate = evaluate;
    }

    public List<EnvironmentsBean> getEnvironments() {
        return environments;
    }

    public void setEnvironments(List<EnvironmentsBean> environments) {
        this.environments = environments;
    }

    public List<AdvertisementsBean> getDisplayImages() {
        return displayImages;
    }

    public void setDisplayImages(List<AdvertisementsBean> displayImages) {
        this.displayImages = displayImages;
    }

    public List<DisplayTypeBean> getAdvertisements() {
        return advertisements;
    }

    public void setAdvertisements(List<DisplayTypeBean> advertisements) {
        this.advertisements = advertisements;
    }

    public List<ItemTypeBean> getItemType() {
        return itemType;
    }

    public void setItemType(List<ItemTypeBean> itemType) {
        this.itemType = itemType;
    }

    public List<DisplayTypeBean> getDisplay_type() {
        return display_type;
    }

    public void setDisplay_type(List<DisplayTypeBean> display_type) {
        this.display_type = display_type;
    }

    @Override
    public String toString() {
        // Output begins with the label SiteDetailsBean rather than the class name, so log searches
        // must use that prefix. Nested beans and lists print via their own toString, and null
        // fields print as the text null.
        return "SiteDetailsBean{" +
                "lat='" + lat + '\'' +
                ", lng='" + lng + '\'' +
                ", phone='" + phone + '\'' +
                ", address='" + address + '\'' +
                ", buy=" + buy +
                ", product_id='" + product_id + '\'' +
                ", goods_id='" + goods_id + '\'' +
                ", name='" + name + '\'' +
                ", summary='" + summary + '\'' +
                ", appointment=" + appointment +
                ", cover_url='" + cover_url + '\'' +
                ", disclaimer='" + disclaimer + '\'' +
                ", time_range_tag=" + time_range_tag +
                ", time_one_tag=" + time_one_tag +
                ", has_coupon=" + has_coupon +
                ", has_card=" + has_card +
                ", is_collected=" + is_collected +
                ", price='" + price + '\'' +
                ", cost_price='" + cost_price + '\'' +
                ", evaluateNum='" + evaluateNum + '\'' +
                ", score='" + score + '\'' +
                ", evaluate=" + evaluate +
                ", environments=" + environments +
                ", displayImages=" + displayImages +
                ", advertisements=" + advertisements +
                ", itemType=" + itemType +
                ", display_type=" + display_type +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.lat);
        dest.writeString(this.lng);
        dest.writeString(this.phone);
        dest.writeString(this.address);
        dest.writeInt(this.buy);
        dest.writeString(this.product_id);
        dest.writeString(this.goods_id);
        dest.writeString(this.name);
        dest.writeString(this.summary);
        dest.writeInt(this.appointment);
        dest.writeString(this.cover_url);
        dest.writeString(this.disclaimer);
        dest.writeInt(this.time_range_tag);
        dest.writeInt(this.time_one_tag);
        dest.writeInt(this.has_coupon);
        dest.writeInt(this.has_card);
        dest.writeInt(this.is_collected);
        dest.writeString(this.price);
        dest.writeString(this.cost_price);
        dest.writeString(this.evaluateNum);
        dest.writeString(this.score);
        // Java serialization of the evaluate object; a null is written as a null marker and comes
        // back as null.
        dest.writeSerializable(this.evaluate);
        // writeTypedList records the size first and then writes each element through its own
        // writeToParcel. A null list is written as a size of -1, which createTypedArrayList turns
        // back into null, not an empty list.
        dest.writeTypedList(this.environments);
        dest.writeTypedList(this.displayImages);
        dest.writeTypedList(this.advertisements);
        dest.writeTypedList(this.itemType);
        dest.writeTypedList(this.display_type);
    }

    /**
     * Reads in exactly the order writeToParcel wrote; strings written as null come back as null.
     */
    public SiteDetailsModel(Parcel in) {
        this.lat = in.readString();
        this.lng = in.readString();
        this.phone = in.readString();
        this.address = in.readString();
        this.buy = in.readInt();
        this.product_id = in.readString();
        this.goods_id = in.readString();
        this.name = in.readString();
        this.summary = in.readString();
        this.appointment = in.readInt();
        this.cover_url = in.readString();
        this.disclaimer = in.readString();
        this.time_range_tag = in.readInt();
        this.time_one_tag = in.readInt();
        this.has_coupon = in.readInt();
        this.has_card = in.readInt();
        this.is_collected = in.readInt();
        this.price = in.readString();
        this.cost_price = in.readString();
        this.evaluateNum = in.readString();
        this.score = in.readString();
        // The cast fails with ClassCastException if the two sequences drift and a different object
        // sits at this position.
        this.evaluate = (EvaluateBean) in.readSerializable();
        // Each list is rebuilt as a new ArrayList through the element class's CREATOR, which must
        // match the type writeTypedList was given for the same field.
        this.environments = in.createTypedArrayList(EnvironmentsBean.CREATOR);
        this.displayImages = in.createTypedArrayList(AdvertisementsBean.CREATOR);
        this.advertisements = in.createTypedArrayList(DisplayTypeBean.CREATOR);
        this.itemType = in.createTypedArrayList(ItemTypeBean.CREATOR);
        // display_type and advertisements share DisplayTypeBean.CREATOR because both fields are
        // declared as lists of DisplayTypeBean.
        this.display_type = in.createTypedArrayList(DisplayTypeBean.CREATOR);
    }

    /**
     * Android finds this static field by the name CREATOR when it unparcels the class, so it must
     * stay public, static and named exactly so.
     */
    public static final Parcelable.Creator<SiteDetailsModel> CREATOR = new Parcelable.Creator<SiteDetailsModel>() {
        @Override
        public SiteDetailsModel createFromParcel(Parcel source) {
            return new SiteDetailsModel(source);
        }

        @Override
        public SiteDetailsModel[] newArray(int size) {
            // Returns an array of the requested size filled with nulls, for the framework to fill
            // slot by slot.
            return new SiteDetailsModel[size];
        }
    };
}
