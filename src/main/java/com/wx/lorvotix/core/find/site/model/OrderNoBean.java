/*
 * Serializable holder for an order id, a pay batch token and a boolean flag.
 */
package com.wx.lorvotix.core.find.site.model;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class OrderNoBean implements Serializable {
    public String order_id;
    public String pay_batch_token;
    public boolean goSuccessPage;

}
