/*
 * Connects the view fields of a SiteListAdapter.PlaceListViewHolder to the child views of one row
 * and later releases them. The constructor looks up each id under the source view, casts it to the
 * field's type and stores the holder in target. unbind clears target first and then nulls every
 * field. The two calls pair up once per binding, and a second unbind is rejected.
 */
package com.wx.lorvotix.core.mine.collection;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;
import com.wx.lorvotix.weight.ratingstar.StarBar;
import com.wx.lorvotix.weight.tagview.TagListView;

public class SiteListAdapter$PlaceListViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  public SiteListAdapter.PlaceListViewHolder target;

  @UiThread
  public SiteListAdapter$PlaceListViewHolder_ViewBinding(SiteListAdapter.PlaceListViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is absent under source or
    // the view has another type, so the row layout must contain all twelve ids with matching view
    // classes.
    target.ivMatchImg = Utils.findRequiredViewAsType(source, R.id.ivMatchImg, "field 'ivMatchImg'", ImageView.class);
    target.imageTab = Utils.findRequiredViewAsType(source, R.id.image_tab, "field 'imageTab'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvLong = Utils.findRequiredViewAsType(source, R.id.tv_long, "field 'tvLong'", TextView.class);
    target.rbCommentStar = Utils.findRequiredViewAsType(source, R.id.rbCommentStar, "field 'rbCommentStar'", StarBar.class);
    target.tvCommentSource = Utils.findRequiredViewAsType(source, R.id.tvCommentSource, "field 'tvCommentSource'", TextView.class);
    target.tagList = Utils.findRequiredViewAsType(source, R.id.tag_list, "field 'tagList'", TagListView.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rlItem, "field 'rlItem'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SiteListAdapter.PlaceListViewHolder target = this.target;
    // Reached on a second unbind, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the row's views be released independently of the holder
    // object.
    target.ivMatchImg = null;
    target.imageTab = null;
    target.tvTitle = null;
    target.tvAddress = null;
    target.llTitle = null;
    target.tvNum = null;
    target.tvMoney = null;
    target.tvLong = null;
    target.rbCommentStar = null;
    target.tvCommentSource = null;
    target.tagList = null;
    target.rlItem = null;
  }
}
