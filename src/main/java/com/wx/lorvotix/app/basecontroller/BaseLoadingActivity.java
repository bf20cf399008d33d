/*
 * Activity base that switches a CardLoadingLayout between content, loading, empty and error views,
 * and remembers the last requested state in loadingState. Each show method routes through
 * setLoadingState, which calls the layout only when the requested state differs from the stored
 * one.
 */
package com.wx.lorvotix.app.basecontroller;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.wx.lorvotix.R;
import com.wx.lorvotix.weight.loadinglayout.CardLoadingLayout;

import app.lifecycle.view.PageState;

public abstract class BaseLoadingActivity extends BaseSwipeBackActivity {

    @BindView(R.id.common_loading_layout)
    public CardLoadingLayout cardLoadingLayout;


    @NonNull
    public PageState loadingState = PageState.LoadingView;

    public void setLoadingState(@NonNull PageState pageState) {
        // Returns before touching loadingState when the layout is not bound, so the stored state
        // is kept.
        if(cardLoadingLayout == null) {
            return;
        }

        // For example, from LoadingView a showContent call reaches the layout once, and a second
        // showContent changes nothing.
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

    public void resetPadding(){
        FrameLayout cardLoadingLayout = this.cardLoadingLayout;
        if (cardLoadingLayout != null) {
            cardLoadingLayout.setPadding(0, 0, 0, 0);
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
