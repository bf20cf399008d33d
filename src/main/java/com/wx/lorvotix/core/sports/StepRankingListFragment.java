/*
 * Shows the step ranking in a paged, pull-to-refresh list. A refresh first requests the top three,
 * and only when that succeeds does it request page 1 of the list, so the header and rows load as
 * one chain. Load-more then asks for the page after adapter.curPage. A user change listener,
 * registered in initData and removed in onDestroyView, shows the empty state on logout and reloads
 * everything on login.
 */
package com.wx.lorvotix.core.sports;

import com.wx.lorvotix.app.basecontroller.BaseListFragment;
import com.wx.lorvotix.core.user.model.LoginInstance;
import com.wx.lorvotix.core.user.model.UserInfo;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;
import user.session.UserChangeAdapter;
import user.session.UserChangeListener;
import user.session.UserManager;
import com.wx.lorvotix.weight.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 计步排行榜fragment
 */
public class StepRankingListFragment extends BaseListFragment {

  public StepRankingListAdapter adapter;

  /**
   * Resolved during field initialization, before initData runs.
   */
  public UserManager userManager = getManager(UserManager.class);
  public UserChangeListener userChangeListener = new UserChangeAdapter() {
    @Override
    public void onLogout() {
      super.onLogout();
      showEmpty();
    }

    @Override
    public void onLogin(UserInfo userInfo, LoginInstance loginInstance) {
      showLoading();
      refreshData();
    }
  };

  @Override
  public boolean isDataEmpty() {
    // The fragment counts as empty only when there are no rows and no top-three data. A top-three
    // response alone therefore keeps the list visible.
    return adapter == null || (adapter.isEmpty() && adapter.top3 == null);
  }

  @Override
  public void initData() {
    cardLoadingLayout.setPadding(0, DensityUtil.dip2px(getContext(), 10f), 0, DensityUtil.dip2px(getContext(), 10f));

    adapter = new StepRankingListAdapter(getContext(), new ArrayList<>());
    listRv.setAdapter(adapter);
    refreshLayout.setEnableLoadMore(true);
    // The first load is deferred 300 ms after the adapter is attached, instead of starting inside
    // initData.
    refreshLayout.postDelayed(() -> {
      showLoading();
      refreshData();
    }, 300);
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
    // Pages start at 1, because refresh requests page 1; each load-more asks for the page after
    // the adapter's curPage.
    request(HttpRequester.sportsApi().getRankList(adapter.curPage + 1),  new ResponseCallback<List<StepRankingBean>>() {
      @Override
      public void onSuccess(List<StepRankingBean> response) {
        if (adapter != null) {
          adapter.addToLast(response);
        }
        // A page with fewer than 10 entries is treated as the last. For example, 7 results turn
        // further load-more off.
        setNoMoreData(response.size() < 10);
      }

      @Override
      public void onFailure(Throwable t) {
        showMessage(message);
        finishRefresh();
      }
    });
  }

  @Override
  public void refreshData() {
    // Only the top-three request is started here; the list request follows from its success
    // callback.
    loadTop3();
  }

  private void loadTop3() {
    request(HttpRequester.sportsApi().getRankTop3(), new ResponseCallback<StepRankingTop3Bean>() {
      @Override
      public void onSuccess(StepRankingTop3Bean response) {
        if (adapter != null) {
          adapter.setTop3(response);
        }
        // Chained on success, so a top-three failure never requests the list and goes straight to
        // onLoadFailed.
        loadRankList();
      }

      @Override
      public void onFailure(Throwable t) {
        showMessage(message);
        onLoadFailed();
      }
    });
  }

  private void loadRankList() {
    request(HttpRequester.sportsApi().getRankList(1),  new ResponseCallback<List<StepRankingBean>>() {
      @Override
      public void onSuccess(List<StepRankingBean> response) {
        if (adapter != null) {
          // Page 1 replaces the existing rows rather than appending to them.
          adapter.update(response);
        }
        // Uses the same 10-entry threshold as load-more to decide whether more pages exist.
        finishLoading(response.size() < 10);
      }

      @Override
      public void onFailure(Throwable t) {
        showMessage(message);
        onLoadFailed();
      }
    });
  }
}
