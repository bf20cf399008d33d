/*
 * Plain data holder for one sport record's calories, distance, duration, step count, status,
 * reason, image and time strings. Each field is public and also has a getter and setter that read
 * or write it directly, so both paths change the same state. @Keep tells code shrinking to keep
 * the class and its members under the names written here.
 */
package com.wx.lorvotix.core.sports.additional.model;

import androidx.annotation.Keep;

/**
 * 补充记录
 */
@Keep
public class AdditionalSportModel {

    /**
     * No field has an initializer, so numbers start at 0 and strings at null until set; code that
     * formats these strings must handle null.
     */
    public double calorie;
    public String create_time;
    public double distance;
    public int duration;
    public String img;
    public String reason;
    public String sport_time;
    public int status;
    public int step;
    public String update_time;
    public String user_free_motion_id;

    public double getCalorie() {
        return calorie;
    }

    public String getCreate_time() {
        return create_time;
    }

    public double getDistance() {
        return distance;
    }

    public int getDuration() {
        return duration;
    }

    public String getImg() {
        return img;
    }

    public String getReason() {
        return reason;
    }

    public String getSport_time() {
        return sport_time;
    }

    public int getStatus() {
        return status;
    }

    public int getStep() {
        return step;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getUser_free_motion_id() {
        return user_free_motion_id;
    }

    /**
     * Setters store the argument as given, with no range or null checks.
     */
    public void setCalorie(double calorie) {
        this.calorie = calorie;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setSport_time(String sport_time) {
        this.sport_time = sport_time;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setUser_free_motion_id(String user_free_motion_id) {
        this.user_free_motion_id = user_free_motion_id;
    }


}
