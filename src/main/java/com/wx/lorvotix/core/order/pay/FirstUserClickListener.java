/*
 * Handles a tap on the first user's add button by showing the activity's shared dialog, labelled
 * with that user's nickname, with its result sent to a FirstUserSayCallback.
 */
package com.wx.lorvotix.core.order.pay;

import android.view.View;

import com.wx.lorvotix.core.order.GreeySbDialog;

public class FirstUserClickListener implements View.OnClickListener {

    final PayResultActivity activity;
    final YdPayResultModel.UserListBean bean;

    public FirstUserClickListener(PayResultActivity activity, YdPayResultModel.UserListBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // One dialog is shared by all three user slots, so the name and listener are reset on each
        // tap and the most recently tapped user wins.
        if(activity.getDialog() == null){
            activity.setDialog( GreeySbDialog.newInstance(""));
        }
        activity.getDialog().setName(bean.getNickname());
        activity.getDialog().setListener(new FirstUserSayCallback(this));
        activity.getDialog().show(activity.getSupportFragmentManager(),null);
    }


}
