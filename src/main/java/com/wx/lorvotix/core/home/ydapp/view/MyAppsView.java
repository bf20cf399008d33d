package com.wx.lorvotix.core.home.ydapp.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.huxq17.handygridview.HandyGridView;
import com.wx.lorvotix.R;
import com.wx.lorvotix.app.MyApplicationLike;
import com.wx.lorvotix.core.home.view.HandyGridViewEx;
import com.wx.lorvotix.core.home.ydapp.adapter.MyYdAppListAdapter;
import com.wx.lorvotix.core.home.ydapp.model.YdAppModel;

import java.util.ArrayList;
import java.util.List;

public class MyAppsView extends LinearLayout {

    @BindView(R.id.my_apps_hgv)
    HandyGridViewEx myAppsHgv;
    @BindView(R.id.my_apps_add_fl)
    FrameLayout myAppsAddFl;

    private MyYdAppListAdapter adapter;
    private boolean editable = false;
    private MyAppsItemListener clickListener;
    private DragListener dragListener;

    public MyAppsView(Context context) {
        super(context);
    }

    public MyAppsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyAppsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public List<YdAppModel> getMyApps() {
        if (adapter != null)
            return adapter.getDataList();

        return new ArrayList<>();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);

        initAdapter();
        initListeners();
    }

    @OnClick(R.id.my_apps_add_fl)
    public void onViewClicked() {
        if (!editable && null != clickListener)
            clickListener.onAddClick();
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        myAppsAddFl.setVisibility(editable ? GONE : VISIBLE);
        myAppsHgv.setMode(editable ? HandyGridView.MODE.LONG_PRESS : HandyGridView.MODE.NONE);
        if (null != adapter)
            adapter.setEditable(editable);
    }

    public void setMyApps(List<YdAppModel> mList) {
        adapter.update(mList);
    }

    public void setOnItemClickListener(MyAppsItemListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setOnItemDragListener(DragListener dragListener) {
        this.dragListener = dragListener;
    }

    private void initAdapter() {
        adapter = new MyYdAppListAdapter(getContext(), new ArrayList<YdAppModel>());
        myAppsHgv.setAdapter(adapter);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initListeners() {
        myAppsHgv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                if (null != dragListener)
                    dragListener.onStart();
                return false;
            }
        });

        myAppsHgv.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if ((event.getAction() == MotionEvent.ACTION_UP ||
                        event.getAction() == MotionEvent.ACTION_CANCEL) && null != dragListener)
                    dragListener.onFinish();
                return false;
            }
        });

        myAppsHgv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (null != clickListener) {
                    if (editable) {
                        if (adapter.getCount() > 1)
                            clickListener.onItemRemove(adapter.getItem(position));
                        else
                            MyApplicationLike.getInstance().showToast("至少添加一个应用到首页");
                    } else {
                        clickListener.onItemClick(adapter.getItem(position));
                    }
                }
            }
        });
    }

    public boolean addApp(@NonNull YdAppModel ydAppModel) {
        if (adapter.getCount() < 7) {
            ydAppModel.setStatus(1);
            adapter.addToLast(ydAppModel);
            return true;
        } else {
            return false;
        }
    }

    public void removeApp(@NonNull YdAppModel ydAppModel) {
        ydAppModel.setStatus(0);
        adapter.remove(ydAppModel);
    }

    public interface MyAppsItemListener {
        void onItemRemove(YdAppModel ydAppModel);

        void onItemClick(YdAppModel ydAppModel);

        void onAddClick();
    }

    public interface DragListener {
        void onStart();

        void onFinish();
    }
}
