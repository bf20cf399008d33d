/*
 * Looks up the avatar, name, introduction and more-button views of a famous-person row by id and
 * stores them in the holder's fields, then nulls those fields on unbind. The constructor must run
 * before the holder is used, and unbind can run only once.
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

public class FamousListAdapter$FamousPersonsViewHolder_ViewBinding implements Unbinder {
  public FamousListAdapter.FamousPersonsViewHolder target;

  @UiThread
  public FamousListAdapter$FamousPersonsViewHolder_ViewBinding(
      FamousListAdapter.FamousPersonsViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes the lookup throw, and the quoted field name
    // appears in the error.
    target.famousAvatarCiv = Utils.findRequiredViewAsType(source, R.id.famous_avatar_civ, "field 'famousAvatarCiv'", ImageView.class);
    target.famousNameTv = Utils.findRequiredViewAsType(source, R.id.famous_name_tv, "field 'famousNameTv'", TextView.class);
    target.famousIntroduceTv = Utils.findRequiredViewAsType(source, R.id.famous_introduce_tv, "field 'famousIntroduceTv'", TextView.class);
    target.famousMoreBtn = Utils.findRequiredViewAsType(source, R.id.famous_more_btn, "field 'famousMoreBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamousListAdapter.FamousPersonsViewHolder target = this.target;
    // Calling unbind twice throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.famousAvatarCiv = null;
    target.famousNameTv = null;
    target.famousIntroduceTv = null;
    target.famousMoreBtn = null;
  }
}
