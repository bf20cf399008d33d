/*
 * Fragment counterpart of the activity loading base. Each show method routes through
 * setLoadingState, which stores the requested PageState and, only when it differs from the stored
 * one, switches the bound CardLoadingLayout to the matching view.
 */
package com.wx.lorvotix.app.basecontroller;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.wx.lorvotix.R;
import com.wx.lorvotix.weight.loadinglayout.CardLoadingLayout;

import app.lifecycle.view.PageState;

/**
 * 基础的,可以显示多种状态的fragment,主要包括正常显示,异常显示,加载中显示,数据为空显示
 **/
public abstract class BaseLoadingFragment extends BaseFragment {

    @BindView(R.id.common_loading_layout)
    public CardLoadingLayout cardLoadingLayout;

    /**
     * Starts as LoadingView, so the first showLoading call does nothing.
     */
    public PageState loadingState = PageState.LoadingView;

    /**
     * There is no null check here, unlike the activity version, so cardLoadingLayout must be bound
     * before any state other than the current one is requested.
     */
    public void setLoadingState(@NonNull PageState pageState) {
        if (!this.loadingState.name().equals(pageState.name())) {
            this.loadingState = pageState;
            switch (pageState) {
                case ContentView:
                    cardLoadingLayout.showContent();
                    break;
                case LoadingView:
                    cardLoadingLayout.showLoading();
                    break;
                case EmptyView:
                    cardLoadingLayout.showEmpty();
                    break;
                case ErrorView:
                    cardLoadingLayout.showError();
                    break;
                default:
                    break;
            }
        }
    }

    @NonNull
    public PageState getLoadingState(){
        return loadingState;
    }

    public void showContent(){
        setLoadingState(PageState.ContentView);
    }

    public void showEmpty(){
        setLoadingState(PageState.EmptyView);
    }

    public void showError(){
        setLoadingState(PageState.ErrorView);
    }

    public void showLoading(){
        setLoadingState(PageState.LoadingView);
    }



}
