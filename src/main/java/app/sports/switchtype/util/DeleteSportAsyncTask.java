/*
 * Deletes one sport record and its dependent rows on a background thread: first the step-sensor
 * row referenced by the record's steps id, then every track point whose sportId equals the
 * record's id, and last the record itself. The three deletes run without a transaction, so rows
 * removed before an exception stay removed while the task returns false.
 */
package app.sports.switchtype.util;

import android.os.AsyncTask;

import com.wx.lorvotix.core.sports.sport.model.SportInfoModel;
import com.wx.lorvotix.db.greendao.SportLocPointModelDao;

import app.database.DatabaseManager;

import org.greenrobot.greendao.AbstractDao;

public class DeleteSportAsyncTask extends AsyncTask<SportInfoModel, Void, Boolean> {
    @Override
    public Boolean doInBackground(SportInfoModel... params) {
        SportInfoModel sportInfoModel = params[0];
        try {
            AbstractDao sportInfoModelAbstractDao = DatabaseManager.getInstance().getDaoSession().getSportInfoModelDao();
            sportInfoModel.__setDaoSession(DatabaseManager.getInstance().getDaoSession());
            AbstractDao deviceSensorStepsModelAbstractDao = DatabaseManager.getInstance().getDaoSession().getDeviceSensorStepsModelDao();
            AbstractDao sportLocPointModelAbstractDao = DatabaseManager.getInstance().getDaoSession().getSportLocPointModelDao();
            // 删除计步数据
            deviceSensorStepsModelAbstractDao.deleteByKey(sportInfoModel.getDeviceSensorStepsId());
            // 删除轨迹点数据
            sportLocPointModelAbstractDao.queryBuilder()
                    .where(SportLocPointModelDao.Properties.sportId.eq(sportInfoModel.getId()))
                    .buildDelete()
                    .forCurrentThread()
                    .executeDeleteWithoutDetachingEntities();
            // 删除运动记录
            sportInfoModelAbstractDao.delete(sportInfoModel);
            // True only when all three deletes completed without throwing.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
