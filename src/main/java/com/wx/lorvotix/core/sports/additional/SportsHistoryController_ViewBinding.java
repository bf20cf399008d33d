/*
 * Connects a SportsHistoryController to its dialog layout. The constructor finds the required
 * loading spinner and optionspicker layout, stores them in the controller's fields, and sends
 * clicks on the complete button to onViewClicked through a listener that filters out rapid repeat
 * taps. unbind clears those fields and the listener once.
 */
package com.wx.lorvotix.core.sports.additional;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;

public class SportsHistoryController_ViewBinding implements Unbinder {
  public SportsHistoryController target;

  public View completeView;

  @UiThread
  public SportsHistoryController_ViewBinding(final SportsHistoryController target, View source) {
    this.target = target;

    View view;
    target.sportshistoryLoadingPb = Utils.findRequiredViewAsType(source, R.id.sportshistory_loading_pb, "field 'sportshistoryLoadingPb'", ProgressBar.class);
    target.optionspicker = Utils.findRequiredViewAsType(source, R.id.optionspicker, "field 'optionspicker'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sportshistory_complete_tv, "method 'onViewClicked'");
    completeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SportsHistoryController target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sportshistoryLoadingPb = null;
    target.optionspicker = null;

    // Detaching the listener removes the button's reference to the controller.
    completeView.setOnClickListener(null);
    completeView = null;
  }
}
