/*
 * A holder with no views of its own: bind only runs the base bind, the type name is the fixed
 * label "搜索结果" and getLayoutRes returns 0 in place of a layout id.
 */
package com.wx.lorvotix.core.common.search.viewholder;

import android.view.View;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.wx.lorvotix.core.common.search.model.SearchBaseResultModel;

public class EmptyViewHolder extends SearchBaseViewHolder {


    public EmptyViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(SearchBaseResultModel searchBaseResultModel, String keyword) {
        super.bind(searchBaseResultModel, keyword);
    }

    @Override
    public String getTypeName() {
        return "搜索结果";
    }

    @Override
    public int getLayoutRes() {
        return 0;
    }
}
