/*
 * Carries one point's data as public fields with getters and setters, and moves it across Parcel
 * boundaries: keyword, POI type, latitude and longitude, a float radius, an int size, an id, a
 * message and a time string. writeToParcel and the Parcel constructor visit all nine fields in the
 * same order, which is what lets CREATOR rebuild an equal object. toString prints a JSON-like form
 * of seven of the fields.
 */
package com.wx.lorvotix.core.find;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class GeoFenceEntity implements Parcelable {

    public String keyword;
    public String poiType;
    public double lat;
    public double lng;
    public float aroundRadius;
    public int size;
    public String customId;
    public String message;

    public String pointTime;

    public float getAroundRadius() {
        return aroundRadius;
    }

    public String getCustomId() {
        return customId;
    }

    public String getKeyword() {
        return keyword;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getMessage() {
        return message;
    }

    public String getPoiType() {
        return poiType;
    }

    public String getPointTime() {
        return pointTime;
    }

    public int getSize() {
        return size;
    }

    public void setAroundRadius(float aroundRadius) {
        this.aroundRadius = aroundRadius;
    }

    public void setCustomId(String customId) {
        this.customId = customId;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPoiType(String poiType) {
        this.poiType = poiType;
    }

    public void setPointTime(String pointTime) {
        this.pointTime = pointTime;
    }

    public void setSize(int size) {
        this.size = size;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Leaves out message and pointTime, renames lat and lng to point_lat and point_lng, and quotes
     * strings without escaping them. For example, a null keyword prints as "keyword":"null", and
     * lat 30.5 prints as "point_lat":30.5.
     */
    @Override
    public String toString() {
        return "GeoFenceEntity{" +
                "\"keyword\":\"" + keyword + '\"' +
                ", \"poiType\":\"" + poiType + '\"' +
                ", \"point_lat\":" + lat +
                ", \"point_lng\":" + lng +
                ", \"aroundRadius\":" + aroundRadius +
                ", \"size\":" + size +
                ", \"customId\":\"" + customId + '\"' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is a contract with the Parcel constructor: two strings, two doubles, a float,
        // an int, then three more strings. Reading them in any other order would misalign every
        // value that follows.
        dest.writeString(this.keyword);
        dest.writeString(this.poiType);
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lng);
        dest.writeFloat(this.aroundRadius);
        dest.writeInt(this.size);
        dest.writeString(this.customId);
        dest.writeString(this.message);
        dest.writeString(this.pointTime);
    }

    public GeoFenceEntity() {
    }

    /**
     * Reads the fields in writeToParcel's order. SportsRouteBean's Parcel constructor also
     * rebuilds its point lists through this path, by way of CREATOR.
     */
    public GeoFenceEntity(Parcel in) {
        this.keyword = in.readString();
        this.poiType = in.readString();
        this.lat = in.readDouble();
        this.lng = in.readDouble();
        this.aroundRadius = in.readFloat();
        this.size = in.readInt();
        this.customId = in.readString();
        this.message = in.readString();
        this.pointTime = in.readString();
    }

    public static final Parcelable.Creator<GeoFenceEntity> CREATOR = new Parcelable.Creator<GeoFenceEntity>() {
        @Override
        public GeoFenceEntity createFromParcel(Parcel source) {
            return new GeoFenceEntity(source);
        }

        @Override
        public GeoFenceEntity[] newArray(int size) {
            return new GeoFenceEntity[size];
        }
    };
}
