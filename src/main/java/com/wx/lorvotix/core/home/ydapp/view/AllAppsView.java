/*
 * Shows every app group in a vertical RecyclerView and passes data, edit mode and the add listener
 * on to a YdAppGroupListAdapter. The view must be inflated from XML, because onFinishInflate binds
 * the RecyclerView and creates the adapter. setAllApps and setEditable use the adapter directly,
 * so call them only after inflation. refresh, getAllApps and setOnItemClickListener check for the
 * adapter first.
 */
package com.wx.lorvotix.core.home.ydapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wx.lorvotix.R;
import com.wx.lorvotix.core.home.ydapp.adapter.YdAppGroupListAdapter;
import com.wx.lorvotix.core.home.ydapp.model.YdAppGroupModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有应用view
 */

public class AllAppsView extends LinearLayout {

    @BindView(R.id.allapps_flv)
    public RecyclerView allappsFlv;
    public YdAppGroupListAdapter adapter;
    /**
     * Kept in step with the adapter only through setEditable.
     */
    public boolean editable = false;//是否处于编辑状态

    public AllAppsView(Context context) {
        super(context);
    }

    public AllAppsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AllAppsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initRecyclerView() {
        allappsFlv.setLayoutManager(new LinearLayoutManager(getContext()));
        allappsFlv.setHasFixedSize(true);
        // Starts with an empty list; the groups arrive later through setAllApps.
        adapter = new YdAppGroupListAdapter(getContext(), new ArrayList<YdAppGroupModel>());
        allappsFlv.setAdapter(adapter);
    }

    public void refresh() {
        if (null != adapter) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Before the adapter exists this returns a new empty list, so callers never get null from this
     * branch.
     */
    public List<YdAppGroupModel> getAllApps() {
        return null != adapter ? adapter.getDataList() : new ArrayList<YdAppGroupModel>();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Binding must come before initRecyclerView, which reads allappsFlv.
        ButterKnife.bind(this);
        initRecyclerView();
    }

    /**
     * Hands the list to the adapter's update; nothing is copied here.
     */
    public void setAllApps(List<YdAppGroupModel> apps) {
        adapter.update(apps);
    }

    public void setEditable(boolean isEditable) {
        editable = isEditable;
        adapter.setEditable(editable);
    }

    /**
     * 设置添加按钮监听
     */
    public void setOnItemClickListener(YdAppGroupListAdapter.OnItemOperationListener listener) {
        if (null != adapter) {
            adapter.setOnAddItemClickListener(listener);
        }
    }
}
