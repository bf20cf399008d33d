/*
 * Lists submitted make-up workout records page by page. onCreate shows the loading state and runs
 * onRefresh, which fetches page 1 and replaces the adapter's contents. onLoadMore requests
 * adapter.curPage + 1 and appends the results. A page with fewer than 10 items is taken as the
 * last one.
 */
package com.wx.lorvotix.core.sports.additional;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.wx.lorvotix.app.basecontroller.BaseListActivity;
import com.wx.lorvotix.core.sports.additional.adapter.AdditionalHistoryAdapter;
import com.wx.lorvotix.core.sports.additional.model.AdditionalSportModel;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 补录记录页面
 */
public class AdditionalHistoryActivity extends BaseListActivity {
    public AdditionalHistoryAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showLoading();
        onRefresh();
    }

    @Override
    public boolean hasMoreData() {
        // True when there is no adapter yet or its list is empty.
        return adapter == null || adapter.isEmpty();
    }

    @Override
    public void initData() {
        commonNavView.setTitle("补录记录");
        adapter = new AdditionalHistoryAdapter(this, new ArrayList<>());
        listRv.setAdapter(adapter);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        request(HttpRequester.sportsApi().getSportsArList(adapter.curPage + 1), new ResponseCallback<List<AdditionalSportModel>>() {
            @Override
            public void onSuccess(List<AdditionalSportModel> body) {
                if (adapter != null) {
                    adapter.addToLast(body);
                }
                // 10 is treated as the page size: a page of 10 keeps loading open, while a page of
                // 7 marks the end.
                setNoMoreData((body.size() < 10));

            }

            @Override
            public void onFailure(Throwable error) {
                AdditionalHistoryActivity.this.showToast(message);
                finishRefresh();
            }
        });
    }

    @Override
    public void onRefresh() {
        request(HttpRequester.sportsApi().getSportsArList(1), new ResponseCallback<List<AdditionalSportModel>>() {
            @Override
            public void onSuccess(List<AdditionalSportModel> body) {
                if (adapter != null) {
                    adapter.update(body);
                }
                // The same page-size rule decides whether load-more stays available after the
                // first page.
                finishLoading((body.size() < 10));
            }

            @Override
            public void onFailure(Throwable error) {
                AdditionalHistoryActivity.this.showToast(message);
                onLoadFailed();
            }
        });
    }
}
