/*
 * Shows a paged list of online sports entries, requested page by page through
 * HttpRequester.sportsApi().getOnLineSports and held in an OnlineSportsAdapter. initData must run
 * before the load methods, since it creates the adapter they use; it then shows the loading state
 * and requests page 1. Both load paths compare each page against 10 items when deciding whether
 * more data remains.
 */
package com.wx.lorvotix.core.find.onlinematch;

import com.wx.lorvotix.app.basecontroller.BaseListFragment;
import com.wx.lorvotix.core.common.webview.WebViewActivity;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;
import com.wx.lorvotix.weight.DensityUtil;

import user.session.UserManager;

import java.util.ArrayList;
import java.util.List;

public class OnlineSportsFragment extends BaseListFragment {
    public UserManager userManager;

    public OnlineSportsAdapter adapter;

    public OnlineSportsFragment() {
        this.userManager = getManager(UserManager.class);
    }

    /**
     * Also true before initData has created the adapter.
     */
    @Override
    public boolean isDataEmpty() {
        return adapter == null || adapter.isEmpty();
    }

    @Override
    public void initData() {
        cardLoadingLayout.setPadding(DensityUtil.dip2px(getContext(), 10.0F),
                DensityUtil.dip2px(getContext(), 10.0F),
                DensityUtil.dip2px(getContext(), 10.0F),
                0);

        adapter = new OnlineSportsAdapter(getContext(), new ArrayList<>());
        listRv.setAdapter(adapter);

        // The url gets "&token=" plus the current auth token appended, so it is expected to
        // already carry a query string; the item's id and the string "0" are passed along to
        // WebViewActivity.start.
        adapter.setOnItemClickListener(holder -> {
            final OnLineSportsBean item = adapter.getItem(holder.getLayoutPosition());
            WebViewActivity.start(getContext(), item.url + "&token=" + userManager.getAuthToken(),
                    item.id, String.valueOf(0));
        });

        refreshLayout.setEnableLoadMore(true);
        showLoading();
        refreshData();
    }


    @Override
    public void loadMoreData() {
        super.loadMoreData();
        // Requests the page after adapter.curPage, so a curPage of 1 asks for page 2.
        request(HttpRequester.sportsApi().getOnLineSports(adapter.curPage + 1), new ResponseCallback<List<OnLineSportsBean>>() {
            @Override
            public void onSuccess(List<OnLineSportsBean> list) {
                adapter.addToLast(list);
                // The flag is true for a short page: 7 items pass true, while exactly 10 pass
                // false.
                setNoMoreData(list.size() < 10);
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
        request(HttpRequester.sportsApi().getOnLineSports(1), new ResponseCallback<List<OnLineSportsBean>>() {
            @Override
            public void onSuccess(List<OnLineSportsBean> list) {
                // Page 1 goes to adapter.update, and finishLoading gets whether that page held
                // fewer than 10 items.
                adapter.update(list);
                finishLoading(list.size() < 10);
            }

            @Override
            public void onFailure(Throwable t) {
                showMessage(message);
                onLoadFailed();
            }

        });
    }

}
