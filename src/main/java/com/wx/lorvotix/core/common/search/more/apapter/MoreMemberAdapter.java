/*
 * Lists member search results, binding each SearchPersonResultModel into a PersonViewHolder with
 * the keyword and the shared common row layout. A tap opens DynamicCenterActivity for the tapped
 * item's yid, with the fixed second argument 4 and two empty strings.
 */
package com.wx.lorvotix.core.common.search.more.apapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.wx.lorvotix.R;
import com.wx.lorvotix.core.common.search.model.SearchPersonResultModel;
import com.wx.lorvotix.core.common.search.viewholder.PersonViewHolder;
import com.wx.lorvotix.core.dynamic.commom.DynamicCenterActivity;
import com.lorvotix.library.adapter.BaseRecyclerAdapter;

import java.util.List;

public class MoreMemberAdapter extends BaseRecyclerAdapter<PersonViewHolder, SearchPersonResultModel> {
    public String keyword;

    public MoreMemberAdapter(@NonNull Context context, @NonNull List<SearchPersonResultModel> dataList,String keyword) {
        super(context, dataList);
        this.keyword = keyword;
    }

    @Override
    public void onBindViewHolder(@NonNull PersonViewHolder holder, int position) {
        try {
            // The tapped item is fetched by layout position when the click happens, not from the
            // bind-time position, so a recycled holder's listener follows the row it currently
            // shows.
            holder.itemView.setOnClickListener(v -> openMember(getItem(holder.getLayoutPosition())));
            holder.bind(getItem(position), keyword);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public PersonViewHolder onNewViewHolder(View view, int viewType) {
        return new PersonViewHolder(view);
    }

    private void openMember(SearchPersonResultModel model) {
        DynamicCenterActivity.start(context, 4, model.getYid(),"","");
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.search_list_item_common;
    }
}
