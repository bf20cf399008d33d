/*
 * Shows team members as a list of round avatars and opens a chat when a member's row is tapped.
 * Each bind loads the member's head photo through Glide with the circle options. It then attaches
 * a click listener that compares the member's yid with the signed-in user's id from UserManager. A
 * tap therefore either starts DynamicCenterActivity or shows a toast.
 */
package com.wx.lorvotix.core.dynamic.team.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wx.lorvotix.R;
import com.wx.lorvotix.app.MyApplicationLike;
import com.wx.lorvotix.core.common.imageloader.GlideOptionsHelper;
import com.wx.lorvotix.core.dynamic.commom.DynamicCenterActivity;
import com.wx.lorvotix.core.dynamic.team.model.TeamMemberModel;
import com.lorvotix.library.adapter.BaseRecyclerAdapter;

import com.bumptech.glide.Glide;
import user.session.UserManager;

import java.util.List;

public class TeamMemberAdapter extends BaseRecyclerAdapter<TeamMemberAdapter.TeamMemberViewHolder, TeamMemberModel> {

    /**
     * Looked up once when the adapter is created; each click asks it for the current user id at
     * click time.
     */
    public UserManager userManager = MyApplicationLike.getInstance().getManager(UserManager.class);

    public TeamMemberAdapter(@NonNull Context context, @NonNull List<TeamMemberModel> data) {
        super(context, data);
    }

    @NonNull
    @Override
    public TeamMemberViewHolder onNewViewHolder(View itemView, int viewType) {
        return new TeamMemberViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull TeamMemberViewHolder holder, int position) {

        final TeamMemberModel item = getItem(position);

        Glide.with(context).load(item.getHead_photo_url()).apply(GlideOptionsHelper.circle).into(holder.ivUserImg);

        // The listener captures the item fetched for this bind. An empty or null yid gives a "user
        // does not exist" toast, and a yid equal to the current user's id gives a "cannot message
        // yourself" toast. Any other yid opens the chat.
        holder.rlItem.setOnClickListener(v -> {
            if (TextUtils.isEmpty(item.getYid())) {
                MyApplicationLike.getInstance().showToast("该用户不存在！");
                return;
            }
            if (!item.getYid().equals(userManager.getUserId())) {
                openChat(item);
            } else {
                MyApplicationLike.getInstance().showToast("不能给本人发消息！");
            }

        });

    }

    private void openChat(TeamMemberModel item) {
        DynamicCenterActivity.start(context, 4, item.getYid(), "", "");
    }


    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.lv_user_iconview;
    }

    public static class TeamMemberViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivUserImg)
        public ImageView ivUserImg;
        @BindView(R.id.rlItem)
        public RelativeLayout rlItem;

        public TeamMemberViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
