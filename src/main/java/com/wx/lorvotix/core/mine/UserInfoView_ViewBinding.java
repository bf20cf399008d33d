/*
 * Connects a UserInfoView to its layout by filling nine view fields and installing a click
 * listener on eight views, all of which forward to onViewClicked; unbind reverses both.
 * Utils.findRequiredView and castView fail when an id is missing or a view has the wrong type, so
 * the layout must contain every id used here. The clickable views are also kept in this object's
 * own fields, because five of them have no field on the target and unbind needs each one to remove
 * its listener.
 */
package com.wx.lorvotix.core.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;

public class UserInfoView_ViewBinding implements Unbinder {
  public UserInfoView target;

  /**
   * One field per view that gets a listener; unbind uses these to detach the listeners.
   */
  public View avatarView;

  public View userCodeView;

  public View getCoinsView;

  public View containerView;

  public View teamNumView;

  public View collectNumView;

  public View attentionNumView;

  public View coinsView;

  @UiThread
  public UserInfoView_ViewBinding(UserInfoView target) {
    // With one argument the view itself is the search root.
    this(target, target);
  }

  @UiThread
  public UserInfoView_ViewBinding(final UserInfoView target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a failed lookup reports both uses of
    // this id.
    view = Utils.findRequiredView(source, R.id.userinfo_avatar_riv, "field 'userinfoAvatarRiv' and method 'onViewClicked'");
    target.userinfoAvatarRiv = Utils.castView(view, R.id.userinfo_avatar_riv, "field 'userinfoAvatarRiv'", ImageView.class);
    avatarView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a burst of taps
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivUserCode, "field 'ivUserCode' and method 'onViewClicked'");
    target.ivUserCode = Utils.castView(view, R.id.ivUserCode, "field 'ivUserCode'", ImageView.class);
    userCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tvEdit, "field 'tvEdit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_getcoins, "field 'imageGetcoins' and method 'onViewClicked'");
    target.imageGetcoins = Utils.castView(view, R.id.image_getcoins, "field 'imageGetcoins'", TextView.class);
    getCoinsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTeamNum = Utils.findRequiredViewAsType(source, R.id.tvTeamNum, "field 'tvTeamNum'", TextView.class);
    target.tvCollectNum = Utils.findRequiredViewAsType(source, R.id.tvCollectNum, "field 'tvCollectNum'", TextView.class);
    target.tvAttentionNum = Utils.findRequiredViewAsType(source, R.id.tvAttentionNum, "field 'tvAttentionNum'", TextView.class);
    target.tvCoins = Utils.findRequiredViewAsType(source, R.id.tv_coins, "field 'tvCoins'", TextView.class);
    // This id has no field on the target, only the click method, so the view is looked up without
    // a cast and kept only in containerView.
    view = Utils.findRequiredView(source, R.id.userinfo_container_ll, "method 'onViewClicked'");
    containerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llTeamNum, "method 'onViewClicked'");
    teamNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCollectNum, "method 'onViewClicked'");
    collectNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAttentionNum, "method 'onViewClicked'");
    attentionNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coins, "method 'onViewClicked'");
    coinsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw at the check above instead of running
    // twice.
    this.target = null;

    target.userinfoAvatarRiv = null;
    target.ivUserCode = null;
    target.tvUserName = null;
    target.tvEdit = null;
    target.imageGetcoins = null;
    target.tvTeamNum = null;
    target.tvCollectNum = null;
    target.tvAttentionNum = null;
    target.tvCoins = null;

    // Removing each listener releases the anonymous class that still holds target; the views
    // themselves stay in the hierarchy.
    avatarView.setOnClickListener(null);
    avatarView = null;
    userCodeView.setOnClickListener(null);
    userCodeView = null;
    getCoinsView.setOnClickListener(null);
    getCoinsView = null;
    containerView.setOnClickListener(null);
    containerView = null;
    teamNumView.setOnClickListener(null);
    teamNumView = null;
    collectNumView.setOnClickListener(null);
    collectNumView = null;
    attentionNumView.setOnClickListener(null);
    attentionNumView = null;
    coinsView.setOnClickListener(null);
    coinsView = null;
  }
}
