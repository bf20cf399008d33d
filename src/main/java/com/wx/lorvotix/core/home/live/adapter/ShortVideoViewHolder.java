/*
 * Fills one short-video row from a LiveModel with the title, creation time, visit count, label,
 * duration text and a cover image loaded with Glide. The title color is set separately through
 * setTitleSelected, which the adapter calls right after bind for every row.
 */
package com.wx.lorvotix.core.home.live.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wx.lorvotix.R;
import com.wx.lorvotix.core.common.imageloader.GlideOptionsHelper;
import com.wx.lorvotix.core.home.live.model.LiveModel;

import com.bumptech.glide.Glide;

public class ShortVideoViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.title_tv)
    public TextView titleTv;
    @BindView(R.id.time_tv)
    public TextView timeTv;
    @BindView(R.id.views_tv)
    public TextView viewsTv;
    @BindView(R.id.cover_riv)
    public ImageView coverRiv;
    @BindView(R.id.type_tv)
    public TextView typeTv;
    @BindView(R.id.duration_tv)
    public TextView durationTv;

    public ShortVideoViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Both branches set a color, so a recycled row that was highlighted is reset when it is bound
     * as unselected.
     */
    public void setTitleSelected(boolean selected) {
        if (selected) {
            titleTv.setTextColor(Color.parseColor("#627aff"));
        } else {
            titleTv.setTextColor(Color.parseColor("#ff333333"));
        }
    }

    public void bind(LiveModel data) {
        // A null model returns early, so the recycled row keeps its earlier text and image.
        if (data == null) {
            return;
        }

        titleTv.setText(data.title);
        timeTv.setText(data.create_time);
        viewsTv.setText(String.valueOf(data.visit));

        typeTv.setText(String.valueOf(data.label_text));

        durationTv.setText(data.video_time);

        // The image view's own context is passed to Glide, and the two option sets from
        // GlideOptionsHelper are both applied to this one load.
        Glide.with(coverRiv.getContext())
                .load(data.cover)
                .apply(GlideOptionsHelper.bannerHolder)
                .apply(GlideOptionsHelper.rounded5dp)
                .into(coverRiv);
    }

    public interface VideoItemClickListener {
        void onItemClick(int position, LiveModel data);
    }
}
