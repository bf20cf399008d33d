/*
 * Lists a team's notices page by page and lets a captain publish new ones. initData reads the team
 * id and the captain flag from the intent extras. When the flag is set, initData adds a menu
 * action that opens PubNoticeActivity for a result, and an OK result reloads the list. Refresh
 * loads page 1 and replaces the adapter's rows. Load more requests the page after curPage and
 * appends it. In both paths, fewer than 10 rows means the end of the list.
 */
package com.wx.lorvotix.core.dynamic.team;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.wx.lorvotix.app.basecontroller.BaseListActivity;
import com.wx.lorvotix.core.dynamic.team.adapter.TeamNoticeAdapter;
import com.wx.lorvotix.core.dynamic.team.model.TeamNoticeModel;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

public class MoreNoticeActivity extends BaseListActivity {

  /**
   * Overwritten in initData by the "team_id" extra, which is null if the starting intent did not
   * include it.
   */
  public String teamId = "";

  /**
   * Read from the "isCaption" extra; the key is spelled this way here, so the sending screen must
   * use the same spelling.
   */
  public boolean isCaptain = false;

  /**
   * Request code matched in onActivityResult to recognise the result of the publish screen.
   */
  public static final int REQUEST_CODE_PUBLISH_NOTICE = 0x79;

  public TeamNoticeAdapter noticeAdapter;

  @Override
  public boolean hasMoreData() {
    return noticeAdapter == null || noticeAdapter.isEmpty();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only an OK result from the publish screen reloads the list; a cancelled publish leaves the
    // list as it is.
    if (requestCode == REQUEST_CODE_PUBLISH_NOTICE && resultCode == RESULT_OK) {
      if (refreshLayout != null) {
        showLoading();
        refreshLayout.autoRefresh(100);
      }
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    showLoading();
    onRefresh();
  }

  @Override
  public void initData() {
    teamId = getIntent().getStringExtra("team_id");
    // Defaults to false when the extra is missing, so the publish menu then stays hidden.
    isCaptain = getIntent().getBooleanExtra("isCaption", false);
    commonNavView.setTitle("历史公告");
    if (isCaptain) {
      // The publish action is added only for captains; other users see just the title.
      commonNavView.initMenu("发布公告", v -> {
        Intent it = new Intent(context, PubNoticeActivity.class);
        it.putExtra("teamID", teamId);
        startActivityForResult(it, REQUEST_CODE_PUBLISH_NOTICE);
      });
    }

    // The captain flag is also passed to the adapter when it is constructed.
    noticeAdapter = new TeamNoticeAdapter(this, new ArrayList<>(), isCaptain);
    listRv.setAdapter(noticeAdapter);
    refreshLayout.setEnableLoadMore(true);
  }

  @Override
  public void onLoadMore() {

    // Asks for the page after curPage; with curPage 1 this requests page 2.
    request(HttpRequester.dynamicApi()
        .teamNoticList(teamId, noticeAdapter.curPage + 1), new ResponseCallback<List<TeamNoticeModel>>() {

      @Override
      public void onSuccess(List<TeamNoticeModel> data) {
        if (noticeAdapter != null) {
          noticeAdapter.addToLast(data);
        }
        // A short page, for example 4 rows, ends load-more; a full page of 10 keeps it available.
        setNoMoreData(data.size() < 10);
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
        .teamNoticList(teamId, 1), new ResponseCallback<List<TeamNoticeModel>>() {
      @Override
      public void onSuccess(List<TeamNoticeModel> data) {
        if (noticeAdapter != null) {
          // update replaces the rows with page 1, unlike addToLast in onLoadMore.
          noticeAdapter.update(data);
        }
        finishLoading(data.size() < 10);
      }

      @Override
      public void onFailure(Throwable e) {
        showToast(message);
        onLoadFailed();
      }
    });
  }
}
