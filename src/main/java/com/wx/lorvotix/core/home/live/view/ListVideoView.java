/*
 * Card item for one live-list entry. After inflation, ButterKnife binds its child views. bindModel
 * then fills the title, counts, time and status, and loadCover or setCoverResource sets the cover
 * image. The bound fields are used by every other method, so binding in onFinishInflate or
 * bindViews must come first.
 */
package com.wx.lorvotix.core.home.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wx.lorvotix.R;
import com.wx.lorvotix.core.common.imageloader.GlideOptionsHelper;
import com.wx.lorvotix.core.home.live.model.LiveModel;

import com.bumptech.glide.Glide;

public class ListVideoView extends CardView {
  /**
   * Cover drawable resource, replaced by setCoverResource.
   */
  private int coverPlaceholder = R.drawable.default_icon;
  private String coverUrl;
  private int position;
  @BindView(R.id.live_cover_iv)
  ImageView liveCoverIv;
  @BindView(R.id.live_title_tv)
  TextView liveTitleTv;
  @BindView(R.id.live_views_tv)
  TextView liveViewsTv;
  @BindView(R.id.live_comments_tv)
  TextView liveCommentsTv;
  @BindView(R.id.live_date_tv)
  TextView liveDateTv;
  @BindView(R.id.live_playing_ll)
  LinearLayout livePlayingTv;
  @BindView(R.id.live_playing_iv)
  ImageView livePlayingIv;
  @BindView(R.id.live_end_tv)
  TextView liveEndTv;
  private OnClickListener videoClickListener;

  public ListVideoView(Context context) {
    super(context);
  }

  public ListVideoView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    bindViews();
  }

  public void bindViews() {
    // Calling this again rebinds the fields and reloads the status animation into the playing
    // icon.
    ButterKnife.bind(this);
    Glide.with(getContext())
        .load(R.drawable.live_status)
        .into(livePlayingIv);
  }

  public void bindModel(LiveModel model) {
    // A null model leaves every field as it was.
    if (model != null) {
      liveTitleTv.setText(model.title);
      liveViewsTv.setText(String.valueOf(model.visit));
      liveCommentsTv.setText(String.valueOf(model.comment));
      liveDateTv.setText(model.live_time);
      // live_status 0 shows the playing block. -1 and 1 hide it and show the not-started and ended
      // texts respectively. Any other value keeps the visibility set by an earlier bind.
      switch (model.live_status) {
        case 0:
          livePlayingTv.setVisibility(VISIBLE);
          liveEndTv.setVisibility(GONE);
          break;
        case -1:
          livePlayingTv.setVisibility(GONE);
          liveEndTv.setVisibility(VISIBLE);
          liveEndTv.setText("直播未开始");
          break;
        case 1:
          livePlayingTv.setVisibility(GONE);
          liveEndTv.setVisibility(VISIBLE);
          liveEndTv.setText("直播已结束");
          break;
      }
    }

  }

  public void loadCover(String coverUrl, int position) {
    this.coverUrl = coverUrl;
    this.position = position;
    // The URL is loaded with the bannerHolder options into the cover view.
    Glide.with(getContext())
        .load(coverUrl)
        .apply(GlideOptionsHelper.bannerHolder)
        .into(liveCoverIv);
  }

  public void setCoverResource(int resId, int position) {
    coverPlaceholder = resId;
    this.position = position;
    // Shows the resource directly, without Glide.
    liveCoverIv.setImageResource(coverPlaceholder);
  }


  public void setOnVideoViewClickListener(OnClickListener videoClickListener) {
    this.videoClickListener = videoClickListener;
    // Stored and also registered as the whole card's click listener.
    setOnClickListener(videoClickListener);
  }

}
