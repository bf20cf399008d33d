/*
 * Loads a user's current unfinished sport record on a background thread so it can be resumed. It
 * selects that user's rows with status 1 or 2, newest startTime first, and takes the first one. It
 * then loads the step data and track points through the entity's getters, marks the last point
 * with point type 1 and writes it back, and resolves the four displayed metric types to
 * SportMetric objects. Null means an empty user id, no matching row or an exception, and
 * exceptions are also reported through CrashReport.
 */
package app.sports.switchtype.util;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.tencent.bugly.crashreport.CrashReport;
import com.wx.lorvotix.core.sports.sport.model.SportInfoModel;
import com.wx.lorvotix.core.sports.sport.model.SportLocPointModel;
import com.wx.lorvotix.db.greendao.SportInfoModelDao;

import app.database.DatabaseManager;
import app.sport.metric.SportMetric;
import app.util.ListUtil;

import speech.log.Logger;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public class QuerySportAsyncTask extends AsyncTask<String, Void, SportInfoModel> {
    public static final String TAG = "QuerySportAsyncTask";

    @Override
    public SportInfoModel doInBackground(String... params) {
        try {
            String user_id = params[0];
            // An empty or null id returns null before any database access.
            if (TextUtils.isEmpty(user_id)) {
                return null;
            }
            AbstractDao sportInfoModelAbstractDao = DatabaseManager.getInstance().getDaoSession().getSportInfoModelDao();
            AbstractDao sportLocPointModelAbstractDao = DatabaseManager.getInstance().getDaoSession().getSportLocPointModelDao();
            List<SportInfoModel> list = sportInfoModelAbstractDao
                    .queryBuilder()
                    .where(SportInfoModelDao.Properties.userId.eq(user_id))
                    .whereOr(SportInfoModelDao.Properties.status.eq(1),
                            SportInfoModelDao.Properties.status.eq(2))
                    .orderDesc(SportInfoModelDao.Properties.startTime)
                    .build()
                    .forCurrentThread()
                    .list();
            if (list.isEmpty()) {
                return null;
            }
            // More than one match is logged and reported but not rejected; list.get(0) below still
            // picks the latest start, e.g. of rows with startTime 2000 and 1000 the 2000 one.
            if (list.size() != 1) {
                //奇葩情况，一个用户有两次未完成记录
                Logger.info(TAG, "查询到不止一条未完成记录" + "Size=" + list.size());
                CrashReport.postCatchedException(new IllegalArgumentException("查询到不止一条未完成记录" + user_id));
            }
            SportInfoModel lastExecuteSportInfoModel = list.get(0);
            /**
             * 查询 "上次运动计步数据" 和 "上次运动轨迹点"
             */
            lastExecuteSportInfoModel.getDeviceSensorStepsModel();

            List<SportLocPointModel> pointList = lastExecuteSportInfoModel.getMPointList();
            if (!ListUtil.isNullOrEmpty(pointList)) {
                // Only the point with the highest index is marked; insertOrReplace writes it back
                // under its existing id, and the same instance stays in the returned list.
                SportLocPointModel endLoc = pointList.get(pointList.size() - 1);
                endLoc.setPoint_type(1);
                sportLocPointModelAbstractDao.insertOrReplace(endLoc);
            }
            // The stored type codes are mapped to metric objects here, so callers receive the
            // record with all four metric fields already set.
            lastExecuteSportInfoModel.primarySportItemTypeEnum = SportMetric.getInstanceByType(lastExecuteSportInfoModel.getPrimarySportItemType());
            lastExecuteSportInfoModel.leftSportItemTypeEnum = SportMetric.getInstanceByType(lastExecuteSportInfoModel.getLeftSportItemType());
            lastExecuteSportInfoModel.rightSportItemTypeEnum = SportMetric.getInstanceByType(lastExecuteSportInfoModel.getRightSportItemType());
            lastExecuteSportInfoModel.middleSportItemTypeEnum = SportMetric.getInstanceByType(lastExecuteSportInfoModel.getMiddleSportItemType());
            Logger.info(TAG, lastExecuteSportInfoModel.toString());
            return lastExecuteSportInfoModel;
        } catch (Exception e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            return null;
        }
    }
}
