/*
 * Carries summary sports figures: a first-time flag, total and monthly durations, calories,
 * running, walking and riding distances, and a step total. It implements Parcelable, so it can
 * travel in an Intent or Bundle. writeToParcel writes the fields, and the Parcel constructor reads
 * them back in the same fixed order.
 */
package com.wx.lorvotix.core.sports;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class SportHomeDataModel implements Parcelable {
    /**
     * Stored and passed on as a plain int; no range is checked here.
     */
    public int isFirst;

    public int totalTimeNum;            //累计总时长 整型
    public int monthTimeNum;           //本月订制总时长 整型
    public double calorieNum;            // 卡路里综合 double
    public double runDistance;            //跑步里程 double
    public double walkDistance;            //行走里程 double
    public double ridDistance;             // 骑行里程 double
    public int StepNum;            // 累计步数 整型

    /**
     * Reads in exactly the order writeToParcel writes: three ints, four doubles, then the step
     * int. Changing one side without the other shifts every field that follows.
     */
    public SportHomeDataModel(Parcel in) {
        isFirst = in.readInt();
        totalTimeNum = in.readInt();
        monthTimeNum = in.readInt();
        calorieNum = in.readDouble();
        runDistance = in.readDouble();
        walkDistance = in.readDouble();
        ridDistance = in.readDouble();
        StepNum = in.readInt();
    }

    /**
     * Required by Parcelable for unmarshalling; newArray only allocates, leaving every slot null.
     */
    public static final Creator<SportHomeDataModel> CREATOR = new Creator<SportHomeDataModel>() {
        @Override
        public SportHomeDataModel createFromParcel(Parcel in) {
            return new SportHomeDataModel(in);
        }

        @Override
        public SportHomeDataModel[] newArray(int size) {
            return new SportHomeDataModel[size];
        }
    };

    public double getCalorieNum() {
        return calorieNum;
    }

    public int getIsFirst() {
        return isFirst;
    }

    public int getMonthTimeNum() {
        return monthTimeNum;
    }

    public double getRidDistance() {
        return ridDistance;
    }

    public double getRunDistance() {
        return runDistance;
    }

    public int getStepNum() {
        return StepNum;
    }

    public int getTotalTimeNum() {
        return totalTimeNum;
    }

    public double getWalkDistance() {
        return walkDistance;
    }

    public void setCalorieNum(double calorieNum) {
        this.calorieNum = calorieNum;
    }

    public void setIsFirst(int isFirst) {
        this.isFirst = isFirst;
    }

    public void setMonthTimeNum(int monthTimeNum) {
        this.monthTimeNum = monthTimeNum;
    }

    public void setRidDistance(double ridDistance) {
        this.ridDistance = ridDistance;
    }

    public void setRunDistance(double runDistance) {
        this.runDistance = runDistance;
    }

    public void setStepNum(int stepNum) {
        StepNum = stepNum;
    }

    public void setTotalTimeNum(int totalTimeNum) {
        this.totalTimeNum = totalTimeNum;
    }

    public void setWalkDistance(double walkDistance) {
        this.walkDistance = walkDistance;
    }

    /**
     * Leaves every field at zero, to be filled through the setters or the public fields.
     */
    public SportHomeDataModel() {

    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout the constructor reads. A new field has to go in the same
        // position on both sides.
        dest.writeInt(isFirst);
        dest.writeInt(totalTimeNum);
        dest.writeInt(monthTimeNum);
        dest.writeDouble(calorieNum);
        dest.writeDouble(runDistance);
        dest.writeDouble(walkDistance);
        dest.writeDouble(ridDistance);
        dest.writeInt(StepNum);
    }
}
