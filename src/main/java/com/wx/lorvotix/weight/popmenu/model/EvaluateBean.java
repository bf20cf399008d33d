/*
 * Java-serializable summary of evaluations: four score entries, a total count, and the list of
 * individual reviewer entries as EvaluateListBean objects.
 */
package com.wx.lorvotix.weight.popmenu.model;

import java.io.Serializable;
import java.util.List;

/**
 * 功能描述：
 * 待评价的类别
 */
public class EvaluateBean implements Serializable {

    /**
     * score : {"id":12,"score":"4","text":"对主人热情的评价","type_name":"enthusiasm","type_no":1}
     * score_1 : {"id":11,"score":"4","text":"对PP热情的评价","type_name":"ok","type_no":2}
     * score_2 : {"id":10,"score":"4","text":"对DD周到的评价","type_name":"","type_no":0}
     * score_3 : {"id":13,"score":"4","text":"教练脾气好","type_name":"quick","type_no":3}
     * total : 1234
     * list : 评价列表
     */

    public ScoreBean score;
    /**
     * Any non-null ScoreBean held in these fields must itself be serializable, or Java
     * serialization of this object throws NotSerializableException.
     */
    public ScoreBean score_1;
    public ScoreBean score_2;
    public ScoreBean score_3;
    /**
     * Defaults to 0 when never set, and it is not tied to the size of list.
     */
    public int total;
    public List<EvaluateListBean> list;

    /**
     * Returns the stored reference, which may be null if never set; changes made through it affect
     * this object.
     */
    public List<EvaluateListBean> getList() {
        return list;
    }

    public ScoreBean getScore() {
        return score;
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

    public int getTotal() {
        return total;
    }

    public void setList(List<EvaluateListBean> list) {
        this.list = list;
    }

    public void setScore(ScoreBean score) {
        this.score = score;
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

    public void setTotal(int total) {
        this.total = total;
    }
}
