/*
 * One reviewer's entry in an evaluation list: a date string, a nickname, an avatar address and
 * three score entries, sent through Java serialization.
 */
package com.wx.lorvotix.weight.popmenu.model;

import java.io.Serializable;

/**
 * 评价列表项
 */
public class EvaluateListBean implements Serializable {
    /**
     * date : 2011-10-21
     * nickname : 昵称
     * avatar : 头像地址
     * score_1 : {"id":11,"score":"4","text":"对PP热情的评价","type_name":"ok","type_no":2}
     * score_2 : {"id":10,"score":"9","text":"对DD周到的评价","type_name":"","type_no":0}
     * score_3 : {"id":13,"score":"4","text":"对DD周到的评价","type_name":"quick","type_no":3}
     */

    public String date;
    public String nickname;
    public String avatar;
    /**
     * Unlike EvaluateBean there is no plain score field, only these three, and each may be null.
     */
    public ScoreBean score_1;
    public ScoreBean score_2;
    public ScoreBean score_3;

    public String getAvatar() {
        return avatar;
    }

    public String getDate() {
        return date;
    }

    public String getNickname() {
        return nickname;
    }

    public ScoreBean getScore_1() {
        return score_1;
    }

    public ScoreBean getScore_2() {
        return score_2;
    }

    public ScoreBean getScore_3() {
        return score_3;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setScore_1(ScoreBean score_1) {
        this.score_1 = score_1;
    }

    public void setScore_2(ScoreBean score_2) {
        this.score_2 = score_2;
    }

    public void setScore_3(ScoreBean score_3) {
        this.score_3 = score_3;
    }
}
