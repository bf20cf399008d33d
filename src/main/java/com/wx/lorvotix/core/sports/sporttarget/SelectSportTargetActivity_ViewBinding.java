/*
 * Binds the target-picker screen's views to fields of SelectSportTargetActivity and sends clicks
 * on seven of them to its viewOnClick method. The one-argument constructor searches the window's
 * decor view, and the two-argument one searches any given root. Each view is found by id and cast
 * to its field's type. Clickable views are also kept in a view… field so unbind can detach their
 * listeners. unbind may run only once: it clears the activity's view fields, removes the listeners
 * and drops each kept view.
 */
package com.wx.lorvotix.core.sports.sporttarget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;

public class SelectSportTargetActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind; a null value is how a second unbind call is
   * detected.
   */
  public SelectSportTargetActivity target;

  /**
   * This and the six fields below hold each clickable view only so unbind can remove its listener;
   * view_top has no matching field in the activity.
   */
  public View viewImagehide;

  public View viewRbtnSelectqk;

  public View viewRbtnSelectdist;

  public View viewRbtnSelecttime;

  public View viewTvSub;

  public View viewTvNodata;

  public View viewViewTop;

  @UiThread
  public SelectSportTargetActivity_ViewBinding(SelectSportTargetActivity target) {
    // Views are looked up in the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectSportTargetActivity_ViewBinding(final SelectSportTargetActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description when the id is not in
    // the layout; castView then fails if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.imagehide, "field 'imagehide' and method 'viewOnClick'");
    target.imagehide = Utils.castView(view, R.id.imagehide, "field 'imagehide'", ImageView.class);
    viewImagehide = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread re-enables
    // clicks, so a quick double tap calls viewOnClick once; all seven listeners pass the clicked
    // view to that one shared handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewOnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtnSelectdist, "field 'rbtnSelectdist' and method 'viewOnClick'");
    target.rbtnSelectdist = Utils.castView(view, R.id.rbtnSelectdist, "field 'rbtnSelectdist'", RadioButton.class);
    viewRbtnSelectdist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewOnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtnSelecttime, "field 'rbtnSelecttime' and method 'viewOnClick'");
    target.rbtnSelecttime = Utils.castView(view, R.id.rbtnSelecttime, "field 'rbtnSelecttime'", RadioButton.class);
    viewRbtnSelecttime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewOnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtnSelectqk, "field 'rbtnSelectqk' and method 'viewOnClick'");
    target.rbtnSelectqk = Utils.castView(view, R.id.rbtnSelectqk, "field 'rbtnSelectqk'", RadioButton.class);
    viewRbtnSelectqk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewOnClick(clicked);
      }
    });
    // These three views get no listener; findRequiredViewAsType does the lookup and the type check
    // in one call.
    target.tv_selectdata = Utils.findRequiredViewAsType(source, R.id.tv_selectdata, "field 'tv_selectdata'", TextView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_sub, "field 'tv_sub' and method 'viewOnClick'");
    target.tv_sub = Utils.castView(view, R.id.tv_sub, "field 'tv_sub'", TextView.class);
    viewTvSub = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewOnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nodata, "field 'tv_nodata' and method 'viewOnClick'");
    target.tv_nodata = Utils.castView(view, R.id.tv_nodata, "field 'tv_nodata'", TextView.class);
    viewTvNodata = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewOnClick(clicked);
      }
    });
    // view_top only gets a click handler, so its description names just the method, and a missing
    // view reports only that.
    view = Utils.findRequiredView(source, R.id.view_top, "method 'viewOnClick'");
    viewViewTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewOnClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectSportTargetActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching views that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views be collected even if the activity object
    // outlives them.
    target.imagehide = null;
    target.rbtnSelectdist = null;
    target.rbtnSelecttime = null;
    target.rbtnSelectqk = null;
    target.tv_selectdata = null;
    target.tv_tip = null;
    target.viewPager = null;
    target.tv_sub = null;
    target.tv_nodata = null;

    // Each anonymous listener captures the activity, so removing it stops the view from holding on
    // to the activity.
    viewImagehide.setOnClickListener(null);
    viewImagehide = null;
    viewRbtnSelectdist.setOnClickListener(null);
    viewRbtnSelectdist = null;
    viewRbtnSelecttime.setOnClickListener(null);
    viewRbtnSelecttime = null;
    viewRbtnSelectqk.setOnClickListener(null);
    viewRbtnSelectqk = null;
    viewTvSub.setOnClickListener(null);
    viewTvSub = null;
    viewTvNodata.setOnClickListener(null);
    viewTvNodata = null;
    viewViewTop.setOnClickListener(null);
    viewViewTop = null;
  }
}
