/*
 * Feeds a RecyclerView with team dynamic posts, which can be preceded by one header row built from
 * recommended teams. getItemCount decides whether the header exists by checking recommendTeams and
 * stores the answer in hasTeamHeader. getItemViewType, onBindViewHolder and every click handler
 * read this flag and shift adapter positions down by one to index the dynamics list.
 * onNewViewHolder and getLayoutResId map the two view types to their holders and layouts, and
 * onBindViewHolder fills each row. Taps on a dynamic row go to the registered DynamicClickListener
 * with the model and the adapter position, while header taps and image taps open activities
 * directly.
 */
package com.wx.lorvotix.core.dynamic.team.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wx.lorvotix.R;
import com.wx.lorvotix.core.common.imagebrowser.SiftImageviewActivity;
import com.wx.lorvotix.core.common.imageloader.GlideOptionsHelper;
import com.wx.lorvotix.core.common.share.ShareDynModel;
import com.wx.lorvotix.core.dynamic.commom.model.DynamicModel;
import com.wx.lorvotix.core.dynamic.team.FindTeamActivity;
import com.wx.lorvotix.core.dynamic.team.TeamDetailsActivity;
import com.wx.lorvotix.core.dynamic.team.model.RecommendTeamModel;
import com.wx.lorvotix.core.dynamic.team.view.RecommendTeamView;
import com.wx.lorvotix.http.UrlUtils;
import com.wx.lorvotix.weight.TagView;
import com.wx.lorvotix.weight.nineimg.NineGridImageView;
import com.wx.lorvotix.weight.nineimg.NineGridImageViewAdapter;
import com.lorvotix.library.adapter.BaseRecyclerAdapter;
import com.lorvotix.library.util.DateTimeUtils;

import app.date.DateUtil;
import app.dynamic.DynamicShareUtils;
import app.util.ListUtil;
import com.bumptech.glide.Glide;

import java.util.Date;
import java.util.List;

/**
 * Description: 战队动态列表适配器
 */
public class TeamDynamicsAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder, DynamicModel> {

    /**
     * Row type for a dynamic post; every position that is not the header gets this type.
     */
    public static final int TYPE_DYNAMIC = 1;
    /**
     * Row type for the recommended-team header, returned only for position 0.
     */
    public static final int TYPE_TEAM_HEADER = 2;

    /**
     * May be null; every dynamic row handler checks it before calling.
     */
    public DynamicClickListener clickListener;
    /**
     * The first entry fills the featured team card in the header and the rest go to
     * RecommendTeamView; a null or empty list means there is no header.
     */
    public List<RecommendTeamModel> recommendTeams;

    /**
     * Recomputed on every getItemCount call rather than in setRecommendTeams, so it reflects
     * recommendTeams as it was at the last count.
     */
    public boolean hasTeamHeader;

    public TeamDynamicsAdapter(@NonNull Context context, @NonNull List<DynamicModel> models) {
        super(context, models);
    }

    @Override
    public int getItemCount() {
        // Example: 10 dynamics and a non-empty recommendTeams give 11 rows, with the header at 0
        // and dynamics at 1 to 10; with a null or empty recommendTeams the count stays 10 and the
        // flag is reset to false.
        int size = super.getItemCount();
        hasTeamHeader = false;
        if (!ListUtil.isNullOrEmpty(recommendTeams)) {
            ++size;
            hasTeamHeader = true;
        }
        return size;
    }

    @Override
    public int getItemViewType(int position) {
        // Relies on hasTeamHeader having been set by getItemCount; without a header, position 0 is
        // an ordinary dynamic.
        if (position == 0 && hasTeamHeader) {
            return TYPE_TEAM_HEADER;
        }
        return TYPE_DYNAMIC;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The branch is chosen by the holder's class, which onNewViewHolder picked from the view
        // type.
        if (viewHolder instanceof TeamStarViewHolder) {
            TeamStarViewHolder holder = (TeamStarViewHolder) viewHolder;
            // Checked again because the list can be replaced between counting and binding; when it
            // is empty, nothing in the header row is changed.
            if (!ListUtil.isNullOrEmpty(recommendTeams)) {
                RecommendTeamModel team = recommendTeams.get(0);
                Glide.with(context).load(team.getLogo_url()).apply(GlideOptionsHelper.circle).into(holder.ivUserIcon);
                holder.tvTeamtitle.setVisibility(View.VISIBLE);
                // 战队名称
                holder.tvName.setText(team.getTeam_name());
                //运动类型
                holder.tvHide.setName(team.getMotion_name());
                // 当前 人数
                holder.tvTeamNum.setText("团队成员：" + team.getNum() + "人");

                // The summary is URL-decoded before it is shown. The color span covers characters
                // 0 to 5, the length of the five-character label prefix, so only the label gets
                // the hint color and the summary keeps the default color.
                String name = "团队简介：" + UrlUtils.urlDecode(team.getSummary());
                SpannableStringBuilder builder = new SpannableStringBuilder(name);
                ForegroundColorSpan greenSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.common_hint_text_color));
                builder.setSpan(greenSpan, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tvAddress.setText(builder);

                // The click handler reads the team back from this tag to pass its team id and
                // captain id to the details screen.
                holder.rlItem.setTag(team);
                holder.rlItem.setOnClickListener(v -> {
                    RecommendTeamModel teamModel = (RecommendTeamModel) v.getTag();
                    Intent intent = new Intent(context, TeamDetailsActivity.class);
                    intent.putExtra("teamID", teamModel.getTeam_id());
                    intent.putExtra("captainID", teamModel.getYid());
                    context.startActivity(intent);
                });

                // subList(1, size) passes every team after the first; with a single team this is
                // an empty list. The sublist is backed by recommendTeams itself, not a copy.
                holder.recommendTeamView.setTeams(recommendTeams.subList(1, recommendTeams.size()));

                holder.recommendTeamView.setOnMoreTeamClickListener(() -> {
                    Intent intent = new Intent(context, FindTeamActivity.class);
                    context.startActivity(intent);
                });
            }
            return;
        }

        if (viewHolder instanceof DynamicViewHolder) {
            DynamicViewHolder holder = (DynamicViewHolder) viewHolder;
            // With a header, one is subtracted so that adapter position 1 maps to dynamic 0;
            // without a header the positions match.
            DynamicModel dyn = getItem(hasTeamHeader ? viewHolder.getLayoutPosition() - 1 : viewHolder.getLayoutPosition());

            Date createTime = DateTimeUtils.parse(dyn.getCreate_time());
            // Age in whole minutes; integer division truncates, so 150000 ms becomes 2 and
            // anything under 60000 ms becomes 0.
            long deltaTime = (System.currentTimeMillis() - createTime.getTime()) / 60000;
            // The title strip shows only on the first dynamic: adapter position 1 under a header,
            // position 0 without one. Every other row hides it so recycled views do not keep it.
            if (position == (hasTeamHeader ? 1 : 0)) {
                holder.llTitle.setVisibility(View.VISIBLE);
            } else {
                holder.llTitle.setVisibility(View.GONE);
            }

            Glide.with(context).load(dyn.getLogo_url()).apply(GlideOptionsHelper.circle).into(holder.ivUserIcon);

            // The icon is set in both branches on every bind, so a recycled row never keeps the
            // previous post's like state.
            if (dyn.isLiked()) {
                holder.likesTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.dynamic_like_pressed_icon, 0, 0, 0);
            } else {
                holder.likesTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.dynamic_like_normal_icon, 0, 0, 0);
            }

            // A null or empty team name shows a fixed placeholder text instead.
            String teamName = dyn.getTeam_name();
            if (!TextUtils.isEmpty(teamName)) {
                holder.tvUserName.setText(teamName);
            } else {
                holder.tvUserName.setText("示例用户");
            }

            // DateUtil receives the minute count as a string.
            holder.tvTime.setText(DateUtil.describeMinutesAgo(String.valueOf(deltaTime)));

            if (dyn.getStatus() == 1) {
                holder.likesTv.setText(dyn.getPraize_num() + "");
            } else {
                holder.likesTv.setText(dyn.getPraize_num() + "");
            }

            if (dyn.getComment_num() != 0) {
                holder.commentsTv.setText(dyn.getComment_num() + "");
            } else {
                holder.commentsTv.setText(dyn.getComment_num() + "");
            }


            //分享动态
            if (DynamicShareUtils.isShareDyn(dyn.getContent())) {
                // Content marked as a share is parsed. Only a result with a non-empty product_id
                // switches the row to the share card; a null result or an empty product_id falls
                // back to the normal text and image layout.
                ShareDynModel shareDynModel = DynamicShareUtils.parseShareDyn(dyn.getContent());
                if (shareDynModel != null) {
                    if (TextUtils.isEmpty(shareDynModel.product_id)) {
                        holder.llShareDynamic.setVisibility(View.GONE);
                        holder.lLGridView.setVisibility(View.VISIBLE);
                        holder.tvCommentContent.setVisibility(View.VISIBLE);
                    } else {
                        holder.llShareDynamic.setVisibility(View.VISIBLE);
                        holder.lLGridView.setVisibility(View.GONE);
                        holder.tvCommentContent.setVisibility(View.GONE);
                        // The share card image gets both the circle and banner placeholder
                        // options. Its text is the shared title, or the dynamic's own title when
                        // the shared one is empty.
                        Glide.with(context).load(shareDynModel.imgUrl).apply(GlideOptionsHelper.circle).apply(GlideOptionsHelper.bannerHolder).into(holder.ivShare);
                        if (!TextUtils.isEmpty(shareDynModel.title)) {
                            holder.tvShareContent.setText(shareDynModel.title);
                        } else {
                            holder.tvShareContent.setText(dyn.getTitle());
                        }
                    }
                } else {
                    holder.llShareDynamic.setVisibility(View.GONE);
                    holder.lLGridView.setVisibility(View.VISIBLE);
                    holder.tvCommentContent.setVisibility(View.VISIBLE);
                }
            } else {
                //普通动态
                holder.llShareDynamic.setVisibility(View.GONE);
                holder.lLGridView.setVisibility(View.VISIBLE);
                holder.tvCommentContent.setVisibility(View.VISIBLE);
            }
            // The decoded content is set on every row, including share rows where this view is
            // hidden.
            holder.tvCommentContent.setText(UrlUtils.urlDecode(dyn.getContent()));
            // No photos hides the whole image block, exactly one uses the single rounded image,
            // and two or more go to the nine-grid view through imageAdapter.
            if (dyn.getPhotoList() != null && dyn.getPhotoList().size() > 0) {
                holder.llImg.setVisibility(View.VISIBLE);
                if (dyn.getPhotoList().size() == 1) {
                    holder.ivOneImg.setVisibility(View.VISIBLE);
                    holder.nglImages.setVisibility(View.GONE);
                    Glide.with(context).load(dyn.getPhotoList().get(0)).apply(GlideOptionsHelper.rounded8dp).into(holder.ivOneImg);
                } else {
                    holder.ivOneImg.setVisibility(View.GONE);
                    holder.nglImages.setVisibility(View.VISIBLE);
                    holder.nglImages.setAdapter(imageAdapter);
                    holder.nglImages.setImagesData(dyn.getPhotoList());
                }
            } else {
                holder.llImg.setVisibility(View.GONE);
            }
            // 只有一张图片
            holder.ivOneImg.setOnClickListener(v -> {
                // The position is read at tap time, not bind time, so the lookup matches the row's
                // current place; the viewer opens at image 0 of that dynamic's photos.
                int p = hasTeamHeader ? viewHolder.getLayoutPosition() - 1 : viewHolder.getLayoutPosition();
                SiftImageviewActivity.startWithImages(context, getItem(p).getPhotoList(), 0);
            });

            // Each listener below is set again on every bind and computes the list index the same
            // way. The callback receives the adapter position, which is one higher than the list
            // index when there is a header.
            holder.itemView.setOnClickListener(v -> {
                int p = hasTeamHeader ? viewHolder.getLayoutPosition() - 1 : viewHolder.getLayoutPosition();
                if (clickListener != null) {
                    clickListener.onItemClick(getItem(p), viewHolder.getLayoutPosition());
                }
            });
            holder.llShareDynamic.setOnClickListener(v -> {
                int p = hasTeamHeader ? viewHolder.getLayoutPosition() - 1 : viewHolder.getLayoutPosition();
                if (clickListener != null) {
                    clickListener.onShareClick(getItem(p), viewHolder.getLayoutPosition());
                }
            });
            holder.ivUserIcon.setOnClickListener(v -> {
                int p = hasTeamHeader ? viewHolder.getLayoutPosition() - 1 : viewHolder.getLayoutPosition();
                if (clickListener != null) {
                    clickListener.onAvatarClick(getItem(p), viewHolder.getLayoutPosition());
                }
            });
            holder.likesTv.setOnClickListener(v -> {
                int p = hasTeamHeader ? viewHolder.getLayoutPosition() - 1 : viewHolder.getLayoutPosition();
                if (clickListener != null) {
                    clickListener.onLikeClick(getItem(p), viewHolder.getLayoutPosition());
                }
            });
            holder.commentsTv.setOnClickListener(v -> {
                int p = hasTeamHeader ? viewHolder.getLayoutPosition() - 1 : viewHolder.getLayoutPosition();
                if (clickListener != null) {
                    clickListener.onCommentClick(getItem(p), viewHolder.getLayoutPosition());
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onNewViewHolder(View view, int viewType) {
        if (viewType == TYPE_TEAM_HEADER) {
            return new TeamStarViewHolder(view);
        }
        return new DynamicViewHolder(view);
    }

    public void setOnDynamicClickListener(DynamicClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void update(@Nullable List<DynamicModel> newModels) {
        // Only forwards to the base class; header state and recommendTeams are left unchanged.
        super.update(newModels);
    }

    /**
     * Triggers a refresh in two cases: the new list has entries, or a header was present at the
     * last count and must now be removed. Going from null or empty to null or empty with no header
     * does no refresh.
     */
    public void setRecommendTeams(List<RecommendTeamModel> recommendTeams) {
        this.recommendTeams = recommendTeams;
        if (!ListUtil.isNullOrEmpty(recommendTeams) || hasTeamHeader) {
            // The header row is added in front of the dynamics already shown, so every row moves
            // down one: all rows are refreshed. A null or empty list refreshes only when a header
            // was shown before.
            notifyDataSetChanged();
        }
    }

    /**
     * Each method receives the dynamic and its adapter position, and that position counts the
     * header row when there is one.
     */
    public interface DynamicClickListener {
        void onLikeClick(DynamicModel dynamic, int position);

        void onCommentClick(DynamicModel dynamic, int position);

        void onShareClick(DynamicModel dynamic, int position);

        void onAvatarClick(DynamicModel dynamic, int position);

        void onItemClick(DynamicModel dynamic, int position);
    }

    /**
     * Shared by all nine-grid views in the list; grid images load with 5dp rounding, while the
     * single-image case uses 8dp.
     */
    public NineGridImageViewAdapter<String> imageAdapter = new NineGridImageViewAdapter<String>() {
        @Override
        public void onDisplayImage(Context context, ImageView imageView, String s) {
            Glide.with(context).load(s).apply(GlideOptionsHelper.rounded5dp).into(imageView);
        }

        @Override
        public ImageView generateImageView(Context context) {
            return super.generateImageView(context);
        }

        @Override
        public void onItemImageClick(Context context, ImageView imageView, int index, List<String> list) {
            // Opens the viewer with the adapter's own context, starting at the tapped index within
            // the full list.
            SiftImageviewActivity.startWithImages(TeamDynamicsAdapter.this.context, list, index);
        }
    };

    /**
     * Holds the views of one dynamic row; ButterKnife.bind fills the fields by id in the
     * constructor, and they are null before that.
     */
    public static class DynamicViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.llTitle)
        public FrameLayout llTitle;
        @BindView(R.id.ivUserIcon)
        public ImageView ivUserIcon;
        @BindView(R.id.tvUserName)
        public TextView tvUserName;
        @BindView(R.id.tvTime)
        public TextView tvTime;
        @BindView(R.id.tvCommentContent)
        public TextView tvCommentContent;
        @BindView(R.id.ivOneImg)
        public ImageView ivOneImg;
        @BindView(R.id.ngl_images)
        public NineGridImageView<String> nglImages;
        @BindView(R.id.LLGridView)
        public LinearLayout lLGridView;
        @BindView(R.id.ivShare)
        public ImageView ivShare;
        @BindView(R.id.tvShareContent)
        public TextView tvShareContent;
        @BindView(R.id.llShareDynamic)
        public LinearLayout llShareDynamic;
        @BindView(R.id.dynamic_likes_tv)
        public TextView likesTv;
        @BindView(R.id.dynamic_comments_tv)
        public TextView commentsTv;
        @BindView(R.id.llImg)
        public LinearLayout llImg;

        public DynamicViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Sets only the like count and icon, using the same liked rule as onBindViewHolder, so a
         * like change can be shown without rebinding the whole row.
         */
        public void bindLikes(@NonNull DynamicModel dyn) {
            likesTv.setText(String.valueOf(dyn.getPraize_num()));
            if (dyn.isLiked()) {
                likesTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.dynamic_like_pressed_icon, 0, 0, 0);
            } else {
                likesTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.dynamic_like_normal_icon, 0, 0, 0);
            }
        }
    }

    /**
     * Holds the views of the header row: the featured team card and the strip of further
     * recommended teams.
     */
    public static class TeamStarViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_teamtitle)
        public TextView tvTeamtitle;
        @BindView(R.id.ivUserIcon)
        public ImageView ivUserIcon;
        @BindView(R.id.tvName)
        public TextView tvName;
        @BindView(R.id.tvHide)
        public TagView tvHide;
        @BindView(R.id.tvTeamNum)
        public TextView tvTeamNum;
        @BindView(R.id.tvAddress)
        public TextView tvAddress;
        @BindView(R.id.rlItem)
        public RelativeLayout rlItem;
        @BindView(R.id.discover_team_view)
        public RecommendTeamView recommendTeamView;

        public TeamStarViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Returns the header layout only for TYPE_TEAM_HEADER; every other view type, including
     * unknown ones, gets the dynamic row layout.
     */
    @Override
    public int getLayoutResId(int viewType) {
        if (viewType == TYPE_TEAM_HEADER) {
            return R.layout.team_list_header_todaystart;
        }
        return R.layout.team_list_item_dynamic;
    }

}
