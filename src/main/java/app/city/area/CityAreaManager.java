/*
 * Keeps the app's selected area and its geolocated area, backed by a local area table and stored
 * preferences. On start it reads the stored data version. If the version is nonzero it loads the
 * saved selection from the table; otherwise it downloads every area, replaces the table, saves the
 * new version, reloads the selection and starts location. Each location fix is turned into an area
 * on an IO thread and applied on the main thread. Registered listeners hear about each new
 * selection and each change of the located area.
 */
package app.city.area;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wx.lorvotix.app.MyApplicationLike;
import com.wx.lorvotix.core.common.city.model.AreaModel;
import com.wx.lorvotix.core.common.city.model.GetAreasResult;
import com.wx.lorvotix.db.greendao.AreaModelDao;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;

import app.database.DatabaseManager;
import app.lifecycle.LifecycleBase;
import app.lifecycle.PrefStore;
import location.LocateListener;
import location.LocationManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public class CityAreaManager extends LifecycleBase {

    /**
     * 软件第一次运行默认定位到的城市id
     */
    public static final long DEFAULT_CITY_ID = 520100;
    public static final long DEFAULT_PROVINCE_ID = 520000;

    public static final String KEY_VERSION = "key_version";
    public static final String KEY_SELECTED_AREA_ID = "key_selected_areaid";

    /**
     * Zero means there is no usable local area data. loadLocalVersion forces it to zero when the
     * table is empty or can't be read, and replaceAreas sets it only after a successful write.
     */
    public int localVersion;
    /**
     * 当前选中的地区
     */
    public AreaModel selectedArea;
    /**
     * 地理位置定位的地区
     */
    public AreaModel locatedArea;
    /**
     * 默认地区（贵阳市）
     */
    public final AreaModel defaultArea = new AreaModel(
            DEFAULT_CITY_ID,
            DEFAULT_PROVINCE_ID,
            DEFAULT_PROVINCE_ID,
            0,
            "贵阳市",
            "贵阳",
            LocationManager.DEFAULT_LOCATION.longitude,
            LocationManager.DEFAULT_LOCATION.latitude,
            0, 0);
    public PrefStore settings;
    /**
     * 一些想要监听选中地区变化的监听器
     */
    public List<AreaSelectListener> listeners;
    public LocationManager locator;
    public LocateListener locateListener;

    public interface SyncCallback {
        void onResult(boolean result);
    }

    public CityAreaManager() {
        settings = MyApplicationLike.getInstance().getSettingsMaster();
        listeners = new ArrayList<>();
        locator = LocationManager.getInstance();
        // Each fix finds the row whose id equals the fix's ad code and then moves up to that row's
        // parent, so a district code yields its city. If either lookup fails, the empty error
        // handler runs and locatedArea keeps its old value.
        locateListener = (success, location) -> Observable.<AreaModel>create(emitter -> {
            AbstractDao areaModelDao = DatabaseManager.getInstance().getDaoSession().getAreaModelDao();
            AreaModel unique = (AreaModel) areaModelDao.queryBuilder().where(AreaModelDao.Properties.areaId.eq(location.getAdCode())).unique();
            unique = (AreaModel) areaModelDao.queryBuilder().where(AreaModelDao.Properties.areaId.eq(unique.getParent_id())).unique();
            emitter.onNext(unique);
        }).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(unique -> {
                    // Listeners fire only when the parent area differs from the current one by
                    // equals. A matching result still replaces the field with the fresh instance.
                    if (!unique.equals(getLocatedArea())) {
                        setLocatedArea(unique);
                    } else {
                        this.locatedArea = unique; //取得相同一个就不推送
                    }
                }, error -> {
                });
    }

    @Override
    @SuppressLint("StaticFieldLeak")
    public void start() {
        loadLocalVersion();
        // A nonzero version means data is present, so only the selection is read. Zero starts a
        // download, and replaceAreas loads the selection itself once the table is written.
        if (localVersion != 0) {
            loadSelectedArea();
        } else {
            requestAreas();
        }
        // The listener is added here, but location updates are started by replaceAreas after a
        // download.
        locator.addLocateListener(locateListener);
    }

    public void selectArea(@NonNull AreaModel area) {
        selectedArea = area;
        // The id is stored so that loadSelectedArea can restore this selection on the next start.
        settings.putLong(KEY_SELECTED_AREA_ID, area.getAreaId());
        for (AreaSelectListener listener : listeners) {
            listener.onAreaSelected(area);
        }
    }

    /**
     * Listeners get the current selection beside the new location, and that selection may still be
     * null.
     */
    public void setLocatedArea(@NonNull AreaModel area) {
        locatedArea = area;
        for (AreaSelectListener listener : listeners) {
            listener.onLocatedAreaChanged(area, selectedArea);
        }
    }

    /**
     * 当前选中的地区实体（可能为空）
     */
    @Nullable
    public AreaModel getSelectedArea() {
        return selectedArea;
    }

    /**
     * 当前选中的地区的 id
     */
    @NonNull
    public Long getSelectedAreaId() {
        // With nothing selected this falls back to defaultArea, so it returns 520100.
        return selectedArea == null ? defaultArea.getAreaId() : selectedArea.getAreaId();
    }

    /**
     * 当前选中地区的名字（缩写）
     */
    @NonNull
    public String getSelectedShortname() {
        return selectedArea == null ? defaultArea.getShortname() : selectedArea.getShortname();
    }

    /**
     * 当前选中地区的父级 id
     */
    @NonNull
    public Long getSelectedParentId() {
        return selectedArea == null ? defaultArea.getParent_id() : selectedArea.getParent_id();
    }

    /**
     * 地理定位到的地区
     */
    @Nullable
    public AreaModel getLocatedArea() {
        return locatedArea;
    }

    /**
     * 地理定位到的地区的 id ，默认值为 0
     */
    @NonNull
    public Long getLocatedAreaId() {
        // Returns 0 rather than falling back to defaultArea as the selected-area getters do.
        return locatedArea == null ? 0 : locatedArea.getAreaId().longValue();
    }

    /**
     * 地区的数据版本号
     */
    public int getVersion() {
        return localVersion;
    }

    public void registerAreaSelectListeners(AreaSelectListener listener) {
        // Duplicates are ignored, so each listener gets every event only once.
        if (listeners != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregisterAreaSelectListeners(AreaSelectListener listener) {
        if (listeners != null) {
            listeners.remove(listener);
        }
    }

    /**
     * Lists the selected area first and then its children; a city with three children gives four
     * entries. With no selection it returns an immutable empty list.
     */
    public List<AreaModel> getSelectableAreas() {
        if (selectedArea == null) {
            return Collections.emptyList();
        }
        List<AreaModel> selectableArea = new ArrayList<>();
        selectableArea.add(selectedArea);
        selectableArea.addAll(selectedArea.getChildren());
        return selectableArea;
    }

    private void requestAreas() {
        // Requests the full area list with both arguments zero. On failure only the stack trace is
        // printed, so localVersion stays 0 and the next start requests again.
        HttpRequester.request(HttpRequester.commonApi().getAreas(Long.valueOf(0), 0),
                new ResponseCallback<GetAreasResult>() {
                    @Override
                    public void onSuccess(GetAreasResult data) {
                        replaceAreas(data.getList(), data.getAreaVersion(), null);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    private void loadLocalVersion() {
        // 获取本地版本
        localVersion = settings.getInt(KEY_VERSION, 0);
        // 检查版本跟本地数据是否同步，如果不同步则强制获取数据
        try {
            AbstractDao areaModelDao = DatabaseManager.getInstance().getDaoSession().getAreaModelDao();
            // A stored version over an empty table would leave every lookup empty, so the data is
            // treated as not yet synced.
            if (areaModelDao.queryBuilder().buildCount().count() == 0) {
                localVersion = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            localVersion = 0;
        }
    }

    /**
     * 载入当前选中的地区
     */
    private void loadSelectedArea() {
        long selectedAreaId = settings.getLong(KEY_SELECTED_AREA_ID, 0);
        // With no stored id it falls back to DEFAULT_CITY_ID, so the check below only stops a
        // stored negative id.
        if (selectedAreaId == 0) {
            selectedAreaId = DEFAULT_CITY_ID;
        }
        if (selectedAreaId <= 0) {
            return;
        }
        long finalSelectedAreaId = selectedAreaId;
        Observable.<AreaModel>create(emitter -> {
                    AreaModel area = DatabaseManager.getInstance().getDaoSession().getAreaModelDao()
                            .queryBuilder()
                            .where(AreaModelDao.Properties.areaId.eq(finalSelectedAreaId)).unique();
                    // If no row has this id, the subscriber's success branch doesn't run and
                    // selectedArea keeps its value. The query runs on an IO thread and the field
                    // is set on the main thread.
                    emitter.onNext(area);
                }).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    selectedArea = result;
                }, error -> {
                });
    }

    /**
     * 用新的数据覆盖本地数据
     *
     * @param areas   新的数据
     * @param version 新的数据的版本号
     */
    public void replaceAreas(List<AreaModel> areas, final int version, final SyncCallback callback) {
        // Clears the table and then inserts the new rows in one transaction, on an IO thread. The
        // version is saved only after both steps succeed.
        Observable.create(emitter -> {
            AbstractDao areaModelDao = DatabaseManager.getInstance().getDaoSession().getAreaModelDao();
            areaModelDao.deleteAll();
            areaModelDao.insertInTx(areas);
            emitter.onNext(true);
        }).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // The version is stored first and the callback is told next. Then the
                    // selection is reloaded from the new table and location starts, so location
                    // lookups read the fresh rows.
                    localVersion = version;
                    settings.putInt(KEY_VERSION, localVersion);
                    if (callback != null) {
                        callback.onResult(true);
                    }
                    loadSelectedArea();
                    LocationManager.getInstance().start();
                }, error -> {
                    // On failure the callback gets false and the stored version stays as it was.
                    if (callback != null) {
                        callback.onResult(false);
                    }
                    error.printStackTrace();
                });
    }

}
