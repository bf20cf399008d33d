/*
 * Holds one user's home-page data as public fields with getters and setters. UserInfoView reads it
 * to fill the avatar, display name, team, collection, attention and coin counters and the
 * followed-ball line, and its addCoins changes integral in place through the setter. @Keep marks
 * the class so that code shrinking keeps it and its members.
 */
package com.wx.lorvotix.core.mine;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class UserHomeInfoModel {

    public void setZhjs(String zhjs) {
        this.zhjs = zhjs;
    }
    public int collectionCount;
    public String userId;
    public String phone;
    public String nickname;
    public String name;
    public String headImgUrl;
    /**
     * Read by UserInfoView.getMedicalReportUrl and returned exactly as stored.
     */
    public String zhjs;
    public int integral;
    /**
     * Stored and returned as an int, including by isUser_notice, not as a boolean.
     */
    public int user_notice;
    /**
     * May be null; UserInfoView treats a null list and an empty one alike and shows nothing for
     * it.
     */
    public List<String> followedBall;
    public int teamCount;
    public int attentionCount;

    public int getAttentionCount() {
        return attentionCount;
    }

    public void setAttentionCount(int attentionCount) {
        this.attentionCount = attentionCount;
    }

    public int getTeamCount() {
        return teamCount;
    }

    public void setTeamCount(int teamCount) {
        this.teamCount = teamCount;
    }

    public int getCollectionCount() {
        return collectionCount;
    }

    public void setCollectionCount(int collectionCount) {
        this.collectionCount = collectionCount;
    }

    public String getZhjs() {
        return zhjs;
    }

    public int isUser_notice() {
        return user_notice;
    }

    public void setUser_notice(int user_notice) {
        this.user_notice = user_notice;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }


    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public List<String> getFollowedBall() {
        return followedBall;
    }

    public void setFollowedBall(List<String> followedBall) {
        this.followedBall = followedBall;
    }

}
