/*
 * Forwards the dialog's entered text, with the second user's yid, to the activity's sayAddTo,
 * reaching both through the click listener's package-private fields.
 */
package com.wx.lorvotix.core.order.pay;

import app.date.StringListener;

public class SecondUserSayCallback implements StringListener {

    private final SecondUserClickListener clickListener;

    public SecondUserSayCallback(SecondUserClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onResult(String content) {
        clickListener.activity.sayAddTo(clickListener.bean.getYid(),content);
    }
}
