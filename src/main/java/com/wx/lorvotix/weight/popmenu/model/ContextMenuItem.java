/*
 * Plain holder for one context-menu row: an icon, a title, a visibility flag, a color kept as a
 * string, and an id.
 */
package com.wx.lorvotix.weight.popmenu.model;

import android.graphics.drawable.Drawable;

/**实体类
 * 功能描述：
 * 作为传入数据listView的数据结构
 */
public class ContextMenuItem {
    public Drawable imgDrawable;
    public String title;
    public boolean visible;
    public String colorString;
    public String id;

    public String getColorString() {
        return colorString;
    }

    public String getId() {
        return id;
    }

    public Drawable getImgDrawable() {
        return imgDrawable;
    }

    public String getTitle() {
        return title;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setColorString(String colorString) {
        this.colorString = colorString;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgDrawable(Drawable imgDrawable) {
        this.imgDrawable = imgDrawable;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * The id is not taken here and stays null until setId is called; the color string is stored
     * unparsed.
     */
    public ContextMenuItem(Drawable imgDrawable, String title, boolean visible, String colorString) {
        this.imgDrawable = imgDrawable;
        this.title = title;
        this.visible = visible;
        this.colorString = colorString;
    }
}
