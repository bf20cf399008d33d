/*
 * Shows a paged, pull-to-refresh list of comments for the current live model, and lets the user
 * like comments and post replies through an input dialog. onCreateView binds the views, then
 * initViews wires the dialog, adapter and refresh layout. A refresh loads page 1 and replaces the
 * list, and load-more appends the page after adapter.curPage. When the display mode changes while
 * the fragment is hidden, pendingRefresh defers the reload until onResume or until the fragment
 * becomes visible. Likes and sent replies change the CommentModel in place and redraw only its
 * row.
 */
package com.wx.lorvotix.core.home.live;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wx.lorvotix.R;
import com.wx.lorvotix.core.home.live.adapter.CommentListAdapter;
import com.wx.lorvotix.core.home.live.adapter.CommentViewHolder;
import com.wx.lorvotix.core.home.live.event.SaveCommentSucEvent;
import com.wx.lorvotix.core.home.live.model.CommentModel;
import com.wx.lorvotix.core.home.live.model.GetCommentsResult;
import com.wx.lorvotix.core.home.live.model.LikeCommentResult;
import com.wx.lorvotix.core.home.live.model.SaveCommentsResult;
import com.wx.lorvotix.core.home.live.view.EmptyRecyclerView;
import com.wx.lorvotix.core.home.live.view.InputTextMsgDialog;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class CommentsFragment extends BaseLiveFragment {

    @BindView(R.id.live_comments_rv)
    public EmptyRecyclerView commentsRv;
    @BindView(R.id.live_srl)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    public TextView emptyView;
    public Unbinder unbinder;

    public InputTextMsgDialog inputDialog;
    public CommentListAdapter adapter;

    /**
     * Starts true so that the first onResume or visible hint with bound views triggers the initial
     * load.
     */
    public boolean pendingRefresh = true;

    private void initViews() {
        // The dialog passes back the root comment and reply target it was opened with; both are
        // null for a top-level comment.
        inputDialog = new InputTextMsgDialog(getContext(), R.style.dialog_center);
        inputDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
            @Override
            public void onTextSend(@Nullable CommentModel rootComment, @Nullable CommentModel target, String s) {
                sendComment(rootComment, target, s);
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        commentsRv.setLayoutManager(linearLayoutManager);
        adapter = new CommentListAdapter(getContext(), new ArrayList<CommentModel>());
        commentsRv.setAdapter(adapter);
        commentsRv.setEmptyView(emptyView);
        adapter.setOnCommentMenuClickListener(new CommentViewHolder.CommentMenuClickListener() {
            @Override
            public void onLikeClick(CommentModel m) {
                toggleLike(m);
            }

            @Override
            public void onSubCommentLongClick(CommentModel root, CommentModel target) {
                // The dialog opens only when it is not already showing, so repeated clicks don't
                // reopen it mid-edit.
                if (inputDialog != null && !inputDialog.isShowing())
                    inputDialog.showWithChildReply(root, target);
            }

            @Override
            public void onCommentsClick(CommentModel m) {
                if (inputDialog != null && !inputDialog.isShowing())
                    inputDialog.showReply(m);
            }
        });

        // onRefresh reloads from page 1 and onLoadMore loads the page after the adapter's current one.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestFirstPage();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                requestNextPage();
            }
        });
    }

    private void requestNextPage() {
        // Relies on adapter.curPage being the last loaded page; with curPage 2 this asks for page
        // 3.
        int page = adapter.curPage + 1;
        // A missing liveModel sends id 0.
        request(HttpRequester.homeApi().getLiveCommentList(liveModel != null ? liveModel.id : 0, page), new ResponseCallback<GetCommentsResult>() {
            @Override
            public void onSuccess(GetCommentsResult getCommentsResult) {
                List<CommentModel> list = getCommentsResult.list;
                // A null list leaves the adapter unchanged but still ends loading as if no more
                // data exists.
                if (list != null && adapter != null)
                    adapter.addToLast(list);

                // fewer than 10 items means the last page was reached
                if (list == null || list.size() < 10) {
                    if (refreshLayout != null)
                        refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    if (refreshLayout != null)
                        refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onFailure(Throwable e) {
                // The refresh layout is told the load failed, so the user can pull to load again.
                showMessage(message);
                if (refreshLayout != null)
                    refreshLayout.finishLoadMore(false);
            }
        });
    }

    private void requestFirstPage() {
        // Always page 1; update replaces the adapter's contents instead of appending to them.
        request(HttpRequester.homeApi().getLiveCommentList(liveModel != null ? liveModel.id : 0, 1), new ResponseCallback<GetCommentsResult>() {
            @Override
            public void onSuccess(GetCommentsResult getCommentsResult) {
                List<CommentModel> list = getCommentsResult.list;
                if (list != null && adapter != null)
                    adapter.update(list);

                // Same threshold as load-more: 7 returned items ends the refresh with no more
                // data, which stops further load-more.
                if (list == null || list.size() < 10) {
                    if (refreshLayout != null)
                        refreshLayout.finishRefreshWithNoMoreData();
                } else {
                    if (refreshLayout != null)
                        refreshLayout.finishRefresh();
                }
                // Jumps back to the top so the freshly loaded first page is what the user sees.
                if (commentsRv != null)
                    commentsRv.scrollToPosition(0);
            }

            @Override
            public void onFailure(Throwable e) {
                showMessage(message);
                if (refreshLayout != null)
                    refreshLayout.finishRefresh(false);
            }
        });
    }

    private void toggleLike(CommentModel comment) {
        if (comment == null) return;
        // star is the requested new state: an is_star of 0 asks for 1, and any other value asks
        // for 0.
        final int star = comment.is_star == 0 ? 1 : 0;

        request(HttpRequester.homeApi().likeLive(comment.id, star), new ResponseCallback<LikeCommentResult>() {
            @Override
            public void onSuccess(LikeCommentResult likeCommentResult) {
                // Local state changes only after the server accepts, e.g. is_star 0 and value_star
                // 5 become is_star 1 and value_star 6.
                comment.is_star = star != 0 ? 1 : 0;
                if (comment.is_star != 0) comment.value_star++;
                else comment.value_star--;
                // layoutPosition must already hold the comment's row, since only that row is
                // redrawn.
                adapter.notifyItemChanged(comment.layoutPosition);
            }

            @Override
            public void onFailure(Throwable e) {
                showMessage(message);
            }
        });
    }

    private void sendComment(@Nullable final CommentModel parentComment, @Nullable CommentModel targetUser, String content) {
        showProgressDialog("正在提交评论…");
        // rootId 0 marks a top-level comment.
        int rootId = parentComment != null ? parentComment.id : 0;
        // Without a target, the parent is the root: replying to root 42 sends root 42 and father
        // 42, and a top-level comment sends 0 and 0.
        int fatherId = targetUser != null ? targetUser.id : rootId;
        request(HttpRequester.homeApi().saveLiveComment(liveModel != null ? liveModel.id : 0, rootId, fatherId, content), new ResponseCallback<SaveCommentsResult>() {
            @Override
            public void onSuccess(SaveCommentsResult saveCommentsResult) {
                dismissProgressDialog();
                showMessage(message);
                // Only replies are inserted locally, into the root's sub-list; a new top-level
                // comment is not added to the list here.
                if (parentComment != null && adapter != null) {
                    List<CommentModel> subs = parentComment.subs;
                    if (subs == null) {
                        subs = new ArrayList<>();
                        parentComment.subs = subs;
                    }
                    // Appends the saved comment returned by the server at the end of the sub-list,
                    // creating the list on the first reply.
                    subs.add(subs.size(), saveCommentsResult.adds);
                    parentComment.value_comment++;
                    adapter.notifyItemChanged(parentComment.layoutPosition);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                showMessage(message);
                dismissProgressDialog();
            }
        });
    }

    @Override
    public void onDisplayModeChanged() {
        // Reloads at once when visible; otherwise the reload waits for onResume or
        // setUserVisibleHint.
        if (getUserVisibleHint() && refreshLayout != null) {
            refreshLayout.autoRefresh();
        } else pendingRefresh = true;
    }

    @Override
    public void initialize() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.live_fragment_comments, container, false);
        // Binding must come before initViews, which uses commentsRv, refreshLayout and emptyView.
        unbinder = ButterKnife.bind(this, view);
        initViews();
        // Registration delivers both the inherited DisplayModeChangeEvent handler and the
        // SaveCommentSucEvent handler below.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, which is why the request callbacks null-check
        // refreshLayout and commentsRv before using them.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        if (inputDialog != null && inputDialog.isShowing())
            inputDialog.dismiss();
        inputDialog = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SaveCommentSucEvent event) {
        // Reloads only when the event asks for a refresh and the views are still bound.
        if (refreshLayout != null && event.isRefresh())
            refreshLayout.autoRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // pendingRefresh is cleared only when a refresh really starts, so an unbound view keeps it
        // pending.
        if (pendingRefresh && refreshLayout != null) {
            refreshLayout.autoRefresh();
            pendingRefresh = false;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && pendingRefresh && refreshLayout != null) {
            // Unlike onResume, this path resets the adapter's data before the deferred reload.
            if (adapter != null)
                adapter.update(null);
            refreshLayout.autoRefresh();
            pendingRefresh = false;
        }
    }
}
