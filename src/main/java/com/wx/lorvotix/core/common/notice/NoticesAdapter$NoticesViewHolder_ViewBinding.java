package com.wx.lorvotix.core.common.notice;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;

/**
 * Binds the notice list row's views to the view holder's fields and clears them again. The
 * constructor looks up each view by id in the row's root view and stores it in the holder. unbind
 * may run only once after that, and it nulls the same fields so the holder no longer refers to
 * those views.
 */
public class NoticesAdapter$NoticesViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind sets it to null, and a later unbind call detects the second
   * call that way.
   */
  public NoticesAdapter.NoticesViewHolder target;

  @UiThread
  public NoticesAdapter$NoticesViewHolder_ViewBinding(NoticesAdapter.NoticesViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source layout or the view is not of the
    // given class. The quoted text names the field in that error message.
    target.noticeIsCheckCb = Utils.findRequiredViewAsType(source, R.id.notice_isCheck_cb, "field 'noticeIsCheckCb'", CheckBox.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvIsread = Utils.findRequiredViewAsType(source, R.id.tvIsread, "field 'tvIsread'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvContentWithBorder = Utils.findRequiredViewAsType(source, R.id.tvContentWithBorder, "field 'tvContentWithBorder'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading the field into a local first lets it be cleared right away, so an unbind that runs
    // again hits the exception instead of nulling the fields twice.
    NoticesAdapter.NoticesViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulls the same eight fields the constructor set, in the same order; add or remove a bound
    // view in both places together.
    target.noticeIsCheckCb = null;
    target.ivIcon = null;
    target.tvIsread = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.llTop = null;
    target.tvContent = null;
    target.tvContentWithBorder = null;

  }
}
