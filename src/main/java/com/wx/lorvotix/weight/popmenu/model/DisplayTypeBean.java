/*
 * Holds one display block and is passed between Android components as a Parcelable; the getters
 * return the public fields as they are.
 */
package com.wx.lorvotix.weight.popmenu.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.wx.lorvotix.core.find.site.model.AdditionalAdv;

/**
 * A display block of a site's details: type 3 is an advert, whose additional.type says how it is
 * drawn ("1" image only, "2" image with title and text).
 */
public class DisplayTypeBean implements Parcelable {

    public int type;
    public String title;
    public String url;
    public String img_url;
    public AdditionalAdv additional;

    public DisplayTypeBean() {
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getImg_url() {
        return img_url;
    }

    public AdditionalAdv getAdditional() {
        return additional;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    /**
     * The Parcel constructor reads the fields back in this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeString(this.title);
        dest.writeString(this.url);
        dest.writeString(this.img_url);
        // The nested advert is written as a Parcelable, so AdditionalAdv must be one; a null value
        // is written and read back as null.
        dest.writeParcelable(this.additional, flags);
    }

    public DisplayTypeBean(Parcel in) {
        this.type = in.readInt();
        this.title = in.readString();
        this.url = in.readString();
        this.img_url = in.readString();
        // The class loader of AdditionalAdv lets the Parcel find that class's CREATOR when reading
        // it back.
        this.additional = in.readParcelable(AdditionalAdv.class.getClassLoader());
    }

    /**
     * Android finds this static field by the name CREATOR and uses it to rebuild the bean from a
     * Parcel.
     */
    public static final Parcelable.Creator<DisplayTypeBean> CREATOR = new Parcelable.Creator<DisplayTypeBean>() {
        @Override
        public DisplayTypeBean createFromParcel(Parcel source) {
            return new DisplayTypeBean(source);
        }

        @Override
        public DisplayTypeBean[] newArray(int size) {
            return new DisplayTypeBean[size];
        }
    };
}
