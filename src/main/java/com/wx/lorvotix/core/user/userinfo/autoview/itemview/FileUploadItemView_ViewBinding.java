/*
 * Wires FileUploadItemView's annotated fields and its click handler to views found by id inside a
 * source view. The constructor stores each view on the target and fails if any view is missing or
 * has the wrong type. unbind reverses this once.
 */
package com.wx.lorvotix.core.user.userinfo.autoview.itemview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundRelativeLayout;
import com.wx.lorvotix.R;

public class FileUploadItemView_ViewBinding implements Unbinder {
  public FileUploadItemView target;

  public View containerView;

  @UiThread
  public FileUploadItemView_ViewBinding(FileUploadItemView target) {
    // Uses the item itself as the view tree to search.
    this(target, target);
  }

  @UiThread
  public FileUploadItemView_ViewBinding(final FileUploadItemView target, View source) {
    this.target = target;

    View view;
    target.fileuploadNonemptyTv = Utils.findRequiredViewAsType(source, R.id.fileupload_nonempty_tv, "field 'fileuploadNonemptyTv'", TextView.class);
    target.fileuploadNameTv = Utils.findRequiredViewAsType(source, R.id.fileupload_name_tv, "field 'fileuploadNameTv'", TextView.class);
    target.fileuploadValueTv = Utils.findRequiredViewAsType(source, R.id.fileupload_value_tv, "field 'fileuploadValueTv'", TextView.class);
    // The container is both a bound field and the click source, so it is kept in containerView for
    // unbind to detach the listener.
    view = Utils.findRequiredView(source, R.id.fileupload_container_rl, "field 'fileuploadContainerRl' and method 'onViewClicked'");
    target.fileuploadContainerRl = Utils.castView(view, R.id.fileupload_container_rl, "field 'fileuploadContainerRl'", RoundRelativeLayout.class);
    containerView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not launch the picker
    // twice.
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
    FileUploadItemView target = this.target;
    // Clearing target first makes a second unbind fail here instead of writing to a released item.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fileuploadNonemptyTv = null;
    target.fileuploadNameTv = null;
    target.fileuploadValueTv = null;
    target.fileuploadContainerRl = null;

    containerView.setOnClickListener(null);
    containerView = null;
  }
}
