/*
 * Plain record with boxed Long id and home_data_id, so either one can hold null, which a primitive
 * long could not. The no-arg constructor leaves every field null.
 */
package com.wx.lorvotix.core.home.model;

import androidx.annotation.Keep;

/**
 * 首页运动平台
 * <p>
 * Stored by YdSportPlatformDao; home_data_id links it to the HomeData row it was saved with.
 */
@Keep
public class YdSportPlatform {

    public Long id;
    public String name;
    public String img;
    public String url;
    public Long home_data_id;

    /**
     * Arguments follow the field order id, name, img, url, home_data_id; the three String
     * parameters can be swapped without a compile error, so their order must be kept at call
     * sites.
     */
    public YdSportPlatform(Long id, String name, String img, String url, Long home_data_id) {
        this.id = id;
        this.name = name;
        this.img = img;
        this.url = url;
        this.home_data_id = home_data_id;
    }

    public YdSportPlatform() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return this.img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Long getHome_data_id() {
        return this.home_data_id;
    }

    public void setHome_data_id(Long home_data_id) {
        this.home_data_id = home_data_id;
    }
}
