/*
 * Keeps three state views (loading, empty and error) beside the content children that come from
 * XML or addView, and one state field decides what is visible. Each show method sets state and
 * calls applyState, which attaches any state view not yet added and then sets visibility: a
 * content child shows only in STATE_CONTENT, and each state view only in its own state. applyState
 * also runs when inflation finishes and on first attach, so the starting loading state appears
 * without any call.
 */
package com.wx.lorvotix.weight.loadinglayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

/**
 * Holds a page's content and shows one of four states in its place: the content, a loading
 * indicator, an empty notice or an error notice whose tap retries. It starts in the loading state,
 * as the pages that use it do.
 */
public class CardLoadingLayout extends FrameLayout {

    public static final int STATE_CONTENT = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_EMPTY = 2;
    public static final int STATE_ERROR = 3;

    public View loadingView;
    public View emptyView;
    public View errorView;
    public TextView emptyTextView;
    public OnClickListener retryListener;
    public OnClickListener emptyClickListener;
    /**
     * Because it starts in loading, content children stay hidden until showContent() is called.
     */
    public int state = STATE_LOADING;

    public CardLoadingLayout(Context context) {
        this(context, null);
    }

    public CardLoadingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardLoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadingView = buildLoadingView(context);
        emptyTextView = notice(context, "暂无数据");
        emptyView = emptyTextView;
        TextView errorTv = notice(context, "加载失败，点击重试");
        // retryListener is read at tap time, so setRetryListener works whether it is called before
        // or after this.
        errorTv.setOnClickListener(v -> {
            if (retryListener != null) {
                retryListener.onClick(v);
            }
        });
        errorView = errorTv;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private TextView notice(Context context, String text) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(Color.parseColor("#8F9DEA"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(dp(16), dp(16), dp(16), dp(16));
        return textView;
    }

    private View buildLoadingView(Context context) {
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        ProgressBar progressBar = new ProgressBar(context);
        box.addView(progressBar, new LinearLayout.LayoutParams(dp(36), dp(36)));
        TextView textView = notice(context, "加载中…");
        box.addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return box;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        applyState();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A layout built in code never gets onFinishInflate; an unattached loading view shows that
        // applyState has not run yet.
        if (loadingView.getParent() == null) {
            applyState();
        }
    }

    private boolean isStateView(View view) {
        return view == loadingView || view == emptyView || view == errorView;
    }

    private void attach(View view) {
        // Only a view with no parent is added, so repeated applyState calls never add a state view
        // twice.
        if (view.getParent() == null) {
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        }
    }

    private void applyState() {
        attach(loadingView);
        attach(emptyView);
        attach(errorView);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!isStateView(child)) {
                // A content view added after the last applyState keeps its own visibility until
                // the next state change.
                child.setVisibility(state == STATE_CONTENT ? VISIBLE : GONE);
            }
        }
        loadingView.setVisibility(state == STATE_LOADING ? VISIBLE : GONE);
        emptyView.setVisibility(state == STATE_EMPTY ? VISIBLE : GONE);
        errorView.setVisibility(state == STATE_ERROR ? VISIBLE : GONE);
    }

    public void showContent() {
        state = STATE_CONTENT;
        applyState();
    }

    public void showLoading() {
        state = STATE_LOADING;
        applyState();
    }

    public void showEmpty() {
        state = STATE_EMPTY;
        applyState();
    }

    public void showError() {
        state = STATE_ERROR;
        applyState();
    }

    /** Called when the error notice is tapped. */
    public void setRetryListener(OnClickListener listener) {
        this.retryListener = listener;
    }

    /**
     * Uses the given layout as the empty notice; setEmptyText then writes into its first
     * TextView (or adds one to it).
     */
    public void setEmpty(@LayoutRes int layoutResId) {
        View newEmpty = LayoutInflater.from(getContext()).inflate(layoutResId, this, false);
        // The old empty view is removed only when it is this layout's child; applyState below
        // attaches the replacement.
        if (emptyView.getParent() == this) {
            removeView(emptyView);
        }
        emptyView = newEmpty;
        // This is null when the inflated layout holds no TextView; setEmptyText then adds one if
        // the layout is a ViewGroup.
        emptyTextView = findTextView(newEmpty);
        // A click listener set earlier carries over to the new empty view.
        if (emptyClickListener != null) {
            emptyView.setOnClickListener(emptyClickListener);
        }
        applyState();
    }

    public void setEmptyText(String text) {
        // If the empty view is a plain View with no TextView, both branches are skipped and the
        // text is dropped.
        if (emptyTextView == null && emptyView instanceof ViewGroup) {
            // A layout without a text line gets one for the notice.
            emptyTextView = notice(getContext(), text);
            ((ViewGroup) emptyView).addView(emptyTextView);
        }
        if (emptyTextView != null) {
            emptyTextView.setText(text);
        }
    }

    public void setEmptyClickListener(OnClickListener listener) {
        this.emptyClickListener = listener;
        // The listener is stored as well as set, so a later setEmpty gives it to the replacement
        // view.
        emptyView.setOnClickListener(listener);
    }

    /**
     * Searches depth-first, the view itself and then each child subtree in order, and returns the
     * first TextView found: for an ImageView followed by a LinearLayout that holds a TextView, it
     * returns that inner TextView. Subclasses of TextView, such as Button, match too.
     */
    private static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
