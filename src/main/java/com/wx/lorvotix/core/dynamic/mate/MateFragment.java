/*
 * Lists companion postings filtered by sport, companion type, date and area, loading them page by
 * page. Each filter row opens a picker that swaps its arrow drawable while open, stores the choice
 * in a field and calls refreshList, which either reloads behind the loading view or asks
 * refreshLayout to auto-refresh. refreshData fetches page 1 and loadMoreData the page after
 * adapter.curPage, both building the same query from the filter fields. Area changes also arrive
 * through areaManager, and login or logout through userManager; both listeners are registered in
 * initData and removed in onDestroyView. The edit button starts the publish flow, and a successful
 * result refreshes the list.
 */
package com.wx.lorvotix.core.dynamic.mate;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseListFragment;
import app.city.area.AreaSelectListener;
import app.city.area.CityAreaManager;
import app.sport.category.MotionManager;
import app.dynamic.company.CompanyType;
import app.dynamic.company.CompanyTypeLists;
import app.dynamic.company.MateAreaListener;
import app.dynamic.company.option.ItemLoadCallback;
import user.session.UserChangeAdapter;
import user.session.UserChangeListener;
import user.session.UserManager;
import com.wx.lorvotix.core.common.city.model.AreaModel;
import com.wx.lorvotix.core.common.sportcategiry.model.SportCategoryModel;
import com.wx.lorvotix.core.dynamic.mate.adapter.DynamicMateAdapter;
import com.wx.lorvotix.core.dynamic.mate.model.MateModel;
import com.wx.lorvotix.core.dynamic.mate.screen.ScreenPpwController;
import com.wx.lorvotix.core.user.model.LoginInstance;
import com.wx.lorvotix.core.user.model.UserInfo;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;
import app.lifecycle.view.PageState;
import com.wx.lorvotix.weight.DensityUtil;
import com.wx.lorvotix.weight.popmenu.MatePopWindow;
import com.wx.lorvotix.weight.timeselector.TimeSelector;
import com.lorvotix.library.util.DateTimeUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MateFragment extends BaseListFragment {
    /**
     * Request code for MateGoWithActivity; onActivityResult refreshes only for this code together
     * with RESULT_OK.
     */
    public static final int REQUEST_CODE_MATE_GO = 1321;
    @BindView(R.id.tv_time)
    public TextView tv_time;
    @BindView(R.id.tv_sports)
    public TextView tv_sports;
    @BindView(R.id.tv_city)
    public TextView tv_city;
    @BindView(R.id.tv_mate)
    public TextView tv_mate;
    /**
     * Null means no date filter, in which case the time parameter is sent as null.
     */
    public Date selectedDate;
    /**
     * One instance shared by all four filter TextViews; it marks the row whose picker is currently
     * open.
     */
    public Drawable arrowPressedDrawable;
    public Drawable arrowDrawable;
    public DynamicMateAdapter adapter;
    public UserManager userManager = getManager(UserManager.class);
    /**
     * Login reloads behind the loading view; logout only switches to the empty view.
     */
    public UserChangeListener userChangeListener = new UserChangeAdapter() {
        @Override
        public void onLogin(UserInfo info, LoginInstance instance) {
            showLoading();
            refreshData();
        }

        @Override
        public void onLogout() {
            super.onLogout();
            showEmpty();
        }
    };
    /**
     * Must stay declared above selectedSport, whose initializer calls createAllItem on it; Java
     * runs field initializers in declaration order, so moving this below would leave it null at
     * that point.
     */
    public MotionManager sportCategoryManager = getManager(MotionManager.class);
    public CityAreaManager areaManager = getManager(CityAreaManager.class);
    /**
     * Built with this fragment; registered in initData and unregistered in onDestroyView.
     */
    public AreaSelectListener areaSelectListener = new MateAreaListener(this);

    /**
     * Starts as the manager's "all" item, so the sport filter is never null unless set to null
     * elsewhere.
     */
    public SportCategoryModel selectedSport = sportCategoryManager.createAllItem();
    public CompanyType selectedMateType = CompanyType.ALL;
    /**
     * Stays null until applyArea receives a non-null area; while null, both province and city ids
     * are sent as null.
     */
    @Nullable
    public AreaModel area;

    @Override
    public int getLayoutResId() {
        return R.layout.mate_fragment;
    }

    /**
     * A null argument is ignored, leaving the current area, label and list unchanged.
     */
    public void applyArea(@Nullable AreaModel areaModel) {
        if (areaModel != null) {
            this.area = areaModel;
            tv_city.setText(area.getOptionName());
            refreshList();
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void initData() {
        // 10 dp of padding on the left, top and right, none at the bottom.
        cardLoadingLayout.setPadding(DensityUtil.dip2px(getContext(), 10), DensityUtil.dip2px(getContext(), 10), DensityUtil.dip2px(getContext(), 10), 0);
        refreshLayout.setEnableLoadMore(true);
        arrowPressedDrawable = getResources().getDrawable(R.drawable.company_rightpulldown_press);
        DrawableCompat.setTint(arrowPressedDrawable, ContextCompat.getColor(getContext(), R.color.colorAccent));
        // setCompoundDrawables draws a drawable with its own bounds, so they must be set before
        // use; both arrows are 16 by 13 pixels.
        arrowPressedDrawable.setBounds(0, 0, 16, 13);
        arrowDrawable = getResources().getDrawable(R.drawable.company_rightpulldown);
        DrawableCompat.setTint(arrowDrawable, ContextCompat.getColor(getContext(), R.color.common_hint_text_color));
        arrowDrawable.setBounds(0, 0, 16, 13);
        tv_sports.setCompoundDrawables(null, null, arrowDrawable, null);
        tv_time.setCompoundDrawables(null, null, arrowDrawable, null);
        tv_city.setCompoundDrawables(null, null, arrowDrawable, null);
        tv_mate.setCompoundDrawables(null, null, arrowDrawable, null);

        adapter = new DynamicMateAdapter(getContext(), new ArrayList<>());
        listRv.setAdapter(adapter);
        // Paired with the unregister in onDestroyView, so each created view adds one listener and
        // removes it again.
        areaManager.registerAreaSelectListeners(areaSelectListener);
        userManager.addUserChangeListener(userChangeListener);

        // Picks up an area already selected in the manager; with none, applyArea returns without
        // refreshing.
        applyArea(areaManager.getSelectedArea());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_MATE_GO && resultCode == Activity.RESULT_OK) {
            refreshList();
        }
    }

    @OnClick({R.id.image_edit, R.id.rl_time, R.id.rl_sports, R.id.rl_city, R.id.rl_mate})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_edit:
                // Offers the publish types; choosing one starts MateGoWithActivity for a result
                // under REQUEST_CODE_MATE_GO.
                MatePopWindow matePopWindow = new MatePopWindow(getContext());
                matePopWindow.setItemList(CompanyTypeLists.getPublishTypes());
                matePopWindow.setOnItemSelectListener(i -> {
                    MateGoWithActivity.launchForResult(this, i, REQUEST_CODE_MATE_GO);
                });
                matePopWindow.showMenu(v);
                break;
            case R.id.rl_time:
                showTimePicker();
                break;
            case R.id.rl_sports:
                showSportPicker();
                break;
            case R.id.rl_city:
                showCityPicker();
                break;
            case R.id.rl_mate:
                showMatePicker();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        areaManager.unregisterAreaSelectListeners(areaSelectListener);
        userManager.removeUserChangeListener(userChangeListener);
    }

    private void showMatePicker() {
        // The arrow shows pressed while the popup is open; onFinish restores the normal arrow.
        tv_mate.setCompoundDrawables(null, null, arrowPressedDrawable, null);
        new ScreenPpwController.Builder<CompanyType>(getActivity())
                .setSelected(selectedMateType)
                .setItems(CompanyTypeLists.getFilterTypes())
                .setListener(new ItemLoadCallback<CompanyType>() {
                    @Override
                    public void onFinish() {
                        tv_mate.setCompoundDrawables(null, null, arrowDrawable, null);
                    }

                    @Override
                    public void onData(CompanyType item) {
                        // A null selection keeps the previous type and skips the refresh.
                        if (item != null) {
                            selectedMateType = item;
                            tv_mate.setText(selectedMateType.getOptionName());
                            refreshList();
                        }
                    }
                })
                .build()
                .show(tv_mate);
    }

    private void showCityPicker() {
        tv_city.setCompoundDrawables(null, null, arrowPressedDrawable, null);
        // Offers areaManager's selectable areas with the current area marked; a choice goes
        // through applyArea, which updates the label and refreshes.
        new ScreenPpwController.Builder<AreaModel>(getActivity())
                .setSelected(area)
                .setItems(areaManager.getSelectableAreas())
                .setListener(new ItemLoadCallback<AreaModel>() {
                    @Override
                    public void onFinish() {
                        tv_city.setCompoundDrawables(null, null, arrowDrawable, null);
                    }

                    @Override
                    public void onData(AreaModel item) {
                        if (item != null) {
                            applyArea(item);
                        }
                    }
                })
                .build()
                .show(tv_city);
    }

    private void showSportPicker() {
        tv_sports.setCompoundDrawables(null, null, arrowPressedDrawable, null);
        // Offers every motion from the manager; a non-null choice replaces selectedSport, updates
        // the label and refreshes.
        new ScreenPpwController.Builder<SportCategoryModel>(getActivity())
                .setSelected(selectedSport)
                .setItems(sportCategoryManager.getAllMotions())
                .setListener(new ItemLoadCallback<SportCategoryModel>() {
                    @Override
                    public void onFinish() {
                        tv_sports.setCompoundDrawables(null, null, arrowDrawable, null);
                    }

                    @Override
                    public void onData(SportCategoryModel item) {
                        if (item != null) {
                            selectedSport = item;
                            tv_sports.setText(selectedSport.getOptionName());
                            refreshList();
                        }
                    }
                })
                .build()
                .show(tv_sports);
    }

    private void showTimePicker() {
        tv_time.setCompoundDrawables(null, null, arrowPressedDrawable, null);
        // The first callback stores the picked date and shows it as yyyy-MM-dd; the second clears
        // the date filter and shows the unlimited-time label. Both restore the normal arrow and
        // refresh the list.
        TimeSelector timeSelector = new TimeSelector(getContext(), time -> {
            tv_time.setCompoundDrawables(null, null, arrowDrawable, null);
            selectedDate = time;
            tv_time.setText(DateTimeUtils.format(selectedDate, "yyyy-MM-dd"));
            refreshList();
        }, () -> {
            selectedDate = null;
            tv_time.setCompoundDrawables(null, null, arrowDrawable, null);
            tv_time.setText("不限时间");
            refreshList();
        }, "1917-01-01 00:00", "2080-12-31 23:59", "不限时间");
        // Non-looping wheels in year, month and day mode, matching the date-only format used for
        // the query.
        timeSelector.setIsLoop(false);
        timeSelector.setMode(TimeSelector.MODE.YMD);
        timeSelector.setDialogDismiss(tv_time, arrowDrawable);
        timeSelector.show();
    }

    private void refreshList() {
        // Does nothing while refreshLayout is null.
        if (refreshLayout == null) {
            return;
        }
        // When the page is not showing content (loading, empty or failed), the loading view is
        // shown and a fetch runs directly after 300 ms. Otherwise the request goes to
        // refreshLayout.autoRefresh().
        if (getLoadingState() != PageState.ContentView) {
            refreshLayout.postDelayed(() -> {
                showLoading();
                refreshData();
            }, 300);
        } else {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public boolean isDataEmpty() {
        // True when the adapter is not yet created or holds no items.
        return adapter == null || adapter.isEmpty();
    }

    @Override
    public void loadMoreData() {
        // With no sport selected, the id sent is "0". The filters are filled as in refreshData.
        String sportId = selectedSport != null ? selectedSport.getOptionId() : "0";
        String type = selectedMateType != null ? selectedMateType.getOptionId() : CompanyType.ALL.getOptionId();
        String time = selectedDate != null ? DateTimeUtils.format(selectedDate, "yyyy-MM-dd") : null;
        String topId = "0";
        String provinceId = null;
        String cityId = null;
        if (area != null) {
            if (area.getLevel() == 2) {
                provinceId = String.valueOf(area.getAreaId());
                cityId = "0";
            } else {
                provinceId = "0";
                cityId = String.valueOf(area.getAreaId());
            }
        }
        // Requests the page after the adapter's current one, e.g. curPage 2 gives page 3; without
        // an adapter page 1 is requested.
        int page = adapter != null ? adapter.curPage + 1 : 1;
        request(HttpRequester.dynamicApi().mateList(sportId, type, time, topId, provinceId, cityId, page), new ResponseCallback<List<MateModel>>() {
            @Override
            public void onSuccess(List<MateModel> mateModels) {
                if (adapter != null) {
                    adapter.addToLast(mateModels);
                }
                // Fewer than 10 rows marks the last page: 7 rows call setNoMoreData(true), exactly
                // 10 call it with false, so another load may follow.
                setNoMoreData(mateModels.size() < 10);
            }

            @Override
            public void onFailure(Throwable e) {
                // A failed page shows a toast and ends the refresh state through finishRefresh;
                // the adapter keeps its rows.
                showToast(message);
                MateFragment.this.finishRefresh();
            }
        });
    }

    @Override
    public void refreshData() {
        // Sport id falls back to "0", type to the ALL id, the date is formatted yyyy-MM-dd or left
        // null, and topId is always "0".
        String sportId = selectedSport != null ? selectedSport.getOptionId() : "0";
        String type = selectedMateType != null ? selectedMateType.getOptionId() : CompanyType.ALL.getOptionId();
        String time = selectedDate != null ? DateTimeUtils.format(selectedDate, "yyyy-MM-dd") : null;
        String topId = "0";
        String provinceId = null;
        String cityId = null;
        if (area != null) {
            // A level 2 area is sent as the province with city "0"; any other level sends province
            // "0" and the id as the city. For example a level 2 area with id 15 gives provinceId
            // "15" and cityId "0", while level 3 with id 301 gives "0" and "301".
            if (area.getLevel() == 2) {
                provinceId = String.valueOf(area.getAreaId());
                cityId = "0";
            } else {
                provinceId = "0";
                cityId = String.valueOf(area.getAreaId());
            }
        }
        // Always page 1; the returned rows are handed to adapter.update rather than appended.
        request(HttpRequester.dynamicApi().mateList(sportId, type, time, topId, provinceId, cityId, 1), new ResponseCallback<List<MateModel>>() {
            @Override
            public void onSuccess(List<MateModel> mateModels) {
                if (adapter != null) {
                    adapter.update(mateModels);
                }
                // As in loadMoreData, fewer than 10 rows tells finishLoading there is nothing more
                // to load.
                finishLoading(mateModels.size() < 10);
            }

            @Override
            public void onFailure(Throwable e) {
                showToast(message);
                // A failed refresh shows a toast and hands the page to onLoadFailed.
                MateFragment.this.onLoadFailed();
            }
        });
    }
}
