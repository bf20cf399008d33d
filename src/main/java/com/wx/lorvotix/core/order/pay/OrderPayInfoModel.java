/*
 * Holds one order's payment fields (name, batch token, card flag, refund prompt, price, finish
 * seconds, order id) as public fields with getters and setters, and carries them between Android
 * components as a Parcelable. writeToParcel flattens the fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order.
 */
package com.wx.lorvotix.core.order.pay;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

/**
 * Keep stops code shrinking from removing or renaming this class and its members.
 */
@Keep
public class OrderPayInfoModel implements Parcelable {

    public String name;

    public String pay_batch_token;

    public boolean canUseCard;

    public String refundPrompt;

    public float price;

    public int finishSeconds;

    public String order_id;

    public int getFinishSeconds() {
        return finishSeconds;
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

    public float getPrice() {
        return price;
    }

    public String getRefundPrompt() {
        return refundPrompt;
    }

    public boolean isCanUseCard() {
        return canUseCard;
    }

    public void setCanUseCard(boolean canUseCard) {
        this.canUseCard = canUseCard;
    }

    public void setFinishSeconds(int finishSeconds) {
        this.finishSeconds = finishSeconds;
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

    public void setPrice(float price) {
        this.price = price;
    }

    public void setRefundPrompt(String refundPrompt) {
        this.refundPrompt = refundPrompt;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order here is the parcel format: the Parcel constructor must read the same
        // seven values with the same types in the same order, or every later field is read from
        // the wrong position.
        parcel.writeString(this.name);
        parcel.writeString(this.pay_batch_token);
        // The flag travels as a byte, 1 for true and 0 for false; the reader treats any non-zero
        // byte as true.
        parcel.writeByte(this.canUseCard ? (byte) 1 : (byte) 0);
        parcel.writeString(this.refundPrompt);
        parcel.writeFloat(this.price);
        parcel.writeInt(this.finishSeconds);
        parcel.writeString(this.order_id);
    }

    public OrderPayInfoModel() {
    }

    /**
     * Rebuilds an instance from a parcel positioned at the start of the data written by
     * writeToParcel.
     */
    public OrderPayInfoModel(Parcel in) {
        this.name = in.readString();
        this.pay_batch_token = in.readString();
        this.canUseCard = in.readByte() != 0;
        this.refundPrompt = in.readString();
        this.price = in.readFloat();
        this.finishSeconds = in.readInt();
        this.order_id = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances, for example when reading
     * one back out of an Intent or Bundle.
     */
    public static final Parcelable.Creator<OrderPayInfoModel> CREATOR = new Parcelable.Creator<OrderPayInfoModel>() {
        @Override
        public OrderPayInfoModel createFromParcel(Parcel source) {
            return new OrderPayInfoModel(source);
        }

        @Override
        public OrderPayInfoModel[] newArray(int size) {
            // Returns an array of nulls of the given size for the framework to fill.
            return new OrderPayInfoModel[size];
        }
    };
}
