/*
 * Renders review rows for a RecyclerView: each EvaluateListBean becomes one item_site_discuss row
 * showing the reviewer's nickname, a circular avatar and three labelled scores. The base adapter
 * holds the list and calls back for the layout id, a new holder and the binding of each position.
 * ButterKnife fills the holder's view fields when the holder is built, so they are ready before
 * onBindViewHolder reads them.
 */
package com.wx.lorvotix.core.find.site.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wx.lorvotix.R;
import com.wx.lorvotix.core.common.imageloader.GlideOptionsHelper;
import com.wx.lorvotix.weight.popmenu.model.EvaluateListBean;
import com.lorvotix.library.adapter.BaseRecyclerAdapter;

import com.bumptech.glide.Glide;

import java.util.List;

public class SiteCommentsAdapter extends BaseRecyclerAdapter<SiteCommentsAdapter
        .SiteCommentsViewHolder, EvaluateListBean> {

    public SiteCommentsAdapter(@NonNull Context context, @NonNull List<EvaluateListBean> datas) {
        super(context, datas);
    }

    @Override
    public void onBindViewHolder(@NonNull SiteCommentsViewHolder holder, int position) {

        EvaluateListBean bean = getItem(position);
        holder.tvName.setText(bean.getNickname());
        // Each bean needs non-null score_1, score_2 and score_3, because their label and value are
        // read without a check.
        holder.tvSs.setText(bean.getScore_1().getLabel());
        holder.tvFw.setText(bean.getScore_2().getLabel());
        holder.tvZb.setText(bean.getScore_3().getLabel());
        // Loads the avatar with the shared circle options; Glide ties the load to this ImageView,
        // so a recycled row drops its earlier image request.
        Glide
                .with(context)
                .load(bean.getAvatar())
                .apply(GlideOptionsHelper.circle)
                .into(holder.imageUser);

        // String.valueOf turns each score value into text before it is shown; for example, 4 shows
        // as "4".
        holder.tvSC.setText(String.valueOf(bean.getScore_1().getValue()));
        holder.tvFW.setText(String.valueOf(bean.getScore_2().getValue()));
        holder.tvZB.setText(String.valueOf(bean.getScore_3().getValue()));

    }

    @NonNull
    @Override
    public SiteCommentsViewHolder onNewViewHolder(View view, int viewType) {
        return new SiteCommentsViewHolder(view);
    }

    @Override
    public int getLayoutResId(int viewType) {
        // Every view type uses the same row layout.
        return R.layout.item_site_discuss;
    }


    public static class SiteCommentsViewHolder extends RecyclerView.ViewHolder {
        public SiteCommentsViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields below from itemView, so a holder's views are looked up
            // once, when it is created.
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.image_user)
        public ImageView imageUser;
        @BindView(R.id.tv_name)
        public TextView tvName;
        @BindView(R.id.tv_time)
        public TextView tvTime;
        @BindView(R.id.ll_name)
        public LinearLayout llName;
        @BindView(R.id.tv_ss)
        public TextView tvSs;
        @BindView(R.id.tvSC)
        public TextView tvSC;
        @BindView(R.id.tv_fw)
        public TextView tvFw;
        @BindView(R.id.tvFW)
        public TextView tvFW;
        @BindView(R.id.tv_zb)
        public TextView tvZb;
        @BindView(R.id.tvZB)
        public TextView tvZB;

    }
}
