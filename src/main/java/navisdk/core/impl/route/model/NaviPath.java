package navisdk.core.impl.route.model;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;

import navi.route.GuideNotice;
import navi.route.RouteStep;

/**
 * A navigation route as the route overlay draws it: its steps (each made of links), start, end
 * and way points, the traffic lights, the traffic events, the labels shown along it, and the
 * point where the current location was matched.
 *
 * {@link #setSteps(List)} also builds the path's coordinate list (all steps' coordinates in
 * order) and gives each step the index of its first coordinate there.
 */
public class NaviPath {
    /** routeType of a driving route. */
    public static final int ROUTE_TYPE_DRIVE = 1;

    public List<RouteStep> steps = new ArrayList<>();
    public List<NaviLatLng> coordinates = new ArrayList<>();
    public NaviLatLng startPoint;
    public NaviLatLng endPoint;
    public List<NaviLatLng> wayPoints = new ArrayList<>();
    public List<NaviLatLng> trafficLights = new ArrayList<>();
    public List<NaviEvent> trafficEvents = new ArrayList<>();
    public NaviLatLng locationPoint;
    public int routeType = ROUTE_TYPE_DRIVE;
    public List<GuideNotice> primaryLabels;
    public List<GuideNotice> secondaryLabels;
    public List<GuideNotice> extraLabels;
    public LatLngBounds bounds;

    public List<RouteStep> getSteps() {
        return steps;
    }

    public void setSteps(List<RouteStep> steps) {
        this.steps = steps == null ? new ArrayList<RouteStep>() : steps;
        coordinates = new ArrayList<>();
        for (RouteStep step : this.steps) {
            step.setStartIndex(coordinates.size());
            coordinates.addAll(step.getCoords());
        }
        if (startPoint == null && !coordinates.isEmpty()) {
            startPoint = coordinates.get(0);
        }
        if (endPoint == null && !coordinates.isEmpty()) {
            endPoint = coordinates.get(coordinates.size() - 1);
        }
    }

    public int getStepCount() {
        return steps.size();
    }

    public List<NaviLatLng> getCoordinates() {
        return coordinates;
    }

    public NaviLatLng getStartPoint() {
        return startPoint;
    }

    public void setStartPoint(NaviLatLng startPoint) {
        this.startPoint = startPoint;
    }

    public NaviLatLng getEndPoint() {
        return endPoint;
    }

    public void setEndPoint(NaviLatLng endPoint) {
        this.endPoint = endPoint;
    }

    public List<NaviLatLng> getWayPoints() {
        return wayPoints;
    }

    public void setWayPoints(List<NaviLatLng> wayPoints) {
        this.wayPoints = wayPoints;
    }

    public List<NaviLatLng> getTrafficLights() {
        return trafficLights;
    }

    public void setTrafficLights(List<NaviLatLng> trafficLights) {
        this.trafficLights = trafficLights;
    }

    public List<NaviEvent> getTrafficEvents() {
        return trafficEvents;
    }

    public void setTrafficEvents(List<NaviEvent> trafficEvents) {
        this.trafficEvents = trafficEvents;
    }

    /**
     * The route coordinate the current location was matched to; null before any match.
     */
    public NaviLatLng getLocationPoint() {
        return locationPoint;
    }

    public void setLocationPoint(NaviLatLng locationPoint) {
        this.locationPoint = locationPoint;
    }

    public int getRouteType() {
        return routeType;
    }

    public void setRouteType(int routeType) {
        this.routeType = routeType;
    }

    public List<GuideNotice> getPrimaryLabels() {
        return primaryLabels;
    }

    public void setPrimaryLabels(List<GuideNotice> primaryLabels) {
        this.primaryLabels = primaryLabels;
    }

    public List<GuideNotice> getSecondaryLabels() {
        return secondaryLabels;
    }

    public void setSecondaryLabels(List<GuideNotice> secondaryLabels) {
        this.secondaryLabels = secondaryLabels;
    }

    public List<GuideNotice> getExtraLabels() {
        return extraLabels;
    }

    public void setExtraLabels(List<GuideNotice> extraLabels) {
        this.extraLabels = extraLabels;
    }

    /**
     * The bounds set, else those of the start, end and all coordinates; null for an empty path.
     */
    public LatLngBounds getBounds() {
        if (bounds != null) {
            return bounds;
        }
        LatLngBounds.Builder builder = LatLngBounds.builder();
        boolean any = false;
        List<NaviLatLng> points = new ArrayList<>(coordinates);
        if (startPoint != null) {
            points.add(startPoint);
        }
        if (endPoint != null) {
            points.add(endPoint);
        }
        for (NaviLatLng point : points) {
            builder.include(new LatLng(point.getLatitude(), point.getLongitude()));
            any = true;
        }
        return any ? builder.build() : null;
    }

    public void setBounds(LatLngBounds bounds) {
        this.bounds = bounds;
    }
}
