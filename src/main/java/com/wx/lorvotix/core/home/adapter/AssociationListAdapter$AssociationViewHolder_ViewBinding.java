/*
 * Looks up the four views of an association list row by id and stores them in the holder's public
 * fields, then clears those fields on unbind. The constructor must run before the holder's fields
 * are read, and unbind works only once per binding.
 */
package com.wx.lorvotix.core.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;

public class AssociationListAdapter$AssociationViewHolder_ViewBinding implements Unbinder {
  public AssociationListAdapter.AssociationViewHolder target;

  @UiThread
  public AssociationListAdapter$AssociationViewHolder_ViewBinding(
      AssociationListAdapter.AssociationViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or the view has the wrong type; the
    // quoted field name goes into that error message.
    target.logoRiv = Utils.findRequiredViewAsType(source, R.id.logo_riv, "field 'logoRiv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.personsTv = Utils.findRequiredViewAsType(source, R.id.persons_tv, "field 'personsTv'", TextView.class);
    target.dividerView = Utils.findRequiredView(source, R.id.association_divider_view, "field 'dividerView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AssociationListAdapter.AssociationViewHolder target = this.target;
    // A second unbind fails here because the first one already set target to null before clearing
    // the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logoRiv = null;
    target.nameTv = null;
    target.personsTv = null;
    target.dividerView = null;
  }
}
