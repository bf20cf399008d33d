/*
 * Pairs an option value with its label. Two options match only when this value is non-empty and
 * equal to the other's value.
 */
package com.wx.lorvotix.core.user.userinfo.autoview;

import android.text.TextUtils;

import androidx.annotation.Keep;

@Keep
public class ItemOptionModel {
    public String value;
    public String label;

    public boolean isSameOption(ItemOptionModel optionModel) {
        return !TextUtils.isEmpty(value) && optionModel != null && value.equals(optionModel.value);
    }
}
