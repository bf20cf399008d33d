/*
 * Binds the seven annotated view fields of AddEditMailAddressActivity from a root view and sets
 * them to null on unbind. The two-argument constructor does the lookups, and the one-argument form
 * supplies the activity window's decor view as that root. An instance unbinds once: target is
 * cleared first, so any later call fails with IllegalStateException.
 */
package com.wx.lorvotix.core.user.userinfo.address;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;
import com.wx.lorvotix.weight.CommonNavView;

public class AddEditMailAddressActivity_ViewBinding implements Unbinder {
  public AddEditMailAddressActivity target;

  @UiThread
  public AddEditMailAddressActivity_ViewBinding(AddEditMailAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddEditMailAddressActivity_ViewBinding(AddEditMailAddressActivity target, View source) {
    this.target = target;

    // Each lookup requires the id to exist under source with the given type. The quoted text only
    // names the field in ButterKnife's error message.
    target.btnDefaultAddress = Utils.findRequiredViewAsType(source, R.id.btnDefaultAddress, "field 'btnDefaultAddress'", ImageButton.class);
    target.llSetDefault = Utils.findRequiredViewAsType(source, R.id.llSetDefault, "field 'llSetDefault'", LinearLayout.class);
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.etNickName, "field 'etNickName'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.etMobile, "field 'etMobile'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'tvArea'", TextView.class);
    target.commonNavView = Utils.findRequiredViewAsType(source, R.id.common_nav_view, "field 'commonNavView'", CommonNavView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddEditMailAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so the guard above rejects a repeated unbind.
    this.target = null;

    target.btnDefaultAddress = null;
    target.llSetDefault = null;
    target.etNickName = null;
    target.etMobile = null;
    target.etAddress = null;
    target.tvArea = null;
    target.commonNavView = null;
  }
}
