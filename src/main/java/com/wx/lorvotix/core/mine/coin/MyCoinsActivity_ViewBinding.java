/*
 * Binds MyCoinsActivity's navigation view, total text and coin list on top of the views bound by
 * BaseLoadingActivity_ViewBinding, and on unbind clears its own fields before the base ones.
 */
package com.wx.lorvotix.core.mine.coin;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseLoadingActivity_ViewBinding;
import com.wx.lorvotix.weight.CommonNavView;

public class MyCoinsActivity_ViewBinding extends BaseLoadingActivity_ViewBinding {
  public MyCoinsActivity target;

  @UiThread
  public MyCoinsActivity_ViewBinding(MyCoinsActivity target) {
    // Uses the window's decor view as the search root, which holds the layout only after
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCoinsActivity_ViewBinding(MyCoinsActivity target, View source) {
    // The base binding runs first, so the inherited loading-layout fields are set before this
    // class looks up its own views.
    super(target, source);

    this.target = target;

    target.commonNavView = Utils.findRequiredViewAsType(source, R.id.common_nav_view, "field 'commonNavView'", CommonNavView.class);
    target.coinsTotalTv = Utils.findRequiredViewAsType(source, R.id.coins_total_tv, "field 'coinsTotalTv'", TextView.class);
    target.coinsRv = Utils.findRequiredViewAsType(source, R.id.coins_rv, "field 'coinsRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyCoinsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonNavView = null;
    target.coinsTotalTv = null;
    target.coinsRv = null;

    // The base class clears its fields after this class has cleared its own; a second call throws
    // before it reaches super.
    super.unbind();
  }
}
