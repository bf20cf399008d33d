/*
 * Holds one recorded location point of a sport session, with coordinates, altitude, time, distance
 * and speed values and two ids, as public fields with plain accessors. It is Parcelable so it can
 * be passed between Android components. The Parcel constructor reads the fields in exactly the
 * order writeToParcel writes them, and CREATOR hands each Parcel to that constructor, so these
 * three must change together. Two more constructors build a point either from the subset of values
 * measured live or from every field at once.
 */
package com.wx.lorvotix.core.sports.sport.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class SportLocPointModel implements Parcelable {

    /**
     * Boxed Long so that a point without an id yet can hold null; the Parcel code uses
     * writeValue/readValue so that null survives.
     */
    public Long id;
    public Long sportId;
    public double lat;
    public double lng;
    public int is_dot;
    public int point_type;
    public String speed;
    public int speed_second;
    public double altitude;
    public long pass_time;
    public double point_dis;
    public int stepPace;
    public double curDistance;
    public double speed_average;

    public SportLocPointModel() {
    }



    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getSportId() {
        return sportId;
    }

    public void setSportId(Long sportId) {
        this.sportId = sportId;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public int getIs_dot() {
        return is_dot;
    }

    public void setIs_dot(int is_dot) {
        this.is_dot = is_dot;
    }

    public int getPoint_type() {
        return point_type;
    }

    public void setPoint_type(int point_type) {
        this.point_type = point_type;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public int getSpeed_second() {
        return speed_second;
    }

    public void setSpeed_second(int speed_second) {
        this.speed_second = speed_second;
    }

    public double getAltitude() {
        return altitude;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public long getPass_time() {
        return pass_time;
    }

    public void setPass_time(long pass_time) {
        this.pass_time = pass_time;
    }

    public double getPoint_dis() {
        return point_dis;
    }

    public void setPoint_dis(double point_dis) {
        this.point_dis = point_dis;
    }


    public int getStepPace() {
        return stepPace;
    }

    public void setStepPace(int stepPace) {
        this.stepPace = stepPace;
    }

    public double getSpeed_average() {
        return speed_average;
    }

    public void setSpeed_average(double speed_average) {
        this.speed_average = speed_average;
    }


    public double getCurDistance() {
        return curDistance;
    }

    public void setCurDistance(double curDistance) {
        this.curDistance = curDistance;
    }

    @Override
    public String toString() {
        return "SportLocationPoint{" +
                "id=" + id +
                ", sportId=" + sportId +
                ", lat=" + lat +
                ", lng=" + lng +
                ", is_dot=" + is_dot +
                ", point_type=" + point_type +
                ", speed='" + speed + '\'' +
                ", speed_second=" + speed_second +
                ", altitude=" + altitude +
                ", pass_time=" + pass_time +
                ", point_dis=" + point_dis +
                ", stepPace=" + stepPace +
                ", speed_average=" + speed_average +
                '}';
    }

    /**
     * Sets only the measured values: id and sportId stay null, point_type, speed_second and
     * curDistance stay 0, and speed stays null. speed_average comes before altitude in the
     * arguments, unlike the field order, so positional calls must follow this signature.
     */
    public SportLocPointModel(double lat,
                              double lng, int is_dot, double speed_average,
                              double altitude, long pass_time,
                              double point_dis, int stepPace) {
        this.lat = lat;
        this.lng = lng;
        this.is_dot = is_dot;
        this.altitude = altitude;
        this.speed_average = speed_average;
        this.pass_time = pass_time;
        this.point_dis = point_dis;
        this.stepPace = stepPace;
    }

    /**
     * Sets every field, with arguments in the same order as the field declarations.
     */
    public SportLocPointModel(Long id, Long sportId, double lat,
                              double lng, int is_dot, int point_type,
                              String speed, int speed_second,
                              double altitude, long pass_time,
                              double point_dis, int stepPace,
                              double speed_average, double curDistance) {
        this.id = id;
        this.sportId = sportId;
        this.lat = lat;
        this.lng = lng;
        this.is_dot = is_dot;
        this.point_type = point_type;
        this.speed = speed;
        this.speed_second = speed_second;
        this.altitude = altitude;
        this.pass_time = pass_time;
        this.point_dis = point_dis;
        this.stepPace = stepPace;
        this.speed_average = speed_average;
        this.curDistance = curDistance;
    }

    /**
     * Reads fields in the exact sequence writeToParcel wrote them. Parcel data carries no names,
     * so adding, removing or reordering a field on one side only shifts every later read, for
     * example reading a double where an int was written.
     */
    public SportLocPointModel(Parcel in) {
        // readValue gives back null when writeValue wrote null, so a missing id or sportId
        // survives the round trip.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.sportId = (Long) in.readValue(Long.class.getClassLoader());
        this.lat = in.readDouble();
        this.lng = in.readDouble();
        this.is_dot = in.readInt();
        this.point_type = in.readInt();
        this.speed = in.readString();
        this.speed_second = in.readInt();
        this.altitude = in.readDouble();
        this.pass_time = in.readLong();
        this.point_dis = in.readDouble();
        this.stepPace = in.readInt();
        this.speed_average = in.readDouble();
        this.curDistance = in.readDouble();
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue writes a type tag before the value, which is what allows a null id; the order
        // of the writes below is the contract the Parcel constructor reads against.
        dest.writeValue(this.id);
        dest.writeValue(this.sportId);
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lng);
        dest.writeInt(this.is_dot);
        dest.writeInt(this.point_type);
        dest.writeString(this.speed);
        dest.writeInt(this.speed_second);
        dest.writeDouble(this.altitude);
        dest.writeLong(this.pass_time);
        dest.writeDouble(this.point_dis);
        dest.writeInt(this.stepPace);
        dest.writeDouble(this.speed_average);
        dest.writeDouble(this.curDistance);
    }

    /**
     * Android looks up this static field by the name CREATOR when unparceling, so it must stay
     * public, static and named as is.
     */
    public static final Parcelable.Creator<SportLocPointModel> CREATOR = new Parcelable.Creator<SportLocPointModel>() {
        @Override
        public SportLocPointModel createFromParcel(Parcel source) {
            return new SportLocPointModel(source);
        }

        @Override
        public SportLocPointModel[] newArray(int size) {
            // Returns an array of nulls of the requested size, used by the framework when reading
            // typed arrays.
            return new SportLocPointModel[size];
        }
    };
}
