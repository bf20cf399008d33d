/*
 * Carries a selected date and a selected time as two separate Date values.
 */
package com.wx.lorvotix.weight.datetimepicker;

import java.util.Date;

/**
 * 选择日期时间改变事件
 */
public class DatetimeChangeEvent {
    public Date date;
    public Date time;

    public DatetimeChangeEvent(Date date, Date time) {
        this.date = date;
        this.time = time;
    }
}
