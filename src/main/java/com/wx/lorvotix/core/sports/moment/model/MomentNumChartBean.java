/*
 * Carries the data for one chart: the y value of each node, the matching x coordinates, and a
 * summary of totals held in a SportMonthDataModel. The x list is typed as ArrayList while the y
 * list is any List.
 */
package com.wx.lorvotix.core.sports.moment.model;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

@Keep
public class MomentNumChartBean {

    /**
     * 表格中每个节点的值
     */
    public List<Float> yValue;

    /**
     * 表格横坐标
     */
    public ArrayList<Float> xValue;

    /**
     * Totals shown alongside the chart. The field is public, so callers may set it directly or
     * through setTotal.
     */
    public SportMonthDataModel total;

    public SportMonthDataModel getTotal() {
        return total;
    }

    public ArrayList<Float> getxValue() {
        return xValue;
    }

    public List<Float> getyValue() {
        return yValue;
    }

    public void setTotal(SportMonthDataModel total) {
        this.total = total;
    }

    public void setxValue(ArrayList<Float> xValue) {
        this.xValue = xValue;
    }

    public void setyValue(List<Float> yValue) {
        this.yValue = yValue;
    }
}
