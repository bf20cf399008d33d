/*
 * Carries one published entry as eight strings plus an int type, with public fields that the
 * getters and setters share directly. writeToParcel and the Parcel constructor move the fields in
 * declaration order, and CREATOR routes unparceling to that constructor. The two sequences must
 * stay identical, or later values land in the wrong fields.
 */
package com.wx.lorvotix.core.dynamic.mate.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class MatePublishModel implements Parcelable {

    public String companion_id;
    public String yid;
    /**
     * The only int field, so it occupies one int slot between yid and title. For example, type 3
     * is written with writeInt and read back with readInt at that same position.
     */
    public int type;
    public String title;
    public String content;
    public String address;
    public String start_time;
    public String create_time;

    public String activity_name;
    public String match_name;

    /**
     * Leaves all strings null and type 0 until set.
     */
    public MatePublishModel() {
    }

    public String getActivity_name() {
        return activity_name;
    }

    public String getAddress() {
        return address;
    }

    public String getCompanion_id() {
        return companion_id;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getMatch_name() {
        return match_name;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getYid() {
        return yid;
    }

    public void setActivity_name(String activity_name) {
        this.activity_name = activity_name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCompanion_id(String companion_id) {
        this.companion_id = companion_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setMatch_name(String match_name) {
        this.match_name = match_name;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setYid(String yid) {
        this.yid = yid;
    }


    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.companion_id);
        dest.writeString(this.yid);
        dest.writeInt(this.type);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.address);
        dest.writeString(this.start_time);
        dest.writeString(this.create_time);
        dest.writeString(this.activity_name);
        dest.writeString(this.match_name);
    }

    /**
     * Mirrors writeToParcel field for field; a new field must be added at the same position in
     * both methods.
     */
    public MatePublishModel(Parcel in) {
        this.companion_id = in.readString();
        this.yid = in.readString();
        this.type = in.readInt();
        this.title = in.readString();
        this.content = in.readString();
        this.address = in.readString();
        this.start_time = in.readString();
        this.create_time = in.readString();
        this.activity_name = in.readString();
        this.match_name = in.readString();
    }

    /**
     * Required by the framework under this exact name to recreate instances from a Parcel.
     */
    public static final Parcelable.Creator<MatePublishModel> CREATOR = new Parcelable.Creator<MatePublishModel>() {
        @Override
        public MatePublishModel createFromParcel(Parcel source) {
            return new MatePublishModel(source);
        }

        @Override
        public MatePublishModel[] newArray(int size) {
            return new MatePublishModel[size];
        }
    };
}
