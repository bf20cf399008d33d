/*
 * Declares the Retrofit endpoint contract for social features: personal and team posts with their
 * likes and comments, team management, outings, and friends. Retrofit turns each abstract method
 * into an HTTP call. The call's relative path is one of the four prefixes below plus an action
 * name, resolved against the client's base URL. Arguments become URL-encoded form fields under the
 * names given in @Field. The JSON reply is read into HttpResult with the declared payload type, or
 * with Void when only the status matters. Nothing is stored here, and each Observable is returned
 * unstarted, so the request is made only when it is subscribed.
 */
package com.wx.lorvotix.http.apiservice;

import com.wx.lorvotix.core.dynamic.commom.model.DynamicCommentModel;
import com.wx.lorvotix.core.dynamic.commom.model.DynamicDetailsModel;
import com.wx.lorvotix.core.dynamic.commom.model.DynamicLikeModel;
import com.wx.lorvotix.core.dynamic.commom.model.DynamicModel;
import com.wx.lorvotix.core.dynamic.commom.model.YdUserSportsData;
import com.wx.lorvotix.core.dynamic.frend.model.FindFriendModel;
import com.wx.lorvotix.core.dynamic.frend.model.FriendApplyModel;
import com.wx.lorvotix.core.dynamic.frend.model.FriendSetModel;
import com.wx.lorvotix.core.dynamic.frend.model.GetAllFriendResult;
import com.wx.lorvotix.core.dynamic.frend.model.MyFriendModel;
import com.wx.lorvotix.core.dynamic.frend.model.UnReadMsgModel;
import com.wx.lorvotix.core.dynamic.mate.model.GetMyTeamResult;
import com.wx.lorvotix.core.dynamic.mate.model.MateAddressModel;
import com.wx.lorvotix.core.dynamic.mate.model.MateDetailModel;
import com.wx.lorvotix.core.dynamic.mate.model.MateModel;
import com.wx.lorvotix.core.dynamic.mate.model.MatePublishModel;
import com.wx.lorvotix.core.dynamic.team.model.RecommendTeamModel;
import com.wx.lorvotix.core.dynamic.team.model.TeamDetailsModel;
import com.wx.lorvotix.core.dynamic.team.model.TeamMemberModel;
import com.wx.lorvotix.core.dynamic.team.model.TeamNoticeModel;
import com.wx.lorvotix.core.dynamic.team.model.TeamSportsRankListModel;
import com.wx.lorvotix.http.HttpResult;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface DynamicApiService {

    /**
     * Prefix for personal post endpoints, also used for the comment and like lists, notifications,
     * publishing and sport data; for example, PATH_DYNAMIC + "dynamicComment" resolves to
     * "Dynamic/dynamicComment". Interface fields are implicitly public static final compile-time
     * constants, which is what allows the annotations to concatenate them.
     */
    String PATH_DYNAMIC = "Dynamic/";
    /**
     * Prefix for team endpoints, covering team posts, membership, notices, ranking, upgrade,
     * recommendation and search. "team/dynamicComment" and "team/dynamicDelete" reuse action names
     * that also exist under PATH_DYNAMIC, so the prefix alone decides which route a call reaches;
     * the team variants send team_dynamic_id instead of user_dynamic_id.
     */
    String PATH_TEAM = "team/";
    /**
     * Prefix for friend endpoints. The three calls without parameters ("lists", "blackList",
     * "clear") use GET, and the rest POST form fields keyed by user_yid, yid, page, type, status,
     * content, remark_name or keywords.
     */
    String PATH_FRIENDS = "friends/";
    /**
     * Prefix for outing (出行) endpoints: listing, creation, enrolment and exit, deletion, address
     * lookup and comments; the comment call posts to "companion/companion". addMate sends every
     * value, coordinates included, as a String, whereas ordinaryCompCustomAddress and
     * mateAddressList send lng and lat as doubles.
     */
    String PATH_COMPANION = "companion/";

    /**
     * 点赞用户动态(点赞、取消点赞)
     *
     * @param userDynamicId 动态id
     */
    @FormUrlEncoded
    @POST(PATH_DYNAMIC + "praize")
    Observable<HttpResult<Void>> userPrePraize(@Field("user_dynamic_id") String userDynamicId);

    /**
     * 点赞用户动态
     *
     * @param userDynamicId 动态id
     */
    @FormUrlEncoded
    @POST(PATH_DYNAMIC + "praize")
    Observable<HttpResult<Void>> likeUserDynamic(@Field("user_dynamic_id") String userDynamicId);

    /**
     * 点赞团队动态(点赞、取消点赞)
     *
     * @param teamDynamicId 动态id
     */
    @FormUrlEncoded
    @POST(PATH_TEAM + "praize")
    Observable<HttpResult<Void>> teamPrePraize(@Field("team_dynamic_id") String teamDynamicId);

    /**
     * 点赞团队动态
     *
     * @param teamDynamicId 动态id
     */
    @FormUrlEncoded
    @POST(PATH_TEAM + "praize")
    Observable<HttpResult<Void>> likeTeamDynamic(@Field("team_dynamic_id") String teamDynamicId);

    /**
     * 获取动态列表(获取自己、好友、团队)
     *
     * @param userYId 用户id;为空获取自己
     */
    @FormUrlEncoded
    @POST(PATH_DYNAMIC + "dynamicList")
    Observable<HttpResult<List<DynamicModel>>> dynamicList(@Field("page") int page, @Field("user_yid") String userYId);

    /**
     * 删除个人动态
     *
     * @param userDynamicId 动态id
     */
    @FormUrlEncoded
    @POST(PATH_DYNAMIC + "dynamicDelete")
    Observable<HttpResult<Void>> personalDynamicDelete(@Field("user_dynamic_id") String userDynamicId);

    /**
     * 团队动态列表(获取自己、好友团队)
     *
     * @param teamId 团队id
     */
    @FormUrlEncoded
    @POST(PATH_TEAM + "teamDynamicList")
    Observable<HttpResult<List<DynamicModel>>> teamDynamicList(@Field("page") int page, @Field("team_id") String teamId);

    /**
     * 团队动态列表上拉加载(获取自己、好友团队)
     *
     * @param teamId 团队id
     */
    @FormUrlEncoded
    @POST(PATH_TEAM + "teamDynamicList")
    Observable<HttpResult<List<DynamicModel>>> teamDynamicListLike(@Field("page") int page, @Field("team_id") String teamId);

    /**
     * 获取团队信息
     *
     * @param teamId 团队id
     */
    @FormUrlEncoded
    @POST(PATH_TEAM + "teamInfo")
    Observable<HttpResult<TeamDetailsModel>> getTeamInfo(@Field("team_id") String teamId);

    /**
     * 查看团队动态详情
     *
     * @param teamDynamicId 动态id
     */
    @FormUrlEncoded
    @POST(PATH_TEAM + "teamDynamicInfo")
    Observable<HttpResult<DynamicDetailsModel>> teamDynamicInfo(@Field("team_dynamic_id") String teamDynamicId);

    /**
     * 查看动态详情
     */
    @FormUrlEncoded
    @POST(DynamicApiService.PATH_DYNAMIC + "dynamicInfo")
    Observable<HttpResult<DynamicDetailsModel>> dynamicInfo(@Field("user_dynamic_id") String userDynamicId);

    /**
     * 评论用户动态
     *
     * @param userDynamicId 动态id
     * @param content       内容
     * @param userYid       评论人yid（空表示默认对动态评论）
     * @param topId         最顶层的评论id, 默认为0
     * @param parentId      直接上级评论id  默认为0
     */
    @FormUrlEncoded
    @POST(PATH_DYNAMIC + "dynamicComment")
    Observable<HttpResult<Void>> commentUserDynmic(@Field("user_dynamic_id") String userDynamicId,
                                           @Field("content") String content,
                                           @Field("user_yid") String userYid,
                                           @Field("top_id") String topId,
                                           @Field("parent_id") String parentId);

    /**
     * 评论团队动态
     *
     * @param teamDynamicId 动态id
     * @param content       内容
     * @param userYid       评论人yid（空表示默认对动态评论）
     * @param topId         最顶层的评论id, 默认为0
     * @param parentId      直接上级评论id  默认为0
     */
    @FormUrlEncoded
    @POST(PATH_TEAM + "dynamicComment")
    Observable<HttpResult<Void>> commentTeamDynmic(@Field("team_dynamic_id") String teamDynamicId,
                                           @Field("content") String content,
                                           @Field("user_yid") String userYid,
                                           @Field("top_id") String topId,
                                           @Field("parent_id") String parentId);

    /**
     * 动态评论列表
     *
     * @param dynamicId 动态id
     * @param type      动态id类型,默认为0 .1：用户动态 0：团队动态
     * @param page      页数
     */
    @FormUrlEncoded
    @POST(PATH_DYNAMIC + "commentList")
    Observable<HttpResult<List<DynamicCommentModel>>> getCommentList(@Field("dynamic_id") String dynamicId,
                                                             @Field("type") int type,
                                                             @Field("page") int page);

    /**
     * 动态点赞列表
     *
     * @param dynamicId 动态id
     * @param type      动态id类型,默认为0 .1：用户动态 0：团队动态
     * @param page      页数
     */
    @FormUrlEncoded
    @POST(PATH_DYNAMIC + "praiseList")
    Observable<HttpResult<List<DynamicLikeModel>>> praiseList(@Field("dynamic_id") String dynamicId,
                                                      @Field("type") int type,
                                                      @Field("page") int page);

    /**
     * 通知消息列表
     *
     * @param type 通知消息类型,默认为1  1:赞和评论   2:好友申请
     * @param page 页数
     */
    @FormUrlEncoded
    @POST(PATH_DYNAMIC + "unreadList")
    Observable<HttpResult<List<UnReadMsgModel>>> unreadList(@Field("type") int type,
                                                    @Field("page") int page);

    /**
     * 发布动态
     *
     * @param type        动态发布类型. 2:图片 3:音频 4:视频
     * @param title       标题
     * @param content     内容
     * @param teamId      团队user_yid，该值不为空为发布团队动态
     * @param photo_key   文件key值，如果多个，用，分割
     */
    @FormUrlEncoded
    @POST(PATH_DYNAMIC + "publishDynamic")
    Observable<HttpResult<Void>> publishDynamic(@Field("type") int type,
                                        @Field("title") String title,
                                        @Field("content") String content,
                                        @Field("team_id") String teamId,
                                        @Field("photo_key") String photo_key);

    /**
     * 获取运动数据
     *
     * @param user_yid 该值不为空为获取指定好友的运动数据,未空为自己
     */
    @FormUrlEncoded
    @POST(PATH_DYNAMIC + "getUserSport")
    Observable<HttpResult<YdUserSportsData>> getUserSport(@Field("user_yid") String user_yid);

    /**
     * 我的团队列表
     */
    @POST(PATH_TEAM + "selfTeamList")
    Observable<HttpResult<GetMyTeamResult>> selfTeamList();

    /**
     * 创建团队
     *
     * @param province     省id
     * @param province_txt 省名称
     * @param district     区id
     * @param district_txt 区名称
     * @param city         市id
     * @param city_txt     市名称
     * @param motion_id    项目id
     * @param team_name    团队名称
     * @param summary      团队说明
     * @param logo_url     logo
     */
    @FormUrlEncoded
    @POST(PATH_TEAM + "teamAdd")
    Observable<HttpResult<Void>> teamAdd(@Field("province") long province,
                                 @Field("province_txt") String province_txt,
                                 @Field("district") long district,
                                 @Field("district_txt") String district_txt,
                                 @Field("city") long city,
                                 @Field("city_txt") String city_txt,
                                 @Field("motion_id") int motion_id,
                                 @Field("team_name") String team_name,
                                 @Field("summary") String summary,
                                 @Field("logo_url") String logo_url);

    /**
     * 公开团队
     *
     * @param team_id    团队ID
     */
    @FormUrlEncoded
    @POST(PATH_TEAM + "isHomePage")
    Observable<HttpResult<Void>> isHomePage(@Field("team_id") String team_id);

    /**
     * @param team_id    团队ID
     */
    @FormUrlEncoded
    @POST(PATH_TEAM + "isTeamPk")
    Observable<HttpResult<Void>> isTeamPk(@Field("team_id") String team_id);

    /**
     * 更改logo
     *
     * @param team_id    团队ID
     * @param logo_url     新logo连接
     */
    @FormUrlEncoded
    @POST(PATH_TEAM + "teamEdit")
    Observable<HttpResult<Void>> teamEdit(@Field("team_id") String team_id,
                                            @Field("logo_url") String logo_url);

    /**
     * 团队公告列表
     *
     * @param teamId team_id
     */
    @FormUrlEncoded
    @POST(PATH_TEAM + "teamNoticList")
    Observable<HttpResult<List<TeamNoticeModel>>> teamNoticList(@Field("team_id") String teamId,
                                                        @Field("page") int page);

    /**
     * 排行榜
     *
     * @param teamId team_id
     */
    @FormUrlEncoded
    @POST(PATH_TEAM + "sportRank")
    Observable<HttpResult<TeamSportsRankListModel>> sportRank(@Field("team_id") String teamId,
                                                      @Field("type") String type,
                                                      @Field("page") int page);

    /**
     * 团队升级认证
     *
     * @param name    名字
     * @param id_card 身份证
     * @param email   邮箱
     */
    @FormUrlEncoded
    @POST(PATH_TEAM + "teamUpgrade")
    Observable<HttpResult<Void>> teamUpgrade(@Field("team_id") String team_id,
                                     @Field("name") String name,
                                     @Field("id_card") String id_card,
                                     @Field("email") String email);

    /**
     * 团队成员列表
     *
     * @param team_id 团队id
     */
    @FormUrlEncoded
    @POST(PATH_TEAM + "teamUserList")
    Observable<HttpResult<List<TeamMemberModel>>> teamUserList(@Field("team_id") String team_id,
                                                       @Field("page") int page);

    /**
     * 发布通知
     *
     * @param type        通知类型. 1:通知
     * @param title       通知标题
     * @param content     通知内容
     * @param team_id     团队id
     * @param photo_key   文件key值
     */
    @FormUrlEncoded
    @POST(PATH_TEAM + "publishNotice")
    Observable<HttpResult<Void>> publishNotice(@Field("type") int type,
                                       @Field("title") String title,
                                       @Field("content") String content,
                                       @Field("team_id") String team_id,
                                       @Field("photo_key") String photo_key);

    /**
     * 退出团队用户
     *
     * @param teamId team_id
     */
    @FormUrlEncoded
    @POST(PATH_TEAM + "userExitTeam")
    Observable<HttpResult<Void>> userExitTeam(@Field("team_id") String teamId);

    /**
     * 删除团队
     *
     * @param teamId team_id
     */
    @FormUrlEncoded
    @POST(PATH_TEAM + "teamDelete")
    Observable<HttpResult<Void>> teamDelete(@Field("team_id") String teamId);

    /**
     * 移除成员
     *
     * @param teamId team_id
     * @param yid    成员id
     */
    @FormUrlEncoded
    @POST(PATH_TEAM + "teamMemberDelete")
    Observable<HttpResult<Void>> teamMemberDelete(@Field("team_id") String teamId,
                                          @Field("yid") String yid);

    /**
     * 删除团队动态
     *
     * @param teamDynamicId 团队动态id
     */
    @FormUrlEncoded
    @POST(PATH_TEAM + "dynamicDelete")
    Observable<HttpResult<Void>> teamDynamicDelete(@Field("team_dynamic_id") String teamDynamicId);

    /**
     * 加入团队
     */
    @FormUrlEncoded
    @POST(PATH_TEAM + "applyTeam")
    Observable<HttpResult<Void>> applyTeam(@Field("team_id") String team_id,
                                   @Field("verify_info") String verify_info);

    /*获取出行列表*/
    @FormUrlEncoded
    @POST(PATH_COMPANION + "companionActivList")
    Observable<HttpResult<List<MateModel>>> mateList(@Field("motion_id") String motionId,
                                             @Field("type") String type,
                                             @Field("time") String time,
                                             @Field("province") String province,
                                             @Field("city") String city,
                                             @Field("district") String district,
                                             @Field("page") int page);

    /**
     * 创建出行
     *
     * @param type             类型 0私人出行 1公共出行
     * @param title            标题
     * @param start_time       开始时间
     * @param end_time         结束时间
     * @param motion_id        运动id
     * @param num              人数
     * @param province         省id
     * @param district         区id
     * @param city             市id
     * @param province_txt     省名称
     * @param district_txt     区名称
     * @param city_txt         市名称
     * @param address          地址
     * @param lng              经度
     * @param lat              纬度
     * @param content          说明
     */
    @FormUrlEncoded
    @POST(PATH_COMPANION + "companionAdd")
    Observable<HttpResult<Void>> addMate(@Field("type") String type,

                                                @Field("title") String title,
                                                @Field("start_time") String start_time,

                                                @Field("motion_id") String motion_id,
                                                @Field("num") String num,
                                                @Field("province") String province,
                                                @Field("province_txt") String province_txt,
                                                @Field("city") String city,
                                                @Field("city_txt") String city_txt,
                                                @Field("district") String district,
                                                @Field("district_txt") String district_txt,
                                                @Field("address") String address,
                                                @Field("lng") String lng,
                                                @Field("lat") String lat,
                                                @Field("content") String content,
                                                @Field("team_id") String team_id,
                                                @Field("end_time") String end_time,

                                                @Field("match_goods_id") String match_goods_id,
                                                @Field("activity_goods_id") String activity_goods_id);

    /**
     * 我参与的出行列表
     */
    @FormUrlEncoded
    @POST(PATH_COMPANION + "mySelfCompanionList")
    Observable<HttpResult<List<MatePublishModel>>> myParticipantMateList(@Field("page") int page);

    /**
     * 我的出行列表
     *
     * @param page 页面
     */
    @FormUrlEncoded
    @POST(PATH_COMPANION + "selfPublishCompanion")
    Observable<HttpResult<List<MatePublishModel>>> myCreateMateList(@Field("page") int page);

    /**
     * 获取出行详情
     */
    @FormUrlEncoded
    @POST(PATH_COMPANION + "companionInfo")
    Observable<HttpResult<MateDetailModel>> getMateDetailInfo(@Field("companion_id") String companionId);

    /**
     * 参加出行
     */
    @FormUrlEncoded
    @POST(PATH_COMPANION + "companionEnroll")
    Observable<HttpResult<Void>> joinMate(@Field("companion_id") String companionId,
                                  @Field("team_id") String team_id,
                                  @Field("type") int type);

    /**
     * 补充地址信息
     */
    @FormUrlEncoded
    @POST(PATH_COMPANION + "ordinaryCompCustomAddress")
    Observable<HttpResult<Void>> ordinaryCompCustomAddress(@Field("name") String name,
                                                   @Field("motion_id") int motion_id,
                                                   @Field("lng") double lng,
                                                   @Field("lat") double lat,
                                                   @Field("province_txt") String province_txt,
                                                   @Field("city_txt") String city_txt,
                                                   @Field("district_txt") String district_txt,
                                                   @Field("address") String address,
                                                   @Field("summary") String summary,
                                                   @Field("phone") String phone,
                                                   @Field("province") String province,
                                                   @Field("city") String city,
                                                   @Field("district") String district);

    /**
     * 获取出行所在地
     *
     * @param address 地址
     * @param lng     经度
     * @param lat     纬度
     */
    @FormUrlEncoded
    @POST(PATH_COMPANION + "ordinaryCompanionAddress")
    Observable<HttpResult<List<MateAddressModel>>> mateAddressList(@Field("keywords") String address,
                                                           @Field("lat") double lat,
                                                           @Field("lng") double lng,
                                                           @Field("page") int page);

    /**
     * 退出出行
     *
     * @param companionId 出行id
     */
    @FormUrlEncoded
    @POST(PATH_COMPANION + "companionEnrollExit")
    Observable<HttpResult<Void>> exitMate(@Field("companion_id") String companionId);

    /**
     * 删除出行
     *
     * @param companionId 出行id
     */
    @FormUrlEncoded
    @POST(PATH_COMPANION + "selfCompanionDelete")
    Observable<HttpResult<List>> deleteMate(@Field("companion_id") String companionId);

    /**
     * 评论
     */
    @FormUrlEncoded
    @POST(PATH_COMPANION + "companion")
    Observable<HttpResult<Void>> commentMate(@Field("companion_id") String companionId,
                                     @Field("content") String content,
                                     @Field("user_yid") String user_yid,
                                     @Field("top_id") String top_id,
                                     @Field("parent_id") String parent_id);


    /**
     * 所有好友
     */
    @GET(PATH_FRIENDS + "lists")
    Observable<HttpResult<GetAllFriendResult>> allFriends();

    /**
     * 获取好友设置
     *
     * @param userYid 好友userYid
     */
    @FormUrlEncoded
    @POST(PATH_FRIENDS + "setFriend")
    Observable<HttpResult<FriendSetModel>> getFriendSettings(@Field("user_yid") String userYid);

    /**
     * 删除好友
     *
     * @param userYid 好友userYid
     */
    @FormUrlEncoded
    @POST(PATH_FRIENDS + "delete")
    Observable<HttpResult<List>> deleteFriend(@Field("user_yid") String userYid);

    /**
     * 设置好友备注名
     *
     * @param userYid    好友userYid
     * @param remarkName 备注名
     */
    @FormUrlEncoded
    @POST(PATH_FRIENDS + "setFriendRemark")
    Observable<HttpResult<Void>> setFriendRemark(@Field("user_yid") String userYid, @Field("remark_name") String remarkName);

    /**
     * 设置不看好友的动态
     *
     * @param userYid 好友userYid
     */
    @FormUrlEncoded
    @POST(PATH_FRIENDS + "setMySeeFriedsDynamic")
    Observable<HttpResult<Void>> setMySeeFriedsDynamic(@Field("user_yid") String userYid);

    /**
     * 设置不让好友看我的动态
     *
     * @param userYid 好友userYid
     */
    @FormUrlEncoded
    @POST(PATH_FRIENDS + "setFriendSeeMyDynamic")
    Observable<HttpResult<Void>> setFriendSeeMyDynamic(@Field("user_yid") String userYid);

    /**
     * 获取黑名单列表
     */
    @GET(PATH_FRIENDS + "blackList")
    Observable<HttpResult<List<MyFriendModel>>> getBlacklist();

    /**
     * 设置好友黑名单
     *
     * @param userYid 好友userYid
     */
    @FormUrlEncoded
    @POST(PATH_FRIENDS + "setFriendBlanklist")
    Observable<HttpResult<Void>> setFriendBlacklist(@Field("user_yid") String userYid);

    /**
     * 查找好友
     *
     * @param page     页数
     * @param type     0：最近查找 1：通讯录查找  2：其他查找
     * @param keywords 关键字
     */
    @FormUrlEncoded
    @POST(PATH_FRIENDS + "search")
    Observable<HttpResult<List<FindFriendModel>>> searchFriends(@Field("page") int page, @Field("type") int type, @Field("keywords") String keywords);

    /**
     * 好友申请记录
     *
     * @param page 页数
     */
    @FormUrlEncoded
    @POST(PATH_FRIENDS + "applyLists")
    Observable<HttpResult<List<FriendApplyModel>>> applyLists(@Field("page") int page);

    /**
     * 发现好友
     *
     * @param page 页数
     */
    @FormUrlEncoded
    @POST(PATH_FRIENDS + "findLists")
    Observable<HttpResult<List<FindFriendModel>>> findFriends(@Field("page") int page);

    /**
     * 请求加用户好友
     *
     * @param userYid 用户yid.
     * @param content 申请内容
     */
    @FormUrlEncoded
    @POST(PATH_FRIENDS + "addUser")
    Observable<HttpResult<Void>> addUser(@Field("user_yid") String userYid, @Field("content") String content);

    /**
     * 处理添加好友申请
     *
     * @param yid    yid
     * @param status 1:同意 2:拒绝
     */
    @FormUrlEncoded
    @POST(PATH_FRIENDS + "handle")
    Observable<HttpResult<Void>> handleFriendApply(@Field("yid") String yid, @Field("status") int status);

    /**
     * 清空好友申请
     */
    @GET(PATH_FRIENDS + "clear")
    Observable<HttpResult<Void>> clearFriendApplies();

    /**
     * 推荐团队列表
     *
     * @param page 页数
     */
    @FormUrlEncoded
    @POST(PATH_TEAM + "recommendTeam")
    Observable<HttpResult<List<RecommendTeamModel>>> recommendTeam(@Field("page") int page);

    /**
     * 查找团队
     *
     * @param keyword 查找关键字
     * @param page    页数
     */
    @FormUrlEncoded
    @POST(PATH_TEAM + "searchTeam")
    Observable<HttpResult<List<RecommendTeamModel>>> searchTeam(@Field("keywords") String keyword, @Field("page") int page);
}
