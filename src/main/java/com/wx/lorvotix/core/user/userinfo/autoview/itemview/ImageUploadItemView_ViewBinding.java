/*
 * Wires ImageUploadItemView's annotated fields and its click handler to views found by id inside a
 * source view. Each lookup is required, so a missing or mistyped view fails at bind time. unbind
 * clears the fields and the listener, and it may run only once.
 */
package com.wx.lorvotix.core.user.userinfo.autoview.itemview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundRelativeLayout;
import com.wx.lorvotix.R;

public class ImageUploadItemView_ViewBinding implements Unbinder {
  public ImageUploadItemView target;

  public View containerView;

  @UiThread
  public ImageUploadItemView_ViewBinding(ImageUploadItemView target) {
    // Searches the item's own view tree.
    this(target, target);
  }

  @UiThread
  public ImageUploadItemView_ViewBinding(final ImageUploadItemView target, View source) {
    this.target = target;

    View view;
    target.imageuploadNonemptyTv = Utils.findRequiredViewAsType(source, R.id.imageupload_nonempty_tv, "field 'imageuploadNonemptyTv'", TextView.class);
    target.imageuploadNameTv = Utils.findRequiredViewAsType(source, R.id.imageupload_name_tv, "field 'imageuploadNameTv'", TextView.class);
    target.imageuploadImageIv = Utils.findRequiredViewAsType(source, R.id.imageupload_image_iv, "field 'imageuploadImageIv'", ImageView.class);
    // The container is looked up once and then used both as the field and as the click source.
    view = Utils.findRequiredView(source, R.id.imageupload_container_rl, "field 'imageuploadContainerRl' and method 'onViewClicked'");
    target.imageuploadContainerRl = Utils.castView(view, R.id.imageupload_container_rl, "field 'imageuploadContainerRl'", RoundRelativeLayout.class);
    // Kept so unbind can remove the click listener from the same view.
    containerView = view;
    // Debouncing stops a quick double tap from starting two permission requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageUploadItemView target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageuploadNonemptyTv = null;
    target.imageuploadNameTv = null;
    target.imageuploadImageIv = null;
    target.imageuploadContainerRl = null;

    containerView.setOnClickListener(null);
    containerView = null;
  }
}
