/*
 * Connects PubNoticeActivity's annotated fields and click handler to views in a layout, and undoes
 * that in unbind. The constructor looks up the title field, the message field and the nav view by
 * id, then sends taps on tvClear to the activity's doClick. ButterKnife's findRequired lookups
 * throw if a view is absent. unbind clears each reference.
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

public class PubNoticeActivity_ViewBinding implements Unbinder {
  public PubNoticeActivity target;

  public View tvClearView;

  @UiThread
  public PubNoticeActivity_ViewBinding(PubNoticeActivity target) {
    // Uses the window's decor view as the root for the lookups, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PubNoticeActivity_ViewBinding(final PubNoticeActivity target, View source) {
    this.target = target;

    View view;
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", EditText.class);
    target.etMsg = Utils.findRequiredViewAsType(source, R.id.etMsg, "field 'etMsg'", EditText.class);
    target.commonNavView = Utils.findRequiredViewAsType(source, R.id.common_nav_view, "field 'commonNavView'", CommonNavView.class);
    view = Utils.findRequiredView(source, R.id.tvClear, "method 'doClick'");
    tvClearView = view;
    // DebouncingOnClickListener drops rapid repeated taps, so one burst of clicks opens one
    // confirmation dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PubNoticeActivity target = this.target;
    // target is set to null right after this check, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTitle = null;
    target.etMsg = null;
    target.commonNavView = null;

    // Removing the listener drops the reference to target held by the anonymous listener.
    tvClearView.setOnClickListener(null);
    tvClearView = null;
  }
}
