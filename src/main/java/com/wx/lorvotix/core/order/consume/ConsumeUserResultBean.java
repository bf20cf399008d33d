/*
 * Holds one redemption record from the order-record request, all as strings: the record time, the
 * day with start and end times of use, the product and sub-product names, and the verifier name.
 * @Keep marks the class so that build-time minification does not remove it.
 */
package com.wx.lorvotix.core.order.consume;

import androidx.annotation.Keep;

@Keep
public class ConsumeUserResultBean {

    /**
     * The result screen splits create_time on a space and shows the part after the first space, so
     * the value must hold a time after a space.
     */
    public String create_time;
    /**
     * day goes through the same date formatter as create_time, while start and end are shown
     * exactly as given.
     */
    public String day;
    public String end;
    public String goods_name;
    public String goods_son_name;
    /**
     * The result screen overwrites an empty manager_name with a placeholder through
     * setManager_name before display.
     */
    public String manager_name;
    public String start;

    public String getCreate_time() {
        return create_time;
    }

    public String getDay() {
        return day;
    }

    public String getEnd() {
        return end;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_son_name() {
        return goods_son_name;
    }

    public String getManager_name() {
        return manager_name;
    }

    public String getStart() {
        return start;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setGoods_son_name(String goods_son_name) {
        this.goods_son_name = goods_son_name;
    }

    public void setManager_name(String manager_name) {
        this.manager_name = manager_name;
    }

    public void setStart(String start) {
        this.start = start;
    }
}
