/*
 * Describes sport modes. Each has a numeric code, a display name, a calorie factor, a maximum
 * speed value, a short text phrase and a category string. getInstanceByType checks the constants
 * in declaration order and falls back to ziyou when no code matches, as happens for code 8.
 * getUniqueType reports the catch-all constant "all", code -1, as 5. The fields are public and
 * mutable, so the setters change the single shared constant.
 */
package app.sport.metric;

import androidx.annotation.NonNull;

public enum SportType {
  ziyou(0x0, "自由运动", 1.036, 3.0f, "运动", "freedom"),
  paobu(0x1, "跑步", 1.036, 3.0f, "跑了", "freedom"),
  tubu(0x2, "徒步", 0.8214, 1.6f, "走了", "freedom"),
  qixing(0x3, "骑行", 0.6142, 4.7f, "骑行", "freedom"),
  ceshipao(0x4, "5分钟耐力跑", 1.036, 3.0f, "运动", "freedom"),
  saishihuodong(0x5, "赛事活动", 1.036, 3.0f, "运动", "activity"),
  shineipao(0x6, "室内跑步", 1.036, 3.0f, "运动", "freedom"),
  shineizou(0x7, "室内徒步", 0.8214, 1.6f, "运动", "freedom"),
  xianshang(0x9, "线上赛事", 0.8214, 1.6f, "运动", "freedom"),
  all(-1, "所有运动", 1.036, 3.0f, "运动", "freedom");

  public int type;
  public String name;
  public double kcal_k;
  public float maxSpeed;
  public String playText;
  public String category;

  SportType(int type, String name, double kcal_k, float maxSpeed, String playText, String category) {
    this.type = type;
    this.name = name;
    this.kcal_k = kcal_k;
    this.maxSpeed = maxSpeed;
    this.playText = playText;
    this.category = category;
  }

  @NonNull
  public static SportType getInstanceByType(int type) {
    for (SportType sportType : SportType.values()) {
      if (sportType.getType() == type) {
        return sportType;
      }
    }
    return SportType.ziyou;
  }

  public String getCategory() {
    return category;
  }

  public double getKcal_k() {
    return kcal_k;
  }

  public float getMaxSpeed() {
    return maxSpeed;
  }

  public String getName() {
    return name;
  }

  public String getPlayText() {
    return playText;
  }

  public int getType() {
    return type;
  }

  public int getUniqueType() {
    if (type == all.type) {
      // all reports 5, the same value as saishihuodong, so those two constants share this result.
      return 5;
    }
    // Every other constant reports its own type, for example tubu gives 2.
    return type;
  }

  public void setName(String name) {
    this.name = name;
  }

  /**
   * Changing type alters which code getInstanceByType matches for this constant.
   */
  public void setType(int type) {
    this.type = type;
  }
}
