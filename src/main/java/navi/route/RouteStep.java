package navi.route;

import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * One step (manoeuvre to manoeuvre) of a navigation route, made of links.
 */
public class RouteStep {
    public List<RouteLink> links = new ArrayList<>();
    /** Index of the step's first coordinate in the path's coordinate list. */
    public int startIndex;

    public RouteStep() {
    }

    public RouteStep(List<RouteLink> links) {
        if (links != null) {
            this.links = links;
        }
    }

    public List<RouteLink> getLinks() {
        return links;
    }

    /**
     * The coordinates of all links in order.
     */
    public List<NaviLatLng> getCoords() {
        List<NaviLatLng> coords = new ArrayList<>();
        for (RouteLink link : links) {
            coords.addAll(link.getCoords());
        }
        return coords;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }
}
