/*
 * Models one sport category, with its ids, name, on and off icon URLs and two flags, and serves it
 * as a selectable option, a Parcelable and a sortable item. Equality and hashing use only the ids,
 * name and icons, so the selected and sorted flags do not make two entries differ. Sorting by
 * compareTo moves three fixed category ids to the front and otherwise keeps the existing order.
 * containsMotion answers lookups by id over a list.
 */
package com.wx.lorvotix.core.common.sportcategiry.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.List;

import app.dynamic.company.option.OptionComparisons;
import app.dynamic.company.option.SelectableOption;

/**
 * 描述:运动品类
 */
@Keep
public class SportCategoryModel implements Parcelable, SelectableOption, Comparable<SportCategoryModel> {

    /**
     * 排在前面的品类id
     */
    public static final int MOTION_ID_PB = 10000017;
    public static final int MOTION_ID_QX = 10000022;
    public static final int MOTION_ID_TB = 10000030;

    /**
     * 项目最小数量
     */
    public static final int MIN_CATEGORY_COUNT = 2;


    /**
     * 项目父Id
     */
    public int parent_id;
    public int motion_id;
    /**
     * 名称
     */
    public String name;
    /**
     * 关闭图标
     */
    public String off_img;
    /**
     * 选中图标
     */
    public String on_img;
    /**
     * 是否选中
     */
    public boolean isChick;

    /**
     * Carried through the parcel but left out of equals, hashCode and toString.
     */
    public boolean isSorted;

    /**
     * Leaves every field at its default, so motion_id is 0 and isAll() returns true until an id is
     * set.
     */
    public SportCategoryModel() {
    }

    /**
     * @param motion_id 品类id
     * @param name      品类名称
     * @param off_img   关闭图标
     * @param on_img    选中图标
     */
    public SportCategoryModel(int motion_id, String name, String off_img, String on_img) {
        this.motion_id = motion_id;
        this.name = name;
        this.off_img = off_img;
        this.on_img = on_img;
        this.isSorted = false;
    }

    public int getParent_id() {
        return parent_id;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public int getMotion_id() {
        return motion_id;
    }

    public void setMotion_id(int motion_id) {
        this.motion_id = motion_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOff_img() {
        return off_img;
    }

    public void setOff_img(String off_img) {
        this.off_img = off_img;
    }

    public String getOn_img() {
        return on_img;
    }

    public void setOn_img(String on_img) {
        this.on_img = on_img;
    }

    public boolean isChick() {
        return isChick;
    }

    public void setChick(boolean chick) {
        isChick = chick;
    }

    public boolean isSorted() {
        return isSorted;
    }

    public void setSorted(boolean sorted) {
        isSorted = sorted;
    }

    @NonNull
    @Override
    public String getOptionId() {
        // The id is the decimal text of motion_id; for example, 10000017 becomes "10000017".
        return String.valueOf(motion_id);
    }

    @NonNull
    @Override
    public String getOptionName() {
        return name;
    }

    public boolean isAll() {
        return this.getMotion_id() == 0;
    }

    /**
     * Whether a category in the list has the motion id. The category pagers key their pages by
     * motion id and answer containsItem with this.
     */
    public static boolean containsMotion(@NonNull List<SportCategoryModel> categories, long motionId) {
        // Runs a linear scan that returns false for an empty list. The int id widens to long for
        // the comparison, so a motionId outside the int range never matches.
        for (SportCategoryModel category : categories) {
            if (category.getMotion_id() == motionId) {
                return true;
            }
        }
        return false;
    }

    @NonNull
    @Override
    public String toString() {
        return "MotionBean{" +
                "parent_id='" + parent_id + '\'' +
                ", motion_id='" + motion_id + '\'' +
                ", name='" + name + '\'' +
                ", off_img='" + off_img + '\'' +
                ", on_img='" + on_img + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses an exact class check rather than instanceof, so a subclass instance never equals a
        // SportCategoryModel.
        if (o == null || SportCategoryModel.class != o.getClass()) return false;

        SportCategoryModel that = (SportCategoryModel) o;
        // isChick and isSorted are left out, so toggling a switch does not change equality or the
        // hash.
        if (parent_id != that.parent_id) return false;
        if (motion_id != that.motion_id) return false;

        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        if (off_img != null ? !off_img.equals(that.off_img) : that.off_img != null) return false;
        return on_img != null ? on_img.equals(that.on_img) : that.on_img == null;
    }

    @Override
    public int hashCode() {
        // Mixes the same five fields that equals compares, using the usual 31 multiplier, so equal
        // objects keep equal hashes.
        int result = parent_id;
        result = 31 * result + motion_id;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (off_img != null ? off_img.hashCode() : 0);
        result = 31 * result + (on_img != null ? on_img.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the reads in SportCategoryModel(Parcel): two ints, three
        // strings, then the two flags as bytes.
        dest.writeInt(this.parent_id);
        dest.writeInt(this.motion_id);
        dest.writeString(this.name);
        dest.writeString(this.off_img);
        dest.writeString(this.on_img);
        dest.writeByte(this.isChick ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSorted ? (byte) 1 : (byte) 0);
    }

    public SportCategoryModel(Parcel in) {
        this.parent_id = in.readInt();
        this.motion_id = in.readInt();
        this.name = in.readString();
        this.off_img = in.readString();
        this.on_img = in.readString();
        this.isChick = in.readByte() != 0;
        this.isSorted = in.readByte() != 0;
    }

    public static final Parcelable.Creator<SportCategoryModel> CREATOR = new Parcelable.Creator<SportCategoryModel>() {
        @Override
        public SportCategoryModel createFromParcel(Parcel source) {
            return new SportCategoryModel(source);
        }

        @Override
        public SportCategoryModel[] newArray(int size) {
            return new SportCategoryModel[size];
        }
    };

    /**
     * For example, MOTION_ID_QX against any unpinned id gives 0 - 1 = -1, so QX sorts first, while
     * two unpinned items give 1 - 1 = 0.
     */
    @Override
    public int compareTo(@NonNull SportCategoryModel o) {
        // The three pinned ids come before every other item. Items within each group compare
        // equal, so a stable sort keeps their existing order.
        return pinRank(this.motion_id) - pinRank(o.motion_id);
    }

    private static int pinRank(int motionId) {
        // Ranks the three pinned ids as 0 and every other id, 0 included, as 1. The ranks stay
        // small, so the subtraction in compareTo cannot overflow.
        switch (motionId) {
            case MOTION_ID_PB:
            case MOTION_ID_QX:
            case MOTION_ID_TB:
                return 0;
        }
        return 1;
    }

    @Override
    public boolean isSameOption(@NonNull SelectableOption option) {
        return OptionComparisons.isSameOption(this, option);
    }
}
