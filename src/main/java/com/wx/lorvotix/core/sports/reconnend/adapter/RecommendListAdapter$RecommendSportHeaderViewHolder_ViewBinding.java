/*
 * Connects the header row's views to the header holder and later releases them. The constructor
 * looks up each child of the source view by resource id and stores it in the matching field of the
 * target holder. unbind then sets all of those fields to null. Calls must come in that order: bind
 * once, then unbind once.
 */
package com.wx.lorvotix.core.sports.reconnend.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;

public class RecommendListAdapter$RecommendSportHeaderViewHolder_ViewBinding implements Unbinder {
  public RecommendListAdapter.RecommendSportHeaderViewHolder target;

  @UiThread
  public RecommendListAdapter$RecommendSportHeaderViewHolder_ViewBinding(
      RecommendListAdapter.RecommendSportHeaderViewHolder target, View source) {
    this.target = target;

    // Each lookup goes by resource id, and the quoted field name appears only in the exception
    // raised when the id is missing or the view is not of the requested class.
    target.tvAllTime = Utils.findRequiredViewAsType(source, R.id.tv_all_time, "field 'tvAllTime'", TextView.class);
    target.tvAdditionalrecord = Utils.findRequiredViewAsType(source, R.id.tv_additionalrecord, "field 'tvAdditionalrecord'", TextView.class);
    target.tvLookhistory = Utils.findRequiredViewAsType(source, R.id.tv_lookhistory, "field 'tvLookhistory'", TextView.class);
    target.tvNowMonthTime = Utils.findRequiredViewAsType(source, R.id.tv_now_month_time, "field 'tvNowMonthTime'", TextView.class);
    target.llMonth = Utils.findRequiredViewAsType(source, R.id.ll_month, "field 'llMonth'", LinearLayout.class);
    target.textView5 = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'textView5'", TextView.class);
    target.tvNowDayFoot = Utils.findRequiredViewAsType(source, R.id.tv_now_day_foot, "field 'tvNowDayFoot'", TextView.class);
    target.llStep = Utils.findRequiredViewAsType(source, R.id.llStep, "field 'llStep'", LinearLayout.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    // This field's name differs from its resource id, so renaming the id in the layout must be
    // matched here and in the @BindView annotation.
    target.mytrackBtn = Utils.findRequiredViewAsType(source, R.id.recommendsport_mytrack_tv, "field 'mytrackBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendListAdapter.RecommendSportHeaderViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this reference first means the holder is no longer reachable from the binding, even
    // if a later step fails.
    this.target = null;

    target.tvAllTime = null;
    target.tvAdditionalrecord = null;
    target.tvLookhistory = null;
    target.tvNowMonthTime = null;
    target.llMonth = null;
    target.textView5 = null;
    target.tvNowDayFoot = null;
    target.llStep = null;
    target.tvStart = null;
    target.mytrackBtn = null;
  }
}
