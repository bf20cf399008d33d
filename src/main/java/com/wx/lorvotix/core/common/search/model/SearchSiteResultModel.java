/*
 * Carries one site search result as public fields with getters and setters, can be sent through an
 * Android Parcel, and also works as a Comparator that orders such results. writeToParcel writes
 * twenty-one fields, and the Parcel constructor, reached through CREATOR, reads them back in the
 * same order. For sorting, an instance built with an order type is handed to a sort as the
 * comparator. compare reads only that instance's orderType, then compares min_price, score or
 * book_num of its two arguments.
 */
package com.wx.lorvotix.core.common.search.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.Comparator;
import java.util.List;

/**
 * Keeps the class and its members from being removed or renamed by code shrinking, so the public
 * field names stay exactly as written.
 */
@Keep
public class SearchSiteResultModel extends SearchBaseResultModel implements Comparator<SearchSiteResultModel> {
    public String name;
    public String cover_url;
    public String motion_id;
    public String province;
    public String city;
    public String district;
    public String lng;
    public String lat;
    public String product_id;
    public String goods_id;
    public boolean time_range_tag;//无限时
    public boolean time_one_tag;//有限时
    public int coupon_tag;//优惠类型
    /**
     * Sort key for order type "1", where higher values come first.
     */
    public double min_price;
    /**
     * Kept as text; for order type "2", compare turns it into a number through scoreValue.
     */
    public String score;
    /**
     * Sort key for order type "3", where higher counts come first.
     */
    public int book_num;
    public String price;//价格
    public int appointment;
    public List<String> actTextTag;
    public String distance;
    /**
     * Chooses the sort key in compare: "1" is price, "2" is score and "3" is booking count, while
     * "0", "4" and any other value leave the order unchanged. It is null unless set by the String
     * constructor or read from a Parcel.
     */
    public String orderType;

    /**
     * Leaves orderType null, so an instance made this way cannot act as a comparator until
     * orderType is assigned.
     */
    public SearchSiteResultModel() {}

    public List<String> getActTextTag() {
        return actTextTag;
    }

    public int getAppointment() {
        return appointment;
    }

    public int getBook_num() {
        return book_num;
    }

    public String getCity() {
        return city;
    }

    public int getCoupon_tag() {
        return coupon_tag;
    }

    public String getCover_url() {
        return cover_url;
    }

    public String getDistance() {
        return distance;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public double getMin_price() {
        return min_price;
    }

    public String getMotion_id() {
        return motion_id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getProvince() {
        return province;
    }

    public String getScore() {
        return score;
    }

    public boolean isTime_one_tag() {
        return time_one_tag;
    }

    public boolean isTime_range_tag() {
        return time_range_tag;
    }

    public void setActTextTag(List<String> actTextTag) {
        this.actTextTag = actTextTag;
    }

    public void setAppointment(int appointment) {
        this.appointment = appointment;
    }

    public void setBook_num(int book_num) {
        this.book_num = book_num;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCoupon_tag(int coupon_tag) {
        this.coupon_tag = coupon_tag;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setMin_price(double min_price) {
        this.min_price = min_price;
    }

    public void setMotion_id(String motion_id) {
        this.motion_id = motion_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setTime_one_tag(boolean time_one_tag) {
        this.time_one_tag = time_one_tag;
    }

    public void setTime_range_tag(boolean time_range_tag) {
        this.time_range_tag = time_range_tag;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field on one side only shifts every later read.
     */
    public SearchSiteResultModel(Parcel in) {
        name = in.readString();
        cover_url = in.readString();
        motion_id = in.readString();
        province = in.readString();
        city = in.readString();
        district = in.readString();
        lng = in.readString();
        lat = in.readString();
        product_id = in.readString();
        goods_id = in.readString();
        // Each boolean travels as one byte, 1 for true and 0 for false, so any non-zero byte reads
        // back as true.
        time_range_tag = in.readByte() != 0;
        time_one_tag = in.readByte() != 0;
        coupon_tag = in.readInt();
        min_price = in.readDouble();
        score = in.readString();
        book_num = in.readInt();
        price = in.readString();
        appointment = in.readInt();
        // Gives an ArrayList of the strings that writeStringList wrote, or null when a null list
        // was written.
        actTextTag = in.createStringArrayList();
        distance = in.readString();
        orderType = in.readString();
    }

    /**
     * Android finds this static field by its name to rebuild instances, and createFromParcel hands
     * the Parcel to the Parcel constructor.
     */
    public static final Parcelable.Creator<SearchSiteResultModel> CREATOR = new Parcelable.Creator<SearchSiteResultModel>() {
        @Override
        public SearchSiteResultModel createFromParcel(Parcel in) {
            return new SearchSiteResultModel(in);
        }

        @Override
        public SearchSiteResultModel[] newArray(int size) {
            return new SearchSiteResultModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the written data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only this class's fields and does not call the superclass, so nothing from the
        // parent type goes into the Parcel.
        dest.writeString(name);
        dest.writeString(cover_url);
        dest.writeString(motion_id);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(district);
        dest.writeString(lng);
        dest.writeString(lat);
        dest.writeString(product_id);
        dest.writeString(goods_id);
        dest.writeByte((byte) (time_range_tag ? 1 : 0));
        dest.writeByte((byte) (time_one_tag ? 1 : 0));
        dest.writeInt(coupon_tag);
        dest.writeDouble(min_price);
        dest.writeString(score);
        dest.writeInt(book_num);
        dest.writeString(price);
        dest.writeInt(appointment);
        dest.writeStringList(actTextTag);
        dest.writeString(distance);
        dest.writeString(orderType);
    }

    /**
     * Builds an instance meant to serve as the comparator; only orderType is set, and every other
     * field keeps its default.
     */
    public SearchSiteResultModel(String orderType) {
        this.orderType = orderType;
    }

    /**
     * 根据orderType排序
     */
    @Override
    public int compare(SearchSiteResultModel o1, SearchSiteResultModel o2) {
        // orderType must be non-null here, or equals throws a NullPointerException. Types "0" and
        // "4" call every pair equal, so a stable sort such as Collections.sort keeps the incoming
        // order.
        if (orderType.equals("0") || orderType.equals("4")) {
            return 0;
        } else if (orderType.equals("1")) {
            // Descending price: with o1 at 30.0 and o2 at 20.0 this returns -1, so the 30.0 result
            // is placed first.
            if (o1.getMin_price() > o2.getMin_price())
                return -1;
            else if (o1.getMin_price() == o2.getMin_price()) {
                return 0;
            }
            return 1;
        } else if (orderType.equals("2")) {
            // Type "2" puts the lower score first. Scores may be integer or decimal strings; a null
            // or unparseable score sorts after every numeric one.
            return Double.compare(scoreValue(o1.getScore()), scoreValue(o2.getScore()));
        } else if (orderType.equals("3")) {
            // Descending bookings, as for price: book_num 12 against 5 gives -1 and puts the 12
            // first.
            if (o1.getBook_num() > o2.getBook_num())
                return -1;
            else if (o1.getBook_num() == o2.getBook_num()) {
                return 0;
            }
            return 1;
        }
        // Any other orderType value also treats all results as equal.
        return 0;

    }

    /** A score as a number for sorting: null or unparseable text gives NaN, which sorts after every number. */
    public static double scoreValue(String score) {
        // This check comes first because Double.parseDouble throws NullPointerException on null,
        // which the catch below does not handle.
        if (score == null) {
            return Double.NaN;
        }
        try {
            // Leading and trailing whitespace is ignored, so " 4.5" gives 4.5, while "abc" throws
            // and falls through to NaN.
            return Double.parseDouble(score);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }
}
