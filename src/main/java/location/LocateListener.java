/*
 * Callback contract through which location results are delivered to subscribers.
 */
package location;

import com.amap.api.location.AMapLocation;

/**
 * 定位监听
 */
public interface LocateListener {
    void onLocated(boolean success, AMapLocation aMapLocation);
}
