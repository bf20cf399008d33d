/*
 * Mutable holder for order and payment details with public fields and matching accessors. @Keep
 * keeps the class and its members through code shrinking, so field names stay as written.
 */
package com.wx.lorvotix.core.common.webview.model;

import androidx.annotation.Keep;

@Keep
public class H5OrderInfo {

    public boolean code;

    /**
     * Defaults on a fresh instance: not free, empty product id and batch token, and goods type 0.
     * The remaining strings start null and the other flags start false.
     */
    public boolean is_free = false;
    public String order_son_id;
    public String product_id = "";
    public String view_link;
    public String phone;
    /**
     * Starts empty rather than null, so reading it before any set gives an empty string.
     */
    public String pay_batch_token = "";
    public int goods_type = 0;
    public boolean isTeamPay;

    public int getGoods_type() {
        return goods_type;
    }

    public String getOrder_son_id() {
        return order_son_id;
    }

    public String getPay_batch_token() {
        return pay_batch_token;
    }

    public String getPhone() {
        return phone;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getView_link() {
        return view_link;
    }

    public boolean isCode() {
        return code;
    }

    public boolean isTeamPay() {
        return isTeamPay;
    }

    public boolean is_free() {
        return is_free;
    }

    public void setCode(boolean code) {
        this.code = code;
    }

    public void setGoods_type(int goods_type) {
        this.goods_type = goods_type;
    }

    public void setIs_free(boolean is_free) {
        this.is_free = is_free;
    }

    public void setOrder_son_id(String order_son_id) {
        this.order_son_id = order_son_id;
    }

    public void setPay_batch_token(String pay_batch_token) {
        this.pay_batch_token = pay_batch_token;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setTeamPay(boolean teamPay) {
        isTeamPay = teamPay;
    }

    public void setView_link(String view_link) {
        this.view_link = view_link;
    }
}
