/*
 * Fills one coach search row from a SearchCoachResultModel: a circular avatar, the name with
 * keyword matches highlighted, the motion shown on a TagView and the company as plain text. bind
 * runs the base bind before the cast, and the row uses its own coach layout rather than the
 * activity one.
 */
package com.wx.lorvotix.core.common.search.viewholder;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.wx.lorvotix.R;
import com.wx.lorvotix.core.common.imageloader.GlideOptionsHelper;
import com.wx.lorvotix.core.common.search.model.SearchBaseResultModel;
import com.wx.lorvotix.core.common.search.model.SearchCoachResultModel;
import com.wx.lorvotix.weight.TagView;

import com.bumptech.glide.Glide;
import app.util.TextFormatUtil;

public class CoachViewHolder extends SearchBaseViewHolder {
    @BindView(R.id.coach_cover_tv)
    public ImageView coachCoverTv;
    @BindView(R.id.coach_name_tv)
    public TextView coachNameTv;
    @BindView(R.id.coach_motion_tv)
    public TagView coachMotionTv;
    @BindView(R.id.coach_company_tv)
    public TextView coachCompanyTv;


    public CoachViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bind(SearchBaseResultModel searchBaseResultModel, String keyword) {
        super.bind(searchBaseResultModel, keyword);
        // A model of any other type throws ClassCastException at this cast.
        SearchCoachResultModel searchCoachResultModel = (SearchCoachResultModel) searchBaseResultModel;
        // The circle options from GlideOptionsHelper give the avatar its round crop.
        Glide.with(context).load(searchCoachResultModel.getAvatar_url()).apply(GlideOptionsHelper.circle)
                .into(coachCoverTv);
        coachMotionTv.setName(searchCoachResultModel.getMotion());
        // Only the name gets keyword highlighting; the motion and company are set unchanged.
        coachNameTv.setText(TextFormatUtil.highlightMatches(searchCoachResultModel.getName(), keyword));
        coachCompanyTv.setText(searchCoachResultModel.getCompany());
    }

    @Override
    public String getTypeName() {
        return "教练";
    }

    @Override
    public int getLayoutRes() {
        return R.layout.search_list_item_coach;
    }
}
