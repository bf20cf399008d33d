package com.wx.lorvotix.core.sports.constant;

import androidx.annotation.Keep;

/**
 * description：运动类常量
 */
@Keep
public class SportsConstants {
    /**
     * 卡路里计算公式 骑车乘以 0.6142，
     */
    public static final double KACL_CYCLING_K = 0.6142;
    /**
     * 卡路里计算公式 走路乘以 0.8214，
     */
    public static final double KACL_WALK_K = 0.8214;
    /**
     * 卡路里计算公式 跑步乘以 1.036，
     */
    public static final double KACL_RUN_K = 1.036;
    /**
     * 卡路里计算公式 滑雪乘以 0.888，
     */
    public static final double KACL_SKEE_K = 0.888;
    /**
     * 卡路里计算公式 轮滑乘以 0.518，
     */
    public static final double KACL_SKATE_K = 0.518;
}
