/*
 * Lists incoming friend requests page by page and lets the user agree to, refuse or delete each
 * one, or clear them all. BaseListActivity supplies listRv, commonNavView and the refresh and
 * load-more flow. initData creates the adapter and wires the listeners, and onCreate shows loading
 * and requests page 1. Every per-item action, whether from a row's buttons or from the
 * FriendApplyDialog opened by tapping a row, goes through showConfirmDialog and is sent by
 * handleFriendApply only after the user confirms. A page with fewer than 10 items marks the end of
 * the list.
 */
package com.wx.lorvotix.core.dynamic.frend;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.wx.lorvotix.app.basecontroller.BaseListActivity;
import com.wx.lorvotix.core.dynamic.frend.adapter.NewFriendQuestAdapter;
import com.wx.lorvotix.core.dynamic.frend.model.FriendApplyModel;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;
import com.wx.lorvotix.weight.dialog.ConfirmDialog;

import app.dynamic.friend.FriendDealCallback;
import app.dynamic.friend.FriendApplyDialog;
import app.util.ListUtil;

import java.util.ArrayList;
import java.util.List;

public class NewFriendActivity extends BaseListActivity {

    /**
     * These codes are sent to the server by handleFriendApply, and showConfirmDialog chooses its
     * prompt from them.
     */
    public static final int ACTION_REJECT = 2; // 拒绝
    public static final int ACTION_AGREE = 1; // 同意
    public static final int ACTION_DELETE = -1; // 删除

    public NewFriendQuestAdapter friendQuestAdapter;
    public FriendApplyDialog presenter;

    private void clearApplyList() {
        // With nothing listed, no dialog is shown.
        if (!ListUtil.isNullOrEmpty(friendQuestAdapter.getDataList())) {
            new ConfirmDialog(this, "您确定要清除列表吗?", (dialog, which) -> {
                // The result goes to FriendDealCallback; this method does not change the adapter
                // itself.
                request(HttpRequester.dynamicApi().clearFriendApplies(), new FriendDealCallback(this));

            }).show();
        }
    }

    private void setupListeners() {
        presenter = new FriendApplyDialog(this);
        // The dialog reports its chosen action through the same confirmation path that the row
        // buttons use.
        presenter.setListener(this::showConfirmDialog);

        // getLayoutPosition gives the row's position at tap time.
        friendQuestAdapter.setOnItemClickListener(holder -> presenter.show(friendQuestAdapter.getItem(holder.getLayoutPosition())));

        friendQuestAdapter.setOnApplyActionClickListener(new NewFriendQuestAdapter.ApplyActionListener() {
            @Override
            public void onDelete(FriendApplyModel applyModel) {
                showConfirmDialog(ACTION_DELETE, applyModel);
            }

            @Override
            public void onAgree(FriendApplyModel applyModel) {
                showConfirmDialog(ACTION_AGREE, applyModel);

            }

            @Override
            public void onRefuse(FriendApplyModel applyModel) {
                showConfirmDialog(ACTION_REJECT, applyModel);

            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showLoading();
        onRefresh();
    }


    @Override
    public boolean hasMoreData() {
        return friendQuestAdapter == null || friendQuestAdapter.isEmpty();
    }

    @Override
    public void initData() {
        commonNavView.setTitle("好友请求");

        commonNavView.initMenu("清除", v -> {
            clearApplyList();
        });

        friendQuestAdapter = new NewFriendQuestAdapter(this, new ArrayList<>());
        listRv.setAdapter(friendQuestAdapter);
        setupListeners();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Asks for the page after the adapter's curPage. For example, curPage 2 requests page 3,
        // and a reply of 7 items turns off further loading.
        request(HttpRequester.dynamicApi().applyLists(friendQuestAdapter.curPage + 1), new ResponseCallback<List<FriendApplyModel>>() {
            @Override
            public void onSuccess(List<FriendApplyModel> data) {
                if (friendQuestAdapter != null) {
                    friendQuestAdapter.addToLast(data);
                }
                setNoMoreData(data.size() < 10);
            }

            @Override
            public void onFailure(Throwable t) {
                showMessage(message);
                // A failed page turns load-more off instead of leaving it open for a retry.
                finishLoadMore(NewFriendActivity.this);

            }
        });
    }

    @Override
    public void onRefresh() {
        // Always restarts at page 1 and replaces the adapter's data; finishLoading gets whether
        // that first page held fewer than 10 items.
        request(HttpRequester.dynamicApi().applyLists(1), new ResponseCallback<List<FriendApplyModel>>() {
            @Override
            public void onSuccess(List<FriendApplyModel> data) {
                if (friendQuestAdapter != null) {
                    friendQuestAdapter.update(data);
                }
                finishLoading(data.size() < 10);
            }

            @Override
            public void onFailure(Throwable t) {
                showMessage(message);
                finishRefresh(NewFriendActivity.this);
            }
        });
    }

    public static void finishRefresh(NewFriendActivity friendActivity) {
        // Sends a failed first-page load to the base class's failure state.
        friendActivity.onLoadFailed();
    }

    public static void finishLoadMore(NewFriendActivity friendActivity) {
        friendActivity.setNoMoreData(true);
    }

    public static void finishLoading(NewFriendActivity friendActivity, boolean b) {
        friendActivity.finishLoading(b);
    }

    private void handleFriendApply(int action, @NonNull FriendApplyModel model) {
        // Sends the request's yid with the action code. On success the item is removed locally
        // instead of reloading the list, and in either outcome the detail dialog is closed.
        request(HttpRequester.dynamicApi().handleFriendApply(model.getYid(), action), new ResponseCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                showMessage(message);
                if (friendQuestAdapter != null) {
                    friendQuestAdapter.remove(model);
                }
                if (presenter != null) {
                    presenter.dismiss();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                showMessage(message);
                if (presenter != null) {
                    presenter.dismiss();
                }
            }
        });
    }

    private void showConfirmDialog(int action, FriendApplyModel model) {
        // An action outside the three codes, or a null model, leaves no prompt, so only the detail
        // dialog is closed.
        String message = null;
        switch (action) {
            case ACTION_AGREE: // 同意
                message = "是否同意其成为您的好友？";
                break;
            case ACTION_DELETE:
                message = "是否确认删除该条信息？";
                break;
            case ACTION_REJECT: // 拒绝
                message = "是否拒绝其成为您的好友？";
                break;
        }

        if (!TextUtils.isEmpty(message) && model != null) {
            // The request is sent only when the user confirms.
            new ConfirmDialog(hostActivity, message, (dialog, which) -> {
                handleFriendApply(action, model);
            }).show();
        } else {
            if (this.presenter != null) {
                this.presenter.dismiss();
            }
        }
    }
}
