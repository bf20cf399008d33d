/*
 * Shows the teams the user created and the teams they joined in one list with sticky section
 * headers. Refresh fetches both lists in one request and sets isCreate on each created team. It
 * then joins created teams first and joined teams second, and gives the adapter both counts so it
 * can split the sections. Tapping a row opens the team's details. The manage action opens
 * TeamManagerActivity for a result, and an OK result shows the loading view and reloads. All data
 * arrives in one response, so loading always finishes with no more pages.
 */
package com.wx.lorvotix.core.dynamic.team;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseListActivity;
import com.wx.lorvotix.core.dynamic.mate.model.GetMyTeamResult;
import com.wx.lorvotix.core.dynamic.mate.model.TeamModel;
import com.wx.lorvotix.core.dynamic.team.adapter.MyTeamsAdapter;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;
import com.wx.lorvotix.weight.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的团队 页面
 */
public class MyTeamsActivity extends BaseListActivity {

  public MyTeamsAdapter teamsAdapter;

  /**
   * Request code matched in onActivityResult to recognise the result from TeamManagerActivity.
   */
  public static final int REQUEST_CODE_TEAM_MANAGER = 11;

  @Override
  public int getLayoutRes() {
    return R.layout.team_activity_myteams;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    showLoading();
    onRefresh();
  }

  @Override
  public boolean hasMoreData() {
    return teamsAdapter == null || teamsAdapter.isEmpty();
  }

  @Override
  public void initData() {
    commonNavView.setTitle("我的团队");
    teamsAdapter = new MyTeamsAdapter(this, new ArrayList<>());
    listRv.setAdapter(teamsAdapter);
    teamsAdapter.setOnItemClickListener(holder -> {
      TeamModel teamModel = teamsAdapter.getItem(holder.getLayoutPosition());
      Intent it = new Intent(context, TeamDetailsActivity.class);
      it.putExtra("teamID", teamModel.getTeam_id());
      it.putExtra("captainID", teamModel.getYid());
      startActivity(it);
    });
    // The manage action passes the team's id, name and logo URL, and its type mapped to a boolean.
    teamsAdapter.setOnManageTeamClickListener(dataBean -> {

      Intent it = new Intent(context, TeamManagerActivity.class);
      it.putExtra("teamID", dataBean.getTeam_id());
      it.putExtra("title", dataBean.getTeam_name());
      it.putExtra("logo_path", dataBean.getLogo_url());
      // A type of 1 sends isPromote true; any other type value sends false.
      if (dataBean.getType() == 1) {
        it.putExtra("isPromote", true);
      } else {
        it.putExtra("isPromote", false);
      }

      startActivityForResult(it, REQUEST_CODE_TEAM_MANAGER);
    });
    // The sticky header decoration is built on the same adapter and caches its headers, so it must
    // be told when the data changes.
    StickyRecyclerHeadersDecoration sticDeco = new StickyRecyclerHeadersDecoration(teamsAdapter);
    listRv.addItemDecoration(sticDeco);
    teamsAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
      @Override
      public void onChanged() {
        // Runs when the adapter reports a full data change, so the headers are rebuilt for the new
        // section sizes after a refresh.
        sticDeco.invalidateHeaders();
      }
    });
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == REQUEST_CODE_TEAM_MANAGER && resultCode == RESULT_OK) {
      showLoading();
      onRefresh();
    }
  }

  @Override
  public void onRefresh() {
    request(HttpRequester.dynamicApi()
        .selfTeamList(), new ResponseCallback<GetMyTeamResult>() {

      @Override
      public void onSuccess(GetMyTeamResult getMyTeamResult) {
        if (teamsAdapter != null) {
          List<TeamModel> captainList = getMyTeamResult.getEstablish();
          // Created teams are flagged before merging, because after merging only this flag and the
          // counts tell the two groups apart.
          for (TeamModel model : captainList) {
            model.isCreate = true;
          }

          List<TeamModel> memberList = getMyTeamResult.getParticipate();

          List<TeamModel> dataList = new ArrayList<>();
          // Order matters: with 2 created and 3 joined teams, positions 0–1 form the created
          // section and 2–4 the joined section, which matches the counts passed to setData.
          dataList.addAll(captainList);
          dataList.addAll(memberList);

          teamsAdapter.setData(dataList, captainList.size(), memberList.size());
        }
        // true is passed because the whole result comes in one response and there is no further
        // page to load.
        finishLoading(true);
      }

      @Override
      public void onFailure(Throwable e) {
        showToast(message);
        onLoadFailed();
      }
    });
  }
}
