/*
 * Fills the three view fields of a MineItemView by looking up each id under a source view, and
 * clears them again on unbind. Utils.findRequiredViewAsType fails when a view is missing or has
 * the wrong type, so the layout must contain all three ids.
 */
package com.wx.lorvotix.core.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;

public class MineItemView_ViewBinding implements Unbinder {
  public MineItemView target;

  @UiThread
  public MineItemView_ViewBinding(MineItemView target) {
    // With one argument the view itself is the search root.
    this(target, target);
  }

  @UiThread
  public MineItemView_ViewBinding(MineItemView target, View source) {
    this.target = target;

    target.mineItemviewIconIv = Utils.findRequiredViewAsType(source, R.id.mine_itemview_icon_iv, "field 'mineItemviewIconIv'", ImageView.class);
    target.mineItemviewNameTv = Utils.findRequiredViewAsType(source, R.id.mine_itemview_name_tv, "field 'mineItemviewNameTv'", TextView.class);
    target.mineItemviewArrowIv = Utils.findRequiredViewAsType(source, R.id.mine_itemview_arrow_iv, "field 'mineItemviewArrowIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared first, so a second unbind call hits the check above and
    // throws.
    this.target = null;

    target.mineItemviewIconIv = null;
    target.mineItemviewNameTv = null;
    target.mineItemviewArrowIv = null;
  }
}
