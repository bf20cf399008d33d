/*
 * Holds one past friend-search keyword and its row id. It has both constructors and the plain
 * getters and setters that its storage class needs.
 */
package com.wx.lorvotix.core.dynamic.frend.model;

import androidx.annotation.Keep;

/**
 * 好友搜索历史
 * <p>
 * Stored by SearchFriendHistoryModeDao.
 */
@Keep
public class SearchFriendHistoryMode {

    /**
     * Boxed, so it can stay null. The no-argument constructor leaves it null.
     */
    public Long id;
    public String keyword;

    public SearchFriendHistoryMode(Long id, String keyword) {
        this.id = id;
        this.keyword = keyword;
    }

    public SearchFriendHistoryMode() {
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
