/*
 * Holds fixed codes for the sports screens: integer motion types, their Chinese display names,
 * category strings that the existing comment marks as sent to the server, and query period keys.
 */
package com.wx.lorvotix.core.sports;

import androidx.annotation.Keep;

@Keep
public class SportsConstants {

    //我的动量类型
    public static final int MY_MOENTUM_MOTIONTYPE_RUN = 1;  //跑步
    /**
     * Walking is 2 and riding is 3, and all types share the separate code 5.
     */
    public static final int MY_MOENTUM_MOTIONTYPE_WALK = 2; //徒步
    public static final int MY_MOENTUM_MOTIONTYPE_DRIVER = 3;  //骑行
    public static final int MY_MOENTUM_MOTIONTYPE_ALL = 5; //所有
    //我的动量类型 对应的字符串
    public static final String MY_MOENTUM_MOTIONTYPE_STR_RUN = "跑步";
    public static final String MY_MOENTUM_MOTIONTYPE_STR_WALK = "徒步";
    public static final String MY_MOENTUM_MOTIONTYPE_STR_DRIVER = "骑行";
    public static final String MY_MOENTUM_MOTIONTYPE_STR_TRAINS = "训练计划";
    public static final String MY_MOENTUM_MOTIONTYPE_STR_MATCH = "赛事活动";
    public static final String MY_MOENTUM_MOTIONTYPE_STR_ALL = "所有运动";

    //传入后台的运动类型
    public static final String MY_MOENTUM_MOTIONCATEGORY_PLAN ="training"; //训练计划
    public static final String MY_MOENTUM_MOTIONCATEGORY_MATCH ="activity";   //线上赛事
    public static final String MY_MOENTUM_MOTIONCATEGORY_FREE ="freedom"; //自由训练


    //查询周期对应的字符串
    public static final String MY_MOENTUM_DATEKEY_DAY = "day";
    public static final String MY_MOENTUM_DATEKEY_MONTH = "month";
    public static final String MY_MOENTUM_DATEKEY_YEAR = "year";
    public static final String MY_MOENTUM_DATEKEY_TOTAL = "all";


}
