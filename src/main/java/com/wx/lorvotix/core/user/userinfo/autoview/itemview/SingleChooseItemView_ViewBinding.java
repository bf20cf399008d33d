/*
 * Wires SingleChooseItemView's annotated fields and its click handler to views found by id inside
 * a source view. Each lookup is required and type-checked. A container tap calls onViewClicked,
 * and unbind clears everything exactly once.
 */
package com.wx.lorvotix.core.user.userinfo.autoview.itemview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundRelativeLayout;
import com.wx.lorvotix.R;

public class SingleChooseItemView_ViewBinding implements Unbinder {
  public SingleChooseItemView target;

  public View containerView;

  @UiThread
  public SingleChooseItemView_ViewBinding(SingleChooseItemView target) {
    // Searches the item's own view tree.
    this(target, target);
  }

  @UiThread
  public SingleChooseItemView_ViewBinding(final SingleChooseItemView target, View source) {
    this.target = target;

    View view;
    target.singlechooseNonemptyTv = Utils.findRequiredViewAsType(source, R.id.singlechoose_nonempty_tv, "field 'singlechooseNonemptyTv'", TextView.class);
    target.singlechooseNameTv = Utils.findRequiredViewAsType(source, R.id.singlechoose_name_tv, "field 'singlechooseNameTv'", TextView.class);
    target.singlechooseValueTv = Utils.findRequiredViewAsType(source, R.id.singlechoose_value_tv, "field 'singlechooseValueTv'", TextView.class);
    // The container is looked up once for both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.singlechoose_container_rl, "field 'singlechooseContainerRl' and method 'onViewClicked'");
    target.singlechooseContainerRl = Utils.castView(view, R.id.singlechoose_container_rl, "field 'singlechooseContainerRl'", RoundRelativeLayout.class);
    // Kept so unbind can remove the listener from the same view.
    containerView = view;
    // Debouncing stops a quick double tap from opening two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleChooseItemView target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.singlechooseNonemptyTv = null;
    target.singlechooseNameTv = null;
    target.singlechooseValueTv = null;
    target.singlechooseContainerRl = null;

    containerView.setOnClickListener(null);
    containerView = null;
  }
}
