package navi.route;

import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * One link of a route step: a stretch of a single road with one traffic state.
 */
public class RouteLink {
    /** linkType of a ferry link. */
    public static final int LINK_TYPE_FERRY = 1;

    public List<NaviLatLng> coords = new ArrayList<>();
    public String roadName;
    public int roadClass;
    public int linkType;
    public int trafficStatus;

    public RouteLink() {
    }

    public RouteLink(List<NaviLatLng> coords, String roadName, int roadClass, int linkType, int trafficStatus) {
        if (coords != null) {
            this.coords = coords;
        }
        this.roadName = roadName;
        this.roadClass = roadClass;
        this.linkType = linkType;
        this.trafficStatus = trafficStatus;
    }

    public List<NaviLatLng> getCoords() {
        return coords;
    }

    public String getRoadName() {
        return roadName;
    }

    /**
     * 10 marks an internal or unnamed road.
     */
    public int getRoadClass() {
        return roadClass;
    }

    /**
     * 1 for a ferry, 0 for a road.
     */
    public int getLinkType() {
        return linkType;
    }

    /**
     * 0 unknown, 1 smooth, 2 slow, 3 congested, 4 heavily congested.
     */
    public int getTrafficStatus() {
        return trafficStatus;
    }
}
