/*
 * Holds the latest altitude and speed of a sport session, both starting at zero, and flattens them
 * into an Android Parcel. The two doubles are written and read back in the same order, altitude
 * first, and CREATOR rebuilds instances from that stream.
 */
package com.wx.lorvotix.core.sports.sport.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

//保存运动实时数据
@Keep
public class RealtimeSportInfoModel implements Parcelable {

    /**
     * 实时海拔
     */
    public double realtimeAltitude = 0;

    /**
     * 实时速度
     */
    public double realtimeSpeed = 0;

    public RealtimeSportInfoModel(){
        
    }

    public double getRealtimeAltitude() {
        return realtimeAltitude;
    }

    public double getRealtimeSpeed() {
        return realtimeSpeed;
    }

    public void setRealtimeAltitude(double realtimeAltitude) {
        this.realtimeAltitude = realtimeAltitude;
    }

    public void setRealtimeSpeed(double realtimeSpeed) {
        this.realtimeSpeed = realtimeSpeed;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Altitude goes before speed; the Parcel constructor reads in that order, so swapping
        // either side would exchange the two values.
        dest.writeDouble(this.realtimeAltitude);
        dest.writeDouble(this.realtimeSpeed);
    }

    public RealtimeSportInfoModel(Parcel in) {
        this.realtimeAltitude = in.readDouble();
        this.realtimeSpeed = in.readDouble();
    }

    /**
     * The framework finds this field by name to unparcel, so it must stay public static final.
     */
    public static final Parcelable.Creator<RealtimeSportInfoModel> CREATOR = new Parcelable.Creator<RealtimeSportInfoModel>() {
        @Override
        public RealtimeSportInfoModel createFromParcel(Parcel source) {
            return new RealtimeSportInfoModel(source);
        }

        @Override
        public RealtimeSportInfoModel[] newArray(int size) {
            return new RealtimeSportInfoModel[size];
        }
    };
}
