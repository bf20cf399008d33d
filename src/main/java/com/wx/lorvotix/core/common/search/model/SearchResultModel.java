/*
 * Groups the results of one search into eight typed lists, one per result kind, each under a short
 * field name with a plain getter and setter. Unlike the item models, it does not implement
 * Parcelable. Both ss and hd hold SearchMAResultModel items, so the same item type appears in two
 * lists.
 */
package com.wx.lorvotix.core.common.search.model;

import androidx.annotation.Keep;

import java.util.List;

/**
 * 搜索
 */
@Keep
public class SearchResultModel {
    /**
     * Each list starts null and stays null until set, so a caller reading a getter may get null as
     * well as an empty list.
     */
    public List<SearchCoachResultModel> px_jl;
    public List<SearchMAResultModel> ss;
    public List<SearchPersonResultModel> yh;
    public List<SearchSiteResultModel> cz;
    public List<SearchTeamResultModel> td;
    /**
     * Same element type as ss; only the field it sits in separates these items from those in ss.
     */
    public List<SearchMAResultModel> hd;
    public List<SearchTrainResultModel> px_xm;
    public List<SearchLiveResultModel> zb;

    /**
     * Getters return the stored list itself and setters store the given list without copying, so
     * edits through either change this model.
     */
    public List<SearchSiteResultModel> getCz() {
        return cz;
    }

    public List<SearchMAResultModel> getHd() {
        return hd;
    }

    public List<SearchCoachResultModel> getPx_jl() {
        return px_jl;
    }

    public List<SearchTrainResultModel> getPx_xm() {
        return px_xm;
    }

    public List<SearchMAResultModel> getSs() {
        return ss;
    }

    public List<SearchTeamResultModel> getTd() {
        return td;
    }

    public List<SearchPersonResultModel> getYh() {
        return yh;
    }

    public List<SearchLiveResultModel> getZb() {
        return zb;
    }

    public void setCz(List<SearchSiteResultModel> cz) {
        this.cz = cz;
    }

    public void setHd(List<SearchMAResultModel> hd) {
        this.hd = hd;
    }

    public void setPx_jl(List<SearchCoachResultModel> px_jl) {
        this.px_jl = px_jl;
    }

    public void setPx_xm(List<SearchTrainResultModel> px_xm) {
        this.px_xm = px_xm;
    }

    public void setSs(List<SearchMAResultModel> ss) {
        this.ss = ss;
    }

    public void setTd(List<SearchTeamResultModel> td) {
        this.td = td;
    }

    public void setYh(List<SearchPersonResultModel> yh) {
        this.yh = yh;
    }

    public void setZb(List<SearchLiveResultModel> zb) {
        this.zb = zb;
    }
}
