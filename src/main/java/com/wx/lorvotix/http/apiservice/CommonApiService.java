/*
 * Declares, as a Retrofit service interface, the HTTP calls the app makes for verification codes,
 * version checks, areas, image upload, sport categories, adverts, notices, sharing, orders,
 * payment, search and scan confirmation. Each method maps to a relative path built from a prefix
 * constant or a literal string. It sends its arguments as form fields, query parameters or
 * multipart parts, and returns an RxJava Observable that emits the server's HttpResult wrapper
 * around the decoded body. No state is held here: Retrofit supplies the implementation, resolves
 * each path against its base URL, and runs a request only when the returned Observable is
 * subscribed. The payment calls are linked by sharing the same pay_batch_token and product_id
 * fields.
 */
package com.wx.lorvotix.http.apiservice;

import com.wx.lorvotix.core.common.VerCodeModel;
import com.wx.lorvotix.core.common.appupgrate.AppVersionBean;
import com.wx.lorvotix.core.common.appupgrate.RemoteAppVerModel;
import com.wx.lorvotix.core.common.city.model.GetAreasResult;
import com.wx.lorvotix.core.common.imageupload.ImageResourceModel;
import com.wx.lorvotix.core.common.notice.model.YDMsgBean;
import com.wx.lorvotix.core.common.search.model.SearchCoachResultModel;
import com.wx.lorvotix.core.common.search.model.SearchLiveResultModel;
import com.wx.lorvotix.core.common.search.model.SearchMAResultModel;
import com.wx.lorvotix.core.common.search.model.SearchPersonResultModel;
import com.wx.lorvotix.core.common.search.model.SearchResultModel;
import com.wx.lorvotix.core.common.search.model.SearchSiteResultModel;
import com.wx.lorvotix.core.common.search.model.SearchTeamResultModel;
import com.wx.lorvotix.core.common.search.model.SearchTrainResultModel;
import com.wx.lorvotix.core.common.share.ShareModel;
import com.wx.lorvotix.core.common.sportcategiry.model.SportCategoryModel;
import com.wx.lorvotix.core.entry.EntryAdvertBean;
import com.wx.lorvotix.core.find.train.OrderTrainDetailsBean;
import com.wx.lorvotix.core.home.ReviewVerModel;
import com.wx.lorvotix.core.mine.order.model.OrderListBean;
import com.wx.lorvotix.core.order.consume.ConsumeUserResultBean;
import com.wx.lorvotix.core.order.model.GroupOrderModel;
import com.wx.lorvotix.core.order.model.MatchOrderModel;
import com.wx.lorvotix.core.order.model.SiteOrderModel;
import com.wx.lorvotix.core.order.pay.OrderPayInfoModel;
import com.wx.lorvotix.core.order.pay.YdPayResultModel;
import com.wx.lorvotix.http.HttpResult;
import com.wx.lorvotix.wxapi.model.PayParams;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Retrofit builds the implementation from the annotations alone, so the path string, the HTTP
 * verb, the field or query names and the declared return type together form the whole request and
 * response contract. Renaming a Java parameter changes nothing on the wire; renaming an annotation
 * value does.
 */
public interface CommonApiService {
    /**
     * Each prefix ends with a slash because method paths are appended with plain concatenation,
     * for example SMS_PATH + "sendCode" gives "smsCode/sendCode". The prefixes have no leading
     * slash, so they are resolved relative to the base URL's path. They must stay compile-time
     * constants to be usable inside annotations.
     */
    String SMS_PATH="smsCode/";
    String PATH_COMMON="common/";
    String PATH_SHARE="shareInfo/";
    String PATH_NEWS="news/";
    String PATH_ORDER="order/";
    String PATH_SAY="sayHello/";
    String PATH_MOTION="motion/";
    String PATH_FEEDBACK="userFeedback/";
    String PATH_PAY="pay/";
    String PATH_SCAN="scan/";
    /**
     * Some methods spell their prefix as a literal instead of using these constants, such as
     * "advert/appUpAdvert", "common/getArea" and "order/getOrderRecord". Changing a constant
     * therefore does not move those calls.
     */
    String ADVERT_PATH = "advert/";
    /**
     * Used only by getAppReviewVer, which appends "android" to give "Weather/android".
     */
    String PATH_REVIEW = "Weather/";
    String PATH_SEARCH = "search/";

    /**
     * POST with no parameters and no FormUrlEncoded annotation, so the request carries no form
     * body.
     */
    @POST(SMS_PATH + "makeVerifyCode")
    Observable<HttpResult<VerCodeModel>> getImageVerCode();

    /***
     * 发送验证码
     * @param phone
     * @param type
     * @param verify
     * @return
     */
    @FormUrlEncoded
    @POST(SMS_PATH + "sendCode")
    Observable<HttpResult<Void>> getVerCode(@Field("phone") String phone, @Field("type") String type, @Field("verify") String verify);

    /**
     * This endpoint is also used by getRemoteAppVer further down, which decodes the same response
     * into RemoteAppVerModel instead of AppVersionBean.
     */
    @GET(PATH_COMMON+"getAppVersion")
    Observable<HttpResult<AppVersionBean>> getAppVersion();

    /**
     * parentId is a boxed Long. When it is null, Retrofit leaves the parent_id field out of the
     * form, while the primitive areaVersion is always sent.
     */
    @FormUrlEncoded
    @POST("common/getArea")
    Observable<HttpResult<GetAreasResult>> getAreas(@Field("parent_id")Long parentId, @Field("areaVersion")int areaVersion);


    /**
     * 图片上传
     * @param requestBodyList
     * @return
     */
    @Multipart
    @POST("common/clientUploadImage")
    Observable<HttpResult<List<ImageResourceModel>>> submitImages(@Part List<MultipartBody.Part> requestBodyList);

    /**
     * type is sent as a URL query parameter on a GET, not as a form field.
     */
    @GET(PATH_MOTION + "getMotions")
    Observable<HttpResult<List<SportCategoryModel>>> getMotions(@Query("type")String type);
    /**
     * Takes no arguments, so the request is identical for every caller.
     */
    @GET(PATH_MOTION + "getMyMotions")
    Observable<HttpResult<List<SportCategoryModel>>> getMyMotions();

    /**
     * 添加用户以前未选择的运动类型
     * @param motion_id
     * @return
     */
    @GET(PATH_MOTION + "addMotions")
    Observable<HttpResult<Void>> addMotions(@Query("motion_id") String motion_id);

    /**
     * The Java parameter use is sent as the field "type" and adcode as "area_id". lng and lat are
     * primitive doubles, so they are always present in the body even when no location is known.
     */
    @FormUrlEncoded
    @POST("advert/appUpAdvert")
    Observable<HttpResult<List<EntryAdvertBean>>> getAdvertList(@Field("type")int use,@Field("area_id")String adcode, @Field("lng")double lng, @Field("lat")double lat);

    /**
     * 获取通知消息列表
     * @param page
     * @return
     */
    @FormUrlEncoded
    @POST(PATH_NEWS + "newsList")
    Observable<HttpResult<List<YDMsgBean>>> getNotices(@Field("type") String type, @Field("page") int page);
    /**
     * Marks a notice by posting its id to news/updateNews. There is no separate read endpoint.
     */
    @FormUrlEncoded
    @POST(PATH_NEWS + "updateNews")
    Observable<HttpResult<Void>> readNotice(@Field("id")String id);
    /**
     *  删除通知
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST(PATH_NEWS + "deleteNews")
    Observable<HttpResult<Void>> deleteNotices(@Field("id")String id);


    /**
     * 该接口功能：根据pageType不同提供分享信息。例如，场地详情页的主题，分享内容等
     * @param pageType
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST(PATH_SHARE+ "index")
    Observable<HttpResult<ShareModel>> getShareParams(@Field("pageType")String pageType, @Field("id") String id);
    /**
     * 分享计数
     * @param type
     * @param id
     * @return
     */
    @GET(PATH_SHARE + "relaySetInc")
    Observable<HttpResult<Void>> shareCount(@Query("type")String type,@Query("id")String id);

    /**
     * 评论
     * @param order_id
     * @param type_code
     * @param comment
     * @return
     */
    @FormUrlEncoded
    @POST(PATH_ORDER + "orderEvaluate")
    Observable<HttpResult<List>> commentOrder(@Field("order_id") String order_id, @Field("type_code") String type_code, @FieldMap Map<String, Float> comment);
    /**
     * order_status and page are both sent as form fields. page is a primitive int, so it is always
     * included.
     */
    @FormUrlEncoded
    @POST(PATH_ORDER + "orderList")
    Observable<HttpResult<List<OrderListBean>>> getOrderList(@Field("order_status") String order_status, @Field("page") int page);
    /**
     * The response is always decoded as SiteOrderModel, whatever kind of order the id refers to.
     * Match and team orders have their own calls that decode into MatchOrderModel and
     * GroupOrderModel.
     */
    @FormUrlEncoded
    @POST(PATH_ORDER + "orderInfo")
    Observable<HttpResult<SiteOrderModel>> getOrderDetail(@Field("order_id") String order_id);


    /**
     * The Java parameter say_yid is sent under the field name "user_yid".
     */
    @FormUrlEncoded
    @POST(PATH_SAY + "sayAdd")
    Observable<HttpResult<Void>> sayAdd(@Field("order_id")String order_id,@Field("user_yid")String say_yid,@Field("content")String content);

    /**
     * 根据订单号获取赛事活动订单信息
     * @param order_id
     * @return
     */
    @FormUrlEncoded
    @POST(PATH_ORDER + "matchActivityInfo")
    Observable<HttpResult<MatchOrderModel>> matchActivityInfo(@Field("order_id") String order_id);

    /**
     * 根据总订单号获取团课课程信息
     * @param order_id
     * @return
     */
    @FormUrlEncoded
    @POST(PATH_ORDER + "trainInfo")
    Observable<HttpResult<OrderTrainDetailsBean>> getTrainInfo(@Field("order_id") String order_id);

    /**
     * 用户提交意见反馈
     * @param appVersion
     * @param content
     * @param contact
     * @return
     */
    @FormUrlEncoded
    @POST(PATH_FEEDBACK + "create")
    Observable<HttpResult<AppVersionBean>> suggest(@Field("appVersion")String appVersion
            , @Field("content")String content, @Field("contact")String contact);

    /**
     * 使用卡支付
     * @param user_card_id 用户选择的卡ID
     * @return
     */
    @FormUrlEncoded
    @POST(PATH_PAY + "payByCard")
    Observable<HttpResult<Void>> payByCard(@Field("card_id")String user_card_id, @Field("pay_batch_token")String payBatchToken, @Field("product_id")String product_id);

    /**
     * 获取支付参数信息
     * @param payBatchToken
     * @param product_id
     * @param pay_type
     * @return
     */
    @FormUrlEncoded
    @POST(PATH_PAY + "payParams")
    Observable<HttpResult<PayParams>> getPayParams(@Field("pay_batch_token")String payBatchToken, @Field("product_id")String product_id
            ,@Field("pay_type")String pay_type, @Field("pay_method")String pay_method);


    /**
     * 获取订单结算页数据信息
     * @param product_id
     * @param pay_batch_token
     * @return
     */
    @FormUrlEncoded
    @POST(PATH_PAY + "showOrderInfo")
    Observable<HttpResult<OrderPayInfoModel>> showOrderInfo(@Field("product_id")String product_id, @Field("pay_batch_token")String pay_batch_token);

    /**
     * 获取支付成功返回页面数据
     * @param product_id
     * @param pay_batch_token
     * @return
     */
    @FormUrlEncoded
    @POST(PATH_PAY + "showSuccessInfo")
    Observable<HttpResult<YdPayResultModel>> showSuccessInfo(@Field("product_id")String product_id, @Field("pay_batch_token")String pay_batch_token);

    /**
     * 获取团队活动信息
     * @param order_sonId
     * @return
     */
    @FormUrlEncoded
    @POST("OrganizeTeam/view")
    Observable<HttpResult<GroupOrderModel>> getOrganizeTeamDetail(@Field("order_son_id")String order_sonId);

    /**
     * 获取最新的app版本信息
     * @return
     */
    @GET("common/getAppVersion")
    Observable<HttpResult<RemoteAppVerModel>> getRemoteAppVer();

    /**
     * 获取热门搜索词
     * @return
     */
    @POST(PATH_SEARCH+"getHotKeywords")
    Observable<HttpResult<List<String>>> getHotKeywords();

    /**
     * 进行搜索
     * @param searchKey 搜索关键字
     * @param lastPageNum 页面类型
     * @param type 列表类型
     * @return
     */
    @FormUrlEncoded
    @POST(PATH_SEARCH+"globalSearch")
    Observable<HttpResult<SearchResultModel>> globalSearch(@Field("keywords") String searchKey, @Field("pageType") String lastPageNum, @Field("listType") String type);
    /**
     * Posts the same four fields as the typed overloads below, keywords, pageType, listType and
     * page, to the same globalSearch path.
     */
    @FormUrlEncoded
    @POST(PATH_SEARCH+"globalSearch")
    <T> Observable<HttpResult<List<T>>> globalSearch(@Field("keywords") String searchKey, @Field("pageType") String lastPageNum, @Field("listType") String type, @Field("page") int page,Class<T> clazz);

    /**
     * This method and the six that follow post identical fields to the same search/globalSearch
     * endpoint and differ only in the element type they declare. The converter decodes the
     * response list according to that declared type, so the listType value the caller passes must
     * select results whose shape matches it. For example, asking globalSearchSites for another
     * list type would map those results onto SearchSiteResultModel.
     */
    @FormUrlEncoded
    @POST(PATH_SEARCH+"globalSearch")
    Observable<HttpResult<List<SearchSiteResultModel>>> globalSearchSites(@Field("keywords") String searchKey, @Field("pageType") String lastPageNum, @Field("listType") String type
            ,@Field("page") int page);
    /**
     * Decodes each result as SearchPersonResultModel. The page field is sent on every call.
     */
    @FormUrlEncoded
    @POST(PATH_SEARCH+"globalSearch")
    Observable<HttpResult<List<SearchPersonResultModel>>> globalSearchUsers(@Field("keywords") String searchKey, @Field("pageType") String lastPageNum, @Field("listType") String type
            ,@Field("page") int page);

    /**
     * Decodes each result as SearchCoachResultModel. Apart from the model, the request matches the
     * other paged search calls.
     */
    @FormUrlEncoded
    @POST(PATH_SEARCH+"globalSearch")
    Observable<HttpResult<List<SearchCoachResultModel>>> globalSearchCoaches(@Field("keywords") String searchKey, @Field("pageType") String lastPageNum, @Field("listType") String type
            ,@Field("page") int page);

    /**
     * Decodes each result as SearchTrainResultModel. The keywords, pageType, listType and page
     * fields are passed through unchanged.
     */
    @FormUrlEncoded
    @POST(PATH_SEARCH+"globalSearch")
    Observable<HttpResult<List<SearchTrainResultModel>>> globalSearchTrains(@Field("keywords") String searchKey, @Field("pageType") String lastPageNum, @Field("listType") String type
            ,@Field("page") int page);

    /**
     * Decodes each result as SearchTeamResultModel. Like the others, it relies on the caller
     * choosing the matching listType.
     */
    @FormUrlEncoded
    @POST(PATH_SEARCH+"globalSearch")
    Observable<HttpResult<List<SearchTeamResultModel>>> globalSearchTeams(@Field("keywords") String searchKey, @Field("pageType") String lastPageNum, @Field("listType") String type
            ,@Field("page") int page);

    /**
     * Decodes each result as SearchLiveResultModel, using the same endpoint and field names as the
     * other paged searches.
     */
    @FormUrlEncoded
    @POST(PATH_SEARCH+"globalSearch")
    Observable<HttpResult<List<SearchLiveResultModel>>> globalSearchLives(@Field("keywords") String searchKey, @Field("pageType") String lastPageNum, @Field("listType") String type
            ,@Field("page") int page);

    /**
     * Decodes each result as SearchMAResultModel. This is the last of the paged overloads, and
     * unlike the unpaged globalSearch it returns a list rather than a SearchResultModel.
     */
    @FormUrlEncoded
    @POST(PATH_SEARCH+"globalSearch")
    Observable<HttpResult<List<SearchMAResultModel>>> globalSearchMatches(@Field("keywords") String searchKey, @Field("pageType") String lastPageNum, @Field("listType") String type
            ,@Field("page") int page);

    /**
     * 获取首页审核状态
     * @return
     */
    @GET(PATH_REVIEW + "android")
    Observable<HttpResult<ReviewVerModel>> getAppReviewVer();

    /**
     * 获取订单扣费记录
     * @param order_son_id
     * @return
     */
    @FormUrlEncoded
    @POST("order/getOrderRecord")
    Observable<HttpResult<ConsumeUserResultBean>> getOrderRecord(@Field("order_son_id")String order_son_id);

    /**
     * 扫码进场确认支付状态
     * @param product_id
     * @param code
     * @return
     */
    @FormUrlEncoded
    @POST(PATH_SCAN + "entranceConfirm")
    Observable<HttpResult<Void>> scanEntranceConfirm(@Field("pay_batch_token") String product_id,@Field("goods_son_id") String code,@Field("confirmStatus") int status);
    /**
     * 场地扫码确认支付状态
     * @param pay_batch_token
     * @param barcode
     * @return
     */
    @FormUrlEncoded
    @POST(PATH_SCAN + "yardScanConfirm")
    Observable<HttpResult<Void>> yardScanConfirm(@Field("pay_batch_token")String pay_batch_token, @Field("goods_son_id")String barcode, @Field("confirmStatus")int confirmStatus);

    /**
     * 扫码支付余额
     * @param userCardId
     * @return
     */
    @FormUrlEncoded
    @POST(PATH_SCAN + "cardConfirm")
    Observable<HttpResult<Void>> scanCardConfirm(@Field("userCardId")String userCardId);
}
