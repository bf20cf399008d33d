/*
 * Binds the shared parts of a search card. The constructor finds the type label, the "more" text
 * and row, and both dividers in the item view and assigns them to the holder; unbind nulls them.
 * Subclass bindings call this constructor first and this unbind last.
 */
package com.wx.lorvotix.core.common.search.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;

public class SearchBaseViewHolder_ViewBinding implements Unbinder {
  public SearchBaseViewHolder target;

  @UiThread
  public SearchBaseViewHolder_ViewBinding(SearchBaseViewHolder target, View source) {
    this.target = target;

    target.resultTypeSv = Utils.findRequiredViewAsType(source, R.id.result_type_sv, "field 'resultTypeSv'", TextView.class);
    target.resultMoreTv = Utils.findRequiredViewAsType(source, R.id.result_more_tv, "field 'resultMoreTv'", TextView.class);
    target.resultMoreLl = Utils.findRequiredViewAsType(source, R.id.result_more_ll, "field 'resultMoreLl'", LinearLayout.class);
    // The dividers are plain Views, so findRequiredView is used with no type check; it still
    // throws if the id is missing.
    target.resultCategoryDivider = Utils.findRequiredView(source, R.id.result_category_divider_view, "field 'resultCategoryDivider'");
    target.resultDivider = Utils.findRequiredView(source, R.id.result_divider_view, "field 'resultDivider'");
  }

  /**
   * Subclass unbind methods clear their own fields and then call this one.
   */
  @Override
  @CallSuper
  public void unbind() {
    SearchBaseViewHolder target = this.target;
    // The target is cleared before the fields, so any later unbind call on this binding throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resultTypeSv = null;
    target.resultMoreTv = null;
    target.resultMoreLl = null;
    target.resultCategoryDivider = null;
    target.resultDivider = null;
  }
}
