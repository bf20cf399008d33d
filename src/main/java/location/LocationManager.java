/*
 * Runs single-shot AMap location requests from a process-wide singleton and shares the latest
 * successful fix. Callers register LocateListener objects and call start, which builds a client
 * set for one high-accuracy fix with address lookup. The SDK then calls onLocationChanged, which
 * records the fix only when its error code is 0, notifies listeners with a success flag and tears
 * the client down through stop. The coordinate and city getters read that shared fix, falling back
 * to fixed defaults until one succeeds.
 */
package location;

import androidx.annotation.NonNull;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.wx.lorvotix.app.MyApplicationLike;

import app.settings.UserAgreementManager;
import app.util.ListUtil;
import speech.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class LocationManager implements AMapLocationListener {

    public static final String TAG = "LocationManager";

    public volatile static LocationManager instance = null;

    /**
     * Fallback coordinates and city returned by the getters until a fix with error code 0 has been
     * stored.
     */
    public final static LatLng DEFAULT_LOCATION = new LatLng(26.35, 106.42);
    public final static String DEFAULT_CITY = "贵阳市";

    public AMapLocationClient locationClient;
    /**
     * Only replaced by a successful fix; a failed later attempt keeps the previous value.
     */
    public AMapLocation lastLocation;

    public List<LocateListener> listeners = new ArrayList<LocateListener>();

    public static LocationManager getInstance() {
        if (instance == null) {
            synchronized (LocationManager.class) {
                if (instance == null) {
                    instance = new LocationManager();
                }
            }
        }
        return instance;
    }

    public String getCity() {
        return getLastLocation() != null ? getLastLocation().getCity() : DEFAULT_CITY;
    }

    public void addLocateListener(@NonNull LocateListener listener) {
        if (listeners != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public double getLatitude() {
        return getLastLocation() != null ? getLastLocation().getLatitude() : DEFAULT_LOCATION.latitude;
    }

    public double getLongitude() {
        return getLastLocation() != null ? getLastLocation().getLongitude() : DEFAULT_LOCATION.longitude;
    }

    public AMapLocation getLastLocation() {
        return lastLocation;
    }

    /**
     * 开始定位
     */
    public void start() {
        // Does nothing until the user agreement is accepted, so no result and no callback follow
        // such a call.
        if (!UserAgreementManager.getInstance().isAgreed()) return;
        // A running request is kept rather than restarted; otherwise a new client is built.
        if (locationClient != null && locationClient.isStarted()) {
            return;
        }
        locationClient = new AMapLocationClient(MyApplicationLike.getInstance());
        //设置定位回调监听
        locationClient.setLocationListener(this);

        //初始化AMapLocationClientOption对象
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();

        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        //设置是否返回地址信息
        mLocationOption.setNeedAddress(true);

        //设置是否只定位一次
        mLocationOption.setOnceLocation(true);

        //设置是否强制刷新WIFI
        mLocationOption.setWifiScan(true);

        mLocationOption.setLocationCacheEnable(true);
        mLocationOption.setGpsFirst(false);
        mLocationOption.setOnceLocationLatest(false);
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        mLocationOption.setSensorEnable(true);
        mLocationOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);

        mLocationOption.setMockEnable(true);
        locationClient.setLocationOption(mLocationOption);
        // Once mode means one result arrives per start; onLocationChanged then calls stop, so each
        // later fix needs another start call.
        locationClient.startLocation();
    }

    /**
     * 结束定位
     */
    public void stop() {
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(this);
            if (locationClient.isStarted()) {
                locationClient.stopLocation();
            }
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        Logger.log(TAG, aMapLocation != null ? aMapLocation.toStr() : "定位失败");
        boolean success = false;
        // A null location or a nonzero error code counts as failure; listeners are still called,
        // with success false and the raw location.
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            lastLocation = aMapLocation;
            success = true;
        }
        if (!ListUtil.isNullOrEmpty(listeners)) {
            // Iterates over a copy so a listener can add or remove listeners inside onLocated
            // without breaking the loop.
            for (LocateListener listener : new ArrayList<LocateListener>(listeners)) {
                listener.onLocated(success, aMapLocation);
            }
        }
        // Runs after every result, so the client is unregistered, destroyed and nulled, and the
        // next start builds a new one.
        stop();
    }

    public void removeLocatedListener(LocateListener listener) {
        if (listeners != null) {
            listeners.remove(listener);
        }
    }

    public float distanceTo(String endLa, String endLo) {
        // The start point is the stored fix or the default; with no fix yet it is (26.35, 106.42).
        // Double.parseDouble throws on null or non-numeric end strings.
        double startLa = getLatitude(), startLo = getLongitude(), endLatitude = Double.parseDouble(endLa), endLongitude = Double.parseDouble(endLo);
        // A stored fix at exactly (0, 0) yields 0 instead of a distance; the defaults never reach
        // this case.
        if (startLa == 0 && startLo == 0) {
            return 0;
        }
        final float distance = AMapUtils.calculateLineDistance(new LatLng(startLa, startLo), new LatLng(endLatitude, endLongitude));
        return distance < 0 ? 0 : distance;
    }
}
