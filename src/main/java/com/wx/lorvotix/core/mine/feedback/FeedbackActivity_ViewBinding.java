/*
 * Connects FeedbackActivity's six view fields and its two click targets to views under a source
 * root. The one-argument constructor uses the activity window's decor view as that root. Each
 * click target gets a DebouncingOnClickListener that forwards to onViewClicked, and the target
 * view is kept in a field so unbind can detach its listener. unbind is meant to run once, after
 * construction.
 */
package com.wx.lorvotix.core.mine.feedback;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;
import com.wx.lorvotix.weight.CommonNavView;
import com.wx.lorvotix.weight.listview.FixedGridView;

public class FeedbackActivity_ViewBinding implements Unbinder {
  public FeedbackActivity target;

  /**
   * Keeps the submit button so unbind can remove its listener.
   */
  public View view2131296824;

  /**
   * Keeps the history entry view so unbind can remove its listener.
   */
  public View view2131296820;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field or method, when the id is absent or the
    // view has another type.
    target.feedbackDeviceModelEt = Utils.findRequiredViewAsType(source, R.id.feedback_deviceModel_et, "field 'feedbackDeviceModelEt'", EditText.class);
    target.feedbackOsVersionEt = Utils.findRequiredViewAsType(source, R.id.feedback_osVersion_et, "field 'feedbackOsVersionEt'", EditText.class);
    target.feedbackAppVersionEt = Utils.findRequiredViewAsType(source, R.id.feedback_appVersion_et, "field 'feedbackAppVersionEt'", EditText.class);
    target.feedbackDescriptionEt = Utils.findRequiredViewAsType(source, R.id.feedback_description_et, "field 'feedbackDescriptionEt'", EditText.class);
    target.feedbackScreenshotsFgv = Utils.findRequiredViewAsType(source, R.id.feedback_screenshots_fgv, "field 'feedbackScreenshotsFgv'", FixedGridView.class);
    target.commonNavView = Utils.findRequiredViewAsType(source, R.id.common_nav_view, "field 'commonNavView'", CommonNavView.class);
    view = Utils.findRequiredView(source, R.id.feedback_submit_btn, "method 'onViewClicked'");
    view2131296824 = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before an earlier one has been
    // handled, which limits repeated submits from fast taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_record_tv, "method 'onViewClicked'");
    view2131296820 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    // A repeated unbind throws here, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feedbackDeviceModelEt = null;
    target.feedbackOsVersionEt = null;
    target.feedbackAppVersionEt = null;
    target.feedbackDescriptionEt = null;
    target.feedbackScreenshotsFgv = null;
    target.commonNavView = null;

    // Removing the listeners drops the anonymous classes that refer to the activity, so the views
    // no longer keep it reachable.
    view2131296824.setOnClickListener(null);
    view2131296824 = null;
    view2131296820.setOnClickListener(null);
    view2131296820 = null;
  }
}
