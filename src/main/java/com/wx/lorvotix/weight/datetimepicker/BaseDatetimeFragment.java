/*
 * Base fragment for the picker pages. Both getters return null unless a subclass overrides them,
 * and the dialog treats null as no selection.
 */
package com.wx.lorvotix.weight.datetimepicker;

import com.wx.lorvotix.app.basecontroller.BaseFragment;

import java.util.Date;

/**
 * 可以获取时间的Fragment
 */
public abstract class BaseDatetimeFragment extends BaseFragment {

    /**
     * 子Fragment可根据情况重写该方法
     */
    public Date getDate() {
        return null;
    }

    /**
     * 子Fragment可根据情况重写该方法
     */
    public Date getTime() {
        return null;
    }
}
