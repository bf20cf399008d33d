/*
 * Shows the offline-match list as a fixed page, with refresh, load-more and over-scroll turned
 * off. Rows arrive only through sticky OfflineMatchHolder events on the EventBus. initData builds
 * an empty adapter and then registers. Because the event is sticky, a holder posted before
 * registration is delivered at once and fills the adapter. Tapping a row opens that match's URL
 * and product id in WebViewActivity.
 */
package com.wx.lorvotix.core.home.match;

import androidx.recyclerview.widget.RecyclerView;

import com.wx.lorvotix.app.basecontroller.BaseListFragment;
import com.wx.lorvotix.core.common.webview.WebViewActivity;
import com.wx.lorvotix.core.home.adapter.OfflineMatchesAdapter;
import com.lorvotix.library.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.home.matchlist.OfflineMatchHolder;

public class OffLineMatchesFragment extends BaseListFragment {

    public OfflineMatchesAdapter offlineAdapter;

    @Override
    public void initData() {
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        showContent();
        // Starts with an empty list; onMessageEvent swaps in real rows through update.
        offlineAdapter =
            new OfflineMatchesAdapter(getContext(), new ArrayList<>());
        listRv.setHasFixedSize(true);
        listRv.setAdapter(offlineAdapter);
        offlineAdapter
            .setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView.ViewHolder holder) {
                    // The layout position indexes the list last passed to update, so the tapped
                    // row maps to its model.
                    OfflineMatchModel item = offlineAdapter.getItem(holder
                        .getLayoutPosition());
                    WebViewActivity.start(getContext(), item.getUrl(), item.getProduct_id(), "3");
                }
            });
        cardLoadingLayout.setPadding(0, 0, 0, 0);
        // Registering after the adapter exists matters: a sticky event can be delivered during
        // this call, and it would be dropped by the null check if offlineAdapter were still unset.
        EventBus.getDefault().register(this);
    }

    @Override
    public void refreshData() {

    }

    @Override
    public boolean isDataEmpty() {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in initData, so a recreated view can register again without a
        // duplicate subscription.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(OfflineMatchHolder event) {
        // A holder with a null list is ignored, so the rows already shown stay in place.
        if (event != null && event.getOfflineMatches() != null) {
            if (offlineAdapter != null) {
                offlineAdapter.update(event.getOfflineMatches());
            }
        }
    }
}
