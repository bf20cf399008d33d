/*
 * Describes one form field: its label, hint, name and code, required flag, length and value
 * bounds, pattern, current and default values, and selectable options. isPrivate flags a label
 * containing "身份证" or "姓名" and never flags an empty label.
 */
package com.wx.lorvotix.core.user.userinfo.autoview;

import android.text.TextUtils;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class ItemModel {
    public String field_label;
    public String hint;
    public String field_name;
    public String field_code;
    /**
     * Fields count as required unless the data sets this flag otherwise.
     */
    public int is_must = 1;
    public int min_length;
    public int max_length;
    public String value = "";
    public String photo_value = "";
    public String default_val = "";
    public String reg = "";
    public double max_val;
    public double min_val;
    @Deprecated
    public String old_val = "";
    public List<ItemOptionModel> options; //可选项

    public boolean isPrivate() {
        if (TextUtils.isEmpty(field_label)) {
            return false;
        }
        if (field_label.contains("身份证") || field_label.contains("姓名")) {
            return true;
        }
        return false;
    }
}
