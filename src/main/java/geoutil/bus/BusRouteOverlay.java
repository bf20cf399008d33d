/*
 * Draws a BusPath by going through its steps in order. First each step's walk sub-steps become
 * dotted lines in the walk colour. Then the first bus line of the step gets azure markers at its
 * departure and arrival stations and a solid line in the route colour. All drawing goes through
 * PathOverlay's addLine and addStationMarker, so removeFromMap and zoomToSpan cover these shapes
 * and the markers follow nodeIconVisible.
 */
package geoutil.bus;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.RouteBusLineItem;
import com.amap.api.services.route.RouteBusWalkItem;
import com.amap.api.services.route.WalkStep;

import geoutil.PathOverlay;

/**
 * Draws a public transport plan: the walking parts dotted, each bus or metro line solid with
 * markers at the boarding and alighting stations.
 */
public class BusRouteOverlay extends PathOverlay {
    public final BusPath busPath;

    public BusRouteOverlay(Context context, AMap aMap, BusPath path, LatLonPoint start, LatLonPoint end) {
        super(context, aMap, start, end);
        this.busPath = path;
    }

    public int getWalkColor() {
        return Color.parseColor("#6db74d");
    }

    @Override
    public void addToMap() {
        // With no path or no steps nothing is drawn; getBounds still frames start and end for
        // zoomToSpan.
        if (busPath == null || busPath.getSteps() == null) {
            return;
        }
        for (BusStep step : busPath.getSteps()) {
            if (step == null) {
                continue;
            }
            RouteBusWalkItem walk = step.getWalk();
            if (walk != null && walk.getSteps() != null) {
                // A walk sub-step whose polyline is null or has a single point draws nothing,
                // because addLine needs at least two points.
                for (WalkStep walkStep : walk.getSteps()) {
                    addLine(walkStep.getPolyline(), getWalkColor(), true);
                }
            }
            // A step with no bus lines contributes only its walking part to the map.
            if (step.getBusLines() != null && !step.getBusLines().isEmpty()) {
                // the first of the alternative lines is the one drawn
                RouteBusLineItem line = step.getBusLines().get(0);
                BusStationItem departure = line.getDepartureBusStation();
                if (departure != null) {
                    addStationMarker(departure.getLatLonPoint(), departure.getBusStationName(), BitmapDescriptorFactory.HUE_AZURE);
                }
                BusStationItem arrival = line.getArrivalBusStation();
                if (arrival != null) {
                    addStationMarker(arrival.getLatLonPoint(), arrival.getBusStationName(), BitmapDescriptorFactory.HUE_AZURE);
                }
                // The line's points are added to routePoints here, so zoomToSpan includes the ride
                // as well as the walks.
                addLine(line.getPolyline(), getRouteColor(), false);
            }
        }
    }
}
