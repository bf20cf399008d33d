/*
 * Binds the activity's pager, its page-label container and both labels from the window, and sends
 * clicks on the back icon to onClick; unbind clears all of them.
 */
package com.wx.lorvotix.core.common.imagebrowser;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;

public class SiftImageviewActivity_ViewBinding implements Unbinder {
  public SiftImageviewActivity target;

  public View backView;

  @UiThread
  public SiftImageviewActivity_ViewBinding(SiftImageviewActivity target) {
    // Without an explicit root, the window's decor view is searched, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SiftImageviewActivity_ViewBinding(final SiftImageviewActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.id_viewpager, "field 'mViewPager'", ScaleViewPager.class);
    target.ll_page = Utils.findRequiredViewAsType(source, R.id.ll_page, "field 'll_page'", LinearLayout.class);
    target.tv_page = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tv_page'", TextView.class);
    target.tv_allpage = Utils.findRequiredViewAsType(source, R.id.tv_allpage, "field 'tv_allpage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    backView = view;
    // DebouncingOnClickListener ignores further clicks until a runnable it posts to the view has
    // run, so taps that arrive before then do not reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SiftImageviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.ll_page = null;
    target.tv_page = null;
    target.tv_allpage = null;

    // backView is kept only so its listener can be removed here; the reference is then dropped.
    backView.setOnClickListener(null);
    backView = null;
  }
}
