/*
 * Builds and drives a full-screen dropdown popup that lists options for the user to pick from. The
 * constructor inflates the content and wires a RecyclerView with ScreenOptionsAdapter, then wraps
 * that content in the popup, so initViews must run before createPopupWindow. show makes the shadow
 * view visible and drops the popup below an anchor. Tapping a row or the shadow calls dismiss, and
 * the popup's dismiss listener hides the shadow and reports onFinish. The callback's onData fires
 * only when the tapped row differs from the initial selection.
 */
package com.wx.lorvotix.core.dynamic.mate.screen;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wx.lorvotix.R;
import com.wx.lorvotix.weight.popmenu.MyPopWindow;

import app.dynamic.company.option.ItemLoadCallback;
import app.dynamic.company.option.SelectableOption;

import java.util.ArrayList;
import java.util.List;

public class ScreenPpwController<Data extends SelectableOption> {
    public static final float DIM_ALPHA = 0.4f;

    public Activity activity;
    public View contentView;
    public PopupWindow popupWindow;
    /**
     * Optional: every use is null-checked, so a controller without a listener still shows and
     * dismisses.
     */
    public ItemLoadCallback<Data> listener;

    public List<Data> items;
    /**
     * The selection passed in at construction. Row clicks compare against it, and the adapter uses
     * it for highlighting.
     */
    public Data selected;

    @BindView(R.id.options_rv)
    public RecyclerView optionsRv;
    @BindView(R.id.ppw_shadow_view)
    public View ppwShadowView;

    public ScreenOptionsAdapter<Data> optionsAdapter;

    /**
     * Collects the activity, options, selection and callback through chained setters. build passes
     * whatever was set, nulls included, to the constructor.
     */
    public static class Builder<Data extends SelectableOption> {

        @NonNull
        public Activity activity;
        public List<Data> items;
        public Data selected;
        public ItemLoadCallback<Data> listener;

        public Builder(@NonNull Activity activity) {
            this.activity = activity;
        }

        public Builder<Data> setItems(List<Data> items) {
            this.items = items;
            return this;
        }

        public Builder<Data> setSelected(Data selected) {
            this.selected = selected;
            return this;
        }

        public Builder<Data> setListener(ItemLoadCallback<Data> listener) {
            this.listener = listener;
            return this;
        }

        public ScreenPpwController<Data> build() {
            return new ScreenPpwController<>(activity, items, selected, listener);
        }
    }

    public ScreenPpwController(@NonNull Activity activity, List<Data> items, Data selected, ItemLoadCallback<Data> listener) {
        this.activity = activity;
        this.items = items;
        this.selected = selected;
        this.listener = listener;
        initViews();
        createPopupWindow();
    }

    @SuppressLint("InflateParams")
    private void createPopupWindow() {
        popupWindow = new MyPopWindow(activity);
        popupWindow.setContentView(contentView);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // A fully transparent background, so any visible dimming comes from the shadow view in the
        // content and not from the popup itself.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.mate_screen_ppw_animstyle);
        // Runs however the popup closes, so hiding the shadow and the onFinish report are tied to
        // dismissal rather than to any single click path.
        popupWindow.setOnDismissListener(() -> { //事件监听器
            //隐藏背景色
            hideShadow();
            if (listener != null) {
                listener.onFinish();
            }
        });
    }

    @SuppressLint("InflateParams")
    private void initViews() {
        contentView = LayoutInflater.from(activity)
                .inflate(R.layout.mate_ppw_screen, null, false);
        ButterKnife.bind(this, contentView);

        optionsRv.setLayoutManager(new LinearLayoutManager(activity));
        // A null list is replaced with an empty one, so the adapter always has a list; the popup
        // then shows no rows.
        if (items == null) {
            items = new ArrayList<>();
        }
        optionsAdapter = new ScreenOptionsAdapter<>(activity, items, selected);
        optionsRv.setAdapter(optionsAdapter);
        optionsAdapter.setOnItemClickListener(holder -> {
            // getLayoutPosition maps the tapped holder back to its item. Example: tapping the row
            // whose option equals the initial selection skips onData but still closes the popup.
            Data item = optionsAdapter.getItem(holder.getLayoutPosition());
            if (selected == null || !item.isSameOption(selected)) {
                if (listener != null) {
                    listener.onData(item);
                }
            }
            // Every row click closes the popup, whether or not onData fired.
            dismiss();
        });
    }

    //显示背景色
    private void showShadow() {
        ppwShadowView.setVisibility(View.VISIBLE);
    }

    //隐藏背景色
    private void hideShadow() {
        ppwShadowView.setVisibility(View.GONE);
    }

    public void show(View anchor) {
        //显示背景色
        showShadow();
        if (popupWindow != null) {
            popupWindow.showAsDropDown(anchor);
        }
    }

    public void dismiss() {
        // The isShowing check means repeated dismiss calls do nothing once the popup is closed, so
        // the dismiss listener is not triggered again by them.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @OnClick(R.id.ppw_shadow_view)
    public void onViewClicked() {
        dismiss();
    }
}
