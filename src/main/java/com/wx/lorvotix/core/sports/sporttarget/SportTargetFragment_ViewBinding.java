/*
 * Extends the base fragment binding with SportTargetFragment's ten views and sends clicks on the
 * start button and the select-target text to onViewClicked. The constructor lets the base binding
 * run first, then looks each view up under source by id and type. unbind clears this class's
 * fields and listeners before the base unbind runs, and throws if called twice.
 */
package com.wx.lorvotix.core.sports.sporttarget;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lihang.ShadowLayout;
import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseLoadingFragment_ViewBinding;

public class SportTargetFragment_ViewBinding extends BaseLoadingFragment_ViewBinding {
  /**
   * Nulled first in unbind; a null value marks the bindings as cleared.
   */
  public SportTargetFragment target;

  /**
   * This field and the next are kept only so unbind can detach the click listeners from these two
   * views.
   */
  public View viewStartSportBtn;

  public View viewSelectTargetTv;

  @UiThread
  public SportTargetFragment_ViewBinding(final SportTargetFragment target, View source) {
    // The base binding runs first, so base fields are set before this class's fields.
    super(target, source);

    this.target = target;

    View view;
    target.sportDistanceTv = Utils.findRequiredViewAsType(source, R.id.sport_distance_tv, "field 'sportDistanceTv'", TextView.class);
    target.selectTargetSl = Utils.findRequiredViewAsType(source, R.id.select_target_sl, "field 'selectTargetSl'", ShadowLayout.class);
    // Both clickable views go through findRequiredView and castView so the raw view can be kept
    // for unbind; a missing id or a wrong type throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.start_sport_btn, "field 'startSportBtn' and method 'onViewClicked'");
    target.startSportBtn = Utils.castView(view, R.id.start_sport_btn, "field 'startSportBtn'", ImageButton.class);
    viewStartSportBtn = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the main thread
    // re-enables clicks, so a double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.sportUnitTv = Utils.findRequiredViewAsType(source, R.id.sport_unit_tv, "field 'sportUnitTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_target_tv, "field 'selectTargetTv' and method 'onViewClicked'");
    target.selectTargetTv = Utils.castView(view, R.id.select_target_tv, "field 'selectTargetTv'", TextView.class);
    viewSelectTargetTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.sportDistanceLl = Utils.findRequiredViewAsType(source, R.id.sport_distance_ll, "field 'sportDistanceLl'", LinearLayout.class);
    target.sportTargetTv = Utils.findRequiredViewAsType(source, R.id.sport_target_tv, "field 'sportTargetTv'", TextView.class);
    target.sportTargetUnitTv = Utils.findRequiredViewAsType(source, R.id.sport_target_unit_tv, "field 'sportTargetUnitTv'", TextView.class);
    target.sportTargetHintTv = Utils.findRequiredViewAsType(source, R.id.sport_target_hint_tv, "field 'sportTargetHintTv'", TextView.class);
    target.sportTargetLl = Utils.findRequiredViewAsType(source, R.id.sport_target_ll, "field 'sportTargetLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SportTargetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sportDistanceTv = null;
    target.selectTargetSl = null;
    target.startSportBtn = null;
    target.sportUnitTv = null;
    target.selectTargetTv = null;
    target.sportDistanceLl = null;
    target.sportTargetTv = null;
    target.sportTargetUnitTv = null;
    target.sportTargetHintTv = null;
    target.sportTargetLl = null;

    // Removing the listeners drops the reference they hold to the fragment through the captured
    // target.
    viewStartSportBtn.setOnClickListener(null);
    viewStartSportBtn = null;
    viewSelectTargetTv.setOnClickListener(null);
    viewSelectTargetTv = null;

    // The base unbind runs last, after this class's fields are cleared.
    super.unbind();
  }
}
