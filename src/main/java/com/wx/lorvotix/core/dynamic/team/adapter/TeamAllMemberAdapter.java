/*
 * Shows a team's members in a list whose first row is a search box, followed by member rows
 * grouped under sticky headers by member type. Every adapter position after 0 maps to data index
 * position - 1; getItemCount, getHeaderId, both bind methods and the click handlers all rely on
 * that mapping. update replaces the data, recomputes whether the current user is the leader and
 * drops any search. Typing in the search box calls filterMembers, which swaps in a filtered list
 * while keeping the full list in originalList. A leader can swipe other members' rows to remove
 * them through a server request.
 */
package com.wx.lorvotix.core.dynamic.team.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wx.lorvotix.R;
import com.wx.lorvotix.app.MyApplicationLike;
import com.wx.lorvotix.core.common.imageloader.GlideOptionsHelper;
import com.wx.lorvotix.core.dynamic.commom.DynamicCenterActivity;
import com.wx.lorvotix.core.dynamic.team.model.TeamMemberModel;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;
import com.wx.lorvotix.weight.SubtitleView;
import com.wx.lorvotix.weight.dialog.ConfirmDialog;
import com.wx.lorvotix.weight.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.lorvotix.library.adapter.BaseRecyclerSwipeAdapter;
import com.lorvotix.library.weight.swipe.SwipeLayout;

import user.session.UserManager;
import app.util.TextFormatUtil;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class TeamAllMemberAdapter extends BaseRecyclerSwipeAdapter<RecyclerView.ViewHolder, TeamMemberModel> implements StickyRecyclerHeadersAdapter<TeamAllMemberAdapter.MemberHeaderViewHolder> {

    /**
     * View type for every member row, not only the leader's. Any type other than TYPE_SEARCH gets
     * the member layout and the member holder.
     */
    public static final int TYPE_LEADER = 1;
    /**
     * View type of position 0, the search box row.
     */
    public static final int TYPE_SEARCH = 2;

    public boolean isLeader = false;// 当前用户是否是团长
    public UserManager mUserSession;
    /**
     * Current filter text, empty when no search is active. It is put back into the search box on
     * rebind and used to highlight nickname matches.
     */
    public String searchKeyword = "";
    /**
     * Null whenever no search is active. During a search it holds the full unfiltered list, so
     * clearing the key can restore it.
     */
    public List<TeamMemberModel> originalList; // 用于存储原始数据列表

    public TeamAllMemberAdapter(@NonNull Context context, @NonNull List<TeamMemberModel> dataList) {
        super(context, dataList);
        // The session supplies the current user's id, used for the leader check and to disable
        // swiping on the user's own row.
        this.mUserSession = MyApplicationLike.getInstance().getManager(UserManager.class);
    }

    @Override
    public long getHeaderId(int position) {
        // The search row gets no header. Every other row is grouped by its member's type, so
        // consecutive members of the same type share one sticky header.
        if (position == 0) {
            return RecyclerView.NO_ID;
        }
        TeamMemberModel model = getItem(position - 1); // 减去搜索框占用的位置
        return model.getType();
    }

    @Override
    public int getItemCount() {
        // For example, 6 members give 7 rows: position 0 is the search box, and positions 1 to 6
        // hold data indexes 0 to 5.
        return super.getItemCount() + 1; // 添加搜索框占用的位置
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SearchViewHolder) {
            SearchViewHolder searchViewHolder = (SearchViewHolder) holder;
            // Rebinding puts the current keyword back. The TextWatcher then sees text equal to
            // searchKeyword, so it does not filter again.
            searchViewHolder.etSearch.setText(searchKeyword); // 设置搜索关键字
            searchViewHolder.etSearch.setSelection(searchViewHolder.etSearch.length()); // 设置光标位置到文本末尾
        } else if (holder instanceof MemberViewHolder) {
            MemberViewHolder memberHolder = (MemberViewHolder) holder;
            TeamMemberModel model = getItem(position - 1); // 减去搜索框占用的位置
            TextView tvUserName = memberHolder.tvUserName;
            ImageView ivUserImg = memberHolder.ivUserImg;
            LinearLayout llItem = memberHolder.llItem;
            LinearLayout llMenu = memberHolder.llMenu;
            SwipeLayout swipe = memberHolder.swipe;
            // Swiping, and so removal, is enabled only when the current user is the leader and the
            // row belongs to someone else. A leader therefore cannot remove themself, and other
            // users cannot swipe any row.
            if (isLeader) {
                if (!model.getYid().equals(mUserSession.getUserId())) {
                    swipe.setSwipeEnabled(true);
                } else {
                    swipe.setSwipeEnabled(false);
                }
            } else {
                swipe.setSwipeEnabled(false);
            }
            Glide.with(context)
                    .load(model.getHead_photo_url())
                    .apply(GlideOptionsHelper.circle)
                    .into(ivUserImg);
            // 昵称可能为空
            if (!TextUtils.isEmpty(model.getNickname())) {
                tvUserName.setText(TextFormatUtil.highlightMatches(model.getNickname(), searchKeyword));
            } else {
                tvUserName.setText("示例用户");
            }
            // The listener reads the holder's layout position at click time rather than the bound
            // position, so it acts on whichever member the row shows at that moment. A member
            // without a yid opens nothing.
            llItem.setOnClickListener(v -> {
                TeamMemberModel teamMemberModel = getItem(holder.getLayoutPosition() - 1); // 减去搜索框占用的位置
                if (!TextUtils.isEmpty(teamMemberModel.getYid())) {
                    openMemberProfile(teamMemberModel);
                }
            });
            // 移除成员
            llMenu.setOnClickListener(v -> {
                // Removal waits for confirmation. The member is looked up again when the user
                // confirms, and the row's swipe closes right after the request is sent, without
                // waiting for the server reply.
                ConfirmDialog formDialog = new ConfirmDialog(context, "", "是否移除此成员？", "残忍移除", (dialog, which) -> {
                    TeamMemberModel teamMemberModel = getItem(holder.getLayoutPosition() - 1); // 减去搜索框占用的位置
                    deleteMember(teamMemberModel);
                    swipe.close();
                });
                formDialog.show();
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onNewViewHolder(View view, int viewType) {
        // This must agree with getLayoutResId: the search holder expects et_search, and the member
        // holder expects the member layout's ids.
        if (viewType == TYPE_SEARCH) {
            return new SearchViewHolder(view);
        } else {
            return new MemberViewHolder(view);
        }
    }

    @Override
    public int getLayoutResId(int viewType) {
        if (viewType == TYPE_SEARCH) {
            return R.layout.common_search_layout; // 搜索框布局
        } else {
            return R.layout.lv_team_all_member; // 成员布局
        }
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe;
    }

    /**
     * 这里要判断是否有左滑、以及哪条可以左滑
     * 所以重写这个
     *
     * @param dataList
     */
    @Override
    public void update(@Nullable List<TeamMemberModel> dataList) {
        // Resets leader state and search state before passing the new list to the base class.
        // Fresh data therefore shows unfiltered, with an empty search box and the swipe rules
        // recomputed. filterMembers calls super.update directly to avoid this reset.
        isLeader = false;// 置为默认值
        checkIsLeader(dataList);// 看看当前数据源里面有没有团长
        searchKeyword = "";
        originalList = null;
        super.update(dataList);
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the search box; every later position uses the member type.
        if (position == 0) {
            return TYPE_SEARCH;
        }
        return TYPE_LEADER;
    }

    private void filterMembers(String key){
        this.searchKeyword = key; // 更新搜索关键字

        // Clearing an already empty search when no snapshot exists changes nothing, so the list is
        // not replaced.
        if (TextUtils.isEmpty(key) && originalList == null) {
            return; // 无搜索关键字且原始列表未保存时，直接返回
        }

        // 保存原始数据列表，仅在首次搜索时执行
        if (originalList == null) {
            // The first non-empty search copies the shown list. Later keys then filter the full
            // list rather than the previous result.
            originalList = new ArrayList<>(dataList);
        }

        if (!TextUtils.isEmpty(key)) {
            List<TeamMemberModel> filteredList = new ArrayList<>();

            for (TeamMemberModel item : originalList) {
                // 在昵称中搜索关键字
                String nickname = item.getNickname();
                // Matching is a case-sensitive substring test on the nickname, and members with an
                // empty nickname never match. For example, nicknames Amy, Bob and Abe with key "A"
                // leave Amy and Abe.
                if (!TextUtils.isEmpty(nickname) && nickname.contains(key)) {
                    // 添加符合条件的项
                    filteredList.add(item);
                }
            }

            // Goes straight to super.update, because the overridden update would wipe
            // searchKeyword and originalList.
            super.update(filteredList);
        } else {
            // 无关键字时恢复原始数据
            super.update(originalList);
            originalList = null; // 清除原始列表
        }
    }

    private void openMemberProfile(TeamMemberModel teamMemberModel){
        // Opens the member's page through DynamicCenterActivity, passing the member's yid.
        DynamicCenterActivity.start(context, 4,teamMemberModel.getYid(),"","");
    }

    /**
     * 查看数据源里面是否有团长，如果有，自己是不是团长
     * 根据这个情况来进行逻辑的处理
     *
     * @param dataList
     */
    private void checkIsLeader(@Nullable List<TeamMemberModel> dataList) {
        if (dataList == null) {
            return;
        }
        // Stops at the first type 1 entry whose yid equals the current user's id. A null list, a
        // list with no type 1 entry, or a type 1 entry for another user leaves isLeader false, as
        // update set it.
        for (TeamMemberModel model : dataList) {
            if (model.getType() == 1) {
                if (mUserSession.getUserId().equals(model.getYid())) {
                    isLeader = true;
                    break;
                }
            }
        }
    }

    @Override
    public MemberHeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // One header layout serves both groups, and onBindHeaderViewHolder fills it according to
        // the type.
        View view = LayoutInflater.from(context).inflate(R.layout.team_member_title_layout, parent, false);
        return new MemberHeaderViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindHeaderViewHolder(MemberHeaderViewHolder holder, int position) {
        if (position == 0) {
            return;// 跳过搜索框
        }
        TeamMemberModel model = getItem(position - 1); // 减去搜索框占用的位置
        // Type 1 is titled as the leader, with the count hidden. Any other type is titled as
        // members and shows the count.
        if (model.getType() == 1) {
            holder.memberTitleTv.setName("团长");
            holder.memberPersonsTv.setVisibility(View.GONE);
        } else {
            holder.memberTitleTv.setName("团员");
            holder.memberPersonsTv.setVisibility(View.VISIBLE);
            // Counts the shown members that are not type 1. For example, 1 leader and 5 members
            // give "（5人）".
            int memberCount = 0;
            // dataList is the shown list, so during a search the count covers only the members
            // that match the key.
            for (TeamMemberModel item : dataList) {
                if (item.getType() != 1) {
                    memberCount++;
                }
            }
            holder.memberPersonsTv.setText("（" + memberCount + "人）");
        }
    }

    private void deleteMember(TeamMemberModel model) {
        // Sends the member's team id and yid, and shows a toast on both success and failure.
        HttpRequester.request(HttpRequester.dynamicApi().teamMemberDelete(model.getTeam_id(), model.getYid()), new ResponseCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                MyApplicationLike.getInstance().showToast(message);
                // The member is removed from the shown list and, during a search, from the
                // snapshot as well, so clearing the search does not bring it back.
                TeamAllMemberAdapter.this.remove(model);
                if (originalList != null) {
                    originalList.remove(model);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                MyApplicationLike.getInstance().showToast(message);
            }
        });
    }

    /**
     * Not static, because its TextWatcher reads searchKeyword and calls filterMembers on the
     * enclosing adapter.
     */
    public class SearchViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.et_search)
        public EditText etSearch;

        public SearchViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            etSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The equality check skips text set by onBindViewHolder, since setText also
                    // fires this watcher. Without it, each rebind would run filterMembers again
                    // with the same key.
                    if (!s.toString().equals(searchKeyword)) {
                        filterMembers(s.toString());
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
    }

    /**
     * Member row. onBindViewHolder enables or disables swipe per row and attaches the click
     * handlers to llItem and llMenu.
     */
    public static class MemberViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.llItem)
        public LinearLayout llItem;

        @BindView(R.id.ll_menu)
        public LinearLayout llMenu;

        @BindView(R.id.ivUserImg)
        public ImageView ivUserImg;
        @BindView(R.id.tvUserName)
        public TextView tvUserName;
        @BindView(R.id.swipe)
        public SwipeLayout swipe;

        public MemberViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Sticky header holder. memberTitleTv is a SubtitleView because its title is set with setName.
     */
    public static class MemberHeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.member_title_tv)
        public SubtitleView memberTitleTv;
        @BindView(R.id.member_persons_tv)
        public TextView memberPersonsTv;

        public MemberHeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
