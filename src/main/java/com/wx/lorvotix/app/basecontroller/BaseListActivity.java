package com.wx.lorvotix.app.basecontroller;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.wx.lorvotix.R;
import com.wx.lorvotix.weight.CommonNavView;

/**
 * A screen with a nav bar and a pull-to-refresh list. The layout from getLayoutRes must hold
 * common_nav_view, common_list_srl and common_list_rv; common_loading_layout is optional, and
 * when present it shows the loading, empty and error states.
 * <p>
 * A pull runs onRefresh, a pull-up runs onLoadMore. Their callbacks end with one of:
 * finishLoading(isLastPage) after a refresh, setNoMoreData(isLastPage) after a load-more,
 * onLoadFailed() when a refresh failed, finishRefresh() when a load-more failed (the same names
 * as in BaseListFragment).
 */
public abstract class BaseListActivity extends BaseLoadingActivity {

    @BindView(R.id.common_list_rv)
    public RecyclerView listRv;
    @BindView(R.id.common_list_srl)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.common_nav_view)
    public CommonNavView commonNavView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutRes());
        ButterKnife.bind(this);
        initialize();
    }

    @LayoutRes
    public int getLayoutRes() {
        return R.layout.common_activity_list;
    }

    /**
     * The list and the pull-to-refresh are set up before initData, which fills them.
     */
    @Override
    public void initialize() {
        initViews();
        initData();
    }

    public void initViews() {
        commonNavView.bindActivity(this);
        listRv.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                BaseListActivity.this.onRefresh();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                BaseListActivity.this.onLoadMore();
            }
        });
        if (cardLoadingLayout != null) {
            cardLoadingLayout.setRetryListener((View v) -> {
                showLoading();
                onRefresh();
            });
        }
    }

    /**
     * True while there is nothing to show (the list is empty): then the empty or error state shows
     * instead of the list.
     */
    public abstract boolean hasMoreData();

    public abstract void initData();

    /**
     * Loads the first page.
     */
    public abstract void onRefresh();

    /**
     * Loads the next page. Does nothing by default.
     */
    public void onLoadMore() {
    }

    /**
     * A refresh succeeded. isLastPage stops further load-more until the next refresh.
     */
    public void finishLoading(boolean isLastPage) {
        if (refreshLayout != null) {
            if (isLastPage) {
                refreshLayout.finishRefreshWithNoMoreData();
            } else {
                refreshLayout.finishRefresh();
            }
        }
        if (!hasMoreData()) {
            showContent();
        } else {
            showEmpty();
        }
    }

    /**
     * A load-more succeeded. isLastPage stops further load-more until the next refresh.
     */
    public void setNoMoreData(boolean isLastPage) {
        if (refreshLayout != null) {
            if (isLastPage) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
    }

    /**
     * A refresh failed. Items already shown stay; the error state shows only when there are none.
     */
    public void onLoadFailed() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(false);
        }
        if (!hasMoreData()) {
            showContent();
        } else {
            showError();
        }
    }

    /**
     * A load-more failed: the pending load-more ends as failed.
     */
    public void finishRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore(false);
        }
    }
}
