/*
 * Holds a title, a description and an untyped extra payload as one mutable value object, with
 * getters, setters and a readable toString. The @Keep annotation keeps the class and its members
 * through code shrinking.
 */
package com.wx.lorvotix.core.common.map;

import androidx.annotation.Keep;

@Keep
public class GaodeInfo{
    public String title;

    public String desc;

    /**
     * Any object can go here, so readers must cast it to the type they expect.
     */
    public Object otherInfo;

    public GaodeInfo(String title, String desc , Object otherInfo) {
        this.title = title;
        this.desc = desc;
        this.otherInfo = otherInfo;
    }

    public String getDesc() {
        return desc;
    }

    public Object getOtherInfo() { return otherInfo; }

    public String getTitle() {
        return title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setOtherInfo(Object otherInfo) {
        this.otherInfo = otherInfo;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // Quotes title and desc but not otherInfo, so new GaodeInfo("A", "B", 5) prints
        // GaodeInfo{title='A', desc='B', otherInfo=5}.
        return "GaodeInfo{" +
                "title='" + title + '\'' +
                ", desc='" + desc + '\'' +
                ", otherInfo=" + otherInfo +
                '}';
    }
}
