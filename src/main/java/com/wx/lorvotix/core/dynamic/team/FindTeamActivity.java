/*
 * Shows a paged, searchable list of teams and opens a team's details when a row is tapped.
 * onCreate starts the first load through onRefresh, which fetches page 1 for searchKeyword and
 * replaces the adapter's rows. onLoadMore asks for the page after the adapter's curPage and
 * appends it, so it needs setupListAndRefresh to have created teamsAdapter. In both paths a page
 * shorter than 10 rows is taken as the end of the results. Pressing the keyboard's search action
 * stores the trimmed text in searchKeyword and triggers the refresh layout, so the next page-1
 * query uses the new keyword.
 */
package com.wx.lorvotix.core.dynamic.team;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseListActivity;
import com.wx.lorvotix.core.dynamic.team.adapter.FindTeamsAdapter;
import com.wx.lorvotix.core.dynamic.team.model.RecommendTeamModel;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 找队伍 页面
 */
public class FindTeamActivity extends BaseListActivity {

  /**
   * Search box whose trimmed text becomes searchKeyword when the IME search action fires.
   */
  @BindView(R.id.et_search)
  public EditText searchEt;

  public FindTeamsAdapter teamsAdapter;

  /**
   * A String field with no initializer, so it is null until the first search, and the initial
   * onRefresh sends that null keyword.
   */
  public String searchKeyword;

  @Override
  public int getLayoutRes() {
    return R.layout.team_activity_find;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    showLoading();
    onRefresh();
  }

  @OnClick(R.id.create_team_ll)
  public void onViewClicked() {
    startActivity(CreateTeamActivity.class);
  }

  @Override
  public boolean hasMoreData() {
    return teamsAdapter == null || teamsAdapter.isEmpty();
  }

  @Override
  public void initData() {
    setupListAndRefresh();
    // Load-more is switched on here so the list can reach onLoadMore for later pages.
    refreshLayout.setEnableLoadMore(true);
  }

  @Override
  public void onLoadMore() {
    // Requests the page after the adapter's curPage; for example, a curPage of 2 asks for page 3.
    request(HttpRequester.dynamicApi()
        .searchTeam(searchKeyword, teamsAdapter.curPage + 1), new ResponseCallback<List<RecommendTeamModel>>() {

      @Override
      public void onSuccess(List<RecommendTeamModel> recommendTeamModels) {
        if (teamsAdapter != null) {
          teamsAdapter.addToLast(recommendTeamModels);
        }
        // Fewer than 10 rows, for example 7, marks the list as having no more data; exactly 10
        // keeps load-more available.
        setNoMoreData(recommendTeamModels.size() < 10);
      }

      @Override
      public void onFailure(Throwable e) {
        showToast(message);
        finishRefresh();
      }
    });
  }

  @Override
  public void onRefresh() {
    request(HttpRequester.dynamicApi()
        .searchTeam(searchKeyword, 1), new ResponseCallback<List<RecommendTeamModel>>() {

      @Override
      public void onSuccess(List<RecommendTeamModel> recommendTeamModels) {
        if (teamsAdapter != null) {
          // Replaces the rows with page 1 and hands the current keyword to the adapter together
          // with the data.
          teamsAdapter.setDataWithKeyword(recommendTeamModels, searchKeyword);
        }
        // The same 10-row threshold as in onLoadMore decides whether further pages can be loaded.
        finishLoading(recommendTeamModels.size() < 10);
      }

      @Override
      public void onFailure(Throwable e) {
        showToast(message);
        // onLoadFailed hands the failed first load to the base class's failure handling.
        onLoadFailed();
      }
    });
  }

  public void setupListAndRefresh() {
    teamsAdapter = new FindTeamsAdapter(this, new ArrayList<>());
    listRv.setAdapter(teamsAdapter);
    teamsAdapter.setOnItemClickListener(holder -> {
      // The position is read from the holder at click time, so it matches the adapter's current
      // contents.
      RecommendTeamModel teamModel = teamsAdapter.getItem(holder.getLayoutPosition());
      Intent it = new Intent(context, TeamDetailsActivity.class);
      // The team id and captain id travel under the keys "teamID" and "captainID"; the receiving
      // screen has to read the same strings.
      it.putExtra("teamID", teamModel.getTeam_id());
      it.putExtra("captainID", teamModel.getYid());
      startActivity(it);
    });

    searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the IME search action is consumed; other editor actions return false so default
        // handling continues.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          searchKeyword = searchEt.getText()
              .toString()
              .trim();
          // The refresh layout's auto refresh starts the page-1 reload with the keyword that was
          // just stored.
          refreshLayout.autoRefresh();
          return true;
        }
        return false;
      }
    });
  }
}
