/*
 * Connects the six view fields of the unread item holder to their views by id when constructed,
 * and sets them back to null on unbind. The target is kept only until unbind, which nulls it first
 * so that a second call throws instead of clearing twice. Each lookup fails with the field's name
 * in the message if the view is missing or of another type, so the row layout must hold all six
 * ids.
 */
package com.wx.lorvotix.core.dynamic.mate.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;

public class UnreadMateAdapter$UnreadMateViewHolder_ViewBinding implements Unbinder {
  public UnreadMateAdapter.UnreadMateViewHolder target;

  @UiThread
  public UnreadMateAdapter$UnreadMateViewHolder_ViewBinding(
      UnreadMateAdapter.UnreadMateViewHolder target, View source) {
    this.target = target;

    target.ivUser = Utils.findRequiredViewAsType(source, R.id.ivUser, "field 'ivUser'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'ivPhoto'", ImageView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.llItem, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnreadMateAdapter.UnreadMateViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUser = null;
    target.tvUserName = null;
    target.tvTime = null;
    target.tvContent = null;
    target.ivPhoto = null;
    target.llItem = null;
  }
}
