/*
 * Looks up the avatar, name, introduction and more-button views of a home famous-person row and
 * stores them in the holder's fields; unbind nulls them again. The constructor must run before the
 * fields are read, and unbind works only once.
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

public class HomeFamousListAdapter$AssociationListViewHolder_ViewBinding implements Unbinder {
  public HomeFamousListAdapter.AssociationListViewHolder target;

  @UiThread
  public HomeFamousListAdapter$AssociationListViewHolder_ViewBinding(
      HomeFamousListAdapter.AssociationListViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from source or the view has another type, and the
    // quoted field name is used in the error.
    target.famousAvatarCiv = Utils.findRequiredViewAsType(source, R.id.famous_avatar_civ, "field 'famousAvatarCiv'", ImageView.class);
    target.famousNameTv = Utils.findRequiredViewAsType(source, R.id.famous_name_tv, "field 'famousNameTv'", TextView.class);
    target.famousIntroduceTv = Utils.findRequiredViewAsType(source, R.id.famous_introduce_tv, "field 'famousIntroduceTv'", TextView.class);
    target.famousMoreBtn = Utils.findRequiredViewAsType(source, R.id.famous_more_btn, "field 'famousMoreBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFamousListAdapter.AssociationListViewHolder target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.famousAvatarCiv = null;
    target.famousNameTv = null;
    target.famousIntroduceTv = null;
    target.famousMoreBtn = null;
  }
}
