/*
 * Connects each view field of a SiteCommentsViewHolder to the view with the matching id inside a
 * row, and clears those fields again on unbind. findRequiredViewAsType fails, naming the quoted
 * field, when an id is missing or has the wrong view type. So the row layout must contain all ten
 * ids, and unbind may run only once per binding.
 */
package com.wx.lorvotix.core.find.site.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;

public class SiteCommentsAdapter$SiteCommentsViewHolder_ViewBinding implements Unbinder {
  /**
   * The constructor sets this and unbind nulls it; null marks the binding as already cleared.
   */
  public SiteCommentsAdapter.SiteCommentsViewHolder target;

  @UiThread
  public SiteCommentsAdapter$SiteCommentsViewHolder_ViewBinding(
      SiteCommentsAdapter.SiteCommentsViewHolder target, View source) {
    this.target = target;

    // Each lookup searches only the given source row, and the quoted text names the holder field
    // in any error.
    target.imageUser = Utils.findRequiredViewAsType(source, R.id.image_user, "field 'imageUser'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    target.tvSs = Utils.findRequiredViewAsType(source, R.id.tv_ss, "field 'tvSs'", TextView.class);
    target.tvSC = Utils.findRequiredViewAsType(source, R.id.tvSC, "field 'tvSC'", TextView.class);
    target.tvFw = Utils.findRequiredViewAsType(source, R.id.tv_fw, "field 'tvFw'", TextView.class);
    target.tvFW = Utils.findRequiredViewAsType(source, R.id.tvFW, "field 'tvFW'", TextView.class);
    target.tvZb = Utils.findRequiredViewAsType(source, R.id.tv_zb, "field 'tvZb'", TextView.class);
    target.tvZB = Utils.findRequiredViewAsType(source, R.id.tvZB, "field 'tvZB'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SiteCommentsAdapter.SiteCommentsViewHolder target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
    target.imageUser = null;
    target.tvName = null;
    target.tvTime = null;
    target.llName = null;
    target.tvSs = null;
    target.tvSC = null;
    target.tvFw = null;
    target.tvFW = null;
    target.tvZb = null;
    target.tvZB = null;
  }
}
