/*
 * Assigns the five training row views of a TrainViewHolder from the item view after the base
 * binding has run. On unbind it nulls them before letting the base binding clear its own fields.
 */
package com.wx.lorvotix.core.common.search.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.wx.lorvotix.R;
import com.wx.lorvotix.weight.TagView;

public class TrainViewHolder_ViewBinding extends SearchBaseViewHolder_ViewBinding {
    public TrainViewHolder holder;

    @UiThread
    public TrainViewHolder_ViewBinding(TrainViewHolder holder, View source) {
        super(holder, source);
        this.holder = holder;
        // Each lookup throws if the id is absent from source or has a different view class, so the
        // row layout must supply all five views.
        holder.trainCoverIv = Utils.findRequiredViewAsType(source, R.id.train_cover_iv, "field 'trainCoverIv'", ImageView.class);
        holder.trainTitleTv = Utils.findRequiredViewAsType(source, R.id.train_title_tv, "field 'trainTitleTv'", TextView.class);
        holder.trainNumberTv = Utils.findRequiredViewAsType(source, R.id.train_number_tv, "field 'trainNumberTv'", TextView.class);
        holder.trainPersonTv = Utils.findRequiredViewAsType(source, R.id.train_person_tv, "field 'trainPersonTv'", TextView.class);
        holder.trainStatusTagview = Utils.findRequiredViewAsType(source, R.id.train_status_tagview, "field 'trainStatusTagview'", TagView.class);
    }

    @Override
    public void unbind() {
        TrainViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Nulled first so a repeated unbind throws instead of clearing twice.
            this.holder = null;
            holder.trainCoverIv = null;
            holder.trainTitleTv = null;
            holder.trainNumberTv = null;
            holder.trainPersonTv = null;
            holder.trainStatusTagview = null;
            super.unbind();
        }
    }
}
