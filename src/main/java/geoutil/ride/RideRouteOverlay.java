/*
 * Draws a RidePath step by step. For each step that has points, it places a green marker titled
 * with the step's instruction at the first point, then a solid green line through all the points.
 * Both go through PathOverlay, so removeFromMap and zoomToSpan cover them.
 */
package geoutil.ride;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideStep;

import geoutil.PathOverlay;

/**
 * Draws a cycling route: one line per step, with a marker at each step's start.
 */
public class RideRouteOverlay extends PathOverlay {
    public final RidePath ridePath;

    public RideRouteOverlay(Context context, AMap aMap, RidePath path, LatLonPoint start, LatLonPoint end) {
        super(context, aMap, start, end);
        this.ridePath = path;
    }

    @Override
    public int getRouteColor() {
        return Color.parseColor("#3ebd6f");
    }

    @Override
    public void addToMap() {
        if (ridePath == null || ridePath.getSteps() == null) {
            return;
        }
        for (RideStep step : ridePath.getSteps()) {
            // Steps without points are skipped, since get(0) needs a first point for the marker.
            if (step == null || step.getPolyline() == null || step.getPolyline().isEmpty()) {
                continue;
            }
            addStationMarker(step.getPolyline().get(0), step.getInstruction(), BitmapDescriptorFactory.HUE_GREEN);
            addLine(step.getPolyline(), getRouteColor(), false);
        }
    }
}
