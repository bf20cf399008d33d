/*
 * Fills the four view fields of a screenshot cell holder from an inflated item view and clears
 * them again: the image, its delete icon, the frame around both, and the add button. Each lookup
 * needs the id to exist with the stated type. unbind nulls all four fields and throws if it is
 * called a second time.
 */
package com.wx.lorvotix.core.sports.additional.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;

public class ScreenshotListAdapter$ScreenshotListViewHolder_ViewBinding implements Unbinder {
  public ScreenshotListAdapter.ScreenshotListViewHolder target;

  @UiThread
  public ScreenshotListAdapter$ScreenshotListViewHolder_ViewBinding(
      ScreenshotListAdapter.ScreenshotListViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when a view is missing, so the field is
    // never left null.
    target.screenshotImgIv = Utils.findRequiredViewAsType(source, R.id.screenshot_img_iv, "field 'screenshotImgIv'", ImageView.class);
    target.screenshotDeleteIv = Utils.findRequiredViewAsType(source, R.id.screenshot_delete_iv, "field 'screenshotDeleteIv'", ImageView.class);
    target.screenshotImgFl = Utils.findRequiredViewAsType(source, R.id.screenshot_img_fl, "field 'screenshotImgFl'", FrameLayout.class);
    target.screenshotAddIv = Utils.findRequiredViewAsType(source, R.id.screenshot_add_iv, "field 'screenshotAddIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScreenshotListAdapter.ScreenshotListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.screenshotImgIv = null;
    target.screenshotDeleteIv = null;
    target.screenshotImgFl = null;
    target.screenshotAddIv = null;
  }
}
