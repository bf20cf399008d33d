/*
 * ButterKnife view binding for ViewSportTrackActivity. On construction, it finds each statistic
 * view, the start button and the navigation view by id, assigns them to the activity's fields, and
 * wires a debounced click on the button to onViewClicked. The base-class binding runs first in the
 * constructor and last in unbind. unbind clears the fields and the click listener and may run only
 * once, because a second call throws.
 */
package com.wx.lorvotix.core.sports.reconnend;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;
import com.wx.lorvotix.core.sports.sport.SportsBaseMapActivity_ViewBinding;
import com.wx.lorvotix.weight.CommonNavView;

public class ViewSportTrackActivity_ViewBinding extends SportsBaseMapActivity_ViewBinding {
  public ViewSportTrackActivity target;

  /**
   * Kept so that unbind can remove the click listener from the button.
   */
  public View startSportView;

  @UiThread
  public ViewSportTrackActivity_ViewBinding(ViewSportTrackActivity target) {
    // Binds against the activity's decor view, so every id is looked up in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    ViewSportTrackActivity target = this.target;
    // Because target is nulled first, any later call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewsporttrackDistanceTv = null;
    target.viewsporttrackTimeTv = null;
    target.viewsporttrackMaxaltitudeTv = null;
    target.viewsporttrackSpeedTv = null;
    target.viewsporttrackClimbTv = null;
    target.viewsporttrackStartsportBtn = null;
    target.commonNavView = null;

    startSportView.setOnClickListener(null);
    startSportView = null;

    super.unbind();
  }

  @UiThread
  public ViewSportTrackActivity_ViewBinding(ViewSportTrackActivity target, View view) {
    super(target, view);

    this.target = target;

    target.viewsporttrackDistanceTv = Utils.findRequiredViewAsType(view, R.id.viewsporttrack_distance_tv, "field 'viewsporttrackDistanceTv'", TextView.class);
    target.viewsporttrackTimeTv = Utils.findRequiredViewAsType(view, R.id.viewsporttrack_time_tv, "field 'viewsporttrackTimeTv'", TextView.class);
    target.viewsporttrackMaxaltitudeTv = Utils.findRequiredViewAsType(view, R.id.viewsporttrack_maxaltitude_tv, "field 'viewsporttrackMaxaltitudeTv'", TextView.class);
    target.viewsporttrackSpeedTv = Utils.findRequiredViewAsType(view, R.id.viewsporttrack_speed_tv, "field 'viewsporttrackSpeedTv'", TextView.class);
    target.viewsporttrackClimbTv = Utils.findRequiredViewAsType(view, R.id.viewsporttrack_climb_tv, "field 'viewsporttrackClimbTv'", TextView.class);
    // The button is looked up once and used both for the field and for the click listener; if the
    // view is absent, the lookup fails and its message names the field and the method.
    View startSport = Utils.findRequiredView(view, R.id.viewsporttrack_startsport_btn, "field 'viewsporttrackStartsportBtn' and method 'onViewClicked'");
    target.viewsporttrackStartsportBtn = Utils.castView(startSport, R.id.viewsporttrack_startsport_btn, "field 'viewsporttrackStartsportBtn'", Button.class);
    startSportView = startSport;
    // The debouncing listener ignores rapid repeat taps, so they do not call onViewClicked again
    // at once.
    startSport.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.commonNavView = Utils.findRequiredViewAsType(view, R.id.common_nav_view, "field 'commonNavView'", CommonNavView.class);
  }
}
