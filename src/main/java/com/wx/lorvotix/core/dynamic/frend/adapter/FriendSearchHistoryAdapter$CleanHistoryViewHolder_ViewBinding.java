/*
 * Attaches the clear-history button of the trailing history row to its holder's field, and sets it
 * back to null on unbind.
 */
package com.wx.lorvotix.core.dynamic.frend.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;

public class FriendSearchHistoryAdapter$CleanHistoryViewHolder_ViewBinding implements Unbinder {
    public FriendSearchHistoryAdapter.CleanHistoryViewHolder target;

    @UiThread
    public FriendSearchHistoryAdapter$CleanHistoryViewHolder_ViewBinding(FriendSearchHistoryAdapter.CleanHistoryViewHolder target, View source) {
        this.target = target;

        target.btnClearHistory = Utils.findRequiredViewAsType(source, R.id.btnClearHistory, "field 'btnClearHistory'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FriendSearchHistoryAdapter.CleanHistoryViewHolder target = this.target;
        // The target is cleared first, so a repeated unbind throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnClearHistory = null;

    }
}
