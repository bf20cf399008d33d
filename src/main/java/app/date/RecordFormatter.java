/*
 * Static helpers that turn raw strings into display text or map values. Date strings become a
 * Chinese date plus weekday, joined by tabs. Numeric strings are accepted only at 0.01 or more.
 * Latitude and longitude strings become a LatLng, and a star rating becomes a Chinese quality
 * label. The methods share no state, and both date methods treat the DateUtil result as seconds,
 * turning it into milliseconds by appending three zeros.
 */
package app.date;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.amap.api.maps.model.LatLng;
import com.wx.lorvotix.weight.timeselector.Utils.TextUtil;

public class RecordFormatter {

  public static String formatTimestampRow(String time) {
    String re = "";
    if (!TextUtils.isEmpty(time)) {
      String secondStr = DateUtil.parseDateTimeToSeconds(time);
      // Appending "000" turns seconds into milliseconds, so "1600000000" becomes 1600000000000.
      long millis = Long.parseLong(secondStr + "000");
      String date = DateUtil.formatMillisDateCn(secondStr + "000");
      String week = DateUtil.getWeekdayCn(millis);
      re = date + "\t" + week;
    }
    return re;
  }

  public static String formatDateRow(String date) {
    String re = "";
    if (!TextUtils.isEmpty(date)) {
      String secondStr = DateUtil.parseDateTimeToSeconds(date);
      long millis = Long.parseLong(secondStr + "000");
      // Unlike formatTimestampRow, this passes the seconds string to the formatter rather than
      // milliseconds, and it joins the parts with two tabs.
      String d = DateUtil.formatMinuteCn(secondStr);
      String week = DateUtil.getWeekdayCn(millis);
      re = d + "\t\t" + week;
    }
    return re;
  }

  /**
   * 判断是否是正确数字
   *
   * @param numberStr String
   * @return boolean true 是 false 否
   */
  public static boolean isPositiveNumber(String numberStr) {
    if (TextUtil.isEmpty(numberStr)) {
      return false;
    }
    try {
      // A leading or trailing dot is rejected before parsing, so ".5" and "5." fail even though
      // Double.parseDouble accepts both.
      if (numberStr.equals(".")
        || numberStr.startsWith(".")
        || numberStr.trim().endsWith(".")) {
        return false;
      } else if (Double.parseDouble(numberStr) <= 0) {
        return false;
      } else if (Double.parseDouble(numberStr) < 0.01) {
        return false;
      } else {
        return true;
      }
    } catch (NumberFormatException e) {
      return false;
    }
  }

  @Nullable
  public static LatLng toLatLng(String lat, String lng) {
    // A null or empty coordinate, or one that does not parse, yields null rather than a LatLng.
    if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
      try {
        return new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
      } catch (NumberFormatException e) {
        e.printStackTrace();
        return null;
      }
    }
    return null;
  }

  public static String ratingLabel(float rating) {
    String re;

    // Ratings from 0 to 1 get the lowest label and 3.5 gets "好". Ratings in the gaps, such as 1.2
    // or 2.2, and values outside 0 to 5 all get the empty string.
    if (!(rating >= 0 && rating <= 1)) {
      if (rating >= 1.5 && rating <= 2) {
        re = "差";
      } else if (rating >= 2.5 && rating <= 3) {
        re = "一般";
      } else if (rating >= 3.5 && rating <= 4) {
        re = "好";
      } else if (rating >= 4.5 && rating <= 5) {
        re = "非常好";
      } else {
        re = "";
      }
    } else {
      re = "非常差";
    }

    return re;
  }
}
