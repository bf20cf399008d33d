/*
 * Base adapter for AbsListView lists that keeps a mutable item list and refreshes the whole list
 * after each change. Subclasses supply a layout, a new holder object and the binding step. getView
 * inflates the layout once per recycled row, binds the holder's annotated fields with ButterKnife
 * and stores the holder in the view tag, so later calls only rebind data. Every add, update and
 * remove method changes dataList and then calls notifyDataSetChanged itself, except remove(int)
 * with an out-of-range index.
 */
package com.lorvotix.library.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import java.util.List;

/**
 * 支持追加模式的AbsListView适配器管理
 *
 * @param <Data> 数据的类型
 */

public abstract class BaseListAdapter<ViewHolder, Data> extends BaseAdapter {
    @NonNull
    public Context context;
    /**
     * Stored by reference, so the caller's list is the one being changed and it must support add,
     * remove and clear.
     */
    @NonNull
    public List<Data> dataList;
    public LayoutInflater layoutInflater;

    public BaseListAdapter(@NonNull Context context, @NonNull List<Data> dataList) {
        this.context = context;
        this.dataList = dataList;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * 添加新数据到列表头部，会动态刷新列表，切记不要再次调用notify*
     */
    public void addToFirst(@Nullable List<Data> dataList) {
        if (dataList != null) {
            this.dataList.addAll(0, dataList);
        }

        // Runs even when the argument is null, so a null list still triggers a refresh.
        notifyDataSetChanged();
    }

    /**
     * 添加新数据到列表尾部，会动态刷新列表，切记不要再次调用notify*
     */
    public void addToLast(@Nullable List<Data> dataList) {
        if (dataList != null) {
            this.dataList.addAll(dataList);
        }

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    public List<Data> getDataList() {
        return dataList;
    }

    @Override
    public Data getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when items are inserted or removed ahead of
        // them.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A null convertView means no recycled row is available; only on this path is the holder
        // created and bound, and after that it is reused through the view tag.
        if (convertView == null) {
            convertView = layoutInflater.inflate(getLayoutResId(), parent, false);

            holder = onNewViewHolder();
            ButterKnife.bind(holder, convertView);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        onDataBind(holder, position);
        return convertView;
    }

    /**
     * 删除后会动态刷新列表，切记不要再次调用notify*
     */
    public void remove(Data data) {
        // Removes only the first element that is equal by equals; if none matches, the list is
        // unchanged but the refresh still happens.
        dataList.remove(data);
        notifyDataSetChanged();
    }

    /**
     * 更新数据集后会动态刷新视图，切记不要再次调用notify*
     */
    public void update(@Nullable List<Data> dataList) {
        // Clearing happens first, so passing getDataList() itself leaves the adapter empty.
        this.dataList.clear();
        if (dataList != null) {
            this.dataList.addAll(dataList);
        }

        notifyDataSetChanged();
    }

    /**
     * 添加新数据到列表头部，会动态刷新列表，切记不要再次调用notify*
     */
    public void addToFirst(@NonNull Data data) {
        dataList.add(0, data);
        notifyDataSetChanged();
    }

    /**
     * 添加新数据到列表尾部，会动态刷新列表，切记不要再次调用notify*
     */
    public void addToLast(@NonNull Data data) {
        dataList.add(data);
        notifyDataSetChanged();
    }

    public void remove(int location) {
        // Indices outside 0..size-1 are ignored and no refresh is sent; for a list of size 3,
        // remove(3) does nothing.
        if (location >= 0 && location < dataList.size()) {
            dataList.remove(location);
            notifyDataSetChanged();
        }
    }

    /**
     * 更新数据集后会动态刷新视图，切记不要再次调用notify*
     */
    public void update(@Nullable Data data) {
        this.dataList.clear();
        if (data != null) {
            this.dataList.add(data);
        }

        notifyDataSetChanged();
    }

    @LayoutRes
    public abstract int getLayoutResId();

    @NonNull
    public abstract ViewHolder onNewViewHolder();

    /**
     * 绑定数据
     *
     * @param holder   此时holder中的子view已经初始化完毕，直接绑定数据即可
     * @param position 列表下标
     * @see #onNewViewHolder()
     */
    public abstract void onDataBind(ViewHolder holder, int position);
}
