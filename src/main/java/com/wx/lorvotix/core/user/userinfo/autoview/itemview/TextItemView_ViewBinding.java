/*
 * Binds the four child views of a TextItemView to its fields by resource id, and later clears
 * them. Build it once the item's layout is inflated; after unbind, the item's view fields are
 * null, and a second unbind throws.
 */
package com.wx.lorvotix.core.user.userinfo.autoview.itemview;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;

public class TextItemView_ViewBinding implements Unbinder {
  public TextItemView target;

  @UiThread
  public TextItemView_ViewBinding(TextItemView target) {
    // Searches the item view itself for the children, so the layout must already be inflated into
    // it.
    this(target, target);
  }

  @UiThread
  public TextItemView_ViewBinding(TextItemView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // only labels that error.
    target.textNonemptyTv = Utils.findRequiredViewAsType(source, R.id.text_nonempty_tv, "field 'textNonemptyTv'", TextView.class);
    target.textNameTv = Utils.findRequiredViewAsType(source, R.id.text_name_tv, "field 'textNameTv'", TextView.class);
    target.textValueTv = Utils.findRequiredViewAsType(source, R.id.text_value_tv, "field 'textValueTv'", EditText.class);
    target.textContainerRl = Utils.findRequiredViewAsType(source, R.id.text_container_rl, "field 'textContainerRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TextItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textNonemptyTv = null;
    target.textNameTv = null;
    target.textValueTv = null;
    target.textContainerRl = null;
  }
}
