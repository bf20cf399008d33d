/*
 * Derives real-time altitude and speed from consecutive location points and writes them into the
 * sport's realtime model, creating that model if it is missing. The tracker keeps the previous
 * point between calls. The first point after construction or reset only seeds it, and each later
 * point is measured against it.
 */
package app.sport.monitor;

import androidx.annotation.NonNull;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.wx.lorvotix.core.sports.sport.model.RealtimeSportInfoModel;
import com.wx.lorvotix.core.sports.sport.model.SportInfoModel;
import com.wx.lorvotix.core.sports.sport.model.SportLocPointModel;

import app.sports.switchtype.util.SportsUtils;

public class LocationTracker {

    public SportLocPointModel lastPoint=null;


    //新的定位点计算实时海拔和速度
    public void onNewPoint(@NonNull SportInfoModel sportInfoModel, @NonNull SportLocPointModel currentPoint){
        if(lastPoint==null){
            lastPoint=currentPoint;
            return;
        }
        RealtimeSportInfoModel realtimeSportInfoModel=sportInfoModel.realtimeSportInfoModel;
        if(realtimeSportInfoModel==null){
            realtimeSportInfoModel=new RealtimeSportInfoModel();
            sportInfoModel.realtimeSportInfoModel=realtimeSportInfoModel;
        }

        // 海拔
        if(realtimeSportInfoModel.getRealtimeAltitude()==0){
            realtimeSportInfoModel.setRealtimeAltitude(SportsUtils.roundDouble(currentPoint.getAltitude(),0));
        }else{
            realtimeSportInfoModel.setRealtimeAltitude(SportsUtils.roundDouble((lastPoint.getAltitude()+currentPoint.getAltitude())/2.0,0));
        }
        // 两点间速度（米/秒）
        double realtimeDistance=AMapUtils.calculateLineDistance(new LatLng(lastPoint.getLat(),lastPoint.getLng()),
                new LatLng(currentPoint.getLat(),currentPoint.getLng()));

        // Integer division gives whole seconds, so gaps under 1000 ms yield 0 and keep the
        // previous speed; e.g. 30 m over 6500 ms becomes 6 s, giving 5 m/s.
        long gapSeconds=(currentPoint.getPass_time()-lastPoint.getPass_time())/1000;
        if(gapSeconds>0){
            realtimeSportInfoModel.setRealtimeSpeed(SportsUtils.roundDouble(realtimeDistance/gapSeconds,2));
        }
        // Advances the reference point even when the speed was not updated.
        lastPoint=currentPoint;
    }

    public void reset(){
        lastPoint=null;
    }

    public SportLocPointModel getLastPoint(){
        return lastPoint;
    }
}
