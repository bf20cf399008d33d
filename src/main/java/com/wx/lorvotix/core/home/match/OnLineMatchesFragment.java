/*
 * Online counterpart of the offline list page. It shows OnlineMatchModel rows delivered only by
 * the sticky OnlineMatchHolder event, with refresh, load-more and over-scroll disabled. A tap
 * opens the row's URL in WebViewActivity with its product id and the fixed argument "3".
 */
package com.wx.lorvotix.core.home.match;

import com.wx.lorvotix.app.basecontroller.BaseListFragment;
import com.wx.lorvotix.core.common.webview.WebViewActivity;

import app.home.matchlist.OnlineMatchHolder;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OnLineMatchesFragment extends BaseListFragment {

    public OnlineMatchesAdapter onlineAdapter;
    @Override
    public void initData() {
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        cardLoadingLayout.setPadding(0, 0, 0, 0);

        showContent();
        // Created empty; the register call at the end of initData then delivers any earlier sticky
        // holder into this adapter.
        onlineAdapter =
            new OnlineMatchesAdapter(getContext(), new ArrayList<>());
        onlineAdapter.setOnItemClickListener(holder -> {
            OnlineMatchModel item = onlineAdapter.getItem(holder
                .getLayoutPosition());

            WebViewActivity
                .start(getContext(), item.getUrl(), item.getProduct_id(), "3");
        });
        listRv.setHasFixedSize(true);
        listRv.setAdapter(onlineAdapter);
        EventBus.getDefault().register(this);
    }

    /**
     * Left empty because rows come only from onMessageEvent, never from a fetch here.
     */
    @Override
    public void refreshData() {

    }

    @Override
    public boolean isDataEmpty() {
        // Reports non-empty whatever the adapter holds.
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(OnlineMatchHolder event) {
        if (event != null && event.getOnlineMatches() != null) {
            // Guards against a delivery before initData has created the adapter.
            if (onlineAdapter != null) {
                onlineAdapter.update(event.getOnlineMatches());
            }
        }
    }
}
