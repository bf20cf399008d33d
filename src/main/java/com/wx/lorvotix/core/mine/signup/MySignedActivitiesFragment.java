/*
 * List page of the user's signed-up activities. initData creates an empty MatchListAdapter,
 * attaches it to listRv, shows loading and calls refreshData. refreshData requests
 * getMyAttendList(2) and replaces the adapter's items on success, or shows a toast and the failed
 * state on error. Tapping an item opens its view link in WebViewActivity, along with its product
 * id and list type.
 */
package com.wx.lorvotix.core.mine.signup;

import com.wx.lorvotix.app.basecontroller.BaseListFragment;
import com.wx.lorvotix.core.common.webview.WebViewActivity;
import com.wx.lorvotix.core.find.match.MatchListAdapter;
import com.wx.lorvotix.core.find.match.model.MatchActivityModel;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

public class MySignedActivitiesFragment extends BaseListFragment {

    public MatchListAdapter adapter;

    @Override
    public boolean isDataEmpty() {
        // A missing adapter counts as empty, the same as an adapter with no items.
        return adapter == null || adapter.isEmpty();
    }

    @Override
    public void initData() {
        adapter = new MatchListAdapter(getContext(), new ArrayList<>());
        listRv.setAdapter(adapter);
        adapter.setOnItemClickListener(holder -> {
            // The position is read from the holder at tap time, so the lookup follows the list
            // after updates.
            final MatchActivityModel itemActivity = adapter.getItem(holder.getLayoutPosition());

            WebViewActivity.start(getContext(), itemActivity.getView_link(), itemActivity.getProduct_id(), itemActivity.getList_type());
        });
        showLoading();
        refreshData();

    }

    @Override
    public void refreshData() {
        // The argument 2 is the only difference from the request in MySignedMatchesFragment, which
        // passes 3.
        request(HttpRequester.findApi().getMyAttendList(2), new ResponseCallback<List<MatchActivityModel>>() {
            @Override
            public void onSuccess(List<MatchActivityModel> data) {
                // If the adapter has not been set, the response is dropped, but loading still
                // ends.
                if (adapter != null) {
                    adapter.update(data);
                }
                endLoadMore();
            }

            @Override
            public void onFailure(Throwable e) {
                showToast(message);
                onLoadFailed();
            }
        });
    }
}
