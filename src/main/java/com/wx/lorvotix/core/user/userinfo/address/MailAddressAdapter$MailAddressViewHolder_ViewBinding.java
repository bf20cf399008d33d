/*
 * Fills the eight annotated view fields of a MailAddressViewHolder from its row view and sets them
 * back to null on unbind. Unlike the activity bindings, it has a single constructor, because a
 * view holder has no window. The caller must pass the row view as source. The binding may be
 * unbound only once.
 */
package com.wx.lorvotix.core.user.userinfo.address;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;

public class MailAddressAdapter$MailAddressViewHolder_ViewBinding implements Unbinder {
  public MailAddressAdapter.MailAddressViewHolder target;

  @UiThread
  public MailAddressAdapter$MailAddressViewHolder_ViewBinding(MailAddressAdapter.MailAddressViewHolder target,
      View source) {
    this.target = target;

    // Each id must be present under the row view with the declared type, or ButterKnife reports
    // the named field.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tvMobile, "field 'tvMobile'", TextView.class);
    target.tvAddrStr = Utils.findRequiredViewAsType(source, R.id.tvAddrStr, "field 'tvAddrStr'", TextView.class);
    target.btnDefaultAddress = Utils.findRequiredViewAsType(source, R.id.btnDefaultAddress, "field 'btnDefaultAddress'", ImageButton.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
    target.llSetDefault = Utils.findRequiredViewAsType(source, R.id.llSetDefault, "field 'llSetDefault'", LinearLayout.class);
    target.btnDel = Utils.findRequiredViewAsType(source, R.id.btnDel, "field 'btnDel'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.llItem, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MailAddressAdapter.MailAddressViewHolder target = this.target;
    // Guards against a second unbind, because target becomes null right after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserName = null;
    target.tvMobile = null;
    target.tvAddrStr = null;
    target.btnDefaultAddress = null;
    target.tvHint = null;
    target.llSetDefault = null;
    target.btnDel = null;
    target.llItem = null;
  }
}
