/*
 * Shows a paged list of team dynamics, with a block of recommended teams, inside a refreshable
 * list. initData creates the adapter, wires the item callbacks, schedules the first load and
 * registers a user listener that reloads on login and shows the empty state on logout;
 * onDestroyView unregisters it. A refresh sends two independent requests, recommended teams and
 * page 1 of dynamics, while load-more asks for the adapter's current page plus one. A page with
 * fewer than 10 items ends paging. After a like request succeeds, the model is toggled locally and
 * only the visible row is rebound.
 */
package com.wx.lorvotix.core.dynamic.team;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.wx.lorvotix.app.basecontroller.BaseListFragment;
import com.wx.lorvotix.core.common.share.ShareDynModel;
import com.wx.lorvotix.core.common.webview.WebViewActivity;
import com.wx.lorvotix.core.dynamic.commom.DynamicDetailsActivity;
import com.wx.lorvotix.core.dynamic.commom.model.DynamicModel;
import com.wx.lorvotix.core.dynamic.team.adapter.TeamDynamicsAdapter;
import com.wx.lorvotix.core.dynamic.team.model.RecommendTeamModel;
import com.wx.lorvotix.core.user.model.LoginInstance;
import com.wx.lorvotix.core.user.model.UserInfo;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;
import com.wx.lorvotix.weight.DensityUtil;

import app.dynamic.DynamicShareUtils;
import user.session.UserChangeAdapter;
import user.session.UserChangeListener;
import user.session.UserManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 团动态
 */
public class TeamDynamicsFragment extends BaseListFragment {

    public TeamDynamicsAdapter adapter;

    /**
     * Obtained during field initialization, before initData runs.
     */
    public UserManager userManager = getManager(UserManager.class);
    public UserChangeListener userChangeListener = new UserChangeAdapter() {
        @Override
        public void onLogin(UserInfo userInfo, LoginInstance instance) {
            // On login the loading state is shown before both lists are fetched again.
            showLoading();
            refreshData();
        }

        @Override
        public void onLogout() {
            super.onLogout();
            showEmpty();
        }
    };

    @Override
    public boolean isDataEmpty() {
        // Before initData creates the adapter, the list counts as empty.
        return adapter == null || adapter.isEmpty();
    }

    @Override
    public void initData() {
        // Pads the card loading layout by 10 dp on the left, top and right, and 0 at the bottom.
        cardLoadingLayout.setPadding(DensityUtil.dip2px(getContext(), 10.0F), DensityUtil.dip2px(getContext(), 10.0F), DensityUtil.dip2px(getContext(), 10.0F), 0);
        adapter = new TeamDynamicsAdapter(getContext(), new ArrayList<>());
        listRv.setAdapter(adapter);
        refreshLayout.setEnableLoadMore(true);
        adapter.setOnDynamicClickListener(new TeamDynamicsAdapter.DynamicClickListener() {
            @Override
            public void onLikeClick(DynamicModel dynamic, int position) {
                likeDynamic(dynamic, position);
            }

            @Override
            public void onCommentClick(DynamicModel dynamic, int position) {
                openDynamicDetails(dynamic);
            }

            @Override
            public void onShareClick(DynamicModel dynamic, int position) {
                openShareLink(dynamic);
            }

            @Override
            public void onAvatarClick(DynamicModel dynamic, int position) {
                openTeamDetails(dynamic);
            }

            @Override
            public void onItemClick(DynamicModel dynamic, int position) {
                openDynamicDetails(dynamic);
            }
        });

        // The first load runs 300 ms later through the refresh layout's handler, not synchronously
        // inside initData.
        refreshLayout.postDelayed(() -> {
            showLoading();
            refreshData();
        }, 300);

        // Paired with the removal in onDestroyView, so the listener is active only while this
        // fragment's view exists.
        userManager.addUserChangeListener(userChangeListener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        userManager.removeUserChangeListener(userChangeListener);
    }

    @Override
    public void loadMoreData() {
        super.loadMoreData();
        // The next page comes from the adapter's curPage; with curPage 2 this requests page 3, so
        // correct paging depends on the adapter advancing curPage.
        request(HttpRequester.dynamicApi().teamDynamicList(adapter.curPage + 1, null), new ResponseCallback<List<DynamicModel>>() {
            @Override
            public void onSuccess(List<DynamicModel> o) {
                // The number 10 is taken as the page size: 7 items end paging, while exactly 10
                // allow one more request even if that page turns out empty.
                setNoMoreData(o.size() < 10);
                if (adapter != null)
                    adapter.addToLast(o);
            }

            @Override
            public void onFailure(Throwable throwable) {
                showMessage(message);
                // Stops the refresh layout's indicator so a failed load-more does not leave it
                // spinning.
                finishRefresh();
            }
        });
    }

    @Override
    public void refreshData() {
        // The two requests are not ordered; a failed recommendation request is ignored, so the
        // dynamics list still loads.
        loadRecommendTeams();
        loadTeamDynamics();
    }

    private void loadRecommendTeams() {
        request(HttpRequester.dynamicApi().recommendTeam(1), new ResponseCallback<List<RecommendTeamModel>>() {
            @Override
            public void onSuccess(List<RecommendTeamModel> data) {
                if (adapter != null)
                    adapter.setRecommendTeams(data);
            }

            @Override
            public void onFailure(Throwable throwable) {
            }
        });
    }

    private void loadTeamDynamics() {
        request(HttpRequester.dynamicApi().teamDynamicList(1, null), new ResponseCallback<List<DynamicModel>>() {
            @Override
            public void onSuccess(List<DynamicModel> o) {
                if (adapter != null)
                    adapter.update(o);
                finishLoading(o.size() < 10);
            }

            @Override
            public void onFailure(Throwable throwable) {
                showMessage(message);
                // A failed first page switches the fragment to its load-failed state, even if
                // recommendations arrived.
                onLoadFailed();
            }
        });
    }

    private void openTeamDetails(DynamicModel dynamic) {
        Intent intent = new Intent(getContext(), TeamDetailsActivity.class);
        // An avatar tap opens the team's details with the keys teamID and captainID, the latter
        // taken from the dynamic's yid.
        intent.putExtra("teamID", dynamic.getTeam_id());
        intent.putExtra("captainID", dynamic.getYid());
        startActivity(intent);
    }

    private void openShareLink(DynamicModel positionDynamic) {
        // The share target is parsed from the dynamic's content, and its link, product id and
        // goods type are passed to the web view.
        ShareDynModel shareDyn = DynamicShareUtils.parseShareDyn(positionDynamic.getContent());
        WebViewActivity.start(getContext(), shareDyn.view_link, shareDyn.product_id, shareDyn.goodsType);
    }

    private void openDynamicDetails(DynamicModel dynamic) {
        Intent intent = new Intent(getContext(), DynamicDetailsActivity.class);
        intent.putExtra("dynamic_id", dynamic.getTeam_dynamic_id());
        // Comment taps and item taps both open details with the team dynamic id and the type value
        // "3".
        intent.putExtra("type", "3");
        startActivity(intent);
    }

    private void likeDynamic(final DynamicModel dynamic, final int position) {
        request(HttpRequester.dynamicApi().likeTeamDynamic(dynamic.getTeam_dynamic_id()), new ResponseCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                showMessage(message);
                // 更新点赞
                if (dynamic.isLiked()) {
                    dynamic.setStatus(0);
                    dynamic.setPraize_num(dynamic.getPraize_num() - 1);
                } else {
                    dynamic.setStatus(1);
                    dynamic.setPraize_num(dynamic.getPraize_num() + 1);
                }
                RecyclerView.ViewHolder viewHolder =
                        listRv.findViewHolderForAdapterPosition(position);
                if (viewHolder instanceof TeamDynamicsAdapter.DynamicViewHolder) {
                    ((TeamDynamicsAdapter.DynamicViewHolder) viewHolder).bindLikes(dynamic);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                showMessage(message);
            }
        });
    }
}
