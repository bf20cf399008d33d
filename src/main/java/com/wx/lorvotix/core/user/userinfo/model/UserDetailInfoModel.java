/*
 * Groups a user's detail data: one SportsModel, one IdCardModel and two lists of
 * UserInfoCategoryModel entries. Every field is public and has a plain getter and setter with no
 * checks, so any of them may be null.
 */
package com.wx.lorvotix.core.user.userinfo.model;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

@Keep
public class UserDetailInfoModel {

    public SportsModel followedBall;
    public IdCardModel getUserInfo;
    public List<UserInfoCategoryModel> baseInfo;
    /**
     * Typed as ArrayList rather than List, unlike baseInfo, and its getter and setter use the same
     * type, so callers must pass an ArrayList.
     */
    public ArrayList<UserInfoCategoryModel> extendInfo;

    public List<UserInfoCategoryModel> getBaseInfo() {
        return baseInfo;
    }

    public ArrayList<UserInfoCategoryModel> getExtendInfo() {
        return extendInfo;
    }

    public SportsModel getFollowedBall() {
        return followedBall;
    }

    public IdCardModel getGetUserInfo() {
        return getUserInfo;
    }

    public void setBaseInfo(List<UserInfoCategoryModel> baseInfo) {
        this.baseInfo = baseInfo;
    }

    public void setExtendInfo(ArrayList<UserInfoCategoryModel> extendInfo) {
        this.extendInfo = extendInfo;
    }

    public void setFollowedBall(SportsModel followedBall) {
        this.followedBall = followedBall;
    }

    public void setGetUserInfo(IdCardModel getUserInfo) {
        this.getUserInfo = getUserInfo;
    }
}
