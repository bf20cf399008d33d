/*
 * Binds the views of the venue card. After the base binding fills the shared header views, the
 * constructor finds the cover, title, price, distance, tag row, star bar and score text. unbind
 * clears all seven fields before the base unbind runs.
 */
package com.wx.lorvotix.core.common.search.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.wx.lorvotix.R;
import com.wx.lorvotix.weight.ratingstar.StarBar;

public class SiteViewHolder_ViewBinding extends SearchBaseViewHolder_ViewBinding {
  public SiteViewHolder target;

  @UiThread
  public SiteViewHolder_ViewBinding(SiteViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.siteCoverIv = Utils.findRequiredViewAsType(source, R.id.site_cover_iv, "field 'siteCoverIv'", ImageView.class);
    target.siteTitleTv = Utils.findRequiredViewAsType(source, R.id.site_title_tv, "field 'siteTitleTv'", TextView.class);
    target.sitePriceTv = Utils.findRequiredViewAsType(source, R.id.site_price_tv, "field 'sitePriceTv'", TextView.class);
    target.siteDistanceTv = Utils.findRequiredViewAsType(source, R.id.site_distance_tv, "field 'siteDistanceTv'", TextView.class);
    target.siteTagsFl = Utils.findRequiredViewAsType(source, R.id.site_tags_fl, "field 'siteTagsFl'", FlexboxLayout.class);
    // The star bar is looked up as a StarBar, so the layout must use that view class for this id
    // or the lookup throws.
    target.siteCommentSb = Utils.findRequiredViewAsType(source, R.id.site_comment_sb, "field 'siteCommentSb'", StarBar.class);
    target.tvCommentSource = Utils.findRequiredViewAsType(source, R.id.tvCommentSource, "field 'tvCommentSource'", TextView.class);
  }

  @Override
  public void unbind() {
    SiteViewHolder target = this.target;
    // unbind works only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.siteCoverIv = null;
    target.siteTitleTv = null;
    target.sitePriceTv = null;
    target.siteDistanceTv = null;
    target.siteTagsFl = null;
    target.siteCommentSb = null;
    target.tvCommentSource = null;

    // The base unbind runs last and clears the shared header fields.
    super.unbind();
  }
}
