/*
 * Converts a coordinate by perturbing its polar radius and angle with small sine and cosine terms,
 * then adding fixed offsets to each axis.
 */
package geoutil;

import com.amap.api.maps.model.LatLng;

public class CoordinateConverter {
    public static LatLng applyOffset(double wgLat, double wgLon) {
        double xPi = 52.35987755982988;
        double p = Math.sqrt(wgLat * wgLat + wgLon * wgLon) + 0.00002 * Math.sin(wgLat * xPi);
        double t = Math.atan2(wgLat, wgLon) + 0.000003 * Math.cos(wgLon * xPi);
        double bdLng = p * Math.cos(t) + 0.0065;
        double bdLat = p * Math.sin(t) + 0.006;
        return new LatLng(bdLat, bdLng);
    }
}
