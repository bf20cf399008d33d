/*
 * Binds the blacklist screen's letter popup and side index into the activity fields, after the
 * base binding has bound the list views; unbind clears them before releasing the base ones.
 */
package com.wx.lorvotix.core.dynamic.frend;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseListActivity_ViewBinding;
import com.wx.lorvotix.weight.SideBar;

public class BlackFriendListActivity_ViewBinding extends BaseListActivity_ViewBinding {

  public BlackFriendListActivity target;

  @UiThread
  public BlackFriendListActivity_ViewBinding(BlackFriendListActivity target) {
    // Without an explicit root, views are looked up under the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlackFriendListActivity_ViewBinding(BlackFriendListActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws when the id is absent or of another type, so the layout must
    // contain both views.
    target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'sideBar'", SideBar.class);
  }

  @Override
  public void unbind() {
    BlackFriendListActivity target = this.target;
    // A second unbind throws because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialog = null;
    target.sideBar = null;

    super.unbind();
  }
}
