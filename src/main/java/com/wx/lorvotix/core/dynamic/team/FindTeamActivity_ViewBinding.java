/*
 * Extends the base list binding so it also binds FindTeamActivity's search box and the click on
 * its create-team row. The superclass constructor binds its views first, and then this class adds
 * its own. unbind() clears this class's references and then calls the superclass unbind, so the
 * base list views are released last. A second unbind throws.
 */
package com.wx.lorvotix.core.dynamic.team;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseListActivity_ViewBinding;

public class FindTeamActivity_ViewBinding extends BaseListActivity_ViewBinding {
  /**
   * This binding's own reference to the activity; it is set to null on unbind, which is how a
   * repeated call is detected.
   */
  public FindTeamActivity boundActivity;

  public View createTeamView;

  @UiThread
  public FindTeamActivity_ViewBinding(FindTeamActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public FindTeamActivity_ViewBinding(final FindTeamActivity activity, View source) {
    super(activity, source);

    this.boundActivity = activity;

    View view;
    activity.searchEt = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'searchEt'", EditText.class);
    // Only a click handler is bound for create_team_ll; no activity field receives this view, so
    // it is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.create_team_ll, "method 'onViewClicked'");
    this.createTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FindTeamActivity activity = this.boundActivity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.boundActivity = null;

    activity.searchEt = null;

    this.createTeamView.setOnClickListener(null);
    this.createTeamView = null;

    // The superclass unbind runs after the local cleanup and releases the base list views.
    super.unbind();
  }
}
