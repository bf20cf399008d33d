package com.wx.lorvotix.core.common.search.viewholder;

import android.view.View;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.wx.lorvotix.core.common.search.model.SearchBaseResultModel;

/**
 * Live category holder that binds no views of its own.
 */
public class LiveViewHolder extends SearchBaseViewHolder {


    public LiveViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(SearchBaseResultModel searchBaseResultModel, String keyword) {
        // Only the base binding runs.
        super.bindData(searchBaseResultModel, keyword);
    }

    @Override
    public String getCategoryName() {
        return "直播";
    }

    @Override
    public int getLayoutId() {
        // 0 is no layout resource; the view comes only from the constructor argument.
        return 0;
    }
}
