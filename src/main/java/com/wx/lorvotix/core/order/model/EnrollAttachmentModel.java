/*
 * Holds a file path and file name pair and moves it between Android components through a Parcel,
 * writing filepath then filename and reading them back in the same order.
 */
package com.wx.lorvotix.core.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class EnrollAttachmentModel implements Parcelable {

    public String filepath;
    public String filename;

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }

    public String getFilename() {
        return filename;
    }

    public String getFilepath() {
        return filepath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the reading constructor, because Parcel stores no field names;
        // swapping these two lines would silently exchange path and name on the receiving side.
        dest.writeString(this.filepath);
        dest.writeString(this.filename);
    }

    public EnrollAttachmentModel() {
    }

    public EnrollAttachmentModel(Parcel in) {
        this.filepath = in.readString();
        this.filename = in.readString();
    }

    /**
     * Parcel readers look up this static field by name to rebuild instances, so it must stay
     * public, static and named CREATOR.
     */
    public static final Parcelable.Creator<EnrollAttachmentModel> CREATOR = new Parcelable.Creator<EnrollAttachmentModel>() {
        @Override
        public EnrollAttachmentModel createFromParcel(Parcel source) {
            return new EnrollAttachmentModel(source);
        }

        @Override
        public EnrollAttachmentModel[] newArray(int size) {
            return new EnrollAttachmentModel[size];
        }
    };
}
