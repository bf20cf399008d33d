/*
 * Declares the Retrofit endpoints for the home tab: home data, associations, famous categories,
 * live streams with their clips, comments, likes and share counts, and the app menu. Methods
 * resolve to "home/" or "index/" plus an action name and return unstarted Observables of
 * HttpResult.
 */
package com.wx.lorvotix.http.apiservice;

import com.wx.lorvotix.core.home.live.event.GetLiveDetailResult;
import com.wx.lorvotix.core.home.live.model.GetCommentsResult;
import com.wx.lorvotix.core.home.live.model.GetLiveListResult;
import com.wx.lorvotix.core.home.live.model.GetShortVideoResult;
import com.wx.lorvotix.core.home.live.model.LikeCommentResult;
import com.wx.lorvotix.core.home.live.model.SaveCommentsResult;
import com.wx.lorvotix.core.home.model.AssociationBean;
import com.wx.lorvotix.core.home.model.FamousCategory;
import com.wx.lorvotix.core.home.model.HomeData;
import com.wx.lorvotix.core.home.ydapp.model.YdAppModel;
import com.wx.lorvotix.core.sports.onlinematch.MyOnlineMatchModel;
import com.wx.lorvotix.http.HttpResult;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface HomeApiService {

    /**
     * Prefix for association, famous-category and live stream endpoints.
     */
    String PATH_HOME = "home/";
    /**
     * Prefix for home data, online matches and app menu endpoints.
     */
    String PATH_INDEX = "index/";


    @GET(PATH_INDEX + "line")
    Observable<HttpResult<List<MyOnlineMatchModel>>> getMyOnlineMatches();

    /**
     * A null city leaves the field out of the form.
     */
    @FormUrlEncoded
    @POST(PATH_INDEX + "home")
    Observable<HttpResult<HomeData>> getHomeData(@Field("city") Long city);

    @FormUrlEncoded
    @POST(PATH_HOME + "association_list")
    Observable<HttpResult<List<AssociationBean>>> getAssociations(@Field("page") int page);

    @FormUrlEncoded
    @POST(PATH_HOME + "famous_list")
    Observable<HttpResult<List<FamousCategory>>> getFamouCategories(@Field("type") int type);

    /**
     * A null keyword is omitted; page is always sent.
     */
    @FormUrlEncoded
    @POST(PATH_HOME + "live_list")
    Observable<HttpResult<GetLiveListResult>> getLiveList(@Field("keyword") String keyword,
                                                  @Field("page") int page);

    @FormUrlEncoded
    @POST(PATH_HOME + "live_details")
    Observable<HttpResult<GetLiveDetailResult>> getLiveDetail(@Field("id") int id);

    /**
     * The live id is sent under the key "id".
     */
    @FormUrlEncoded
    @POST(PATH_HOME + "live_sub")
    Observable<HttpResult<GetShortVideoResult>> getLiveShortVideoList(@Field("id") int liveId,
                                                              @Field("page") int page);

    /**
     * The live id is sent as "id", the same key as for clips.
     */
    @FormUrlEncoded
    @POST(PATH_HOME + "live_comment_list")
    Observable<HttpResult<GetCommentsResult>> getLiveCommentList(@Field("id") int liveId,
                                                         @Field("page") int page);


    /**
     * Boxed Integers: a null topId or parentId is left out of the form.
     */
    @FormUrlEncoded
    @POST(PATH_HOME + "live_comment_save")
    Observable<HttpResult<SaveCommentsResult>> saveLiveComment(@Field("live_id") Integer id,
                                                       @Field("top_id") Integer topId,
                                                       @Field("parent_id") Integer parentId,
                                                       @Field("content") String content);

    /**
     * Posts a comment id plus a status value to live_star_save.
     */
    @FormUrlEncoded
    @POST(PATH_HOME + "live_star_save")
    Observable<HttpResult<LikeCommentResult>> likeLive(@Field("comment_id") int commentId,
                                               @Field("status") int status);


    @FormUrlEncoded
    @POST(PATH_HOME + "live_share")
    Observable<HttpResult<Void>> countLiveShare(@Field("id") int id);


    /**
     * Lists menu apps for a city, which may be null.
     */
    @FormUrlEncoded
    @POST(PATH_INDEX + "get_menu_middle1")
    Observable<HttpResult<List<YdAppModel>>> getAllApps(@Field("city") Long city);

    /**
     * Sends city and keyword; either is omitted when null.
     */
    @FormUrlEncoded
    @POST(PATH_INDEX + "get_menu_key")
    Observable<HttpResult<List<YdAppModel>>> searchApps(@Field("city") Long city, @Field("keyword") String keyword);


    /**
     * Sends a single field, str, and reads the payload as a raw List.
     */
    @FormUrlEncoded
    @POST(PATH_INDEX + "get_menu_post")
    Observable<HttpResult<List>> saveApps(@Field("str") String str);
}
