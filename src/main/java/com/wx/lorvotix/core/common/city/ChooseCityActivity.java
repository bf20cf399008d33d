/*
 * Shows a searchable, expandable list of areas for picking a city. The list is read from a local
 * greenDAO table and refreshed from the server. On create it binds the views, wires the adapter,
 * registers for located-area changes and loads top-level areas from the database, then asks the
 * server for areas. If the server reports a different version, the areas are replaced locally and
 * reloaded. Tapping a row at city level or deeper selects it through the area manager and closes
 * the screen. Tapping a lower-level row expands or collapses its children in place. Typing filters
 * level 1 and 2 rows by short name.
 */
package com.wx.lorvotix.core.common.city;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.trello.rxlifecycle4.android.ActivityEvent;
import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseLoadingActivity;
import com.wx.lorvotix.core.common.city.model.AreaModel;
import com.wx.lorvotix.core.common.city.model.GetAreasResult;
import com.wx.lorvotix.db.greendao.AreaModelDao;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;
import com.wx.lorvotix.weight.CommonSearchNavView;

import app.city.area.AreaSelectListener;
import app.city.area.CityAreaManager;
import app.database.DatabaseManager;
import location.LocationManager;
import app.util.ListUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

public class ChooseCityActivity extends BaseLoadingActivity {

    @BindView(R.id.common_nav_view)
    public CommonSearchNavView commonNavView;

    @BindView(R.id.area_rv)
    public RecyclerView areaRv;

    /**
     * Shared area state: the selected short name, the located area, the stored area version, and
     * the list of select listeners.
     */
    public CityAreaManager areaService = getManager(CityAreaManager.class);
    public AreaListAdapter areaAdapter;
    /**
     * Latest search text. A non-empty value disables expand and collapse, and late filter results
     * for an older keyword are checked against it.
     */
    public String searchKeyword;

    /**
     * Registered in onCreate and removed in onDestroy. Only a change of located area affects this
     * screen: it updates the adapter's header row.
     */
    public AreaSelectListener areaSelectListener = new AreaSelectListener() {
        @Override
        public void onAreaSelected(@NonNull AreaModel areaModel) {

        }

        @Override
        public void onLocatedAreaChanged(@NonNull AreaModel newLocatedArea, @Nullable AreaModel oldLocatedArea) {
            if (areaAdapter != null) {
                areaAdapter.setLocCity(newLocatedArea);
            }
        }
    };

    @Override
    public void initialize() {
        commonNavView.bindActivity(this, false, new CommonSearchNavView.OnSearchChangeListener() {
            @Override
            public boolean onSearchClick(String s) {
                return false;
            }

            @Override
            public void onTextChanged(String s) {
                filterAreas(s);
            }
        });
        // Retry reloads from the database first, then requests the server again.
        cardLoadingLayout.setRetryListener(v -> {
            loadAreas(true);
        });
        areaRv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty and receives the selected short name and the current located
        // area, so its header and selection can render before any data loads.
        areaAdapter = new AreaListAdapter(this, new ArrayList<>(),
                areaService.getSelectedShortname(), areaService.getLocatedArea());
        areaRv.setAdapter(areaAdapter);
        areaAdapter.setOnItemClickListener(holder -> {
            // 第一项为定位城市，列表数据从下一项开始
            int position = holder.getLayoutPosition() - 1;
            // The header row has layout position 0, which maps to -1 and is ignored here. Layout
            // position 3, for example, maps to item index 2.
            if (position < 0) return;
            AreaModel areaModel = areaAdapter.getItem(position);
            // Levels 2 and up, which include LEVEL_CITY and LEVEL_AREA, are final choices. Lower
            // levels only toggle their children.
            if (areaModel.getLevel() >= AreaModel.LEVEL_CITY) {     // 选择城市
                areaService.selectArea(areaModel);
                finish();
            } else {    // 展开/收起
                // While filtering, the rows are flat search results, so inserting or removing
                // children would mix two lists.
                if (!TextUtils.isEmpty(searchKeyword)) return;
                if (areaModel.isOpen) {
                    collapseArea(areaModel);
                } else {
                    // position + 1 is the item index just below the tapped row, which is where its
                    // children go.
                    expandArea(position + 1, areaModel);
                }
            }
        });
        // The header passes a null model when there is no located area; nothing happens then.
        areaAdapter.setOnLocCityClickListener(model -> {
            if (model != null) {
                areaService.selectArea(model);
                finish();
            }
        });
    }

    private void filterAreas(@NonNull String keyword) {
        this.searchKeyword = keyword;
        // The query runs on the io scheduler, its result is handled on the main thread, and the
        // subscription is disposed on DESTROY.
        Observable.create((ObservableOnSubscribe<List<AreaModel>>) emitter -> {
            emitter.onNext(DatabaseManager.getInstance().getDaoSession().getAreaModelDao().queryBuilder()
                    .where(AreaModelDao.Properties.shortname.like("%" + keyword + "%"))
                    .whereOr(AreaModelDao.Properties.level.eq(1), AreaModelDao.Properties.level.eq(2))
                    .list());
        }).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(models -> {
                    // Queries can finish out of order. If the user types "ab" and then "abc", a
                    // result for "ab" that arrives last is dropped.
                    if (!keyword.equals(searchKeyword)) return;
                    areaAdapter.filter(models, keyword);
                });
    }

    private void requestAreas() {
        // The locally stored version is sent with the request and compared with the version in the
        // response.
        int version = areaService.getVersion();
        // The spinner is shown only when there is nothing on screen yet.
        if (areaAdapter.isEmpty()) {
            showLoading();
        }
        request(HttpRequester.commonApi().getAreas(0L, version), new ResponseCallback<GetAreasResult>() {
            @Override
            public void onSuccess(GetAreasResult data) {
                // A different version means the local table is stale. After a successful replace,
                // the database is read again with false, so no second request is made.
                if (version != data.getAreaVersion()) {
                    areaService.replaceAreas(data.getList(),data.getAreaVersion(),
                            updateReplacedAreasSuccess -> {
                                if (updateReplacedAreasSuccess) {
                                    loadAreas(false);
                                } else {
                                    // If saving fails, a toast is shown and the current rows stay
                                    // on screen, or the empty state is shown if there are none.
                                    showToast("保存失败");
                                    if (areaAdapter.isEmpty()) {
                                        showEmpty();
                                    } else {
                                        showContent();
                                    }
                                }
                            });
                } else {
                    if (areaAdapter.isEmpty()) {
                        showEmpty();
                    } else {
                        showContent();
                    }
                }
            }

            @Override
            public void onFailure(Throwable e) {
                // On a network failure the cached rows stay visible; the empty state appears only
                // if there are none.
                if (areaAdapter.isEmpty()) {
                    showEmpty();
                } else {
                    showContent();
                }
            }
        });
    }

    private void loadAreas(boolean requestDataAfterLoaded) {
        // The loading state is shown even when rows are already on screen; showContent, showEmpty
        // or a later request replaces it.
        showLoading();
        Observable
                .create((ObservableOnSubscribe<List<AreaModel>>) emitter -> {
                    emitter.onNext(DatabaseManager.getInstance().getDaoSession().getAreaModelDao().queryBuilder()
                            .where(AreaModelDao.Properties.level.eq(1)).list());
                })
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(models -> {
                    // An empty result leaves the loading state in place, so when
                    // requestDataAfterLoaded is true, requestAreas decides between empty and
                    // content.
                    if (!ListUtil.isNullOrEmpty(models)) {
                        showContent();
                        areaAdapter.update(models);
                    }
                    if (requestDataAfterLoaded) {
                        requestAreas();
                    }

                }, throwable -> {
                    // A database error still lets the server request go ahead.
                    if (requestDataAfterLoaded) {
                        requestAreas();
                    }
                });
    }

    /**
     * Clears isOpen, removes the child rows and recurses, so open grandchildren are also removed
     * and reset. For example, collapsing a province with an open city removes the city row and
     * that city's districts.
     */
    private void collapseArea(AreaModel areaModel) {
        if (areaModel == null) return;
        areaModel.isOpen = false;
        List<AreaModel> children = areaModel.getChildren();
        if (children == null || children.isEmpty()) return;
        areaAdapter.remove(children);
        for (AreaModel child : children) {
            collapseArea(child);
        }
    }

    private void expandArea(int position, AreaModel parentAreaModel) {
        if (parentAreaModel == null) return;
        parentAreaModel.isOpen = true;
        // getChildren queries the database on first access and then caches the list on the model,
        // so a later expand reuses it.
        List<AreaModel> children = parentAreaModel.getChildren();
        if (children == null || children.isEmpty()) return;
        for (AreaModel child : children) {
            // Each child gets a back-link to its parent, which is kept only in memory.
            child.parentAreaModel = parentAreaModel;
        }
        areaAdapter.add(position, children);
    }

    @Override
    public void onBackPressed() {
        exitWithAnimation();
    }
    private void exitWithAnimation() {
        finish();
        // Finishes with a fade-out, instead of the default transition, when the user goes back.
        overridePendingTransition(0, R.anim.fade_out);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.area_activity_select);
        ButterKnife.bind(this);

        this.initialize();
        // Registration happens after initialize because the listener writes to areaAdapter.
        areaService.registerAreaSelectListeners(areaSelectListener);

        // Starts location updates so that the located area, and with it the header row, can
        // change.
        LocationManager.getInstance().start();
        // true: show cached rows first, then check the server for a newer version.
        loadAreas(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        areaService.unregisterAreaSelectListeners(areaSelectListener);
    }

    public static void start(Activity activity) {
        Intent starter = new Intent(activity, ChooseCityActivity.class);
        activity.startActivity(starter);
        // Opens with a slide-in and fades out the calling screen.
        activity.overridePendingTransition(R.anim.slide_in_from_middle, R.anim.fade_out);
    }
}
