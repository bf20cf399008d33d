/*
 * Extends the GSY standard video player with a live-detail layout that adds a cover image, a
 * playing indicator and an end-state text. The parent player uses getLayoutId and init when it
 * builds its views. init then binds the extra child views and loads the live_status drawable into
 * the playing icon. setCoverUrl and setStatus update those views afterwards, and setStatus uses a
 * LiveModel status value to choose whether the indicator or the text is visible.
 */
package com.wx.lorvotix.core.home.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.wx.lorvotix.R;
import com.wx.lorvotix.core.common.imageloader.GlideOptionsHelper;
import com.wx.lorvotix.core.home.live.model.LiveModel;

import lib.image.loader.ImageLoader;

public class DetailVideoView extends StandardGSYVideoPlayer {

    @BindView(R.id.live_cover_iv)
    public ImageView liveCoverIv;
    @BindView(R.id.live_playing_ll)
    public LinearLayout livePlayingTv;

    @BindView(R.id.live_end_tv)
    public TextView liveEndTv;
    @BindView(R.id.live_playing_iv)
    public ImageView livePlayingIv;

    //这个是使用xml调用的构造方法
    public DetailVideoView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public DetailVideoView(Context context) {
        super(context);
    }

    public DetailVideoView(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    /**
     * ButterKnife.bind needs the player's layout in place, so it runs after super.init; before
     * this the bound fields are null.
     */
    @Override
    public void init(Context context) {
        super.init(context);
        ButterKnife.bind(this);
        ImageLoader.with(getContext()).load(R.drawable.live_status).into(livePlayingIv);
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_detail_videoview;
    }

    @Override
    public int getEnlargeImageRes() {
        return R.drawable.live_fullscreen_icon;
    }

    @Override
    public int getShrinkImageRes() {
        return R.drawable.live_smallscreen_icon;
    }

    public void setCoverUrl(String url) {
        ImageLoader.with(getContext()).load(url).apply(GlideOptionsHelper.bannerHolder).into(liveCoverIv);
    }

    /**
     * For example, status 1 hides the indicator and shows the text with the ended message, -1
     * shows the not-started message, and any value other than -1, 0 or 1 hides both.
     */
    public void setStatus(int status) {
        switch (status) {
            case LiveModel.STATUS_PLAYING:
                livePlayingTv.setVisibility(VISIBLE);
                liveEndTv.setVisibility(GONE);

                break;
            case LiveModel.STATUS_END:
                livePlayingTv.setVisibility(GONE);
                liveEndTv.setVisibility(VISIBLE);

                liveEndTv.setText("直播已结束");
                break;
            case LiveModel.STATUS_NON:
                livePlayingTv.setVisibility(GONE);
                liveEndTv.setVisibility(VISIBLE);

                liveEndTv.setText("直播未开始");
                break;
            default:
                livePlayingTv.setVisibility(GONE);
                liveEndTv.setVisibility(GONE);


                break;
        }
    }
}
