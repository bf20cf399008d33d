/*
 * Builds a zipped JSON export of one recorded sport session on a background thread. doInBackground
 * fills derived fields on the given model: kilometre distance, per-kilometre split paces, overall
 * pace, average speed and a formatted duration. It then serializes the model, writes it as
 * sportdata.json under the external file path and returns what ZipUtils.zip returns for that file.
 * Each of its three stages reports any exception to Bugly and returns null, so null is the failure
 * result.
 */
package app.sports.switchtype.util;

import android.os.AsyncTask;

import com.alibaba.fastjson.JSON;
import com.tencent.bugly.crashreport.CrashReport;
import com.wx.lorvotix.config.ExternalPathConfig;
import com.wx.lorvotix.core.sports.sport.model.SportInfoModel;
import com.wx.lorvotix.core.sports.sport.model.SportLocPointModel;
import com.lorvotix.library.util.FileUtil;
import com.lorvotix.library.util.ZipUtils;

import app.database.DatabaseManager;
import speech.log.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SportDataExportTask extends AsyncTask<SportInfoModel, Void, String> {

    @Override
    public String doInBackground(SportInfoModel... sportInfoModels) {
        // Only the first argument is used, and this read sits outside every try block, so calling
        // execute with no models throws here without being reported.
        SportInfoModel sportmodel = sportInfoModels[0];
        try {
            sportmodel.__setDaoSession(DatabaseManager.getInstance().getDaoSession());
            // 初始化步数对象
            sportmodel.getDeviceSensorStepsModel();
            // 设置距离为公里
            sportmodel.setDistance_km(SportsUtils.roundDouble(sportmodel.getDistance_m() / 1000.0, 2));
            // 解析速度
            List<SportLocPointModel> mPointList;
            try {
                // A null list, or an IllegalArgumentException from the getter, becomes an empty
                // list, so the split step does nothing and the export goes on.
                mPointList = sportmodel.getMPointList();
                if (mPointList == null) {
                    mPointList = new ArrayList<>();
                }

            } catch (IllegalArgumentException ex) {
                ex.printStackTrace();
                mPointList = new ArrayList<>();
            }
            // 遍历每个路径定位点 每公里 计算平均速度
            fillSplitSpeeds(mPointList);
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
            return null;
        }

        try {
            // 按整米计算公里数
            double distance_km = (int) sportmodel.getDistance_m() / 1000.0;
            if (distance_km > 0) {
                int dateTime = sportmodel.getDateTime();
                sportmodel.setSpeed(SportsUtils.formatPace((int) (dateTime / distance_km)));
            } else {
                sportmodel.setSpeed(SportsUtils.formatPace(0));
            }
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
            return null;
        }

        // The factor 3.6 turns metres per second into km/h, so 2500 m over 900 s gives 10.0; a
        // zero duration stores 0 instead of dividing.
        try {
            // 平均速度
            sportmodel.setSpeed_average(sportmodel.getDateTime() > 0 ? SportsUtils.roundDouble(sportmodel.getDistance_m() / sportmodel.getDateTime() * 3.6, 2) : 0);
            // 运动时长
            sportmodel.setDate(SportsUtils.formatTime(sportmodel.getDateTime(), 1));
            final String sportBean = JSON.toJSONString(sportmodel);
            Logger.log("sportBean", sportBean);

            File exportFile = FileUtil.saveFile(sportBean.getBytes(), ExternalPathConfig.getExternalFilePath(), "sportdata.json");
            return ZipUtils.zip(exportFile);
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
            return null;
        }
    }


    /**
     * Each time a point's cumulative distance passes a new whole kilometre, the seconds since the
     * previous split point are stored on it, starting from the first point. kmNum rises by only
     * one per split, so a jump from 900 m to 2100 m marks one split, and the next point, still
     * past 2 km, marks another. The elapsed time is clamped to 0..Integer.MAX_VALUE-1 before the
     * int cast.
     */
    private void fillSplitSpeeds(List<SportLocPointModel> pointModels) {
        if (pointModels != null && !pointModels.isEmpty()) {
            Iterator<SportLocPointModel> iterator = pointModels.iterator();
            SportLocPointModel oldModel = iterator.next();
            int kmNum = 0;
            while (iterator.hasNext()) {
                SportLocPointModel tempPointModel = iterator.next();
                if (Math.floor(tempPointModel.getCurDistance() / 1000.0) > kmNum) {
                    //超过了1000 米，计算平均值
                    long kmRunTime = (tempPointModel.getPass_time() - oldModel.getPass_time()) / 1000L;
                    if (kmRunTime > Integer.MAX_VALUE) {
                        kmRunTime = Integer.MAX_VALUE - 1;
                    }
                    if (kmRunTime < 0) {
                        kmRunTime = 0;
                    }
                    tempPointModel.setSpeed(SportsUtils.formatPace((int) kmRunTime));
                    tempPointModel.setSpeed_second((int) kmRunTime);
                    // 将老数据指向新的数据
                    oldModel = tempPointModel;
                    kmNum++;
                }
            }
        }
    }
}
