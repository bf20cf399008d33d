/*
 * Drives a RecyclerView of a team's sport ranking, where row 0 is a summary header and every later
 * row shows one member from the base adapter's list. Each list index is shifted by one for the
 * header. getItemViewType picks the header type only for position 0, and that type then chooses
 * both the layout and the holder class. setRankList supplies the header figures and the member
 * list, while period picks the header labels. Tapping a member row opens DynamicCenterActivity for
 * that member.
 */
package com.wx.lorvotix.core.dynamic.team.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lihang.ShadowLayout;
import com.wx.lorvotix.R;
import com.wx.lorvotix.core.common.imageloader.GlideOptionsHelper;
import com.wx.lorvotix.core.dynamic.commom.DynamicCenterActivity;
import com.wx.lorvotix.core.dynamic.team.model.TeamSportsRankListModel;
import com.wx.lorvotix.core.dynamic.team.model.TeamSportsRankModel;
import com.lorvotix.library.adapter.BaseRecyclerAdapter;

import user.session.DisplayNames;
import app.util.TextFormatUtil;
import app.util.DecimalUtil;

import java.util.List;

public class TeamSportsRankingListAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder, TeamSportsRankModel> {
    public static final int TYPE_FIRST = 1;
    /**
     * Returned for every position except 0, so all member rows share one layout and holder.
     */
    public static final int TYPE_OTHER = 3;

    /**
     * Stays null until setRankList gets a non-null model; while null, the header keeps whatever
     * text its layout or a recycled row holds.
     */
    public TeamSportsRankListModel rankListModel;
    public TeamSportsRankModel mySport;
    @NonNull
    public String period;

    public TeamSportsRankingListAdapter(@NonNull Context context, @NonNull List<TeamSportsRankModel> list, @NonNull String period){
        super(context, list);
        this.period = period;
    }

    /**
     * A null model is ignored, so the previous header data and list stay in place.
     */
    public void setRankList(TeamSportsRankListModel model){
        if (model != null) {
            this.rankListModel = model;
            mySport = model.getMySport();
            update(model.getList());
        }
    }

    // One extra row for the summary header at position 0
    @Override
    public int getItemCount() {
        // Even with no members the count is 1, so the header row is always shown.
        return super.getItemCount() + 1;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The branch is chosen by holder class, which getItemViewType and onNewViewHolder tie to
        // position 0 versus the rest.
        if (holder instanceof FirstTeamViewHolder) {
            FirstTeamViewHolder fHolder = (FirstTeamViewHolder)holder;

            if (rankListModel != null) {
                // The value is concatenated with a " KM" suffix, so it is shown exactly as the
                // model's string form.
                fHolder.tvValue1.setText(rankListModel.getWeekAverage() + " KM");
                // Check-in rate as a percent and pace without a unit, as on the team details page.
                fHolder.tvValue2.setText(DecimalUtil.formatPercent(rankListModel.getWeekCard()));
                fHolder.tvValue3.setText(rankListModel.getWeekAvgPace());

                switch (period) {
                    case "day":
                        fHolder.tvLabel1.setText("日人均跑量");
                        fHolder.tvLabel2.setText("日打卡率");
                        fHolder.tvLabel3.setText("团队均配速");
                        break;
                    case "week":
                        fHolder.tvLabel1.setText("周人均跑量");
                        fHolder.tvLabel2.setText("周打卡率");
                        fHolder.tvLabel3.setText("团队均配速");
                        break;
                    case "month":
                        fHolder.tvLabel1.setText("月人均跑量");
                        fHolder.tvLabel2.setText("月打卡率");
                        fHolder.tvLabel3.setText("团队均配速");
                        break;
                    case "year":
                        fHolder.tvLabel1.setText("年人均跑量");
                        fHolder.tvLabel2.setText("年打卡率");
                        fHolder.tvLabel3.setText("团队均配速");
                        break;
                }
            }
        } else if (holder instanceof OtherTeamViewHolder) {
            // Removes the header offset: position 1 reads list index 0 and position 5 reads index
            // 4.
            TeamSportsRankModel item = getItem(position - 1);
            OtherTeamViewHolder oHolder = (OtherTeamViewHolder)holder;
            oHolder.ivLevel.setText(TextFormatUtil.padTwoDigits(item.getRank()));
            Glide.with(context).load(item.getHead_photo_url()).apply(GlideOptionsHelper.circle).into(oHolder.ivUserHead);
            String name = DisplayNames.pickDisplayName(item.getName(),item.getNickname());
            oHolder.tvUserName.setText(name);
            oHolder.tvDis.setText(item.getTotle_distance() + " KM");

            oHolder.itemView.setOnClickListener(view -> {
                // The position is read when the click happens rather than captured at bind time,
                // because the row may have moved since it was bound; subtracting one again maps it
                // to the list index.
                int pos = holder.getLayoutPosition() - 1;
                TeamSportsRankModel item1 = getItem(pos);
                DynamicCenterActivity.start(context, 4, item1.getYid(), "" , "");
            });

            // super.getItemCount() is the member count, and with the header offset it equals the
            // last row's position. For example, 5 members occupy positions 1..5, so the last is at
            // 5. Only that row has its bottom margin cleared; a recycled row gets the layout's back.
            FrameLayout.LayoutParams containerSLParams = (FrameLayout.LayoutParams)oHolder.containerSl.getLayoutParams();
            containerSLParams.bottomMargin = position == super.getItemCount() ? 0 : oHolder.containerSlBottomMargin;
            oHolder.containerSl.setLayoutParams(containerSLParams);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onNewViewHolder(View itemView, int viewType) {
        // Any view type other than TYPE_FIRST gets the member holder.
        if (viewType == TYPE_FIRST) {
            return new FirstTeamViewHolder(itemView);
        } else {
            return new OtherTeamViewHolder(itemView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_FIRST;
        } else {
            return TYPE_OTHER;
        }
    }

    @Override
    public int getLayoutResId(int viewType) {
        // Must agree with onNewViewHolder: the header holder binds ids found in the first layout
        // and the member holder binds ids found in the second.
        if (viewType == TYPE_FIRST) {
            return R.layout.view_team_sports_ranking_top1;
        } else {
            return R.layout.lv_run_member;
        }
    }

    /**
     * Header holder whose value and label pairs are filled by onBindViewHolder from rankListModel
     * and period.
     */
    public static class FirstTeamViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvValue1)
        public TextView tvValue1;
        @BindView(R.id.tvLabel1)
        public TextView tvLabel1;
        @BindView(R.id.tvValue2)
        public TextView tvValue2;
        @BindView(R.id.tvLabel2)
        public TextView tvLabel2;
        @BindView(R.id.tvValue3)
        public TextView tvValue3;
        @BindView(R.id.tvLabel3)
        public TextView tvLabel3;
        public FirstTeamViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Member row holder; it keeps the container's original bottom margin so that onBindViewHolder
     * can restore it.
     */
    public static class OtherTeamViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivLevel)
        public TextView ivLevel;
        @BindView(R.id.ivUserHead)
        public ImageView ivUserHead;
        @BindView(R.id.tvUserName)
        public TextView tvUserName;
        @BindView(R.id.tvDis)
        public TextView tvDis;
        @BindView(R.id.team_sportsrank_container_sl)
        public ShadowLayout containerSl;
        /**
         * Captured once at creation from the inflated layout, before any bind has altered the
         * margin. A recycled row that was last bound as the final row therefore gets the layout's
         * margin back instead of keeping 0.
         */
        private final int containerSlBottomMargin;
        public OtherTeamViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Must follow ButterKnife.bind, because containerSl is only assigned by binding, and
            // the cast assumes the container sits in a FrameLayout.
            containerSlBottomMargin = ((FrameLayout.LayoutParams)containerSl.getLayoutParams()).bottomMargin;
        }

    }

    /**
     * Holds title, avatar, name, level, distance and rlMe views, which are bound in its
     * constructor.
     */
    public static class SecondTeamViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTitle)
        public TextView tvTitle;
        @BindView(R.id.ivUserHead)
        public ImageView ivUserHead;
        @BindView(R.id.tvUserName)
        public TextView tvUserName;
        @BindView(R.id.tvLevel)
        public TextView tvLevel;
        @BindView(R.id.tvDis)
        public TextView tvDis;
        @BindView(R.id.rlMe)
        public RelativeLayout rlMe;

        public SecondTeamViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
