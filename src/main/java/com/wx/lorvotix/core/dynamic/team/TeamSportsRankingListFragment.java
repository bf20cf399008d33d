/*
 * Shows a paged ranking of team members' sports activity for one team and one ranking period. A
 * factory packs the team id and period into the arguments, and onCreate reads them back into
 * fields. initData builds the adapter and triggers the first fetch through refreshData.
 * refreshData always asks for page 1 and replaces the list, while loadMoreData asks for the page
 * after the adapter's current page and appends to it. Both treat a page of fewer than 10 rows as
 * the last page.
 */
package com.wx.lorvotix.core.dynamic.team;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.wx.lorvotix.app.basecontroller.BaseListFragment;
import com.wx.lorvotix.core.dynamic.team.adapter.TeamSportsRankingListAdapter;
import com.wx.lorvotix.core.dynamic.team.model.TeamSportsRankListModel;
import com.wx.lorvotix.core.dynamic.team.model.TeamSportsRankModel;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 队内成员运动排行榜
 */
public class TeamSportsRankingListFragment extends BaseListFragment {
    public static final String ARG_TEAM_ID = "TEAM_ID";
    public static final String ARG_INDEX = "INDEX";
    /**
     * Holds all loaded rows and the current page number; stays null until initData runs, which is
     * why isDataEmpty and both success callbacks check it.
     */
    public TeamSportsRankingListAdapter adapter;
    /**
     * Starts as an empty string and keeps that value when the fragment has no arguments; the
     * "week" default applies only when arguments exist but lack ARG_INDEX.
     */
    public String rankType = "";
    public String teamId;

    public TeamSportsRankingListFragment() {
    }

    /**
     * The index string becomes rankType, which is sent to the server as the ranking period and
     * also handed to the adapter.
     */
    public static TeamSportsRankingListFragment newInstance(String index, String teamId) {
        Bundle args = new Bundle();
        args.putString(ARG_INDEX, index);
        args.putString(ARG_TEAM_ID, teamId);
        TeamSportsRankingListFragment fragment = new TeamSportsRankingListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public boolean isDataEmpty() {
        // Reports empty both before initData has created the adapter and when it holds no rows.
        return adapter == null || adapter.isEmpty();
    }

    @Override
    public void initData() {
        // The adapter takes rankType at construction, so onCreate must already have read the
        // arguments by the time this runs.
        adapter = new TeamSportsRankingListAdapter(getContext(), new ArrayList<>(), rankType);
        listRv.setAdapter(adapter);

        refreshLayout.setEnableLoadMore(true);
        showLoading();
        // showLoading comes first so the loading state is visible until refreshData's callback
        // ends it through finishLoading or onLoadFailed.
        refreshData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            rankType = getArguments().getString(ARG_INDEX, "week");
            teamId = getArguments().getString(ARG_TEAM_ID);
        }
    }

    @Override
    public void loadMoreData() {
        // The page number comes from adapter.curPage, so this needs initData to have run; for
        // example, with curPage 2 it fetches page 3.
        request(HttpRequester.dynamicApi().sportRank(teamId, rankType, adapter.curPage + 1),
                new ResponseCallback<TeamSportsRankListModel>() {
                    @Override
                    public void onSuccess(TeamSportsRankListModel data) {
                        List<TeamSportsRankModel> rankModelList = data.getList();
                        if (adapter != null) adapter.addToLast(rankModelList);

                        // A short page ends paging: 7 rows means no more data, while exactly 10
                        // leaves load-more enabled for another request.
                        setNoMoreData(rankModelList.size() < 10);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        showMessage(message);
                        finishRefresh();
                    }
                });
    }

    @Override
    public void refreshData() {
        request(HttpRequester.dynamicApi().sportRank(teamId, rankType, 1),
                new ResponseCallback<TeamSportsRankListModel>() {
                    @Override
                    public void onSuccess(TeamSportsRankListModel data) {
                        List<TeamSportsRankModel> rankModelList = data.getList();
                        // setRankList receives the whole response model rather than just its list,
                        // and replaces what the adapter held before.
                        if (adapter != null) adapter.setRankList(data);

                        // finishLoading gets the same fewer-than-10 test, so a first page of, say,
                        // 4 rows also disables load-more.
                        finishLoading(rankModelList.size() < 10);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        showMessage(message);
                        onLoadFailed();
                    }
                });
    }
}
