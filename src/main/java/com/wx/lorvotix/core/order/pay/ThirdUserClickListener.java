/*
 * Handles a tap on the third user's add button by showing the activity's shared dialog with that
 * user's nickname and routing its result to a ThirdUserSayCallback.
 */
package com.wx.lorvotix.core.order.pay;

import android.view.View;

import com.wx.lorvotix.core.order.GreeySbDialog;

public class ThirdUserClickListener implements View.OnClickListener {

    final PayResultActivity activity;
    final YdPayResultModel.UserListBean bean;

    public ThirdUserClickListener(PayResultActivity activity, YdPayResultModel.UserListBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // This is the same shared dialog the other two slots use; overwriting its listener here
        // detaches any callback set by an earlier tap.
        if(activity.getDialog() == null){
            activity.setDialog(GreeySbDialog.newInstance(""));
        }
        activity.getDialog().setName(bean.getNickname());
        activity.getDialog().setListener(new ThirdUserSayCallback(this));
        activity.getDialog().show(activity.getSupportFragmentManager(),null);
    }
}
