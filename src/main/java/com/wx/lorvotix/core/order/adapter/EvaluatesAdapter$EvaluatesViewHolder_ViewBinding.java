/*
 * Finds the criterion label, the score description text and the star rating bar in an evaluation
 * row, and stores all three on the holder. unbind nulls all three fields and drops the holder
 * reference. findRequiredViewAsType throws if any id is missing or has another type, and calling
 * unbind a second time throws.
 */
package com.wx.lorvotix.core.order.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class EvaluatesAdapter$EvaluatesViewHolder_ViewBinding implements Unbinder {
  public EvaluatesAdapter.EvaluatesViewHolder viewHolder;

  @UiThread
  public EvaluatesAdapter$EvaluatesViewHolder_ViewBinding(
      EvaluatesAdapter.EvaluatesViewHolder viewHolder, View include) {
    this.viewHolder = viewHolder;
    viewHolder.evaluateNameTv = Utils.findRequiredViewAsType(include, R.id.evaluate_name_tv, "field 'evaluateNameTv'", TextView.class);
    viewHolder.evaluateTextTv = Utils.findRequiredViewAsType(include, R.id.evaluate_text_tv, "field 'evaluateTextTv'", TextView.class);
    viewHolder.evaluateStarRb = Utils.findRequiredViewAsType(include, R.id.evaluate_star_rb, "field 'evaluateStarRb'", MaterialRatingBar.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    EvaluatesAdapter.EvaluatesViewHolder viewHolder = this.viewHolder;
    if (viewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference first means any repeated unbind call fails the null check above.
    this.viewHolder = null;

    viewHolder.evaluateNameTv = null;
    viewHolder.evaluateTextTv = null;
    viewHolder.evaluateStarRb = null;
  }
}
