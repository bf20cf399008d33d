/*
 * Abstract Parcelable base extended by the coach, live, activity and person search result models,
 * adding a category string, a list position and first/last flags with plain accessors; each
 * subclass supplies its own Parcelable methods.
 */
package com.wx.lorvotix.core.common.search.model;

import android.os.Parcelable;

public abstract class SearchBaseResultModel implements Parcelable {
    public String category;
    public boolean isFirstResult;
    public boolean isLastResult;
    /**
     * position is a plain int with no range check; isFirstResult and isLastResult are independent
     * flags, so one item can have both set.
     */
    public int position;

    public String getCategory() {
        return category;
    }

    public int getPosition() {
        return position;
    }

    public boolean isFirstResult() {
        return isFirstResult;
    }

    public boolean isLastResult() {
        return isLastResult;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setFirstResult(boolean firstResult) {
        isFirstResult = firstResult;
    }

    public void setLastResult(boolean lastResult) {
        isLastResult = lastResult;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
