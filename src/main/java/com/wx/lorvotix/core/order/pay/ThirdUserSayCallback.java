/*
 * Sends the entered dialog text, with the third user's yid, to the activity's sayAddTo, reading
 * the user and activity from the click listener.
 */
package com.wx.lorvotix.core.order.pay;

import app.date.StringListener;

public class ThirdUserSayCallback implements StringListener {

    private final ThirdUserClickListener clickListener;

    public ThirdUserSayCallback( ThirdUserClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onResult(String content) {
        clickListener.activity.sayAddTo(clickListener.bean.getYid(),content);
    }
}
