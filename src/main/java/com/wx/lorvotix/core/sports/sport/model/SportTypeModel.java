/*
 * Plain holder for a sport type's display name, two integer image values and a type code, all
 * passed to the constructor.
 */
package com.wx.lorvotix.core.sports.sport.model;

import androidx.annotation.Keep;

/**
 * 运动类型数据模型
 */
@Keep
public class SportTypeModel {
    public String name;
    public int image_n;
    public int image_c;
    public int type;

    public SportTypeModel(String name, int image_n, int image_c, int type) {
        this.name = name;
        this.image_n = image_n;
        this.image_c = image_c;
        this.type = type;
    }
}
