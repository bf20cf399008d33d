/*
 * Carries one step-count reading with its id and three time values, and can be passed between
 * Android components as a Parcel. writeToParcel and the Parcel constructor handle the five fields
 * in the same order, and CREATOR rebuilds an instance from that stream.
 */
package com.wx.lorvotix.core.sports.sport.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class DeviceSensorStepsModel implements Parcelable {
    /**
     * Boxed so it can be null; the parcel code writes and restores that null.
     */
    public Long id;
    public long timestamp;
    public long elapsedRealtime;
    public long recordTime;
    public int steps;

    public DeviceSensorStepsModel(Long id, long timestamp, long elapsedRealtime, long recordTime, int steps) {
        this.id = id;
        this.timestamp = timestamp;
        this.elapsedRealtime = elapsedRealtime;
        this.recordTime = recordTime;
        this.steps = steps;
    }

    public long getElapsedRealtime() {
        return elapsedRealtime;
    }

    public Long getId() {
        return id;
    }

    public long getRecordTime() {
        return recordTime;
    }

    public int getSteps() {
        return steps;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setElapsedRealtime(long elapsedRealtime) {
        this.elapsedRealtime = elapsedRealtime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setRecordTime(long recordTime) {
        this.recordTime = recordTime;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public int describeContents() {
        // Zero because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue handles the boxed id because it writes a type tag and accepts null; the other
        // fields use fixed-width writes.
        dest.writeValue(this.id);
        dest.writeLong(this.timestamp);
        dest.writeLong(this.elapsedRealtime);
        dest.writeLong(this.recordTime);
        dest.writeInt(this.steps);
    }

    /**
     * Leaves id null and every numeric field at zero until the setters run.
     */
    public DeviceSensorStepsModel() {
    }

    public DeviceSensorStepsModel(Parcel in) {
        // Reads in exactly the order writeToParcel wrote; a mismatch would shift every later
        // value, so both methods must change together.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.timestamp = in.readLong();
        this.elapsedRealtime = in.readLong();
        this.recordTime = in.readLong();
        this.steps = in.readInt();
    }

    /**
     * Android looks this field up by name when unparceling, so it must stay public static final.
     */
    public static final Parcelable.Creator<DeviceSensorStepsModel> CREATOR = new Parcelable.Creator<DeviceSensorStepsModel>() {
        @Override
        public DeviceSensorStepsModel createFromParcel(Parcel source) {
            return new DeviceSensorStepsModel(source);
        }

        @Override
        public DeviceSensorStepsModel[] newArray(int size) {
            return new DeviceSensorStepsModel[size];
        }
    };
}
