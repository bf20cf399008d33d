/*
 * Fills and clears the @BindView fields of a RankTopView by looking up each id in a source view.
 * RankTopView supplies its inflated layout as that source when it calls ButterKnife.bind.
 */
package com.wx.lorvotix.core.sports;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;

public class RankTopView_ViewBinding implements Unbinder {
  public RankTopView target;

  @UiThread
  public RankTopView_ViewBinding(RankTopView target) {
    // With no separate source, the target view itself is searched.
    this(target, target);
  }

  @UiThread
  public RankTopView_ViewBinding(RankTopView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field.
    target.rankUserAvatarIv = Utils.findRequiredViewAsType(source, R.id.rank_user_avatar_iv, "field 'rankUserAvatarIv'", ImageView.class);
    target.rankUserNameTv = Utils.findRequiredViewAsType(source, R.id.rank_user_name_tv, "field 'rankUserNameTv'", TextView.class);
    target.rankUserStepsIv = Utils.findRequiredViewAsType(source, R.id.rank_user_steps_iv, "field 'rankUserStepsIv'", TextView.class);
    target.rankUserNoIv = Utils.findRequiredViewAsType(source, R.id.rank_user_no_iv, "field 'rankUserNoIv'", TextView.class);
    target.rankUserInfoLl = Utils.findRequiredViewAsType(source, R.id.rank_user_info_ll, "field 'rankUserInfoLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankTopView target = this.target;
    // A second unbind throws. target is cleared before the fields, so the binding holds no
    // reference afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rankUserAvatarIv = null;
    target.rankUserNameTv = null;
    target.rankUserStepsIv = null;
    target.rankUserNoIv = null;
    target.rankUserInfoLl = null;
  }
}
