/*
 * Looks up the eight views of a MyCoinsAdapter row under its view and assigns them to the holder,
 * then sets all eight back to null on unbind. Each lookup is required, so a row view that lacks
 * any of the ids fails when the binding is built instead of leaving a null field for onDataBind.
 */
package com.wx.lorvotix.core.mine.coin;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;

public class MyCoinsAdapter$MyCoinsViewHolder_ViewBinding implements Unbinder {
  public MyCoinsAdapter.MyCoinsViewHolder target;

  @UiThread
  public MyCoinsAdapter$MyCoinsViewHolder_ViewBinding(MyCoinsAdapter.MyCoinsViewHolder target,
      View source) {
    this.target = target;

    target.tvNameOne = Utils.findRequiredViewAsType(source, R.id.tv_name_one, "field 'tvNameOne'", TextView.class);
    target.tvCoinsOne = Utils.findRequiredViewAsType(source, R.id.tv_coins_one, "field 'tvCoinsOne'", TextView.class);
    target.tvOkOne = Utils.findRequiredViewAsType(source, R.id.tv_ok_one, "field 'tvOkOne'", TextView.class);
    target.tvCoindescOne = Utils.findRequiredViewAsType(source, R.id.tv_coindesc_one, "field 'tvCoindescOne'", TextView.class);
    target.imgCodeOne = Utils.findRequiredViewAsType(source, R.id.img_code_one, "field 'imgCodeOne'", ImageView.class);
    target.tvStartTimeOne = Utils.findRequiredViewAsType(source, R.id.tv_startTime_one, "field 'tvStartTimeOne'", TextView.class);
    target.tvEndtimeOne = Utils.findRequiredViewAsType(source, R.id.tv_endtime_one, "field 'tvEndtimeOne'", TextView.class);
    target.llYd = Utils.findRequiredViewAsType(source, R.id.ll_yd, "field 'llYd'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCoinsAdapter.MyCoinsViewHolder target = this.target;
    // A repeated unbind throws IllegalStateException; the holder reference is dropped before its
    // fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNameOne = null;
    target.tvCoinsOne = null;
    target.tvOkOne = null;
    target.tvCoindescOne = null;
    target.imgCodeOne = null;
    target.tvStartTimeOne = null;
    target.tvEndtimeOne = null;
    target.llYd = null;
  }
}
