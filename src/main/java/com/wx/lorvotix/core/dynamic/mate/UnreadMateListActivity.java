/*
 * Pages through the user's unread mate messages and opens the mate details for a tapped message.
 * onCreate shows the loader and calls onRefresh for page 1, and load-more then asks for the page
 * after adapter.curPage. Every request passes 2 as the first argument of unreadList, and pages are
 * treated as holding ten rows.
 */
package com.wx.lorvotix.core.dynamic.mate;

import android.os.Bundle;

import com.wx.lorvotix.app.basecontroller.BaseListActivity;
import com.wx.lorvotix.core.dynamic.frend.model.UnReadMsgModel;
import com.wx.lorvotix.core.dynamic.mate.adapter.UnreadMateAdapter;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 未读消息列表
 */
public class UnreadMateListActivity extends BaseListActivity {

    public UnreadMateAdapter adapter;

    @Override
    public boolean hasMoreData() {
        return adapter == null || adapter.isEmpty();
    }

    @Override
    public void initData() {
        commonNavView.setTitle("新消息");

        // Load-more is turned on here so that the refresh layout can trigger onLoadMore.
        refreshLayout.setEnableLoadMore(true);
        adapter = new UnreadMateAdapter(this, new ArrayList<UnReadMsgModel>());
        listRv.setAdapter(adapter);

        adapter.setOnItemClickListener(holder -> {
            UnReadMsgModel item = adapter.getItem(holder.getLayoutPosition());
            // The message's target id is passed as the id for the details screen.
            MateDetailsActivity.start(context, item.getTarget_id());
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showLoading();
        onRefresh();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // The first argument 2 matches onRefresh, so both calls ask for the same list; with
        // curPage at 1 this requests page 2.
        request(HttpRequester.dynamicApi().unreadList(2, adapter.curPage + 1),
                new ResponseCallback<List<UnReadMsgModel>>() {
                    @Override
                    public void onSuccess(List<UnReadMsgModel> models) {
                        // A page under 10 rows, say 3, marks the end before those rows are
                        // appended.
                        setNoMoreData(models.size() < 10);
                        if (adapter != null) {
                            adapter.addToLast(models);
                        }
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
        request(HttpRequester.dynamicApi().unreadList(2, 1),
                new ResponseCallback<List<UnReadMsgModel>>() {
                    @Override
                    public void onSuccess(List<UnReadMsgModel> models) {
                        if (adapter != null) {
                            adapter.update(models);
                        }
                        // Passes true when the first page has fewer than 10 rows, so no load-more
                        // follows.
                        finishLoading(models.size() < 10);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        showToast(message);
                        onLoadFailed();
                    }
                });
    }
}
