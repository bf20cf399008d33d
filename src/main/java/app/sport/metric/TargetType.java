/*
 * Lists training goal kinds: free, distance, duration and calories. Each has code 0 to 3, a target
 * value that starts at 0, a name, a unit and a hint. getInstanceByType returns the first constant
 * whose code matches and falls back to ziyou otherwise. The fields are mutable, so any value
 * stored through a setter lives on the one shared constant and is seen by all later readers until
 * changed again.
 */
package app.sport.metric;

public enum TargetType {

  ziyou(0, 0, "自由训练", "KM", "运动总里程"),
  juli(1, 0, "距离", "KM", "目标距离"),
  shicahng(2, 0, "时长", "MIN", "目标时长"),
  kaluli(3, 0, "卡路里", "KCAL", "目标消耗"),;


  public int targetType;
  public int target;
  public String name;
  public String unit;
  public String hint;

  TargetType(int targetType, int target, String name, String unit, String hint) {
    this.targetType = targetType;
    this.target = target;
    this.name = name;
    this.unit = unit;
    this.hint = hint;
  }

  /**
   * For an unknown code such as 7 this returns free training, never null.
   */
  public static TargetType getInstanceByType(int targetType) {
    for (TargetType sportMetric : TargetType.values()) {
      if (sportMetric.getTargetType() == targetType) {
        return sportMetric;
      }
    }
    return TargetType.ziyou;
  }

  public String getHint() {
    return hint;
  }

  public String getName() {
    return name;
  }

  public int getTarget() {
    return target;
  }

  public int getTargetType() {
    return targetType;
  }

  public String getUnit() {
    return unit;
  }

  public void setHint(String hint) {
    this.hint = hint;
  }

  public void setName(String name) {
    this.name = name;
  }

  /**
   * This stores the goal on the shared enum constant, so a target set for juli stays in place for
   * every later use of juli.
   */
  public void setTarget(int target) {
    this.target = target;
  }

  public void setTargetType(int targetType) {
    this.targetType = targetType;
  }

  public void setUnit(String unit) {
    this.unit = unit;
  }
}
