/*
 * Binds the image and name views of a PlatformView by resource id inside the source view it is
 * given, and sets them back to null on unbind. PlatformView binds with its inflated child as the
 * source, because the ids live there. unbind runs once; a second call throws.
 */
package com.wx.lorvotix.core.home.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;

public class PlatformView_ViewBinding implements Unbinder {
  public PlatformView target;

  @UiThread
  public PlatformView_ViewBinding(PlatformView target) {
    this(target, target);
  }

  @UiThread
  public PlatformView_ViewBinding(PlatformView target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is absent or the view found has a different type.
    target.platformImgIv = Utils.findRequiredViewAsType(source, R.id.platform_img_iv, "field 'platformImgIv'", ImageView.class);
    target.platformNameTv = Utils.findRequiredViewAsType(source, R.id.platform_name_tv, "field 'platformNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlatformView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.platformImgIv = null;
    target.platformNameTv = null;
  }
}
