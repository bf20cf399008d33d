/*
 * Shows one live stream: it plays the stream's video in a GSY player, shows its title and its
 * visit, comment and share counts, and hosts tabbed content plus a comment input dialog. onCreate
 * reads the LiveModel from the intent, builds the views, player and tabs in that order, starts
 * playback and then registers on EventBus. The shared state is liveModel and displayMode. In
 * primary mode the original stream plays. In sub mode a stream picked through ShortVideoClickEvent
 * plays, and its mParent keeps the primary stream so curLiveView can return to it. Network
 * callbacks write new counts into the model and post LiveModelChangeEvent, and that handler
 * redraws the counters.
 */
package com.wx.lorvotix.core.home.live;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseSwipeBackActivity;
import com.wx.lorvotix.core.common.share.ShareModel;
import com.wx.lorvotix.core.home.live.adapter.LiveTabsAdapter;
import com.wx.lorvotix.core.home.live.event.DisplayModeChangeEvent;
import com.wx.lorvotix.core.home.live.event.GetLiveDetailResult;
import com.wx.lorvotix.core.home.live.event.LiveModelChangeEvent;
import com.wx.lorvotix.core.home.live.event.SaveCommentSucEvent;
import com.wx.lorvotix.core.home.live.event.ShareLiveEvent;
import com.wx.lorvotix.core.home.live.event.ShortVideoClickEvent;
import com.wx.lorvotix.core.home.live.model.CommentModel;
import com.wx.lorvotix.core.home.live.model.LiveModel;
import com.wx.lorvotix.core.home.live.model.SaveCommentsResult;
import com.wx.lorvotix.core.home.live.view.CurLiveView;
import com.wx.lorvotix.core.home.live.view.DetailVideoView;
import com.wx.lorvotix.core.home.live.view.InputTextMsgDialog;
import com.wx.lorvotix.core.home.live.view.LiveNavView;
import app.home.autoplay.LevelType;
import app.share.ShareHelper;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;
import com.wx.lorvotix.weight.statusbar.StatusBarCompat;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveDetailActivity extends BaseSwipeBackActivity {
    public static final String TAG = "LiveDetailActivity";

    /**
     * Intent extra key whose value onCreate reads with getParcelableExtra, so the value must be a
     * Parcelable LiveModel.
     */
    public static final String KEY_LIVE = "key_live";

    @BindView(R.id.live_tab_tl)
    public TabLayout liveTabTl;
    @BindView(R.id.list_vp)
    public ViewPager conentVp;
    @BindView(R.id.curlive_view)
    public CurLiveView curLiveView;
    @BindView(R.id.live_comment_btn)
    public TextView liveCommentBtn;
    @BindView(R.id.live_video_view)
    public DetailVideoView liveVideoView;
    @BindView(R.id.live_desc_tv)
    public TextView liveDescTv;
    @BindView(R.id.live_hot_tv)
    public TextView liveHotTv;
    @BindView(R.id.live_comment_tv)
    public TextView liveCommentTv;
    @BindView(R.id.live_share_tv)
    public TextView liveShareTv;
    @BindView(R.id.live_navview)
    public LiveNavView liveNavView;
    @BindView(R.id.live_comment_container_fl)
    public FrameLayout commentContainer;

    /**
     * Stream shown now; switchLive and returnToPrimaryPlayer replace it, and events and network
     * callbacks change its counters in place.
     */
    public LiveModel liveModel;
    public InputTextMsgDialog inputDialog;

    public LiveTabsAdapter tabsAdapter;
    public OrientationUtils orientationUtils;
    /**
     * Set when the player reports onPrepared and not cleared in this class; together with isPaused
     * it decides whether rotations reach the player.
     */
    public boolean isFullScreen;
    /**
     * True between onPause and onResume, so configuration changes while paused are not forwarded
     * to the player.
     */
    public boolean isPaused;

    /**
     * primary plays the stream from the intent or the restored parent; sub plays a stream chosen
     * by the user, with liveModel.mParent holding the primary one.
     */
    public @NonNull
    LevelType displayMode = LevelType.primary;//默认是主播放器


    /**
     * Only the model travels in the intent; onCreate closes the screen if it arrives as null.
     */
    public static void startLiveDetail(Context context, LiveModel liveModel) {
        Intent intent = new Intent(context, LiveDetailActivity.class);
        intent.putExtra(KEY_LIVE, liveModel);
        context.startActivity(intent);
    }

    @Override
    public boolean isLightStatusBarEnabled() {
        return false;
    }

    @Override
    public void initialize() {

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_activity);
        // Binding must come before every view access below, because each field stays null until
        // then.
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(context, R.color.colorAccent));
        liveModel = getIntent().getParcelableExtra(KEY_LIVE);
        // Without a model nothing can be shown, so the screen closes before the player, tabs or
        // EventBus registration are set up.
        if (liveModel == null) {
            finish();
            return;
        }
        initNavView();

        // The player is configured before refreshLiveInfo and playLivePlayback call into
        // liveVideoView.
        initVideoPlayer();
        refreshLiveInfo();

        initContentTabs();

        playLivePlayback();

        //注册监听
        EventBus.getDefault().register(this);
    }

    private void initNavView() {
        liveNavView.setMode(false);
        liveNavView.setOnNavViewClickListener(new LiveNavView.OnNavViewClickListener() {
            @Override
            public void onSearchClick(String keyword) {

            }

            @Override
            public void onBack() {
                finish();
            }

            @Override
            public void onMore() {
                shareCurrentLive();//分享
            }
        });
    }

    //初始化评论开关导航
    private void initContentTabs() {
        inputDialog = new InputTextMsgDialog(LiveDetailActivity.this, R.style.dialog_center);
        // Sending from the dialog always submits only the typed text; the parent and reply models
        // passed to the callback are ignored.
        inputDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
            @Override
            public void onTextSend(@Nullable CommentModel parentModel, @Nullable CommentModel replyModel, String content) {
                submitComment(content); //提交评论
            }
        });
        // refreshLiveInfo shows curLiveView only in sub mode with a living parent, so a click here
        // restores that parent.
        curLiveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                returnToPrimaryPlayer();//回到主播放器
            }
        });
        // The adapter receives displayMode only at creation; later changes are broadcast as
        // DisplayModeChangeEvent rather than passed here.
        tabsAdapter = new LiveTabsAdapter(getSupportFragmentManager(), liveModel, displayMode);
        conentVp.setAdapter(tabsAdapter);
        liveTabTl.setupWithViewPager(conentVp);

        conentVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The comment button is visible only on the first tab; for example, selecting page
                // 1 hides it and going back to page 0 shows it again.
                liveCommentBtn.setVisibility(i == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    //初始化视频播放器
    private void initVideoPlayer() {
        //隐藏title
        liveVideoView.getTitleTextView().setVisibility(View.GONE);
        //隐藏返回键
        liveVideoView.getBackButton().setVisibility(View.GONE);
        //设置旋转
        orientationUtils = new OrientationUtils(this, liveVideoView);
        //默认关闭旋转
        orientationUtils.setEnable(false);

        //初始化视频播放控制器参数
        new GSYVideoOptionBuilder()
                .setIsTouchWiget(true)//是否可以滑动界面改变进度，声音等
                .setRotateViewAuto(false)//是否自动旋转
                .setLockLand(false)
                .setAutoFullWithSize(false)//是否自动全屏
                .setShowFullAnimation(false)//全屏动画
                .setNeedLockFull(true)//是否开启全屏锁屏功能
                .setCacheWithPlay(false)//不使用缓存
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    // Leaving fullscreen puts the screen back in portrait orientation.
                    @Override
                    public void onQuitFullscreen(String s, Object... objects) {
                        super.onQuitFullscreen(s, objects);
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }

                    // Rotation is enabled only once playback is prepared, following the view's
                    // isRotateWithSystem setting, and isFullScreen turns on the forwarding in
                    // onConfigurationChanged.
                    @Override
                    public void onPrepared(String s, Object... objects) {
                        super.onPrepared(s, objects);
                        //开始播放了才能旋转和全屏
                        orientationUtils.setEnable(liveVideoView.isRotateWithSystem());
                        isFullScreen = true;
                    }
                })
                .setLockClickListener(new LockClickListener() {
                    // Locking the player in fullscreen freezes orientation, and unlocking enables
                    // it again.
                    @Override
                    public void onClick(View view, boolean lock) {
                        if (orientationUtils != null) {
                            orientationUtils.setEnable(!lock);
                        }
                    }
                })
                .build(liveVideoView);

        // The fullscreen button first rotates to landscape, then opens the player's window
        // fullscreen.
        liveVideoView.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接横屏
                orientationUtils.resolveByClick();

                //第一个参数是否需要隐藏actionbar，第二个参数是否需要隐藏statusbar
                liveVideoView.startWindowFullscreen(LiveDetailActivity.this, false, true);
            }
        });
    }

    //分享直播
    private void shareCurrentLive() {
        if (liveModel == null) {
            showToast("分享失败");
            return;
        }
        // The app name is the share title and the stream title is the description; share_url and
        // cover supply the link and image for a "link" share.
        ShareModel shareModel = new ShareModel();
        shareModel.description = liveModel.title;
        shareModel.title = getString(R.string.app_name);
        shareModel.link = liveModel.share_url;
        shareModel.logo = liveModel.cover;
        shareModel.shareType = "link";
        ShareHelper.shareModel(this, shareModel);
    }


    private void playLivePlayback() {
        // Playback needs a living stream with a non-empty video URL; if either is missing, the
        // player keeps its previous video and no detail refresh is requested.
        if (liveModel != null && liveModel.isLiving() && !TextUtils.isEmpty(liveModel.video)) {
            liveDescTv.setText(liveModel.title);
            liveVideoView.setUp(liveModel.video, false, liveModel.title);
            // Details are fetched after playback starts, for the model that is playing now; the
            // new counts arrive later through LiveModelChangeEvent.
            liveVideoView.startPlayLogic();

            //加载最新的详情
            fetchLiveDetail(liveModel);
        }
    }

    private void refreshLiveInfo() {
        if (liveModel != null) {
            liveDescTv.setText(liveModel.title);
            liveHotTv.setText(String.valueOf(liveModel.visit));
            liveCommentTv.setText(String.valueOf(liveModel.comment));
            liveShareTv.setText(String.valueOf(liveModel.share));

            // Example: in sub mode with a parent whose isLiving() is true, curLiveView shows the
            // parent's title; in primary mode, or once the parent has ended, it is hidden.
            if (displayMode == LevelType.sub && liveModel.mParent != null && liveModel.mParent.isLiving()) {
                //当前是子播放,显示主直播，父直播
                curLiveView.setVisibility(View.VISIBLE);
                curLiveView.setLiveTitle(liveModel.mParent);
            } else {
                curLiveView.setVisibility(View.GONE);
            }
            // Only the primary stream hands its live_status to the player; a sub stream always
            // passes the fixed value -10000.
            if (displayMode == LevelType.primary) {
                liveVideoView.setStatus(liveModel.live_status);//给播放控制器按钮
            } else {
                liveVideoView.setStatus(-10000);
            }
        }
    }

    //切换到主直播
    private void returnToPrimaryPlayer() {
        if (liveModel != null) {
            //主播放
            displayMode = LevelType.primary;
            // The parent becomes the current model again, which undoes switchLive; refresh,
            // playback and the mode broadcast then run for the parent.
            liveModel = liveModel.mParent;

            refreshLiveInfo();
            playLivePlayback();

            EventBus.getDefault().post(new DisplayModeChangeEvent(displayMode, liveModel));
        }
    }

    @Override
    public void onPause() {
        // The player is paused before the activity's own pause handling and resumed before its
        // resume handling.
        liveVideoView.getCurrentPlayer().onVideoPause();
        super.onPause();
        isPaused = true;
    }

    @Override
    public void onResume() {
        liveVideoView.getCurrentPlayer().onVideoResume(false);
        super.onResume();
        isPaused = false;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        //注销监听
        EventBus.getDefault().unregister(this);
        if (inputDialog != null && inputDialog.isShowing())
            inputDialog.dismiss();

        // The player is released whenever it was built, prepared or not.
        if (orientationUtils != null) {
            liveVideoView.getCurrentPlayer().release();
        }

        // Orientation listeners exist only if initVideoPlayer ran, so there is nothing to release
        // otherwise.
        if (orientationUtils == null) {
            return;
        }
        orientationUtils.releaseListener();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        if (isFullScreen && !isPaused) {
            // Rotations reach the player only after it has been prepared and while the activity is
            // not paused.
            liveVideoView.onConfigurationChanged(LiveDetailActivity.this, newConfig, orientationUtils, true, true);
        }
    }

    @Override
    public void onBackPressed() {
        // Orientation is put back to portrait before the player is asked to leave window
        // fullscreen.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }

        // When backFromWindowFull(this) returns true, the back press stops here and the screen stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }

        super.onBackPressed();
    }


    //输入评论
    @OnClick(R.id.live_comment_btn)
    public void onViewClicked() {
        // The guard stops a second tap from showing a dialog that is already open.
        if (inputDialog != null && !inputDialog.isShowing()) {
            inputDialog.show();
        }
    }


    //评论提交成功
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SaveCommentSucEvent event) {
        if (event != null) {
            if (liveModel != null) {
                // The local count goes up by one instead of being fetched again; for example, 12
                // becomes 13 and refreshLiveInfo redraws it.
                liveModel.comment++;
                refreshLiveInfo();
            }
        }
    }

    //切换主播直播
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ShortVideoClickEvent event) {
        // A null model in the event is ignored by switchLive.
        switchLive(event.liveModel);
    }

    //切换主播直播
    private void switchLive(LiveModel model) {
        if (model == null || liveModel == null) {
            return;
        }

        // This compares object identity, so posting the model that is already playing changes
        // nothing.
        if (model != liveModel) {
            // Example: while primary stream A plays, clicking B sets B.mParent to A and enters sub
            // mode; clicking C afterwards sets C.mParent to A again, so the parent is always the
            // primary stream.
            if (displayMode == LevelType.sub) {
                //点击切换的直播
                model.mParent = liveModel.mParent; //主直播
                liveModel = model;//切换主直播
            } else {
                //当前主播放
                model.mParent = liveModel;//当前直播变为主直播
                liveModel = model;//切换主直播
                displayMode = LevelType.sub;
            }

            //刷新，播放，显示，通知，子播放
            refreshLiveInfo();
            playLivePlayback();
            EventBus.getDefault().post(new DisplayModeChangeEvent(displayMode, liveModel));
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LiveModelChangeEvent event) {
        // Redraws from the model fields that fetchLiveDetail or reportLiveShare have already
        // updated.
        refreshLiveInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ShareLiveEvent event) {
        if (event != null) {
            reportLiveShare(event.liveId);
        }
    }

    //加载当前直播详情 评论，访问，分享的数量
    private void fetchLiveDetail(LiveModel baseModel) {
        // If no model is given, id 0 is requested.
        request(HttpRequester.homeApi().getLiveDetail(baseModel != null ? baseModel.id : 0), new ResponseCallback<GetLiveDetailResult>() {
            @Override
            public void onSuccess(GetLiveDetailResult response) {
                // Counts are written into the model that was passed in, which may no longer be
                // liveModel after a switch; the event then redraws whichever model is current.
                if (baseModel != null) {
                    baseModel.share = response.info.share;
                    baseModel.comment = response.info.comment;
                    baseModel.visit = response.info.visit;
                    //跟新直播信息
                    EventBus.getDefault().post(new LiveModelChangeEvent());
                }
            }

            @Override
            public void onFailure(Throwable e) {

            }
        });
    }

    //统计分享
    private void reportLiveShare(final int liveId) {
        request(HttpRequester.homeApi().countLiveShare(liveId), new ResponseCallback<Void>() {
            @Override
            public void onSuccess(Void response) {
                // Only the stream still shown gets the increment, so a late response for a stream
                // the user switched away from leaves the current counts alone.
                if (liveModel != null && liveModel.id == liveId) {
                    liveModel.share++;
                    EventBus.getDefault().post(new LiveModelChangeEvent());
                }
            }

            @Override
            public void onFailure(Throwable e) {

            }
        });
    }


    //提交评论信息

    private void submitComment(String content) {
        showProgressDialog("正在提交评论…");
        request(HttpRequester.homeApi().saveLiveComment(liveModel != null ? liveModel.id : 0, null, null, content),
                new ResponseCallback<SaveCommentsResult>() {
                    // Both outcomes dismiss the progress dialog opened before the request.
                    @Override
                    public void onSuccess(SaveCommentsResult response) {
                        // Success posts SaveCommentSucEvent, which this activity also receives on
                        // the main thread to add one to the comment count.
                        dismissProgressDialog();
                        showToast(message);
                        //刷新评论更新
                        EventBus.getDefault().post(new SaveCommentSucEvent(true));
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        dismissProgressDialog();
                        showToast(message);
                    }
                });
    }


}
