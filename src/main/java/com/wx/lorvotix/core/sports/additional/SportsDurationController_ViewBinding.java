/*
 * Connects a SportsDurationController to its inflated layout. The constructor finds the required
 * optionspicker layout and the complete button in the source view, and sends button clicks to the
 * controller's onViewClicked through a listener that filters out rapid repeat taps. unbind undoes
 * this once: it nulls the controller's field and detaches the listener.
 */
package com.wx.lorvotix.core.sports.additional;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;

public class SportsDurationController_ViewBinding implements Unbinder {
  public SportsDurationController target;

  public View completeView;

  @UiThread
  public SportsDurationController_ViewBinding(final SportsDurationController target, View source) {
    this.target = target;

    View view;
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
    SportsDurationController target = this.target;
    // A second unbind call finds target already null and throws, so the binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.optionspicker = null;

    completeView.setOnClickListener(null);
    completeView = null;
  }
}
