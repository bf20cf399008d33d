/*
 * Looks up each of the five views of an address row inside a source view and stores it in the
 * matching public field of an AddressListAdapter.AddressViewHolder, then nulls those fields again
 * when unbind is called. The constructor fills the fields and unbind empties them, and only one
 * unbind is allowed per binding.
 */
package com.wx.lorvotix.core.common.map.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;

public class AddressListAdapter$AddressViewHolder_ViewBinding implements Unbinder {
  public AddressListAdapter.AddressViewHolder target;

  @UiThread
  public AddressListAdapter$AddressViewHolder_ViewBinding(
      AddressListAdapter.AddressViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, if an id is missing from the
    // layout or has another view type, so a layout change fails here rather than as a later null
    // access.
    target.rlIvLocation = Utils.findRequiredViewAsType(source, R.id.rl_iv_location, "field 'rlIvLocation'", ImageView.class);
    target.rlTvName = Utils.findRequiredViewAsType(source, R.id.rl_tv_name, "field 'rlTvName'", TextView.class);
    target.rlTvLocation = Utils.findRequiredViewAsType(source, R.id.rl_tv_location, "field 'rlTvLocation'", TextView.class);
    target.rlTvSubit = Utils.findRequiredViewAsType(source, R.id.rl_tv_subit, "field 'rlTvSubit'", TextView.class);
    target.rlView = Utils.findRequiredViewAsType(source, R.id.rl_view, "field 'rlView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressListAdapter.AddressViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind reach the check above and throw.
    this.target = null;

    target.rlIvLocation = null;
    target.rlTvName = null;
    target.rlTvLocation = null;
    target.rlTvSubit = null;
    target.rlView = null;
  }
}
