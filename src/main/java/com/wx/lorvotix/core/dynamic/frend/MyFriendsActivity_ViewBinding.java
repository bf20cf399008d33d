/*
 * Connects MyFriendsActivity's annotated fields to views in its layout and sends clicks on
 * llGoodsFriend to onClick, then undoes both in unbind. The parent binding is set up first through
 * super, and unbind clears this class's references before calling super.unbind. A second unbind
 * throws because target is already null.
 */
package com.wx.lorvotix.core.dynamic.frend;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseLoadingActivity_ViewBinding;
import com.wx.lorvotix.weight.CommonNavView;
import com.wx.lorvotix.weight.SideBar;

public class MyFriendsActivity_ViewBinding extends BaseLoadingActivity_ViewBinding {
    public MyFriendsActivity target;

    public View goodsFriendView;

    @UiThread
    public MyFriendsActivity_ViewBinding(MyFriendsActivity target) {
        // The one-argument form looks the views up under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyFriendsActivity_ViewBinding(MyFriendsActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup fails at bind time with a message naming the field if the id is absent or
        // has another view type.
        target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
        target.sideBar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'sideBar'", SideBar.class);
        target.commonNavView = Utils.findRequiredViewAsType(source, R.id.common_nav_view, "field 'commonNavView'", CommonNavView.class);
        target.friendsRv = Utils.findRequiredViewAsType(source, R.id.friends_rv, "field 'friendsRv'", RecyclerView.class);
        target.searchEt = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'searchEt'", EditText.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.friends_srl, "field 'refreshLayout'", SmartRefreshLayout.class);

        View view;
        view = Utils.findRequiredView(source, R.id.llGoodsFriend, "method 'onClick'");
        // Kept so that unbind can detach the click listener.
        goodsFriendView = view;
        // DebouncingOnClickListener ignores a click that follows another too closely, so a double
        // tap opens NewFriendActivity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyFriendsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that a repeated unbind hits the null check.
        this.target = null;

        target.dialog = null;
        target.tvNum = null;
        target.sideBar = null;
        target.commonNavView = null;
        target.friendsRv = null;
        target.searchEt = null;
        target.refreshLayout = null;

        goodsFriendView.setOnClickListener(null);
        goodsFriendView = null;

        super.unbind();
    }
}
