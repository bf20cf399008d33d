package com.wx.lorvotix.weight.tagview;

import java.io.Serializable;

/**
 * One tag shown by TagListView: its id, title, optional icon URL, checked state and side
 * drawables (0 means none).
 */
public class Tag implements Serializable {

    public int id;
    public String title;
    public String imageUrl;
    public boolean checked;
    /** Background colour of the tag; null keeps the default look. */
    public Integer color;
    public int leftDrawableResId;
    public int rightDrawableResId;

    public Tag() {
    }

    public Tag(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public Integer getColor() {
        return color;
    }

    public int getLeftDrawableResId() {
        return leftDrawableResId;
    }

    public int getRightDrawableResId() {
        return rightDrawableResId;
    }
}
