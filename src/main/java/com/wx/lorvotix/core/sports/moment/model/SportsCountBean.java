/*
 * Holds one selectable entry for a count view: the text to show, plus the year and month it refers
 * to. Unlike the Parcelable models, it has only plain fields, accessors and a toString for
 * logging.
 */
package com.wx.lorvotix.core.sports.moment.model;

import androidx.annotation.Keep;

@Keep
public class SportsCountBean {
    /**
     * Display text, kept separately from the year and month values it is tied to.
     */
    public String showValue;
    public String comYear;
    public String comMonth;
    /**
     * Selection state. Setting it does not change any other entry.
     */
    public boolean selected;

    public String getComMonth() {
        return comMonth;
    }

    public String getComYear() {
        return comYear;
    }

    public String getShowValue() {
        return showValue;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setComMonth(String comMonth) {
        this.comMonth = comMonth;
    }

    public void setComYear(String comYear) {
        this.comYear = comYear;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setShowValue(String showValue) {
        this.showValue = showValue;
    }

    @Override
    public String toString() {
        // Only showValue is quoted in the output, while comYear and comMonth appear unquoted.
        return "SportsCountBean{" +
                "showValue='" + showValue + '\'' +
                ", comYear=" + comYear +
                ", comMonth=" + comMonth +
                ", selected=" + selected +
                '}';
    }
}
