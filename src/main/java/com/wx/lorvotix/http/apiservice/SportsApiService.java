/*
 * Declares the Retrofit endpoints for starting and ending workouts, step rankings, motion history,
 * shared routes and online activities, each returning an RxJava Observable around HttpResult. Each
 * path joins a prefix constant to an endpoint name at compile time and is resolved against the
 * client's base URL. Only startSport and getGoData carry the UrlConfig.MULTI_URL_MOVE header.
 */
package com.wx.lorvotix.http.apiservice;

import com.wx.lorvotix.core.find.SportsRouteBean;
import com.wx.lorvotix.core.find.onlinematch.OnLineSportsBean;
import com.wx.lorvotix.core.sports.SportsStartBean;
import com.wx.lorvotix.core.sports.StepRankingBean;
import com.wx.lorvotix.core.sports.StepRankingTop3Bean;
import com.wx.lorvotix.core.sports.WeekStepInfo;
import com.wx.lorvotix.core.sports.additional.model.AdditionalSportModel;
import com.wx.lorvotix.core.sports.additional.model.SportRecordModel;
import com.wx.lorvotix.core.sports.moment.model.MomentNumChartBean;
import com.wx.lorvotix.core.sports.moment.model.MyMomentumFreeBean;
import com.wx.lorvotix.core.sports.moment.model.SportYearModel;
import com.wx.lorvotix.core.sports.reconnend.model.MySportModel;
import com.wx.lorvotix.core.sports.reconnend.model.RecommendModel;
import com.wx.lorvotix.core.sports.sport.followsport.FollowSportInfoModel;
import com.wx.lorvotix.core.sports.sport.model.SportResultModel;
import com.wx.lorvotix.core.sports.sporttarget.AllSportTargetModel;
import com.wx.lorvotix.http.HttpResult;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * The prefixes stay string literals because annotation values must be constant expressions;
 * UrlConfig's base URLs are set in a static block, so they could not be used in these annotations.
 */
public interface SportsApiService {
    String PATH_RANK = "sportRank/";

    String PATH_SPORTS = "sports/";
    String PATH_SPORTS_MOMENT = "mySports/";
    String PATH_FOLLOW_SPORTS = "SportAppeal/";

    String PATH_ONLINE ="hiking/";

    @FormUrlEncoded
    @POST(PATH_SPORTS + "startGo")
    @Headers(UrlConfig.MULTI_URL_MOVE)
    Observable<HttpResult<SportsStartBean>> startSport(@Field("type") Integer type, @Field("lat") Double lat, @Field("lng") Double lng,
                                               @Field("distance") Double distance, @Field("time_goal") Integer time_goal, @Field("calorie") Integer calorie);

    @Multipart
    @POST(PATH_SPORTS + "endGo")
    Observable<HttpResult<SportResultModel>> endSport(@Part MultipartBody.Part imgFile);

    @FormUrlEncoded
    @POST(PATH_SPORTS + "getMapStatus")
    Observable<HttpResult<SportsRouteBean>> getMapStatus(@Field("goods_son_id") String id);


    /**
     * type is a primitive int here, so it is always in the form, unlike the boxed type of
     * startSport.
     */
    @FormUrlEncoded
    @POST(PATH_SPORTS + "getGoData")
    @Headers(UrlConfig.MULTI_URL_MOVE)
    Observable<HttpResult<AllSportTargetModel>> getGoData(@Field("type") int type);

    @GET(PATH_SPORTS_MOMENT + "getDateArr")
    Observable<HttpResult<List<SportYearModel>>> getSportsDateArr(@Query("motionType") int motionType, @Query("motionCategory") String category);

    /**
     * page is always sent, while a null category, dataKey, year or month drops that key from the
     * query string.
     */
    @GET(PATH_SPORTS_MOMENT + "getMotion")
    Observable<HttpResult<MyMomentumFreeBean>> getMotion(@Query("motionType") int motionType, @Query("motionCategory") String category,
                                                 @Query("dataKey") String dataKey, @Query("year") String year, @Query("month") String month, @Query("page") int page);

    @GET(PATH_SPORTS_MOMENT + "getChartByYearMonth")
    Observable<HttpResult<MomentNumChartBean>> getChartByYearMonth(@Query("motionType") int motionType, @Query("motionCategory") String category,
                                                           @Query("dataKey") String dataKey, @Query("year") String year, @Query("month") String month);




    @GET(PATH_SPORTS + "getStepweek")
    Observable<HttpResult<WeekStepInfo>> getStepweek();

    /**
     * Takes no arguments, while getRankList below uses the same PATH_RANK prefix and takes a page
     * number.
     */
    @GET(PATH_RANK + "rank")
    Observable<HttpResult<StepRankingTop3Bean>> getRankTop3();

    @GET(PATH_RANK + "rankpage")
    Observable<HttpResult<List<StepRankingBean>>> getRankList(@Query("page")int page);




    @GET(PATH_SPORTS + "getChartData1")
    Observable<HttpResult<FollowSportInfoModel>> getSportsDetail(@Query("category") String category, @Query("id") String id);

    @GET(PATH_FOLLOW_SPORTS + "sport_my")
    Observable<HttpResult<MySportModel>> getSportsHomeData();

    /**
     * This call and the next two send the same four fields and differ only in endpoint; the city
     * travels under the key name, and lng and lat are primitives, so they are always sent.
     */
    @FormUrlEncoded
    @POST(PATH_FOLLOW_SPORTS + "sport_list")
    Observable<HttpResult<List<RecommendModel>>> getReommendSportsList(@Field("page") int page,@Field("lng") double lng, @Field("lat") double lat,@Field("name") String city );

    @FormUrlEncoded
    @POST(PATH_FOLLOW_SPORTS + "sport_up_list")
    Observable<HttpResult<List<RecommendModel>>> getUploadSportsList(@Field("page") int page,@Field("lng") double lng, @Field("lat") double lat,@Field("name") String city );


    @FormUrlEncoded
    @POST(PATH_FOLLOW_SPORTS + "sport_down_list")
    Observable<HttpResult<List<RecommendModel>>> getDownloadSportsList(@Field("page") int page,@Field("lng") double lng, @Field("lat") double lat,@Field("name") String city );


    /**
     * Both ids are strings, so a null for either drops that key from the form.
     */
    @FormUrlEncoded
    @POST(PATH_FOLLOW_SPORTS + "sport_follow")
    Observable<HttpResult<Void>> submitFollowSportData(@Field("user_free_motion_id") String id,@Field("follow_id") String motionId);

    @FormUrlEncoded
    @POST(PATH_FOLLOW_SPORTS + "get_motion")
    Observable<HttpResult<List<SportRecordModel>>> getSimpleSportsList(@Field("day") String time);

    /**
     * Uses GET with page as a query parameter, whereas the other SportAppeal list calls post page
     * as a form field.
     */
    @GET (PATH_FOLLOW_SPORTS + "index")
    Observable<HttpResult<List<AdditionalSportModel>>> getSportsArList(@Query("page") int page);


    /**
     * The numeric fields are primitives and always sent, while img and sport_time drop out of the
     * form when null; the raw List result leaves its elements untyped.
     */
    @FormUrlEncoded
    @POST(PATH_FOLLOW_SPORTS + "add")
    Observable<HttpResult<List>> addSportsRecord(@Field("user_free_motion_id") String id,@Field("distance") double distance,
                                         @Field("duration") int duration, @Field("calorie") double calorie, @Field("step") int step, @Field("img") String img, @Field("sport_time") String sport_time);


    @FormUrlEncoded
    @POST(PATH_FOLLOW_SPORTS + "sport_up")
    Observable<HttpResult<List>> shareSports(@Field("name")String name,@Field("user_free_motion_id") String id,
                                         @Field("img") String img,@Field("lng") double lng, @Field("lat") double lat);


    /**
     * likeSports, downSports and viewSports each post one up_id field and differ only in endpoint
     * name.
     */
    @FormUrlEncoded
    @POST(PATH_FOLLOW_SPORTS + "sport_up_like")
    Observable<HttpResult<List>> likeSports(@Field("up_id") String id);

    @FormUrlEncoded
    @POST(PATH_FOLLOW_SPORTS + "sport_up_down")
    Observable<HttpResult<List>> downSports(@Field("up_id") String id);


    @FormUrlEncoded
    @POST(PATH_FOLLOW_SPORTS + "sport_up_hits")
    Observable<HttpResult<List>> viewSports(@Field("up_id") String id);

    //获取线上运动数据
    @GET (PATH_ONLINE + "index")
    Observable<HttpResult<List<OnLineSportsBean>>> getOnLineSports(@Query("page") int page);

}
