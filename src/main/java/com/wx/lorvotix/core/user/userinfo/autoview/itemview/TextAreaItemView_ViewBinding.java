/*
 * Binds TextAreaItemView's four fields to views found by id in a source view; no click handler is
 * attached. unbind nulls the fields and can run only once.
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

public class TextAreaItemView_ViewBinding implements Unbinder {
  public TextAreaItemView target;

  @UiThread
  public TextAreaItemView_ViewBinding(TextAreaItemView target) {
    // Searches the item's own view tree.
    this(target, target);
  }

  @UiThread
  public TextAreaItemView_ViewBinding(TextAreaItemView target, View source) {
    this.target = target;

    target.textareaNonemptyTv = Utils.findRequiredViewAsType(source, R.id.textarea_nonempty_tv, "field 'textareaNonemptyTv'", TextView.class);
    target.textareaNameTv = Utils.findRequiredViewAsType(source, R.id.textarea_name_tv, "field 'textareaNameTv'", TextView.class);
    target.textareaValueTv = Utils.findRequiredViewAsType(source, R.id.textarea_value_tv, "field 'textareaValueTv'", EditText.class);
    // Every lookup is required, so a layout missing any of these ids fails at bind time.
    target.textareaContainerRl = Utils.findRequiredViewAsType(source, R.id.textarea_container_rl, "field 'textareaContainerRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TextAreaItemView target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textareaNonemptyTv = null;
    target.textareaNameTv = null;
    target.textareaValueTv = null;
    target.textareaContainerRl = null;
  }
}
