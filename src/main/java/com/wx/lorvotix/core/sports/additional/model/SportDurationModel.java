package com.wx.lorvotix.core.sports.additional.model;

import androidx.annotation.Keep;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * One entry of the duration picker of the supplementary record: a number of hours, minutes or
 * seconds.
 */
@Keep
public class SportDurationModel implements IPickerViewData {
    public int value;

    public SportDurationModel(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    @Override
    public String getPickerViewText() {
        return String.valueOf(value);
    }
}
