package com.wx.lorvotix.weight.tagcloudview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Supplies the tags of a TagCloudView: one view per item, how popular each is, and how a tag looks
 * at a given depth (alpha 1 at the front of the cloud, less further back).
 */
public abstract class TagsAdapter {

    private OnDataSetChangeListener onDataSetChangeListener;

    public abstract int getCount();

    public abstract View getView(Context context, int position, ViewGroup parent);

    public abstract Object getItem(int position);

    public abstract int getPopularity(int position);

    public abstract void onThemeColorChanged(View view, int themeColor, float alpha);

    /**
     * Rebuilds the cloud from the adapter's current items.
     */
    public final void notifyDataSetChanged() {
        if (onDataSetChangeListener != null) {
            onDataSetChangeListener.onChange();
        }
    }

    void setOnDataSetChangeListener(OnDataSetChangeListener listener) {
        this.onDataSetChangeListener = listener;
    }

    interface OnDataSetChangeListener {
        void onChange();
    }
}
