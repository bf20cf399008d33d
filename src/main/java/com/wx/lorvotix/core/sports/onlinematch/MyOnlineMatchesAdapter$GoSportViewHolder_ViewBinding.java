/*
 * Fills GoSportViewHolder.goSportBtn with the go_sport_btn LinearLayout from the item view and
 * clears it again in unbind. The target is nulled on the first unbind, so a second call throws
 * IllegalStateException.
 */
package com.wx.lorvotix.core.sports.onlinematch;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;

public class MyOnlineMatchesAdapter$GoSportViewHolder_ViewBinding implements Unbinder {
  private MyOnlineMatchesAdapter.GoSportViewHolder target;

  @UiThread
  public MyOnlineMatchesAdapter$GoSportViewHolder_ViewBinding(
      MyOnlineMatchesAdapter.GoSportViewHolder target, View source) {
    this.target = target;

    // Throws when the row layout lacks go_sport_btn or that view is not a LinearLayout.
    target.goSportBtn = Utils.findRequiredViewAsType(source, R.id.go_sport_btn, "field 'goSportBtn'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOnlineMatchesAdapter.GoSportViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goSportBtn = null;
  }
}
