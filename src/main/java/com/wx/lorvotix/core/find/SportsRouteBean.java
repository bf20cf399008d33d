/*
 * Bundles a route configuration into a Parcelable with plain getters and setters. It holds long
 * values named as dates, times and targets, two doubles, a sport name, two lists of GeoFenceEntity
 * points, several int values and three string ids. The class computes and checks nothing; it only
 * stores values and copies them through a Parcel. writeToParcel and the Parcel constructor walk
 * all twenty-one fields in one fixed order that differs from the declaration order. Because the
 * two point lists nest each GeoFenceEntity's own parcel form, any change to either class's parcel
 * layout must be made on both the writing and the reading side.
 */
package com.wx.lorvotix.core.find;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class SportsRouteBean implements Parcelable {

    public long activity_end_date;
    public long activity_start_date;
    public long map_end_time;
    public long map_start_time;
    public double radius;
    public long target_time;
    public long target_distance;
    public long start_time_range;

    public int end_type;
    public int weight;
    public double height;
    public String sports_name;

    /**
     * Either list may be null. writeTypedList records null as a -1 count and createTypedArrayList
     * turns that back into null, so null survives a round trip, while an empty list comes back as
     * an empty ArrayList.
     */
    public List<GeoFenceEntity> point;
    public List<GeoFenceEntity> point_tip;

    public int type;
    public long current_time;
    public int check_position;

    public int pass_all_point;

    public String map_configure_id;
    public String order_son_id;
    public String goods_son_id;

    public long getActivity_end_date() {
        return activity_end_date;
    }

    public long getActivity_start_date() {
        return activity_start_date;
    }

    public int getCheck_position() {
        return check_position;
    }

    public long getCurrent_time() {
        return current_time;
    }

    public int getEnd_type() {
        return end_type;
    }

    public String getGoods_son_id() {
        return goods_son_id;
    }

    public double getHeight() {
        return height;
    }

    public String getMap_configure_id() {
        return map_configure_id;
    }

    public long getMap_end_time() {
        return map_end_time;
    }

    public long getMap_start_time() {
        return map_start_time;
    }

    public String getOrder_son_id() {
        return order_son_id;
    }

    public int getPass_all_point() {
        return pass_all_point;
    }

    /**
     * Returns the stored list itself, so a caller that modifies it also modifies this bean.
     */
    public List<GeoFenceEntity> getPoint() {
        return point;
    }

    public List<GeoFenceEntity> getPoint_tip() {
        return point_tip;
    }

    public double getRadius() {
        return radius;
    }

    public String getSports_name() {
        return sports_name;
    }

    public long getStart_time_range() {
        return start_time_range;
    }

    public long getTarget_distance() {
        return target_distance;
    }

    public long getTarget_time() {
        return target_time;
    }

    public int getType() {
        return type;
    }

    public int getWeight() {
        return weight;
    }

    public void setActivity_end_date(long activity_end_date) {
        this.activity_end_date = activity_end_date;
    }

    public void setActivity_start_date(long activity_start_date) {
        this.activity_start_date = activity_start_date;
    }

    public void setCheck_position(int check_position) {
        this.check_position = check_position;
    }

    public void setCurrent_time(long current_time) {
        this.current_time = current_time;
    }

    public void setEnd_type(int end_type) {
        this.end_type = end_type;
    }

    public void setGoods_son_id(String goods_son_id) {
        this.goods_son_id = goods_son_id;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public void setMap_configure_id(String map_configure_id) {
        this.map_configure_id = map_configure_id;
    }

    public void setMap_end_time(long map_end_time) {
        this.map_end_time = map_end_time;
    }

    public void setMap_start_time(long map_start_time) {
        this.map_start_time = map_start_time;
    }

    public void setOrder_son_id(String order_son_id) {
        this.order_son_id = order_son_id;
    }

    public void setPass_all_point(int pass_all_point) {
        this.pass_all_point = pass_all_point;
    }

    /**
     * Stores the caller's list without copying it. Later changes to that list show through the
     * bean and are parceled as they stand at write time.
     */
    public void setPoint(List<GeoFenceEntity> point) {
        this.point = point;
    }

    public void setPoint_tip(List<GeoFenceEntity> point_tip) {
        this.point_tip = point_tip;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }

    public void setSports_name(String sports_name) {
        this.sports_name = sports_name;
    }

    public void setStart_time_range(long start_time_range) {
        this.start_time_range = start_time_range;
    }

    /**
     * An int overload of the long setter. The int widens to long, so setStart_time_range(5) and
     * setStart_time_range(5L) store the same value, 5.
     */
    public void setStart_time_range(int start_time_range) {
        this.start_time_range = start_time_range;
    }

    public void setTarget_distance(long target_distance) {
        this.target_distance = target_distance;
    }

    public void setTarget_time(long target_time) {
        this.target_time = target_time;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are parceled, and the nested GeoFenceEntity also
        // returns zero.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel layout, in order, is: a string, the two typed lists, a string, seven longs,
        // two ints, a double, a string, a double, an int, a long, two ints and a string. The
        // constructor must read in exactly this sequence, because a Parcel stores no field names.
        dest.writeString(this.goods_son_id);
        // Written as a count followed by each element, and each element goes through
        // GeoFenceEntity.writeToParcel.
        dest.writeTypedList(this.point);
        dest.writeTypedList(this.point_tip);
        dest.writeString(this.map_configure_id);
        dest.writeLong(this.activity_end_date);
        dest.writeLong(this.activity_start_date);
        dest.writeLong(this.map_end_time);
        dest.writeLong(this.map_start_time);
        dest.writeLong(this.target_time);
        dest.writeLong(this.target_distance);
        dest.writeLong(this.start_time_range);
        dest.writeInt(this.end_type);
        dest.writeInt(this.weight);
        dest.writeDouble(this.height);
        dest.writeString(this.sports_name);
        dest.writeDouble(this.radius);
        dest.writeInt(this.type);
        dest.writeLong(this.current_time);
        dest.writeInt(this.check_position);
        dest.writeInt(this.pass_all_point);
        dest.writeString(this.order_son_id);
    }

    public SportsRouteBean() {
    }

    public SportsRouteBean(Parcel in) {
        this.goods_son_id = in.readString();
        // createTypedArrayList reads the count and rebuilds each element through
        // GeoFenceEntity.CREATOR. A change to GeoFenceEntity's layout therefore shifts every value
        // read after this line.
        this.point = in.createTypedArrayList(GeoFenceEntity.CREATOR);
        this.point_tip = in.createTypedArrayList(GeoFenceEntity.CREATOR);
        this.map_configure_id = in.readString();
        this.activity_end_date = in.readLong();
        this.activity_start_date = in.readLong();
        this.map_end_time = in.readLong();
        this.map_start_time = in.readLong();
        this.target_time = in.readLong();
        this.target_distance = in.readLong();
        // Always read as a long, matching the write, whichever setter overload stored the value.
        this.start_time_range = in.readLong();
        this.end_type = in.readInt();
        this.weight = in.readInt();
        this.height = in.readDouble();
        this.sports_name = in.readString();
        this.radius = in.readDouble();
        this.type = in.readInt();
        this.current_time = in.readLong();
        this.check_position = in.readInt();
        this.pass_all_point = in.readInt();
        this.order_son_id = in.readString();
    }

    /**
     * Lets Intents and Bundles rebuild the bean. newArray only allocates an array of the given
     * size filled with nulls.
     */
    public static final Parcelable.Creator<SportsRouteBean> CREATOR = new Parcelable.Creator<SportsRouteBean>() {
        @Override
        public SportsRouteBean createFromParcel(Parcel source) {
            return new SportsRouteBean(source);
        }

        @Override
        public SportsRouteBean[] newArray(int size) {
            return new SportsRouteBean[size];
        }
    };
}
