/*
 * Wires an order-details screen's views to OrderSiteDetailsActivity fields with ButterKnife
 * lookups, and sends seven clickable views to the activity's single doClick handler. The
 * constructor looks up each required id in the given root and assigns a typed field on the
 * activity. For each clickable view it also keeps a reference here, so unbind can detach the
 * listener later. unbind reverses both steps: it clears the activity's view fields and removes the
 * click listeners, and it may run only once per instance.
 */
package com.wx.lorvotix.core.find.site;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;

public class OrderSiteDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null here is how unbind detects a second call.
   */
  public OrderSiteDetailsActivity target;

  /**
   * Each view* field holds a clicked view only so unbind can remove its listener. The activity has
   * no field for tvGoAddr, tvCallStore or LLClose, so these are the only references to those
   * views.
   */
  public View viewTvStatusGo;

  public View viewTvReturn;

  public View viewTvConfirmComment;

  public View viewIvShare;

  public View viewTvGoAddr;

  public View viewTvCallStore;

  public View viewLlClose;

  @UiThread
  public OrderSiteDetailsActivity_ViewBinding(OrderSiteDetailsActivity target) {
    // Binds against the window's decor view, so every id below must already be in the activity's
    // content; otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every listener below captures it directly. The listeners never read
   * the target field, so they keep calling the activity until unbind removes them.
   */
  @UiThread
  public OrderSiteDetailsActivity_ViewBinding(final OrderSiteDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is not
    // of the given class; the quoted text is used only in that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvSiteName = Utils.findRequiredViewAsType(source, R.id.tvSiteName, "field 'tvSiteName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    // Clickable views are found untyped and then cast in a second step, so the same view both
    // fills the field and receives the listener.
    view = Utils.findRequiredView(source, R.id.tvStatusGo, "field 'tvStatusGo' and method 'doClick'");
    target.tvStatusGo = Utils.castView(view, R.id.tvStatusGo, "field 'tvStatusGo'", TextView.class);
    viewTvStatusGo = view;
    // DebouncingOnClickListener drops taps that arrive before the previous click has been handled,
    // so a burst of taps reaches doClick once. doClick must tell the sources apart by p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvReturn, "field 'tvReturn' and method 'doClick'");
    // tvReturn is cast to LinearLayout, not TextView, so the layout must declare a LinearLayout
    // under that id or the cast throws.
    target.tvReturn = Utils.castView(view, R.id.tvReturn, "field 'tvReturn'", LinearLayout.class);
    viewTvReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tvOrderNum, "field 'tvOrderNum'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tvPayTime, "field 'tvPayTime'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tvOrderPrice, "field 'tvOrderPrice'", TextView.class);
    target.LLContent = Utils.findRequiredViewAsType(source, R.id.LLContent, "field 'LLContent'", LinearLayout.class);
    target.llOrderComment = Utils.findRequiredViewAsType(source, R.id.llOrderComment, "field 'llOrderComment'", LinearLayout.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.llComment, "field 'llComment'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvConfirmComment, "field 'tvConfirmComment' and method 'doClick'");
    target.tvConfirmComment = Utils.castView(view, R.id.tvConfirmComment, "field 'tvConfirmComment'", TextView.class);
    viewTvConfirmComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.LLTipMsg = Utils.findRequiredViewAsType(source, R.id.LLTipMsg, "field 'LLTipMsg'", LinearLayout.class);
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tvCommonTitle, "field 'tvCommonTitle'", TextView.class);
    // The field tvRight is filled from the id tv_sports_allcheck. Because the two names differ,
    // renaming either one means editing this line.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_sports_allcheck, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivShare, "field 'ivShare' and method 'doClick'");
    target.ivShare = Utils.castView(view, R.id.ivShare, "field 'ivShare'", ImageView.class);
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    // These last three views have no activity field and are found only to attach the handler; the
    // lookup still throws if the id is missing.
    view = Utils.findRequiredView(source, R.id.tvGoAddr, "method 'doClick'");
    viewTvGoAddr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCallStore, "method 'doClick'");
    viewTvCallStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.LLClose, "method 'doClick'");
    viewLlClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSiteDetailsActivity target = this.target;
    // A second unbind throws here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding stops referencing the activity as soon as unbind
    // starts.
    this.target = null;

    target.tvTitle = null;
    target.tvSiteName = null;
    target.tvStatus = null;
    target.tvStatusGo = null;
    target.tvReturn = null;
    target.tvOrderNum = null;
    target.tvPayTime = null;
    target.tvLocation = null;
    target.tvNum = null;
    target.tvOrderPrice = null;
    target.LLContent = null;
    target.llOrderComment = null;
    target.llComment = null;
    target.tvConfirmComment = null;
    target.LLTipMsg = null;
    target.tvCommonTitle = null;
    target.tvRight = null;
    target.ivShare = null;

    // Removing the listeners frees the anonymous classes that capture the activity; the stored
    // view references are then nulled too.
    viewTvStatusGo.setOnClickListener(null);
    viewTvStatusGo = null;
    viewTvReturn.setOnClickListener(null);
    viewTvReturn = null;
    viewTvConfirmComment.setOnClickListener(null);
    viewTvConfirmComment = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewTvGoAddr.setOnClickListener(null);
    viewTvGoAddr = null;
    viewTvCallStore.setOnClickListener(null);
    viewTvCallStore = null;
    viewLlClose.setOnClickListener(null);
    viewLlClose = null;
  }
}
