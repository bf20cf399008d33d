/*
 * Shows the user's teams in one list split into two sticky-header groups, teams the user created
 * and teams the user joined. getHeaderId puts each row in a group from its isCreate flag.
 * onBindHeaderViewHolder titles the group with a count supplied through setData, not counted from
 * the list. Row binding shows a manage button and a formatted creation date only for created
 * teams. A click on the manage button is passed to an optional listener with the row's model.
 */
package com.wx.lorvotix.core.dynamic.team.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lihang.ShadowLayout;
import com.wx.lorvotix.R;
import com.wx.lorvotix.core.common.imageloader.GlideOptionsHelper;
import com.wx.lorvotix.core.dynamic.mate.model.TeamModel;
import com.wx.lorvotix.weight.SubtitleView;
import com.wx.lorvotix.weight.TagView;
import com.wx.lorvotix.weight.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.lorvotix.library.adapter.BaseRecyclerAdapter;

import com.bumptech.glide.Glide;
import app.date.DateUtil;

import java.util.List;

public class MyTeamsAdapter extends BaseRecyclerAdapter<MyTeamsAdapter.MyTeamsViewHolder, TeamModel>
        implements StickyRecyclerHeadersAdapter<MyTeamsAdapter.MyTeamsHeaderViewHolder> {
    /**
     * Counts shown in the two header titles; set only through setData, so they can differ from the
     * number of rows actually in the list.
     */
    public int createdCount, joinedCount;
    /**
     * Optional; when it is null, a tap on the manage button does nothing.
     */
    public OnManageTeamClickListener manageClickListener;

    public MyTeamsAdapter(@NonNull Context context, @NonNull List<TeamModel> items) {
        super(context, items);
    }

    @Override
    public long getHeaderId(int i) {
        // Gives created teams header id 1 and joined teams id 0, so the two kinds get separate
        // headers.
        return getItem(i).isCreate ? 1 : 0;
    }

    public void setData(@Nullable List<TeamModel> items, int createdCount, int joinedCount) {
        // The counts are stored before super.update so the header titles built during the rebind
        // already show the new numbers.
        this.createdCount = createdCount;
        this.joinedCount = joinedCount;
        super.update(items);
    }

    public interface OnManageTeamClickListener {
        void onManageClick(TeamModel model);
    }

    public void setOnManageTeamClickListener(OnManageTeamClickListener manageClickListener) {
        this.manageClickListener = manageClickListener;
    }

    @Override
    public MyTeamsHeaderViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.team_list_itam_title, viewGroup, false);
        return new MyTeamsHeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(MyTeamsHeaderViewHolder viewholder, int position) {
        TeamModel model = getItem(position);
        // The title is built from the group of the item at this position, for example a created
        // team with createdCount 3 gives the created-teams label followed by "(3)".
        viewholder.teamTitleTv.setName(model.isCreate ? "我创建的团队(" + createdCount + ")" : "我加入的团队(" + joinedCount + ")");
    }


    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.team_list_item;
    }

    @NonNull
    @Override
    public MyTeamsViewHolder onNewViewHolder(View view, int viewType) {
        return new MyTeamsViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyTeamsViewHolder holder, int position) {
        TeamModel item = getItem(position);

        ImageView ivUserIcon = holder.ivUserIcon;
        TextView tvUserStatus = holder.tvUserStatus;
        TextView tvName = holder.tvName;
        TagView tvHide = holder.tvHide;
        TextView tvAddress = holder.tvAddress;
        TextView tvTS = holder.tvTS;
        TextView tvStance = holder.tvStance;
        TextView tvCreateTime = holder.tvCreateTime;
        if (item.isCreate()) {
            // For joined teams the button is INVISIBLE rather than GONE, so it keeps its space and
            // rows of both groups keep the same layout.
            holder.teamManageSl.setVisibility(View.VISIBLE);
            // A missing or empty create_time hides the date instead of parsing it; a present one
            // is parsed and formatted as year, month and day.
            if (!TextUtils.isEmpty(item.getCreate_time())) {
                tvCreateTime.setText(DateUtil.formatDate(DateUtil.parseDateTime(item.getCreate_time()), "yyyy年MM月dd日"));
                tvCreateTime.setVisibility(View.VISIBLE);
            } else {
                tvCreateTime.setVisibility(View.GONE);
            }
        } else {
            holder.teamManageSl.setVisibility(View.INVISIBLE);
            tvCreateTime.setVisibility(View.GONE);
        }
        // tvStance is never shown in this list.
        tvStance.setVisibility(View.GONE);

        if (item.getType() == 1) {
            tvUserStatus.setVisibility(View.VISIBLE);
        } else {
            tvUserStatus.setVisibility(View.GONE);
        }
        Glide.with(context).load(item.getLogo_url()).apply(GlideOptionsHelper.circle).into(ivUserIcon);
        // Unlike FindTeamsAdapter, the name is set without highlighting.
        tvName.setText(item.getTeam_name());

        tvHide.setName(item.getMotion_name());
        tvAddress.setText("成员数：" + item.getNum());
        tvTS.setText("所在地：" + item.getProvince_txt() + "•" + item.getCity_txt());

        // A new listener is set on each bind, replacing the one from the holder's previous item.
        holder.teamManageSl.setOnClickListener(view -> {
            // The position is read at click time via getLayoutPosition rather than captured from
            // bind, so a row that has moved since binding reports its current item.
            TeamModel model = getItem(holder.getLayoutPosition());
            if (manageClickListener != null) {
                manageClickListener.onManageClick(model);
            }
        });
    }

    /**
     * Binds its views in the constructor, so the fields are ready before the first
     * onBindViewHolder.
     */
    public static class MyTeamsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivUserIcon)
        public ImageView ivUserIcon;
        @BindView(R.id.tvUserStatus)
        public TextView tvUserStatus;
        @BindView(R.id.tvName)
        public TextView tvName;
        @BindView(R.id.tvHide)
        public TagView tvHide;
        @BindView(R.id.tvCreateTime)
        public TextView tvCreateTime;
        @BindView(R.id.LLHide)
        public LinearLayout LLHide;
        @BindView(R.id.tvAddress)
        public TextView tvAddress;
        @BindView(R.id.tvTS)
        public TextView tvTS;
        @BindView(R.id.ivMatchImg)
        public LinearLayout ivMatchImg;
        @BindView(R.id.tvStance)
        public TextView tvStance;
        @BindView(R.id.tvStanceSmall)
        public View tvStanceSmall;

        @BindView(R.id.team_manage_sl)
        public ShadowLayout teamManageSl;

        public MyTeamsViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the sticky group header; it only carries the title view filled by
     * onBindHeaderViewHolder.
     */
    public static class MyTeamsHeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.team_title_tv)
        public SubtitleView teamTitleTv;

        public MyTeamsHeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
