/*
 * Shows famous people on the home screen with the same avatar, name, introduction and more button
 * as FamousListAdapter. It uses its own row layout and has no search or keyword highlighting. Taps
 * on the more button go to the registered OnHomeFamousMoreClickListener.
 */
package com.wx.lorvotix.core.home.adapter;

import android.annotation.SuppressLint;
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
import com.wx.lorvotix.core.home.model.FamousBean;
import com.lorvotix.library.adapter.BaseRecyclerAdapter;

import com.bumptech.glide.Glide;

import java.util.List;

public class HomeFamousListAdapter extends BaseRecyclerAdapter<HomeFamousListAdapter.AssociationListViewHolder, FamousBean> {

    /**
     * Receiver for more-button taps; while it is null, taps are ignored.
     */
    public OnHomeFamousMoreClickListener moreClickListener;

    public HomeFamousListAdapter(@NonNull Context context, @NonNull List<FamousBean> dataList) {
        super(context, dataList);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull AssociationListViewHolder holder, int position) {
        FamousBean bean = getItem(position);

        Glide.with(context)
                .load(bean.getAvatar())
                .apply(GlideOptionsHelper.circle)
                .into(holder.famousAvatarCiv);
        holder.famousIntroduceTv.setText(bean.getIntroduce());
        holder.famousNameTv.setText(bean.getName());
        // Each bind sets a new listener, replacing the recycled holder's old one. The item is
        // looked up at click time by layout position, not by the position passed to this bind.
        holder.famousMoreBtn.setOnClickListener(v -> {
            if (moreClickListener != null) moreClickListener.onMoreClick(getItem(holder.getLayoutPosition()));
        });
    }

    public void setOnMoreFamousClickListener(OnHomeFamousMoreClickListener listener) {
        this.moreClickListener = listener;
    }

    @NonNull
    @Override
    public AssociationListViewHolder onNewViewHolder(View itemView, int viewType) {
        return new AssociationListViewHolder(itemView);
    }

    @Override
    public int getLayoutResId(int viewType) {
        // The same layout is used for every view type.
        return R.layout.home_list_item_famous;
    }

    public static class AssociationListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.famous_avatar_civ)
        public ImageView famousAvatarCiv;
        @BindView(R.id.famous_name_tv)
        public TextView famousNameTv;
        @BindView(R.id.famous_introduce_tv)
        public TextView famousIntroduceTv;
        @BindView(R.id.famous_more_btn)
        public TextView famousMoreBtn;

        public AssociationListViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding happens in the constructor, so the fields are set before onBindViewHolder
            // runs.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callback that receives the item whose more button was tapped.
     */
    public interface OnHomeFamousMoreClickListener {
        void onMoreClick(FamousBean famousBean);
    }
}
