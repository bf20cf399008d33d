/*
 * Draws a WalkPath step by step. For each step that has points, it places an azure marker at the
 * first point titled with the instruction, then a solid line in PathOverlay's default route
 * colour. PathOverlay tracks both for removal and zoom.
 */
package geoutil.route;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkStep;

import geoutil.PathOverlay;

/**
 * Draws a walking route: one line per step, with a marker at each step's start.
 */
public class WalkRouteOverlay extends PathOverlay {
    public final WalkPath walkPath;

    public WalkRouteOverlay(Context context, AMap aMap, WalkPath path, LatLonPoint start, LatLonPoint end) {
        super(context, aMap, start, end);
        this.walkPath = path;
    }

    @Override
    public void addToMap() {
        if (walkPath == null || walkPath.getSteps() == null) {
            return;
        }
        for (WalkStep step : walkPath.getSteps()) {
            // Null or empty polylines are skipped, because get(0) would fail on an empty list.
            if (step == null || step.getPolyline() == null || step.getPolyline().isEmpty()) {
                continue;
            }
            addStationMarker(step.getPolyline().get(0), step.getInstruction(), BitmapDescriptorFactory.HUE_AZURE);
            addLine(step.getPolyline(), getRouteColor(), false);
        }
    }
}
