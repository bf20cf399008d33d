/*
 * Connects AboutYDActivity to its layout. The constructor fills the two view fields and routes
 * clicks on both link views to onViewClicked. It keeps the link views so that unbind can detach
 * their listeners. unbind is meant to run once, and a second call throws.
 */
package com.wx.lorvotix.core.mine.settings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;
import com.wx.lorvotix.weight.CommonNavView;

public class AboutYDActivity_ViewBinding implements Unbinder {
  public AboutYDActivity target;

  public View userAgreementView;

  public View userPolicyView;

  @UiThread
  public AboutYDActivity_ViewBinding(AboutYDActivity target) {
    // With no explicit root given, the whole window decor view is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutYDActivity_ViewBinding(final AboutYDActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the field if the id is absent or has
    // another view type, so the layout and these fields must stay in step.
    target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tvVersionName, "field 'tvVersionName'", TextView.class);
    target.commonNavView = Utils.findRequiredViewAsType(source, R.id.common_nav_view, "field 'commonNavView'", CommonNavView.class);
    view = Utils.findRequiredView(source, R.id.user_agreement_tv, "method 'onViewClicked'");
    userAgreementView = view;
    // The debouncing listener means a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_policy_tv, "method 'onViewClicked'");
    userPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutYDActivity target = this.target;
    // Clearing target right after this check makes a repeated unbind fail here instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersionName = null;
    target.commonNavView = null;

    // Listeners are detached before the references are dropped, so the views stop holding the
    // activity through the anonymous listeners.
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
    userPolicyView.setOnClickListener(null);
    userPolicyView = null;
  }
}
