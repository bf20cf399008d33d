/*
 * Shows a list of SiteModel entries as rows that all use one layout. Each row view goes to
 * PlaceListViewHolder, whose constructor binds its seven widget fields. onBindViewHolder then
 * fills those widgets from the item at the given position: the cover image through Glide, then the
 * name, price, a row of tag views, the distance and the star rating. The list, context and getItem
 * come from BaseRecyclerAdapter.
 */
package com.wx.lorvotix.core.find.site.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxLayout;
import com.wx.lorvotix.R;
import com.wx.lorvotix.core.common.imageloader.GlideOptionsHelper;
import com.wx.lorvotix.core.find.site.SiteModel;
import com.wx.lorvotix.weight.TagView;
import com.wx.lorvotix.weight.ratingstar.StarBar;
import com.wx.lorvotix.weight.ratingstar.StarBarUtil;
import com.lorvotix.library.adapter.BaseRecyclerAdapter;

import app.util.ListUtil;
import com.bumptech.glide.Glide;

import java.util.List;

public class SiteListAdapter extends BaseRecyclerAdapter<SiteListAdapter.PlaceListViewHolder, SiteModel> {

    public static class PlaceListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.site_cover_iv)
        public ImageView siteCoverIv;
        @BindView(R.id.site_title_tv)
        public TextView siteTitleTv;
        @BindView(R.id.site_price_tv)
        public TextView sitePriceTv;
        @BindView(R.id.site_distance_tv)
        public TextView siteDistanceTv;
        @BindView(R.id.site_tags_fl)
        public FlexboxLayout siteTagsFl;
        @BindView(R.id.site_comment_sb)
        public StarBar siteCommentSb;
        @BindView(R.id.tvCommentSource)
        public TextView tvCommentSource;

        /**
         * The bind call must run before onBindViewHolder touches any field, because until then
         * every widget field is null.
         */
        public PlaceListViewHolder(@NonNull View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }
    }

    public SiteListAdapter(@NonNull Context context, @NonNull List<SiteModel> list) {
        super(context, list);
    }

    @NonNull
    @Override
    public PlaceListViewHolder onNewViewHolder(View contentView, int viewType) {
        return new PlaceListViewHolder(contentView);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.find_list_item_site;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull PlaceListViewHolder holder, int position) {
        SiteModel currSite = getItem(position);
        Glide.with(context).load(currSite.getCover_url()).apply(GlideOptionsHelper.siteHolder).into(holder.siteCoverIv);
        holder.siteTitleTv.setText(currSite.getName());

        String price = currSite.getPrice();
        // Only a null or empty price, or the exact string "0", is replaced. A value such as "0.0"
        // or "12.5" is shown unchanged, with no currency sign added.
        if (TextUtils.isEmpty(price) || "0".equals(price)) {
            price = "¥ 0.00";
        }
        holder.sitePriceTv.setText(price);

        // Holders are reused across positions, so the tags left by the previously bound site are
        // removed before the new ones are added.
        holder.siteTagsFl.removeAllViews();
        List<String> tags = currSite.getActTextTag();
        if (!ListUtil.isNullOrEmpty(tags)) {
            holder.siteTagsFl.setVisibility(View.VISIBLE);
            for (int i = 0, len = tags.size(); i < len; i++) {
                String tag = tags.get(i);
                // The value passed to TagView cycles through 1, 2, 3 by index. For example, tags 0
                // to 4 get 1, 2, 3, 1, 2.
                int type = i % 3;
                int bgResId = 1;
                if (type == 1) {
                    bgResId = 2;
                } else if (type == 2) {
                    bgResId = 3;
                }
                TagView tagView = new TagView(this.context, bgResId);
                tagView.setName(tag);
                holder.siteTagsFl.addView(tagView);
            }
        } else {
            holder.siteTagsFl.setVisibility(View.GONE);
        }

        // The distance is joined as it is, so a distance of 2.5 shows as "2.5km".
        holder.siteDistanceTv.setText(currSite.getDistance() + "km");
        //场地评价    tvCommentSource 评分  siteCommentSb 星星
        if (!TextUtils.isEmpty(currSite.getScore())) {
            // A score that is not empty but is not numeric makes parseFloat throw
            // NumberFormatException while the row is being bound.
            float score = Float.parseFloat(currSite.getScore());
            StarBarUtil.setStarNum(holder.siteCommentSb, score);
            // A score that parses to zero, such as "0" or "0.00", is handled like a missing score,
            // and both rating widgets are hidden.
            if (score == 0.0f) {
                holder.tvCommentSource.setVisibility(View.GONE);
                holder.siteCommentSb.setVisibility(View.GONE);
                holder.tvCommentSource.setText("暂无评分");
            } else {
                // Every branch sets visibility explicitly because a reused holder may still have
                // hidden widgets from an unrated site. The label keeps the original text: "4.50"
                // shows as "4.50 分" next to 4.5 stars.
                holder.tvCommentSource.setVisibility(View.VISIBLE);
                holder.siteCommentSb.setVisibility(View.VISIBLE);
                holder.tvCommentSource.setText(currSite.getScore() + " 分");
                holder.siteCommentSb.setStarMark(score);
            }
        } else {
            holder.tvCommentSource.setVisibility(View.GONE);
            holder.siteCommentSb.setVisibility(View.GONE);
            holder.tvCommentSource.setText("暂无评分");
        }

    }

}
