/*
 * Fills a venue card in the search results with a cover image, a highlighted name, a price,
 * promotion tags, the distance from the current location, and a star rating with score text. bind
 * first lets the base class set the shared header and dividers, then casts the model to the site
 * result type. It rewrites every view, because the holder is reused for other rows.
 */
package com.wx.lorvotix.core.common.search.viewholder;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxLayout;
import com.wx.lorvotix.R;
import com.wx.lorvotix.core.common.imageloader.GlideOptionsHelper;
import com.wx.lorvotix.core.common.search.model.SearchBaseResultModel;
import com.wx.lorvotix.core.common.search.model.SearchSiteResultModel;
import com.wx.lorvotix.weight.TagView;
import com.wx.lorvotix.weight.ratingstar.StarBar;
import com.wx.lorvotix.weight.ratingstar.StarBarUtil;

import com.bumptech.glide.Glide;
import location.LocationManager;
import app.util.DecimalUtil;
import app.util.ListUtil;
import app.util.TextFormatUtil;

import java.util.List;

/**
 * 场地卡
 */

public class SiteViewHolder extends SearchBaseViewHolder {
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

    public SiteViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.find_list_item_site;
    }

    @Override
    public String getTypeName() {
        return "场地";
    }


    /**
     * The model must be a SearchSiteResultModel or the cast throws; key marks the matches in the
     * venue name.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void bind(SearchBaseResultModel model, String key) {
        super.bind(model, key);
        SearchSiteResultModel result = (SearchSiteResultModel) model;
        Glide.with(context)
                .load(result.getCover_url())
                .apply(GlideOptionsHelper.siteHolder)
                .into(siteCoverIv);
        siteTitleTv.setText(TextFormatUtil.highlightMatches(result.getName(), key));

        String price = result.getPrice();
        // A missing price or the string "0" is replaced with a fixed zero price. Any other string
        // is shown unchanged, so "35.00" stays "35.00".
        if (TextUtils.isEmpty(price) || "0".equals(price)) {
            price = "¥ 0.00";
        }
        sitePriceTv.setText(price);

        // Old tags are cleared so a recycled card does not keep them.
        siteTagsFl.removeAllViews();
        // 展示推广标签
        List<String> activityTags = result.getActTextTag();
        if (!ListUtil.isNullOrEmpty(activityTags)) {
            siteTagsFl.setVisibility(View.VISIBLE);
            for (int i = 0; i < activityTags.size(); i++) {
                int tagStyle = 1;
                // Tag style cycles by index: 0 gives 1, 1 gives 2, 2 gives 3, then 3 gives 1
                // again, so five tags get styles 1, 2, 3, 1, 2.
                switch (i % 3) {
                    case 1:
                        tagStyle = 2;
                        break;
                    case 2:
                        tagStyle = 3;
                        break;
                }
                TagView tagView = new TagView(context, tagStyle);
                tagView.setName(activityTags.get(i));
                siteTagsFl.addView(tagView);
            }
        } else {
            siteTagsFl.setVisibility(View.GONE);
        }

        // distanceTo gets the venue's latitude and longitude. The result is divided by 1000,
        // passed to DecimalUtil.roundDouble with 1 digit and shown with a km suffix; for example,
        // 2345 becomes 2.345 before rounding.
        float distance = LocationManager.getInstance().distanceTo(result.getLat(), result.getLng());
        float dis = distance / 1000;
        siteDistanceTv.setText(DecimalUtil.roundDouble((double) dis, 1) + "km");
        // An empty score hides both the stars and the score text; otherwise the string is parsed
        // as a float.
        if (!TextUtils.isEmpty(result.getScore())) {
            float star = Float.parseFloat(result.getScore());
            StarBarUtil.setStarNum(siteCommentSb, star);
            // A zero score is treated like no score: both views are hidden and the no-rating text
            // is set.
            if (star == 0.0f) {
                tvCommentSource.setVisibility(View.GONE);
                siteCommentSb.setVisibility(View.GONE);
                tvCommentSource.setText("暂无评分");
            } else {
                tvCommentSource.setVisibility(View.VISIBLE);
                siteCommentSb.setVisibility(View.VISIBLE);
                // The raw score string is shown with a points suffix, and the star bar gets the
                // parsed value; "4.5" shows "4.5 分" and 4.5 stars.
                tvCommentSource.setText(result.getScore() + " 分");
                siteCommentSb.setStarMark(star);
            }
        } else {
            tvCommentSource.setVisibility(View.GONE);
            siteCommentSb.setVisibility(View.GONE);
            tvCommentSource.setText("暂无评分");
        }
    }
}
