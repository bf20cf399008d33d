/*
 * Route model that keeps its own copy of summary values and forwards most of them to a NaviRoute2
 * delegate. Most setters store the value in a local field first and then pass it to the delegate,
 * and the getters here read only those local fields. Several setters write only to the delegate:
 * road name, incidents, zoom range, city code, lat-lngs, flags, location, name, guide groups and
 * restriction. A few write only locally: center, start point, toll cost, maneuvers and guide
 * points. Many setters catch and print any Throwable, so a failure in the delegate does not reach
 * their caller.
 */
package navi.route;

import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.navi.model.NaviLatLng;
import com.autonavi.ae.route.RestrictionInfo;
import com.autonavi.ae.route.RouteGuideGroup;
import com.autonavi.ae.route.RouteIncident;
import com.autonavi.ae.route.TravelRouteIncident;

import java.util.ArrayList;
import java.util.List;

public class NaviRoute {

	public int tollCost;
	public int strategy;
	public int distance;
	public int wayCount;
	public int lightCount;
	public int trafficCount;

	public long duration = 0L;
	public NaviLatLng center;
	public NaviLatLng origin;
	public NaviLatLng destination;
	public NaviLatLng waypoint;
	/**
	 * Starts at Integer.MAX_VALUE for both coordinates, a value outside any valid latitude or
	 * longitude, until setStartPoint replaces it.
	 */
	public NaviLatLng startPoint = new NaviLatLng(Integer.MAX_VALUE, Integer.MAX_VALUE);

	public List<SegmentInfo> segments;

	public List<NaviLatLng> viaPoints;
	public List<NaviLatLng> pathPoints;

	public List<GuideType> guideTypes;

	public List<RouteTag> tags;

	public List<ManeuverInfo> maneuvers;

	public LatLngBounds bounds;

	/**
	 * Created once in the constructor and not reassigned by this class; setGuidePoints copies into
	 * this list, so holders of the list see the updates.
	 */
	public List<GuidePoint> guidePoints;

	public List<RouteProtocol> protocols;

	/**
	 * Created with each route, it receives the values that most setters are given.
	 */
	public NaviRoute2 delegate = new NaviRoute2();

	/**
	 * The center starts at (0, 0) and guidePoints starts as an empty list, so both getters return
	 * non-null values on a new route; the other lists start null.
	 */
	public NaviRoute() {

		center = new NaviLatLng(0.0D, 0.0D);
		guidePoints = new ArrayList<GuidePoint>();
	}

	/**
	 * This is the pattern for the guarded setters: the field is assigned before the delegate call,
	 * so if the delegate throws, the local value has still changed and the error is only printed.
	 */
	public void setGuideTypes(List<GuideType> guideTypes) {
		try {
			this.guideTypes = guideTypes;
			delegate.setGuideTypes(guideTypes);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public void setOrigin(NaviLatLng origin) {
		try {
			this.origin = origin;
			delegate.setOrigin(origin);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * Writes to the delegate only and is unguarded: there is no local field or getter, and a
	 * delegate exception reaches the caller.
	 */
	public void setRoadName(String roadName) {

		delegate.setRoadName(roadName);
	}

	public List<GuideType> getGuideTypes() {
		return guideTypes;
	}

	public void setCenter(NaviLatLng center) {
		this.center = center;
	}

	public void setDestination(NaviLatLng destination) {
		try {
			this.destination = destination;
			delegate.setDestination(destination);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public NaviLatLng getWaypoint() {
		return waypoint;
	}

	public void setProtocols(List<RouteProtocol> protocols) {
		try {
			this.protocols = protocols;
			delegate.setProtocols(protocols);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public List<GuidePoint> getGuidePoints() {
		return guidePoints;
	}

	public void setViaPoints(List<NaviLatLng> viaPoints) {
		try {
			this.viaPoints = viaPoints;
			delegate.setViaPoints(viaPoints);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public List<SegmentInfo> getSegments() {
		return segments;
	}

	public NaviLatLng getStartPoint() {
		return startPoint;
	}

	public NaviLatLng getCenter() {
		return center;
	}

	public long getDuration() {
		return duration;
	}

	public NaviLatLng getDestination() {
		return destination;
	}

	public List<RouteProtocol> getProtocols() {
		return protocols;
	}

	public int getStrategy() {

		return strategy;
	}

	public int getTollCost() {
		return tollCost;
	}

	public int getTrafficCount() {
		return trafficCount;
	}

	public List<NaviLatLng> getViaPoints() {
		return viaPoints;
	}

	public void setWaypoint(NaviLatLng waypoint) {
		try {
			this.waypoint = waypoint;
			delegate.setWaypoint(waypoint);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public void setStartPoint(NaviLatLng start) {
		startPoint = start;
	}

	public NaviLatLng getOrigin() {
		return origin;
	}

	public void setPathPoints(List<NaviLatLng> paths) {

		try {
			pathPoints = paths;
			delegate.setPathPoints(pathPoints);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * Passes IncidentItem objects straight to delegate.setIncidents. The add methods below instead
	 * convert core incidents to IncidentInfo and call delegate.addIncidents.
	 */
	public void setIncidents(List<IncidentItem> incidents) {

		try {
			delegate.setIncidents(incidents);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public void setStrategy(int strategy) {

		try {
			this.strategy = strategy;
			delegate.setStrategy(strategy);

		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * Stored locally only; this class never passes the toll cost to the delegate.
	 */
	public void setTollCost(int tollCost) {
		try {
			this.tollCost = tollCost;
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * Has no min or max check; both values go to the delegate unguarded.
	 */
	public void setZoomRange(int min, int max) {

		delegate.setZoomRange(min, max);
	}

	public void setCityCode(String cityCode) {
		try {
			delegate.setCityCode(cityCode);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public List<NaviLatLng> getPathPoints() {
		return pathPoints;
	}

	public List<RouteTag> getTags() {
		return tags;
	}

	public List<ManeuverInfo> getManeuvers() {
		return maneuvers;
	}

	public void setBounds(LatLngBounds bounds) {
		try {
			this.bounds = bounds;
			delegate.setBounds(this.bounds);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public LatLngBounds getBounds() {
		return bounds;
	}

	public void setLatLngs(List<NaviLatLng> latLngs) {

		try {
			delegate.setLatLngs(latLngs);

		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public void setTrafficCount(int count) {
		try {
			trafficCount = count;
			delegate.setTrafficCount(trafficCount);

		} catch (Throwable e) {
			e.printStackTrace();
		}

	}

	public int getLightCount() {
		return lightCount;
	}

	/**
	 * Replaces the contents of the existing list rather than the list itself. A null argument
	 * throws inside the try after clear, so the list ends up empty; for example, 3 points followed
	 * by a null call leaves 0.
	 */
	public void setGuidePoints(List<GuidePoint> points) {
		try {
			guidePoints.clear();
			guidePoints.addAll(points);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * Stored locally only and not forwarded; the list reference is kept as given.
	 */
	public void setManeuvers(List<ManeuverInfo> maneuvers) {

		this.maneuvers = maneuvers;
	}

	public void setLightCount(int count) {
		try {
			this.lightCount = count;
			delegate.setLightCount(this.lightCount);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public int getDistance() {

		return distance;
	}

	/**
	 * Unguarded, so if the delegate throws, the exception reaches the caller after segments has
	 * already changed.
	 */
	public void setSegments(List<SegmentInfo> segments) {
		this.segments = segments;
		delegate.setSegments(segments);
	}

	public void setDistance(int distance) {
		try {
			this.distance = distance;
			delegate.setDistance(distance);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public void setWayCount(int count) {

		this.wayCount = count;
		delegate.setWayCount(wayCount);
	}

	public void setTags(List<RouteTag> tags) {

		this.tags = tags;
		delegate.setTags(tags);
	}

	/**
	 * A null array is ignored. Each RouteIncident becomes one IncidentInfo in array order, and the
	 * whole list goes to the delegate in one call; if any conversion throws, the delegate receives
	 * nothing.
	 */
	public void addRouteIncidents(RouteIncident[] incidents) {

		if (incidents == null)
			return;

		try {
			List<IncidentInfo> incidentList = new ArrayList<IncidentInfo>();
			for (RouteIncident incident : incidents) {
				incidentList.add(new IncidentInfo(incident));
			}
			delegate.addIncidents(incidentList);

		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * Does the same conversion for travel incidents using an indexed loop; an empty array sends an
	 * empty list to the delegate.
	 */
	public void addTravelIncidents(TravelRouteIncident[] incidents) {
		if (incidents != null) {
			try {
				List<IncidentInfo> incidentList = new ArrayList<IncidentInfo>();
				TravelRouteIncident[] array = incidents;
				int length = incidents.length;

				for (int i = 0; i < length; ++i) {
					TravelRouteIncident incident = array[i];
					incidentList.add(new IncidentInfo(incident));
				}

				delegate.addIncidents(incidentList);
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * Null is ignored; otherwise the info is wrapped in a RestrictionWrapper and passed to
	 * delegate.setRestriction.
	 */
	public void addRestriction(RestrictionInfo restrictionInfo) {
		if (restrictionInfo != null) {
			try {
				delegate.setRestriction(new RestrictionWrapper(restrictionInfo));
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
	}

	public void setFlags(int[] path) {

		try {
			delegate.setFlags(path);

		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public void setLocation(NaviLatLng location) {
		try {
			delegate.setLocation(location);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * Unguarded, unlike most setters here: a delegate exception reaches the caller after duration
	 * has already been updated.
	 */
	public void setDuration(long duration) {
		this.duration = duration;

		delegate.setDuration(duration);
	}

	public void setName(String name) {

		delegate.setName(name);
	}

	/**
	 * A null array is ignored. Each RouteGuideGroup is wrapped in a GuideGroup in order and the
	 * list goes to delegate.setGuideGroups; with no try block, a failing conversion propagates and
	 * nothing reaches the delegate.
	 */
	public void addGuideGroups(RouteGuideGroup[] groups) {

		if (groups != null) {

			List<GuideGroup> guideGroups = new ArrayList<GuideGroup>();

			for (RouteGuideGroup group : groups) {

				guideGroups.add(new GuideGroup(group));

			}
			delegate.setGuideGroups(guideGroups);
		}
	}
}
