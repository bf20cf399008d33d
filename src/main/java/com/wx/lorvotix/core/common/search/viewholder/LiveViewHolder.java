/*
 * A holder with no views of its own that binds itself in the constructor: bind only runs the base
 * bind, the type name is the fixed label "直播" and getLayoutRes returns 0.
 */
package com.wx.lorvotix.core.common.search.viewholder;

import android.view.View;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.wx.lorvotix.core.common.search.model.SearchBaseResultModel;

public class LiveViewHolder extends SearchBaseViewHolder {


    public LiveViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(SearchBaseResultModel searchBaseResultModel, String keyword) {
        super.bind(searchBaseResultModel, keyword);
    }

    @Override
    public String getTypeName() {
        return "直播";
    }

    @Override
    public int getLayoutRes() {
        return 0;
    }
}
