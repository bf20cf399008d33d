/*
 * A LinearLayout that shows sport platforms in a FixedGridView and passes a tapped platform to one
 * outside listener. After inflation, onFinishInflate binds the grid and attaches an adapter that
 * starts with an empty list. setPlatforms then feeds data into that adapter, and a tap looks its
 * item up by position in the same adapter. Data given before inflation finishes is dropped,
 * because the adapter is still null then.
 */
package com.wx.lorvotix.core.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wx.lorvotix.R;
import com.wx.lorvotix.core.home.adapter.PlatformListAdapter;
import com.wx.lorvotix.core.home.model.YdSportPlatform;
import com.wx.lorvotix.weight.listview.FixedGridView;

import java.util.ArrayList;
import java.util.List;

public class PlatFormsView extends LinearLayout {

    @BindView(R.id.platforms_fgv)
    public FixedGridView platformsFgv;

    public PlatformListAdapter platformAdapter;
    /**
     * Optional and may stay null, in which case grid taps do nothing.
     */
    public OnPlatformItemClickListener onItemClickListener;

    public PlatFormsView(Context context) {
        super(context);
    }

    public PlatFormsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PlatFormsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Binding must come before setupAdapter, which uses platformsFgv.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        setupAdapter();
    }

    /**
     * Replaces any earlier listener; passing null turns click forwarding off.
     */
    public void setOnPlatformItemClickListener(OnPlatformItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    private void setupAdapter() {
        // The adapter is created once with an empty list and is later refilled through update
        // rather than replaced.
        platformAdapter = new PlatformListAdapter(getContext(), new ArrayList<>());
        platformsFgv.setAdapter(platformAdapter);
        platformsFgv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (onItemClickListener != null) {
                    // The listener is read at click time, so a listener set after setup still
                    // takes effect.
                    onItemClickListener.onPlatformClick(platformAdapter.getItem(position));
                }
            }
        });
    }

    /**
     * Does nothing until onFinishInflate has created the adapter.
     */
    public void setPlatforms(List<YdSportPlatform> platforms) {
        if (platformAdapter != null) {
            platformAdapter.update(platforms);
        }
    }

    public interface OnPlatformItemClickListener {
        /**
         * 场地数据点击事件
         */
        void onPlatformClick(YdSportPlatform platform);
    }
}
