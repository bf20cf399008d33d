/*
 * Holds one feedback record (status code, device brand, model and OS version, app version, text,
 * image, timestamps and a message) as public fields with getters and setters, and implements
 * Parcelable so it can be passed through a Parcel. writeToParcel and the Parcel constructor must
 * stay in lockstep: status goes first as an int, then the nine strings in one fixed order, and
 * CREATOR connects that constructor to Android's unparceling.
 */
package com.wx.lorvotix.core.mine.feedback.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class FeedbackContent implements Parcelable {

    public int status;
    public String brand_name;
    public String model_name;
    public String phone_version;
    public String app_version;
    public String content;
    public String img;
    public String create_time;
    public String update_time;
    public String msg;

    /**
     * No-argument constructor leaves every field at its default (status 0, strings null), for
     * callers that fill it through setters or direct field access.
     */
    public FeedbackContent() {

    }

    public String getApp_version() {
        return app_version;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getImg() {
        return img;
    }

    public String getModel_name() {
        return model_name;
    }

    public String getMsg() {
        return msg;
    }

    public String getPhone_version() {
        return phone_version;
    }

    public int getStatus() {
        return status;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setModel_name(String model_name) {
        this.model_name = model_name;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPhone_version(String phone_version) {
        this.phone_version = phone_version;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor, so the parcel needs no special-object
        // flag.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order defines the parcel layout; adding, removing or reordering a field here
        // without the same change in FeedbackContent(Parcel) shifts every later read onto the
        // wrong value.
        dest.writeInt(this.status);
        dest.writeString(this.brand_name);
        dest.writeString(this.model_name);
        dest.writeString(this.phone_version);
        dest.writeString(this.app_version);
        dest.writeString(this.content);
        dest.writeString(this.img);
        dest.writeString(this.create_time);
        dest.writeString(this.update_time);
        dest.writeString(this.msg);
    }

    public FeedbackContent(Parcel in) {
        // Reads must mirror writeToParcel exactly; a null string written there comes back as null
        // here.
        this.status = in.readInt();
        this.brand_name = in.readString();
        this.model_name = in.readString();
        this.phone_version = in.readString();
        this.app_version = in.readString();
        this.content = in.readString();
        this.img = in.readString();
        this.create_time = in.readString();
        this.update_time = in.readString();
        this.msg = in.readString();
    }

    /**
     * Android looks up this public static field by name when unparceling; createFromParcel
     * delegates to the Parcel constructor and newArray only allocates an array of nulls.
     */
    public static final Creator<FeedbackContent> CREATOR = new Creator<FeedbackContent>() {
        @Override
        public FeedbackContent createFromParcel(Parcel source) {
            return new FeedbackContent(source);
        }

        @Override
        public FeedbackContent[] newArray(int size) {
            return new FeedbackContent[size];
        }
    };
}
