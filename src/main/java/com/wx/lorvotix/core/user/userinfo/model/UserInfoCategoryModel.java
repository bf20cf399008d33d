/*
 * Holds a title and a JSON object of items, and can be written to a Parcel and rebuilt from one.
 * writeToParcel and the Parcel constructor must handle the fields in the same order: title first,
 * then item.
 */
package com.wx.lorvotix.core.user.userinfo.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.alibaba.fastjson.JSONObject;

@Keep
public class UserInfoCategoryModel implements Parcelable{

    public String title;
    public JSONObject item;

    public UserInfoCategoryModel() {
    }

    public JSONObject getItem() {
        return item;
    }

    public String getTitle() {
        return title;
    }

    public void setItem(JSONObject item) {
        this.item = item;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        // The JSONObject is written as a Serializable, so every value inside it must be
        // serializable too, or the write throws.
        dest.writeSerializable(item);
    }

    public static final Parcelable.Creator<UserInfoCategoryModel> CREATOR = new Parcelable.Creator<UserInfoCategoryModel>() {
        @Override
        public UserInfoCategoryModel createFromParcel(Parcel source) {
            return new UserInfoCategoryModel(source);
        }

        @Override
        public UserInfoCategoryModel[] newArray(int size) {
            return new UserInfoCategoryModel[size];
        }
    };

    public UserInfoCategoryModel(Parcel in) {
        this.title = in.readString();
        // This cast expects exactly what writeToParcel wrote; reading the fields in another order
        // would mix them up.
        this.item = (JSONObject) in.readSerializable();
    }

}
