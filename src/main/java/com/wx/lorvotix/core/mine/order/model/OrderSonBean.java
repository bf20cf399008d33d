/*
 * Holds one sub-order line belonging to an order and makes it Parcelable, so it can be nested
 * inside OrderListBean's parcel or passed on its own. Fields are public and mirrored by plain
 * getters and setters with no extra logic. writeToParcel and the Parcel constructor share one
 * fixed field sequence. Because OrderListBean writes its sonList element by element through this
 * class, any change to that sequence also changes OrderListBean's parcel format.
 */
package com.wx.lorvotix.core.mine.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class OrderSonBean implements Parcelable {
    public String order_son_id;
    public String goods_son_id;
    /**
     * Parent order id, carried as its own string; nothing here checks that it matches the
     * enclosing OrderListBean.
     */
    public String order_id;
    public String yid;
    public int type;
    public String price;
    public String total_price;
    public String coupon_fee;
    public String pay_batch_token;
    /**
     * is_discount, is_evaluation and status are plain ints stored as given, with no range checks
     * here.
     */
    public int is_discount;
    public int is_evaluation;
    public int status;
    public String statusTxt;
    public String resource_point_goods_id;
    public String create_time;
    public String name;
    public String start_time;
    public String time;
    /**
     * Last field in the parcel sequence; a new field added after it must be appended at the end of
     * both writeToParcel and the Parcel constructor.
     */
    public int item_type;


    public String getCoupon_fee() {
        return coupon_fee;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getGoods_son_id() {
        return goods_son_id;
    }

    public int getIs_discount() {
        return is_discount;
    }

    public int getIs_evaluation() {
        return is_evaluation;
    }

    public int getItem_type() {
        return item_type;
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

    public String getPrice() {
        return price;
    }

    public String getResource_point_goods_id() {
        return resource_point_goods_id;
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

    public String getTotal_price() {
        return total_price;
    }

    public int getType() {
        return type;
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

    public void setGoods_son_id(String goods_son_id) {
        this.goods_son_id = goods_son_id;
    }

    public void setIs_discount(int is_discount) {
        this.is_discount = is_discount;
    }

    public void setIs_evaluation(int is_evaluation) {
        this.is_evaluation = is_evaluation;
    }

    public void setItem_type(int item_type) {
        this.item_type = item_type;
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

    public void setPrice(String price) {
        this.price = price;
    }

    public void setResource_point_goods_id(String resource_point_goods_id) {
        this.resource_point_goods_id = resource_point_goods_id;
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

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setYid(String yid) {
        this.yid = yid;
    }

    @Override
    public String toString() {
        // Leaves out statusTxt, start_time, time and item_type.
        return "OrderSonBean{" +
                "order_son_id='" + order_son_id + '\'' +
                ", goods_son_id='" + goods_son_id + '\'' +
                ", order_id='" + order_id + '\'' +
                ", yid='" + yid + '\'' +
                ", type=" + type +
                ", price='" + price + '\'' +
                ", total_price='" + total_price + '\'' +
                ", coupon_fee='" + coupon_fee + '\'' +
                ", pay_batch_token='" + pay_batch_token + '\'' +
                ", is_discount=" + is_discount +
                ", is_evaluation=" + is_evaluation +
                ", status=" + status +
                ", resource_point_goods_id='" + resource_point_goods_id + '\'' +
                ", create_time='" + create_time + '\'' +
                ", name='" + name + '\'' +
                '}';
    }

    /**
     * The no-arg constructor leaves every String null and every int 0.
     */
    public OrderSonBean() {
    }


    @Override
    public int describeContents() {
        // Zero: no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order defines the wire format: the Parcel constructor must read the same types in
        // the same sequence, and OrderListBean's createTypedArrayList depends on it for every
        // element.
        dest.writeString(this.order_son_id);
        dest.writeString(this.goods_son_id);
        dest.writeString(this.order_id);
        dest.writeString(this.yid);
        // Ints and strings interleave, so swapping a readInt and a readString in the constructor
        // corrupts every later field.
        dest.writeInt(this.type);
        dest.writeString(this.price);
        dest.writeString(this.total_price);
        dest.writeString(this.coupon_fee);
        dest.writeString(this.pay_batch_token);
        dest.writeInt(this.is_discount);
        dest.writeInt(this.is_evaluation);
        dest.writeInt(this.status);
        dest.writeString(this.statusTxt);
        dest.writeString(this.resource_point_goods_id);
        dest.writeString(this.create_time);
        dest.writeString(this.name);
        dest.writeString(this.start_time);
        dest.writeString(this.time);
        dest.writeInt(this.item_type);
    }

    /**
     * Called by CREATOR.createFromParcel; reads values back in writeToParcel's order, and strings
     * written as null come back as null.
     */
    public OrderSonBean(Parcel in) {
        this.order_son_id = in.readString();
        this.goods_son_id = in.readString();
        this.order_id = in.readString();
        this.yid = in.readString();
        this.type = in.readInt();
        this.price = in.readString();
        this.total_price = in.readString();
        this.coupon_fee = in.readString();
        this.pay_batch_token = in.readString();
        this.is_discount = in.readInt();
        this.is_evaluation = in.readInt();
        this.status = in.readInt();
        this.statusTxt = in.readString();
        this.resource_point_goods_id = in.readString();
        this.create_time = in.readString();
        this.name = in.readString();
        this.start_time = in.readString();
        this.time = in.readString();
        this.item_type = in.readInt();
    }

    /**
     * Used both when this object is unparcelled directly and by OrderListBean to rebuild its
     * sonList, so it must stay a public static final field named CREATOR.
     */
    public static final Parcelable.Creator<OrderSonBean> CREATOR = new Parcelable.Creator<OrderSonBean>() {
        @Override
        public OrderSonBean createFromParcel(Parcel source) {
            return new OrderSonBean(source);
        }

        @Override
        public OrderSonBean[] newArray(int size) {
            // Returns an array of null slots of the requested size.
            return new OrderSonBean[size];
        }
    };
}
