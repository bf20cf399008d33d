/*
 * Assigns the bound child views of an EnrollInfoView and clears them again. ButterKnife.bind finds
 * this class from the target's class name plus _ViewBinding and calls its two-argument
 * constructor. Each lookup throws if the layout lacks the id.
 */
package com.wx.lorvotix.core.order.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;

public class EnrollInfoView_ViewBinding implements Unbinder {
  public EnrollInfoView target;

  @UiThread
  public EnrollInfoView_ViewBinding(EnrollInfoView target) {
    this(target, target);
  }

  @UiThread
  public EnrollInfoView_ViewBinding(EnrollInfoView target, View source) {
    this.target = target;

    target.enrollinfoTitleTv = Utils.findRequiredViewAsType(source, R.id.enrollinfo_title_tv, "field 'enrollinfoTitleTv'", TextView.class);
    target.enrollinfoFieldsRv = Utils.findRequiredViewAsType(source, R.id.enrollinfo_fields_rv, "field 'enrollinfoFieldsRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnrollInfoView target = this.target;
    // A second unbind fails instead of passing unnoticed, because the first call already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.enrollinfoTitleTv = null;
    target.enrollinfoFieldsRv = null;
  }
}
