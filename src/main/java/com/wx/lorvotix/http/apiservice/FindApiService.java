/*
 * Declares the Retrofit endpoints for discovery screens: coaches, training courses, venues and
 * classrooms with their bookable slots and reviews, order creation by normal order or by card,
 * coupon claiming and activities. Each method becomes a form-encoded POST to a prefix constant
 * plus an action name, and returns an unstarted Observable of HttpResult. A boxed Long region
 * argument may be null, in which case Retrofit leaves that field out of the body. Primitive page,
 * type, motion and coordinate arguments are always sent.
 */
package com.wx.lorvotix.http.apiservice;

import com.wx.lorvotix.core.find.match.model.MatchActivityModel;
import com.wx.lorvotix.core.find.site.SiteModel;
import com.wx.lorvotix.core.find.site.model.OrderNoBean;
import com.wx.lorvotix.core.find.site.model.SiteOrderBaseBean;
import com.wx.lorvotix.core.find.train.TrainModel;
import com.wx.lorvotix.core.find.train.coach.CoachModel;
import com.wx.lorvotix.http.HttpResult;
import com.wx.lorvotix.weight.popmenu.model.EvaluateListBean;
import com.wx.lorvotix.weight.popmenu.model.SiteDetailsModel;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface FindApiService {

    /**
     * Used by getCoaches, which resolves to "coach/index".
     */
    String PATH_COACH = "coach/";
    String PATH_TRAIN = "train/";
    String PATH_MAKE_ORDER = "makeOrder/";
    String PATH_CONSUME = "cancel/";
    /**
     * Same prefix as the literal "evaluate/index" path that siteCommentsList posts to.
     */
    String PATH_EVALUATE = "evaluate/";
    String PATH_SCAN = "scan/";
    /**
     * Shared by getSites ("yard/index"), getFieldList and getYardDetailInfo ("yard/view").
     */
    String PATH_YARD = "yard/";
    String PATH_COUPON = "coupon/";
    /**
     * Card orders go to "makeOrderByCard/create", a separate route from PATH_MAKE_ORDER.
     */
    String PATH_CARD_ORDER = "makeOrderByCard/";
    String PATH_ACTIVITY = "activity/";

    /**
     * 获取教练列表
     */
    @FormUrlEncoded
    @POST(PATH_COACH + "index")
    Observable<HttpResult<List<CoachModel>>> getCoaches(@Field("page") int page,
                                                @Field("motion_id") int motionId,
                                                @Field("province") Long province,
                                                @Field("city") Long city);

    /**
     * 获取培训列表
     */
    @FormUrlEncoded
    @POST(PATH_TRAIN + "train")
    Observable<HttpResult<List<TrainModel>>> getTrains(@Field("page") int page,
                                               @Field("motion_id") String motionId,
                                               @Field("province") Long province,
                                               @Field("city") Long city);

    /**
     * 球馆/教室列表
     *
     * @param type   类型  1球馆  2教室
     */
    @FormUrlEncoded
    @POST(PATH_YARD + "index")
    Observable<HttpResult<List<SiteModel>>> getSites(@Field("type") int type,
                                             @Field("page") int page,
                                             @Field("motion_id") int motion,
                                             @Field("province") Long province,
                                             @Field("city") Long city,
                                             @Field("district") Long district,
                                             @Field("lat") double lat,
                                             @Field("lng") double lng);

    /**
     * The payload is a JSON object read as a String-keyed map of SiteOrderBaseBean; product_id and
     * date are sent as the caller formats them.
     */
    @FormUrlEncoded
    @POST(PATH_YARD + "getFieldList")
    Observable<HttpResult<Map<String, SiteOrderBaseBean>>> getFieldList(@Field("product_id") String productId,
                                                                @Field("date") String date);

    /**
     * items travels as one String field, so the caller must serialize all items into it. Null
     * coupon ids are omitted from the form.
     */
    @FormUrlEncoded
    @POST(PATH_MAKE_ORDER + "create")
    Observable<HttpResult<OrderNoBean>> createOrder(@Field("product_id") String productId,
                                            @Field("order_type") String orderType,
                                            @Field("items") String items,
                                            @Field("yard_coupon_id") String yardCouponId,
                                            @Field("platform_coupon_id") String platformCouponId);

    /**
     * Unlike createOrder, this sends user_yid and user_card_id and carries no coupon fields.
     */
    @FormUrlEncoded
    @POST(PATH_CARD_ORDER + "create")
    Observable<HttpResult<OrderNoBean>> createCardOrder(@Field("product_id") String productId,
                                                @Field("user_yid") String userYid,
                                                @Field("user_card_id") String userCardId,
                                                @Field("order_type") String orderType,
                                                @Field("items") String items);

    @FormUrlEncoded
    @POST(PATH_COUPON + "couponReceive")
    Observable<HttpResult<Void>> couponReceive(@Field("coupon_id") String couponId);

    @FormUrlEncoded
    @POST(PATH_YARD + "view")
    Observable<HttpResult<SiteDetailsModel>> getYardDetailInfo(@Field("product_id") String productId);

    /**
     * Uses a literal path rather than a prefix constant, and replies with a list of reviews.
     */
    @FormUrlEncoded
    @POST("evaluate/index")
    Observable<HttpResult<List<EvaluateListBean>>> siteCommentsList(@Field("product_id") String product_id,
                                                            @Field("page") int page);


    /**
     * 活动列表
     */
    @FormUrlEncoded
    @POST(PATH_ACTIVITY + "index")
    Observable<HttpResult<List<MatchActivityModel>>> getActivies(@Field("type") int type,
                                                         @Field("page") int page,
                                                         @Field("pageSize") int pageSize,
                                                         @Field("motion_id") int motion_id,
                                                         @Field("province") Long province,
                                                         @Field("city") Long city);


    /**
     * 我参加的训练列表
     *
     * @param type 1表示待开始，2表示即将开始(早于开始时间3个小时),3表示已结束
     */
    @FormUrlEncoded
    @POST(PATH_ACTIVITY + "getMyAttendList")
    Observable<HttpResult<List<MatchActivityModel>>> getMyAttendList(@Field("type") int type);
}
