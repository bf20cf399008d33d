/*
 * Holds one order record, with location, payment and evaluation fields and a list of child order
 * entries, as plain public fields that a JSON mapper can fill either directly or through the
 * matching getters and setters. No accessor checks or converts anything: each one reads or writes
 * its field unchanged, so prices, times and coordinates stay strings exactly as received. The only
 * derived value is isEvaluation, which turns the int flag is_evaluation into a boolean and is
 * excluded from fastjson mapping in both directions. The outer class and the nested child type
 * both carry @Keep, so code shrinking leaves their names intact for reflective mapping.
 */
package com.wx.lorvotix.core.order.model;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable, so an instance can be passed as a Serializable extra in an Intent or
 * Bundle.
 */
@Keep
public class SiteOrderModel implements Serializable {
    /**
     * Fields are public and also have accessors, so direct access and the getters see the same
     * value; no setter validates, trims or copies its argument.
     */
    public String order_id;
    public String goods_id;
    public String yid;
    public int type;
    public int status;
    /**
     * An int, so it reads 0 when never set, which cannot be told apart from an explicit zero
     * count.
     */
    public int item_total;//总的数量
    /**
     * Kept as a string, so any arithmetic on the total needs parsing first; nothing in this class
     * does that.
     */
    public String total_price;//总的价格
    public String create_time;//创建时间
    public String yard_goods_id;
    public String product_id;//商品ID
    public String name;//名称
    /**
     * Coordinates are strings, not numbers, and stay null when the mapper never sets them.
     */
    public String lng;
    public String lat;
    public String province;
    public String city;
    public String district;
    public String address;
    public String pay_batch_token;
    public String pay_deadline_time;
    public String pay_time;
    /**
     * Raw flag; only the value 1 counts as evaluated in isEvaluation, so 0, 2 or any other value
     * reads as false there.
     */
    public int is_evaluation;
    public int pay_type;
    public int refund_mode;
    /**
     * Plain int with no unit conversion; this class never derives, counts down or checks it.
     */
    public int end_seconds;
    /**
     * May be null when never set; toString prints it through List.toString, which in turn calls
     * each child's own toString.
     */
    public List<SiteChildOrderModel> sonList;
    public List<OrderEvaluateModel> evaluateTxt;
    public String statusTxt;

    /**
     * The class itself never compares type with these constants.
     */
    public static final int TYPE_BC = 1;
    public static final int TYPE_CW = 2;

    /**
     * Kept out of fastjson so this boolean getter is not mapped as a separate evaluation property
     * next to is_evaluation. Example: is_evaluation 1 gives true, while 2 gives false.
     */
    @JSONField(serialize = false, deserialize = false)
    public boolean isEvaluation() {
        return is_evaluation == 1;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getDistrict() {
        return district;
    }

    public int getEnd_seconds() {
        return end_seconds;
    }

    public List<OrderEvaluateModel> getEvaluateTxt() {
        return evaluateTxt;
    }

    public String getGoods_id() {
        return goods_id;
    }

    /**
     * Returns the raw int, unlike isEvaluation, which collapses it to a boolean.
     */
    public int getIs_evaluation() {
        return is_evaluation;
    }

    public int getItem_total() {
        return item_total;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getName() {
        return name;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getPay_batch_token() {
        return pay_batch_token;
    }

    public String getPay_deadline_time() {
        return pay_deadline_time;
    }

    public String getPay_time() {
        return pay_time;
    }

    public int getPay_type() {
        return pay_type;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getProvince() {
        return province;
    }

    public int getRefund_mode() {
        return refund_mode;
    }

    /**
     * Returns the stored list reference itself, so changes made through the returned list change
     * this order's children.
     */
    public List<SiteChildOrderModel> getSonList() {
        return sonList;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Stored alongside status; nothing here keeps the text and the int consistent with each other.
     */
    public String getStatusTxt() {
        return statusTxt;
    }

    public String getTotal_price() {
        return total_price;
    }

    public int getType() {
        return type;
    }

    public String getYard_goods_id() {
        return yard_goods_id;
    }

    public String getYid() {
        return yid;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setEnd_seconds(int end_seconds) {
        this.end_seconds = end_seconds;
    }

    public void setEvaluateTxt(List<OrderEvaluateModel> evaluateTxt) {
        this.evaluateTxt = evaluateTxt;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    /**
     * Accepts any int; only 1 later makes isEvaluation return true.
     */
    public void setIs_evaluation(int is_evaluation) {
        this.is_evaluation = is_evaluation;
    }

    public void setItem_total(int item_total) {
        this.item_total = item_total;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setPay_batch_token(String pay_batch_token) {
        this.pay_batch_token = pay_batch_token;
    }

    public void setPay_deadline_time(String pay_deadline_time) {
        this.pay_deadline_time = pay_deadline_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRefund_mode(int refund_mode) {
        this.refund_mode = refund_mode;
    }

    /**
     * Replaces the reference outright; passing null clears the children, and toString then prints
     * null.
     */
    public void setSonList(List<SiteChildOrderModel> sonList) {
        this.sonList = sonList;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusTxt(String statusTxt) {
        this.statusTxt = statusTxt;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setYard_goods_id(String yard_goods_id) {
        this.yard_goods_id = yard_goods_id;
    }

    public void setYid(String yid) {
        this.yid = yid;
    }

    @Override
    public String toString() {
        // Labelled OrderSiteDetailsBean rather than with the class name, and leaves out
        // pay_batch_token, pay_deadline_time, pay_time, is_evaluation, pay_type, refund_mode,
        // end_seconds, evaluateTxt and statusTxt.
        return "OrderSiteDetailsBean{" +
                "order_id='" + order_id + '\'' +
                ", goods_id='" + goods_id + '\'' +
                ", yid='" + yid + '\'' +
                ", type=" + type +
                ", status=" + status +
                ", item_total=" + item_total +
                ", total_price='" + total_price + '\'' +
                ", create_time='" + create_time + '\'' +
                ", yard_goods_id='" + yard_goods_id + '\'' +
                ", product_id='" + product_id + '\'' +
                ", name='" + name + '\'' +
                ", lng='" + lng + '\'' +
                ", lat='" + lat + '\'' +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", district='" + district + '\'' +
                ", address='" + address + '\'' +
                ", sonList=" + sonList +
                '}';
    }

    /**
     * Static nested type, so it can be created without an outer order instance and keeps no
     * reference back to its parent.
     */
    @Keep
    public static class SiteChildOrderModel {
        public String order_son_id;
        public String goods_son_id;
        public int type;
        /**
         * Unit price as a string; no total is computed from it in this class.
         */
        public String price;//单价
        public int status;
        public String name;
        public String time;
        public String start_time;
        public String start;
        public String end;
        public int item_type;
        public String statusTxt;
        /**
         * Child-level token field; nothing here ties it to the parent's pay_batch_token.
         */
        public String pay_batch_token;
        /**
         * Defaults to false when never set.
         */
        public boolean is_over;

        public String getEnd() {
            return end;
        }

        public String getGoods_son_id() {
            return goods_son_id;
        }

        public int getItem_type() {
            return item_type;
        }

        public String getName() {
            return name;
        }

        public String getOrder_son_id() {
            return order_son_id;
        }

        public String getPay_batch_token() {
            return pay_batch_token;
        }

        public String getPrice() {
            return price;
        }

        public String getStart() {
            return start;
        }

        public String getStart_time() {
            return start_time;
        }

        public int getStatus() {
            return status;
        }

        public String getStatusTxt() {
            return statusTxt;
        }

        public String getTime() {
            return time;
        }

        public int getType() {
            return type;
        }

        /**
         * The getter for this boolean is named is_over() rather than isIs_over, while its setter
         * follows the setIs_over form.
         */
        public boolean is_over() {
            return is_over;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        public void setGoods_son_id(String goods_son_id) {
            this.goods_son_id = goods_son_id;
        }

        public void setIs_over(boolean is_over) {
            this.is_over = is_over;
        }

        public void setItem_type(int item_type) {
            this.item_type = item_type;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOrder_son_id(String order_son_id) {
            this.order_son_id = order_son_id;
        }

        public void setPay_batch_token(String pay_batch_token) {
            this.pay_batch_token = pay_batch_token;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setStart(String start) {
            this.start = start;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStatusTxt(String statusTxt) {
            this.statusTxt = statusTxt;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setType(int type) {
            this.type = type;
        }

        @Override
        public String toString() {
            // Labelled OrderSiteDetailsSonBean, and leaves out time, statusTxt, pay_batch_token
            // and is_over.
            return "OrderSiteDetailsSonBean{" +
                    "order_son_id='" + order_son_id + '\'' +
                    ", goods_son_id='" + goods_son_id + '\'' +
                    ", type=" + type +
                    ", price='" + price + '\'' +
                    ", status=" + status +
                    ", name='" + name + '\'' +
                    ", start_time='" + start_time + '\'' +
                    ", start='" + start + '\'' +
                    ", end='" + end + '\'' +
                    ", item_type=" + item_type +
                    '}';
        }
    }
}
