/*
 * Describes one recorded sports activity, keeping calorie, distance, speed, time and date as
 * strings. The type, source type and is_legal flag are kept as ints. Implements Parcelable with a
 * write order that differs from the field declaration order; the Parcel constructor mirrors that
 * write order exactly. This class is also the element type of the record lists in
 * MyMomentumFreeBean groups.
 */
package com.wx.lorvotix.core.sports.moment.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class SportRecordModel implements Parcelable {

    /**
     * calorie : 0.5
     * date : 2020-08-05
     * distance : 603
     * formatTime : 16:57:29
     * id : 502604449
     * is_legal : 1
     * source_type : 0
     * speed : 2.35
     * time : 15.4
     * type : 6
     * typeName : 健走
     * viewLink :
     */

    public String calorie;
    public String date;
    public String distance;
    public String formatTime;
    public String id;
    /**
     * Starts at 1 for objects made with the no-arg constructor. The Parcel constructor overwrites
     * it with whatever value was parcelled.
     */
    public int is_legal = 1;
    /**
     * Not part of the sample listed above, yet it is parcelled like the other fields.
     */
    public String name;
    public int source_type;
    public String speed;
    public String time;
    public int type;
    public String typeName;
    public String viewLink;

    /**
     * Apart from is_legal, which starts at 1, all string fields start null and all int fields
     * start 0.
     */
    public SportRecordModel() {
    }

    public String getCalorie() {
        return calorie;
    }

    public String getDate() {
        return date;
    }

    public String getDistance() {
        return distance;
    }

    public String getFormatTime() {
        return formatTime;
    }

    public String getId() {
        return id;
    }

    public int getIs_legal() {
        return is_legal;
    }

    public String getName() {
        return name;
    }

    public int getSource_type() {
        return source_type;
    }

    public String getSpeed() {
        return speed;
    }

    public String getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getViewLink() {
        return viewLink;
    }

    public void setCalorie(String calorie) {
        this.calorie = calorie;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setFormatTime(String formatTime) {
        this.formatTime = formatTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_legal(int is_legal) {
        this.is_legal = is_legal;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSource_type(int source_type) {
        this.source_type = source_type;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setViewLink(String viewLink) {
        this.viewLink = viewLink;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Sequence is type, typeName, name, formatTime, viewLink, calorie, time, speed, distance,
        // id, source_type, is_legal, date. The three ints use writeInt at positions 1, 11 and 12,
        // and the constructor must read the same types at the same positions.
        dest.writeInt(this.type);
        dest.writeString(this.typeName);
        dest.writeString(this.name);
        dest.writeString(this.formatTime);
        dest.writeString(this.viewLink);
        dest.writeString(this.calorie);
        dest.writeString(this.time);
        dest.writeString(this.speed);
        dest.writeString(this.distance);
        dest.writeString(this.id);
        dest.writeInt(this.source_type);
        dest.writeInt(this.is_legal);
        dest.writeString(this.date);
    }

    /**
     * A mismatch between this read order and the write order would shift every later field. For
     * example, swapping speed and distance here would store each value in the other's field.
     */
    public SportRecordModel(Parcel in) {
        this.type = in.readInt();
        this.typeName = in.readString();
        this.name = in.readString();
        this.formatTime = in.readString();
        this.viewLink = in.readString();
        this.calorie = in.readString();
        this.time = in.readString();
        this.speed = in.readString();
        this.distance = in.readString();
        this.id = in.readString();
        this.source_type = in.readInt();
        // The parcelled value replaces the default of 1, so a record written with 0 comes back as
        // 0.
        this.is_legal = in.readInt();
        this.date = in.readString();
    }

    public static final Creator<SportRecordModel> CREATOR = new Creator<SportRecordModel>() {
        @Override
        public SportRecordModel createFromParcel(Parcel source) {
            return new SportRecordModel(source);
        }

        @Override
        public SportRecordModel[] newArray(int size) {
            return new SportRecordModel[size];
        }
    };
}
