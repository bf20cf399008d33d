/*
 * Shows the paged reviews for one product, whose id comes from the launching intent's "product_id"
 * extra. onRefresh requests page 1 and passes it to the adapter's update. onLoadMore requests the
 * adapter's curPage plus one and passes the result to addToLast. A page with fewer than 10 items
 * marks the end of the list.
 */
package com.wx.lorvotix.core.find.site;

import android.os.Bundle;
import android.text.TextUtils;

import com.wx.lorvotix.app.basecontroller.BaseListActivity;
import com.wx.lorvotix.core.find.site.adapter.SiteCommentsAdapter;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;
import com.wx.lorvotix.weight.popmenu.model.EvaluateListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 场地详情-评价
 */
public class SiteDiscussActivity extends BaseListActivity {

    public String productId;

    public SiteCommentsAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showLoading();
        onRefresh();
    }

    @Override
    public boolean hasMoreData() {
        return adapter == null || adapter.isEmpty();
    }

    @Override
    public void initData() {
        // Without a product id there is nothing to query, so the screen closes before the adapter
        // is built.
        productId = getIntent().getStringExtra("product_id");
        if (TextUtils.isEmpty(productId)) {
            finish();
            return;
        }
        commonNavView.setTitle("评价详情");
        refreshLayout.setEnableLoadMore(true);
        adapter = new SiteCommentsAdapter(this, new ArrayList<>());
        listRv.setAdapter(adapter);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();

        // The next page is the adapter's curPage plus one; for example, curPage 2 requests page 3.
        request(HttpRequester.findApi().siteCommentsList(productId, adapter.curPage + 1),
                new ResponseCallback<List<EvaluateListBean>>(
                ) {
            @Override
            public void onFailure(Throwable e) {
                // A failed load-more only ends the loading state through finishRefresh; the
                // adapter's rows are not touched.
                showMessage(message);
                finishRefresh();
            }

            @Override
            public void onSuccess(List<EvaluateListBean> data) {
                // A short page, such as 7 items, means the server has no more, so further
                // load-more is switched off.
                setNoMoreData(data.size() < 10);
                if (null != adapter) {
                    adapter.addToLast(data);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // A refresh always asks for page 1, so the list starts over.
        request(HttpRequester.findApi().siteCommentsList(productId, 1),
                new ResponseCallback<List<EvaluateListBean>>(
                ) {
            @Override
            public void onFailure(Throwable e) {
                showMessage(message);
                // Unlike a failed load-more, a failed refresh goes through onLoadFailed rather
                // than finishRefresh.
                onLoadFailed();
            }

            @Override
            public void onSuccess(List<EvaluateListBean> data) {
                if (null != adapter) {
                    adapter.update(data);
                }
                // Refresh and end-of-list share the same rule: for example, 10 items leave paging
                // on, and 9 items end it.
                finishLoading(data.size() < 10);
            }
        });
    }

}
