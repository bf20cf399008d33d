/*
 * Saves a sport record together with its step-sensor summary, optional follow-route data and newly
 * recorded track points, all in one database transaction. doInBackground opens the transaction and
 * saveSportData writes the rows in dependency order. The transaction is committed only if no
 * exception escapes, and endTransaction in finally discards the writes otherwise. The two fields
 * let a caller pass the steps summary and the follow data through the constructor instead of
 * relying on the record's own relations.
 */
package app.sports.switchtype.util;

import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.bugly.crashreport.CrashReport;
import com.wx.lorvotix.core.sports.sport.followsport.FollowSportInfoModel;
import com.wx.lorvotix.core.sports.sport.followsport.FollowSportLocPointModel;
import com.wx.lorvotix.core.sports.sport.model.DeviceSensorStepsModel;
import com.wx.lorvotix.core.sports.sport.model.SportInfoModel;
import com.wx.lorvotix.core.sports.sport.model.SportLocPointModel;

import app.database.DatabaseManager;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public class SaveSportAsyncTask extends AsyncTask<SportInfoModel, Void, Boolean> {

    /**
     * When null, saveSportData falls back to the record's own steps relation.
     */
    public @Nullable
    DeviceSensorStepsModel deviceSensorSteps;
    public FollowSportInfoModel followSportInfo;

    @Override
    public Boolean doInBackground(SportInfoModel... params) {
        try {
            SportInfoModel sportInfoModel = params[0];
            DatabaseManager.getInstance().getDaoSession().getDatabase().beginTransaction();
            saveSportData(sportInfoModel);
            DatabaseManager.getInstance().getDaoSession().getDatabase().setTransactionSuccessful();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
        } finally {
            // Runs on success and failure alike; without a preceding setTransactionSuccessful it
            // rolls back everything written in saveSportData.
            DatabaseManager.getInstance().getDaoSession().getDatabase().endTransaction();
        }
        return false;
    }

    public SaveSportAsyncTask(@NonNull DeviceSensorStepsModel deviceSensorSteps, FollowSportInfoModel followSportInfo) {
        this.deviceSensorSteps = deviceSensorSteps;
        this.followSportInfo = followSportInfo;
    }

    /**
     * Both fields stay null here, so only the record's own steps relation is saved and no follow
     * data is written.
     */
    public SaveSportAsyncTask() {}

    /**
     * 保存运动项目及其相关计步、轨迹点数据
     */
    private void saveSportData(SportInfoModel sportInfoModel) {
        // The update time is stamped before any write, so the saved row carries the time of this
        // save.
        sportInfoModel.setUpdateTime(System.currentTimeMillis());
        AbstractDao sportInfoModelAbstractDao = DatabaseManager.getInstance().getDaoSession().getSportInfoModelDao();
        sportInfoModel.__setDaoSession(DatabaseManager.getInstance().getDaoSession());

        AbstractDao deviceSensorStepsModelAbstractDao = DatabaseManager.getInstance().getDaoSession().getDeviceSensorStepsModelDao();

        AbstractDao sportLocPointModelAbstractDao = DatabaseManager.getInstance().getDaoSession().getSportLocPointModelDao();

        DeviceSensorStepsModel deviceSensorStepsModel = deviceSensorSteps;
        if (deviceSensorStepsModel == null) {
            deviceSensorStepsModel = sportInfoModel.getDeviceSensorStepsModel();
        }

        // Saving the summary first assigns its id, which the record must reference before it is
        // saved itself.
        if (deviceSensorStepsModel != null) {
            deviceSensorStepsModelAbstractDao.save(deviceSensorStepsModel);
            sportInfoModel.setDeviceSensorStepsId(deviceSensorStepsModel.getId());
        }
        if (followSportInfo != null) {
            // Errors in the follow data are caught here and do not abort the transaction; the
            // sport record is still saved, possibly without a followSportInfoId.
            try {
                AbstractDao followSportInfoModelAbstractDao = DatabaseManager.getInstance().getDaoSession().getFollowSportInfoModelDao();
                AbstractDao followSportLocPointModelAbstractDao = DatabaseManager.getInstance().getDaoSession().getFollowSportLocPointModelDao();
                followSportInfo.__setDaoSession(DatabaseManager.getInstance().getDaoSession());
                List<FollowSportLocPointModel> point_list = followSportInfo.getPoint_list();
                followSportInfoModelAbstractDao.insertOrReplace(followSportInfo);
                sportInfoModel.setFollowSportInfoId(followSportInfo.getId());
                if (point_list != null && !point_list.isEmpty()) {
                    for (FollowSportLocPointModel model : point_list) {
                        // Each point takes the id that insertOrReplace just assigned to the
                        // parent.
                        model.setFollowSportId(followSportInfo.getId());
                    }
                    followSportLocPointModelAbstractDao.insertOrReplaceInTx(point_list);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //这里需要首先保存deviceSensorStepsModel（summary），因为 SportInfoModel 中引用了外键
        sportInfoModelAbstractDao.save(sportInfoModel);

        Long sport_id = sportInfoModel.getId();
        List<SportLocPointModel> pointList = sportInfoModel.getMPointList();
        if (pointList != null && !pointList.isEmpty()) {
            // Walks back from the newest point and inserts points that have no id yet, stopping at
            // the first stored one; already saved points are expected to form a prefix. E.g. with
            // ids [5, 6, null, null] only indexes 3 and 2 are inserted.
            for (int i = pointList.size() - 1; i >= 0; i--) {
                SportLocPointModel point = pointList.get(i);
                if (point.getId() == null) {
                    point.setSportId(sport_id);
                    sportLocPointModelAbstractDao.insert(point);
                } else {
                    break;
                }

            }

        }
    }
}
