/*
 * Same flow as the followed-activities list, but every request passes type argument 3 to
 * getFollowActivities. initData wires the adapter, the click-through to WebViewActivity and
 * load-more, then shows the loading state and refreshes. Refresh reloads page 1 and replaces the
 * rows, and load-more asks for the page after adapter.curPage and appends it. A reply under 10
 * items marks the list finished.
 */
package com.wx.lorvotix.core.mine.follow;

import com.wx.lorvotix.app.basecontroller.BaseListFragment;
import com.wx.lorvotix.core.common.webview.WebViewActivity;
import com.wx.lorvotix.core.find.match.MatchListAdapter;
import com.wx.lorvotix.core.find.match.model.MatchActivityModel;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

public class MyFollowMatchesFragment extends BaseListFragment {
    public MatchListAdapter adapter;

    @Override
    public boolean isDataEmpty() {
        // True before initData runs, while adapter is still null.
        return adapter == null || adapter.isEmpty();
    }

    @Override
    public void initData() {
        adapter = new MatchListAdapter(getContext(), new ArrayList<>());
        listRv.setAdapter(adapter);
        adapter.setOnItemClickListener(holder -> {
            MatchActivityModel model = adapter.getItem(holder.getLayoutPosition());
            WebViewActivity.start(getContext(), model.getView_link(), model.getProduct_id(),model.getList_type());
        });
        refreshLayout.setEnableLoadMore(true);
        showLoading();
        // Runs last so the adapter exists before any response arrives.
        refreshData();
    }

    @Override
    public void loadMoreData() {
        super.loadMoreData();
        // With adapter.curPage at 1 this asks for page 2, with the same type 3 used on refresh.
        request(HttpRequester.userApi().getFollowActivities(adapter.curPage + 1, 3), new ResponseCallback<List<MatchActivityModel>>() {
            @Override
            public void onSuccess(List<MatchActivityModel> datas) {
                if (adapter != null) adapter.addToLast(datas);
                // fewer than a full page means there is nothing more to load
                setNoMoreData(datas.size() < 10);
            }

            @Override
            public void onFailure(Throwable e) {
                showToast(message);
                finishRefresh();
            }
        });
    }

    @Override
    public void refreshData() {
        request(HttpRequester.userApi().getFollowActivities(1, 3), new ResponseCallback<List<MatchActivityModel>>() {
            @Override
            public void onSuccess(List<MatchActivityModel> datas) {
                if (adapter != null) adapter.update(datas);
                // A full page of 10 keeps load-more enabled; 4 items ends it.
                finishLoading(datas.size() < 10);
            }

            @Override
            public void onFailure(Throwable e) {
                showToast(message);
                onLoadFailed();
            }
        });
    }

}
