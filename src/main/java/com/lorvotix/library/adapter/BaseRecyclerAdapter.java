/*
 * Base RecyclerView adapter that owns a mutable item list, a page counter and an optional item
 * click listener. Subclasses choose a layout per view type and build the holder from the inflated
 * view, and onCreateViewHolder attaches one click handler to each created view. Most mutators
 * change dataList and then call update(), which sets isUpdatedData and sends a full
 * notifyDataSetChanged.
 */
package com.lorvotix.library.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 通用适配器管理
 */

public abstract class BaseRecyclerAdapter<ViewHolder extends RecyclerView.ViewHolder, Data>
        extends RecyclerView.Adapter<ViewHolder> {
    public OnItemClickListener onItemClickListener;
    @NonNull
    public List<Data> dataList;
    /**
     * update(List) sets this page counter to 1 and addToLast(List) adds one to it, so
     * update(page1) followed by addToLast(page2) leaves it at 2; the single-item methods leave it
     * alone.
     */
    public int curPage = 0;
    public LayoutInflater layoutInflater;
    @NonNull
    public Context context;

    /**
     * 数据集更新标记
     */
    public boolean isUpdatedData;

    public BaseRecyclerAdapter(@NonNull Context context, @NonNull List<Data> dataList) {
        this.context = context;
        this.dataList = dataList;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * 添加新数据到列表指定的位置，会动态刷新列表，切记不要再次调用notify*
     */
    public void add(int location,@Nullable List<Data> dataList) {
        if (dataList != null) {
            // addAll throws IndexOutOfBoundsException when location is below 0 or above size; a
            // location equal to size appends.
            this.dataList.addAll(location, dataList);
        }

        update();
    }


    /**
     * 添加新数据到列表头部，会动态刷新列表，切记不要再次调用notify*
     */
    public void addToFirst(@Nullable List<Data> dataList) {
        if (dataList != null) {
            this.dataList.addAll(0, dataList);
        }

        update();
    }

    /**
     * 添加新数据到列表尾部，会动态刷新列表，切记不要再次调用notify*
     */
    public void addToLast(@Nullable List<Data> dataList) {
        // The counter goes up before the null check, so a null page still counts as loaded.
        curPage ++;

        if (dataList != null) {
            this.dataList.addAll(dataList);
        }

        update();
    }

    public List<Data> getDataList() {
        return dataList;
    }

    public Data getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
    public boolean isEmpty(){
        return dataList.isEmpty();
    }
    @LayoutRes
    public abstract int getLayoutResId(int viewType);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(getLayoutResId(viewType), parent, false);
        final ViewHolder viewHolder = onNewViewHolder(view, viewType);

        // The listener field is read at click time, so a listener set after holders exist is still
        // used; the holder is passed so the receiver can ask it for its position.
        view.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(viewHolder);
            }
        });

        return viewHolder;
    }

    /**
     * 删除后会动态刷新列表，切记不要再次调用notify*
     */
    public void remove(Data data) {
        dataList.remove(data);
        update();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 更新数据集后会动态刷新视图，切记不要再次调用notify*
     */
    public void update(@Nullable List<Data> dataList) {
        curPage = 1;
        this.dataList.clear();
        if (dataList != null) {
            this.dataList.addAll(dataList);
        }

        update();
    }

    /**
     * 添加新数据到列表头部，会动态刷新列表，切记不要再次调用notify*
     */
    public void addToFirst(@NonNull Data data) {
        dataList.add(0, data);
        update();
    }

    public void remove(int position) {
        // There is no bounds check here: an index outside 0..size-1 makes List.remove throw
        // IndexOutOfBoundsException.
        dataList.remove(position);
        update();
    }

    /**
     * 添加新数据到列表尾部，会动态刷新列表，切记不要再次调用notify*
     */
    public void addToLast(@NonNull Data data) {
        dataList.add(data);
        update();
    }


    public void remove(List<Data> datas) {
        // Calls notifyDataSetChanged directly rather than update(), so this method does not set
        // isUpdatedData.
        dataList.removeAll(datas);
        notifyDataSetChanged();
    }

    /**
     * 更新视图
     */
    public void update() {
        // This class only sets the flag to true and never clears it.
        isUpdatedData = true;
        notifyDataSetChanged();
    }

    @NonNull
    public abstract ViewHolder onNewViewHolder(View convertView, int viewType);

    public interface OnItemClickListener {
        void onItemClick(RecyclerView.ViewHolder holder);
    }
}
