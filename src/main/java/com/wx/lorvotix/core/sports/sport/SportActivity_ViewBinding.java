/*
 * Binding class for SportActivity that extends the map activity's binding, so the map view is
 * bound first in the super constructor and unbound last. It looks up the title, status bar, GPS
 * status text, slide-unlock control, lock and map containers, timer views and info panel by id and
 * stores them in the activity's fields. The right image and the setting image both route their
 * clicks to the activity's onViewClicked through debounced listeners. unbind reverses this: it
 * nulls every field, detaches both listeners and then defers to the superclass. It can run only
 * once.
 */
package com.wx.lorvotix.core.sports.sport;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;
import com.wx.lorvotix.core.sports.sport.view.SportInfoView;
import com.wx.lorvotix.weight.gdview.SlideUnlockView;

/**
 * Keeps its own reference to the activity as well as the superclass target, so each level clears
 * its own fields.
 */
public class SportActivity_ViewBinding extends SportsBaseMapActivity_ViewBinding {
  public SportActivity sportActivity;

  /**
   * Holds the right-image view only so unbind can detach its click listener.
   */
  public View rightButton;

  public View settingButton;

  @UiThread
  public SportActivity_ViewBinding(SportActivity target) {
    // Uses the window's decor view as the search root, so every id must be found somewhere in the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SportActivity_ViewBinding(final SportActivity target, View source) {
    // Runs first so the superclass can bind the map view before any of the activity's own views
    // are looked up.
    super(target, source);

    this.sportActivity = target;

    View view;
    // findRequiredView throws if the id is absent, and the quoted text names the field in that
    // error.
    target.statusBarView = Utils.findRequiredView(source, R.id.sport_statusBar_view, "field 'statusBarView'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_right, "field 'imageRight' and method 'onViewClicked'");
    target.imageRight = Utils.castView(view, R.id.image_right, "field 'imageRight'", ImageView.class);
    rightButton = view;
    // The debouncing listener drops clicks that arrive before the previous one has been handled,
    // so rapid taps call onViewClicked only once. Both buttons share the same handler, which must
    // tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_setting, "field 'imageSetting' and method 'onViewClicked'");
    target.imageSetting = Utils.castView(view, R.id.image_setting, "field 'imageSetting'", ImageView.class);
    settingButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sportGpsStatuesTv = Utils.findRequiredViewAsType(source, R.id.sport_gpsStatues_tv, "field 'sportGpsStatuesTv'", TextView.class);
    target.slideUnlockView = Utils.findRequiredViewAsType(source, R.id.slideUnlockView, "field 'slideUnlockView'", SlideUnlockView.class);
    target.sportLockLl = Utils.findRequiredViewAsType(source, R.id.sport_lock_ll, "field 'sportLockLl'", LinearLayout.class);
    target.sportMapLl = Utils.findRequiredViewAsType(source, R.id.sport_map_ll, "field 'sportMapLl'", LinearLayout.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.timeFl = Utils.findRequiredViewAsType(source, R.id.time_ll, "field 'timeFl'", FrameLayout.class);
    target.sportInfoView = Utils.findRequiredViewAsType(source, R.id.sport_info_view, "field 'sportInfoView'", SportInfoView.class);
  }

  @Override
  public void unbind() {
    SportActivity target = this.sportActivity;
    // A second unbind finds this field already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.sportActivity = null;

    target.statusBarView = null;
    target.tvTitle = null;
    target.imageRight = null;
    target.imageSetting = null;
    target.sportGpsStatuesTv = null;
    target.slideUnlockView = null;
    target.sportLockLl = null;
    target.sportMapLl = null;
    target.timeTv = null;
    target.timeFl = null;
    target.sportInfoView = null;

    // Removes the listeners so the views no longer hold a path back to the activity through the
    // anonymous click handlers.
    rightButton.setOnClickListener(null);
    rightButton = null;
    settingButton.setOnClickListener(null);
    settingButton = null;

    // Called last so the map view is released after the activity's own views.
    super.unbind();
  }
}
