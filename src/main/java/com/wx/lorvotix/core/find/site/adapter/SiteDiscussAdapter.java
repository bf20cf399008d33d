/*
 * Renders the same item_site_discuss review row as SiteCommentsAdapter, but for the list-style
 * BaseListAdapter. The base class supplies a position, and onDataBind writes the nickname, avatar
 * and three labelled scores of that EvaluateListBean into the holder. The holder is a plain
 * object, not a RecyclerView holder; SiteDiscussAdapter$SiteDiscussViewHolder_ViewBinding shows
 * how its fields are filled from a row view.
 */
package com.wx.lorvotix.core.find.site.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.wx.lorvotix.R;
import com.wx.lorvotix.core.common.imageloader.GlideOptionsHelper;
import com.wx.lorvotix.weight.popmenu.model.EvaluateListBean;
import com.lorvotix.library.adapter.BaseListAdapter;

import com.bumptech.glide.Glide;

import java.util.List;

public class SiteDiscussAdapter extends BaseListAdapter<SiteDiscussAdapter
        .SiteDiscussViewHolder, EvaluateListBean> {

    public SiteDiscussAdapter(@NonNull Context context, @NonNull List<EvaluateListBean> datas) {
        super(context, datas);
    }

    @Override
    public void onDataBind(SiteDiscussViewHolder holder, int position) {

        EvaluateListBean bean = getItem(position);
        holder.tvName.setText(bean.getNickname());
        // Each bean needs non-null score_1, score_2 and score_3, since their label and value are
        // read without a check.
        holder.tvSs.setText(bean.getScore_1().getLabel());
        holder.tvFw.setText(bean.getScore_2().getLabel());
        holder.tvZb.setText(bean.getScore_3().getLabel());
        // Glide loads the avatar with the shared circle options and replaces any earlier request
        // on this ImageView.
        Glide
                .with(context)
                .load(bean.getAvatar())
                .apply(GlideOptionsHelper.circle)
                .into(holder.imageUser);

        // Each score value is turned into text by String.valueOf; for example, 3 shows as "3".
        holder.tvSC.setText(String.valueOf(bean.getScore_1().getValue()));
        holder.tvFW.setText(String.valueOf(bean.getScore_2().getValue()));
        holder.tvZB.setText(String.valueOf(bean.getScore_3().getValue()));

    }

    @NonNull
    @Override
    public SiteDiscussViewHolder onNewViewHolder() {
        // The holder is created without a view, so its fields stay null until it is bound to a
        // row.
        return new SiteDiscussViewHolder();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_site_discuss;
    }


    /**
     * The field ids match SiteCommentsViewHolder, so both adapters can use one row layout.
     */
    public static class SiteDiscussViewHolder {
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
