/*
 * Holds one shared in-memory copy of the enabled app list and its category groups, and calls
 * registered callbacks when data is set. setData stores the lists as given and notifies listeners,
 * while updateApps rebuilds both lists from raw models without notifying. Readers get either the
 * live lists or copies, and isAppListChanged compares a candidate list with the stored one by id
 * order.
 */
package app.home.ydapp.apps;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wx.lorvotix.core.home.ydapp.model.YdAppGroupModel;
import com.wx.lorvotix.core.home.ydapp.model.YdAppModel;

import app.util.ListUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 单例管理类：维护应用的列表数据，并提供列表数据改变的回调通知机制
 */
public class YdAppManager {
    // 应用列表与分组后的数据
    @Nullable
    public List<YdAppModel> appList = null;
    @Nullable
    public List<YdAppGroupModel> groupList = null;
    // 监听者列表
    @NonNull
    public List<YdAppListCallback> listeners = new ArrayList<>();

    // 单例实例
    public static volatile YdAppManager instance;

    /**
     * 获取单例对象
     */
    public static YdAppManager getInstance() {
        // The first, unlocked null check avoids locking once the instance exists. createInstance
        // checks again under the class lock, so two racing threads still create only one manager,
        // and the volatile field makes the new object visible to other threads.
        if (instance == null) {
            createInstance();
        }
        return instance;
    }

    /**
     * 创建实例
     */
    public static synchronized void createInstance() {
        if (instance == null) {
            instance = new YdAppManager();
        }
    }

    /**
     * 通知列表数据改变
     */
    private void notifyListeners() {
        // Each callback receives the stored appList reference itself, so a listener that changes
        // the list changes the manager's data.
        for (YdAppListCallback listener : listeners) {
            listener.onAppsLoaded(this.appList);
        }
    }

    /**
     * 设置列表数据
     *
     * @param ydAppModels 应用列表数据
     * @param groupModels 应用分组数据
     */
    public void setData(@NonNull List<YdAppModel> ydAppModels, @NonNull List<YdAppGroupModel> groupModels) {
        this.appList = ydAppModels;
        this.groupList = groupModels;
        // 通知监视者数据改变
        notifyListeners();
    }

    /**
     * Sorts the passed list in place by the models' natural order, then walks it once. Entries
     * with status 1 go into appList, and each run of consecutive entries sharing a non-null
     * categories id forms one group, so categories A, A, B, A give three groups. At the end
     * appList is reordered by user_sort. Listeners are not notified, and a null or empty input
     * leaves the current data as it was.
     */
    public void updateApps(List<YdAppModel> appModels) {
        if (ListUtil.isNullOrEmpty(appModels)) {
            return;
        }
        clear();
        groupList = new ArrayList<>();
        appList = new ArrayList<>();
        Collections.sort(appModels);
        Iterator<YdAppModel> iterator = appModels.iterator();
        // The first element opens the first group before the loop, which is why an empty input
        // must return early above.
        YdAppModel lastApp = iterator.next();
        if (lastApp.getStatus() == 1) {
            appList.add(lastApp);
        }
        List<YdAppModel> tempList = new ArrayList<>();
        tempList.add(lastApp);
        YdAppGroupModel group = new YdAppGroupModel();
        group.setYdAppModelList(tempList);
        groupList.add(group);
        while (iterator.hasNext()) {
            YdAppModel appModel = iterator.next();
            if (appModel.getStatus() == 1) {
                appList.add(appModel);
            }
            // An entry with a null categories id always starts a new group, even when the previous
            // id was also null.
            if (appModel.getCategories_id() != null && appModel.getCategories_id().equals(lastApp.getCategories_id())) {
                tempList.add(appModel);
            } else {
                tempList = new ArrayList<>();
                tempList.add(appModel);
                YdAppGroupModel appGroupModel = new YdAppGroupModel();
                appGroupModel.setYdAppModelList(tempList);
                groupList.add(appGroupModel);
            }
            lastApp = appModel;
        }
        // 根据用户定义的排序字段，对应用列表进行排序
        Collections.sort(appList, (appModel, appModel2) ->
                appModel.getUser_sort() - appModel2.getUser_sort()
        );
    }

    /**
     * 添加监听者
     *
     * @param listener 监听者
     */
    public void addListener(YdAppListCallback listener) {
        // A repeated registration is ignored, so each listener is called once per notification.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @NonNull
    public List<YdAppGroupModel> getGroupListCopy() {
        // Returns ListUtil.deepCopy of the groups when there are any, and otherwise an immutable
        // empty list.
        if (ListUtil.isNullOrEmpty(groupList)) {
            return Collections.emptyList();
        }
        else {
            return ListUtil.deepCopy(groupList);
        }
    }

    @NonNull
    public List<YdAppModel> getAppList() {
        // Unlike getAppListCopy, this returns the stored list itself, so a caller's changes reach
        // the manager.
        return appList == null ? Collections.emptyList() : appList;
    }

    @NonNull
    public List<YdAppGroupModel> getGroupList() {
        return groupList == null ? Collections.emptyList() : groupList;
    }

    public void clear() {
        this.groupList = null;
        this.appList = null;
    }

    /**
     * 移除监听者
     *
     * @param listener 监听者
     */
    public void removeListener(YdAppListCallback listener) {
        listeners.remove(listener);
    }

    /**
     * Returns false if either list is null, and true if the sizes differ. Otherwise it returns
     * true at the first position whose stored id is non-null and differs from the new id. For
     * example, stored ids [1,2] against [1,3] give true, and a position with a null stored id
     * never counts as a change.
     */
    public boolean isAppListChanged(List<YdAppModel> appModels) {
        if (appModels == null || appList == null) {
            return false;
        }
        if (appList.size() != appModels.size()) {
            return true;
        }
        for (int i = 0; i < appList.size(); i++) {
            YdAppModel app = appList.get(i);
            YdAppModel app2 = appModels.get(i);
            Long id = app.getId();
            Long id2 = app2.getId();
            if (id != null && !id.equals(id2)) {
                return true;
            }
        }
        return false;
    }

    @NonNull
    public List<YdAppModel> getAppListCopy() {
        if (ListUtil.isNullOrEmpty(appList)) {
            return Collections.emptyList();
        }
        else {
            return ListUtil.deepCopy(appList);
        }
    }
}
