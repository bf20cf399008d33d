/*
 * A Parcelable holder for three lists of selectable target values: distance, time and calorie.
 * writeToParcel and the Parcel constructor both use the order distance, time, calorie, and that
 * order must stay identical in both or the lists are read into the wrong fields. CREATOR lets the
 * model travel in an Intent extra.
 */
package com.wx.lorvotix.core.sports.sporttarget;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

@Keep
public class AllSportTargetModel implements Parcelable {

    /**
     * With the no-arg constructor these fields stay null until set; the setters store the list
     * reference they are given.
     */
    public List<Integer> calorie_list;
    public List<Integer> distance_list;
    public List<Integer> time_list;

    public AllSportTargetModel() {
    }

    public List<Integer> getCalorie_list() {
        return calorie_list;
    }

    public List<Integer> getDistance_list() {
        return distance_list;
    }

    public List<Integer> getTime_list() {
        return time_list;
    }

    public void setCalorie_list(List<Integer> calorie_list) {
        this.calorie_list = calorie_list;
    }

    public void setDistance_list(List<Integer> distance_list) {
        this.distance_list = distance_list;
    }

    public void setTime_list(List<Integer> time_list) {
        this.time_list = time_list;
    }


    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor.
        dest.writeList(distance_list);
        dest.writeList(time_list);
        dest.writeList(calorie_list);
    }

    public AllSportTargetModel(Parcel in) {
        // Each list is created empty before readList, because readList adds the read items into
        // the list it is given.
        distance_list = new ArrayList<>();
        in.readList(distance_list, Integer.class.getClassLoader());

        time_list = new ArrayList<>();
        in.readList(time_list, Integer.class.getClassLoader());

        calorie_list = new ArrayList<>();
        in.readList(calorie_list, Integer.class.getClassLoader());
    }

    public static final Creator<AllSportTargetModel> CREATOR = new Creator<AllSportTargetModel>() {
        @Override
        public AllSportTargetModel createFromParcel(Parcel source) {
            return new AllSportTargetModel(source);
        }

        @Override
        public AllSportTargetModel[] newArray(int size) {
            return new AllSportTargetModel[size];
        }
    };
}
