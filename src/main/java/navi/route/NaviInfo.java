package navi.route;

import com.amap.api.navi.model.NaviLatLng;

/**
 * A location matched to a navigation route: where on the route (step, link, and coordinate
 * within the link) it lies, and whether it lies on the route at all.
 */
public class NaviInfo {
    public NaviLatLng location;
    public int stepIndex;
    public int linkIndex;
    public int pointIndex;
    public boolean onRoute;

    public NaviInfo() {
    }

    public NaviInfo(NaviLatLng location, int stepIndex, int linkIndex, int pointIndex, boolean onRoute) {
        this.location = location;
        this.stepIndex = stepIndex;
        this.linkIndex = linkIndex;
        this.pointIndex = pointIndex;
        this.onRoute = onRoute;
    }

    public NaviLatLng getLocation() {
        return location;
    }

    public int getStepIndex() {
        return stepIndex;
    }

    public int getLinkIndex() {
        return linkIndex;
    }

    public int getPointIndex() {
        return pointIndex;
    }

    public boolean isOnRoute() {
        return onRoute;
    }
}
