/*
 * Renders each CoachModel as a card from find_list_item_coach, showing the motion with a suffix,
 * the name, the introduction and an avatar loaded by Glide. A tap on the buy view hands the card's
 * model to the single BuyServiceListener set through setOnBuyServiceListener; if none is set, the
 * tap does nothing. Holders bind their views through ButterKnife when onNewViewHolder creates
 * them.
 */
package com.wx.lorvotix.core.find.train.coach;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.wx.lorvotix.R;
import com.wx.lorvotix.core.common.imageloader.GlideOptionsHelper;
import com.lorvotix.library.adapter.BaseRecyclerAdapter;

import java.util.List;

public class CoachesListAdapter extends BaseRecyclerAdapter<CoachesListAdapter.CoachListViewHolder, CoachModel> {
    public BuyServiceListener buyServiceListener;
    /**
     * Shared by every cover load; the placeholder options come from GlideOptionsHelper.
     */
    public RequestOptions coverOptions = GlideOptionsHelper.bannerHolder;

    public CoachesListAdapter(@NonNull Context context, @NonNull List<CoachModel> data) {
        super(context, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull CoachListViewHolder holder, int position) {
        CoachModel model = getItem(position);
        // A new click listener is set on every bind, replacing the one left from the holder's
        // previous item.
        holder.buyServiceTv.setOnClickListener(view -> {
            // Read at click time, so a listener set after binding still receives taps.
            BuyServiceListener listener = this.buyServiceListener;
            if (listener != null) {
                // Uses the holder's position at click time, not the position at bind time, so the
                // model handed over is the one shown now even if items moved after binding.
                listener.onBuyService(getItem(holder.getLayoutPosition()));
            }
        });
        // The suffix is a fixed string; SetTextI18n is suppressed for this concatenation.
        holder.coachMotionTv.setText(model.getMotion() + "教练");
        // Loading into the same ImageView replaces any earlier Glide request, so a recycled holder
        // does not show the previous coach's image.
        Glide.with(context).load(model.getAvatar_url()).apply(coverOptions).into(holder.coachCoverIv);
        holder.coachNameTv.setText(model.getName());
        holder.coachDescTv.setText(model.getIntroduction());
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.find_list_item_coach;
    }

    @NonNull
    @Override
    public CoachListViewHolder onNewViewHolder(View view, int viewType) {
        return new CoachListViewHolder(view);
    }

    public void setOnBuyServiceListener(BuyServiceListener listener) {
        this.buyServiceListener = listener;
    }

    public static class CoachListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.coach_name_tv)
        public TextView coachNameTv;
        @BindView(R.id.coach_motion_tv)
        public TextView coachMotionTv;
        @BindView(R.id.buy_service_tv)
        public TextView buyServiceTv;
        @BindView(R.id.coach_cover_iv)
        public ImageView coachCoverIv;
        @BindView(R.id.coach_desc_tv)
        public TextView coachDescTv;

        public CoachListViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface BuyServiceListener {
        void onBuyService(CoachModel model);
    }
}
