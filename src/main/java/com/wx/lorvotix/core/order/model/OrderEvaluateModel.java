package com.wx.lorvotix.core.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

/**
 * One rating item of an order: its label as shown, its value (the item's id, the key the rating is
 * posted under) and the rating the user gives it.
 */
@Keep
public class OrderEvaluateModel implements Parcelable {

    public String label;
    public String value;
    /**
     * The user's rating; -1 until the user rates the item.
     */
    public float evaluate = -1;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.label);
        dest.writeString(this.value);
        dest.writeFloat(this.evaluate);
    }

    public OrderEvaluateModel() {
    }

    public OrderEvaluateModel(Parcel in) {
        this.label = in.readString();
        this.value = in.readString();
        this.evaluate = in.readFloat();
    }

    public static final Parcelable.Creator<OrderEvaluateModel> CREATOR = new Parcelable.Creator<OrderEvaluateModel>() {
        @Override
        public OrderEvaluateModel createFromParcel(Parcel source) {
            return new OrderEvaluateModel(source);
        }

        @Override
        public OrderEvaluateModel[] newArray(int size) {
            return new OrderEvaluateModel[size];
        }
    };
}
