/*
 * Displays a paged list of dynamics for a team or a user, chosen by the type read from the launch
 * extras in `initData`. `onRefresh` requests page 1 from the team endpoint or the user endpoint,
 * and `refreshCallback` replaces the adapter contents. `onLoadMore` requests the adapter's current
 * page plus one and appends through `loadMoreCallback`. In the personal type, a refresh also loads
 * the user's sports data, which drives the add-friend button, the settings menu and the adapter's
 * user header. Row callbacks route to detail, like, share and delete handlers; a like updates the
 * model locally and rebinds the visible row.
 */
package com.wx.lorvotix.core.dynamic.commom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lihang.ShadowLayout;
import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseListActivity;
import com.wx.lorvotix.core.common.share.ShareDynModel;
import com.wx.lorvotix.core.common.webview.WebViewActivity;
import com.wx.lorvotix.core.dynamic.commom.model.DynamicModel;
import com.wx.lorvotix.core.dynamic.commom.model.YdUserSportsData;
import com.wx.lorvotix.core.dynamic.frend.FriendSettingActivity;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;

import app.dynamic.DynamicShareUtils;
import app.dynamic.friend.AddFriendDialog;
import user.session.UserManager;

import java.util.ArrayList;
import java.util.List;

/*
动态列表页，按 key_type 区分团队、团队和个人动态、个人
*/
public class DynamicCenterActivity extends BaseListActivity {

    /**
     * 团队ID
     */
    public static final String KEY_TEAM_ID = "key_team_id";
    /**
     * 动态类型，未传时为默认值
     */
    public static final String KEY_TYPE = "key_type";
    /**
     * 页面显示标题
     */
    public static final String KEY_TITLE = "key_title";
    /**
     * 获取个人动态传用户Id
     */
    public static final String KEY_USER_ID = "key_user_id";
    /**
     * 默认
     */
    @Deprecated
    public final static int TYPE_DEFAULT = 1;
    /**
     * 团队
     */
    public final static int TYPE_TEAM = 2;
    /**
     * 团队和个人动态
     */
    public final static int TYPE_TEAM_DYNAMIC = 3;
    /***
     * 所有人，个人列表
     */
    public final static int TYPE_PERSONAL = 4;
    /**
     * Assigned by `DynamicCenterActivity_ViewBinding`, as is `tvAddUser`.
     */
    @BindView(R.id.adduser_sl)
    public ShadowLayout slAddUser;
    @BindView(R.id.tvAddUser)
    public TextView tvAddUser;
    public DynamicCenterAdapter adapter;
    /**
     * Overwritten in `initData` with the intent extra, which may be null when the launcher passed
     * none.
     */
    public String teamId = "";
    /**
     * Any value other than `TYPE_TEAM` makes the list requests use the user endpoint with
     * `userId`.
     */
    public int type;
    public String title = "";
    public String userId;
    /**
     * 个人详情数据
     */
    public YdUserSportsData userSportsData = null;
    /**
     * Resolved as a field initializer, so it runs when the activity object is constructed, before
     * `onCreate`.
     */
    public UserManager userManager = getManager(UserManager.class);

    public static void start(@NonNull Context context, int type, @Nullable String userId,
                             @Nullable String teamId, @Nullable String title) {
        Intent intent = new Intent(context, DynamicCenterActivity.class);
        intent.putExtra(KEY_TEAM_ID, teamId);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_TYPE, type);
        intent.putExtra(KEY_USER_ID, userId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showLoading();
        onRefresh();
    }

    @OnClick({R.id.tvAddUser})
    public void onViewClicked() {
        // Guarding on null means taps before the sports data arrive, or after it failed to load,
        // do nothing.
        if (userSportsData == null || userSportsData.is_friends()) {
            return;//数据未加载或已是好友，无需操作
        }
        AddFriendDialog dialog = new AddFriendDialog(this,
                userId);
        dialog.show();
    }

    @Override
    public boolean hasMoreData() {
        // The personal list never asks for more pages; other types report more data only while the
        // adapter is missing or empty.
        if (type == TYPE_PERSONAL) {
            return false;
        }
        return adapter == null || adapter.isEmpty();
    }

    @Override
    public void initData() {
        teamId = getIntent().getStringExtra(KEY_TEAM_ID);
        title = getIntent().getStringExtra(KEY_TITLE);
        userId = getIntent().getStringExtra(KEY_USER_ID);
        type = getIntent().getIntExtra(KEY_TYPE, TYPE_DEFAULT);

        // An empty or absent title falls back to a default chosen by type.
        if (TextUtils.isEmpty(title)) {
            if (type == TYPE_PERSONAL) {
                title = "个人详情";
            } else {
                title = "动态信息";
            }
        }
        commonNavView.setTitle(title);
        // The settings menu starts hidden; updateAddUserButton shows it for a friend.
        commonNavView.initMenu(R.drawable.me_shezhi, v -> openSettings());
        commonNavView.setMenuVisible(false);

        // The adapter receives the type and user id as well, so it can lay out rows and the
        // optional user header.
        adapter = new DynamicCenterAdapter(this,
                new ArrayList<>(), type, userId);
        listRv.setAdapter(adapter);
        adapter.setOnPersonalDynamicClickListener(new DynamicCenterAdapter.OnDynamicClickListener() {
            @Override
            public void onLikeClick(DynamicModel dynamicModel, int position) {
                likeDynamic(dynamicModel, position);
            }

            @Override
            public void onCommentClick(DynamicModel dynamicModel, int position) {
                //进入详情页面查看
                openDetails(dynamicModel);
            }

            @Override
            public void onItemClick(DynamicModel dynamicModel, int position) {
                //分享
                shareDynamic(dynamicModel);
            }

            @Override
            public void onItemAction(DynamicModel dynamicModel, int position) {
                //删除
                deleteDynamic(dynamicModel);
            }
        });
        // With a user header, layout position 0 is the header. Position 1 therefore maps to item
        // 0, and a tap on the header gives -1, which the check below ignores.
        adapter.setOnItemClickListener(holder -> {
            int adapterPosition = holder.getLayoutPosition();
            if (adapter.hasUserHeader) {
                adapterPosition--;
            }
            if (adapterPosition >= 0) {
                //进入详情页面查看
                openDetails(adapter.getItem(adapterPosition));
            }
        });
    }

    /**
     * Example: a first page of 7 items marks item 6 as last and calls `finishLoading(true)`. A
     * page of 10 marks nothing and calls `finishLoading(false)`. An empty page marks nothing and
     * calls `finishLoading(true)`.
     */
    public ResponseCallback<List<DynamicModel>> refreshCallback = new ResponseCallback<List<DynamicModel>>() {
        @Override
        public void onSuccess(List<DynamicModel> list) {
            // A page of fewer than 10 items flags its last item isLastDynamic; the same flag goes
            // to finishLoading.
            boolean hasMore = list.size() < 10;
            if (!list.isEmpty() && hasMore) {
                list.get(list.size() - 1).isLastDynamic = true;
            }
            if (adapter != null) {
                adapter.update(list);
            }
            finishLoading(hasMore);
        }

        @Override
        public void onFailure(Throwable throwable) {
            showMessage(message);
            onLoadFailed();
        }
    };
    /**
     * Same page rule as `refreshCallback`, but items are appended and the flag goes to
     * `setNoMoreData`.
     */
    public ResponseCallback<List<DynamicModel>> loadMoreCallback = new ResponseCallback<List<DynamicModel>>() {
        @Override
        public void onSuccess(List<DynamicModel> list) {
            boolean hasMore = list.size() < 10;
            if (!list.isEmpty() && hasMore) {
                list.get(list.size() - 1).isLastDynamic = true;
            }
            if (adapter != null) {
                adapter.addToLast(list);
            }
            setNoMoreData(hasMore);
        }

        @Override
        public void onFailure(Throwable throwable) {
            showMessage(message);
            // A failed page ends only the refresh state; the items already in the adapter are left
            // untouched.
            finishRefresh();
        }
    };

    @Override
    public void onLoadMore() {
        // The next page number is derived from the adapter's `curPage`, so paging depends on the
        // adapter tracking the last loaded page.
        super.onLoadMore();
        if (type == TYPE_TEAM) {
            request(HttpRequester.dynamicApi().teamDynamicListLike(adapter.curPage + 1,
                    teamId), loadMoreCallback);
        } else {
            request(HttpRequester.dynamicApi().dynamicList(adapter.curPage + 1, userId),
                    loadMoreCallback);
        }
    }

    @Override
    public void onRefresh() {
        if (type == TYPE_TEAM) {
            request(HttpRequester.dynamicApi().teamDynamicListLike(1,
                    teamId), refreshCallback);
        } else {
            // The sports-data request and the list request are issued together, and either may
            // finish first; they update different parts of the screen.
            if (type == TYPE_PERSONAL) {//进入个人详情需要设置更新
                loadUserSports();
            }
            request(HttpRequester.dynamicApi().dynamicList(1, userId),
                    refreshCallback);
        }
    }

    private void openDetails(DynamicModel dynamicModel) {
        Intent intent = new Intent(DynamicCenterActivity.this,
                DynamicDetailsActivity.class);
        // Team types open details by team dynamic id with type "3"; all other types use the user
        // dynamic id with type "2".
        if (type == TYPE_TEAM || type == TYPE_TEAM_DYNAMIC) {
            intent.putExtra("dynamic_id", dynamicModel.getTeam_dynamic_id());
            intent.putExtra("type", "3");
        } else {
            intent.putExtra("dynamic_id", dynamicModel.getUser_dynamic_id());
            intent.putExtra("type", "2");
        }
        startActivity(intent);
    }

    /**
     * 解析分享内容并打开对应网页
     */
    private void shareDynamic(DynamicModel dynamicModel) {
        // The dynamic's content string is parsed into a share model whose link, product id and
        // goods type are passed on to the web view.
        ShareDynModel shareDynModel = DynamicShareUtils.parseShareDyn(
                dynamicModel.getContent());
        WebViewActivity.start(hostActivity, shareDynModel.view_link,
                shareDynModel.product_id, shareDynModel.goodsType);
    }

    private void deleteDynamic(DynamicModel dynamicModel) {
        // The endpoint is picked by whether the item has a user dynamic id, not by the page type.
        // The row is removed from the adapter only after the server confirms the deletion.
        if (!TextUtils.isEmpty(dynamicModel.getUser_dynamic_id())) {
            //删除个人动态
            request(HttpRequester.dynamicApi().personalDynamicDelete(dynamicModel.getUser_dynamic_id()),
                    new ResponseCallback<Void>() {
                        @Override
                        public void onSuccess(Void v) {
                            if (adapter != null) {
                                adapter.remove(dynamicModel);
                            }
                        }

                        @Override
                        public void onFailure(Throwable throwable) {
                            showMessage(message);
                        }
                    });
        } else {
            request(HttpRequester.dynamicApi().teamDynamicDelete(dynamicModel.getTeam_dynamic_id()),
                    new ResponseCallback<Void>() {
                        @Override
                        public void onSuccess(Void v) {
                            if (adapter != null) {
                                adapter.remove(dynamicModel);
                            }
                        }

                        @Override
                        public void onFailure(Throwable throwable) {
                            showMessage(message);
                        }
                    });
        }
    }

    /**
     * Captures the tapped model and its adapter position at click time, so the response can update
     * that exact row.
     */
    public class LikeCallback extends ResponseCallback<Void> {
        public DynamicModel dynamicModel;
        public int position;

        public LikeCallback(@NonNull DynamicModel dynamicModel, int position) {
            this.dynamicModel = dynamicModel;
            this.position = position;
        }

        @Override
        public void onSuccess(Void aVoid) {
            showMessage(message);
            // Returns after the message if the list view is gone, so no view lookup is attempted.
            if (dynamicModel == null || listRv == null) {
                return;
            }
            // Toggles locally instead of reloading. A liked post with 5 praises becomes status 0
            // with 4; an unliked one with 5 becomes status 1 with 6.
            if (dynamicModel.isLiked()) {
                dynamicModel.setStatus(0);
                dynamicModel.setPraize_num(dynamicModel.getPraize_num() - 1);
            } else {
                dynamicModel.setStatus(1);
                dynamicModel.setPraize_num(dynamicModel.getPraize_num() + 1);
            }
            // The holder is null when the row is off screen, so only a visible row of the
            // team/personal layout is rebound immediately. Other rows pick up the changed model
            // when they are bound again.
            RecyclerView.ViewHolder temp = listRv
                    .findViewHolderForAdapterPosition(position);
            if (temp instanceof DynamicCenterAdapter.TeamPersonalDynamicViewHolder) {
                ((DynamicCenterAdapter.TeamPersonalDynamicViewHolder) temp).bindLikes(dynamicModel);
            }
        }

        @Override
        public void onFailure(Throwable throwable) {
            showMessage(message);
        }
    }

    private void likeDynamic(@NonNull DynamicModel dynamicModel, int position) {
        // Uses the same type split as `openDetails` to choose the team or the user like endpoint.
        if (type == TYPE_TEAM || type == TYPE_TEAM_DYNAMIC) {
            request(HttpRequester.dynamicApi().likeTeamDynamic(dynamicModel.getTeam_dynamic_id()),
                    new LikeCallback(dynamicModel, position));
        } else {
            request(HttpRequester.dynamicApi().likeUserDynamic(dynamicModel.getUser_dynamic_id()),
                    new LikeCallback(dynamicModel, position));
        }
    }

    private void openSettings() {
        Intent intent = new Intent(this, FriendSettingActivity.class);
        intent.putExtra("uid", userId);
        startActivity(intent);
    }

    /**
     * Only the personal type shows anything. For a friend, the settings menu appears and the add
     * button stays hidden. For a non-friend, the menu is hidden, and the button reads "加好友" unless
     * the profile is the signed-in user's own.
     */
    private void updateAddUserButton() {
        if (type == TYPE_PERSONAL) {
            //进入个人
            if (userSportsData != null && userSportsData.is_friends()) {
                //是好友关系-发消息
                tvAddUser.setText("发送消息");
                slAddUser.setVisibility(View.GONE);
                commonNavView.setMenuVisible(true);
            } else {
                //非好友关系-加好友
                commonNavView.setMenuVisible(false);
                if (userManager.getUserId().equals(userId)) {
                    slAddUser.setVisibility(View.GONE);
                } else {
                    tvAddUser.setText("加好友");
                    slAddUser.setVisibility(View.VISIBLE);
                }
            }
        } else {
            slAddUser.setVisibility(View.GONE);
        }

    }

    private void loadUserSports() {
        request(HttpRequester.dynamicApi().getUserSport(userId), new ResponseCallback<YdUserSportsData>() {
            @Override
            public void onSuccess(YdUserSportsData userSports) {
                // Stored before `updateAddUserButton` runs, because that method reads the field
                // rather than taking a parameter.
                userSportsData = userSports;
                //显示按钮
                updateAddUserButton();
                if (adapter != null) {
                    adapter.setUserInfo(userSportsData);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                showMessage(message);
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dynamic_activity_pd_list;
    }
}
