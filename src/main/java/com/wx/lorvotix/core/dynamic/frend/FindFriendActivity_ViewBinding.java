/*
 * Binds the search box into FindFriendActivity on top of the base list binding and clears it again
 * on unbind.
 */
package com.wx.lorvotix.core.dynamic.frend;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseListActivity_ViewBinding;

public class FindFriendActivity_ViewBinding extends BaseListActivity_ViewBinding {

  public FindFriendActivity target;

  @UiThread
  public FindFriendActivity_ViewBinding(FindFriendActivity target) {
    // Uses the window's decor view as the search root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindFriendActivity_ViewBinding(FindFriendActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout lacks an EditText with this id.
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'searchEt'", EditText.class);
  }

  @Override
  public void unbind() {
    FindFriendActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEt = null;

    super.unbind();
  }
}
