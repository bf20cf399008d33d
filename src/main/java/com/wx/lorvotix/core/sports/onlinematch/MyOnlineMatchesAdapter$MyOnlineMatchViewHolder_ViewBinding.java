/*
 * Looks up the cover image, name and date views of one online match row and assigns them to the
 * MyOnlineMatchViewHolder fields. unbind nulls those three fields so the holder lets go of its
 * views. The target reference is cleared first, so a repeated unbind throws IllegalStateException.
 */
package com.wx.lorvotix.core.sports.onlinematch;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;

public class MyOnlineMatchesAdapter$MyOnlineMatchViewHolder_ViewBinding implements Unbinder {
  private MyOnlineMatchesAdapter.MyOnlineMatchViewHolder target;

  @UiThread
  public MyOnlineMatchesAdapter$MyOnlineMatchViewHolder_ViewBinding(
      MyOnlineMatchesAdapter.MyOnlineMatchViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing or the view has another type, so the row layout
    // must hold all three ids with these widget classes.
    target.matchCoverIv = Utils.findRequiredViewAsType(source, R.id.match_cover_iv, "field 'matchCoverIv'", ImageView.class);
    target.matchNameTv = Utils.findRequiredViewAsType(source, R.id.match_name_tv, "field 'matchNameTv'", TextView.class);
    target.matchDateTv = Utils.findRequiredViewAsType(source, R.id.match_date_tv, "field 'matchDateTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOnlineMatchesAdapter.MyOnlineMatchViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.matchCoverIv = null;
    target.matchNameTv = null;
    target.matchDateTv = null;
  }
}
