/*
 * Assigns the fragment's PhotoView from the inflated layout and clears it again on unbind.
 * findRequiredViewAsType throws an exception if case_image is absent or is not a PhotoView.
 */
package com.wx.lorvotix.core.common.imagebrowser;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;
import com.wx.lorvotix.weight.photoview.PhotoView;

public class SiftImageFragment_ViewBinding implements Unbinder {
  public SiftImageFragment target;

  @UiThread
  public SiftImageFragment_ViewBinding(SiftImageFragment target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.case_image, "field 'imageView'", PhotoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SiftImageFragment target = this.target;
    // A second unbind is rejected, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
