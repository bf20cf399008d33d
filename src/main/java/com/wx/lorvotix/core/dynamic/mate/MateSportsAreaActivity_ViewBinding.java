/*
 * Binds the et_search view of MateSportsAreaActivity's layout to searchEt, on top of the base list
 * bindings, and clears it again on unbind.
 */
package com.wx.lorvotix.core.dynamic.mate;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseListActivity_ViewBinding;

public class MateSportsAreaActivity_ViewBinding extends BaseListActivity_ViewBinding {
  public MateSportsAreaActivity target;

  @UiThread
  public MateSportsAreaActivity_ViewBinding(MateSportsAreaActivity target) {
    // The one-argument form binds against the window's decor view, the root of the whole activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MateSportsAreaActivity_ViewBinding(MateSportsAreaActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if et_search is missing from the layout or is not an EditText.
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'searchEt'", EditText.class);
  }

  @Override
  public void unbind() {
    MateSportsAreaActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEt = null;

    super.unbind();
  }
}
