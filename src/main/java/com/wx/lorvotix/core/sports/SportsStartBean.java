/*
 * Serializable holder of a motion status id, a height and a weight, read and written through plain
 * getters and setters; height is a double while weight is kept as a String.
 */
package com.wx.lorvotix.core.sports;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class SportsStartBean implements Serializable {
    public String user_motion_status_id;
    public double height;
    public String weight;

    public double getHeight() {
        return height;
    }

    public String getUser_motion_status_id() {
        return user_motion_status_id;
    }

    public String getWeight() {
        return weight;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public void setUser_motion_status_id(String user_motion_status_id) {
        this.user_motion_status_id = user_motion_status_id;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
