/*
 * Finds the label text view and the nested list view in a file-field row, stores them on the
 * holder, and nulls both on unbind. The holder constructor sets up the list view right after
 * binding, so these lookups must succeed first. findRequiredViewAsType throws if an id is missing
 * or has the wrong type. A second unbind call throws.
 */
package com.wx.lorvotix.core.order.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;

public class EnrollInfoFieldsAdapter$FileFieldViewHolder_ViewBinding implements Unbinder {
  public EnrollInfoFieldsAdapter.FileFieldViewHolder viewHolder;

  @UiThread
  public EnrollInfoFieldsAdapter$FileFieldViewHolder_ViewBinding(
      EnrollInfoFieldsAdapter.FileFieldViewHolder viewHolder, View include) {
    this.viewHolder = viewHolder;
    viewHolder.enrollfieldFilesTv = Utils.findRequiredViewAsType(include, R.id.enrollfield_files_tv, "field 'enrollfieldFilesTv'", TextView.class);
    viewHolder.enrollfieldFilesRv = Utils.findRequiredViewAsType(include, R.id.enrollfield_files_rv, "field 'enrollfieldFilesRv'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    EnrollInfoFieldsAdapter.FileFieldViewHolder viewHolder = this.viewHolder;
    if (viewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The holder reference is cleared before the views, so a repeated unbind fails the null check
    // above instead of running twice.
    this.viewHolder = null;

    viewHolder.enrollfieldFilesTv = null;
    viewHolder.enrollfieldFilesRv = null;
  }
}
