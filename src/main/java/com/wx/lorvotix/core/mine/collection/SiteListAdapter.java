/*
 * Binds a list of SiteModel records into site rows of a RecyclerView. The base adapter uses
 * find_list_item_site for every view type, and onNewViewHolder wraps the view in a
 * PlaceListViewHolder that binds its fields through ButterKnife. onBindViewHolder then fills
 * title, price, tags, distance, cover image and score from the item at the position. When
 * animateItems is set, rows also slide in on each bind, and every cover request uses the shared
 * placeholderOptions.
 */
package com.wx.lorvotix.core.mine.collection;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wx.lorvotix.R;
import com.wx.lorvotix.core.common.imageloader.GlideOptionsHelper;
import com.wx.lorvotix.core.find.site.SiteModel;
import com.wx.lorvotix.weight.ratingstar.StarBar;
import com.wx.lorvotix.weight.ratingstar.StarBarUtil;
import com.wx.lorvotix.weight.tagview.Tag;
import com.wx.lorvotix.weight.tagview.TagListView;
import com.lorvotix.library.adapter.BaseRecyclerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class SiteListAdapter
        extends BaseRecyclerAdapter<SiteListAdapter.PlaceListViewHolder, SiteModel> {

    /**
     * When true, every bind starts the entry animation on rlItem, including rebinds of recycled
     * rows. Default is off.
     */
    public boolean animateItems = false;

    /**
     * Glide options applied to each cover load. Replace them before rows are bound to change
     * placeholder or error images.
     */
    public RequestOptions placeholderOptions = GlideOptionsHelper.siteHolder;

    public SiteListAdapter(@NonNull Context context, @NonNull List<SiteModel> models) {
        super(context, models);
    }

    @Override
    @NonNull
    public PlaceListViewHolder onNewViewHolder(View view, int viewType) {
        return new PlaceListViewHolder(view);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(@NonNull PlaceListViewHolder holder, int position) {
        SiteModel siteModel = getItem(position);
        // The animation is started before any text is set, so it plays even when later fields
        // change the row's content.
        if (animateItems) {
            playEntryAnimation(holder.rlItem);
        }
        // TextUtils.isEmpty treats null and "" alike, so both hide the title instead of showing an
        // empty line.
        if (!TextUtils.isEmpty(siteModel.getName())) {
            holder.tvTitle.setText(siteModel.getName());
            holder.tvTitle.setVisibility(View.VISIBLE);
        } else {
            holder.tvTitle.setVisibility(View.GONE);
        }
        holder.tvAddress.setVisibility(View.GONE);
        // Only an empty price or exactly "0" shows the fixed zero text. For example, "" and "0"
        // both give "¥ 0.00", "35" is shown as "35", and "0.0" is shown unchanged as "0.0".
        if (TextUtils.isEmpty(siteModel.getPrice()) || siteModel.getPrice().equals("0")) {
            holder.tvMoney.setVisibility(View.VISIBLE);
            holder.tvMoney.setText("¥ 0" + ".00");
        } else {
            holder.tvMoney.setText(siteModel.getPrice());
            holder.tvMoney.setVisibility(View.VISIBLE);
        }
        //添加标签tag
        if (!siteModel.getActTextTag().isEmpty()) {
            bindTags(holder, siteModel.getActTextTag());
            holder.tagList.setVisibility(View.VISIBLE);
        } else {
            holder.tagList.setVisibility(View.GONE);
        }
        // Both branches leave the count view GONE. The monthly booking text is only written when
        // getAppointment() is 1.
        if (siteModel.getAppointment() == 1) {
            holder.tvNum.setText("本月预约" + siteModel.getBook_num() + "场");
            holder.tvNum.setVisibility(View.GONE);
        } else {
            holder.tvNum.setVisibility(View.GONE);
        }
        // The distance is concatenated as-is with "km", so a value of 3.2 shows "3.2km".
        holder.tvLong.setText(siteModel.getDistance() + "km");
        holder.tvLong.setVisibility(View.VISIBLE);
        //海报加载
        if (siteModel.getCover_url() == null || !siteModel.getCover_url().equals(holder.ivMatchImg.getTag())) {
            holder.ivMatchImg.setTag(siteModel.getCover_url());
            Glide.with(context)
                    .load(siteModel.getCover_url())
                    .apply(placeholderOptions)
                    .into(holder.ivMatchImg);
        }
        // A non-empty score must be numeric: Float.parseFloat throws NumberFormatException
        // otherwise, and that would abort the bind.
        if (!TextUtils.isEmpty(siteModel.getScore())) {
            float score = Float.parseFloat(siteModel.getScore());
            // The star count is applied before the zero check, so it is set even when the stars
            // end up hidden.
            StarBarUtil.setStarNum(holder.rbCommentStar, score);
            // A score of exactly 0 (for example "0" or "0.0") is treated like a missing score:
            // both views are hidden and the placeholder text is written behind them.
            if (score == 0) {
                holder.tvCommentSource.setVisibility(View.GONE);
                holder.rbCommentStar.setVisibility(View.GONE);
                holder.tvCommentSource.setText("暂无评分");
            } else {
                holder.tvCommentSource.setVisibility(View.VISIBLE);
                holder.rbCommentStar.setVisibility(View.VISIBLE);
                holder.tvCommentSource.setText(siteModel.getScore() + " 分");
                holder.rbCommentStar.setStarMark(score);
            }
        } else {
            holder.tvCommentSource.setVisibility(View.GONE);
            holder.rbCommentStar.setVisibility(View.GONE);
            holder.tvCommentSource.setText("暂无评分");
        }
    }

    @Override
    public int getLayoutResId(int viewType) {
        // Every viewType maps to the same layout, so all rows share one holder class.
        return R.layout.find_list_item_site;
    }

    public static class PlaceListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivMatchImg)
        public ImageView ivMatchImg;
        @BindView(R.id.image_tab)
        public ImageView imageTab;
        @BindView(R.id.tvTitle)
        public TextView tvTitle;
        @BindView(R.id.tv_address)
        public TextView tvAddress;
        @BindView(R.id.ll_title)
        public LinearLayout llTitle;
        @BindView(R.id.tvNum)
        public TextView tvNum;
        @BindView(R.id.tvMoney)
        public TextView tvMoney;
        @BindView(R.id.tv_long)
        public TextView tvLong;
        @BindView(R.id.rbCommentStar)
        public StarBar rbCommentStar;
        @BindView(R.id.tvCommentSource)
        public TextView tvCommentSource;
        @BindView(R.id.tag_list)
        public TagListView tagList;
        @BindView(R.id.rlItem)
        public FrameLayout rlItem;

        public PlaceListViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Each string becomes a Tag with an empty title and the string as its image URL, and the list
     * is passed with "1" to setTags. An empty list leaves the view's previous tags untouched,
     * which is why the caller hides tagList in that case.
     */
    private void bindTags(PlaceListViewHolder holder, List<String> tagTexts) {
        TagListView vTagList = holder.tagList;

        if (!tagTexts.isEmpty()) {
            List<Tag> tags = new ArrayList<>();
            for (int i = 0, n = tagTexts.size(); i < n; i++) {
                Tag tag = new Tag();
                tag.setTitle("");
                tag.setImageUrl(tagTexts.get(i));
                tags.add(tag);
            }
            vTagList.setTags(tags, "1");
        }

    }

    /**
     * Both animators run from an offset back to 0: half the width to the left and half the height
     * downward. The halving is integer division before conversion to float, so a width of 301
     * starts at -150. A view not yet measured reports 0, so it does not move.
     */
    private void playEntryAnimation(View headerView) {
        final List<Animator> animators = new ArrayList<>();
        animators.add(ObjectAnimator.ofFloat(headerView, "translationX",
                -headerView.getMeasuredWidth() / 2, 0));
        animators.add(ObjectAnimator.ofFloat(headerView, "translationY",
                headerView.getMeasuredHeight() / 2, 0));
        startAnimatorSet(animators);
    }

    private void startAnimatorSet(List<Animator> animators) {
        final AnimatorSet animSet = new AnimatorSet();
        // Both translations run together under one decelerating interpolator, using AnimatorSet's
        // default duration.
        animSet.playTogether(animators);
        animSet.setInterpolator(new DecelerateInterpolator());
        animSet.start();
    }
}
