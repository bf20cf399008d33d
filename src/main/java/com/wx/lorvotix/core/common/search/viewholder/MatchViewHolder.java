/*
 * Fills a match card in the search results with a cover image, a highlighted title, a row of tags,
 * the number of entrants and a countdown. The base holder handles the header, the dividers and the
 * "more" row. The base constructor inflates the card's child layout, so the views bound here
 * already exist. Each bind call first lets the base class set the shared parts, then casts the
 * model to the match result type and rebuilds the tag row from scratch.
 */
package com.wx.lorvotix.core.common.search.viewholder;

import android.annotation.SuppressLint;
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
import com.wx.lorvotix.core.common.search.model.SearchMAResultModel;
import com.wx.lorvotix.core.common.search.model.SearchTimeInfoModel;
import com.wx.lorvotix.core.common.search.model.SearchTimeStatusModel;
import com.wx.lorvotix.weight.TagView;

import com.bumptech.glide.Glide;
import app.util.ListUtil;
import app.util.TextFormatUtil;

/**
 * 赛事卡
 */

public class MatchViewHolder extends SearchBaseViewHolder {
    @BindView(R.id.match_cover_iv)
    public ImageView matchCoverIv;
    @BindView(R.id.match_title_tv)
    public TextView matchTitleTv;
    @BindView(R.id.match_number_tv)
    public TextView matchNumberTv;
    @BindView(R.id.match_countdown_tv)
    public TextView matchCountdownTv;
    @BindView(R.id.match_tags_fl)
    public FlexboxLayout matchTagsFl;

    /**
     * Binding runs again after the base constructor has added the child layout, so the match
     * fields point to views inside it.
     */
    public MatchViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.find_list_item_match;
    }

    @Override
    public String getTypeName() {
        return "赛事";
    }

    /**
     * The model must be a SearchMAResultModel or the cast throws ClassCastException; key is the
     * search text that highlightMatches marks in the title.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void bind(SearchBaseResultModel model, String key) {
        super.bind(model, key);
        SearchMAResultModel result = (SearchMAResultModel) model;
        Glide.with(context)
                .load(result.getCover_url())
                .apply(GlideOptionsHelper.matchHolder)
                .into(matchCoverIv);
        matchTitleTv.setText(TextFormatUtil.highlightMatches(result.getName(), key));
        // Holders are recycled, so old tags are cleared before new ones are added; without this,
        // tags from earlier items would pile up.
        matchTagsFl.removeAllViews();
        // 免费标签
        if (!ListUtil.isNullOrEmpty(result.actEventTag)) {
            // Each event tag gets TagView style 1, and these tags come before the status tag in
            // the row.
            for (String tag : result.actEventTag) {
                TagView tagView = new TagView(context, 1);
                tagView.setName(tag);
                matchTagsFl.addView(tagView);
            }
        }
        // 公共标签，赛事状态
        SearchTimeStatusModel statusTxt = result.getTime_status_txt();
        if (statusTxt != null) {
            int type = -1;
            TagView statusTag = null;
            // The two waiting codes share tag style 1, the two hot codes share style 2 and finish
            // uses style 3. An unknown code keeps type -1, so no status tag is added. Example:
            // "hotEnroll" gives type 2 and a style 2 tag.
            switch (statusTxt.getCode()) {
                case "waitEnroll":
                    type = 0;
                    break;
                case "waitStart":
                    type = 1;
                    break;
                case "hotEnroll":
                    type = 2;
                    break;
                case "hotStart":
                    type = 3;
                    break;
                case "finish":
                    type = 4;
                    break;
            }
            switch (type) {
                case 0:
                case 1:
                    statusTag = new TagView(context, 1);
                    break;
                case 2:
                case 3:
                    statusTag = new TagView(context, 2);
                    break;
                case 4:
                    statusTag = new TagView(context, 3);
                    break;
            }
            if (statusTag != null) {
                statusTag.setName(statusTxt.getLabel());
                matchTagsFl.addView(statusTag);
            }
        }
        // The count text is still written when it is zero; it is only hidden.
        matchNumberTv.setVisibility(result.getCount() > 0 ? View.VISIBLE : View.GONE);
        matchNumberTv.setText("报名人数：" + result.getCount() + "人");
        SearchTimeInfoModel model1 = result.getTime_info();
        if (model1 != null) {
            matchCountdownTv.setVisibility(View.VISIBLE);
            // The text is the label, then day, the day mark, hour, a full-width colon and minute
            // as plain numbers. For example, day 2, hour 5, minute 7 gives label + "2天5：7".
            matchCountdownTv.setText(result.getTime_info().getLabel()
                    + model1.getDay() + "天"
                    + model1.getHour() + "："
                    + model1.getMinute());
        } else {
            matchCountdownTv.setVisibility(View.GONE);
        }
    }
}
