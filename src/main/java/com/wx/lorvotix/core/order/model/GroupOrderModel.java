/*
 * Groups one goods record, a price string, a greeting block held in the field named wechat, a team
 * record and a list of head photo URLs, with plain getters and setters and no logic. It is not
 * Parcelable, and neither is the GoodsModel it contains, so only its parts other than goods can be
 * parcelled on their own.
 */
package com.wx.lorvotix.core.order.model;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class GroupOrderModel {

    public GoodsModel goods;
    public String newspaper_team_id;
    public String price;
    public GreetingModel wechat;
    public NewspaperTeamModel newspaper_team;
    /**
     * Stays null until set, so callers must check it before iterating.
     */
    public List<HeadPhotoUrlModel> head_photo_url;

    public GoodsModel getGoods() {
        return goods;
    }

    public List<HeadPhotoUrlModel> getHead_photo_url() {
        return head_photo_url;
    }

    public NewspaperTeamModel getNewspaper_team() {
        return newspaper_team;
    }

    public String getNewspaper_team_id() {
        return newspaper_team_id;
    }

    public String getPrice() {
        return price;
    }

    public GreetingModel getWechat() {
        return wechat;
    }

    public void setGoods(GoodsModel goods) {
        this.goods = goods;
    }

    public void setHead_photo_url(List<HeadPhotoUrlModel> head_photo_url) {
        this.head_photo_url = head_photo_url;
    }

    public void setNewspaper_team(NewspaperTeamModel newspaper_team) {
        this.newspaper_team = newspaper_team;
    }

    public void setNewspaper_team_id(String newspaper_team_id) {
        this.newspaper_team_id = newspaper_team_id;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setWechat(GreetingModel wechat) {
        this.wechat = wechat;
    }

}
