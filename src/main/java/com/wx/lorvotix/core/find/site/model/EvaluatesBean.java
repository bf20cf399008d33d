/*
 * Holds one evaluation entry as ten strings, with a getter and a setter for each field and a round
 * trip through a Parcel. The no-argument constructor leaves every field null until the setters
 * fill it. The Parcel constructor instead reads all ten strings in exactly the order writeToParcel
 * writes them. SiteDetailBean keeps a list of these and rebuilds it through CREATOR.
 */
package com.wx.lorvotix.core.find.site.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class EvaluatesBean implements Parcelable {
    /**
     * Every field is a String, including the three score_ values. Nothing here parses or checks
     * them, so callers convert the values and handle null themselves.
     */
    public String userEvaluate;
    public String C_PJ_LEVEL;
    public String C_PJ_TIME;
    public String C_PJ_PATH;
    public String anonymous;
    public String user_name;
    public String B_XFZ_PHOTO;
    public String score_1;
    public String score_2;
    public String score_3;

    public EvaluatesBean() {
    }

    /**
     * Getters return the stored value directly. The result is null when the field was never set or
     * was parcelled as null.
     */
    public String getAnonymous() {
        return anonymous;
    }

    public String getB_XFZ_PHOTO() {
        return B_XFZ_PHOTO;
    }

    public String getC_PJ_LEVEL() {
        return C_PJ_LEVEL;
    }

    public String getC_PJ_PATH() {
        return C_PJ_PATH;
    }

    public String getC_PJ_TIME() {
        return C_PJ_TIME;
    }

    public String getScore_1() {
        return score_1;
    }

    public String getScore_2() {
        return score_2;
    }

    public String getScore_3() {
        return score_3;
    }

    public String getUserEvaluate() {
        return userEvaluate;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setAnonymous(String anonymous) {
        this.anonymous = anonymous;
    }

    public void setB_XFZ_PHOTO(String b_XFZ_PHOTO) {
        B_XFZ_PHOTO = b_XFZ_PHOTO;
    }

    public void setC_PJ_LEVEL(String c_PJ_LEVEL) {
        C_PJ_LEVEL = c_PJ_LEVEL;
    }

    public void setC_PJ_PATH(String c_PJ_PATH) {
        C_PJ_PATH = c_PJ_PATH;
    }

    public void setC_PJ_TIME(String c_PJ_TIME) {
        C_PJ_TIME = c_PJ_TIME;
    }

    public void setScore_1(String score_1) {
        this.score_1 = score_1;
    }

    public void setScore_2(String score_2) {
        this.score_2 = score_2;
    }

    public void setScore_3(String score_3) {
        this.score_3 = score_3;
    }

    public void setUserEvaluate(String userEvaluate) {
        this.userEvaluate = userEvaluate;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order matters because the Parcel constructor reads by position. Swapping two writes
     * would quietly swap those two fields on the reading side.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userEvaluate);
        dest.writeString(this.C_PJ_LEVEL);
        dest.writeString(this.C_PJ_TIME);
        dest.writeString(this.C_PJ_PATH);
        dest.writeString(this.anonymous);
        dest.writeString(this.user_name);
        dest.writeString(this.B_XFZ_PHOTO);
        dest.writeString(this.score_1);
        dest.writeString(this.score_2);
        dest.writeString(this.score_3);
    }

    /**
     * Must match writeToParcel field for field. A field added to one side but not the other shifts
     * every later value.
     */
    public EvaluatesBean(Parcel in) {
        this.userEvaluate = in.readString();
        this.C_PJ_LEVEL = in.readString();
        this.C_PJ_TIME = in.readString();
        this.C_PJ_PATH = in.readString();
        this.anonymous = in.readString();
        this.user_name = in.readString();
        this.B_XFZ_PHOTO = in.readString();
        this.score_1 = in.readString();
        this.score_2 = in.readString();
        this.score_3 = in.readString();
    }

    /**
     * SiteDetailBean's createTypedArrayList call uses this creator to rebuild its evaluates list.
     */
    public static final Creator<EvaluatesBean> CREATOR = new Creator<EvaluatesBean>() {
        @Override
        public EvaluatesBean createFromParcel(Parcel source) {
            return new EvaluatesBean(source);
        }

        @Override
        public EvaluatesBean[] newArray(int size) {
            return new EvaluatesBean[size];
        }
    };
}
