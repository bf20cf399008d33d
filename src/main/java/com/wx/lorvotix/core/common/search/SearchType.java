package com.wx.lorvotix.core.common.search;

import androidx.annotation.Keep;

/**
 * 搜索所用的类型
 */
@Keep
public class SearchType {
    /**
     * 比赛
     */
    public static final String TYPE_MATCH = "ss";

    /**
     * 活动
     */
    public static final String TYPE_ACTIVITY = "hd";

    /**
     * 场地
     */
    public static final String TYPE_SITE = "cz";

    /**
     * 培训
     */
    public static final String TYPE_TRAIN = "px_xm";

    /**
     * 教练
     */
    public static final String TYPE_COACH = "px_jl";

    /**
     * 球队
     */
    public static final String TYPE_TEAM = "td";

    /**
     * 个人
     */
    public static final String TYPE_PERSON = "yh";

    /**
     * 全部
     */
    public static final String TYPE_ALL = "cz";
}
