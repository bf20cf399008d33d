package com.wx.lorvotix.core.sports.additional.model;

import androidx.annotation.Keep;

/**
 * 补充记录 对应的截图
 */
@Keep
public class ScreenshotModel {

}
