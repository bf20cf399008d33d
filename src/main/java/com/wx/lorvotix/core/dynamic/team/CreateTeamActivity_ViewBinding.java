/*
 * Binds the views of the team-creation layout to fields of CreateTeamActivity and sends clicks
 * from four of them to its doClick(View). The constructor looks each view up under the given root
 * and casts it to the expected type. The one-argument constructor uses the window's decor view as
 * that root. The clickable views are kept in fields of this binding so unbind() can detach their
 * listeners. unbind() also clears the activity's view fields, and it may run once per binding: a
 * second call throws.
 */
package com.wx.lorvotix.core.dynamic.team;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;
import com.wx.lorvotix.weight.CommonNavView;

public class CreateTeamActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind() sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  public CreateTeamActivity boundActivity;

  /**
   * Kept only so unbind() can remove the click listener set on this view.
   */
  public View rlTeamImgView;

  public View tvSportsView;

  public View tvAreaView;

  public View tvSendView;

  @UiThread
  public CreateTeamActivity_ViewBinding(CreateTeamActivity activity) {
    // The decor view is the lookup root, so the activity's content layout must already be set, or
    // the required lookups below fail.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public CreateTeamActivity_ViewBinding(final CreateTeamActivity activity, View source) {
    this.boundActivity = activity;

    View view;
    // findRequiredView fails with an error that names this description if the id is absent, so a
    // layout without rlTeamImg stops binding here.
    view = Utils.findRequiredView(source, R.id.rlTeamImg, "field 'rlTeamImg' and method 'doClick'");
    activity.rlTeamImg = Utils.castView(view, R.id.rlTeamImg, "field 'rlTeamImg'", RelativeLayout.class);
    rlTeamImgView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap
    // reaches doClick once; each of the four listeners passes the clicked view so doClick can tell
    // them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.doClick(clickedView);
      }
    });
    // Bound as a typed field only, with no click listener, so unbind() only has to null it on the
    // activity.
    activity.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.ivUserIcon, "field 'ivUserIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvSports, "field 'tvSports' and method 'doClick'");
    activity.tvSports = Utils.castView(view, R.id.tvSports, "field 'tvSports'", TextView.class);
    tvSportsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.doClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvArea, "field 'tvArea' and method 'doClick'");
    activity.tvArea = Utils.castView(view, R.id.tvArea, "field 'tvArea'", TextView.class);
    tvAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.doClick(clickedView);
      }
    });
    activity.etNickName = Utils.findRequiredViewAsType(source, R.id.etNickName, "field 'etNickName'", EditText.class);
    activity.etIntroduce = Utils.findRequiredViewAsType(source, R.id.etIntroduce, "field 'etIntroduce'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvSend, "field 'tvSend' and method 'doClick'");
    activity.tvSend = Utils.castView(view, R.id.tvSend, "field 'tvSend'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.doClick(clickedView);
      }
    });
    activity.commonNavView = Utils.findRequiredViewAsType(source, R.id.common_nav_view, "field 'commonNavView'", CommonNavView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateTeamActivity activity = boundActivity;
    // Guard against a second unbind: boundActivity is cleared on the next line, so every call
    // after the first throws here.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    boundActivity = null;

    activity.rlTeamImg = null;
    activity.ivUserIcon = null;
    activity.tvSports = null;
    activity.tvArea = null;
    activity.etNickName = null;
    activity.etIntroduce = null;
    activity.tvSend = null;
    activity.commonNavView = null;

    // The listeners are removed before the view references are dropped, so the anonymous
    // listeners, which hold the activity, are no longer reachable from the views.
    rlTeamImgView.setOnClickListener(null);
    rlTeamImgView = null;
    tvSportsView.setOnClickListener(null);
    tvSportsView = null;
    tvAreaView.setOnClickListener(null);
    tvAreaView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}
