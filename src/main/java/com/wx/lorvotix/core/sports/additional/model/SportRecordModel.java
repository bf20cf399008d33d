/*
 * Holds one sport record's id, distance text, duration, step count and time strings, and turns it
 * into a one-line label for a picker list through IPickerViewData. getPickerViewText returns "无"
 * when the isNon flag is set and otherwise builds the creation date, the distance and the
 * formatted duration. String fields start as empty strings rather than null, though the setters
 * can still store null.
 */
package com.wx.lorvotix.core.sports.additional.model;

import android.text.TextUtils;

import androidx.annotation.Keep;

import app.sports.switchtype.util.SportsUtils;
import com.lorvotix.library.util.DateTimeUtils;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.Date;

/**
 * 补充记录
 */
@Keep
public class SportRecordModel implements IPickerViewData {
    public String user_free_motion_id = "";
    public String distance = "";
    public int duration;
    public String create_time = "";
    public String update_time = "";
    public int step;

    /**
     * Marks a placeholder entry; when true, the label ignores every other field.
     */
    public boolean isNon;

    public boolean isNon() {
        return isNon;
    }

    public void setNon(boolean non) {
        isNon = non;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getUser_free_motion_id() {
        return user_free_motion_id;
    }

    public void setUser_free_motion_id(String user_free_motion_id) {
        this.user_free_motion_id = user_free_motion_id;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    @Override
    public String getPickerViewText() {
        if (isNon) return "无";
        StringBuilder reStr = new StringBuilder();
        try {
            // If this parse step throws, nothing has been appended yet, so the catch below leaves
            // the label empty; any later failure returns the text built up to that point.
            Date createTime = DateTimeUtils.parse(create_time, DateTimeUtils.DEFAULT_PATTERN);
            // Date.getMonth counts from 0, hence the +1; March gives 2, then 3, shown as "03月".
            int createTimeMonth = createTime.getMonth() + 1;
            if (createTimeMonth < 10) {
                reStr.append(0).append(createTimeMonth).append("月");
            } else {
                reStr.append(createTimeMonth).append("月");
            }
            // getDate is the day of the month, 1 to 31; the 5th is padded to "05日".
            int createTimeDate = createTime.getDate();
            if (createTimeDate < 10) {
                reStr.append(0).append(createTimeDate).append("日");
            } else {
                reStr.append(createTimeDate).append("日");
            }
            reStr.append("    ");
            // A literal "null", an empty string or a null value all show as "0"; otherwise the raw
            // text is used, so "3.2" becomes "3.2KM".
            reStr.append("null".equals(distance) || TextUtils.isEmpty(distance) ? "0" : distance).append("KM");
            reStr.append("    ");

            // The duration is widened to long and formatted by SportsUtils.formatClock.
            String time = SportsUtils.formatClock((long) duration);
            reStr.append(time);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return reStr.toString();
    }
}
