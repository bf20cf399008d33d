/*
 * Lists match results from the global search for the key and type carried in the launching Intent,
 * fetched ten rows at a time. The static start method writes both extras. initData reads them,
 * picks the title from the type and builds the adapter. onCreate then shows loading and triggers
 * the first refresh. onRefresh reloads page 1 into the adapter, and onLoadMore appends the page
 * after the adapter's curPage, so paging state lives in the adapter that both callbacks write to.
 */
package com.wx.lorvotix.core.common.search.more;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.wx.lorvotix.app.basecontroller.BaseListActivity;
import com.wx.lorvotix.core.common.search.model.SearchMAResultModel;
import com.wx.lorvotix.core.common.search.more.apapter.MoreMatchesAdapter;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

public class MoreMatchesActivity extends BaseListActivity {
    /**
     * Shared by start and initData; changing one side without the other leaves the fields null.
     */
    public static final String SEARCH_TYPE_EXTRA_KEY = "key_search_type";
    public static final String SEARCH_KEY_EXTRA_KEY = "key_search_key";
    public MoreMatchesAdapter adapter;
    public String searchKey = "";
    public String searchType = "";

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showLoading();
        onRefresh();
    }

    @Override public boolean hasMoreData() {
        return adapter == null || adapter.isEmpty();
    }

    @Override public void initData() {
        // getStringExtra yields null for a missing extra, which replaces the empty-string default.
        searchKey = getIntent().getStringExtra(SEARCH_KEY_EXTRA_KEY);
        searchType = getIntent().getStringExtra(SEARCH_TYPE_EXTRA_KEY);
        // Only a type equal to "hd" gets the first title; any other value, null included, falls to
        // the second, since the comparison is made on the literal.
        String title = "hd".equals(searchType) ? "更多活动" : "更多赛事";
        commonNavView.setTitle(title);
        adapter = new MoreMatchesAdapter(this, new ArrayList<SearchMAResultModel>(), searchKey);
        listRv.setAdapter(adapter);
        refreshLayout.setEnableLoadMore(true);
    }

    @Override public void onLoadMore() {

        ResponseCallback<List<SearchMAResultModel>> callback = new ResponseCallback<List<SearchMAResultModel>>() {

            @Override public void onSuccess(List<SearchMAResultModel> data) {
                if (null != adapter) {
                    adapter.addToLast(data);
                }
                // Fewer than ten rows means the server has no further page: 3 rows disables
                // load-more, 10 rows keeps it enabled.
                setNoMoreData(data.size() < 10);
            }

            @Override public void onFailure(Throwable e) {
                // On failure the existing rows are kept and only the refresh indicator is closed.
                showMessage(message);
                finishRefresh();
            }
        };

        // Requests the page after the adapter's current one, e.g. page 3 when curPage is 2.
        request(HttpRequester.commonApi().globalSearchMatches(searchKey, searchType, "single", adapter.curPage + 1), callback);
    }

    @Override public void onRefresh() {

        ResponseCallback<List<SearchMAResultModel>> callback = new ResponseCallback<List<SearchMAResultModel>>() {

            @Override public void onSuccess(List<SearchMAResultModel> data) {
                if (null != adapter) {
                    adapter.update(data);
                }
                // A first page under ten rows, say 6, finishes loading with no more data to fetch.
                finishLoading(data.size() < 10);
            }

            @Override public void onFailure(Throwable e) {
                showMessage(message);
                onLoadFailed();
            }
        };

        // Refresh always asks for page 1 and its success overwrites the adapter list.
        request(HttpRequester.commonApi().globalSearchMatches(searchKey, searchType, "single", 1), callback);
    }

    /**
     * Launcher that stores the type and key under the keys initData reads back.
     */
    public static void start(Context context, String searchType, String searchKey) {
        Intent starter = new Intent(context, MoreMatchesActivity.class);
        starter.putExtra(MoreMatchesActivity.SEARCH_TYPE_EXTRA_KEY, searchType);
        starter.putExtra(SEARCH_KEY_EXTRA_KEY, searchKey);
        context.startActivity(starter);
    }
}
