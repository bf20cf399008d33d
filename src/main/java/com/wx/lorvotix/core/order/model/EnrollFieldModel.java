/*
 * Parcelable field holding a label, a value, a type and an attachment list. writeToParcel and the
 * Parcel constructor handle these four in the same order (label, value, type, list), and that
 * order must stay matched or later fields read the wrong data.
 */
package com.wx.lorvotix.core.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.List;

/**
 * One field of a user's enroll info: a label with a text value, or with images or files.
 */
@Keep
public class EnrollFieldModel implements Parcelable {

    public String label;
    public String value;
    /**
     * "txt", "img" or "file". Rows built in code carry no type from the server, so they are text.
     */
    public String type = "txt";
    public List<EnrollAttachmentModel> list;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<EnrollAttachmentModel> getList() {
        return list;
    }

    public void setList(List<EnrollAttachmentModel> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.label);
        dest.writeString(this.value);
        dest.writeString(this.type);
        // writeTypedList writes a marker for a null list, and createTypedArrayList then returns
        // null, so a null list stays null after the round trip.
        dest.writeTypedList(this.list);
    }

    /**
     * Keeps the "txt" default for type and leaves label, value and list null.
     */
    public EnrollFieldModel() {
    }

    public EnrollFieldModel(Parcel in) {
        this.label = in.readString();
        this.value = in.readString();
        // Reading overwrites the "txt" default, so a type written as null comes back as null, not
        // "txt".
        this.type = in.readString();
        this.list = in.createTypedArrayList(EnrollAttachmentModel.CREATOR);
    }

    public static final Parcelable.Creator<EnrollFieldModel> CREATOR = new Parcelable.Creator<EnrollFieldModel>() {
        @Override
        public EnrollFieldModel createFromParcel(Parcel source) {
            return new EnrollFieldModel(source);
        }

        @Override
        public EnrollFieldModel[] newArray(int size) {
            return new EnrollFieldModel[size];
        }
    };
}
