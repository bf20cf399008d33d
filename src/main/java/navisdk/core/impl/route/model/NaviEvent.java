package navisdk.core.impl.route.model;

import com.amap.api.navi.model.NaviLatLng;

/**
 * A traffic event on a navigation route (an accident, road works, a closure ...). The route
 * overlay draws the traffic-coloured line only for a path that has such events.
 */
public class NaviEvent {
    public int type;
    public String title;
    public NaviLatLng location;
    public int stepIndex;
    public int linkIndex;

    public NaviEvent() {
    }

    public NaviEvent(int type, String title, NaviLatLng location, int stepIndex, int linkIndex) {
        this.type = type;
        this.title = title;
        this.location = location;
        this.stepIndex = stepIndex;
        this.linkIndex = linkIndex;
    }
}
