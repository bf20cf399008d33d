/*
 * One day's entry in a week of steps: date and day names as strings, plus that day's step count.
 * It is Serializable so it can go through Java serialization, and @Keep stops shrinking tools from
 * removing or renaming it.
 */
package com.wx.lorvotix.core.sports;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class WeekList implements Serializable {

  public String date;
  public String day_name;
  public int day_step;
  public String short_name;

  public String getDate() {
    return date;
  }

  public String getDay_name() {
    return day_name;
  }

  public int getDay_step() {
    return day_step;
  }

  public String getShort_name() {
    return short_name;
  }

  public void setDate(String date) {
    this.date = date;
  }

  public void setDay_name(String day_name) {
    this.day_name = day_name;
  }

  public void setDay_step(int day_step) {
    this.day_step = day_step;
  }

  public void setShort_name(String short_name) {
    this.short_name = short_name;
  }
}
