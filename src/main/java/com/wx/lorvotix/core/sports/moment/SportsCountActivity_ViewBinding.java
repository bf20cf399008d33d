/*
 * Binds the views of SportsCountActivity's layout to its fields, routes clicks on five of them to
 * its doClick(View) method, and undoes both in unbind. The constructor looks up each view under
 * the given root and throws if an id is missing or the view has the wrong type. It keeps the
 * clickable views in its own fields so that unbind can detach their listeners after it clears the
 * activity's references. unbind must follow a successful construction and may run only once.
 */
package com.wx.lorvotix.core.sports.moment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;
import com.wx.lorvotix.weight.CommonNavView;

public class SportsCountActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  public SportsCountActivity target;

  /**
   * The clickable views are kept here rather than read back from the activity, so unbind can still
   * remove their listeners after the activity fields are nulled.
   */
  public View btnMonthView;

  public View btnYearView;

  public View btnTotalView;

  public View ivLeftView;

  public View ivRightView;

  @UiThread
  public SportsCountActivity_ViewBinding(SportsCountActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SportsCountActivity_ViewBinding(final SportsCountActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception thrown when R.id.btnMonth is not in the
    // layout.
    view = Utils.findRequiredView(source, R.id.btnMonth, "field 'btnMonth' and method 'doClick'");
    target.btnMonth = Utils.castView(view, R.id.btnMonth, "field 'btnMonth'", TextView.class);
    btnMonthView = view;
    // Debounced listener. All five click targets share the activity's doClick, which must tell
    // them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnYear, "field 'btnYear' and method 'doClick'");
    target.btnYear = Utils.castView(view, R.id.btnYear, "field 'btnYear'", TextView.class);
    btnYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnTotal, "field 'btnTotal' and method 'doClick'");
    target.btnTotal = Utils.castView(view, R.id.btnTotal, "field 'btnTotal'", TextView.class);
    btnTotalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvTotalStance = Utils.findRequiredViewAsType(source, R.id.tvTotalStance, "field 'tvTotalStance'", TextView.class);
    // The four value fields are bound to generic ids tvValue1 to tvValue4, so this mapping, not
    // the id names, fixes which field shows duration, calorie, speed and average speed.
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tvValue1, "field 'tvDuration'", TextView.class);
    target.tvCalorie = Utils.findRequiredViewAsType(source, R.id.tvValue2, "field 'tvCalorie'", TextView.class);
    target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tvValue3, "field 'tvSpeed'", TextView.class);
    target.tvSpeedAverage = Utils.findRequiredViewAsType(source, R.id.tvValue4, "field 'tvSpeedAverage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'doClick'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", LinearLayout.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'doClick'");
    target.ivRight = Utils.castView(view, R.id.ivRight, "field 'ivRight'", LinearLayout.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doClick(v);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", ViewPager.class);
    target.commonNavView = Utils.findRequiredViewAsType(source, R.id.common_nav_view, "field 'commonNavView'", CommonNavView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SportsCountActivity target = this.target;
    // Guards against a second unbind. target is cleared before the fields so that this check still
    // holds if a later step throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnMonth = null;
    target.btnYear = null;
    target.btnTotal = null;
    target.tvTitle = null;
    target.tvTotalStance = null;
    target.tvDuration = null;
    target.tvCalorie = null;
    target.tvSpeed = null;
    target.tvSpeedAverage = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.mViewPager = null;
    target.commonNavView = null;

    // The views stay alive in the layout, so removing their listeners here drops the listeners'
    // hold on the old target.
    btnMonthView.setOnClickListener(null);
    btnMonthView = null;
    btnYearView.setOnClickListener(null);
    btnYearView = null;
    btnTotalView.setOnClickListener(null);
    btnTotalView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
  }
}
