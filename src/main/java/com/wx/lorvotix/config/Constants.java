/*
 * Holds app-wide constants: page size, preference file name, image path prefixes, intent keys and
 * request codes, notification and scan type values, share and payment texts, and deprecated motion
 * and goods type codes.
 */
package com.wx.lorvotix.config;

import androidx.annotation.Keep;

@Keep
public class Constants {

    public static final String RESOURCE_URL = "http://live.example/";
    public static final int PAGE_SIZE = 10;
    public static final String SP_NAME = "common_sp";

    // 图片路径
    public static final String LOGIN_MEMBER_CODE_NAME = ExternalPathConfig.getExternalImagePath() + "/login_member_code_";
    public static final String VIP_MEMBER_CODE_NAME = ExternalPathConfig.getExternalImagePath() + "/vip_member_code_";
    public static final String TEAM_CODE_NAME = ExternalPathConfig.getExternalImagePath() + "/team_code_";
    public static final String ORDER_BC_CW_CODE_NAME = ExternalPathConfig.getExternalImagePath() + "/order_bc_cw_code_";
    public static final String ORDER_SS_HD_CODE_NAME = ExternalPathConfig.getExternalImagePath() + "/order_ss_hd_code_";
    public static final String ORDER_TRAIN_CODE_NAME = ExternalPathConfig.getExternalImagePath() + "/order_train_code_";
    public static final String ORDER_MEMBER_CARD_CODE_NAME = ExternalPathConfig.getExternalImagePath() + "/order_card_code_";

    // Intent Data
    public static final String INTENT_KEY = "intent_data";

    /**
     * Request code for the file upload result. It must not clash with other request codes used by
     * the same screen.
     */
    public static final int INTENT_FILE_UPLOAD = 1001;

    // 通知消息(通知跳转类型)
    public static final int TYPE_TEAM_NOTICE = 1; // 球队通知
    public static final int TYPE_SINGLE_TEAM_NOTICE = 2; // 单个球队通知
    public static final int TYPE_USER_TEAM_DYNAMIC = 3; // 用户球队动态
    public static final int TYPE_SINGLE_FRIEND_DYNAMIC = 4; // 单个好友动态


    // FileProvider权限
    public static final String FILE_PROVIDER_AUTHORITY = "com.wx.lorvotix.fileProvider";


    // 扫一扫
    public static final String TYPE_USER = "sweepCodeToAddFriends";// 添加好友
    public static final String TYPE_TEAM = "sweepCodeToJoinTheTeam";// 加入球队
    public static final String TYPE_ORDER_SITE_BC = "czOrderVerify";// 场地订单核销
    public static final String TYPE_ORDER_SS_HD = "hdSsOrderVerify";// 赛事活动订单核销
    public static final String TYPE_ORDER_TRAIN = "trainOrderVerify";// 教练训练核销
    public static final String TYPE_CARD_FROM_CARD = "card"; // 通过会员卡
    public static final String TYPE_CARD_FROM_CARDPAY = "card_pay"; // 通过付款码
    public static final String TYPE_CARD_FROM_CHECK = "check"; // 通过核销码
    public static final String TYPE_CARD = "reduceCard"; // 会员卡核销
    /**
     * Literal user-facing Chinese text. Changing it changes what users read wherever it is shown.
     */
    public static  final String PAY_CARD_DESC = "使用优先所选会员卡付款，如余额不足付款失败请尝试使用其他会员卡或充卡完成付款"; // 会员卡支付文字描述
    public static  final String RETURN_MONEY_DESC = "立减优惠券退款说明：若您的此订单中有多个商品可退款，退款金额为商品原价；若您的此订单只有一个商品可退款，退款金额为商品原价减去立减优惠券面值。"; // 立减优惠券退款说明


    // 分享
    public static final String SHARE_TITLE = "乐享运动";
    public static final String SHARE_DOWNLOAD = "欢迎使用【乐享Joy Move】";
    public static final String SHARE_BROADCAST = "我正在使用【乐享Joy Move】观看直播，快和我一起观看吧！";
    public static final String SHARE_MATCH = "我正在使用【乐享Joy Move】参加赛事，快和我一起参赛吧！";
    public static final String SHARE_ACTIVITE = "我正在使用【乐享Joy Move】参加活动，快和我一起参与吧！";
    public static final String SHARE_SITE = "我正在使用【乐享Joy Move】租用场地，快和我一起使用吧！";






    /**
     * The motion type codes are 1 run, 2 walk, 3 ride and 5 all, with no code 4. Training plans
     * have a text label but no numeric code.
     */
    @Deprecated
    public static final String INTENT_DATA = "INTENT_DATA";
    @Deprecated
    public static final String MY_MOENTUM_MOTIONTYPE_STR_ALL = "所有运动";
    @Deprecated
    public static final int MY_MOENTUM_MOTIONTYPE_ALL = 5;  //所有
    @Deprecated
    public static final String MY_MOENTUM_MOTIONTYPE_STR_RUN = "跑步";
    @Deprecated
    public static final int MY_MOENTUM_MOTIONTYPE_RUN = 1;    //跑步
    @Deprecated
    public static final String MY_MOENTUM_MOTIONTYPE_STR_WALK = "徒步";
    @Deprecated
    public static final int MY_MOENTUM_MOTIONTYPE_WALK = 2;    //徒步
    @Deprecated
    public static final String MY_MOENTUM_MOTIONTYPE_STR_DRIVER = "骑行";

    @Deprecated
    public static final int MY_MOENTUM_MOTIONTYPE_DRIVER = 3;    //骑行
    @Deprecated
    public static final String MY_MOENTUM_MOTIONTYPE_STR_TRAINS = "训练计划";


    @Deprecated
    public static final String MY_MOENTUM_MOTIONCATEGORY_PLAN = "training";   //训练计划
    @Deprecated
    public static final String MY_MOENTUM_MOTIONCATEGORY_MATCH = "activity";   //赛事活动
    @Deprecated
    public static final String MY_MOENTUM_MOTIONCATEGORY_FREE = "freedom";   //自由运动

    @Deprecated
    public static final String MY_MOENTUM_MOTIONTYPE_STR_MATCH = "赛事活动";

    /**
     * Goods types run from 1 to 7 with no gaps. GOODS_TYPE_ACTIVITY, code 2, has no inline label.
     */
    @Deprecated
    public static final int GOODS_TYPE_SITE = 1;  //场地产品
    @Deprecated
    public static final int GOODS_TYPE_ACTIVITY = 2;
    @Deprecated
    public static final int GOODS_TYPE_MATCH = 3;  //赛事活动产品
    @Deprecated
    public static final int GOODS_TYPE_TRAIN_COURSE = 4;    //教练课程
    @Deprecated
    public static final int GOODS_TYPE_CARD_BUY = 5;  //会员卡购买
    @Deprecated
    public static final int GOODS_TYPE_CARD_CZ = 6;  //会员卡充值
    @Deprecated
    public static final int GOODS_TYPE_TRAIN_CLASS_HOUR = 7;    //教练课时

}
