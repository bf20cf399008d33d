package com.wx.lorvotix.core.common.notice;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseListActivity_ViewBinding;

/**
 * Binds the message center screen's delete bar on top of the base list bindings. It stores the bar
 * in llDel and routes its clicks to onViewClicked. unbind undoes this, clearing the field and the
 * click listener before the base class releases its own bindings.
 */
public class YDMessageActivity_ViewBinding extends BaseListActivity_ViewBinding {
  public YDMessageActivity target5;

  public View llDelView;

  @UiThread
  public YDMessageActivity_ViewBinding(YDMessageActivity target) {
    // With no explicit root, views are looked up in the window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YDMessageActivity_ViewBinding(final YDMessageActivity target5, View source) {
    super(target5, source);

    this.target5 = target5;

    View view;
    view = Utils.findRequiredView(source, R.id.llDel, "field 'llDel' and method 'onViewClicked'");
    target5.llDel = Utils.castView(view, R.id.llDel, "field 'llDel'", LinearLayout.class);
    llDelView = view;
    // The debouncing listener ignores clicks that come too soon after an accepted one, so a fast
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target5.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    YDMessageActivity target5 = this.target5;
    if (target5 == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target5 = null;

    target5.llDel = null;

    // Removing the listener stops the bar's view from keeping a reference to the activity after
    // unbinding.
    llDelView.setOnClickListener(null);
    llDelView = null;

    // The base bindings are released last, after this class has cleared its own.
    super.unbind();
  }
}
