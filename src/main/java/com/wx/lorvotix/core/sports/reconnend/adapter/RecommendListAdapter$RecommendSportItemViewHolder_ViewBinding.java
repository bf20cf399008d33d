/*
 * Connects a recommended-entry row's views to its item holder and later releases them. The
 * constructor finds each child of the source view by resource id and assigns it to the holder's
 * matching field. unbind clears those fields exactly once, and a repeat call throws. Lookups fail
 * at construction when a view is missing or has the wrong class, not later at first use.
 */
package com.wx.lorvotix.core.sports.reconnend.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;

public class RecommendListAdapter$RecommendSportItemViewHolder_ViewBinding implements Unbinder {
  public RecommendListAdapter.RecommendSportItemViewHolder target;

  @UiThread
  public RecommendListAdapter$RecommendSportItemViewHolder_ViewBinding(
      RecommendListAdapter.RecommendSportItemViewHolder target, View source) {
    this.target = target;

    // The cover is the only view here requested as an ImageView, which matches the field type
    // declared in the holder.
    target.recommendsportIv = Utils.findRequiredViewAsType(source, R.id.recommendsport_cover_iv, "field 'recommendsportIv'", ImageView.class);
    target.recommendsportNameTv = Utils.findRequiredViewAsType(source, R.id.recommendsport_name_tv, "field 'recommendsportNameTv'", TextView.class);
    target.recommendsportRunTv = Utils.findRequiredViewAsType(source, R.id.recommendsport_run_tv, "field 'recommendsportRunTv'", TextView.class);
    target.recommendsportInfoTv = Utils.findRequiredViewAsType(source, R.id.recommendsport_info_tv, "field 'recommendsportInfoTv'", TextView.class);
    target.recommendsportPraiseTv = Utils.findRequiredViewAsType(source, R.id.recommendsport_praise_tv, "field 'recommendsportPraiseTv'", TextView.class);
    target.recommendsportViewTv = Utils.findRequiredViewAsType(source, R.id.recommendsport_view_tv, "field 'recommendsportViewTv'", TextView.class);
    target.recommendsportDownloadTv = Utils.findRequiredViewAsType(source, R.id.recommendsport_download_tv, "field 'recommendsportDownloadTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendListAdapter.RecommendSportItemViewHolder target = this.target;
    // target is set only in the constructor, so null here means unbind has already run for this
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference lets the row's view tree be released while the holder object
    // itself may still be held by the list.
    target.recommendsportIv = null;
    target.recommendsportNameTv = null;
    target.recommendsportRunTv = null;
    target.recommendsportInfoTv = null;
    target.recommendsportPraiseTv = null;
    target.recommendsportViewTv = null;
    target.recommendsportDownloadTv = null;
  }
}
