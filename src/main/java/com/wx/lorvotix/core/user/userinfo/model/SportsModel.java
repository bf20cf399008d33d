/*
 * Holds a title and a list of strings, through public fields or plain getters and setters; @Keep
 * stops shrinking from renaming them.
 */
package com.wx.lorvotix.core.user.userinfo.model;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class SportsModel {

    public List<String> item;
    public String title;

    public List<String> getItem() {
        return item;
    }

    public String getTitle() {
        return title;
    }

    public void setItem(List<String> item) {
        this.item = item;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
