/*
 * Shows one page of the user's own sport tracks, either downloaded (position 1) or uploaded (any
 * other position), in a paged list. newInstance stores the position in the arguments, onCreate
 * reads it back, and initData creates the adapter, wires item clicks and starts the first refresh.
 * refreshData fetches page 1 and replaces the list, while loadMoreData fetches the page after the
 * adapter's current one and appends it. Each request sends the current longitude and latitude from
 * LocationManager, and a reply of fewer than 10 items marks the end of the list.
 */
package com.wx.lorvotix.core.sports.reconnend;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.wx.lorvotix.app.basecontroller.BaseListFragment;
import com.wx.lorvotix.core.sports.reconnend.adapter.MySportTrackListAdapter;
import com.wx.lorvotix.core.sports.reconnend.model.RecommendModel;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;

import location.LocationManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的运动轨迹Fragment
 */

public class MySportTrackFragment extends BaseListFragment {

    /**
     * Argument key under which newInstance stores and onCreate reads the tab position.
     */
    public static final String KEY_POSITION = "key_position";

    public MySportTrackListAdapter adapter;

    public int position;

    @Override
    public boolean isDataEmpty() {
        // Also true before initData has created the adapter.
        return adapter == null || adapter.isEmpty();
    }

    @Override
    public void initData() {
        adapter = new MySportTrackListAdapter(getContext(), new ArrayList<RecommendModel>());
        listRv.setAdapter(adapter);
        refreshLayout.setEnableLoadMore(true);
        bindItemClickListener();

        // The loading view is shown before the first refresh, and refreshData's callbacks end it
        // through finishLoading or onLoadFailed.
        showLoading();
        refreshData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments default to 0, which selects the uploaded list.
        position = getArguments() != null ? getArguments().getInt(KEY_POSITION) : 0;
    }

    /**
     * 加载更多数据，分页加载
     */
    @Override
    public void loadMoreData() {
        super.loadMoreData();
        if (position == 1) {//我下载的运动数据
            // Asks for curPage + 1, so the adapter's curPage must match the last page loaded; e.g.
            // with curPage 2 this requests page 3.
            request(
                    HttpRequester.sportsApi().getDownloadSportsList(adapter.curPage + 1, LocationManager.getInstance().getLongitude(), LocationManager.getInstance().getLatitude(), ""),
                    new ResponseCallback<List<RecommendModel>>() {
                        @Override
                        public void onSuccess(List<RecommendModel> data) {
                            if (adapter != null) {
                                adapter.addToLast(data);
                            }
                            // Fewer than 10 items means there is no further page; e.g. 7 items
                            // sets no-more-data, while exactly 10 keeps loading enabled.
                            setNoMoreData(data.size() < 10);
                        }

                        @Override
                        public void onFailure(Throwable t) {
                            showMessage(message);
                            // finishRefresh ends the pull state on failure, and the items already
                            // in the adapter stay as they are.
                            finishRefresh();
                        }
                    });
        } else { //我上传的运动数据
            request(
                    HttpRequester.sportsApi().getUploadSportsList(adapter.curPage + 1, LocationManager.getInstance().getLongitude(), LocationManager.getInstance().getLatitude(), ""),
                    new ResponseCallback<List<RecommendModel>>() {
                        @Override
                        public void onSuccess(List<RecommendModel> data) {
                            if (adapter != null) {
                                adapter.addToLast(data);
                            }
                            setNoMoreData(data.size() < 10);
                        }

                        @Override
                        public void onFailure(Throwable t) {
                            showMessage(message);
                            finishRefresh();
                        }
                    });
        }
    }

    /**
     * 刷新数据， 拉最新的数据
     */
    @Override
    public void refreshData() {
        if (position == 1) {//我下载的运动数据
            // Always page 1, and update replaces whatever the adapter held rather than appending.
            request(
                    HttpRequester.sportsApi().getDownloadSportsList(1, LocationManager.getInstance().getLongitude(), LocationManager.getInstance().getLatitude(), ""),
                    new ResponseCallback<List<RecommendModel>>() {
                        @Override
                        public void onSuccess(List<RecommendModel> data) {
                            if (adapter != null) {
                                adapter.update(data);
                            }
                            // finishLoading receives whether this first page was short, so a list
                            // of under 10 items disables load-more from the start.
                            finishLoading(data.size() < 10);
                        }

                        @Override
                        public void onFailure(Throwable t) {
                            showMessage(message);
                            // A failed refresh calls onLoadFailed, whereas a failed load-more only
                            // calls finishRefresh.
                            onLoadFailed();
                        }
                    });
        } else { //我上传的运动数据
            request(
                    HttpRequester.sportsApi().getUploadSportsList(1, LocationManager.getInstance().getLongitude(), LocationManager.getInstance().getLatitude(), ""),
                    new ResponseCallback<List<RecommendModel>>() {
                        @Override
                        public void onSuccess(List<RecommendModel> data) {
                            if (adapter != null) {
                                adapter.update(data);
                            }
                            finishLoading(data.size() < 10);
                        }

                        @Override
                        public void onFailure(Throwable t) {
                            showMessage(message);
                            onLoadFailed();
                        }
                    });
        }
    }

    /**
     * 给每一项item绑定点击事件
     */
    private void bindItemClickListener() {
        adapter.setOnItemViewsClickListener(new MySportTrackListAdapter.RecommendItemClickListener() {
            @Override
            public void onViewClick(RecommendModel model) {

            }

            @Override
            public void onPraiseClick(final RecommendModel model) {
                if (model == null) {
                    return;
                }
                // Status and count are captured at tap time, so the success callback flips from
                // these values even if the model changes meanwhile.
                final boolean b = model.getLike_status() == 1 ? true : false;//先保存当前的点赞状态
                final int likeCount = model.getLikes();//保存原有点赞数，
                request(HttpRequester.sportsApi().likeSports(model.getId()), new ResponseCallback<List>() {
                    @Override
                    public void onSuccess(List result) {
                        // Worked example: status 1 with 5 likes becomes status 0 with 4, and
                        // status 0 with 5 becomes status 1 with 6. On failure the model is left
                        // unchanged.
                        model.setLike_status(b ? 0 : 1);//设置成相反状态
                        model.setLikes(b ? likeCount - 1 : likeCount + 1);
                        if (adapter != null) {
                            // Every row is redrawn because the tapped model's index is not known
                            // here.
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {

                    }
                });
            }

            @Override
            public void onRunClick(RecommendModel model) {
                ViewSportTrackActivity.start(getContext(), model);//去运动轨迹界面
            }

            @Override
            public void onDownloadClick(RecommendModel model) {
            }
        });
    }

    /**
     * Storing position in the arguments bundle keeps it available when the system recreates the
     * fragment; 1 selects downloaded tracks and any other value selects uploaded ones.
     */
    public static MySportTrackFragment newInstance(int position) {//position为定位，我上传的运动，还是我下载的运动
        MySportTrackFragment fragment = new MySportTrackFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_POSITION, position);
        fragment.setArguments(bundle);
        return fragment;
    }

}
