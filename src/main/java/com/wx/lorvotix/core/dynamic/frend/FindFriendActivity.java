/*
 * Shows a paged list of people to add as friends, or of search results once a keyword is entered,
 * with ten rows making a full page. The keyboard's search action stores the trimmed text in
 * keyword and starts the refresh layout. onRefresh and onLoadMore then branch on whether keyword
 * is empty, so every page of a list comes from the same endpoint. First pages replace the
 * adapter's rows and finish loading. Later pages append, take the next page number from the
 * adapter's curPage and only update the no-more-data flag.
 */
package com.wx.lorvotix.core.dynamic.frend;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import butterknife.BindView;

import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseListActivity;
import com.wx.lorvotix.core.dynamic.frend.adapter.FindFriendListAdapter;
import com.wx.lorvotix.core.dynamic.frend.model.FindFriendModel;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

public class FindFriendActivity extends BaseListActivity {
    @BindView(R.id.et_search)
    public EditText searchEt;

    /**
     * Set only by the search action; an all-space entry trims to empty and sends refresh and
     * paging back to the plain friend list.
     */
    public String keyword;
    public FindFriendListAdapter adapter;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_find_friend;
    }

    @Override
    public boolean hasMoreData() {
        return adapter == null || adapter.isEmpty();
    }

    @Override
    public void initData() {
        commonNavView.bindActivity(this);
        adapter = new FindFriendListAdapter(this, new ArrayList<>());
        listRv.setAdapter(adapter);
        searchEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                keyword = searchEt.getText().toString().trim();
                refreshLayout.autoRefresh();
                // Consumes the search action; any other editor action returns false so the default
                // handling still runs.
                return true;
            }
            return false;
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showLoading();
        //加载好友列表
        onRefresh();

    }

    @Override
    public void onLoadMore() {
        // Calls the base handler first, then picks the page source by the same keyword test as
        // onRefresh so appended rows match the list on screen.
        super.onLoadMore();
        if (TextUtils.isEmpty(keyword)) {
            setupNextPage();
        } else {
            loadNextSearchPage();
        }
    }

    @Override
    public void onRefresh() {
        if (TextUtils.isEmpty(keyword)) {
            loadFriendList();
        } else {
            searchFriendList();
        }
    }

    private void loadFriendList() {
        // Always requests page 1 and replaces whatever the adapter showed.
        request(HttpRequester.dynamicApi().findFriends(1), new ResponseCallback<List<FindFriendModel>>() {
            @Override
            public void onSuccess(List<FindFriendModel> findFriendModels) {
                if (adapter != null) {
                    adapter.update(findFriendModels);
                }
                // Fewer than ten rows marks the last page: 7 rows passes true, while exactly 10
                // passes false. If the next page then comes back empty, setNoMoreData(true) ends
                // paging.
                finishLoading(findFriendModels.size() < 10);
            }

            @Override
            public void onFailure(Throwable e) {
                showMessage(message);
                onLoadFailed();
            }
        });
    }

    private void searchFriendList() {
        // Page 1 of the search; the second argument is the same constant in both search calls.
        request(HttpRequester.dynamicApi().searchFriends(1, 2, keyword), new ResponseCallback<List<FindFriendModel>>() {
            @Override
            public void onSuccess(List<FindFriendModel> findFriendModels) {
                if (adapter != null) {
                    adapter.updateWithKeyword(findFriendModels, keyword);
                }
                finishLoading(findFriendModels.size() < 10);
            }

            @Override
            public void onFailure(Throwable e) {
                showMessage(message);
                onLoadFailed();
            }
        });
    }

    private void loadNextSearchPage() {
        // The next page number is the adapter's curPage plus one, so the adapter is what tracks
        // how far paging has gone.
        request(HttpRequester.dynamicApi().searchFriends(adapter.curPage + 1, 2, keyword), new ResponseCallback<List<FindFriendModel>>() {
            @Override
            public void onSuccess(List<FindFriendModel> findFriendModels) {
                if (adapter != null) {
                    adapter.addToLastWithKeyword(findFriendModels, keyword);
                }
                setNoMoreData(findFriendModels.size() < 10);
            }

            @Override
            public void onFailure(Throwable e) {
                showMessage(message);
                // A failed further page only shows the message and calls finishRefresh; rows
                // already appended are not touched here.
                finishRefresh();
            }
        });
    }

    private void setupNextPage() {
        request(HttpRequester.dynamicApi().findFriends(adapter.curPage + 1), new ResponseCallback<List<FindFriendModel>>() {
            @Override
            public void onSuccess(List<FindFriendModel> findFriendModels) {
                if (adapter != null) {
                    adapter.addToLast(findFriendModels);
                }
                setNoMoreData(findFriendModels.size() < 10);
            }

            @Override
            public void onFailure(Throwable e) {
                showMessage(message);
                finishRefresh();
            }
        });
    }
}
