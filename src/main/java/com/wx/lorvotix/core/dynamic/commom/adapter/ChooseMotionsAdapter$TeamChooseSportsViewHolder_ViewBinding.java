/*
 * Fills TeamChooseSportsViewHolder's name, check and row views from its item view and clears them
 * again on unbind, throwing if unbind runs twice.
 */
package com.wx.lorvotix.core.dynamic.commom.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;

public class ChooseMotionsAdapter$TeamChooseSportsViewHolder_ViewBinding implements Unbinder {

    public ChooseMotionsAdapter.TeamChooseSportsViewHolder holder;

    @UiThread
    public ChooseMotionsAdapter$TeamChooseSportsViewHolder_ViewBinding(ChooseMotionsAdapter.TeamChooseSportsViewHolder holder, View source) {
        this.holder = holder;
        holder.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        holder.ivCheck = Utils.findRequiredViewAsType(source, R.id.ivCheck, "field 'ivCheck'", ImageView.class);
        holder.LLItem = Utils.findRequiredViewAsType(source, R.id.LLItem, "field 'LLItem'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseMotionsAdapter.TeamChooseSportsViewHolder holder = this.holder;
        // A second unbind throws because holder is nulled on the first call.
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;
        holder.tvName = null;
        holder.ivCheck = null;
        holder.LLItem = null;
    }
}
