/*
 * Wires FollowSportActivity's view fields to views found under a source view, and routes clicks on
 * the right and setting images to the activity's onViewClicked. The base binding runs first
 * through super, then each view here is looked up by id and cast to its field type. unbind undoes
 * this in a fixed order: it clears the activity reference, nulls the activity's fields, removes
 * both click listeners through the views kept here, and then lets the base binding release its own
 * views.
 */
package com.wx.lorvotix.core.sports.sport.followsport;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;
import com.wx.lorvotix.core.sports.sport.SportsBaseMapActivity_ViewBinding;
import com.wx.lorvotix.weight.gdview.SlideUnlockView;

public class FollowSportActivity_ViewBinding extends SportsBaseMapActivity_ViewBinding {
  /**
   * Non-null while bound; unbind clears it first, so a second unbind throws.
   */
  public FollowSportActivity activity;

  /**
   * These views are kept so unbind can still detach their click listeners after the matching
   * activity fields have been nulled.
   */
  public View imageRightView;
  public View imageSettingView;

  @UiThread
  public FollowSportActivity_ViewBinding(FollowSportActivity activity) {
    // Uses the window's decor view as the search root, so the layout must already be on the
    // window, or the required lookups below throw.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public FollowSportActivity_ViewBinding(final FollowSportActivity activity, View source) {
    // Binds the base activity's views from the same source before this class binds its own.
    super(activity, source);

    this.activity = activity;

    // A required lookup throws IllegalStateException naming the field when the id is absent from
    // source; the quoted text only feeds that message.
    activity.statusBarView = Utils.findRequiredView(source, R.id.sport_statusBar_view, "field 'statusBarView'");
    activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // The plain View is kept for the listener and unbind, while castView checks that it is an
    // ImageView before storing it in the activity field.
    view = Utils.findRequiredView(source, R.id.image_right, "field 'imageRight' and method 'onViewClicked'");
    activity.imageRight = Utils.castView(view, R.id.image_right, "field 'imageRight'", ImageView.class);
    imageRightView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // first; the handler receives the clicked view, so one activity method serves both images.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_setting, "field 'imageSetting' and method 'onViewClicked'");
    activity.imageSetting = Utils.castView(view, R.id.image_setting, "field 'imageSetting'", ImageView.class);
    imageSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onViewClicked(clicked);
      }
    });
    activity.sportGpsStatuesTv = Utils.findRequiredViewAsType(source, R.id.sport_gpsStatues_tv, "field 'sportGpsStatuesTv'", TextView.class);
    activity.slideUnlockView = Utils.findRequiredViewAsType(source, R.id.slideUnlockView, "field 'slideUnlockView'", SlideUnlockView.class);
    activity.sportLockLl = Utils.findRequiredViewAsType(source, R.id.sport_lock_ll, "field 'sportLockLl'", LinearLayout.class);
    activity.sportMapLl = Utils.findRequiredViewAsType(source, R.id.sport_map_ll, "field 'sportMapLl'", LinearLayout.class);
    activity.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    activity.timeFl = Utils.findRequiredViewAsType(source, R.id.time_ll, "field 'timeFl'", FrameLayout.class);
    // The view at this id must be a FollowSportInfoView, or the cast check fails during binding.
    activity.sportInfoView = Utils.findRequiredViewAsType(source, R.id.sport_info_view, "field 'sportInfoView'", FollowSportInfoView.class);
  }

  @Override
  public void unbind() {
    FollowSportActivity activity = this.activity;
    // Repeating unbind fails fast here instead of dereferencing views that are already cleared.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields so that any repeat call trips the guard above.
    this.activity = null;

    activity.statusBarView = null;
    activity.tvTitle = null;
    activity.imageRight = null;
    activity.imageSetting = null;
    activity.sportGpsStatuesTv = null;
    activity.slideUnlockView = null;
    activity.sportLockLl = null;
    activity.sportMapLl = null;
    activity.timeTv = null;
    activity.timeFl = null;
    activity.sportInfoView = null;

    // Listeners are removed through the stored views because the activity's own fields were nulled
    // above.
    imageRightView.setOnClickListener(null);
    imageRightView = null;
    imageSettingView.setOnClickListener(null);
    imageSettingView = null;

    // Base bindings are released last, after this class's own.
    super.unbind();
  }
}
