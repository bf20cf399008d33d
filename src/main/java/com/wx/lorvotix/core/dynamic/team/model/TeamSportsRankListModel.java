/*
 * Bundles a ranking list of TeamSportsRankModel entries, the current user's own entry and three
 * weekly figures, along with string constants for day, week, month and year. It is Parcelable;
 * writeToParcel emits list, mySport, weekAverage, weekAvgPace and weekCard in that order. The
 * Parcel constructor, reached through CREATOR, reads them in the same order and hands the nested
 * entries to the parcel code of TeamSportsRankModel.
 */
package com.wx.lorvotix.core.dynamic.team.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class TeamSportsRankListModel implements Parcelable {
    // 排行时间类型：日 周 月 年
    public static final String TYPE_DAY = "day";    // 日
    public static final String TYPE_WEEK = "week";   // 周
    public static final String TYPE_MONTH = "month";  // 月
    public static final String TYPE_YEAR = "year";   // 年

    //体育排行列表
    public List<TeamSportsRankModel> list;
    //我的体育统计信息
    public TeamSportsRankModel mySport;

    public String weekAverage;
    //每周平均配速
    public String weekAvgPace;
    //每周消耗卡路里
    public double weekCard;


    /**
     * Its reads must mirror writeToParcel, so a null list or a null mySport written there comes
     * back as null.
     */
    public TeamSportsRankListModel(Parcel in) {
        list = in.createTypedArrayList(TeamSportsRankModel.CREATOR);
        // readParcelable uses the class loader of TeamSportsRankModel to resolve the class name
        // that writeParcelable stored.
        mySport = in.readParcelable(TeamSportsRankModel.class.getClassLoader());
        weekAverage = in.readString();
        weekAvgPace = in.readString();
        weekCard = in.readDouble();
    }

    public TeamSportsRankListModel() {
    }

    public List<TeamSportsRankModel> getList() {
        return list;
    }

    public void setList(List<TeamSportsRankModel> list) {
        this.list = list;
    }

    public TeamSportsRankModel getMySport() {
        return mySport;
    }

    public void setMySport(TeamSportsRankModel mySport) {
        this.mySport = mySport;
    }

    public String getWeekAverage() {
        return weekAverage;
    }

    public void setWeekAverage(String weekAverage) {
        this.weekAverage = weekAverage;
    }

    public String getWeekAvgPace() {
        return weekAvgPace;
    }

    public void setWeekAvgPace(String weekAvgPace) {
        this.weekAvgPace = weekAvgPace;
    }

    public double getWeekCard() {
        return weekCard;
    }

    public void setWeekCard(double weekCard) {
        this.weekCard = weekCard;
    }

    @Override
    public String toString() {
        return "TeamSportsRankListBean{" +
                "list=" + list +
                ", mySport=" + mySport +
                ", weekAverage=" + weekAverage +
                ", weekAvgPace='" + weekAvgPace + '\'' +
                ", weekCard=" + weekCard +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes each entry through TeamSportsRankModel.writeToParcel and writes a
        // length of -1 for a null list.
        dest.writeTypedList(list);
        dest.writeParcelable(this.mySport, flags);
        dest.writeString(weekAverage);
        dest.writeString(weekAvgPace);
        dest.writeDouble(weekCard);
    }

    public static final Creator<TeamSportsRankListModel> CREATOR = new Creator<TeamSportsRankListModel>() {
        @Override
        public TeamSportsRankListModel createFromParcel(Parcel source) {
            return new TeamSportsRankListModel(source);
        }

        @Override
        public TeamSportsRankListModel[] newArray(int size) {
            return new TeamSportsRankListModel[size];
        }
    };
}
