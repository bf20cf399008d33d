/*
 * Passes the text entered in the dialog, together with the first user's yid, to the activity's
 * sayAddTo, reading both through the click listener's fields.
 */
package com.wx.lorvotix.core.order.pay;

import app.date.StringListener;

public class FirstUserSayCallback implements StringListener {

    private final FirstUserClickListener clickListener;

    public FirstUserSayCallback(FirstUserClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onResult(String content) {
        clickListener.activity.sayAddTo(clickListener.bean.getYid(),content);
    }
}
