/*
 * Binds PromoteTeamActivity's navigation view and three input fields, and sends clicks on the send
 * button to the activity's no-argument doClick, which starts validation. The send button is bound
 * only for its listener, so the binding keeps that view itself for unbind. unbind clears the four
 * activity fields and the listener, and it may run once: a second call throws.
 */
package com.wx.lorvotix.core.dynamic.team;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;
import com.wx.lorvotix.weight.CommonNavView;

public class PromoteTeamActivity_ViewBinding implements Unbinder {
  public PromoteTeamActivity boundActivity;

  public View tvSendView;

  @UiThread
  public PromoteTeamActivity_ViewBinding(PromoteTeamActivity activity) {
    // The decor view is the lookup root, so the activity's layout must already be set when this
    // runs.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public PromoteTeamActivity_ViewBinding(final PromoteTeamActivity activity, View source) {
    this.boundActivity = activity;

    View view;
    activity.commonNavView = Utils.findRequiredViewAsType(source, R.id.common_nav_view, "field 'commonNavView'", CommonNavView.class);
    activity.etNickName = Utils.findRequiredViewAsType(source, R.id.etNickName, "field 'etNickName'", EditText.class);
    activity.etCardName = Utils.findRequiredViewAsType(source, R.id.etCardName, "field 'etCardName'", EditText.class);
    activity.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    // Fails with an error naming method doClick if tvSend is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tvSend, "method 'doClick'");
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is not forwarded, because the activity's doClick takes no argument.
        activity.doClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PromoteTeamActivity activity = boundActivity;
    // boundActivity is cleared right after this check, so every unbind after the first throws
    // here.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    boundActivity = null;

    activity.commonNavView = null;
    activity.etNickName = null;
    activity.etCardName = null;
    activity.etEmail = null;

    // Removing the listener stops the view from holding the activity through the anonymous
    // listener.
    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}
