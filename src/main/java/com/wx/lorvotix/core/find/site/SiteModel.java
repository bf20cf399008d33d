/*
 * Holds one venue's listing data (ids, name, cover image, prices, booking count, score, location
 * text and tag flags), with plain getters and setters. An instance built with an order type also
 * works as a Comparator over other SiteModel objects and orders them by the field that type
 * selects. @Keep keeps the class and its members through code shrinking, so its field and accessor
 * names stay as written.
 */
package com.wx.lorvotix.core.find.site;

import androidx.annotation.Keep;

import com.wx.lorvotix.core.common.search.model.SearchSiteResultModel;

import java.util.Comparator;
import java.util.List;

@Keep
public class SiteModel implements Comparator<SiteModel> {

    /**
     * 预约次数
     */
    public int appointment;
    public String cover_url;
    public String goods_id;
    public String motion_id;
    public String name;
    public double min_price;
    public int book_num;
    public String product_id;
    public String distance;
    public String province;
    public String city;
    public String district;
    public String lng;
    public String lat;
    public List<String> actTextTag;

    public int coupon_tag;//0 没优惠券   1有优惠券
    public boolean time_one_tag;//0 没立即退款   1有立即退款
    public boolean time_range_tag;//0 没预定时间   1有预定时间
    public String price;
    public String score;

    /**
     * This constructor leaves orderType null, so an instance made this way must not be used as a
     * comparator, because compare calls equals on orderType.
     */
    public SiteModel() {
    }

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
     * Selects the sort key in compare: "1" sorts by min_price, "2" by score and "3" by book_num.
     * "0", "4" and any other value leave every pair equal.
     */
    public String orderType;


    /**
     * Use this constructor when a comparator is needed; for example, new SiteModel("3") orders
     * sites by booking count.
     */
    public SiteModel(String orderType) {
        this.orderType = orderType;
    }

    /**
     * The receiver's own fields play no part, so only orderType decides the result for o1 and o2.
     */
    @Override
    public int compare(SiteModel o1, SiteModel o2) {
        // This stays 0 for any order type not matched below, so every pair counts as equal and a
        // stable sort such as List.sort keeps the input order.
        int irtn = 0;
        if (orderType.equals("0")||orderType.equals("4")) {
            // these order types keep the existing order
        } else if (orderType.equals("1")) {
            // The reversed sense puts the higher min_price first: 30 against 20 gives -1, so the
            // site priced 30 sorts ahead.
            if (o1.getMin_price() > o2.getMin_price()) {
                irtn = -1;
            } else if (o1.getMin_price() == o2.getMin_price()) {
                irtn = 0;
            } else {
                irtn = 1;
            }
        } else if (orderType.equals("2")) {
            // Type "2" puts a lower score first, e.g. "3" before "5". Scores may be integer or
            // decimal text; a null or unparseable score sorts after every numeric one.
            irtn = Double.compare(SearchSiteResultModel.scoreValue(o1.getScore()), SearchSiteResultModel.scoreValue(o2.getScore()));
        } else if (orderType.equals("3")) {
            // Bookings use the same descending rule: 5 against 8 gives 1, so the site with 8
            // bookings sorts ahead.
            if (o1.getBook_num() > o2.getBook_num()) {
                irtn = -1;
            } else if (o1.getBook_num() == o2.getBook_num()) {
                irtn = 0;
            } else {
                irtn = 1;
            }
        }

        // Ties in the chosen key return 0 and leave those two sites in their incoming order under
        // a stable sort.
        return irtn;
    }
}
