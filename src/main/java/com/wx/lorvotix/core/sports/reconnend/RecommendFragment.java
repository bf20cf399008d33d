/*
 * Runs the recommend tab: a list whose header shows the user's sport summary and offers shortcuts,
 * followed by paged recommended tracks. initData creates the adapter, wires header and item
 * clicks, starts the first refresh and subscribes to login changes, which onDestroyView undoes.
 * refreshData issues two independent requests, one for the header summary and one for page 1 of
 * the list, while loadMoreData appends the next page. Logging in triggers a fresh load and logging
 * out shows the empty state.
 */
package com.wx.lorvotix.core.sports.reconnend;

import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseListFragment;
import com.wx.lorvotix.core.sports.RememberStepActivity;
import com.wx.lorvotix.core.sports.SportHomeDataModel;
import com.wx.lorvotix.core.sports.additional.AdditionalActivity;
import com.wx.lorvotix.core.sports.moment.SportsMomentNumActivity;
import com.wx.lorvotix.core.sports.reconnend.adapter.RecommendListAdapter;
import com.wx.lorvotix.core.sports.reconnend.model.MySportModel;
import com.wx.lorvotix.core.sports.reconnend.model.RecommendModel;
import com.wx.lorvotix.core.sports.sporttarget.SportTargetActivity;
import com.wx.lorvotix.core.user.model.LoginInstance;
import com.wx.lorvotix.core.user.model.UserInfo;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;

import app.sports.switchtype.util.SportsUtils;
import user.session.UserChangeListener;
import user.session.UserChangeAdapter;
import user.session.UserManager;
import location.LocationManager;
import app.util.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * "推荐"界面
 */
public class RecommendFragment extends BaseListFragment {

    /**
     * A reply shorter than this ends paging; e.g. 3 items sets no-more-data, while 5 keeps
     * load-more on.
     */
    public static final int PAGE_SIZE = 5;//推荐运动分页加载时，每页5个数据

    /**
     * Fetched when the fragment instance is constructed, before any lifecycle callback runs.
     */
    public UserManager userManager = getManager(UserManager.class);

    public RecommendListAdapter adapter;

    public UserChangeListener userChangeListener = new UserChangeAdapter() {//账号状态变更的监听

        @Override
        public void onLogin(UserInfo userInfo, LoginInstance instance) {
            // Shows the loading view first, the same way the first load in initData does.
            showLoading();
            refreshData();//登录成功后，要重新刷新当前界面的数据
        }

        @Override
        public void onLogout() {
            super.onLogout();
            // Only switches to the empty view; the adapter's items are not cleared here.
            showEmpty();
        }
    };


    @Override
    public boolean isDataEmpty() {
        // The page counts as empty only when both the list and the header summary are missing, so
        // a loaded summary with no recommendations is not empty.
        return adapter == null || (adapter.isEmpty() && adapter.sportModel == null);
    }

    @Override
    public void initData() {
        adapter = new RecommendListAdapter(getContext(), new ArrayList<RecommendModel>());
        listRv.setAdapter(adapter);
        refreshLayout.setEnableLoadMore(true);
        adapter.setOnHeaderViewClickListener(new RecommendListAdapter.OnHeaderViewClickListener() {
            @Override
            public void onTrackClick() {//跳转到我的运动轨迹
                startActivity(MySportTrackActivity.class);
            }

            @Override
            public void onHistoryClick() {//历史记录
                startActivity(SportsMomentNumActivity.class);
            }

            @Override
            public void onStepClick() {//点击步数按钮
                // Devices without a step sensor are sent to the history page instead of the step
                // screen.
                if (SportsUtils.hasStepSensor(getContext())) {
                    startActivity(RememberStepActivity.class);// 记得步界面
                } else {
                    startActivity(SportsMomentNumActivity.class);
                }
            }

            @Override
            public void onAdditionalRecordClick() {//点击补录记录按钮
                startActivity(AdditionalActivity.class);
            }

            @Override
            public void onStartClick(SportHomeDataModel sportHomeDataModel) {//点击开始运动按钮
                openSportTargetPage(sportHomeDataModel);
            }
        });
        adapter.setOnItemViewsClickListener(new RecommendListAdapter.OnItemViewsClickListener() {
            @Override
            public void onViewClick(RecommendModel model) {

            }

            @Override
            public void onPraiseClick(final RecommendModel model) {
                if (model == null) {
                    return;
                }
                // Like state and count are captured before the request. Success flips them, e.g.
                // unliked with 8 likes becomes liked with 9, and failure leaves the model as it
                // was.
                final boolean b = model.getLike_status() == 1 ? true : false;//先保存当前的点赞状态
                final int likeCount = model.getLikes();//保存原有点赞数，
                request(HttpRequester.sportsApi().likeSports(model.getId()), new ResponseCallback<List>() {
                    @Override
                    public void onSuccess(List result) {
                        model.setLike_status(b ? 0 : 1);//设置成相反状态
                        model.setLikes(b ? likeCount - 1 : likeCount + 1);
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                    }
                });
            }

            @Override
            public void onDownloadClick(RecommendModel model) {
            }

            @Override
            public void onRunClick(RecommendModel model) {//去运动轨迹界面
                ViewSportTrackActivity.start(getContext(), model);
            }
        });
        showLoading();
        refreshData();
        // Added after the first refresh has started and removed in onDestroyView, so login events
        // stop reaching this fragment once its view is gone.
        userManager.addUserChangeListener(userChangeListener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        userManager.removeUserChangeListener(userChangeListener);
    }

    /**
     * 加载更多数据，分页加载
     */
    @Override
    public void loadMoreData() {
        super.loadMoreData();
        // Requests curPage + 1 from the adapter; e.g. curPage 2 asks for page 3.
        request(
                HttpRequester.sportsApi().getReommendSportsList(adapter.curPage + 1,
                        LocationManager.getInstance().getLongitude(),
                        LocationManager.getInstance().getLatitude(), ""),
                new ResponseCallback<List<RecommendModel>>() {
                    @Override
                    public void onSuccess(List<RecommendModel> data) {
                        if (adapter != null) {
                            adapter.addToLast(data);
                            // Set inside the null check, so with no adapter the load-more state is
                            // left unchanged.
                            setNoMoreData(data.size() < PAGE_SIZE);
                        }

                    }

                    @Override
                    public void onFailure(Throwable t) {
                        showMessage(message);
                        finishRefresh();
                    }
                });
    }

    /**
     * 刷新数据， 拉最新的数据
     */
    @Override
    public void refreshData() {
        // Header summary request. Its failure is silent and does not touch the loading state,
        // which only the list request below ends.
        request(HttpRequester.sportsApi().getSportsHomeData(), new ResponseCallback<MySportModel>() {
            @Override
            public void onSuccess(MySportModel data) {
                if (adapter != null) {
                    adapter.updateSportModel(data);
                }
            }

            @Override
            public void onFailure(Throwable t) {
            }
        });

        // Runs alongside the summary request without waiting for it, so the two replies may arrive
        // in either order.
        request(
                HttpRequester.sportsApi().getReommendSportsList((1), LocationManager.getInstance().getLongitude(), LocationManager.getInstance().getLatitude(), ""),
                new ResponseCallback<List<RecommendModel>>() {
                    @Override
                    public void onSuccess(List<RecommendModel> data) {
                        if (adapter != null) {
                            adapter.update(data);
                        }
                        // finishLoading is told whether page 1 was short; e.g. 2 items ends paging
                        // immediately.
                        finishLoading(data.size() < PAGE_SIZE);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        showMessage(message);
                        onLoadFailed();
                    }
                });
    }

    private void openSportTargetPage(SportHomeDataModel sportHomeDataModel) {
        // Network availability is checked first, so an offline tap shows an error even if summary
        // data is present.
        if (!NetworkUtil.isNetworkAvailable(getActivity())) {
            showMessage("网络链接失败，请检查网络设置！");
            return;
        }
        // With no summary to pass on, the page is refreshed and the user is asked to tap again.
        if (sportHomeDataModel == null) {
            showMessage("未获取到相关数据，下拉刷新后再点击");
            refreshLayout.autoRefresh();
            return;
        }

        SportTargetActivity.start(getContext(), sportHomeDataModel);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.recommendsport_fragment;
    }
}
