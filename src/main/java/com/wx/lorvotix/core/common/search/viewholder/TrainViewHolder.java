/*
 * Fills a search result row for a training item. The constructor binds the annotated views. bind
 * first runs the base binding, then shows the cover image and the title with the search keyword
 * highlighted, and shows a status tag for one status value only.
 */
package com.wx.lorvotix.core.common.search.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wx.lorvotix.R;
import com.wx.lorvotix.core.common.imageloader.GlideOptionsHelper;
import com.wx.lorvotix.core.common.search.model.SearchBaseResultModel;
import com.wx.lorvotix.core.common.search.model.SearchTrainResultModel;
import com.wx.lorvotix.weight.TagView;

import app.util.TextFormatUtil;
import com.bumptech.glide.Glide;

/**
 * Search result row for a training item. The adapter must pass a SearchTrainResultModel, or the
 * cast in bind throws ClassCastException.
 */
public class TrainViewHolder extends SearchBaseViewHolder {
    @BindView(R.id.train_cover_iv)
    public ImageView trainCoverIv;
    @BindView(R.id.train_title_tv)
    public TextView trainTitleTv;
    @BindView(R.id.train_number_tv)
    public TextView trainNumberTv;
    @BindView(R.id.train_person_tv)
    public TextView trainPersonTv;
    @BindView(R.id.train_status_tagview)
    public TagView trainStatusTagview;

    public TrainViewHolder(@NonNull View itemView) {
        super(itemView);
        // ButterKnife.bind finds TrainViewHolder_ViewBinding for this class and runs it, which
        // assigns the @BindView fields; bind relies on them being set.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public String getTypeName() {
        return "培训";
    }

    @Override
    public int getLayoutRes() {
        return R.layout.find_list_item_train;
    }

    @Override
    public void bind(SearchBaseResultModel baseItemModel, String keyword) {
        super.bind(baseItemModel, keyword);
        SearchTrainResultModel model = (SearchTrainResultModel) baseItemModel;
        // The cover is loaded asynchronously into trainCoverIv with the shared matchHolder
        // options.
        Glide.with(context)
                .load(model.getCover_url())
                .apply(GlideOptionsHelper.matchHolder)
                .into(trainCoverIv);
        trainTitleTv.setText(TextFormatUtil.highlightMatches(model.getName(), keyword));
        // The number and person lines are hidden for every training result, whatever the model
        // holds.
        trainNumberTv.setVisibility(View.GONE);
        trainPersonTv.setVisibility(View.GONE);
        // The tag shows only when getStatus() returns exactly 2; every other value hides it, so a
        // recycled row does not keep a tag from an earlier item.
        trainStatusTagview.setVisibility(model.getStatus() == 2 ? View.VISIBLE : View.GONE);
    }
}
