/*
 * Attaches the text, delete icon and container of one search-history row to its holder's fields,
 * and sets all three back to null on unbind. Each view is looked up by id and expected class.
 */
package com.wx.lorvotix.core.dynamic.frend.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;

public class FriendSearchHistoryAdapter$TeamSearchHistoryViewHolder_ViewBinding implements Unbinder {
    public FriendSearchHistoryAdapter.TeamSearchHistoryViewHolder target;

    @UiThread
    public FriendSearchHistoryAdapter$TeamSearchHistoryViewHolder_ViewBinding(FriendSearchHistoryAdapter.TeamSearchHistoryViewHolder target, View source) {
        this.target = target;

        target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tvHistory, "field 'tvHistory'", TextView.class);
        target.ivDelHistory = Utils.findRequiredViewAsType(source, R.id.ivDelHistory, "field 'ivDelHistory'", ImageView.class);
        target.llItem = Utils.findRequiredViewAsType(source, R.id.llItem, "field 'llItem'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FriendSearchHistoryAdapter.TeamSearchHistoryViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so calling unbind again reaches the null check
        // and throws.
        this.target = null;

        target.tvHistory = null;
        target.ivDelHistory = null;
        target.llItem = null;

    }
}
