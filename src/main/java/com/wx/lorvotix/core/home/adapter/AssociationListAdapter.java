/*
 * Shows association entries in a RecyclerView, one row per item with a circular cover image, a
 * title, a number and a divider. The base adapter holds the data list and context and gives item
 * access. This class names the row layout, wraps each item view in a holder whose fields
 * ButterKnife fills, and writes the item's values into those fields for each position.
 */
package com.wx.lorvotix.core.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wx.lorvotix.R;
import com.wx.lorvotix.core.common.imageloader.GlideOptionsHelper;
import com.wx.lorvotix.core.home.model.AssociationBean;
import com.lorvotix.library.adapter.BaseRecyclerAdapter;

import com.bumptech.glide.Glide;

import java.util.List;

public class AssociationListAdapter extends BaseRecyclerAdapter<AssociationListAdapter.AssociationViewHolder, AssociationBean> {

    public AssociationListAdapter(@NonNull Context context, @NonNull List<AssociationBean> dataList) {
        super(context, dataList);
    }

    @Override
    public void onBindViewHolder(@NonNull AssociationViewHolder holder, int position) {
        // Every view is set again on each bind, the divider included, because holders are
        // recycled. With 4 items, positions 0 to 2 show the divider and position 3 hides it. The
        // count is read at bind time, so an old last row shows its divider again only when it is
        // rebound.
        AssociationBean bean = getItem(position);
        Glide.with(context)
                .load(bean.getCover())
                .apply(GlideOptionsHelper.circle)
                .into(holder.logoRiv);
        holder.nameTv.setText(bean.getTitle());
        // String.valueOf turns the number into text, because passing a number straight to setText
        // would pick the overload that treats it as a string resource id.
        holder.personsTv.setText(String.valueOf(bean.getNumber()));

        // 除最后一项外，显示分割线
        if (position == getItemCount() - 1)
            holder.dividerView.setVisibility(View.GONE);
        else
            holder.dividerView.setVisibility(View.VISIBLE);

    }

    @Override
    public int getLayoutResId(int viewType) {
        // The same row layout is used for every view type, because viewType is ignored.
        return R.layout.association_list_item;
    }

    @NonNull
    @Override
    public AssociationViewHolder onNewViewHolder(View itemView, int viewType) {
        return new AssociationViewHolder(itemView);
    }

    public static class AssociationViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.logo_riv)
        public ImageView logoRiv;
        @BindView(R.id.name_tv)
        public TextView nameTv;
        @BindView(R.id.persons_tv)
        public TextView personsTv;
        @BindView(R.id.association_divider_view)
        public View dividerView;

        public AssociationViewHolder(@NonNull View itemView) {
            super(itemView);
            // The fields are bound in the constructor, so they are already set when
            // onBindViewHolder reads them.
            ButterKnife.bind(this, itemView);
        }
    }
}
