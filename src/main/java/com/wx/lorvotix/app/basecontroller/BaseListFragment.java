/*
 * Base for fragments that show a pull-to-refresh, load-more RecyclerView inside the loading layout
 * inherited from BaseLoadingFragment. onCreateView inflates the layout, binds the views with
 * ButterKnife and then runs initialize, which wires the list and the refresh callbacks before
 * calling the subclass's initData. Subclasses fetch data in refreshData and loadMoreData, then
 * report back through finishLoading, setNoMoreData or onLoadFailed. Those calls stop the refresh
 * indicator and choose content, empty or error from isDataEmpty.
 */
package com.wx.lorvotix.app.basecontroller;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wx.lorvotix.R;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public abstract class BaseListFragment extends BaseLoadingFragment {

    @Nullable
    public View rootView;

    @BindView(R.id.common_list_rv)
    public RecyclerView listRv;
    @BindView(R.id.common_list_srl)
    public SmartRefreshLayout refreshLayout;



    /**
     * The refresh indicator is stopped only when the view is bound, and a true flag also marks
     * that no more data exists. The page state then comes from isDataEmpty: content when data
     * exists, the empty view otherwise.
     */
    public void finishLoading(boolean hasData) {
        if (refreshLayout != null) {
            if (hasData) {
                refreshLayout.finishRefreshWithNoMoreData();
            } else {
                refreshLayout.finishRefresh();
            }
        }
        if(!isDataEmpty()){
            showContent();
        }else{
            showEmpty();
        }
    }

    public void endLoadMore() {
        finishLoading(false);
    }

    @Override
    public void initialize() {
        initViews();
        initData();
    }

    public void initViews() {
        // 设置默认样式的线性布局
        listRv.setLayoutManager(new LinearLayoutManager(getContext()));

        refreshLayout.setEnableRefresh(true);
        // onRefresh goes to refreshData and onLoadMore goes to loadMoreData.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener(){
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMoreData();
            }
        });

        // A retry from the error or empty view switches back to the loading view while the new
        // refresh runs.
        cardLoadingLayout.setRetryListener((View v)-> {
            showLoading();
            refreshData();
        });
    }

    /**
     * 判断当前数据集是否为空(影响到是否显示空布局或者错误布局)
     * @return 如果数据为空 返回true 否则返回false
     */
    public abstract boolean isDataEmpty();

    public void loadMoreData() {}

    public abstract void initData();

    public abstract void refreshData();

    public void finishRefresh(){
        if(refreshLayout != null) {
            refreshLayout.finishLoadMore(false);
        }
    }

    public void setNoMoreData(boolean noMoreData){
        if(refreshLayout != null) {
            if (noMoreData){
                refreshLayout.finishLoadMoreWithNoMoreData();
            }else{
                refreshLayout.finishLoadMore();
            }
        }
    }

    /**
     * Override to use another layout. It must still contain views with the ids common_list_rv,
     * common_list_srl and common_loading_layout, because the binding requires all three.
     */
    @LayoutRes
    public int getLayoutResId() {
        return R.layout.common_fragment_list;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutResId(), container, false);
        ButterKnife.bind(this, rootView);

        // Runs after binding because initViews uses listRv, refreshLayout and cardLoadingLayout
        // without null checks.
        initialize();

        return rootView;
    }

    /**
     * Passing false ends the refresh as failed. Data already on screen stays visible, and only an
     * empty list switches to the error view.
     */
    public void onLoadFailed(){
        if (this.refreshLayout != null) {
            this.refreshLayout.finishRefresh(false);
        }
        if(!isDataEmpty()){
            showContent();
        }else{
            showError();
        }
    }
}
