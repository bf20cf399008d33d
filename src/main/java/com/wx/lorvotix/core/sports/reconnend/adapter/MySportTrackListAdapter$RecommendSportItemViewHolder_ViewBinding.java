/*
 * Binds the seven views of one recommended-track row to the holder's public fields by resource id,
 * and clears them again on unbind. The constructor looks up each id under the source view and
 * casts it to the expected widget class. unbind nulls the stored target and every bound field, so
 * the holder no longer keeps those views. A second unbind call throws, because the first one
 * already cleared the target.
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

public class MySportTrackListAdapter$RecommendSportItemViewHolder_ViewBinding implements Unbinder {
  public MySportTrackListAdapter.RecommendSportItemViewHolder target;

  @UiThread
  public MySportTrackListAdapter$RecommendSportItemViewHolder_ViewBinding(MySportTrackListAdapter.RecommendSportItemViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent under source or the view is not of the
    // given class; the quoted field name is only used in that error message.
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
    MySportTrackListAdapter.RecommendSportItemViewHolder target = this.target;
    // The first unbind sets target to null, so this check turns a repeated unbind into an
    // IllegalStateException instead of a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recommendsportIv = null;
    target.recommendsportNameTv = null;
    target.recommendsportRunTv = null;
    target.recommendsportInfoTv = null;
    target.recommendsportPraiseTv = null;
    target.recommendsportViewTv = null;
    target.recommendsportDownloadTv = null;
  }
}
