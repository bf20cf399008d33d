/*
 * Shows a team's members in a list with sticky section headers. initData reads the team id from
 * the intent and builds the adapter and header decoration, and onRefresh fetches the members,
 * sorts them and hands them to the adapter. onCreate shows the loading state and starts the first
 * fetch immediately.
 */
package com.wx.lorvotix.core.dynamic.team;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.wx.lorvotix.app.basecontroller.BaseListActivity;
import com.wx.lorvotix.core.dynamic.team.adapter.TeamAllMemberAdapter;
import com.wx.lorvotix.core.dynamic.team.model.TeamMemberModel;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;
import com.wx.lorvotix.weight.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TeamMemberActivity extends BaseListActivity {
    public String teamId = "";
    public TeamAllMemberAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showLoading();
        onRefresh();
    }

    @Override
    public boolean hasMoreData() {
        // True while no adapter exists or it holds no rows; once members are shown it reports
        // false.
        return (adapter == null || adapter.isEmpty());
    }

    @Override
    public void initData() {
        commonNavView.setTitle("团队成员");
        teamId = getIntent().getStringExtra("team_id");
        setupListAndRefresh();

    }

    @Override
    public void onRefresh() {
        // On success the list is sorted in place by the model's own ordering before the adapter
        // sees it. If the adapter has not been built yet, the data is dropped, but loading still
        // finishes.
        request(HttpRequester.dynamicApi().teamUserList(teamId, 1), new ResponseCallback<List<TeamMemberModel>>() {
            @Override
            public void onSuccess(List<TeamMemberModel> models) {
                Collections.sort(models);
                if (adapter != null)
                    adapter.update(models);
                finishLoading(true);
            }

            @Override
            public void onFailure(Throwable ex) {
                showMessage(message);
                onLoadFailed();
            }
        });
    }

    public void setupListAndRefresh() {
        adapter = new TeamAllMemberAdapter(this, new ArrayList<>());
        listRv.setAdapter(adapter);

        StickyRecyclerHeadersDecoration headersDecoration = new StickyRecyclerHeadersDecoration(adapter);
        listRv.addItemDecoration(headersDecoration);

        // The decoration caches header views, so it is cleared on every full data change. Only
        // onChanged is overridden, so item range notifications do not clear it.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                headersDecoration.invalidateHeaders();
            }
        });
    }
}
