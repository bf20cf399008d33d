/*
 * Holds one route's data in public fields, which callers fill through setters. Each setter stores
 * the given reference as it is, so later changes to a passed list or array show through here. Only
 * incidents is created here, and it only grows: addIncidents appends to it. setIncidents fills the
 * separate incidentItems list, so the two incident fields are independent.
 */
package navi.route;

import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * The route data NaviRoute forwards its values to: a plain holder of everything the navigation
 * engine reports for one route.
 */
public class NaviRoute2 {
    public List<GuideType> guideTypes;
    public NaviLatLng origin;
    public NaviLatLng destination;
    public NaviLatLng waypoint;
    public NaviLatLng location;
    public String roadName;
    public String name;
    public String cityCode;
    public List<RouteProtocol> protocols;
    public List<NaviLatLng> viaPoints;
    public List<NaviLatLng> pathPoints;
    public List<NaviLatLng> latLngs;
    public List<IncidentItem> incidentItems;
    /**
     * This is the only collection created up front, so addIncidents can append without a null
     * check. Every other list stays null until its setter runs.
     */
    public List<IncidentInfo> incidents = new ArrayList<>();
    public List<SegmentInfo> segments;
    public List<RouteTag> tags;
    public List<GuideGroup> guideGroups;
    public RestrictionWrapper restriction;
    public LatLngBounds bounds;
    public int strategy;
    public int minZoom;
    public int maxZoom;
    public int trafficCount;
    public int lightCount;
    public int distance;
    public int wayCount;
    public long duration;
    public int[] flags;

    public void setGuideTypes(List<GuideType> guideTypes) {
        this.guideTypes = guideTypes;
    }

    public void setOrigin(NaviLatLng origin) {
        this.origin = origin;
    }

    public void setRoadName(String roadName) {
        this.roadName = roadName;
    }

    public void setDestination(NaviLatLng destination) {
        this.destination = destination;
    }

    public void setProtocols(List<RouteProtocol> protocols) {
        this.protocols = protocols;
    }

    public void setViaPoints(List<NaviLatLng> viaPoints) {
        this.viaPoints = viaPoints;
    }

    public void setWaypoint(NaviLatLng waypoint) {
        this.waypoint = waypoint;
    }

    public void setPathPoints(List<NaviLatLng> pathPoints) {
        this.pathPoints = pathPoints;
    }

    /**
     * This stores into incidentItems and leaves the incidents list that addIncidents appends to
     * untouched.
     */
    public void setIncidents(List<IncidentItem> incidentItems) {
        this.incidentItems = incidentItems;
    }

    /**
     * Appends to the incidents already held.
     */
    public void addIncidents(List<IncidentInfo> incidents) {
        // A null list is ignored. Duplicates are not filtered, so adding the same list twice holds
        // each incident twice.
        if (incidents != null) {
            this.incidents.addAll(incidents);
        }
    }

    public void setStrategy(int strategy) {
        this.strategy = strategy;
    }

    /**
     * Both values are stored as given, with no check that min is at most max.
     */
    public void setZoomRange(int min, int max) {
        this.minZoom = min;
        this.maxZoom = max;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setBounds(LatLngBounds bounds) {
        this.bounds = bounds;
    }

    public void setLatLngs(List<NaviLatLng> latLngs) {
        this.latLngs = latLngs;
    }

    public void setTrafficCount(int trafficCount) {
        this.trafficCount = trafficCount;
    }

    public void setSegments(List<SegmentInfo> segments) {
        this.segments = segments;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setWayCount(int wayCount) {
        this.wayCount = wayCount;
    }

    public void setTags(List<RouteTag> tags) {
        this.tags = tags;
    }

    public void setRestriction(RestrictionWrapper restriction) {
        this.restriction = restriction;
    }

    /**
     * The array itself is kept, not a copy, so writes by the caller afterwards change these flags.
     */
    public void setFlags(int[] flags) {
        this.flags = flags;
    }

    public void setLocation(NaviLatLng location) {
        this.location = location;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setGuideGroups(List<GuideGroup> guideGroups) {
        this.guideGroups = guideGroups;
    }

    public void setLightCount(int lightCount) {
        this.lightCount = lightCount;
    }
}
