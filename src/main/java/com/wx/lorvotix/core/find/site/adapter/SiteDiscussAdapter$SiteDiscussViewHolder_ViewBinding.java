/*
 * Connects each view field of a SiteDiscussViewHolder to the view with the matching id in a source
 * row, and clears them on unbind. findRequiredViewAsType fails, naming the quoted field, when an
 * id is missing or has another view type, so the layout must hold all ten ids. A binding can be
 * cleared only once.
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

public class SiteDiscussAdapter$SiteDiscussViewHolder_ViewBinding implements Unbinder {
  /**
   * The constructor sets this and unbind nulls it; null means the fields have already been
   * cleared.
   */
  public SiteDiscussAdapter.SiteDiscussViewHolder target;

  @UiThread
  public SiteDiscussAdapter$SiteDiscussViewHolder_ViewBinding(
      SiteDiscussAdapter.SiteDiscussViewHolder target, View source) {
    this.target = target;

    // Every lookup is limited to the given source view, and the quoted text appears in the error
    // for a missing id.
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
    SiteDiscussAdapter.SiteDiscussViewHolder target = this.target;
    // Calling unbind again throws rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field releases the holder's hold on the row's views.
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
