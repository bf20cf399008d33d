/*
 * Holds one training order's details as plain public fields with matching getters and setters, and
 * maps a numeric order type to a short code through getTypeStr. Amounts, coordinates and times
 * stay as strings exactly as supplied. Child orders, evaluations and enrollment fields hang off
 * the order as lists of other model types. Two nested static holders, TrainExtraInfo and
 * TrainBookingInfo, carry extra display text and booking data, and neither is referenced by the
 * outer class's own fields or methods. Apart from getTypeStr and toString, no method derives or
 * checks anything.
 */
package com.wx.lorvotix.core.find.train;

import androidx.annotation.Keep;

import com.wx.lorvotix.core.order.model.EnrollFieldModel;
import com.wx.lorvotix.core.order.model.OrderEvaluateModel;
import com.wx.lorvotix.core.order.model.SiteOrderModel;

import java.io.Serializable;
import java.util.List;

@Keep
public class OrderTrainDetailsBean implements Serializable {

    /**
     * The id fields are strings and are never parsed here, so values with leading zeros or letters
     * pass through intact.
     */
    public String order_id;
    public String goods_id;
    public String yid;
    /**
     * Nothing in this class reads this field; getTypeStr works on its own int argument instead.
     */
    public int type;
    /**
     * status and statusTxt are set independently, and nothing here keeps the number and its text
     * in step.
     */
    public int status;
    public String statusTxt;
    public int item_total;
    /**
     * Kept as a string, so this class does no rounding or arithmetic; callers that add or compare
     * amounts must parse it first.
     */
    public String total_price;
    public String create_time;
    public String yard_goods_id;
    public String product_id;
    public String name;
    /**
     * Coordinates are strings as well, and an empty or null value is stored and returned
     * unchanged.
     */
    public String lng;
    public String lat;
    public String province;
    public String city;
    public String district;
    public String address;
    /**
     * Times such as create_time, pay_time and pay_deadline_time are strings, so comparing them
     * with end_seconds or the clock needs parsing first.
     */
    public String pay_time;
    public String pay_deadline_time;
    public String pay_batch_token;
    public int pay_type;
    public int is_evaluation;
    /**
     * A plain int with no unit conversion; setEnd_seconds stores whatever it is given, negatives
     * included.
     */
    public int end_seconds;
    public int refund_mode;
    public String view_link;
    /**
     * The son_ fields describe a single child order alongside sonList, and nothing here ties them
     * to an entry of that list.
     */
    public String order_son_id;
    public String goods_son_id;
    public String son_pay_batch_token;
    public String son_name;
    public String start_time;
    public int scanCount;
    public String price;
    /**
     * The getter hands back this same list reference rather than a copy, so changes made through
     * it show up in this bean.
     */
    public List<SiteOrderModel.SiteChildOrderModel> sonList;
    /**
     * Despite the Txt suffix this holds OrderEvaluateModel objects, not text.
     */
    public List<OrderEvaluateModel> evaluateTxt;
    public List<EnrollFieldModel> enroll_info;

    /**
     * Getters and setters are bare field access with no copies or checks; because the fields are
     * public too, both routes reach the same storage.
     */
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

    public List<EnrollFieldModel> getEnroll_info() {
        return enroll_info;
    }

    public List<OrderEvaluateModel> getEvaluateTxt() {
        return evaluateTxt;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_son_id() {
        return goods_son_id;
    }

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

    public String getOrder_son_id() {
        return order_son_id;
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

    public String getPrice() {
        return price;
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

    public int getScanCount() {
        return scanCount;
    }

    public List<SiteOrderModel.SiteChildOrderModel> getSonList() {
        return sonList;
    }

    public String getSon_name() {
        return son_name;
    }

    public String getSon_pay_batch_token() {
        return son_pay_batch_token;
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

    public String getTotal_price() {
        return total_price;
    }

    public int getType() {
        return type;
    }

    public String getView_link() {
        return view_link;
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

    public void setEnroll_info(List<EnrollFieldModel> enroll_info) {
        this.enroll_info = enroll_info;
    }

    public void setEvaluateTxt(List<OrderEvaluateModel> evaluateTxt) {
        this.evaluateTxt = evaluateTxt;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setGoods_son_id(String goods_son_id) {
        this.goods_son_id = goods_son_id;
    }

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

    public void setOrder_son_id(String order_son_id) {
        this.order_son_id = order_son_id;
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

    public void setPrice(String price) {
        this.price = price;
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

    public void setScanCount(int scanCount) {
        this.scanCount = scanCount;
    }

    public void setSonList(List<SiteOrderModel.SiteChildOrderModel> sonList) {
        this.sonList = sonList;
    }

    public void setSon_name(String son_name) {
        this.son_name = son_name;
    }

    public void setSon_pay_batch_token(String son_pay_batch_token) {
        this.son_pay_batch_token = son_pay_batch_token;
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

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setView_link(String view_link) {
        this.view_link = view_link;
    }

    public void setYard_goods_id(String yard_goods_id) {
        this.yard_goods_id = yard_goods_id;
    }

    public void setYid(String yid) {
        this.yid = yid;
    }

    @Override
    public String toString() {
        // Built by string concatenation, so null strings print as null and the lists print through
        // their own toString; evaluateTxt and the nested classes are not part of the output.
        return "OrderTrainDetailsBean{" +
                "order_id='" + order_id + '\'' +
                ", goods_id='" + goods_id + '\'' +
                ", yid='" + yid + '\'' +
                ", type=" + type +
                ", status=" + status +
                ", statusTxt='" + statusTxt + '\'' +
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
                ", pay_time='" + pay_time + '\'' +
                ", pay_deadline_time='" + pay_deadline_time + '\'' +
                ", pay_batch_token='" + pay_batch_token + '\'' +
                ", pay_type=" + pay_type +
                ", is_evaluation=" + is_evaluation +
                ", end_seconds=" + end_seconds +
                ", refund_mode=" + refund_mode +
                ", view_link='" + view_link + '\'' +
                ", order_son_id='" + order_son_id + '\'' +
                ", goods_son_id='" + goods_son_id + '\'' +
                ", son_pay_batch_token='" + son_pay_batch_token + '\'' +
                ", son_name='" + son_name + '\'' +
                ", start_time='" + start_time + '\'' +
                ", scanCount=" + scanCount +
                ", price='" + price + '\'' +
                ", sonList=" + sonList +
                ", enroll_info=" + enroll_info +
                '}';
    }

    // Maps an order type to its short type code; unknown types give an empty string.
    public String getTypeStr(int type){
        // Starting from an empty string means the result is never null. Because the int argument
        // is used rather than the type field, callers pass the value in, e.g.
        // getTypeStr(getType()). Tracing getTypeStr(5): it fails the first four tests and returns
        // hyk.
        String typeStr="";
        if(type==1){
            typeStr= "cz";
        }else if(type==2){
            typeStr= "hd";
        }else if(type==3){
            typeStr= "ss";
        }else if(type==4){
            typeStr= "px";
        }else if(type==5){
            typeStr= "hyk";
        }else if(type==6){
            typeStr= "czk";
        }
        return typeStr;
    }

    /**
     * Standalone holder for a title, subtitle, remark, tip and a list of image strings; as a
     * static class it keeps no link to an outer order and can be created without one.
     */
    public static class TrainExtraInfo {

        public String title;
        public String subtitle;
        public String remark;
        public String tip;
        /**
         * getImages returns this same list reference, so edits made by a caller change the
         * holder's contents.
         */
        public List<String> images;

        public void setTitle(String title){
            this.title = title;
        }
        public String getTitle(){
            return this.title;
        }
        public void setSubtitle(String subtitle){
            this.subtitle = subtitle;
        }
        public String getSubtitle(){
            return this.subtitle;
        }
        public void setRemark(String remark){
            this.remark = remark;
        }
        public String getRemark(){
            return this.remark;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }

        public String getTip() {
            return tip;
        }

        public void setImages(List<String> images){
            this.images = images;
        }
        public List<String> getImages(){
            return this.images;
        }

    }

    /**
     * Booking record for a training slot whose accessors use camelCase names that differ from the
     * snake_case fields, e.g. getOrderNo reads order_no and setGoodsName writes goods_name.
     */
    public static class TrainBookingInfo{
        public String code;
        public String cover;
        public String order_no;
        public String coach;
        public String venue;
        /**
         * Reached only through getStatus2 and setStatus2; the outer class's getStatus is unrelated
         * and reads the outer status field.
         */
        public int status;
        public String start_date;
        public String end_date;
        public String phone;
        public String note;
        public String goods_name;
        /**
         * count and hits are independent counters with no range check, and their setters accept
         * any int.
         */
        public int count;
        public int hits;

        public String getCover() {
            return cover;
        }

        public String getGoodsName() {
            return goods_name;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setOrderNo(String order_no) {
            this.order_no = order_no;
        }

        public String getOrderNo() {
            return order_no;
        }

        public void setStartDate(String start_date) {
            this.start_date = start_date;
        }

        public String getVenue() {
            return venue;
        }

        public String getStartDate() {
            return start_date;
        }

        public void setVenue(String venue) {
            this.venue = venue;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPhone() {
            return phone;
        }

        public String getCoach() {
            return coach;
        }
        public void setCoach(String coach) {
            this.coach = coach;
        }

        public void setEndDate(String end_date) {
            this.end_date = end_date;
        }

        public int getStatus2() {
            return status;
        }

        public String getEndDate() {
            return end_date;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public int getCount() {
            return count;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setGoodsName(String goods_name) {
            this.goods_name = goods_name;
        }

        public void setHits(int hits) {
            this.hits = hits;
        }

        public void setStatus2(int status) {
            this.status = status;
        }

        public int getHits() {
            return hits;
        }
    }

}
