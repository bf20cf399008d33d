/*
 * Holds one match or activity entry as public fields with matching getters and setters, and moves
 * it between Android components through Parcel. writeToParcel and the Parcel constructor handle
 * the same twenty-two fields in the same order, so the read side depends on the write side field
 * by field. The two nested objects, TimeStatusModel and TimeInfoModel, travel inside the same
 * parcel through their own CREATOR fields. Times are kept as strings and the two statuses as ints,
 * and nothing here parses or checks them.
 */
package com.wx.lorvotix.core.find.match.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

@Keep
public class MatchActivityModel implements Parcelable {
    /**
     * Android reads this static field by name when it rebuilds the object from a parcel:
     * createFromParcel hands the parcel to the Parcel constructor, and newArray only allocates an
     * array of nulls.
     */
    public final static Creator<MatchActivityModel> CREATOR = new Creator<MatchActivityModel>() {
        @Override
        public MatchActivityModel createFromParcel(Parcel in) {
            return new MatchActivityModel(in);
        }

        @Override
        public MatchActivityModel[] newArray(int size) {
            return new MatchActivityModel[size];
        }
    };
    public String name;
    public String motion_id;
    public String list_type;
    public String cover_url;
    public String product_id;
    public String goods_id;
    public String sign_start_time;
    public String sign_end_time;
    public String start_time;
    public String end_time;
    public int start_status;
    public int sign_status;
    /**
     * Starts as an empty list for objects built with the no-arg constructor, but the Parcel
     * constructor replaces it with what createStringArrayList returns, which is null when a null
     * list was written.
     */
    public List<String> actEventTag = new ArrayList<>();

    public String now_time;

    public String start_status_title;
    public String sign_status_title;

    public String view_link;
    public int is_new;
    public int count;

    /**
     * Either nested object may be null, because writeParcelable records a null and readParcelable
     * gives it back as null.
     */
    public TimeStatusModel time_status_txt;
    public TimeInfoModel time_info;
    /**
     * Defaults to an empty list like actEventTag but has no getter or setter, so callers reach it
     * only through the public field.
     */
    public List<String> actTextTag = new ArrayList<>();

    public MatchActivityModel() {}

    public List<String> getActEventTag() {
        return actEventTag;
    }

    public int getCount() {
        return count;
    }

    public String getCover_url() {
        return cover_url;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public int getIs_new() {
        return is_new;
    }

    public String getList_type() {
        return list_type;
    }

    public String getMotion_id() {
        return motion_id;
    }

    public String getName() {
        return name;
    }

    public String getNow_time() {
        return now_time;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getSign_end_time() {
        return sign_end_time;
    }

    public String getSign_start_time() {
        return sign_start_time;
    }

    public int getSign_status() {
        return sign_status;
    }

    public String getSign_status_title() {
        return sign_status_title;
    }

    public int getStart_status() {
        return start_status;
    }

    public String getStart_status_title() {
        return start_status_title;
    }

    public String getStart_time() {
        return start_time;
    }

    public TimeInfoModel getTime_info() {
        return time_info;
    }

    public TimeStatusModel getTime_status_txt() {
        return time_status_txt;
    }

    public String getView_link() {
        return view_link;
    }

    /**
     * Stores the caller's reference rather than a copy, so later changes to that list show here,
     * and passing null replaces the empty default.
     */
    public void setActEventTag(List<String> actEventTag) {
        this.actEventTag = actEventTag;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }

    public void setList_type(String list_type) {
        this.list_type = list_type;
    }

    public void setMotion_id(String motion_id) {
        this.motion_id = motion_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNow_time(String now_time) {
        this.now_time = now_time;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setSign_end_time(String sign_end_time) {
        this.sign_end_time = sign_end_time;
    }

    public void setSign_start_time(String sign_start_time) {
        this.sign_start_time = sign_start_time;
    }

    public void setSign_status(int sign_status) {
        this.sign_status = sign_status;
    }

    public void setSign_status_title(String sign_status_title) {
        this.sign_status_title = sign_status_title;
    }

    public void setStart_status(int start_status) {
        this.start_status = start_status;
    }

    public void setStart_status_title(String start_status_title) {
        this.start_status_title = start_status_title;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setTime_info(TimeInfoModel time_info) {
        this.time_info = time_info;
    }

    public void setTime_status_txt(TimeStatusModel time_status_txt) {
        this.time_status_txt = time_status_txt;
    }

    public void setView_link(String view_link) {
        this.view_link = view_link;
    }

    /**
     * Lists only the fields from name through sign_status_title, under the label
     * MatchActivityBean; view_link, is_new, count, the two nested objects and actTextTag are not
     * printed.
     */
    @Override
    public String toString() {
        return "MatchActivityBean{" +
                "name='" + name + '\'' +
                ", motion_id='" + motion_id + '\'' +
                ", list_type='" + list_type + '\'' +
                ", cover_url='" + cover_url + '\'' +
                ", product_id='" + product_id + '\'' +
                ", goods_id='" + goods_id + '\'' +
                ", sign_start_time='" + sign_start_time + '\'' +
                ", sign_end_time='" + sign_end_time + '\'' +
                ", start_time='" + start_time + '\'' +
                ", end_time='" + end_time + '\'' +
                ", start_status=" + start_status +
                ", sign_status=" + sign_status +
                ", actEventTag=" + actEventTag +
                ", now_time='" + now_time + '\'' +
                ", start_status_title='" + start_status_title + '\'' +
                ", sign_status_title='" + sign_status_title + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This write order is the contract the Parcel constructor reads back: adding, removing or
     * moving one write without the same change there shifts every later value into the wrong
     * field, or makes an int read consume string data.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.name);
        out.writeString(this.motion_id);
        out.writeString(this.list_type);
        out.writeString(this.cover_url);
        out.writeString(this.product_id);
        out.writeString(this.goods_id);
        out.writeString(this.sign_start_time);
        out.writeString(this.sign_end_time);
        out.writeString(this.start_time);
        out.writeString(this.end_time);
        out.writeInt(this.start_status);
        out.writeInt(this.sign_status);
        // writeStringList records the size, or -1 for a null list, and then each string, which
        // lets createStringArrayList rebuild the list or return null.
        out.writeStringList(this.actEventTag);
        out.writeString(this.now_time);
        out.writeString(this.start_status_title);
        out.writeString(this.sign_status_title);
        out.writeString(this.view_link);
        out.writeInt(this.is_new);
        out.writeInt(this.count);
        out.writeParcelable(this.time_status_txt, flags);
        out.writeParcelable(this.time_info, flags);
        out.writeStringList(this.actTextTag);
    }


    /**
     * Reads the fields in exactly the order writeToParcel wrote them; the field initializers have
     * already run, so the two list defaults are overwritten here.
     */
    public MatchActivityModel(Parcel in) {
        this.name = in.readString();
        this.motion_id = in.readString();
        this.list_type = in.readString();
        this.cover_url = in.readString();
        this.product_id = in.readString();
        this.goods_id = in.readString();
        this.sign_start_time = in.readString();
        this.sign_end_time = in.readString();
        this.start_time = in.readString();
        this.end_time = in.readString();
        this.start_status = in.readInt();
        this.sign_status = in.readInt();
        this.actEventTag = in.createStringArrayList();
        this.now_time = in.readString();
        this.start_status_title = in.readString();
        this.sign_status_title = in.readString();
        this.view_link = in.readString();
        this.is_new = in.readInt();
        this.count = in.readInt();
        // Each nested type's class loader is passed so the parcel can resolve the class name that
        // writeParcelable stored and find that type's CREATOR.
        this.time_status_txt = in.readParcelable(TimeStatusModel.class.getClassLoader());
        this.time_info = in.readParcelable(TimeInfoModel.class.getClassLoader());
        this.actTextTag = in.createStringArrayList();
    }
}
