/*
 * Plain data holder for one online match, with the same shape as the offline model. count is a
 * String, so OnlineMatchesAdapter passes it to setText as text. If it were an int, that call would
 * be read as a resource id. @Keep keeps the fields and constructors through code shrinking.
 */
package com.wx.lorvotix.core.home.match;

import androidx.annotation.Keep;

/**
 * @描述: Model线上赛
 */
@Keep
public class OnlineMatchModel {

    public String name;
    public String cover_url;
    public String url;
    /**
     * 报名人数
     */
    public String count;
    /**
     * 赛事ID
     */
    public String product_id;
    /**
     * Boxed so a missing id stays null rather than defaulting to 0.
     */
    public Long home_data_id;

    public OnlineMatchModel(String name, String cover_url, String url, String count, String product_id, Long home_data_id) {
        this.name = name;
        this.cover_url = cover_url;
        this.url = url;
        this.count = count;
        this.product_id = product_id;
        this.home_data_id = home_data_id;
    }

    /**
     * Leaves every field null until set.
     */
    public OnlineMatchModel() {

    }

    public String getCount() {
        return count;
    }

    public String getCover_url() {
        return cover_url;
    }

    public Long getHome_data_id() {
        return home_data_id;
    }

    public String getName() {
        return name;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getUrl() {
        return url;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public void setHome_data_id(Long home_data_id) {
        this.home_data_id = home_data_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
