/*
 * Binds the views of the match card. The constructor first lets the base binding fill the shared
 * header views, then finds the five card views in the item view and stores them on the holder.
 * unbind reverses this: it nulls the card fields and then hands over to the base unbind.
 */
package com.wx.lorvotix.core.common.search.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.wx.lorvotix.R;

public class MatchViewHolder_ViewBinding extends SearchBaseViewHolder_ViewBinding {
  public MatchViewHolder target;

  @UiThread
  public MatchViewHolder_ViewBinding(MatchViewHolder target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the inflated layout or the view has
    // another type, so each id here must exist in the child layout.
    target.matchCoverIv = Utils.findRequiredViewAsType(source, R.id.match_cover_iv, "field 'matchCoverIv'", ImageView.class);
    target.matchTitleTv = Utils.findRequiredViewAsType(source, R.id.match_title_tv, "field 'matchTitleTv'", TextView.class);
    target.matchNumberTv = Utils.findRequiredViewAsType(source, R.id.match_number_tv, "field 'matchNumberTv'", TextView.class);
    target.matchCountdownTv = Utils.findRequiredViewAsType(source, R.id.match_countdown_tv, "field 'matchCountdownTv'", TextView.class);
    target.matchTagsFl = Utils.findRequiredViewAsType(source, R.id.match_tags_fl, "field 'matchTagsFl'", FlexboxLayout.class);
  }

  @Override
  public void unbind() {
    MatchViewHolder target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.matchCoverIv = null;
    target.matchTitleTv = null;
    target.matchNumberTv = null;
    target.matchCountdownTv = null;
    target.matchTagsFl = null;

    super.unbind();
  }
}
