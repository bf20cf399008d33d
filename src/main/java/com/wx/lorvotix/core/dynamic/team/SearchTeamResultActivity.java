/*
 * Shows team search results page by page for the "searchKey" extra. onCreate shows a loading state
 * and calls onRefresh, which fetches page 1 and replaces the adapter's items. onLoadMore fetches
 * the page after adapter.curPage and adds it at the end. A page with fewer than 10 items is
 * treated as the last one. Tapping a result opens TeamDetailsActivity for that team.
 */
package com.wx.lorvotix.core.dynamic.team;

import android.content.Intent;
import android.os.Bundle;

import com.wx.lorvotix.app.basecontroller.BaseListActivity;
import com.wx.lorvotix.core.dynamic.team.adapter.SearchTeamResultAdapter;
import com.wx.lorvotix.core.dynamic.team.model.RecommendTeamModel;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

public class SearchTeamResultActivity extends BaseListActivity {
    public SearchTeamResultAdapter adapter;

    public String searchKey = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showLoading();
        onRefresh();
    }

    @Override
    public boolean hasMoreData() {
        // This is true while there is no adapter or the adapter has no items, and false once any
        // results are shown.
        return adapter == null || adapter.isEmpty();
    }

    @Override
    public void initData() {
        commonNavView.setTitle("搜索结果");
        searchKey = getIntent().getStringExtra("searchKey");
        setupListAndRefresh();
    }

    /**
     * 初始化RecyclerView
     */
    private void setupListAndRefresh() {
        // The adapter starts empty; the first successful refresh fills it through update.
        adapter = new SearchTeamResultAdapter(this, new ArrayList<>());
        listRv.setAdapter(adapter);
        refreshLayout.setEnableLoadMore(true);

        adapter.setOnItemClickListener(holder -> {
            // getLayoutPosition maps the tapped holder to its item in the adapter's list.
            RecommendTeamModel data = adapter.getItem(holder.getLayoutPosition());
            Intent intent = new Intent(context, TeamDetailsActivity.class);
            intent.putExtra("teamID",data.getTeam_id());
            // TeamDetailsActivity receives the team id and the model's yid under the keys "teamID"
            // and "captainID".
            intent.putExtra("captainID",data.getYid());
            context.startActivity(intent);

        });
    }

    @Override
    public void onLoadMore() {
        // adapter is used here without a null check, so setupListAndRefresh must have run before
        // any load more. For example, if curPage is 2, page 3 is requested.
        request(HttpRequester.dynamicApi().searchTeam(searchKey, adapter.curPage + 1), new ResponseCallback<List<RecommendTeamModel>>() {
            @Override
            public void onSuccess(List<RecommendTeamModel> data) {
                if (adapter != null) {
                    adapter.addToLast(data);
                }
                // For example, 7 items mark the end of the results. A full page of 10 keeps load
                // more on, and a later short or empty page turns it off.
                setNoMoreData(data.size() < 10);
            }

            @Override
            public void onFailure(Throwable e) {
                showToast(message);
                // A failed load more keeps the items already shown and only stops the loading
                // indicator.
                finishRefresh();
            }
        });
    }

    @Override
    public void onRefresh() {
        request(HttpRequester.dynamicApi().searchTeam(searchKey, 1), new ResponseCallback<List<RecommendTeamModel>>() {
            @Override
            public void onSuccess(List<RecommendTeamModel> data) {
                if (adapter != null) {
                    adapter.update(data);
                }
                // The same rule applies to the first page: fewer than 10 results tells
                // finishLoading that no more pages exist.
                finishLoading(data.size() < 10);
            }

            @Override
            public void onFailure(Throwable e) {
                showToast(message);
                // A failed first page goes to onLoadFailed, which is different from the failure
                // path of load more.
                onLoadFailed();
            }
        });
    }

}
