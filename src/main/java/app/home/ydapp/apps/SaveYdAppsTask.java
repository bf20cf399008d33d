/*
 * Replaces the current user's saved app entries with a new list on a background thread. It finds
 * the user's HomeData by user id, deletes every YdAppModel linked to that record, and then inserts
 * the passed list tied to the same record id. Any exception is printed and swallowed, including
 * the NullPointerException thrown when no HomeData matches, so the task always returns null.
 */
package app.home.ydapp.apps;

import android.os.AsyncTask;

import com.wx.lorvotix.app.MyApplicationLike;
import com.wx.lorvotix.core.home.model.HomeData;
import com.wx.lorvotix.core.home.ydapp.model.YdAppModel;
import com.wx.lorvotix.db.greendao.HomeDataDao;
import com.wx.lorvotix.db.greendao.YdAppModelDao;

import app.database.DatabaseManager;
import user.session.UserManager;

import java.util.List;

public class SaveYdAppsTask extends AsyncTask<List<YdAppModel>, Void, Void> {

    public UserManager manager;

    public SaveYdAppsTask() {
        manager = MyApplicationLike.getInstance().getManager(UserManager.class);

    }

    @Override
    public Void doInBackground(List<YdAppModel>... lists) {
        try {
            DatabaseManager dbManager = DatabaseManager.getInstance();
            String userId = manager.getUserId();

            HomeData homeData = dbManager.getDaoSession().getHomeDataDao().queryBuilder()
                    .where(HomeDataDao.Properties.userId.eq(userId))
                    .unique();

            // 清除原数据
            YdAppModelDao ydAppModelDao = dbManager.getDaoSession().getYdAppModelDao();
            // Deleting by homeDataId before the insert means apps missing from the new list are
            // not kept after the save.
            ydAppModelDao.queryBuilder()
                    .where(YdAppModelDao.Properties.homeDataId.eq(homeData.getId()))
                    .buildDelete()
                    .forCurrentThread()
                    .executeDeleteWithoutDetachingEntities();
            // 存入新的
            List<YdAppModel> models = lists[0];
            // “更多”入口排在最后
            for (YdAppModel model : models) {
                // Integer.MAX_VALUE keeps the more-apps entry after every other entry in an
                // ascending user_sort order.
                if (model.getJump() == YdAppJumpType.MoreApps.getType()) {
                    model.setUser_sort(Integer.MAX_VALUE);
                }
                model.setHome_data_id(homeData.getId());
            }
            // Only lists[0] is read, so the caller must pass the list as the first execute
            // argument.
            dbManager.getDaoSession().getYdAppModelDao().insertOrReplaceInTx(models);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
