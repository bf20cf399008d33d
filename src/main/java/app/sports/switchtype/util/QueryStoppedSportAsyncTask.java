/*
 * Returns, off the main thread, every sport record of one user whose status is 3, ordered by
 * startTime descending so the most recently started session comes first.
 */
package app.sports.switchtype.util;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.tencent.bugly.crashreport.CrashReport;
import com.wx.lorvotix.core.sports.sport.model.SportInfoModel;
import com.wx.lorvotix.db.greendao.SportInfoModelDao;

import app.database.DatabaseManager;

import speech.log.Logger;

import java.util.Collections;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;

/**
 * 查询某用户已停止的未完成的运动(多个)
 */
public class QueryStoppedSportAsyncTask extends AsyncTask<String, Void, List<SportInfoModel>> {
    public static final String TAG = "QueryStoppedSportAsyncTask";

    @Override
    public List<SportInfoModel> doInBackground(String... params) {
        try {
            String user_id = params[0];
            Logger.debug(TAG, "userId=" + user_id);
            // An empty user id and any query exception both yield an immutable empty list rather
            // than null, so callers can iterate without a null check but must not add to the
            // result.
            if (TextUtils.isEmpty(user_id)) {
                return Collections.emptyList();
            }
            AbstractDao sportInfoModelAbstractDao = DatabaseManager.getInstance().getDaoSession().getSportInfoModelDao();
            List<SportInfoModel> list = sportInfoModelAbstractDao
                    .queryBuilder()
                    .where(SportInfoModelDao.Properties.userId.eq(user_id),
                            SportInfoModelDao.Properties.status.eq(3))
                    .orderDesc(SportInfoModelDao.Properties.startTime)
                    .build()
                    .forCurrentThread()
                    .list();
            return list;
        } catch (Exception e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            return Collections.emptyList();
        }
    }
}
