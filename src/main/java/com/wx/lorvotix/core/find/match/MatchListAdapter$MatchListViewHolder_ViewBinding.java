/*
 * Looks up the five views of one match row by id: cover image, title, sign-up count, countdown and
 * the tag strip. It stores them in the holder's fields. unbind nulls the same five fields and
 * drops the target, so a second unbind throws IllegalStateException.
 */
package com.wx.lorvotix.core.find.match;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.wx.lorvotix.R;

public class MatchListAdapter$MatchListViewHolder_ViewBinding implements Unbinder {
  public MatchListAdapter.MatchListViewHolder target;

  @UiThread
  public MatchListAdapter$MatchListViewHolder_ViewBinding(MatchListAdapter.MatchListViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view has a different
    // type; the quoted field name appears in that error message.
    target.matchCoverIv = Utils.findRequiredViewAsType(source, R.id.match_cover_iv, "field 'matchCoverIv'", ImageView.class);
    target.matchTitleTv = Utils.findRequiredViewAsType(source, R.id.match_title_tv, "field 'matchTitleTv'", TextView.class);
    target.matchNumberTv = Utils.findRequiredViewAsType(source, R.id.match_number_tv, "field 'matchNumberTv'", TextView.class);
    target.matchCountdownTv = Utils.findRequiredViewAsType(source, R.id.match_countdown_tv, "field 'matchCountdownTv'", TextView.class);
    target.matchTagsFl = Utils.findRequiredViewAsType(source, R.id.match_tags_fl, "field 'matchTagsFl'", FlexboxLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchListAdapter.MatchListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field set in the constructor, so the holder no longer refers to the row's
    // views.
    target.matchCoverIv = null;
    target.matchTitleTv = null;
    target.matchNumberTv = null;
    target.matchCountdownTv = null;
    target.matchTagsFl = null;
  }
}
