/*
 * Finds the three child views of an AssociationView by id and stores them in its fields. unbind
 * clears those fields again.
 */
package com.wx.lorvotix.core.home.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;

public class AssociationView_ViewBinding implements Unbinder {
  private AssociationView target;

  @UiThread
  public AssociationView_ViewBinding(AssociationView target) {
    this(target, target);
  }

  @UiThread
  public AssociationView_ViewBinding(AssociationView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view or the view has a different
    // type. The quoted text names the field in that error.
    target.associationCoverIv = Utils.findRequiredViewAsType(source, R.id.association_cover_iv, "field 'associationCoverIv'", ImageView.class);
    target.associationNameTv = Utils.findRequiredViewAsType(source, R.id.association_name_tv, "field 'associationNameTv'", TextView.class);
    target.associationMemberTv = Utils.findRequiredViewAsType(source, R.id.association_member_tv, "field 'associationMemberTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssociationView target = this.target;
    // A second unbind call throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.associationCoverIv = null;
    target.associationNameTv = null;
    target.associationMemberTv = null;
  }
}
