/*
 * Connects the fragment layout's more_match_ll view to MyOnLineMatchFragment.onClick through a
 * debouncing listener, on top of the base list bindings. unbind undoes this in order: it clears
 * the target, detaches the listener and then lets the base class release its own views. A second
 * unbind throws because the target is already null.
 */
package com.wx.lorvotix.core.sports.onlinematch;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseListFragment_ViewBinding;

public class MyOnLineMatchFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private MyOnLineMatchFragment target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View moreMatchView;

  @UiThread
  public MyOnLineMatchFragment_ViewBinding(final MyOnLineMatchFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Fails if the layout has no more_match_ll view, naming the onClick method in the error.
    view = Utils.findRequiredView(source, R.id.more_match_ll, "method 'onClick'");
    moreMatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    MyOnLineMatchFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    moreMatchView.setOnClickListener(null);
    moreMatchView = null;

    super.unbind();
  }
}
