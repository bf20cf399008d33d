/*
 * Lists one user's orders for a single OrderTab filter, paging them from the server ten at a time.
 * initData creates the adapter and starts the first load through refreshData. loadMoreData asks
 * for the page after adapter.curPage. A tap on a row opens a detail screen chosen by the order's
 * product type.
 */
package com.wx.lorvotix.core.mine.order;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.wx.lorvotix.app.basecontroller.BaseListFragment;
import com.wx.lorvotix.core.mine.order.adapter.OrderListAdapter;
import com.wx.lorvotix.core.mine.order.model.OrderListBean;
import com.wx.lorvotix.core.order.MatchOrderActivity;
import com.wx.lorvotix.core.order.SiteOrderActivity;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;

import app.order.status.ProductType;
import app.order.text.OrderTab;

import java.util.ArrayList;
import java.util.List;

public class OrdersFragment extends BaseListFragment {

    /**
     * Its name() is sent as the filter value on every list request.
     */
    public OrderTab orderStatus;
    public OrderListAdapter adapter;
    public static final String KEY_ORDER_STATUS = "key_order_status";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Set by newInstance; a fragment with no arguments falls back to all orders.
            orderStatus = (OrderTab) getArguments().getSerializable(KEY_ORDER_STATUS);
        } else {
            orderStatus = OrderTab.all;
        }
    }

    /**
     * 静态创建方法
     *
     * @param orderStatus 传入用户为需要展示订单状态的参数，订单的列表状态以状态参数名称为类型参数请求
     */
    public static OrdersFragment newInstance(OrderTab orderStatus) {
        OrdersFragment ordersFragment = new OrdersFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_ORDER_STATUS, orderStatus);
        ordersFragment.setArguments(bundle);
        return ordersFragment;
    }

    @Override
    public boolean isDataEmpty() {
        // Also true before initData has created the adapter.
        return adapter == null || adapter.isEmpty();
    }

    @Override
    public void initData() {
        // Starts empty; refreshData fills it once the first response arrives.
        adapter = new OrderListAdapter(getContext(), new ArrayList<>());
        listRv.setAdapter(adapter);
        // The clicked holder's layout position indexes the adapter's current list.
        adapter.setOnItemClickListener((holder) -> {
            openOrderDetail(adapter.getItem(holder.getLayoutPosition()));
        });
        refreshLayout.setEnableLoadMore(true);
        showLoading();
        refreshData();
    }


    @Override
    public void loadMoreData() {
        super.loadMoreData();
        // Asks for the page after the adapter's current one, for example page 3 when curPage is 2.
        request(HttpRequester.commonApi().getOrderList(orderStatus.name(), adapter.curPage + 1), new ResponseCallback<List<OrderListBean>>() {
            @Override
            public void onSuccess(List<OrderListBean> data) {
                if (adapter != null) {
                    adapter.addToLast(data);
                }
                // A page shorter than 10 items is the last one, so 7 items turns load-more off and
                // 10 leaves it on.
                setNoMoreData(data.size() < 10);
            }

            @Override
            public void onFailure(Throwable throwable) {
                showToast(message);
                finishRefresh();
            }
        });
    }

    @Override
    public void refreshData() {
        // Always page 1, and update replaces the list instead of appending to it.
        request(HttpRequester.commonApi().getOrderList(orderStatus.name(), 1), new ResponseCallback<List<OrderListBean>>() {
            @Override
            public void onSuccess(List<OrderListBean> data) {
                if (adapter != null) {
                    adapter.update(data);
                }
                // Uses the same short-page rule as loadMoreData to decide whether more pages
                // exist.
                finishLoading(data.size() < 10);
            }

            @Override
            public void onFailure(Throwable throwable) {
                showToast(message);
                onLoadFailed();
            }
        });
    }


    /**
     * 打开订单详情
     */
    private void openOrderDetail(OrderListBean orderListBean) {
        // ss and hd open the match order screen, cz opens the site order screen, and any other
        // type only shows a toast.
        ProductType productType = ProductType.createByType(orderListBean.getType());
        switch (productType) {
            case ss:
            case hd:
                MatchOrderActivity.start(getContext(), orderListBean.getOrder_id());
                break;
            case cz:
                SiteOrderActivity.launch(getContext(), orderListBean.getOrder_id());
                break;
            default:
                showToast("不支持查看此订单详情");
                break;
        }
    }

}
