/*
 * Plain holder pairing an integer id with a name, kept from code shrinking.
 */
package com.wx.lorvotix.core.common.map.model;

import androidx.annotation.Keep;

@Keep
public class MapInfo {
    public int id;
    public String name;
}
