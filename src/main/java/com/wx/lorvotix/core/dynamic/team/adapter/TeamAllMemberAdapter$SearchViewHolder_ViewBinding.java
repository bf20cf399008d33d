/*
 * Connects the search box EditText in the member list's first row to a
 * TeamAllMemberAdapter.SearchViewHolder, and clears it on unbind. The lookup throws if et_search
 * is missing or is not an EditText, and a second unbind throws.
 */
package com.wx.lorvotix.core.dynamic.team.adapter;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;

public class TeamAllMemberAdapter$SearchViewHolder_ViewBinding implements Unbinder {
  public TeamAllMemberAdapter.SearchViewHolder target;

  @UiThread
  public TeamAllMemberAdapter$SearchViewHolder_ViewBinding(TeamAllMemberAdapter.SearchViewHolder target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamAllMemberAdapter.SearchViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
  }
}
