/*
 * Holds one order record with its list of sub-orders and makes it Parcelable so it can be passed
 * between Android components. Fields are public and also exposed through plain getters and
 * setters, except getEndTime, which derives a timestamp from end_seconds instead of returning
 * endTime. writeToParcel and the Parcel constructor must handle the fields in the same sequence.
 * The nested sonList is flattened through OrderSonBean's own parcel code, so that class's write
 * and read order is part of this class's format too.
 */
package com.wx.lorvotix.core.mine.order.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class OrderListBean implements Parcelable {
    public String order_id;
    public String goods_id;
    public String yid;
    public int type;
    public int item_total;
    public String price;
    public String total_price;
    public String coupon_fee;
    public String pay_time;
    public String pay_deadline_time;
    public int pay_type;
    public String user_card_id;
    public String pay_batch_token;
    public int status;
    public String statusTxt;
    public String create_time;
    public String name;
    /**
     * Sub-orders of this order; a null list survives a parcel round trip as null.
     */
    public List<OrderSonBean> sonList;
    public int is_evaluation;
    /**
     * getEndTime never reads this field; its value is only set, parcelled and unparcelled.
     */
    public String endTime;
    /**
     * Remaining seconds as a decimal string; getEndTime parses it with Integer.parseInt, so it
     * must fit an int and hold only digits with an optional sign.
     */
    public String end_seconds;

    public String getCoupon_fee() {
        return coupon_fee;
    }

    public String getCreate_time() {
        return create_time;
    }

    /**
     * Turns the remaining seconds into an absolute epoch-millisecond deadline measured from the
     * moment of the call, so repeated calls return later values. For example, end_seconds "90"
     * with a clock reading of 1000000 ms returns "1090000".
     */
    public String getEndTime() {
        // Null or empty end_seconds is rewritten to "-1" in the field itself, so the deadline
        // becomes one second in the past and that "-1" is what gets parcelled afterwards.
        if (TextUtils.isEmpty(end_seconds)){
            end_seconds="-1";
        }
        // The 1000L literal promotes the product to long before multiplying, so large second
        // counts do not overflow int; a non-numeric end_seconds throws NumberFormatException.
        return String.valueOf(System.currentTimeMillis()+ Integer.parseInt(end_seconds)*1000L);
    }

    public String getEnd_seconds() {
        return end_seconds;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public int getIs_evaluation() {
        return is_evaluation;
    }

    public int getItem_total() {
        return item_total;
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

    public String getPrice() {
        return price;
    }

    public List<OrderSonBean> getSonList() {
        return sonList;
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

    public String getUser_card_id() {
        return user_card_id;
    }

    public String getYid() {
        return yid;
    }

    public void setCoupon_fee(String coupon_fee) {
        this.coupon_fee = coupon_fee;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setEnd_seconds(String end_seconds) {
        this.end_seconds = end_seconds;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setIs_evaluation(int is_evaluation) {
        this.is_evaluation = is_evaluation;
    }

    public void setItem_total(int item_total) {
        this.item_total = item_total;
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

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSonList(List<OrderSonBean> sonList) {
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

    public void setUser_card_id(String user_card_id) {
        this.user_card_id = user_card_id;
    }

    public void setYid(String yid) {
        this.yid = yid;
    }

    @Override
    public String toString() {
        // Leaves out statusTxt, sonList, is_evaluation, endTime and end_seconds.
        return "OrderListBean{" +
                "order_id='" + order_id + '\'' +
                ", goods_id='" + goods_id + '\'' +
                ", yid='" + yid + '\'' +
                ", type=" + type +
                ", item_total=" + item_total +
                ", price='" + price + '\'' +
                ", total_price='" + total_price + '\'' +
                ", coupon_fee='" + coupon_fee + '\'' +
                ", pay_time='" + pay_time + '\'' +
                ", pay_deadline_time='" + pay_deadline_time + '\'' +
                ", pay_type=" + pay_type +
                ", user_card_id='" + user_card_id + '\'' +
                ", pay_batch_token='" + pay_batch_token + '\'' +
                ", status=" + status +
                ", create_time='" + create_time + '\'' +
                ", name='" + name + '\'' +
                '}';
    }

    public OrderListBean() {
    }


    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcels carry no field names, so this sequence is the format: the Parcel constructor
        // reads back in exactly this order, and adding, removing or retyping a field needs the
        // same change in both places.
        dest.writeString(this.order_id);
        dest.writeString(this.goods_id);
        dest.writeString(this.yid);
        dest.writeInt(this.type);
        dest.writeInt(this.item_total);
        dest.writeString(this.price);
        dest.writeString(this.total_price);
        dest.writeString(this.coupon_fee);
        dest.writeString(this.pay_time);
        dest.writeString(this.pay_deadline_time);
        dest.writeInt(this.pay_type);
        dest.writeString(this.user_card_id);
        dest.writeString(this.pay_batch_token);
        dest.writeInt(this.status);
        dest.writeString(this.statusTxt);
        dest.writeString(this.create_time);
        dest.writeString(this.name);
        // Writes the element count, or -1 for a null list, followed by each OrderSonBean through
        // its own writeToParcel.
        dest.writeTypedList(this.sonList);
        dest.writeInt(this.is_evaluation);
        dest.writeString(this.endTime);
        dest.writeString(this.end_seconds);
    }

    /**
     * Rebuilds an instance by reading values in the order writeToParcel wrote them; any mismatch
     * shifts every later field.
     */
    public OrderListBean(Parcel in) {
        this.order_id = in.readString();
        this.goods_id = in.readString();
        this.yid = in.readString();
        this.type = in.readInt();
        this.item_total = in.readInt();
        this.price = in.readString();
        this.total_price = in.readString();
        this.coupon_fee = in.readString();
        this.pay_time = in.readString();
        this.pay_deadline_time = in.readString();
        this.pay_type = in.readInt();
        this.user_card_id = in.readString();
        this.pay_batch_token = in.readString();
        this.status = in.readInt();
        this.statusTxt = in.readString();
        this.create_time = in.readString();
        this.name = in.readString();
        // Returns null when the stored count is -1; otherwise it builds a new ArrayList using
        // OrderSonBean.CREATOR for each element.
        this.sonList = in.createTypedArrayList(OrderSonBean.CREATOR);
        this.is_evaluation = in.readInt();
        this.endTime = in.readString();
        this.end_seconds = in.readString();
    }

    /**
     * Android looks up this static field by the name CREATOR when unparcelling, so it must keep
     * that name and stay public static final.
     */
    public static final Parcelable.Creator<OrderListBean> CREATOR = new Parcelable.Creator<OrderListBean>() {
        @Override
        public OrderListBean createFromParcel(Parcel source) {
            return new OrderListBean(source);
        }

        @Override
        public OrderListBean[] newArray(int size) {
            // Returns an array of null slots of the requested size for typed-array unparcelling.
            return new OrderListBean[size];
        }
    };
}
