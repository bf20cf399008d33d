/*
 * Shows one team's profile screen. It reads the team and captain ids from the launching intent and
 * fetches the team info. It then fills in the header, the join button, the newest team post and a
 * top-three running board. onCreate runs initialize and then loadTeamInfo, and pull-to-refresh,
 * retry and joining call loadTeamInfo again. Each successful load stores the result in teamDetails
 * before calling bindTeamDetails, which hands off to bindDynamicItem and showRunningStats. Both of
 * those read the teamDetails field rather than a parameter, so the field must be set first.
 */
package com.wx.lorvotix.core.dynamic.team;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseLoadingActivity;
import app.qrcode.QrCodeUtil;
import app.date.DateUtil;
import app.dynamic.DynamicShareUtils;
import app.dynamic.team.TeamIntroPopup;
import app.find.site.ViewHolder;
import user.session.DisplayNames;
import user.session.UserManager;
import com.wx.lorvotix.config.Constants;
import com.wx.lorvotix.core.common.imagebrowser.SiftImageviewActivity;
import com.wx.lorvotix.core.common.imageloader.GlideOptionsHelper;
import com.wx.lorvotix.core.common.qrcode.MyCodeActivity;
import com.wx.lorvotix.core.common.share.ShareDynModel;
import com.wx.lorvotix.core.common.webview.WebViewActivity;
import com.wx.lorvotix.core.dynamic.commom.DynamicCenterActivity;
import com.wx.lorvotix.core.dynamic.commom.DynamicDetailsActivity;
import com.wx.lorvotix.core.dynamic.commom.PubDynamicActivity;
import com.wx.lorvotix.core.dynamic.team.model.TeamDetailsModel;
import com.wx.lorvotix.core.dynamic.team.model.TeamDynamicModel;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;
import com.wx.lorvotix.http.UrlUtils;
import app.util.DecimalUtil;
import com.wx.lorvotix.weight.CommonNavView;
import com.wx.lorvotix.weight.TagView;
import com.wx.lorvotix.weight.gridlayout.NineGridViewLayout;
import com.lorvotix.library.util.FileUtil;

import com.bumptech.glide.Glide;


/**
 * Screen state lives in the public fields below: initialize fills the ids, and each successful
 * load refreshes the rest.
 */
public class TeamDetailsActivity extends BaseLoadingActivity {

    @BindView(R.id.custom_view)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.common_nav_view)
    public CommonNavView commonNavView;
    @BindView(R.id.ivCode)
    public ImageView ivCode;

    @BindView(R.id.ivIcon)
    public ImageView ivIcon;
    @BindView(R.id.ivPub)
    public ImageView ivPub;

    @BindView(R.id.tvTeamName)
    public TextView tvTeamName;
    @BindView(R.id.tvAddress)
    public TextView tvAddress;
    @BindView(R.id.tvSports)
    public TagView tvSports;
    @BindView(R.id.tvTeamDetail)
    public TextView tvTeamDetail;

    @BindView(R.id.tvUserStatus)
    public TextView tvUserStatus;
    @BindView(R.id.LLPaiHang)
    public LinearLayout LLPaiHang;
    @BindView(R.id.LLRunMember)
    public LinearLayout LLRunMember;
    @BindView(R.id.LLRunTop)
    public LinearLayout LLRunTop;
    @BindView(R.id.tvWeekRun)
    public TextView tvWeekRun;
    @BindView(R.id.tvspeedRun)
    public TextView tvspeedRun;
    @BindView(R.id.tvCardRun)
    public TextView tvCardRun;
    @BindView(R.id.LLTeamDynamic)
    public LinearLayout LLTeamDynamic;
    @BindView(R.id.tvAddTeam)
    public ShadowLayout tvAddTeam;
    @BindView(R.id.LLDynamicContent)
    public LinearLayout LLDynamicContent;

    /**
     * Comes from the "teamID" extra; when it is empty the screen shows a message and finishes.
     */
    public String teamId = "";
    public String teamName = "";
    public String teamSummary = "";
    public String teamSubtitle = "";
    /**
     * Comes from the "captainID" extra and is set to "" when missing, so later captainId.equals
     * calls have a non-null receiver.
     */
    public String captainId = "";
    /**
     * Recomputed on every bind: it starts false and becomes true only when the member list
     * contains the current user id.
     */
    public boolean isMember = false;
    /**
     * Shared by the click handlers; each one overwrites it with a new Intent before starting an
     * activity.
     */
    public Intent intent = null;
    /**
     * Null until the first successful load; the avatar click, settings, the dynamic item and the
     * ranking rows all read it.
     */
    public TeamDetailsModel teamDetails = null;
    /**
     * The like callback updates the item stored here and in dynamicHolder when the like button is
     * tapped, not the item it was created with.
     */
    public TeamDynamicModel teamDynamic;
    public ViewHolder dynamicHolder;
    public UserManager userManager = getManager(UserManager.class);
    /**
     * Built lazily by showTeamIntro from teamName and teamSummary.
     */
    public TeamIntroPopup shareHelper;


    @Override
    public void initialize() {
        // The local intent shadows the field of the same name; only the launch extras are read
        // here.
        Intent intent = getIntent();
        teamId = intent.getStringExtra("teamID");
        captainId = intent.getStringExtra("captainID");

        // Without a team id there is nothing to request, so the screen closes before the nav view
        // and listeners are set up.
        if (TextUtils.isEmpty(teamId)) {
            showMessage("团队不存在或已解散！");
            finish();
            return;
        }
        if (TextUtils.isEmpty(captainId)) {
            captainId = "";
        }
        commonNavView.bindActivity(this);
        // Members reach the team settings from the nav menu, shown once the member list says so.
        commonNavView.initMenu(R.drawable.me_shezhi, v -> openTeamSettings());
        // Starts hidden; bindTeamDetails shows it once the current user appears in the member
        // list.
        commonNavView.setMenuVisible(false);
        // The publish button appears only when the captain id matches the logged-in user id; an
        // empty or different id hides it.
        if (!TextUtils.isEmpty(captainId)) {
            if (captainId.equals(userManager.getUserId())) {
                ivPub.setVisibility(View.VISIBLE);
            } else {
                ivPub.setVisibility(View.GONE);
            }
        } else {
            ivPub.setVisibility(View.GONE);
        }
        // The cast picks the listener interface for the lambda. loadTeamInfo's callbacks end the
        // refresh with true or false.
        refreshLayout.setOnRefreshListener((com.scwang.smart.refresh.layout.listener.OnRefreshListener) refresh -> {
            if (!TextUtils.isEmpty(teamId)) {
                loadTeamInfo();
            } else {
                showMessage("团队id为空");
                refresh.finishRefresh(false);
            }
        });

        // The error state's retry shows the loading view again before the reload, as onCreate
        // does.
        cardLoadingLayout.setRetryListener(view -> {
            showLoading();
            loadTeamInfo();
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set and ButterKnife bound before initialize, because initialize
        // touches the bound views.
        setContentView(R.layout.activity_team_details);
        ButterKnife.bind(this);
        initialize();
        showLoading();
        loadTeamInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.tvGoDetails, R.id.ivCode, R.id.tvTeamDetail, R.id.ivIcon, R.id.tvAddTeam, R.id.ivPub, R.id.LLMore, R.id.team_notice_miv, R.id.team_member_miv})
    public void doClick(View view) {
        // Dispatches on the clicked view id; ids not listed in the switch do nothing.
        switch (view.getId()) {
            case R.id.ivCode://二维码
                intent = new Intent(this, MyCodeActivity.class);
                // This is the same path bindTeamDetails writes the invite QR image to, so
                // MyCodeActivity opens that file.
                intent.putExtra("filePath", Constants.TEAM_CODE_NAME + teamId);
                startActivity(intent);
                break;
            case R.id.ivIcon://团队头像
                SiftImageviewActivity.startWithImage(this, teamDetails.getLogo_url());
                break;
            case R.id.tvGoDetails://跳转到排行榜
                openRankingList();
                break;
            case R.id.ivPub://发布动态
                PubDynamicActivity.start(this, PubDynamicActivity.TYPE_DYNAMIC, teamId);
                break;
            case R.id.tvAddTeam://申请加入团队
                applyToJoinTeam();
                break;
            case R.id.tvTeamDetail://团队介绍
                showTeamIntro();
                break;
            case R.id.LLMore://进入更多动态
                // Opens the dynamic list in mode 2 for this team, titled with the shown team name
                // plus a "dynamics" suffix.
                DynamicCenterActivity.start(hostActivity, 2, "", teamId, tvTeamName.getText().toString() + "的动态");
                break;
            case R.id.team_notice_miv://团队公告
                intent = new Intent(this, MoreNoticeActivity.class);
                intent.putExtra("team_id", teamId);

                // The notice screen gets isCaption true only when the captain id equals the
                // current user id; otherwise it gets false.
                if (!TextUtils.isEmpty(captainId)) {
                    if (captainId.equals(userManager.getUserId())) {
                        intent.putExtra("isCaption", true);
                    } else {
                        intent.putExtra("isCaption", false);
                    }

                } else {
                    intent.putExtra("isCaption", false);
                }
                startActivity(intent);
                break;
            case R.id.team_member_miv://团队成员
                intent = new Intent(this, TeamMemberActivity.class);
                intent.putExtra("team_id", teamId);
                startActivity(intent);
                break;
        }
    }

    private void openTeamSettings() {
        intent = new Intent(this, TeamSettingActivity.class);
        // Passes whatever teamDetails holds at tap time; the menu is visible only after a bind, so
        // normally that is the loaded model.
        intent.putExtra("teamDetails", teamDetails);
        intent.putExtra("captainID", captainId);
        // The PK switch is the captain's.
        intent.putExtra("showPK", captainId.equals(userManager.getUserId()));
        startActivity(intent);
    }

    private void openRankingList() {
        intent = new Intent(this, TeamSportsRankingListActivity.class);
        intent.putExtra("teamID", teamId);
        startActivity(intent);
    }

    /**
     * Sends a join request with a fixed message. On success it reloads the team and hides the
     * button at once; the reload's bind then sets the button from the member list again.
     */
    private void applyToJoinTeam() {
        showProgressDialog();
        request(HttpRequester.dynamicApi().applyTeam(teamId, "想要加入团队"), new ResponseCallback<Void>() {
            @Override
            public void onSuccess(Void model) {
                dismissProgressDialog();
                showMessage("加入成功！");
                loadTeamInfo();
                tvAddTeam.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Throwable throwable) {
                dismissProgressDialog();
                showMessage(message);
            }
        });
    }

    /**
     * The one loader, used by onCreate, refresh, retry and join. On success it stops the refresh
     * and shows content, then stores the model before binding. On failure it stops the refresh as
     * failed and shows the error view.
     */
    private void loadTeamInfo() {
        request(HttpRequester.dynamicApi().getTeamInfo(teamId), new ResponseCallback<TeamDetailsModel>() {
            @Override
            public void onSuccess(TeamDetailsModel model) {
                // The null checks guard the refresh layout in case it is no longer bound when the
                // response arrives.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh(true);
                }
                showContent();
                teamDetails = model;
                bindTeamDetails(teamDetails);
            }

            @Override
            public void onFailure(Throwable throwable) {
                showMessage(message);
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh(false);
                }
                showError();
            }
        });
    }

    private void showRunningStats() {
        // Old rows are removed first, so repeated reloads do not stack duplicate ranking rows.
        LLRunMember.removeAllViews();
        if (teamDetails.is_sport()) {
            LLPaiHang.setVisibility(View.VISIBLE);
            LLRunMember.setVisibility(View.VISIBLE);
            LLRunTop.setVisibility(View.VISIBLE);
            // The weekly average gets a " KM" suffix, and the check-in value is formatted as a
            // percentage by DecimalUtil.
            tvWeekRun.setText(teamDetails.getWeekAverage() + " KM");
            tvspeedRun.setText(teamDetails.getWeekAvgPace());
            tvCardRun.setText(DecimalUtil.formatPercent(teamDetails.getWeekCard()));
            FrameLayout.LayoutParams layoutParams = null;
            ShadowLayout shadowLayout = null;
            // The loop walks the whole list but only adds rows for indices 0 to 2. With five
            // entries, rows 0, 1 and 2 are added and the rest are skipped.
            for (int i = 0; i < teamDetails.getSportList().size(); i++) {
                if (i < 3) {
                    ViewHolder holder = new ViewHolder(this, R.layout.lv_run_member);
                    TextView tvDis = holder.findView(R.id.tvDis);
                    shadowLayout = holder.findView(R.id.team_sportsrank_container_sl);
                    Glide.with(this).load(teamDetails.getSportList().get(i).getHead_photo_url()).apply(GlideOptionsHelper.circle).into(holder.getImageView(R.id.ivUserHead));
                    holder.setText(R.id.tvUserName, DisplayNames.pickDisplayName(teamDetails.getSportList().get(i).getName(), teamDetails.getSportList().get(i).getNickname()));
                    holder.setText(R.id.tvDis, teamDetails.getSportList().get(i).getTotle_distance() + " KM");

                    // Ranks 1 to 3 get the labels "01" to "03"; any other rank leaves the layout's
                    // default label text.
                    if (teamDetails.getSportList().get(i).getRank() == 1) {
                        holder.setText(R.id.ivLevel, "01");
                    } else if (teamDetails.getSportList().get(i).getRank() == 2) {
                        holder.setText(R.id.ivLevel, "02");
                    } else if (teamDetails.getSportList().get(i).getRank() == 3) {
                        holder.setText(R.id.ivLevel, "03");

                    }
                    // The tag holds the list index, so a tap reads the entry from teamDetails at
                    // tap time and opens mode 4 for that user's yid.
                    holder.findView(R.id.LLItem).setTag(i);
                    holder.setOnClickListener(R.id.LLItem, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            int idx = (int) view.getTag();
                            DynamicCenterActivity.start(hostActivity, 4,
                                    teamDetails.getSportList().get(idx).getYid(), "", "");
                        }
                    });
                    LLRunMember.addView(holder.getView());
                }
            }

            // shadowLayout ends up pointing at the last row added, so only that row loses its
            // bottom margin and the list leaves no trailing gap.
            if (shadowLayout != null) {
                layoutParams = (FrameLayout.LayoutParams) shadowLayout.getLayoutParams();
                layoutParams.bottomMargin = 0;
                shadowLayout.setLayoutParams(layoutParams);

            }

        } else {
            LLPaiHang.setVisibility(View.GONE);
            LLRunMember.setVisibility(View.GONE);
            LLRunTop.setVisibility(View.GONE);
        }
    }

    private void showTeamIntro() {
        // The popup is built with the name and summary in place when it opens. Each reload clears
        // it so the next open uses the new text.
        if (shareHelper == null) {
            shareHelper = new TeamIntroPopup(this, teamName, teamSummary);
        }
        shareHelper.show();
    }

    /**
     * Fills the header, membership state and sections from one model. It always clears the post
     * container and resets isMember first. A null model therefore leaves an empty post area and
     * non-member state, while other views keep their old values.
     */
    @SuppressLint("SetTextI18n")
    private void bindTeamDetails(TeamDetailsModel model) {
        LLDynamicContent.removeAllViews();
        isMember = false;//判断是否是团队成员
        if (model == null) {
            return;
        }
        // The popup text and the on-screen summary below are both decoded with UrlUtils.
        teamSummary = UrlUtils.urlDecode(model.getSummary());
        teamName = model.getTeam_name();
        shareHelper = null;
        Glide.with(this).load(model.getLogo_url()).apply(GlideOptionsHelper.circle).into(ivIcon);
        tvTeamName.setText(model.getTeam_name());
        tvAddress.setText(model.getProvince_txt() + " • " + model.getCity_txt());
        tvSports.setName(model.getMotion_name());
        // The span is applied before the summary is appended, so it covers only the five-character
        // label (0 to 5). With INCLUSIVE_EXCLUSIVE the appended text keeps the default colour.
        SpannableStringBuilder style = new SpannableStringBuilder("团队介绍：");
        style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.common_hint_text_color)), 0, style.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE); // 设置文本颜色
        tvTeamDetail.setText(style.append(teamSummary));
        // Type 1 shows the status label and type 0 hides it; any other value leaves its visibility
        // unchanged.
        if (model.getType() == 1) {
            tvUserStatus.setVisibility(View.VISIBLE);
        } else if (model.getType() == 0) {
            tvUserStatus.setVisibility(View.GONE);
        }
        // The invite QR, which encodes the team and captain ids, is generated only when no file
        // exists at this path. An existing file is reused as is.
        String filePath = Constants.TEAM_CODE_NAME + teamId;
        if (!FileUtil.isFileExists(filePath)) {
            QrCodeUtil.createTeamInviteQr(this, filePath, teamId, captainId);
        }

        // Entries with an empty yid are skipped; any single match with the current user id makes
        // the user a member.
        for (int i = 0; i < model.getUserList().size(); i++) {
            if (!TextUtils.isEmpty(model.getUserList().get(i).getYid())) {
                if (userManager.getUserId().equals(model.getUserList().get(i).getYid())) {
                    isMember = true;
                }
            }
        }
        if (isMember) {//判断是否是团队成员
            // INVISIBLE keeps the button's space in the layout, unlike the GONE used after a
            // successful join.
            tvAddTeam.setVisibility(View.INVISIBLE);
        } else {
            tvAddTeam.setVisibility(View.VISIBLE);
        }
        commonNavView.setMenuVisible(isMember);
        // The post section is shown only when the model carries a dynamic, and bindDynamicItem
        // adds its single item to the container cleared above.
        if (model.getDynamic() != null) {
            LLTeamDynamic.setVisibility(View.VISIBLE);
            bindDynamicItem(model.getDynamic());
        } else {
            LLTeamDynamic.setVisibility(View.GONE);
        }
        // The ranking is bound last and reads teamDetails, which loadTeamInfo has already set to
        // this model.
        showRunningStats();
    }

    /**
     * Builds one post item in the team's name, with the avatar and name taken from teamDetails. It
     * wires tapping, liking, comments and shared links for that item.
     */
    @SuppressLint("SetTextI18n")
    private void bindDynamicItem(final TeamDynamicModel model) {
        String timeStr = "";
        int saveDate = 0;
        ViewHolder holder = new ViewHolder(this, R.layout.dynamic_list_item);
        NineGridViewLayout nineGrid = holder.findView(R.id.layout_nine_grid);
        nineGrid.setVisibility(View.VISIBLE);
        Glide.with(this).load(teamDetails.getLogo_url()).apply(GlideOptionsHelper.circle).into(holder.getImageView(R.id.ivUserIcon));
        TextView likesTv = holder.findView(R.id.dynamic_likes_tv);
        holder.setText(R.id.tvUserName, teamDetails.getTeam_name());
        // Appending "000" turns the seconds value into milliseconds. Integer division by 60000
        // gives whole minutes, so a post created 150 seconds ago yields 2.
        timeStr = DateUtil.parseDateTimeToSeconds(model.getCreate_time()) + "000";
        saveDate = (int) ((System.currentTimeMillis() - Long.parseLong(timeStr)) / (60 * 1000));
        holder.setText(R.id.tvTime, DateUtil.describeMinutesAgo(saveDate + ""));
        // Shared content is parsed as JSON. If parsing gives null, the item falls back to the
        // plain text-and-grid layout.
        if (DynamicShareUtils.isTeamShare(model.getContent())) {//分享资讯
            ShareDynModel shareDynModel = JSON.parseObject(model.getContent(), ShareDynModel.class);
            if (shareDynModel != null) {
                holder.setVisible(R.id.llShareDynamic, true);
                holder.setVisible(R.id.LLGridView, false);
                holder.setVisible(R.id.tvCommentContent, false);
                Glide.with(this).load(shareDynModel.imgUrl).apply(GlideOptionsHelper.circle).into(holder.getImageView(R.id.ivShare));
                String title = shareDynModel.title;
                // An empty share title falls back to the post's own title.
                holder.setText(R.id.tvShareContent, "".equals(title) ? model.getTitle() : title);
            } else {
                holder.setVisible(R.id.llShareDynamic, false);
                holder.setVisible(R.id.LLGridView, true);
                holder.setVisible(R.id.tvCommentContent, true);
            }
        } else {//发表说说
            holder.setVisible(R.id.llShareDynamic, false);
            holder.setVisible(R.id.LLGridView, true);
            holder.setVisible(R.id.tvCommentContent, true);
        }
        // The decoded content is set in every case, but it stays hidden when the share layout is
        // shown.
        holder.setText(R.id.tvCommentContent, UrlUtils.urlDecode(model.getContent()));
        likesTv.setText(model.getPraize_num() + "");
        // Status 1 means the current user has liked the post, shown with the pressed icon.
        if (model.getStatus() == 1) {
            likesTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.dynamic_like_pressed_icon, 0, 0, 0);
        } else {
            likesTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.dynamic_like_normal_icon, 0, 0, 0);
        }
        // The comment count is shown as a number even when it is 0.
        if (model.getComment_num() != 0) {
            String content = model.getComment_num() + "";
            holder.setText(R.id.dynamic_comments_tv, content);
        } else {
            String content = model.getComment_num() + "";
            holder.setText(R.id.dynamic_comments_tv, content);
        }

        nineGrid.setIsShowAll(false);
        nineGrid.setUrlList(model.getPhotoList());
        holder.setOnClickListener(R.id.llItem, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDynamicDetails(model);
            }
        });
        // A tap stores this item in the shared fields and asks the server to toggle the like. The
        // count and icon change only after success. For example, status 0 with 4 likes becomes
        // status 1 with 5, and a second tap goes back to status 0 with 4, never below 0.
        holder.setOnClickListener(R.id.dynamic_likes_tv, v -> {
            teamDynamic = model;
            dynamicHolder = holder;
            request(HttpRequester.dynamicApi().teamPrePraize(model.getTeam_dynamic_id()), new ResponseCallback<Void>() {
                @Override
                public void onSuccess(Void model) {
                    TextView likesTv = dynamicHolder.findView(R.id.dynamic_likes_tv);
                    if (teamDynamic.getStatus() == 0) {//设置点赞
                        // Turning the int into a string and parsing it back gives the same value,
                        // so this is just the count plus one.
                        int praizeNums = Integer.parseInt(teamDynamic.getPraize_num() + "") + 1;
                        if (praizeNums < 0) {
                            praizeNums = 0;
                        }
                        likesTv.setText(praizeNums + "");
                        teamDynamic.setStatus(1);
                        teamDynamic.setPraize_num(praizeNums);
                        likesTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.dynamic_like_pressed_icon, 0, 0, 0);
                    } else {
                        int praizeNums = teamDynamic.getPraize_num() - 1;
                        if (praizeNums < 0) {
                            praizeNums = 0;
                        }
                        likesTv.setText(praizeNums + "");
                        likesTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.dynamic_like_normal_icon, 0, 0, 0);
                        teamDynamic.setStatus(0);
                        teamDynamic.setPraize_num(praizeNums);
                    }
                }

                @Override
                public void onFailure(Throwable throwable) {
                    showMessage(message);
                }
            });
        });
        holder.setOnClickListener(R.id.dynamic_comments_tv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDynamicDetails(model);
            }
        });
        holder.setOnClickListener(R.id.llShareDynamic, new View.OnClickListener() {
            @Override
            public void onClick(View v) {//打开分享的链接
                // The shared content is parsed again at tap time to get the link and product
                // fields for the web view.
                ShareDynModel shareDynModel = JSON.parseObject(model.getContent(), ShareDynModel.class);
                WebViewActivity.start(hostActivity, shareDynModel.view_link, shareDynModel.product_id, shareDynModel.goodsType);
            }
        });
        LLDynamicContent.addView(holder.getView());

    }

    /**
     * Post and comment taps both land here; type "3" marks the id as a team post for the details
     * screen.
     */
    private void openDynamicDetails(TeamDynamicModel model) {
        Intent intent = new Intent(this, DynamicDetailsActivity.class);
        intent.putExtra("dynamic_id", model.getTeam_dynamic_id());
        intent.putExtra("type", "3");//团队
        startActivity(intent);
    }
}
