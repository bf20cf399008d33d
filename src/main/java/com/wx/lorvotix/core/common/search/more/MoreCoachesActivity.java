/*
 * Lists coach results from the global search for the key and type carried in the launching Intent,
 * fetched ten rows at a time. The static start method writes both extras. initData reads them
 * back, builds the adapter and enables load-more. onCreate shows the loading state and fires the
 * first refresh. onRefresh always fetches page 1 and replaces the adapter contents, while
 * onLoadMore asks for the page after the adapter's curPage and appends it, so both depend on the
 * adapter and the two search fields set in initData.
 */
package com.wx.lorvotix.core.common.search.more;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.wx.lorvotix.app.basecontroller.BaseListActivity;
import com.wx.lorvotix.core.common.search.model.SearchCoachResultModel;
import com.wx.lorvotix.core.common.search.more.apapter.MoreCoachesAdapter;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

public class MoreCoachesActivity extends BaseListActivity {

    /**
     * start writes both extras under these constants and initData reads them back with the same
     * ones, so the pair must stay in step.
     */
    public static final String SEARCH_TYPE_EXTRA_KEY = "key_search_type";
    public static final String SEARCH_KEY_EXTRA_KEY = "key_search_key";
    public MoreCoachesAdapter adapter;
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
        // The empty-string defaults last only until this runs; an extra that was never put comes
        // back as null.
        searchKey = getIntent().getStringExtra(SEARCH_KEY_EXTRA_KEY);
        searchType = getIntent().getStringExtra(SEARCH_TYPE_EXTRA_KEY);
        commonNavView.setTitle("更多教练");
        // The adapter starts empty and holds the search key; onRefresh fills it.
        adapter = new MoreCoachesAdapter(this, new ArrayList<SearchCoachResultModel>(), searchKey);
        listRv.setAdapter(adapter);
        refreshLayout.setEnableLoadMore(true);
    }

    @Override public void onLoadMore() {

        ResponseCallback<List<SearchCoachResultModel>> callback = new ResponseCallback<List<SearchCoachResultModel>>() {

            @Override public void onSuccess(List<SearchCoachResultModel> data) {
                if (null != adapter) {
                    adapter.addToLast(data);
                }
                // A page shorter than ten rows is taken as the last one: 7 rows turns load-more
                // off, while exactly 10 leaves it on for one more request.
                setNoMoreData(data.size() < 10);
            }

            @Override public void onFailure(Throwable e) {
                // A failed next page only reports the message and calls finishRefresh; rows
                // already in the adapter stay.
                showMessage(message);
                finishRefresh();
            }
        };

        // The page number is derived from the adapter: with curPage at 1 this requests page 2.
        request(HttpRequester.commonApi().globalSearchCoaches(searchKey, searchType, "single", adapter.curPage + 1), callback);
    }

    @Override public void onRefresh() {

        ResponseCallback<List<SearchCoachResultModel>> callback = new ResponseCallback<List<SearchCoachResultModel>>() {

            @Override public void onSuccess(List<SearchCoachResultModel> data) {
                if (null != adapter) {
                    adapter.update(data);
                }
                // The same short-page test decides finishLoading, so a first page of 4 rows
                // already marks the list as complete.
                finishLoading(data.size() < 10);
            }

            @Override public void onFailure(Throwable e) {
                showMessage(message);
                onLoadFailed();
            }
        };

        // A refresh always restarts at page 1, and its success replaces rather than appends the
        // adapter rows.
        request(HttpRequester.commonApi().globalSearchCoaches(searchKey, searchType, "single", 1), callback);
    }

    /**
     * Launches the screen with the search type and key packed under the keys initData reads.
     */
    public static void start(Context context, String searchType, String searchKey) {
        Intent starter = new Intent(context, MoreCoachesActivity.class);
        starter.putExtra(MoreCoachesActivity.SEARCH_TYPE_EXTRA_KEY, searchType);
        starter.putExtra(SEARCH_KEY_EXTRA_KEY, searchKey);
        context.startActivity(starter);
    }
}
