/*
 * Parcelable holder for a message's extra payload: a type string and a nested ExtraSecondData. The
 * two are written and read back in the same order, so YDMsgBean can carry them through an intent.
 */
package com.wx.lorvotix.core.common.notice.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class ExtraData implements Parcelable {

    public ExtraSecondData data;
    public String type;

    public ExtraSecondData getData() {
        return data;
    }

    public String getType() {
        return type;
    }

    public void setData(ExtraSecondData data) {
        this.data = data;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "ExtraData{" +
                "type='" + type + '\'' +
                ", data=" + data +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.type);
        // The nested object is written with its class name, so reading it back needs the class
        // loader that the Parcel constructor passes.
        out.writeParcelable(this.data, flags);
    }

    public static final Parcelable.Creator<ExtraData> CREATOR
            = new Parcelable.Creator<ExtraData>() {
        @Override
        public ExtraData createFromParcel(Parcel source) {
            return new ExtraData(source);
        }

        @Override
        public ExtraData[] newArray(int size) {
            return new ExtraData[size];
        }
    };

    public ExtraData() {
    }

    /**
     * The reads must keep the order of writeToParcel, type first and then data, or the fields
     * would be filled from the wrong slots.
     */
    public ExtraData(Parcel in) {
        this.type = in.readString();
        this.data = in.readParcelable(ExtraSecondData.class.getClassLoader());
    }
}
