/*
 * Holds one past team-search keyword and its row id. It has both constructors and the plain
 * getters and setters that its storage class needs.
 */
package com.wx.lorvotix.core.dynamic.team.model;

import androidx.annotation.Keep;

/**
 * 团队搜索历史
 * <p>
 * Stored by SearchTeamHistoryModelDao.
 */
@Keep
public class SearchTeamHistoryModel {

    /**
     * Boxed, so it can stay null. The no-argument constructor leaves it null.
     */
    public Long id;
    public String keyword;

    public SearchTeamHistoryModel(Long id, String keyword) {
        this.id = id;
        this.keyword = keyword;
    }

    public SearchTeamHistoryModel() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKeyword() {
        return this.keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
