/*
 * Reads the cached home data for one user id from the greenDAO database on a background thread. It
 * calls the child-list getters and sorts the middle menu by user_sort before returning the entity.
 * Any exception is printed and the task returns null.
 */
package app.home.data;

import android.os.AsyncTask;

import com.wx.lorvotix.core.home.model.HomeData;
import com.wx.lorvotix.core.home.ydapp.model.YdAppModel;
import com.wx.lorvotix.db.greendao.HomeDataDao;

import app.database.DatabaseManager;
import app.database.dao.DaoSession;

import java.util.Collections;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;

/**
 * 加载首页数据的task
 */
public class HomeDataLoadTask extends AsyncTask<String, Void, HomeData> {
    @Override
    public HomeData doInBackground(String... params) {
        try {
            DatabaseManager databaseManager = DatabaseManager.getInstance();
            // params[0] is the user id; calling with no arguments throws inside the try, so the
            // result is null.
            String id = params[0];
            DaoSession daoSession = databaseManager.getDaoSession();
            AbstractDao homeDataDao = daoSession.getHomeDataDao();
            // unique() gives null when no row matches, and the next getter then throws; it throws
            // itself when several rows match. Either way the catch ends with a null result.
            HomeData homeData = (HomeData) homeDataDao.queryBuilder().where(HomeDataDao.Properties.userId.eq(id)).unique();
            //load adverts
            homeData.getAppupadvert();

            //load yd sport platforms
            homeData.getGuizhou();

            //load famous
            homeData.getFamous();
            List<YdAppModel> middlemenu = homeData.getMiddlemenu();

            homeData.getMatchup();
            homeData.getMatchdown();

            // Ascending by user_sort: 3, 1, 2 becomes 1, 2, 3. HomeDataSaveTask stores
            // Integer.MAX_VALUE for the MoreApps entry, which places it after entries with small
            // non-negative values.
            Collections.sort(middlemenu, (ydAppModel, other) -> ydAppModel.getUser_sort() - other.getUser_sort());

            return homeData;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
