/*
 * Shows the title of the current live item in a LinearLayout whose child views come from its
 * inflated XML. onFinishInflate binds the three child views through ButterKnife and loads the
 * live_status drawable into the playing icon. setLiveTitle depends on that binding having run
 * first, and it ignores a null model.
 */
package com.wx.lorvotix.core.home.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wx.lorvotix.R;
import com.wx.lorvotix.core.home.live.model.LiveModel;

import lib.image.loader.ImageLoader;

/**
 * 类说明：当前直播标题
 */
public class CurLiveView extends LinearLayout
{
    public CurLiveView(Context context)
    {
        super(context);

    }

    public CurLiveView(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
    }

    public CurLiveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    @BindView(R.id.live_playing_ll)
    public LinearLayout livePlayingTv;

    @BindView(R.id.live_title_tv)
    public TextView liveTitleTv;
    @BindView(R.id.live_playing_iv)
    public ImageView livePlayingIv;

    /**
     * Only the title text changes; a null title field is passed to setText as it is.
     */
    public void setLiveTitle(LiveModel liveModel)
    {
        if (liveModel != null)
        {
            liveTitleTv.setText(liveModel.title);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Binding must come before the image load below, because livePlayingIv stays null until
        // ButterKnife assigns it.
        ButterKnife.bind(this);
        ImageLoader.with(getContext()).load(R.drawable.live_status).into(livePlayingIv);
    }


}
