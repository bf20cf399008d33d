/*
 * Server reply for the area list. It carries a version that the picker compares with the locally
 * stored version, and the full list to store when the two differ.
 */
package com.wx.lorvotix.core.common.city.model;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class GetAreasResult {
    public int areaVersion;

    public List<AreaModel> list;

    public int getAreaVersion() {
        return areaVersion;
    }

    public void setAreaVersion(int areaVersion) {
        this.areaVersion = areaVersion;
    }

    public List<AreaModel> getList() {
        return list;
    }

    public void setList(List<AreaModel> list) {
        this.list = list;
    }
}
