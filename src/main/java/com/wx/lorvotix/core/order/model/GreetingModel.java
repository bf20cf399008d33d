/*
 * Carries a title, summary and image URL string and parcels the three strings in declaration
 * order, title, summary, url_img, which the Parcel constructor reads back in the same sequence.
 */
package com.wx.lorvotix.core.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class GreetingModel implements Parcelable {

    /**
     * title : 新春福
     * summary : 新春福摘要
     */

    public String title;
    public String summary;
    /**
     * url_img is not covered by the example above but is parcelled third, after summary.
     */
    public String url_img;

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl_img() {
        return url_img;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl_img(String url_img) {
        this.url_img = url_img;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.summary);
        dest.writeString(this.url_img);
    }

    public GreetingModel() {
    }

    /**
     * Reads must follow the writeToParcel order exactly; Parcel has no field tags, so inserting a
     * field in only one of the two methods shifts every later value.
     */
    public GreetingModel(Parcel in) {
        this.title = in.readString();
        this.summary = in.readString();
        this.url_img = in.readString();
    }

    public static final Parcelable.Creator<GreetingModel> CREATOR = new Parcelable.Creator<GreetingModel>() {
        @Override
        public GreetingModel createFromParcel(Parcel source) {
            return new GreetingModel(source);
        }

        @Override
        public GreetingModel[] newArray(int size) {
            return new GreetingModel[size];
        }
    };
}
