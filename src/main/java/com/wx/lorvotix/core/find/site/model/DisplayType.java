/*
 * Describes one display entry: five strings (type, url, url_img, title, status) plus a nested
 * AdditionalAdv, all of which are parcelled. The write side and the read side use the same order,
 * five strings followed by the nested object. A new field therefore has to go in at the same
 * position in both places.
 */
package com.wx.lorvotix.core.find.site.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class DisplayType implements Parcelable {
    public String type;
    public String url;
    public String url_img;
    public String title;
    public String status;
    public AdditionalAdv additional;

    public DisplayType(String type, String url, String url_img, String title, String status, AdditionalAdv additional) {
        this.type = type;
        this.url = url;
        this.url_img = url_img;
        this.title = title;
        this.status = status;
        this.additional = additional;
    }

    @Override
    public String toString() {
        // url_img does not appear in this text.
        return "DisplayType{" +
                "type='" + type + '\'' +
                ", url='" + url + '\'' +
                ", title='" + title + '\'' +
                ", status='" + status + '\'' +
                ", additional=" + additional +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.url);
        dest.writeString(this.url_img);
        dest.writeString(this.title);
        dest.writeString(this.status);
        // writeParcelable records the nested object's class name before its content. A null
        // additional is written as null and read back as null.
        dest.writeParcelable(this.additional, flags);
    }

    public DisplayType(Parcel in) {
        this.type = in.readString();
        this.url = in.readString();
        this.url_img = in.readString();
        this.title = in.readString();
        this.status = in.readString();
        // The class loader passed here lets readParcelable find AdditionalAdv and its CREATOR.
        this.additional = in.readParcelable(AdditionalAdv.class.getClassLoader());
    }

    public static final Creator<DisplayType> CREATOR = new Creator<DisplayType>() {
        @Override
        public DisplayType createFromParcel(Parcel source) {
            return new DisplayType(source);
        }

        @Override
        public DisplayType[] newArray(int size) {
            return new DisplayType[size];
        }
    };
}
