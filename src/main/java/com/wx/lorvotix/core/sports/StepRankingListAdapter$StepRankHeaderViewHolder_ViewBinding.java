/*
 * Binds the three top-rank views of a header holder to their layout ids when it is constructed,
 * and clears them again in unbind. Each instance serves exactly one holder, and it can be unbound
 * only once.
 */
package com.wx.lorvotix.core.sports;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;

public class StepRankingListAdapter$StepRankHeaderViewHolder_ViewBinding implements Unbinder {
  public StepRankingListAdapter.StepRankHeaderViewHolder target;

  @UiThread
  public StepRankingListAdapter$StepRankHeaderViewHolder_ViewBinding(StepRankingListAdapter.StepRankHeaderViewHolder target,
      View source) {
    this.target = target;

    // A required lookup fails here if the id is absent or the view is not a RankTopView, so the
    // header layout must define all three ids with that type.
    target.rankFirstRtv = Utils.findRequiredViewAsType(source, R.id.rank_first_rtv, "field 'rankFirstRtv'", RankTopView.class);
    target.rankSecondRtv = Utils.findRequiredViewAsType(source, R.id.rank_second_rtv, "field 'rankSecondRtv'", RankTopView.class);
    target.rankThirdRtv = Utils.findRequiredViewAsType(source, R.id.rank_third_rtv, "field 'rankThirdRtv'", RankTopView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StepRankingListAdapter.StepRankHeaderViewHolder target = this.target;
    // A second unbind call throws instead of doing nothing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rankFirstRtv = null;
    target.rankSecondRtv = null;
    target.rankThirdRtv = null;
  }
}
