/*
 * Holds the ranking's leaders in king, which the adapter shows in order in its three header views,
 * plus one separate user entry.
 */
package com.wx.lorvotix.core.sports;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class StepRankingTop3Bean {

  public List<StepRankingBean> king;
  public StepRankingBean user;

  public List<StepRankingBean> getKing() {
    return king;
  }

  public StepRankingBean getUser() {
    return user;
  }

  public void setKing(List<StepRankingBean> king) {
    this.king = king;
  }

  public void setUser(StepRankingBean user) {
    this.user = user;
  }
}
