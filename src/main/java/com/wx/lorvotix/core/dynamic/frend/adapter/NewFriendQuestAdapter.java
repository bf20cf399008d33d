/*
 * Fills each friend-request row from a FriendApplyModel in the base adapter's list. It loads the
 * avatar into a circle and shows 易动用户 when the nickname is empty. Button presses go to whichever
 * listener is set at the moment of the click, so a listener set after binding still receives them.
 */
package com.wx.lorvotix.core.dynamic.frend.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorvotix.library.adapter.BaseRecyclerAdapter;
import com.wx.lorvotix.R;
import com.wx.lorvotix.core.common.imageloader.GlideOptionsHelper;
import com.wx.lorvotix.core.dynamic.frend.model.FriendApplyModel;

import java.util.List;

/**
 * 好友请求列表的适配器：头像、昵称、申请内容，以及同意 / 拒绝 / 删除三个操作。
 * 操作只交给 {@link ApplyActionListener}，列表本身不做改动。
 */
public class NewFriendQuestAdapter extends BaseRecyclerAdapter<NewFriendQuestAdapter.NewFriendQuestViewHolder, FriendApplyModel> {

    /**
     * May be null. Each click checks it, so presses made before a listener is set do nothing.
     */
    public ApplyActionListener actionListener;

    public NewFriendQuestAdapter(@NonNull Context context, @NonNull List<FriendApplyModel> dataList) {
        super(context, dataList);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.lv_new_friend_quest;
    }

    @NonNull
    @Override
    public NewFriendQuestViewHolder onNewViewHolder(View convertView, int viewType) {
        return new NewFriendQuestViewHolder(convertView);
    }

    public void setOnApplyActionClickListener(ApplyActionListener listener) {
        this.actionListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull NewFriendQuestViewHolder holder, int position) {
        FriendApplyModel model = getItem(position);
        // A null or empty nickname shows the fixed default name.
        holder.tvName.setText(TextUtils.isEmpty(model.getNickname()) ? "易动用户" : model.getNickname());
        holder.tvContent.setText(model.getContent());
        // The context comes from the base adapter, and the circle options crop the head photo to a
        // round shape.
        Glide.with(context)
                .load(model.getHeadPhotoUrl())
                .apply(GlideOptionsHelper.circle)
                .into(holder.ivUserImg);

        // The item is looked up at click time, so it matches the row on screen.
        holder.tvAgree.setOnClickListener(v -> {
            if (actionListener != null) {
                actionListener.onAgree(getItem(holder.getLayoutPosition()));
            }
        });
        holder.tvRefuse.setOnClickListener(v -> {
            if (actionListener != null) {
                actionListener.onRefuse(getItem(holder.getLayoutPosition()));
            }
        });
        holder.tvDelete.setOnClickListener(v -> {
            if (actionListener != null) {
                actionListener.onDelete(getItem(holder.getLayoutPosition()));
            }
        });
    }

    /**
     * Looks up the six row views once per holder, so each bind only sets text, the image and the
     * listeners.
     */
    public static class NewFriendQuestViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivUserImg;
        public TextView tvName;
        public TextView tvContent;
        public TextView tvAgree;
        public TextView tvRefuse;
        public TextView tvDelete;

        public NewFriendQuestViewHolder(@NonNull View itemView) {
            super(itemView);
            ivUserImg = itemView.findViewById(R.id.ivApplyUserImg);
            tvName = itemView.findViewById(R.id.tvApplyName);
            tvContent = itemView.findViewById(R.id.tvApplyContent);
            tvAgree = itemView.findViewById(R.id.tvApplyAgree);
            tvRefuse = itemView.findViewById(R.id.tvApplyRefuse);
            tvDelete = itemView.findViewById(R.id.tvApplyDelete);
        }
    }

    /**
     * One callback per button, and each receives the request of the row that was pressed.
     */
    public interface ApplyActionListener {
        void onDelete(FriendApplyModel applyModel);

        void onAgree(FriendApplyModel applyModel);

        void onRefuse(FriendApplyModel applyModel);
    }
}
