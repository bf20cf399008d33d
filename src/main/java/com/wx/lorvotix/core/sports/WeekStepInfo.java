/*
 * Holds a week of step data in two forms: per-day counts in the nested WeekDaySteps, and a list of
 * WeekList day entries, with today and todayStep stored alongside. WeekDaySteps maps a millisecond
 * timestamp to a weekday through Calendar. From that weekday it returns either a short English
 * name or the stored count for that day.
 */
package com.wx.lorvotix.core.sports;

import androidx.annotation.Keep;

import java.util.Calendar;
import java.util.List;

@Keep
public class WeekStepInfo {

  public WeekDaySteps list;
  public int today;
  public int todayStep;
  public List<WeekList> weekList;

  public WeekDaySteps getList() {
    return list;
  }

  public int getToday() {
    return today;
  }

  public int getTodayStep() {
    return todayStep;
  }

  public List<WeekList> getWeekList() {
    return weekList;
  }

  public void setList(WeekDaySteps list) {
    this.list = list;
  }

  public void setToday(int today) {
    this.today = today;
  }

  public void setTodayStep(int todayStep) {
    this.todayStep = todayStep;
  }

  public void setWeekList(List<WeekList> weekList) {
    this.weekList = weekList;
  }

  /**
   * One count per weekday. Any field left unset reads as 0.
   */
  public static class WeekDaySteps {

    public int monday;
    public int tuesday;
    public int wednesday;
    public int thursday;
    public int friday;
    public int saturday;
    public int sunday;

    /**
     * Worked example: a time falling on a Thursday returns "Thurs", which is five letters, while
     * every other day returns three letters.
     */
    public String dayNameOf(long time) {
      // Calendar.getInstance uses the device's default time zone, so the same instant near
      // midnight can give different weekdays on devices in different zones.
      Calendar calendar = Calendar.getInstance();
      calendar.setTimeInMillis(time);
      int day = calendar.get(Calendar.DAY_OF_WEEK);
      String dayName;
      switch (day) {
        case Calendar.SUNDAY:
          dayName = "Sun";
          break;
        case Calendar.MONDAY:
          dayName = "Mon";
          break;
        case Calendar.TUESDAY:
          dayName = "Tue";
          break;
        case Calendar.WEDNESDAY:
          dayName = "Wed";
          break;
        case Calendar.THURSDAY:
          dayName = "Thurs";
          break;
        case Calendar.FRIDAY:
          dayName = "Fri";
          break;
        case Calendar.SATURDAY:
          dayName = "Sat";
          break;
        default:
          dayName = "";
          break;
      }
      return dayName;
    }

    /**
     * Uses the same weekday lookup as dayNameOf but returns that day's field. For example, a time
     * on a Saturday returns saturday.
     */
    public int getStepForDate(long time) {
      Calendar calendar = Calendar.getInstance();
      calendar.setTimeInMillis(time);
      int day = calendar.get(Calendar.DAY_OF_WEEK);
      switch (day) {
        case Calendar.SUNDAY:
          return sunday;
        case Calendar.MONDAY:
          return monday;
        case Calendar.TUESDAY:
          return tuesday;
        case Calendar.WEDNESDAY:
          return wednesday;
        case Calendar.THURSDAY:
          return thursday;
        case Calendar.FRIDAY:
          return friday;
        case Calendar.SATURDAY:
          return saturday;
        default:
          return 0;
      }
    }

    public int getSaturday() {
      return saturday;
    }

    public int getSunday() {
      return sunday;
    }

    public int getThursday() {
      return thursday;
    }

    public int getTuesday() {
      return tuesday;
    }

    public int getWednesday() {
      return wednesday;
    }

    public void setSaturday(int saturday) {
      this.saturday = saturday;
    }

    public void setSunday(int sunday) {
      this.sunday = sunday;
    }

    public void setThursday(int thursday) {
      this.thursday = thursday;
    }

    public void setTuesday(int tuesday) {
      this.tuesday = tuesday;
    }

    public void setWednesday(int wednesday) {
      this.wednesday = wednesday;
    }

    public int getFriday() {
      return friday;
    }

    public void setFriday(int friday) {
      this.friday = friday;
    }

    public int getMonday() {
      return monday;
    }

    public void setMonday(int monday) {
      this.monday = monday;
    }
  }
}
