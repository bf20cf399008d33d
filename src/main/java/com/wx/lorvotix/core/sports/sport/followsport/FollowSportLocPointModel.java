/*
 * Holds one location point of a followed sport record and passes it between components as a
 * Parcelable, writing and reading its fields in a fixed order.
 */
package com.wx.lorvotix.core.sports.sport.followsport;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class FollowSportLocPointModel implements Parcelable{
	/**
	 * Boxed Long, so id and followSportId may be null; writeValue and readValue carry a null
	 * across the parcel.
	 */
	public Long id;
	public Long followSportId;

	public double lat;
	public double lng;
	public double altitude;
	/**
	 * Stored and parcelled as a plain int; the shown code places no limit on its values.
	 */
	public int is_dot;


	public FollowSportLocPointModel(Long id, Long followSportId, double lat, double lng,  int is_dot) {
		this.id = id;
		this.followSportId = followSportId;
		this.lat = lat;
		this.lng = lng;
		this.is_dot = is_dot;
	}

	public FollowSportLocPointModel() {
	}
	public Long getFollowSportId() {
		return followSportId;
	}

	public Long getId() {
		return id;
	}

	public int getIs_dot() {
		return is_dot;
	}

	public double getLat() {
		return lat;
	}

	public double getLng() {
		return lng;
	}

	public void setFollowSportId(Long followSportId) {
		this.followSportId = followSportId;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setIs_dot(int is_dot) {
		this.is_dot = is_dot;
	}

	public void setLat(double lat) {
		this.lat = lat;
	}

	public void setLng(double lng) {
		this.lng = lng;
	}


	@Override
	public int describeContents() {
		// No file descriptors are carried in the parcel.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		// The write order here must match the read order in the Parcel constructor: id,
		// followSportId, lat, lng, is_dot.
		parcel.writeValue(id);
		parcel.writeValue(followSportId);
		parcel.writeDouble(lat);
		parcel.writeDouble(lng);
		parcel.writeInt(is_dot);
	}
	public FollowSportLocPointModel(Parcel parcel) {
		// Casts back to Long; a null written by writeValue reads back as null.
		id = (Long) parcel.readValue(Long.class.getClassLoader());
		followSportId=(Long)parcel.readValue(Long.class.getClassLoader());
		lat = parcel.readDouble();
		lng = parcel.readDouble();
		is_dot = parcel.readInt();
	}
	/**
	 * Required by Parcelable so the framework can rebuild single instances and arrays.
	 */
	public static final Creator<FollowSportLocPointModel> CREATOR = new Creator<FollowSportLocPointModel>() {
		@Override
		public FollowSportLocPointModel createFromParcel(Parcel in) {
			return new FollowSportLocPointModel(in);
		}

		@Override
		public FollowSportLocPointModel[] newArray(int i) {
			return new FollowSportLocPointModel[i];
		}
	};
}
