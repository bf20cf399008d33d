package navi.route;

/**
 * The guidance for the next manoeuvre: the road it leads onto, the distance to it and the turn
 * icon type. The route label overlay highlights the label of that road.
 */
public class NaviGuide {
    public String name;
    public int distance;
    public int iconType;

    public NaviGuide() {
    }

    public NaviGuide(String name, int distance, int iconType) {
        this.name = name;
        this.distance = distance;
        this.iconType = iconType;
    }

    public String getName() {
        return name;
    }

    public int getDistance() {
        return distance;
    }

    public int getIconType() {
        return iconType;
    }
}
