/*
 * Handles a tap on the second user's add button by showing the activity's shared dialog with that
 * user's nickname and sending its result to a SecondUserSayCallback.
 */
package com.wx.lorvotix.core.order.pay;

import android.view.View;

import com.wx.lorvotix.core.order.GreeySbDialog;

public class SecondUserClickListener implements View.OnClickListener {
    final PayResultActivity activity;
    final YdPayResultModel.UserListBean bean;

    public SecondUserClickListener(PayResultActivity activity,  YdPayResultModel.UserListBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // The dialog is created only if no slot has made it yet; the name and listener are
        // replaced each time, so only the last tapped user receives the result.
        if(activity.getDialog() == null){
            activity.setDialog(GreeySbDialog.newInstance(""));
        }
        activity.getDialog().setName(bean.getNickname());
        activity.getDialog().setListener(new SecondUserSayCallback(this));
        activity.getDialog().show(activity.getSupportFragmentManager(),null);
    }
}
