/*
 * Copies a navigation engine incident into plain public fields. The RouteIncident constructor
 * fills every field; the TravelRouteIncident one fills only the location and title.
 */
package navi.route;

import com.amap.api.navi.model.NaviLatLng;
import com.autonavi.ae.route.RouteIncident;
import com.autonavi.ae.route.TravelRouteIncident;

/**
 * A traffic incident on a navigation route, taken from the navigation engine's driving or
 * travel incident.
 */
public class IncidentInfo {
    public NaviLatLng location;
    public String title;
    public String description;
    public int type;
    public int priority;
    /**
     * The -1 defaults stay when the object is built from a travel incident, which sets no indices;
     * type and priority stay 0 and description stays null in that case.
     */
    public int segIndex = -1;
    public int linkIndex = -1;

    public IncidentInfo(RouteIncident incident) {
        this.location = new NaviLatLng(incident.latitude, incident.longitude);
        this.title = incident.title;
        this.description = incident.desc;
        this.type = incident.type;
        this.priority = incident.priority;
        this.segIndex = incident.segIndex;
        this.linkIndex = incident.linkIndex;
    }

    public IncidentInfo(TravelRouteIncident incident) {
        this.location = new NaviLatLng(incident.latitude, incident.longitude);
        this.title = incident.title;
    }
}
