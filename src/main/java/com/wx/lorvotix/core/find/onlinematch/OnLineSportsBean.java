/*
 * Holds one online sports entry as public fields, with no getters or setters, which
 * OnlineSportsAdapter reads directly to fill a row and OnlineSportsFragment uses when a row is
 * tapped. The parcel order differs from the declaration order: motion_type is written between
 * cover_url and name, and person_time comes before sign_status.
 */
package com.wx.lorvotix.core.find.onlinematch;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class OnLineSportsBean implements Parcelable {
    public final static Creator<OnLineSportsBean> CREATOR = new Creator<OnLineSportsBean>() {
        @Override
        public OnLineSportsBean createFromParcel(Parcel source) {
            return new OnLineSportsBean(source);
        }

        @Override
        public OnLineSportsBean[] newArray(int size) {
            return new OnLineSportsBean[size];
        }
    };

    public String id;
    public String url;
    public String cover_url;
    public String name;
    public int motion_type;
    public int type;
    public int count;
    public int sign_status;
    public int person_time;

    public int status;

    public OnLineSportsBean() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.url);
        dest.writeString(this.cover_url);
        dest.writeInt(this.motion_type);
        dest.writeString(this.name);
        dest.writeInt(this.type);
        dest.writeInt(this.count);
        dest.writeInt(this.person_time);
        dest.writeInt(this.sign_status);
        dest.writeInt(this.status);
    }

    /**
     * Follows the write order, not the declaration order; person_time and sign_status are adjacent
     * ints, so swapping those two reads would exchange their values without any error.
     */
    public OnLineSportsBean(Parcel in) {
        this.id = in.readString();
        this.url = in.readString();
        this.cover_url = in.readString();
        this.motion_type = in.readInt();
        this.name = in.readString();
        this.type = in.readInt();
        this.count = in.readInt();
        this.person_time = in.readInt();
        this.sign_status = in.readInt();
        this.status = in.readInt();
    }
}
