/*
 * Fills one activity search row from a SearchMAResultModel: cover image, keyword-highlighted
 * title, a tag strip, the sign-up count and a countdown. bind first lets SearchBaseViewHolder do
 * its shared work, then casts the model and sets each view, hiding the count and countdown when
 * there is nothing to show. The tag strip is rebuilt on every bind, with the event tags first and
 * the time-status tag last.
 */
package com.wx.lorvotix.core.common.search.viewholder;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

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

public class ActivityViewHolder extends SearchBaseViewHolder {
    @BindView(R.id.activity_cover_iv)
    public ImageView activityCoverIv;
    @BindView(R.id.activity_title_tv)
    public TextView activityTitleTv;
    @BindView(R.id.activity_number_tv)
    public TextView activityNumberTv;
    @BindView(R.id.activity_countdown_tv)
    public TextView activityCountdownTv;
    @BindView(R.id.activity_tags_fl)
    public FlexboxLayout activityTagsFl;


    public ActivityViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bind(SearchBaseResultModel searchBaseResultModel, String keyword) {
        super.bind(searchBaseResultModel, keyword);
        // Callers must pass a SearchMAResultModel; any other subtype throws ClassCastException
        // here.
        SearchMAResultModel searchMAResultModel = (SearchMAResultModel) searchBaseResultModel;
        Glide.with(context).load(searchMAResultModel.getCover_url())
                .apply(GlideOptionsHelper.matchHolder)
                .into(activityCoverIv);
        activityTitleTv.setText(TextFormatUtil.highlightMatches(searchMAResultModel.getName(), keyword));
        // Holders are reused, so the old tags are cleared first, or each rebind would append to
        // the previous row's tags.
        activityTagsFl.removeAllViews();
        if (!ListUtil.isNullOrEmpty(searchMAResultModel.actEventTag)) {
            for (String str : searchMAResultModel.actEventTag) {
                TagView tagView=new TagView(context,1);
                tagView.setName(str);
                activityTagsFl.addView(tagView);
            }
        }
        SearchTimeStatusModel searchTimeStatusModel=searchMAResultModel.getTime_status_txt();
        if(searchTimeStatusModel!=null){
            TagView tagView=null;
            // Maps the status code to a TagView style number: both wait codes use 1, finish uses 3
            // and both hot codes use 2, so "hotStart" gives a style-2 tag with the status label.
            // Any other code leaves tagView null and adds nothing, and a null code makes this
            // String switch throw NullPointerException.
            switch (searchTimeStatusModel.getCode()){
                case "waitEnroll":
                case "waitStart":
                    tagView=new TagView(context,1);
                    break;
                case "finish":
                    tagView=new TagView(context,3);
                    break;
                case "hotEnroll":
                case "hotStart":
                    tagView=new TagView(context,2);
                    break;
            }
            if(tagView!=null){
                tagView.setName(searchTimeStatusModel.getLabel());
                activityTagsFl.addView(tagView);
            }
        }
        // The text is set even while hidden; a count of 12 reads "报名人数：12人", and a count of 0 or
        // less hides the view.
        activityNumberTv.setVisibility(searchMAResultModel.getCount()>0?View.VISIBLE:View.GONE);
        activityNumberTv.setText("报名人数："+searchMAResultModel.getCount()+"人");
        SearchTimeInfoModel searchTimeInfoModel=searchMAResultModel.getTime_info();
        if(searchTimeInfoModel!=null){
            activityCountdownTv.setVisibility(View.VISIBLE);
            // The pieces are joined as given, with no padding: label "X", day 3, hour 5 and minute
            // 7 give "X3天5：7".
            activityCountdownTv.setText(searchMAResultModel.getTime_info().getLabel()+searchTimeInfoModel.getDay()+"天"+searchTimeInfoModel.getHour()+"："+searchTimeInfoModel.getMinute());
        }else {
            activityCountdownTv.setVisibility(View.GONE);
        }

    }

    @Override
    public String getTypeName() {
        return "活动";
    }

    @Override
    public int getLayoutRes() {
        return R.layout.find_list_item_activity_v5;
    }
}
