package navi.route;

import com.amap.api.navi.model.NaviLatLng;
import com.autonavi.ae.route.RouteGuideGroup;

/**
 * A group of guidance steps along one road of a navigation route, as the route's overview list
 * shows them.
 */
public class GuideGroup {
    public NaviLatLng location;
    public String name;
    public int time;
    public int distance;
    public int iconType;
    public int trafficLightCount;
    public int toll;
    public int segCount;
    public boolean viaPoint;

    public GuideGroup(RouteGuideGroup group) {
        this.location = new NaviLatLng(group.latitude, group.longitude);
        this.name = group.groupName;
        this.time = group.useTime;
        this.distance = group.distance;
        this.iconType = group.iconType;
        this.trafficLightCount = group.trafficLightCount;
        this.toll = group.toll;
        this.segCount = group.segCount;
        this.viaPoint = group.isViaPoint;
    }
}
