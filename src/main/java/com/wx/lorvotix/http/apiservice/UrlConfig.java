/*
 * Holds the server addresses, path prefixes and header string that the Retrofit service interfaces
 * use, with the two base URLs read from system properties once, when the class initialises.
 */
package com.wx.lorvotix.http.apiservice;

public class UrlConfig {

    public static final boolean IS_TESTING = false;

    public static final String BASE_MOVE_URL_V3;
    public static final String BASE_URL_V3;

    public static final String MULTI_URL_MOVE = "auto_url:move";

    public static final String ADVERT_PATH = "advert/";

    public static final String IMG_URL = "https://res.sportsapp.example/";

    static {
        // Without lorvotix.moveUrl this falls back to lorvotix.baseUrl, so setting only
        // lorvotix.baseUrl points both base URLs at one host.
        BASE_MOVE_URL_V3 = System.getProperty("lorvotix.moveUrl",
                System.getProperty("lorvotix.baseUrl", "https://move.live.sportsapp.example/rest/"));
        BASE_URL_V3 = System.getProperty("lorvotix.baseUrl", "https://api.live.sportsapp.example/rest/");
    }

    /**
     * 首页 抽奖H5 地址
     */
    public static final String HOME_LOTTERY = "http://api.live.sportsapp.example/tycp/#/";

    /**
     * 首页 附近组织H5 地址
     */
    public static final String HOME_ORGANIAZTION = "http://api.live.sportsapp.example/dist/apphtml/searchAddress_2.html";

    /**
     * 首页 生态园H5 地址
     */
    public static final String HOME_YARD = "http://api.live.sportsapp.example/dist/apphtml/ecologicalPark_2.html";

    /**
     * 首页 生态农场商城H5 地址
     */
    public static final String HOME_SHOP_AGRICULTURE = "https://shop.partnermall.example/app/index.php?i=3&c=entry&m=ewei_shopv2&do=mobile";

    /**
     * 用户收藏相关
     */
    public static final String USER_COLLECT_PATH = "userCollect/";


    /**
     * 用户好友相关
     */
    public static final String USER_FRIENDS_PATH = "friends/";


    /**
     * 用户行动力相关
     */
    public static final String USER_INFO_PATH = "userInfo/";



}
