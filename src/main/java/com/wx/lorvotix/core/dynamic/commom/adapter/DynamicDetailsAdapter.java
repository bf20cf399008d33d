/*
 * Shows one dynamic post and its comments in a single RecyclerView list. Position 0 is always the
 * details header, built from the DynamicDetailsModel passed to setDynamicDetails. Every later
 * position n shows the comment at index n-1 of the adapter's list, which is why getItemCount adds
 * one. The header holder owns a nested DynamicLikesAdapter for a row of liker avatars. Taps on
 * like, comment, share and the likers row go to the OnDynamicDetailClickListener, if one is set,
 * together with the current details model.
 */
package com.wx.lorvotix.core.dynamic.commom.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wx.lorvotix.R;
import com.wx.lorvotix.core.common.imageloader.GlideOptionsHelper;
import com.wx.lorvotix.core.common.share.ShareDynModel;
import com.wx.lorvotix.core.dynamic.commom.model.DynamicCommentModel;
import com.wx.lorvotix.core.dynamic.commom.model.DynamicDetailsModel;
import com.wx.lorvotix.core.dynamic.commom.model.DynamicLikeModel;
import com.wx.lorvotix.core.dynamic.mate.MateDetailsActivity;
import com.wx.lorvotix.http.UrlUtils;
import com.wx.lorvotix.weight.gridlayout.NineGridViewLayout;
import com.wx.lorvotix.weight.nineimg.NineGridImageView;
import com.lorvotix.library.adapter.BaseRecyclerAdapter;

import com.bumptech.glide.Glide;
import app.dynamic.DynamicShareUtils;
import app.date.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class DynamicDetailsAdapter extends
        BaseRecyclerAdapter<RecyclerView.ViewHolder, DynamicCommentModel> {

    /**
     * TYPE_DETAILS marks the header at position 0, and TYPE_COMMENT marks every other position.
     */
    public static final int TYPE_DETAILS = 1, TYPE_COMMENT = 2;
    public int viewType;
    public OnDynamicDetailClickListener clickListener;
    /**
     * Null until setDynamicDetails runs. While it is null the header binds nothing.
     */
    public DynamicDetailsModel dynamicDetails;

    public DynamicDetailsAdapter(@NonNull Context context, @NonNull List<DynamicCommentModel> objects, int viewType) {
        super(context, objects);
        this.viewType = viewType;
    }

    public DynamicDetailsModel getDynamicDetails() {
        return dynamicDetails;
    }

    @Override
    public int getItemCount() {
        // Adds one row for the header. With an empty comment list the count is 1, so the header
        // still appears.
        return super.getItemCount() + 1;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DynamicDetailsViewHolder) {
            DynamicDetailsViewHolder dynamicHolder = (DynamicDetailsViewHolder) holder;
            // Nothing is drawn until details arrive. setDynamicDetails later rebinds position 0.
            if (dynamicDetails == null) return;
            // Appending three zeros turns the seconds value into milliseconds as text, so 1234
            // becomes 1234000, which Long.parseLong then reads.
            String time = DateUtil.parseDateTimeToSeconds(dynamicDetails.getCreate_time()) + "000";
            // Counts whole minutes since creation, rounded down by integer division. For example,
            // 150000 ms elapsed gives 150000 / 60000 = 2.
            long realMin = (System.currentTimeMillis() - Long.parseLong(time)) / (1000 * 60);
            // Picks the filled or outline like icon from isLiked, the same way updateLikeState
            // does.
            if (dynamicDetails.isLiked()) {
                dynamicHolder.likesTv.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.dynamic_like_pressed_icon, 0, 0, 0);
            } else {
                dynamicHolder.likesTv.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.dynamic_like_normal_icon, 0, 0, 0);
            }
            dynamicHolder.likesTv.setText(String.valueOf(dynamicDetails.getPraize_num()));

            dynamicHolder.commentsTv.setText(String.valueOf(dynamicDetails.getComment_num()));

            // The counter above and this caption both come from getPraize_num, so they always show
            // the same number.
            dynamicHolder.moreLikesTv.setText(dynamicDetails.getPraize_num() + "人赞过");
            // Passes the liker list to this holder's nested avatar row.
            dynamicHolder.updateLikes(dynamicDetails.getPraiseList());

            // This lambda and the ones below read the dynamicDetails field when tapped, not when
            // bound, so a later setDynamicDetails is seen without rebinding. Each bind replaces
            // the previous listener.
            dynamicHolder.moreLikesLl.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.onMoreLikesClicked(dynamicDetails);
                }
            });

            String userHeadUrl;
            String userName;
            // The choice depends only on whether getUser_dynamic_id is empty. An empty id means
            // the team logo and team name are shown.
            if (!TextUtils.isEmpty(dynamicDetails.getUser_dynamic_id())) {
                // 个人动态
                userHeadUrl = dynamicDetails.getHead_photo_url();
                userName = dynamicDetails.getNickname();
            } else {
                // 球队动态
                userHeadUrl = dynamicDetails.getLogo_url();
                userName = dynamicDetails.getTeam_name();
            }
            Glide.with(context).load(userHeadUrl).apply(GlideOptionsHelper.circle).into(dynamicHolder.ivUserIcon);
            dynamicHolder.tvUserName.setText(userName);
            // The cast drops any fraction, and the minute count is passed as a string such as "2".
            dynamicHolder.tvTime.setText(DateUtil.describeMinutesAgo((int) realMin + ""));

            //本地解析content , 分享类动态
            if (DynamicShareUtils.isShareDyn(dynamicDetails.getContent())) {
                // Three exclusive layouts follow: a share card, a companion card, or plain text
                // with photos. Each branch sets the visibility of the blocks it relies on.
                dynamicHolder.LLGridView.setVisibility(View.GONE);
                dynamicHolder.tvCommentContent.setVisibility(View.GONE);
                dynamicHolder.llShareDynamic.setVisibility(View.VISIBLE);
                ShareDynModel model = DynamicShareUtils.parseShareDyn(dynamicDetails.getContent());
                // The card's image and text are set only when parsing returns a model.
                if (model != null) {
                    Glide.with(context).load(model.imgUrl).into(dynamicHolder.ivShare);
                    // An empty parsed title falls back to the dynamic's own title field.
                    if (!TextUtils.isEmpty(model.title)) {
                        dynamicHolder.tvShareContent.setText(model.title);
                    } else {
                        dynamicHolder.tvShareContent.setText(dynamicDetails.title);
                    }
                }
            } else if (!TextUtils.isEmpty(dynamicDetails.getCompanion_id()) && !dynamicDetails.getCompanion_id().equals("0")) {
                dynamicHolder.LLGridView.setVisibility(View.GONE);
                dynamicHolder.tvCommentContent.setVisibility(View.GONE);
                dynamicHolder.llShareDynamic.setVisibility(View.VISIBLE);
                dynamicHolder.layoutNineGrid.setVisibility(View.GONE);
                // This card shows a fixed drawable instead of a loaded image, and the decoded
                // content as its text.
                dynamicHolder.ivShare.setImageResource(R.drawable.mate);
                dynamicHolder.tvShareContent.setText(UrlUtils.urlDecode(dynamicDetails.getContent()));
            } else {
                dynamicHolder.LLGridView.setVisibility(View.VISIBLE);
                dynamicHolder.tvCommentContent.setVisibility(View.VISIBLE);
                dynamicHolder.llShareDynamic.setVisibility(View.GONE);
                dynamicHolder.layoutNineGrid.setVisibility(View.VISIBLE);
                // Content is URL-decoded before display, as in the companion branch and in comment
                // rows.
                dynamicHolder.tvCommentContent.setText(UrlUtils.urlDecode(dynamicDetails.getContent()));

                dynamicHolder.layoutNineGrid.setIsShowAll(false);
                dynamicHolder.layoutNineGrid.setUrlList(dynamicDetails.getPhotoList());
            }

            dynamicHolder.likesTv.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.onLikeClicked(dynamicDetails);
                }
            });
            dynamicHolder.commentsTv.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.onCommentClicked(dynamicDetails);
                }
            });
            // A companion dynamic opens MateDetailsActivity directly and returns. onShareClicked
            // is reached only for other dynamics, and only when a listener is set.
            dynamicHolder.llShareDynamic.setOnClickListener(v -> {
                // 找队友分享
                if (!TextUtils.isEmpty(dynamicDetails.getCompanion_id()) && !dynamicDetails.getCompanion_id().equals("0")) {
                    MateDetailsActivity.start(context, dynamicDetails.getCompanion_id());
                    return;
                }
                if (clickListener != null) {
                    clickListener.onShareClicked(dynamicDetails);
                }
            });
        } else if (holder instanceof CommentViewHolder) {
            CommentViewHolder commentHolder = (CommentViewHolder) holder;
            // The index is shifted by one because position 0 is the header, so position 1 shows
            // comment index 0.
            DynamicCommentModel commentModel = getItem(position - 1);
            // Converts seconds to elapsed minutes the same way as the header.
            String time = DateUtil.parseDateTimeToSeconds(commentModel.getCreate_time()) + "000";
            long realMin = (System.currentTimeMillis() - Long.parseLong(time)) / (1000 * 60);
            commentHolder.tvUserName.setText(commentModel.getYid_nickname());
            commentHolder.tvTime.setText(DateUtil.describeMinutesAgo((int) realMin + ""));
            commentHolder.tvContent.setText(UrlUtils.urlDecode(commentModel.getContent()));
            Glide.with(context)
                    .load(commentModel.getHead_photo_url())
                    .apply(GlideOptionsHelper.circle)
                    .into(commentHolder.userIcon);

        }
    }

    @Override
    public int getLayoutResId(int viewType) {
        // Any type other than TYPE_DETAILS gets the comment layout.
        if (viewType == TYPE_DETAILS) {
            return R.layout.dynamic_list_item_detail;
        } else {
            return R.layout.dynamic_list_item_comment;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onNewViewHolder(View view, int viewType) {
        if (viewType == TYPE_DETAILS) {
            // The header holder receives context because it builds its own likes list.
            return new DynamicDetailsViewHolder(view, context);
        } else {
            return new CommentViewHolder(view);
        }
    }

    public void setOnDynamicDetailClickListener(OnDynamicDetailClickListener listener) {
        this.clickListener = listener;
    }

    public void setDynamicDetails(DynamicDetailsModel dynamicDetails) {
        this.dynamicDetails = dynamicDetails;
        // Refreshes only the header row. Comment rows are not rebound.
        notifyItemChanged(0);
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends on position alone.
        if (position == 0) return TYPE_DETAILS;
        return TYPE_COMMENT;
    }

    /**
     * Holds the header views and a horizontal row of liker avatars. That row is backed by its own
     * DynamicLikesAdapter, created once per holder and refilled on each bind.
     */
    public static class DynamicDetailsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivUserIcon)
        public ImageView ivUserIcon;
        @BindView(R.id.tvUserName)
        public TextView tvUserName;
        @BindView(R.id.tvTime)
        public TextView tvTime;
        @BindView(R.id.tvCommentContent)
        public TextView tvCommentContent;
        @BindView(R.id.layout_nine_grid)
        public NineGridViewLayout layoutNineGrid;
        @BindView(R.id.dynamic_likes_rv)
        public RecyclerView likesRv;
        @BindView(R.id.dynamic_more_likes_tv)
        public TextView moreLikesTv;
        @BindView(R.id.ivOneImg)
        public ImageView ivOneImg;
        @BindView(R.id.ngl_images)
        public NineGridImageView nglImages;
        @BindView(R.id.LLGridView)
        public LinearLayout LLGridView;
        @BindView(R.id.ivShare)
        public ImageView ivShare;
        @BindView(R.id.tvShareContent)
        public TextView tvShareContent;
        @BindView(R.id.llShareDynamic)
        public LinearLayout llShareDynamic;
        @BindView(R.id.llImg)
        public LinearLayout llImg;

        @BindView(R.id.dynamic_more_likes_ll)
        public LinearLayout moreLikesLl;
        @BindView(R.id.dynamic_likes_tv)
        public TextView likesTv;
        @BindView(R.id.dynamic_comments_tv)
        public TextView commentsTv;

        public DynamicLikesAdapter likesAdapter;
        public Context context;

        public DynamicDetailsViewHolder(@NonNull View itemView, Context context) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.context = context;
            // Runs last because it needs both the bound likesRv and context.
            initLikesList();
        }

        /**
         * Refreshes only the like counter, its caption and the icon, so a like toggle can update
         * without rebinding the whole header. It repeats the same steps as onBindViewHolder.
         */
        public void updateLikeState(@NonNull DynamicDetailsModel dynamic) {
            likesTv.setText(String.valueOf(dynamic.getPraize_num()));
            moreLikesTv.setText(dynamic.getPraize_num() + "人赞过");
            if (dynamic.isLiked()) {
                likesTv.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.dynamic_like_pressed_icon, 0, 0, 0);
            } else {
                likesTv.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.dynamic_like_normal_icon, 0, 0, 0);
            }
        }

        private void initLikesList() {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            // Horizontal, so likers appear as one row of avatars.
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            likesRv.setLayoutManager(linearLayoutManager);
            // Starts empty. updateLikes fills it on each header bind.
            likesAdapter = new DynamicLikesAdapter(context, new ArrayList<>());
            likesRv.setAdapter(likesAdapter);
        }

        public void updateLikes(List<DynamicLikeModel> likes) {
            if (likesAdapter != null) {
                likesAdapter.update(likes);
            }
        }
    }

    /**
     * Comment row views, bound by id in the constructor so onBindViewHolder can use them right
     * away.
     */
    public static class CommentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.userIcon)
        public ImageView userIcon;
        @BindView(R.id.tvTime)
        public TextView tvTime;
        @BindView(R.id.tvUserName)
        public TextView tvUserName;
        @BindView(R.id.tvContent)
        public TextView tvContent;

        public CommentViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callbacks for taps in the header. Each one receives the DynamicDetailsModel held by the
     * adapter at the moment of the tap.
     */
    public interface OnDynamicDetailClickListener {
        void onItemClicked(DynamicDetailsModel dynamic);

        void onShareClicked(DynamicDetailsModel dynamic);

        void onMoreLikesClicked(DynamicDetailsModel dynamic);

        void onCommentClicked(DynamicDetailsModel dynamic);

        void onLikeClicked(DynamicDetailsModel dynamic);

    }

}
