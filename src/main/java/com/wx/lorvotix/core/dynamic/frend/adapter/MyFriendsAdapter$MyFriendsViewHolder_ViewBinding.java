/*
 * Attaches the seven views of a friend row to its holder's fields, including the swipe container,
 * the delete menu, the letter header and the divider. On unbind it sets every one of them back to
 * null.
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
import com.lorvotix.library.weight.swipe.SwipeLayout;

public class MyFriendsAdapter$MyFriendsViewHolder_ViewBinding implements Unbinder {
    public MyFriendsAdapter.MyFriendsViewHolder target;

    @UiThread
    public MyFriendsAdapter$MyFriendsViewHolder_ViewBinding(MyFriendsAdapter.MyFriendsViewHolder target, View source) {
        this.target = target;

        // Each lookup takes the field name for its error text, so a layout missing one of these
        // ids fails while the holder is being built, not later at bind time.
        target.catalog = Utils.findRequiredViewAsType(source, R.id.catalog, "field 'catalog'", TextView.class);
        target.llMenu = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'llMenu'", LinearLayout.class);
        target.ivUserImg = Utils.findRequiredViewAsType(source, R.id.ivUserImg, "field 'ivUserImg'", ImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
        target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeLayout.class);
        target.friendContainerLl = Utils.findRequiredViewAsType(source, R.id.friend_container_ll, "field 'friendContainerLl'", LinearLayout.class);
        target.friendDividerTv = Utils.findRequiredViewAsType(source, R.id.friend_divider_tv, "field 'friendDividerTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyFriendsAdapter.MyFriendsViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields are nulled, so a second unbind hits the null
        // check and throws rather than repeating.
        this.target = null;

        target.catalog = null;
        target.llMenu = null;
        target.ivUserImg = null;
        target.tvUserName = null;
        target.swipe = null;
        target.friendContainerLl = null;
        target.friendDividerTv = null;

    }
}
