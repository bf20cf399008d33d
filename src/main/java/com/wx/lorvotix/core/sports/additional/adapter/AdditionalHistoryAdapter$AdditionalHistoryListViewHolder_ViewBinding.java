/*
 * Fills the five view fields of a history row holder from its item layout and clears them again.
 * The constructor looks up the record time, sport time, duration and reason text views and the
 * status tag by id, each as a required view of the stated type. unbind sets the same five fields
 * back to null and leaves the holder with no views.
 */
package com.wx.lorvotix.core.sports.additional.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;
import com.wx.lorvotix.weight.TagView;

public class AdditionalHistoryAdapter$AdditionalHistoryListViewHolder_ViewBinding implements Unbinder {
  public AdditionalHistoryAdapter.AdditionalHistoryListViewHolder target;

  @UiThread
  public AdditionalHistoryAdapter$AdditionalHistoryListViewHolder_ViewBinding(AdditionalHistoryAdapter.AdditionalHistoryListViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or has another type,
    // so a changed layout fails here at binding time instead of later with a null field.
    target.historyRecordTimeTv = Utils.findRequiredViewAsType(source, R.id.history_recordTime_tv, "field 'historyRecordTimeTv'", TextView.class);
    target.historySportsTimeTv = Utils.findRequiredViewAsType(source, R.id.history_sportsTime_tv, "field 'historySportsTimeTv'", TextView.class);
    target.historyDurationTv = Utils.findRequiredViewAsType(source, R.id.history_duration_tv, "field 'historyDurationTv'", TextView.class);
    target.historyReasonTv = Utils.findRequiredViewAsType(source, R.id.history_reason_tv, "field 'historyReasonTv'", TextView.class);
    target.historyStatusBtn = Utils.findRequiredViewAsType(source, R.id.history_status_btn, "field 'historyStatusBtn'", TagView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdditionalHistoryAdapter.AdditionalHistoryListViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.historyRecordTimeTv = null;
    target.historySportsTimeTv = null;
    target.historyDurationTv = null;
    target.historyReasonTv = null;
    target.historyStatusBtn = null;
  }
}
