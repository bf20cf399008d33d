package navisdk.core.impl.shared.util;

import android.content.Context;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.NaviLatLng;

/**
 * Coordinate and size helpers for the navigation overlays.
 */
public class GeoUtils {

    public static int dpToPx(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5F);
    }

    /**
     * @param isCheck passed on to {@link LatLng#LatLng(double, double, boolean)}
     */
    public static LatLng toLatLng(NaviLatLng point, boolean isCheck) {
        return new LatLng(point.getLatitude(), point.getLongitude(), isCheck);
    }

    public static NaviLatLng toNaviLatLng(LatLng point) {
        return new NaviLatLng(point.latitude, point.longitude);
    }

    /**
     * Straight-line distance in metres.
     */
    public static float calculateDistance(NaviLatLng from, NaviLatLng to) {
        return AMapUtils.calculateLineDistance(toLatLng(from, false), toLatLng(to, false));
    }

    /**
     * The point on the segment from {@code from} to {@code to} that lies {@code distance} metres
     * from {@code from}.
     */
    public static NaviLatLng pointAtDistance(NaviLatLng from, NaviLatLng to, float distance) {
        float length = calculateDistance(from, to);
        if (length <= 0) {
            return new NaviLatLng(from.getLatitude(), from.getLongitude());
        }
        double ratio = distance / length;
        return new NaviLatLng(from.getLatitude() + (to.getLatitude() - from.getLatitude()) * ratio,
                from.getLongitude() + (to.getLongitude() - from.getLongitude()) * ratio);
    }
}
