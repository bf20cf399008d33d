/*
 * Holds one entry of the step ranking as public fields with getters and setters. The adapter reads
 * ranking, name, step and head_photo_url from it to fill a list row or a top-three view.
 */
package com.wx.lorvotix.core.sports;

import androidx.annotation.Keep;

/**
 * 计步排行榜bean
 */
@Keep
public class StepRankingBean {

  /**
   * Kept as text; before display the adapter passes it through TextFormatUtil.padTwoDigits.
   */
  public String ranking;     // 名次
  public String name;        // 昵称
  public int step;           // 计步数目
  public String head_photo_url;  // 头像
  public String yid;

  public String getHead_photo_url() {
    return head_photo_url;
  }

  public String getName() {
    return name;
  }

  public String getRanking() {
    return ranking;
  }

  public int getStep() {
    return step;
  }

  public String getYid() {
    return yid;
  }

  public void setHead_photo_url(String head_photo_url) {
    this.head_photo_url = head_photo_url;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setRanking(String ranking) {
    this.ranking = ranking;
  }

  public void setStep(int step) {
    this.step = step;
  }

  public void setYid(String yid) {
    this.yid = yid;
  }
}
