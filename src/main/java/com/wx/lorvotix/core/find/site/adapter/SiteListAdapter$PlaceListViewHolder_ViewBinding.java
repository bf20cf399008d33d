/*
 * Connects a PlaceListViewHolder to the views inside one row. The constructor looks up seven
 * required views by id and stores each in the matching holder field, and unbind later sets those
 * same fields back to null. The two run in that order, and unbind succeeds only once per binding.
 */
package com.wx.lorvotix.core.find.site.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.wx.lorvotix.R;
import com.wx.lorvotix.weight.ratingstar.StarBar;

public class SiteListAdapter$PlaceListViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can reach the holder. It is set to null once the bindings are cleared,
   * which is how a second unbind is detected.
   */
  public SiteListAdapter.PlaceListViewHolder holder;

  @UiThread
  public SiteListAdapter$PlaceListViewHolder_ViewBinding(
      SiteListAdapter.PlaceListViewHolder holder, View source) {
    this.holder = holder;
    // Each lookup checks that the view is present and has the expected class. The quoted field
    // name is the text the library puts in its error when the id is missing or points to another
    // class.
    holder.siteCoverIv = Utils.findRequiredViewAsType(source, R.id.site_cover_iv, "field 'siteCoverIv'", ImageView.class);
    holder.siteTitleTv = Utils.findRequiredViewAsType(source, R.id.site_title_tv, "field 'siteTitleTv'", TextView.class);
    holder.sitePriceTv = Utils.findRequiredViewAsType(source, R.id.site_price_tv, "field 'sitePriceTv'", TextView.class);
    holder.siteDistanceTv = Utils.findRequiredViewAsType(source, R.id.site_distance_tv, "field 'siteDistanceTv'", TextView.class);
    holder.siteTagsFl = Utils.findRequiredViewAsType(source, R.id.site_tags_fl, "field 'siteTagsFl'", FlexboxLayout.class);
    holder.siteCommentSb = Utils.findRequiredViewAsType(source, R.id.site_comment_sb, "field 'siteCommentSb'", StarBar.class);
    holder.tvCommentSource = Utils.findRequiredViewAsType(source, R.id.tvCommentSource, "field 'tvCommentSource'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SiteListAdapter.PlaceListViewHolder holder = this.holder;
    // A second call finds the field already null and throws, instead of clearing the holder again.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.siteCoverIv = null;
    holder.siteTitleTv = null;
    holder.sitePriceTv = null;
    holder.siteDistanceTv = null;
    holder.siteTagsFl = null;
    holder.siteCommentSb = null;
    holder.tvCommentSource = null;
  }
}
