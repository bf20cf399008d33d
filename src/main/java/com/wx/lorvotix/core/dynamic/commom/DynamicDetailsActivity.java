/*
 * Shows one post (a personal post when the type is 2, otherwise a team post) with its likes and a
 * paged comment list, and lets the user like, comment on and share it. A refresh first fetches the
 * post detail, and detailCallback stores it, hands it to the adapter and only then asks for
 * comment page 1. Load-more asks for page curPage + 1 and appends it. dynamicId and dynamicType
 * are read from the intent in initData and select every request, while dynamicDetails is shared by
 * the refresh and like callbacks.
 */
package com.wx.lorvotix.core.dynamic.commom;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseListActivity;
import app.dynamic.DynamicShareUtils;
import user.session.UserManager;
import com.wx.lorvotix.core.common.share.ShareDynModel;
import com.wx.lorvotix.core.common.webview.WebViewActivity;
import com.wx.lorvotix.core.dynamic.DynamicCommentDialog;
import com.wx.lorvotix.core.dynamic.commom.adapter.DynamicDetailsAdapter;
import com.wx.lorvotix.core.dynamic.commom.model.DynamicCommentModel;
import com.wx.lorvotix.core.dynamic.commom.model.DynamicDetailsModel;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;
import com.wx.lorvotix.http.UrlUtils;

import java.util.ArrayList;
import java.util.List;

public class DynamicDetailsActivity extends BaseListActivity {

    /**
     * Resolved in the field initializer, so it runs while the activity is constructed, before
     * onCreate.
     */
    public UserManager userInfo = getManager(UserManager.class);

    /**
     * Replaced in initData by the "dynamic_id" extra, which is null if the intent lacks it.
     */
    public String dynamicId = "";

    //动态类型
    public int dynamicType;

    public DynamicDetailsModel dynamicDetails;

    public DynamicDetailsAdapter detailAdapter;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_dynamic_details;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showLoading();
        onRefresh();
    }

    @Override
    public void initData() {
        dynamicId = getIntent().getStringExtra("dynamic_id");
        try {
            // The type arrives as a string extra; a missing or non-numeric value makes parseInt
            // throw, and the activity finishes without creating the adapter.
            dynamicType = Integer.parseInt(getIntent().getStringExtra("type"));
        } catch (Exception e) {
            e.printStackTrace();
            finish();
            return;
        }

        detailAdapter = new DynamicDetailsAdapter(this, new ArrayList<DynamicCommentModel>(), dynamicType);
        listRv.setAdapter(detailAdapter);
        detailAdapter.setOnDynamicDetailClickListener(new DynamicDetailsAdapter.OnDynamicDetailClickListener() {
            @Override
            public void onItemClicked(DynamicDetailsModel detail) {

            }

            @Override
            public void onLikeClicked(DynamicDetailsModel detail) {
                sendLike(detail);
            }

            @Override
            public void onCommentClicked(DynamicDetailsModel detail) {
                // The comment button in the list opens the same dialog as tapping llToComment.
                doClick();
            }

            @Override
            public void onMoreLikesClicked(DynamicDetailsModel detail) {
                // Opens the full liker list instead of expanding the likes in place.
                setupListAndRefresh();
            }

            @Override
            public void onShareClicked(DynamicDetailsModel detail) {
                // The post content is parsed into share data; when parsing yields null nothing
                // opens.
                ShareDynModel shareDyn = DynamicShareUtils.parseShareDyn(detail.getContent());
                if (shareDyn != null) {
                    WebViewActivity.start(context, shareDyn.view_link, shareDyn.product_id, shareDyn.goodsType);
                }
            }
        });

        refreshLayout.setEnableLoadMore(true);
    }

    @OnClick(R.id.llToComment)
    public void doClick() {
        new DynamicCommentDialog.Builder(this).setListener(s -> {
            // Type 3 posts through the team endpoint and type 2 through the personal one; with any
            // other type the dialog text is not sent.
            if (dynamicType == 3) {
                commentOnTeamDynamic(s);
            } else if (dynamicType == 2) {
                commentOnDynamic(s);
            }
        }).build().show();
    }

    /**
     * 评论个人动态
     */
    private void commentOnDynamic(@NonNull String content) {
        // Sent as the commenter's id together with the post id and text.
        String user_id = userInfo.getUserId();
        String parentCommentId = "0";
        String replyCommentId = "";
        ResponseCallback callback = new ResponseCallback<Void>() {

            @Override
            public void onSuccess(Void aVoid) {
                showMessage(message);
                // After a successful comment, the refresh is started only while refreshLayout
                // still exists, so the list reloads from the post detail down.
                if (refreshLayout != null)
                    refreshLayout.autoRefresh();
            }

            @Override
            public void onFailure(Throwable e) {
                showMessage(message);
            }
        };
        request(HttpRequester.dynamicApi().commentUserDynmic(dynamicId, content, user_id, parentCommentId, replyCommentId), callback);
    }

    /**
     * 评论团队动态
     */
    private void commentOnTeamDynamic(@NonNull String content) {
        // Team comment text is URL-encoded before sending, unlike the personal path.
        String encodeed = UrlUtils.urlEncode(content);
        String user_id = userInfo.getUserId();
        String parentCommentId = "0";
        String replyCommentId = "";
        ResponseCallback callback = new ResponseCallback<Void>() {

            @Override
            public void onSuccess(Void aVoid) {
                showMessage(message);
                if (refreshLayout != null)
                    refreshLayout.autoRefresh();
            }

            @Override
            public void onFailure(Throwable e) {
                showMessage(message);
            }
        };
        request(HttpRequester.dynamicApi().commentTeamDynmic(dynamicId, encodeed, user_id, parentCommentId, replyCommentId), callback);
    }

    private void loadMoreComments() {
        // The comment-list endpoint takes 0 for team posts (type 3) and 1 for all others, so a
        // type 2 post sends 1.
        request(HttpRequester.dynamicApi().getCommentList(dynamicId, dynamicType == 3 ? 0 : 1, detailAdapter.curPage + 1),
                new ResponseCallback<List<DynamicCommentModel>>() {
                    @Override
                    public void onSuccess(List<DynamicCommentModel> comments) {
                        if (detailAdapter != null)
                            detailAdapter.addToLast(comments);

                        // A page shorter than 10 marks the end, e.g. 7 comments gives true and 10
                        // gives false.
                        setNoMoreData(comments.size() < 10);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        showMessage(message);
                        // A failed load-more only ends the refresh state and keeps the comments
                        // already shown.
                        finishRefresh();
                    }
                });
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        loadMoreComments();
    }

    @Override
    public boolean hasMoreData() {
        // Reports more data only until the post detail has been loaded.
        return dynamicDetails == null;
    }

    @Override
    public void onRefresh() {
        // Type 2 loads a personal post; every other value, including 3, loads a team post.
        if (dynamicType == 2) {
            loadDynamicDetail();
        } else
            loadTeamDynamicDetail();
    }


    /**
     * 刷新处理
     */
    public ResponseCallback<DynamicDetailsModel> detailCallback = new ResponseCallback<DynamicDetailsModel>() {
        @Override
        public void onSuccess(DynamicDetailsModel dynamicDetailsModel) {

            dynamicDetails = dynamicDetailsModel;

            if (detailAdapter != null) {
                detailAdapter.setDynamicDetails(dynamicDetailsModel);
            }

            // Comments are requested only after the detail arrives, so the detail is in place
            // before the list is filled.
            loadComments();
        }

        @Override
        public void onFailure(Throwable e) {

            showMessage(message);
            onLoadFailed();
        }

    };

    private void loadDynamicDetail() {
        request(HttpRequester.dynamicApi().dynamicInfo(dynamicId), detailCallback);
    }

    private void loadTeamDynamicDetail() {
        request(HttpRequester.dynamicApi().teamDynamicInfo(dynamicId), detailCallback);
    }

    private void loadComments() {
        request(HttpRequester.dynamicApi().getCommentList(dynamicId, dynamicType == 3 ? 0 : 1, 1),
                new ResponseCallback<List<DynamicCommentModel>>() {
                    @Override
                    public void onSuccess(List<DynamicCommentModel> comments) {
                        if (detailAdapter != null)
                            detailAdapter.update(comments);

                        // Page 1 replaces the adapter's comments, and fewer than 10 of them is
                        // passed to finishLoading as true.
                        finishLoading(comments.size() < 10);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        showMessage(message);
                        onLoadFailed();
                    }
                });
    }

    public ResponseCallback<Void> likeCallback = new ResponseCallback<Void>() {
        @Override
        public void onSuccess(Void aVoid) {

            // A like that finishes before the detail has loaded changes nothing.
            if (dynamicDetails == null) {
                return;
            }

            showMessage(message);

            // Flips the stored like state: a liked post with 5 likes becomes status 0 with 4 likes
            // and the current user removed; an unliked one gains 1 and the user.
            if (dynamicDetails.isLiked()) {
                dynamicDetails.setStatus(0);
                dynamicDetails.setPraize_num(dynamicDetails.getPraize_num() - 1);
                dynamicDetails.removeLikeUser(userInfo.getUserId());
            } else {
                dynamicDetails.setStatus(1);
                dynamicDetails.setPraize_num(dynamicDetails.getPraize_num() + 1);
                dynamicDetails.addLikeUser(userInfo.getUserInfo());
            }

            // Only the header row at adapter position 0 is redrawn, and only if it is currently
            // bound as a detail holder; otherwise only the model is updated.
            RecyclerView.ViewHolder viewHolder = listRv.findViewHolderForAdapterPosition(0);
            if (viewHolder instanceof DynamicDetailsAdapter.DynamicDetailsViewHolder) {
                DynamicDetailsAdapter.DynamicDetailsViewHolder holder = (DynamicDetailsAdapter.DynamicDetailsViewHolder) viewHolder;
                holder.updateLikeState(dynamicDetails);
                holder.updateLikes(dynamicDetails.getPraiseList());
            }
        }

        @Override
        public void onFailure(Throwable e) {
            showMessage(message);
        }
    };

    private void sendLike(@NonNull DynamicDetailsModel detail) {
        if (dynamicType == 2) {
            // Personal posts are liked by user_dynamic_id and every other type by team_dynamic_id,
            // both through likeCallback.
            request(HttpRequester.dynamicApi().likeUserDynamic(detail.getUser_dynamic_id()), likeCallback);
        } else {
            request(HttpRequester.dynamicApi().likeTeamDynamic(detail.getTeam_dynamic_id()), likeCallback);
        }
    }

    private void setupListAndRefresh() {
        // 查看更多点赞
        Intent intent = new Intent(context, MoreLikeUsersActivity.class);
        intent.putExtra("dynamic_id", dynamicId);
        // Passed as an int extra, which MoreLikeUsersActivity reads with getIntExtra.
        intent.putExtra("type", dynamicType);
        context.startActivity(intent);
    }

}
