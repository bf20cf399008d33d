/*
 * Declares the Retrofit endpoints for accounts, delivery addresses, collections, feedback, coins
 * and profile data, each returning an RxJava Observable around HttpResult. Every path joins a
 * prefix constant to an endpoint name at compile time and is resolved against the client's base
 * URL. Writes are mostly form-encoded POSTs whose keys come from the @Field names, not the Java
 * parameter names, while reads are GETs with @Query parameters or none. Retrofit leaves a null
 * @Field or @Query value out of the request, but primitive parameters such as page or is_default
 * are always sent.
 */
package com.wx.lorvotix.http.apiservice;

import com.wx.lorvotix.core.common.webview.model.MatchCollectStatus;
import com.wx.lorvotix.core.find.match.model.MatchActivityModel;
import com.wx.lorvotix.core.find.site.SiteModel;
import com.wx.lorvotix.core.mine.UserHomeInfoModel;
import com.wx.lorvotix.core.mine.coin.model.CoinsBean;
import com.wx.lorvotix.core.mine.feedback.bean.FeedbackContent;
import com.wx.lorvotix.core.user.model.UserInfo;
import com.wx.lorvotix.core.user.model.WeChatLoginResult;
import com.wx.lorvotix.core.user.userinfo.address.PostAddress;
import com.wx.lorvotix.core.user.userinfo.model.UserDetailInfoModel;
import com.wx.lorvotix.http.HttpResult;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The prefix fields are compile-time constants because annotation values must be.
 * PATH_USER_COLLECT and PATH_USER_INFO hold the same text as UrlConfig.USER_COLLECT_PATH and
 * USER_INFO_PATH but are separate fields, so editing one does not change the other.
 * createShippingAddress and updateShippingAddress take the same eleven fields and differ only in
 * endpoint. id is a String in those two calls but an int in deleteShippingAddress.
 */
public interface UserApiService {

    /**************** 用户地址相关 ********************/
    String PATH_ADDRESS = "deliveryAddress/";
    /**************** 收藏相关 ********************/
    String PATH_USER_COLLECT = "userCollect/";

    /**************** 用户相关 ********************/
    String PATH_USER = "user/";

    /**************** 用户行动力相关 ********************/
    String PATH_USER_INFO = "userInfo/";

    /**************** 反馈相关 ********************/
    String PATH_FEEDBACK = "feedback/";

    /**************** 行动币相关 ********************/
    String PATH_COIN = "coin/";
    /**
     * Differs from PATH_COIN only in the case of its first letter; getCoins uses coin/addCoins and
     * myCoins uses Coin/myCoins, so swapping the prefixes changes the request path.
     */
    String PATH_COIN_N = "Coin/";


    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST(PATH_USER + "changePassword")
    Observable<HttpResult<Void>> modifyPassword(@Field("oldPassword")String oldPassword,@Field("newPassword")String newPassword);


    /**
     * 各种形式注册
     */
    @FormUrlEncoded
    @POST(PATH_USER + "register")
    Observable<HttpResult<WeChatLoginResult>> register(@Field("phone")String phone,@Field("code")String code,@Field("password")String password, @FieldMap Map<String,String> params);

    /**
     * 登录
     * @param phone 手机号码
     * @param password 密码
     */
    @POST(PATH_USER + "login")
    @FormUrlEncoded
    Observable<HttpResult<UserInfo>> loginByPassword(@Field("phone")String phone,@Field("password")String password);

    /**
     * 短信验证码登录
     * @param phone 手机号码
     * @param code 验证码
     */
    @POST(PATH_USER + "verifyCodeLogin")
    @FormUrlEncoded
    Observable<HttpResult<UserInfo>> loginByVerCode(@Field("phone")String phone,@Field("code")String code);


    /**
     * 微信登录
     */
    @FormUrlEncoded
    @POST(PATH_USER + "wechatLogin")
    Observable<HttpResult<WeChatLoginResult>> loginByWeChat(@Field("access_token")String accessToken,@Field("openid")String openId);

    /**
     * 微信账号绑定手机号
     */
    @FormUrlEncoded
    @POST(PATH_USER + "wechatReg")
    Observable<HttpResult<WeChatLoginResult>> bindUser(@Field("phone")String phone,@Field("code")String code, @FieldMap Map<String,String> params);


    /**
     * 重置密码
     */
    @FormUrlEncoded
    @POST(PATH_USER + "restPassword")
    Observable<HttpResult<Void>> resetPassword(@Field("phone")String phone,@Field("code")String code,@Field("password")String password);

    /***************** 地址 ************************/
    /**
     * 获取收货地址列表
     */
    @GET(PATH_ADDRESS + "index")
    Observable<HttpResult<List<PostAddress>>> getShippingAddresses();

    /**
     * 添加配送地址
     */
    @FormUrlEncoded
    @POST(PATH_ADDRESS + "create")
    Observable<HttpResult<Void>> createShippingAddress(@Field("phone")String phone, @Field("name")String name, @Field("address")String address,
                                               @Field("province")String province, @Field("city")String city, @Field("district")String district,
                                               @Field("province_txt")String provinceText, @Field("city_txt")String cityText, @Field("district_txt")String districtText,
                                               @Field("is_default")int is_default, @Field("id")String id);

    /**
     * 修改地址
     */
    @FormUrlEncoded
    @POST(PATH_ADDRESS + "update")
    Observable<HttpResult<Void>> updateShippingAddress(@Field("phone")String phone, @Field("name")String name, @Field("address")String address,
                                               @Field("province")String province, @Field("city")String city, @Field("district")String district,
                                               @Field("province_txt")String provinceText, @Field("city_txt")String cityText, @Field("district_txt")String districtText,
                                               @Field("is_default")int is_default, @Field("id")String id);

    /**
     * 删除地址
     */
    @FormUrlEncoded
    @POST(PATH_ADDRESS + "delete")
    Observable<HttpResult<Void>> deleteShippingAddress(@Field("id")int address_id);


    /***************** 收藏 ************************/
    /**
     * 收藏
     */
    @FormUrlEncoded
    @POST(PATH_USER_COLLECT + "create")
    Observable<HttpResult<Void>> collect(@Field("type")String collectType, @Field("product_id")String productId);


    /**
     * 查看活动是否收藏
     */
    @FormUrlEncoded
    @POST(PATH_USER_COLLECT + "isCollected")
    Observable<HttpResult<MatchCollectStatus>> isCollected(@Field("product_id")String productId);


    /**
     * 分页获取收藏活动
     */
    @FormUrlEncoded
    @POST(PATH_USER_COLLECT + "getFollowActivities")
    Observable<HttpResult<List<MatchActivityModel>>> getFollowActivities(@Field("page")int page, @Field("type")int type);

    /**
     * 分页获取收藏土地
     */
    @FormUrlEncoded
    @POST(PATH_USER_COLLECT + "getCollectYards")
    Observable<HttpResult<List<SiteModel>>> getCollectYards(@Field("page")int page, @Field("motion_id")int motionId,@Field("lat")double lat,@Field("lng")double lng);


    /***************** 用户信息 ************************/

    /**
     * 获取用户详细信息 生日 运动时长 好友等
     */
    @GET(PATH_USER_INFO+ "getMyBaseInfo")
    Observable<HttpResult<UserHomeInfoModel>> getUserHomeInfo();



    /**
     * 添加反馈
     */
    @FormUrlEncoded
    @POST(PATH_FEEDBACK + "add")
    Observable<HttpResult<List>> feedback(@Field("brand_name")String brandName,@Field("model_name") String modelName,
                                  @Field("phone_version")String phoneVersion,@Field("app_version") String appVersion,
                                  @Field("content")String content,@Field("img") String img);


    /**
     * 查看反馈
     */
    @GET(PATH_FEEDBACK + "index")
    Observable<HttpResult<List<FeedbackContent>>> getFeedbackHistory();





    /**
     * 添加行动币
     */
    @GET(PATH_COIN + "addCoins")
    Observable<HttpResult<CoinsBean>> getCoins(@Query("type") int type);


    /**
     * 获取行动币信息
     */
    @GET(PATH_COIN_N + "myCoins")
    Observable<HttpResult<CoinsBean>> myCoins();

    /**
     * Also under userInfo/, but a different endpoint from the getMyBaseInfo call of
     * getUserHomeInfo, and it returns UserDetailInfoModel rather than UserHomeInfoModel.
     */
    @GET(PATH_USER_INFO +"index")
    Observable<HttpResult<UserDetailInfoModel>> getUserDetailInfo();

    @FormUrlEncoded
    @POST(PATH_USER_INFO +"update")
    Observable<HttpResult<Void>> updateDetailInfo(@FieldMap Map<String,String > params);

}
