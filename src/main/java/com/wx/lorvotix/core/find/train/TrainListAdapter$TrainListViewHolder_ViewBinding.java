/*
 * Looks up the five views of a train list row by id, stores them in the holder's public fields and
 * clears them all on unbind. The constructor is marked to run on the UI thread.
 */
package com.wx.lorvotix.core.find.train;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;
import com.wx.lorvotix.weight.TagView;

public class TrainListAdapter$TrainListViewHolder_ViewBinding implements Unbinder {
  public TrainListAdapter.TrainListViewHolder target;

  @UiThread
  public TrainListAdapter$TrainListViewHolder_ViewBinding(TrainListAdapter.TrainListViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required and typed, so a missing id or a view of another class stops binding
    // with an exception that names the field.
    target.trainCoverIv = Utils.findRequiredViewAsType(source, R.id.train_cover_iv, "field 'trainCoverIv'", ImageView.class);
    target.trainTitleTv = Utils.findRequiredViewAsType(source, R.id.train_title_tv, "field 'trainTitleTv'", TextView.class);
    target.trainNumberTv = Utils.findRequiredViewAsType(source, R.id.train_number_tv, "field 'trainNumberTv'", TextView.class);
    target.trainPersonTv = Utils.findRequiredViewAsType(source, R.id.train_person_tv, "field 'trainPersonTv'", TextView.class);
    target.trainStatusTagview = Utils.findRequiredViewAsType(source, R.id.train_status_tagview, "field 'trainStatusTagview'", TagView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainListAdapter.TrainListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind throw instead of nulling the fields
    // a second time.
    this.target = null;

    target.trainCoverIv = null;
    target.trainTitleTv = null;
    target.trainNumberTv = null;
    target.trainPersonTv = null;
    target.trainStatusTagview = null;
  }
}
