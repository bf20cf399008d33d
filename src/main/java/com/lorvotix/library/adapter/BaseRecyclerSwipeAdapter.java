/*
 * Extends the recycler base adapter with swipe-to-reveal rows. Every open, close, mode and query
 * call from the swipe interfaces is passed on to one SwipeItemMangerImpl. The manager is created
 * in a field initializer with this adapter, so it exists before the constructor body runs and
 * before any holder is bound. Subclasses still supply the layout, holder and binding logic
 * required by the base class.
 */
package com.lorvotix.library.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvotix.library.weight.swipe.SwipeLayout;
import com.lorvotix.library.weight.swipe.implments.SwipeItemMangerImpl;
import com.lorvotix.library.weight.swipe.interfaces.SwipeAdapterInterface;
import com.lorvotix.library.weight.swipe.interfaces.SwipeItemMangerInterface;
import com.lorvotix.library.weight.swipe.util.Attributes;

import java.util.List;

/**
 * 描述：支持侧滑的适配器
 */
@SuppressWarnings("unused")
public abstract class BaseRecyclerSwipeAdapter <ViewHolder extends RecyclerView.ViewHolder, Data>
        extends BaseRecyclerAdapter<ViewHolder, Data>
        implements SwipeItemMangerInterface, SwipeAdapterInterface {

    /**
     * 侧滑控制器
     */
    public SwipeItemMangerImpl mItemManger = new SwipeItemMangerImpl(this);

    public BaseRecyclerSwipeAdapter(@NonNull Context context, @NonNull List<Data> dataList) {
        super(context, dataList);
    }

    @Override
    public void closeAllItems() {
        mItemManger.closeAllItems();
    }

    @Override
    public void openItem(int position) {
        mItemManger.openItem(position);
    }

    @Override
    public void closeItem(int position) {
        mItemManger.closeItem(position);
    }

    @Override
    public void closeAllExcept(SwipeLayout layout) {
        mItemManger.closeAllExcept(layout);
    }

    @Override
    public List<Integer> getOpenItems() {
        return mItemManger.getOpenItems();
    }

    @Override
    public List<SwipeLayout> getOpenLayouts() {
        return mItemManger.getOpenLayouts();
    }

    @Override
    public void removeShownLayouts(SwipeLayout layout) {
        mItemManger.removeShownLayouts(layout);
    }

    @Override
    public boolean isOpen(int position) {
        return mItemManger.isOpen(position);
    }

    @Override
    public Attributes.Mode getMode() {
        return mItemManger.getMode();
    }

    @Override
    public void setMode(Attributes.Mode mode) {
        mItemManger.setMode(mode);
    }

    /**
     * Connects the swipe interface's notifyDatasetChanged to RecyclerView's notifyDataSetChanged
     * directly, without going through update(), so isUpdatedData keeps its current value.
     */
    @Override
    public void notifyDatasetChanged() {
        super.notifyDataSetChanged();
    }
}
