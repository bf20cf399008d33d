package com.wx.lorvotix.core.home.live.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wx.lorvotix.R;
import com.wx.lorvotix.core.home.live.model.LiveModel;
import com.wx.lorvotix.core.home.live.view.ListVideoView;

/**
 * Row holding one ListVideoView, looked up once and rebound for each item.
 */
public class LiveListHolder extends RecyclerView.ViewHolder {
    public static final String TAG = "RecyclerView2List";
    @BindView(R.id.video_item_player)
    public ListVideoView gsyVideoPlayer;

    public LiveListHolder(View videoItem) {
        super(videoItem);

        ButterKnife.bind(this, videoItem);
    }

    public void bind(LiveModel model) {

        // The model is bound first, then the cover is loaded and the row's position kept with it.
        gsyVideoPlayer.bindModel(model);
        gsyVideoPlayer.loadCover(model.cover, getAdapterPosition());
    }
}
