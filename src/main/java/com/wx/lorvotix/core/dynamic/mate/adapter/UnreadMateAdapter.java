package com.wx.lorvotix.core.dynamic.mate.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import com.wx.lorvotix.core.dynamic.frend.model.UnReadMsgModel;
import com.wx.lorvotix.http.UrlUtils;
import com.lorvotix.library.adapter.BaseRecyclerAdapter;

import com.bumptech.glide.Glide;

import java.util.List;

public class UnreadMateAdapter extends BaseRecyclerAdapter<UnreadMateAdapter.UnreadMateViewHolder, UnReadMsgModel> {


    public UnreadMateAdapter(@NonNull Context context, @NonNull List<UnReadMsgModel> list) {
        super(context, list);
    }

    @Override
    @NonNull
    public UnreadMateViewHolder onNewViewHolder(View convertView, int viewType) {
        return new UnreadMateViewHolder(convertView);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.lv_unread_dynamic;
    }

    @Override
    public void onBindViewHolder(@NonNull UnreadMateViewHolder holder, int position) {

        UnReadMsgModel unReadMsgModel = getItem(position);

        Glide.with(context).load(unReadMsgModel.getHead_photo_url())
                .apply(GlideOptionsHelper.circle)
                .into(holder.ivUser);

        holder.tvUserName.setText(unReadMsgModel.getNickname());

        if (!TextUtils.isEmpty(unReadMsgModel.getContent())) {
            holder.tvContent.setText(UrlUtils.urlDecode(unReadMsgModel.getContent()));
        }

        holder.tvTime.setText(unReadMsgModel.getCreate_time());

        holder.ivPhoto.setVisibility(View.GONE);

    }

    public static class UnreadMateViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivUser)
        public ImageView ivUser;
        @BindView(R.id.tvUserName)
        public TextView tvUserName;
        @BindView(R.id.tvTime)
        public TextView tvTime;
        @BindView(R.id.tvContent)
        public TextView tvContent;
        @BindView(R.id.ivPhoto)
        public ImageView ivPhoto;
        @BindView(R.id.llItem)
        public LinearLayout llItem;

        public UnreadMateViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
