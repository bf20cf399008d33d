/*
 * Pages through associations from homeApi().getAssociations. onRefresh loads page 1 and replaces
 * the adapter's items; onLoadMore asks for the page after adapter.curPage and appends to it. A
 * null reply or one shorter than PAGE_SIZE ends paging. Tapping a row looks up the item by its
 * layout position and passes it to openAssociation.
 */
package com.wx.lorvotix.core.home;

import android.os.Bundle;
import android.text.TextUtils;

import com.wx.lorvotix.app.basecontroller.BaseListActivity;
import com.wx.lorvotix.core.home.adapter.AssociationListAdapter;
import com.wx.lorvotix.core.home.model.AssociationBean;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;

import app.home.ydapp.apps.YdAppRouter;
import app.util.WeChatMiniProgramUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部协会：分页列表（home/association_list），点击按协会的跳转类型打开
 */
public class AssociationsActivity extends BaseListActivity {

    /**
     * 每页条数；不足一页即为最后一页
     */
    private static final int PAGE_SIZE = 10;

    public AssociationListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The loading state is shown first and stays until finishLoading or onLoadFailed replaces
        // it.
        showLoading();
        onRefresh();
    }

    @Override
    public boolean hasMoreData() {
        // Returns true while there is no adapter or it holds no items, and false once any item is
        // present.
        return adapter == null || adapter.isEmpty();
    }

    @Override
    public void initData() {
        commonNavView.setTitle("协会");
        adapter = new AssociationListAdapter(this, new ArrayList<AssociationBean>());
        adapter.setOnItemClickListener(holder -> openAssociation(adapter.getItem(holder.getLayoutPosition())));
        listRv.setAdapter(adapter);
        refreshLayout.setEnableLoadMore(true);
    }

    @Override
    public void onRefresh() {
        request(HttpRequester.homeApi().getAssociations(1), new ResponseCallback<List<AssociationBean>>() {
            @Override
            public void onSuccess(List<AssociationBean> data) {
                adapter.update(data);
                // For example, a first page of 7 items is under 10, so it is also the last page.
                finishLoading(data == null || data.size() < PAGE_SIZE);
            }

            @Override
            public void onFailure(Throwable e) {
                showMessage(message);
                onLoadFailed();
            }
        });
    }

    @Override
    public void onLoadMore() {
        // curPage is the adapter's own page counter; with curPage 2 this requests page 3.
        request(HttpRequester.homeApi().getAssociations(adapter.curPage + 1), new ResponseCallback<List<AssociationBean>>() {
            @Override
            public void onSuccess(List<AssociationBean> data) {
                adapter.addToLast(data);
                setNoMoreData(data == null || data.size() < PAGE_SIZE);
            }

            @Override
            public void onFailure(Throwable e) {
                showMessage(message);
                // A failed load-more only ends the refresh indicator, and the items already shown
                // stay.
                finishRefresh();
            }
        });
    }

    /**
     * 跳转类型：1 打开链接，2 打开带 token 的链接，3 打开小程序；其它或没有链接时提示暂无数据
     */
    private void openAssociation(AssociationBean item) {
        if (item == null) {
            return;
        }
        String url = item.getUrl();
        switch (item.getJumpType()) {
            case 1:
                if (TextUtils.isEmpty(url)) showMessage("暂无数据");
                else gotoWebView(url);
                break;
            case 2:
                if (TextUtils.isEmpty(url)) showMessage("暂无数据");
                else gotoWebView(YdAppRouter.appendToken(url));
                break;
            case 3:
                // Unlike cases 1 and 2, this runs even when url is empty, passing the item's args
                // along with it.
                WeChatMiniProgramUtil.openMiniProgram(this, item.getArgs(), url);
                break;
            default:
                showMessage("暂无数据");
                break;
        }
    }
}
