/*
 * Holds the string codes that identify each kind of push notice, from system messages and friend
 * or group requests to the venue, event, activity, training, coin and on-site check-in groups. The
 * trailing comments describe each code. All 34 values are distinct, so any of them can serve as a
 * switch case label. @Keep stops code shrinking from removing or renaming the class.
 */
package com.wx.lorvotix.core.common.notice;

import androidx.annotation.Keep;

@Keep
public class NoticeConstant {
    /**
     * These are compile-time constants, so Java copies their values into every class that reads
     * them; after changing a value, recompile each of those classes too.
     */
    public static final String PT_SYSTEM = "sys"; //系统通知
    public static final String PT_SCAN_CARD = "pushCard";
    public static final String PT_ADD_TEAM = "userJoinTeamApply";
    public static final String PT_GREET_SB = "pushGreetSb";
    public static final String PT_SCAN_ENTER = "scanQREnter";
    public static final String PT_COUPON_OUT = "userCouponOutDate";
    public static final String PT_ADD_FRIEND = "userAddFriend";
    /**
     * The four group codes differ only after their common prefix, so a typo in any one still
     * yields a valid, distinct string that matches nothing.
     */
    public static final String PT_ADD_GROUP =  "rongApplyAddGroup";
    public static final String PT_AGREE_GROUP =  "rongAgreeAddGroup";
    public static final String PT_REFUSE_GROUP =  "rongRefuseAddGroup";
    public static final String PT_MOVE_GROUP =  "rongUserMoveGroup";
    //【场馆】
    public static final String PT_CZ_OUT = "useOutDateOrder"; //场馆-即将过期提醒
    public static final String PT_CZ_VENUE = "pushVenue"; //场馆到场确认
    public static final String PT_CZ_FOCUS = "pushCzFocus";//关注场馆消息提醒
    public static final String PT_CZ_PAYORDER = "pushCzPayOrder";//购买成功提醒
    //【赛事】
    public static final String PT_SS_PAYORDER = "pushSsPayOrder";//赛事-购买成功通知
    public static final String PT_SS_PROCESS = "pushSsProcess";//赛事-审核流程邀请函
    public static final String PT_SS_NOTICE = "pushSsNotice";//赛事-赛事通知
    public static final String PT_SS_FOCUS = "pushSsFocus";//赛事报名-报名关注
    //【活动】
    public static final String PT_HD_PAYORDER = "pushHdPayOrder";//活动-购买成功通知
    public static final String PT_HD_FOCUS = "pushHdFocus";//活动-活动关注
    public static final String PT_HD_PROCESS = "pushHdProcess";//活动-报名成功提醒
    public static final String PT_HD_NOTICE = "pushHdNotice";//活动-活动通知


    /**
     * The coin codes keep their own prefix instead of the push prefix used by most other codes, so
     * filtering by prefix would miss them.
     */
    public static final String PT_COINS_SIGN =  "coinsSignCoins";  //获取签到币推送通知
    public static final String PT_COINS_SPORTS =  "coinsSportCoins"; //获取运动币推送通知

    public static final String PT_SPORTS_RES =  "pushResult"; //获取比赛、活动结果信息消息推送
    public static final String PT_SH_RESOURCE =  "pushResource"; //获取体育资源、场地器材购买成功消息推送

    public static final String PT_PXKC_PAYORDER =  "pushPxkcPayOrder"; //培训课程购买成功消息推送
    /**
     * The training reminders use their own codes, separate from the general merchant reminder
     * below.
     */
    public static final String PT_PXKC_VENUE =  "pushPxkcReminder"; //培训课程到场提醒消息推送
    public static final String PT_PXKS_PAYORDER =  "pushPxksPayOrder"; //培训考试购买成功消息推送
    public static final String PT_PXKS_VENUE =  "pushPxksReminder"; //培训考试到场提醒消息推送

    /**
     * This code is the bare form of the two training reminder codes above and must stay different
     * from both.
     */
    public static final String PT_SH_USE_OUT =  "pushReminder"; //商户即将过期 到场提醒消息推送
    /**
     * Both check-in codes start with the same scan prefix as the enter code above.
     */
    public static final String PT_SCAN_SSHDIN =  "scanQRssHdIn"; //获取赛事 活动 商户到场确认消息推送
    public static final String PT_SCAN_MARCHIN =  "scanQRMarchIn"; //获取场馆到场确认推送
}
