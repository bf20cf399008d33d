/*
 * A RecyclerView that trades its own visibility with an optional empty view, based on the
 * adapter's item count. setAdapter moves a single data observer from the old adapter to the new
 * one. That observer calls refreshEmptyState on change, insert and remove events. The check acts
 * only when an empty view is set and the adapter is a BaseRecyclerAdapter.
 */
package com.wx.lorvotix.core.home.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvotix.library.adapter.BaseRecyclerAdapter;

public class EmptyRecyclerView extends RecyclerView {

    public static final String TAG = "EmptyRecyclerView";
    public View emptyView;
    /**
     * This is the item count that is treated as empty; for example, with emptyCount 1 an adapter
     * holding exactly one item counts as empty.
     */
    public int emptyCount = 0;

    public EmptyRecyclerView(Context context) {
        super(context);
    }

    public EmptyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Range-changed events are not overridden, so updating items in place does not recheck
     * emptiness.
     */
    public final AdapterDataObserver dataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyState(EmptyRecyclerView.this);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyState(EmptyRecyclerView.this);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyState(EmptyRecyclerView.this);
        }
    };


    public static void updateEmptyState(EmptyRecyclerView recyclerView) {
        recyclerView.refreshEmptyState();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        Adapter oldAdapter = getAdapter();
        // Unregistering first stops an old adapter from still driving this view's visibility.
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(dataObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
        }

        refreshEmptyState();
    }

    /**
     * 添加默认emptyView的方法
     *
     * @param _emptyView emptyView的View
     */
    public void setEmptyView(View _emptyView) {
        bindEmptyView(_emptyView, 0);
    }

    /**
     * 绑定自定义emptyView的方法
     *
     * @param _emptyView emptyView的View
     * @param _count     AdapterData的数据个数
     */
    public void bindEmptyView(@NonNull View _emptyView, int _count) {
        emptyView = _emptyView;
        emptyCount = _count;
        refreshEmptyState();
    }

    /**
     * 每次setAdapter和数据变化时调用
     */
    private void refreshEmptyState() {
        Adapter adapter = getAdapter();
        if (emptyView == null || adapter == null || !(adapter instanceof BaseRecyclerAdapter)) {
            return;
        }

        BaseRecyclerAdapter baseAdapter = (BaseRecyclerAdapter) adapter;
        // The count must match and the adapter's isUpdatedData flag must be set; otherwise the
        // list is shown and the empty view is hidden.
        boolean isEmpty = baseAdapter.getItemCount() == emptyCount && baseAdapter.isUpdatedData;
        emptyView.setVisibility(isEmpty ? VISIBLE : GONE);
        setVisibility(isEmpty ? GONE : VISIBLE);
    }

}
