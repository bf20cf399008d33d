/*
 * Fills DynamicCommentDialog's three view fields from the layout and routes taps on the send label
 * to its onViewClicked through a debouncing listener. unbind clears the fields and that listener.
 * Lookups throw when a required id is absent.
 */
package com.wx.lorvotix.core.dynamic;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;

public class DynamicCommentDialog_ViewBinding implements Unbinder {
  public DynamicCommentDialog target;

  @UiThread
  public DynamicCommentDialog_ViewBinding(DynamicCommentDialog target) {
    // Searches the dialog's decor view, so the dialog's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicCommentDialog_ViewBinding(DynamicCommentDialog target, View source) {
    this.target = target;

    target.commentContentEt = Utils.findRequiredViewAsType(source, R.id.comment_content_et, "field 'commentContentEt'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.comment_send_tv, "field 'commentSendTv' and method 'onViewClicked'");
    target.commentSendTv = Utils.castView(view, R.id.comment_send_tv, "field 'commentSendTv'", TextView.class);
    // Kept so unbind can detach the click listener later.
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.commentContainerLl = Utils.findRequiredViewAsType(source, R.id.comment_container_ll, "field 'commentContainerLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicCommentDialog target = this.target;
    // Unbinding works once; a second call finds target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentContentEt = null;
    target.commentSendTv = null;
    target.commentContainerLl = null;

    sendView.setOnClickListener(null);
    sendView = null;
  }

  public View sendView;
}
