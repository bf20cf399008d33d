/*
 * Attaches the four views of a recommended-friend row to its holder's public fields when the
 * holder is created, and sets them back to null on unbind. Each lookup is by resource id and
 * expected view class. The description string passed with each lookup names the holder field in
 * the error raised when the view is absent.
 */
package com.wx.lorvotix.core.dynamic.frend.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.wx.lorvotix.R;

public class FindFriendListAdapter$RecommendFriendViewHolder_ViewBinding implements Unbinder {
    public FindFriendListAdapter.RecommendFriendViewHolder target;

    @UiThread
    public FindFriendListAdapter$RecommendFriendViewHolder_ViewBinding(FindFriendListAdapter.RecommendFriendViewHolder target, View source) {
        this.target = target;

        target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.ivUserIcon, "field 'ivUserIcon'", ImageView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.motionTgsFl = Utils.findRequiredViewAsType(source, R.id.motion_tags_fl, "field 'motionTgsFl'", FlexboxLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FindFriendListAdapter.RecommendFriendViewHolder target = this.target;
        // The target is cleared before the fields, so a second unbind call finds null and throws
        // instead of silently running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivUserIcon = null;
        target.tvAddress = null;
        target.tvName = null;
        target.motionTgsFl = null;

    }
}
