/*
 * Shows the user's past feedback entries in a pull-to-refresh list. onCreate binds views,
 * initialize sets up the adapter, the item and detail-click handlers and the refresh listener, and
 * then loadHistory fetches the list. Tapping an entry or its detail opens FeedbackStatusActivity
 * for that entry. The loading flag allows one request in flight, and both callbacks clear it and
 * stop the spinner.
 */
package com.wx.lorvotix.core.mine.feedback;

import android.os.Bundle;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseSwipeBackActivity;
import com.wx.lorvotix.core.mine.feedback.adapter.FeedbackHistoryListAdapter;
import com.wx.lorvotix.core.mine.feedback.bean.FeedbackContent;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;
import com.wx.lorvotix.weight.CommonNavView;

import java.util.ArrayList;
import java.util.List;

public class FeedbackHistoryActivity extends BaseSwipeBackActivity {
    @BindView(R.id.feedback_history_data_lv)
    public ListView feedbackHistoryDataLv;
    @BindView(R.id.feedback_history_srl)
    public SwipeRefreshLayout feedbackHistorySrl;
    @BindView(R.id.common_nav_view)
    public CommonNavView commonNavView;

    public FeedbackHistoryListAdapter historyAdapter;
    /**
     * True from the start of a request until either callback runs, so a pull during a pending load
     * does not send a second request.
     */
    public boolean loading;

    private void loadHistory() {
        // A pull that returns here leaves its spinner showing until the pending request's callback
        // turns it off.
        if (loading) {
            return;
        }
        loading = true;

        request(HttpRequester.userApi().getFeedbackHistory(), new ResponseCallback<List<FeedbackContent>>() {

            @Override
            public void onSuccess(List<FeedbackContent> list) {
                loading = false;
                // The spinner is stopped only if it is showing. The null check covers a callback
                // arriving after the view field was cleared.
                if (feedbackHistorySrl != null && feedbackHistorySrl.isRefreshing()) {
                    feedbackHistorySrl.setRefreshing(false);
                }
                if (historyAdapter != null) {
                    historyAdapter.update(list);
                }
            }

            @Override
            public void onFailure(Throwable error) {
                loading = false;
                if (feedbackHistorySrl != null && feedbackHistorySrl.isRefreshing()) {
                    feedbackHistorySrl.setRefreshing(false);
                }
                showToast("获取数据失败");
            }

        });
    }

    @Override
    public void initialize() {
        commonNavView.bindActivity(this);
        // list view
        historyAdapter = new FeedbackHistoryListAdapter(this, new ArrayList<>());
        // The detail button and a plain row click both open the status screen for the same entry.
        historyAdapter.setOnViewDetailClickListener(feedbackContent -> {
            FeedbackStatusActivity.start(this, feedbackContent);
        });
        feedbackHistoryDataLv.setAdapter(historyAdapter);
        feedbackHistoryDataLv.setOnItemClickListener((parent, view, pos, id) -> FeedbackStatusActivity.start(this, historyAdapter.getItem(pos)));
        // refresh layout
        feedbackHistorySrl.setOnRefreshListener(this::loadHistory);
        // Posted to the view's queue so the indicator is switched on after the layout is attached,
        // covering the first load started in onCreate.
        feedbackHistorySrl.post(() -> feedbackHistorySrl.setRefreshing(true));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback_activity_history);
        ButterKnife.bind(this);
        initialize();

        // The first load runs after initialize, so historyAdapter already exists when onSuccess
        // passes it the list.
        loadHistory();
    }
}
