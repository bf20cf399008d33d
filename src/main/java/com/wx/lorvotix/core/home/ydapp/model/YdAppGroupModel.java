/*
 * Holds one group of navigation apps as a plain list; the setter stores the given list itself, and
 * null is accepted.
 */
package com.wx.lorvotix.core.home.ydapp.model;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

/**
 * 应用导航-分组应用组
 */

@Keep
public class YdAppGroupModel implements Serializable {
    public static final long serialVersionUID = -47660630352323744L;
    /**
     * The order inside this list is the order callers receive.
     */
    public List<YdAppModel> ydAppModelList;

    /**
     * 应用分组
     */
    public List<YdAppModel> getYdAppModelList() {
        return ydAppModelList;
    }

    public void setYdAppModelList(List<YdAppModel> ydAppModelList) {
        this.ydAppModelList = ydAppModelList;
    }


}
