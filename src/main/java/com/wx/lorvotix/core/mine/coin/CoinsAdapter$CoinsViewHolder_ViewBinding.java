/*
 * Fills the four text views of a CoinsAdapter row holder from the row's view and sets them to null
 * on unbind. Each lookup is required, so a row view that lacks any of the four ids fails at bind
 * time instead of leaving a null field for onBindViewHolder.
 */
package com.wx.lorvotix.core.mine.coin;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;

public class CoinsAdapter$CoinsViewHolder_ViewBinding implements Unbinder {
    public CoinsAdapter.CoinsViewHolder target;

    @UiThread
    public CoinsAdapter$CoinsViewHolder_ViewBinding(CoinsAdapter.CoinsViewHolder target, View source) {
        this.target = target;

        target.coinNameTv = Utils.findRequiredViewAsType(source, R.id.coin_name_tv, "field 'coinNameTv'", TextView.class);
        target.coinNumTv = Utils.findRequiredViewAsType(source, R.id.coin_num_tv, "field 'coinNumTv'", TextView.class);
        target.coinTipsTv = Utils.findRequiredViewAsType(source, R.id.coin_tips_tv, "field 'coinTipsTv'", TextView.class);
        target.coinDateTv = Utils.findRequiredViewAsType(source, R.id.coin_date_tv, "field 'coinDateTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CoinsAdapter.CoinsViewHolder target = this.target;
        // Calling unbind twice throws IllegalStateException; the holder reference is dropped
        // before its fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.coinNameTv = null;
        target.coinNumTv = null;
        target.coinTipsTv = null;
        target.coinDateTv = null;
    }
}
