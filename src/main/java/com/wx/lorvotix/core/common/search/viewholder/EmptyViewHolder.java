package com.wx.lorvotix.core.common.search.viewholder;

import android.view.View;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.wx.lorvotix.core.common.search.model.SearchBaseResultModel;

/**
 * Placeholder holder with no views of its own.
 */
public class EmptyViewHolder extends SearchBaseViewHolder {


    public EmptyViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(SearchBaseResultModel searchBaseResultModel, String keyword) {
        // Adds nothing to the base binding.
        super.bindData(searchBaseResultModel, keyword);
    }

    @Override
    public String getCategoryName() {
        return "搜索结果";
    }

    @Override
    public int getLayoutId() {
        // 0 is no layout resource; the view comes from the constructor argument.
        return 0;
    }
}
