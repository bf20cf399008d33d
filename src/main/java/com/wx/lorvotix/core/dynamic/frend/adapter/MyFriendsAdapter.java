/*
 * Shows the user's friends as swipeable rows grouped by the first letter of each name, and also
 * serves as the section indexer for a letter side bar. filterByNickname keeps a backup of the full
 * list while a filter is active and restores it when the keyword becomes empty. Binding shows a
 * letter header on the first row of each group, and shows a divider only when the next row is in
 * the same group. The swipe menu asks for confirmation and passes the chosen friend to the delete
 * listener. Tapping a row opens that friend's dynamic center page.
 */
package com.wx.lorvotix.core.dynamic.frend.adapter;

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
import com.wx.lorvotix.core.dynamic.commom.DynamicCenterActivity;
import com.wx.lorvotix.core.dynamic.frend.model.MyFriendModel;
import com.wx.lorvotix.weight.dialog.ConfirmDialog;
import com.wx.lorvotix.weight.easyrecyclerviewsidebar.helper.EasyRecyclerSectionIndexer;
import com.lorvotix.library.adapter.BaseRecyclerSwipeAdapter;
import com.lorvotix.library.weight.swipe.SwipeLayout;

import app.util.TextFormatUtil;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的好友列表的适配器
 */

public class MyFriendsAdapter extends BaseRecyclerSwipeAdapter<MyFriendsAdapter.MyFriendsViewHolder, MyFriendModel> implements EasyRecyclerSectionIndexer<MyFriendModel> {

    /**
     * May be null. Confirming a delete then only closes the swipe menu.
     */
    public MyFriendsAdapter.OnDeleteFriendClickListener deleteListener;
    /**
     * Null while no filter is active. While filtering, it holds the full list captured at the
     * first filter call, and each later filter reads from it.
     */
    public List<MyFriendModel> originalList;

    public MyFriendsAdapter(@NonNull Context context, @NonNull List<MyFriendModel> dataList) {
        super(context, dataList);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.lv_my_friends;
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe;
    }

    @NonNull
    @Override
    public MyFriendsViewHolder onNewViewHolder(View itemView, int viewType) {
        return new MyFriendsAdapter.MyFriendsViewHolder(itemView);
    }

    /**
     * Returns the uppercased first non-space character when it is A to Z, and "#" otherwise, so
     * "bob" gives "B" and "9x" gives "#". The text must contain a non-space character, or
     * substring throws.
     */
    private String getSectionLetter(String text) {
        String tmp = text.trim().substring(0, 1).toUpperCase();
        if (tmp.matches("[A-Z]")) {
            return tmp;
        } else {
            return "#";
        }
    }

    /**
     * Passed to highlightMatches for every nickname bound, so it reflects the most recent filter
     * call.
     */
    public String keyword;

    /**
     * Example: filtering "li" copies the shown list to the backup and shows only the matches.
     * Filtering "lin" next filters the backup again, not the already shortened list. Passing ""
     * shows the backup again and clears it. Passing "" with no filter active does nothing.
     */
    public void filterByNickname(String nickname) {
        this.keyword = nickname;
        if (TextUtils.isEmpty(nickname) && originalList == null) {
            // 关键字为空且当前未处于过滤状态，无需处理
            return;

        } else if (originalList == null) {
            // A separate copy is kept, so the snapshot is not the same list object that later
            // updates change.
            originalList = new ArrayList<>(dataList);
        }

        if (!TextUtils.isEmpty(nickname)) {
            // 如果 nickname 不空，就是过滤操作：

            List<MyFriendModel> filteredList = new ArrayList<>();
            for (MyFriendModel model : originalList) {
                String localNickname = model.getNickname();

                // The match is a case-sensitive substring test, so "Li" does not match "li".
                // Friends with an empty nickname are never included.
                if (!TextUtils.isEmpty(localNickname) && localNickname.contains(nickname)) {
                    filteredList.add(model);
                }
            }

            update(filteredList);

        } else {
            // 否则恢复原始列表，并清除备份
            update(originalList);
            // The backup is cleared only after it has been shown again, so the next filter call
            // takes a fresh snapshot.
            originalList = null;
        }
    }

    @Override
    public int getPositionForSection(int sectionCode) {
        // A linear scan returns the first index whose uppercased letter has the given character
        // code, for example 66 for "B". It returns -1 when no friend has that letter.
        for (int i = 0; i < dataList.size(); i++) {
            char letter = getItem(i).getLetter().toUpperCase().charAt(0);
            if (letter == sectionCode) {
                return i;
            }
        }

        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the character code of the item's letter as stored, for example 65 for "A".
        return getItem(position).getLetter().charAt(0);
    }

    @Override
    public List<MyFriendModel> getSections() {
        // Returns the live displayed list, so the sections follow the current filter.
        return dataList;
    }

    public void setOnDeleteFriendClickListener(OnDeleteFriendClickListener listener) {
        deleteListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull MyFriendsViewHolder myFriendsViewHolder, int position) {
        MyFriendModel myFriendModel = getItem(position);
        TextView catalog = myFriendsViewHolder.catalog;
        TextView tvUserName = myFriendsViewHolder.tvUserName;
        ImageView ivUserImg = myFriendsViewHolder.ivUserImg;
        LinearLayout llMenu = myFriendsViewHolder.llMenu;
        SwipeLayout swipe = myFriendsViewHolder.swipe;

        // 分组的第一项显示字母标题
        if (position == getPositionForSection(getSectionForPosition(position))) {

            // The header appears only when this row is the first with its letter. For the letters
            // A, A, B, headers show at rows 0 and 2.
            catalog.setVisibility(View.VISIBLE);
            catalog.setText(myFriendModel.getmLetter());
        } else {
            catalog.setVisibility(View.GONE);
        }

        String nick_name = "";
        if (!TextUtils.isEmpty(myFriendModel.getNickname())) {
            nick_name = myFriendModel.getNickname();
        } else {
            nick_name = "易动用户";
        }

        // The same nickname fallback as in the search list is applied before highlighting, so an
        // empty name still shows text.
        tvUserName.setText(TextFormatUtil.highlightMatches(nick_name, keyword));
        Glide.with(context)
                .load(myFriendModel.getHead_photo_url())
                .apply(GlideOptionsHelper.circle)
                .into(ivUserImg);

        // The friend is read at confirm time from the holder's current position. The swipe menu
        // closes whether or not a listener is set, and removing the row is left to the listener.
        llMenu.setOnClickListener(v -> {
            new ConfirmDialog(context, "", "是否删除该好友？", "立即删除", (dialog, which) -> {
                if (deleteListener != null) {
                    deleteListener.onDelete(getItem(myFriendsViewHolder.getLayoutPosition()));
                }
                swipe.close();
            }).show();

        });

        myFriendsViewHolder.friendContainerLl.setOnClickListener(v -> {
            DynamicCenterActivity.start(context,4,getItem(myFriendsViewHolder.getLayoutPosition()).getUser_yid(),"","");

        });

        // The divider separates two rows of the same group. It is hidden at a group's last row and
        // at the list's last row, for example shown under row 0 of A, A, B but not under rows 1
        // and 2.
        int nextPosition = position + 1;
        if (nextPosition < getItemCount()) {
            MyFriendModel nextMyFriendModel = getItem(nextPosition);
            if (myFriendModel.getLetter().equals(nextMyFriendModel.getLetter())) {
                myFriendsViewHolder.friendDividerTv.setVisibility(View.VISIBLE);
            } else {
                myFriendsViewHolder.friendDividerTv.setVisibility(View.GONE);
            }
        } else {
            myFriendsViewHolder.friendDividerTv.setVisibility(View.GONE);
        }
    }

    public static class MyFriendsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.catalog)
        public TextView catalog;

        @BindView(R.id.ll_menu)
        public LinearLayout llMenu;

        @BindView(R.id.ivUserImg)
        public ImageView ivUserImg;

        @BindView(R.id.tvUserName)
        public TextView tvUserName;

        @BindView(R.id.swipe)
        public SwipeLayout swipe;

        @BindView(R.id.friend_container_ll)
        public LinearLayout friendContainerLl;

        @BindView(R.id.friend_divider_tv)
        public TextView friendDividerTv;


        public MyFriendsViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the friend the user confirmed for deletion. The adapter itself does not remove the
     * row.
     */
    public interface OnDeleteFriendClickListener {
        void onDelete(MyFriendModel friendModel);
    }
}
