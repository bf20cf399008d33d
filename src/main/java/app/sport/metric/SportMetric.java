/*
 * Lists the sport metrics that can be displayed. Each has a type from 0 to 11, a label with its
 * unit, a short label and the text shown before a value exists. getInstanceByType falls back to
 * the distance metric for unknown types. The fields are public and mutable, so a setter changes
 * the single enum constant seen by every user.
 */
package app.sport.metric;

import androidx.annotation.NonNull;

public enum SportMetric {

  juli(0,"距离(公里)","距离","0.0"),
  shichang(1,"用时(时:分:秒)","用时","00:00:00"),
  kaluli(2,"卡路里(千卡)","卡路里","0.0"),
  peisu(3,"实时配速(分/公里)","实时配速","00'00"),
  pinjunpeisu(4,"平均配速(分/公里)","平均配速","00'00"),
  shishisudu(5,"实时速度(公里/小时)","实时速度","0.0"),
  pinjunsudu(6,"平均速度(公里/小时)","平均速度","0.00"),
  haiba(7,"海拔(米)","海拔","0.0"),
  pasheng(8,"累计爬升(米)","累计爬升","0.0"),
  bupin(9,"步频(步/分)","步频","0"),
  bushu(10,"步数(步)","步数","0"),
  xinlv(11,"心率(次/分)","心率","- - -")
  ;

  public int type;
  public String unit;
  public String shortUnit;
  public String defaultValue;

  SportMetric(int type, String unit, String shortUnit, String defaultValue) {
    this.type = type;
    this.unit = unit;
    this.shortUnit = shortUnit;
    this.defaultValue = defaultValue;
  }

  @NonNull
  public static SportMetric getInstanceByType(int type) {
    for (SportMetric metric : SportMetric.values()) {
      if (metric.getType() == type) {
        return metric;
      }
    }
    // An unmatched type, such as 12, yields juli rather than null.
    return SportMetric.juli;
  }

  public String getDefaultValue() {
    return defaultValue;
  }

  public String getShortUnit() { return shortUnit; }

  public int getType() {
    return type;
  }

  public String getUnit() {
    return unit;
  }

  /**
   * This changes the shared constant, so every later reader of this metric sees the new default.
   */
  public void setDefaultValue(String defaultValue) {
    this.defaultValue = defaultValue;
  }

  /**
   * Changing type also changes which code getInstanceByType matches for this constant.
   */
  public void setType(int type) {
    this.type = type;
  }

  public void setUnit(String unit) {
    this.unit = unit;
  }
}
