/*
 * Groups a sport's info model with the server's result for it, an upload status and a flag, with
 * constants for four upload states and two flag values.
 */
package com.wx.lorvotix.core.sports.sport.model;

import androidx.annotation.Keep;

/**
 * 上传运动数据轨迹 集合模型
 */
@Keep
public class UploadSportDataModel {

    public SportInfoModel sportInfoModel;
    public SportResultModel sportsWebUrlResp;
    public int uploadStatus;
    public int flag;

    /**
     * 还未上传
     */
    public static final int STATUS_WAIT = 0;
    /**
     * 正在上传
     */
    public static final int STATUS_UPLOAD = 1;
    /**
     * 上传失败
     */
    public static final int STATUS_FAILED = -1;
    /**
     * 上传成功
     */
    public static final int STATUS_SUCCESS = 2;

    public static final int FLAG_SPORT_ACTIVITY = 1;
    public static final int FLAG_MAIN_ACTIVITY = 2;

}
